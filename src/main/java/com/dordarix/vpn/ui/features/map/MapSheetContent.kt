package com.dordarix.vpn.ui.features.map

import app.ui.lambdas.ActionInvoker
import pridanix.tv.navigation.NavigationLambda
import callbacks.MapCallbackAdapter
import com.dordarix.vpn.ui.component.custom.CustomComponentsKt
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorActions
import monitorstate.MonitorResult
import monitorstate.MonitorState
import app.support.AppHelpers
import securitystate.SecurityScoreState
import app.ui.util2.UiHelpers

/**
 * Holds three bottom-sheet content lambdas. [kind] is set by the constructor used and
 * selects which layout [c] draws: 0 the location list, 1 the monitor result, 2 the score.
 */
class MapSheetContent private constructor(
    val kind: Int,
    val state: Any,
    val enabled: Boolean,
    val onAction: k8.c_2,
) : k8.f_2 {

    /**
     * Kind 0 casts state back to List on every pass and hands its elements to LocationListSheet
     * unchecked.
     */
    constructor(
        state: List<*>,
        enabled: Boolean,
        onAction: k8.c_2,
    ) : this(0, state, enabled, onAction)

    constructor(
        enabled: Boolean,
        state: MonitorState,
        onAction: k8.c_2,
    ) : this(1, state, enabled, onAction)

    constructor(
        enabled: Boolean,
        state: SecurityScoreState,
        onAction: k8.c_2,
    ) : this(2, state, enabled, onAction)

    /**
     * Each branch takes the composer from p2 and an int of flags from p3, and consults E() only
     * when its flag test passes; otherwise it draws.
     */
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val composer = p2 as androidx.compose.runtime.p_2
            val changed = (p3 as Number).toInt()
            // The test passes only with bit 0x10 set and bit 0x01 clear: 0x10 reaches E(), while
            // 0x11 or 0x00 goes straight to drawing.
            if ((changed and 0x11) == 0x10 && composer.E()) {
                composer.V()
            } else {
                // Each b0(5004770) here is closed by one p(false) before the next opens, so the
                // two callback blocks stay balanced.
                composer.b0(5004770)
                val selectChanged = composer.f(onAction)
                var onSelect = composer.P()
                val empty = androidx.compose.runtime.j.a
                // A new adapter is built and stored with m0 only when f(onAction) is true or P()
                // returns the j.a marker; otherwise the object P() returned is used as is.
                if (selectChanged || onSelect === empty) {
                    onSelect = MapCallbackAdapter(onAction, 8)
                    composer.m0(onSelect)
                }
                composer.p(false)
                composer.b0(5004770)
                val dismissChanged = composer.f(onAction)
                var onDismiss = composer.P()
                // Both callbacks wrap the same onAction with code 8 but through different adapter
                // classes, and each is checked against onAction on its own.
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = ActionInvoker(onAction, 8)
                    composer.m0(onDismiss)
                }
                composer.p(false)
                val modifier = y.b_2.x(androidx.compose.ui.l_2.b, 0.0f, 0.0f, 0.0f, 50f, 7)
                MapComponentsKt.LocationListSheet(
                    state as List<*>,
                    enabled,
                    onSelect as k8.c_2,
                    onDismiss as k8.a_2,
                    modifier,
                    composer,
                    0x6000,
                )
            }
            X7.h_2.a
        }
        1 -> {
            val padding = p1 as y.e0_2
            val composer = p2 as androidx.compose.runtime.p_2
            var changed = (p3 as Number).toInt()
            // When bits 0x06 are clear, the padding bits come from f(padding): 4 if it returns
            // true, 2 if false.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.f(padding)) 4 else 2
            }
            // After the step above, the test can pass only when 2 was added: 0x10 becomes 0x12 and
            // reaches E(), while 0x14 fails and always draws.
            if ((changed and 0x13) == 0x12 && composer.E()) {
                composer.V()
            } else {
                val fillMaxSize = y.p0_2.c
                composer.b0(5004770)
                val enabledChanged = composer.g(enabled)
                var drawBlock = composer.P()
                val empty = androidx.compose.runtime.j.a
                if (enabledChanged || drawBlock === empty) {
                    // The draw block is keyed on enabled alone, through g(enabled);
                    // NavigationLambda gets code 2 here and 3 in the score layout.
                    drawBlock = NavigationLambda(enabled, 2)
                    composer.m0(drawBlock)
                }
                composer.p(false)
                val modifier = androidx.compose.foundation.i.w(
                    y.b_2.s(androidx.compose.ui.draw.f_2.d(fillMaxSize, drawBlock as k8.c_2), padding),
                    androidx.compose.foundation.i.t(composer),
                )
                // Column layout node
                val measurePolicy = y.v_2.a(y.k_2.c, androidx.compose.ui.c_2.E, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.f_2.b
                // f0() opens the node that the final p(true) closes; composer.S picks k(factory)
                // or p0(), then the five q_2 calls run in this fixed order.
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                androidx.compose.runtime.q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composer, keyHash, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composer, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composer, materialized, androidx.compose.ui.node.f_2.d)
                val monitor = state as MonitorResult
                // Each branch opens two b0 calls, its own number and then 5004770, and closes both
                // with p(false), so the count matches whichever branch runs.
                if (monitor.hasResult) {
                    composer.b0(1886549643)
                    composer.b0(5004770)
                    val actionChanged = composer.f(onAction)
                    var onResultAction = composer.P()
                    if (actionChanged || onResultAction === empty) {
                        // Code 4 goes with a present result and code 5 with the empty layout; both
                        // are rebuilt on the same onAction test.
                        onResultAction = DarkWebMonitorActions(onAction, 4)
                        composer.m0(onResultAction)
                    }
                    composer.p(false)
                    AppHelpers.MonitorResultContent(
                        0,
                        composer,
                        null,
                        monitor.result,
                        onResultAction as k8.a_2,
                        onAction,
                    )
                    composer.p(false)
                } else {
                    composer.b0(1886865347)
                    composer.b0(5004770)
                    val actionChanged = composer.f(onAction)
                    var onEmptyAction = composer.P()
                    if (actionChanged || onEmptyAction === empty) {
                        onEmptyAction = DarkWebMonitorActions(onAction, 5)
                        composer.m0(onEmptyAction)
                    }
                    composer.p(false)
                    AppHelpers.MonitorEmptyContent(0, composer, null, onEmptyAction as k8.a_2)
                    composer.p(false)
                }
                composer.p(true)
            }
            X7.h_2.a
        }
        else -> {
            val padding = p1 as y.e0_2
            val composer = p2 as androidx.compose.runtime.p_2
            var changed = (p3 as Number).toInt()
            if ((changed and 6) == 0) {
                changed = changed or if (composer.f(padding)) 4 else 2
            }
            if ((changed and 0x13) == 0x12 && composer.E()) {
                composer.V()
            } else {
                val fillMaxSize = y.p0_2.c
                composer.b0(5004770)
                val enabledChanged = composer.g(enabled)
                var drawBlock = composer.P()
                val empty = androidx.compose.runtime.j.a
                if (enabledChanged || drawBlock === empty) {
                    drawBlock = NavigationLambda(enabled, 3)
                    composer.m0(drawBlock)
                }
                composer.p(false)
                val modifier = y.b_2.s(androidx.compose.ui.draw.f_2.d(fillMaxSize, drawBlock as k8.c_2), padding)
                // This one 16f feeds both the v call below and the gap passed to y.p0_2.d after
                // the score, so changing it moves both.
                val spacing = 16f
                val paddedModifier = y.b_2.v(modifier, spacing, 0.0f, 2)
                // Column layout node
                val measurePolicy = y.v_2.a(y.k_2.c, androidx.compose.ui.c_2.E, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.a_2.c(composer, paddedModifier)
                val factory = androidx.compose.ui.node.f_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                androidx.compose.runtime.q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f)
                androidx.compose.runtime.q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e)
                androidx.compose.runtime.q_2.y(composer, keyHash, androidx.compose.ui.node.f_2.g)
                androidx.compose.runtime.q_2.E(composer, androidx.compose.ui.node.f_2.h)
                androidx.compose.runtime.q_2.I(composer, materialized, androidx.compose.ui.node.f_2.d)
                val score = state as SecurityScoreState
                val scoreValue = score.score
                val modifierCompanion = androidx.compose.ui.l_2.b
                val horizontalAlignment = androidx.compose.ui.c_2.F
                CustomComponentsKt.ScoreIndicator(scoreValue, y.I(horizontalAlignment), 0.0f, 0.0f, composer, 0)
                y.b_2.f(composer, y.p0_2.d(modifierCompanion, spacing))
                composer.b0(5004770)
                val actionChanged = composer.f(onAction)
                var onViewDetails = composer.P()
                if (actionChanged || onViewDetails === empty) {
                    // Code 19 wraps onAction for the status row and follows the same rebuild rule
                    // as the other callbacks.
                    onViewDetails = MapCallbackAdapter(onAction, 19)
                    composer.m0(onViewDetails)
                }
                composer.p(false)
                val statusModifier = y.b_2.x(modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13)
                UiHelpers.securityStatus(
                    score.status,
                    onViewDetails as k8.c_2,
                    statusModifier,
                    composer,
                    0x180,
                )
                // Closes the node opened by f0(); every b0 above must already be closed by its
                // p(false).
                composer.p(true)
            }
            X7.h_2.a
        }
    }
}
