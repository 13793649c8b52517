/*
 * Supplies the bodies of three sheets, chosen by the constructor that built the instance: a
 * data-center list, a dark-web monitor page and a security-score page. Each branch reads the
 * composer and change flags from the invoke arguments and may skip when nothing changed. Each
 * caches its callbacks in replace groups and then emits its content. Every cached callback wraps
 * onAction, and the two pages also cache a background draw block keyed on enabled. The monitor and
 * score branches take PaddingValues as p1 and build a full-size column node by hand, and only the
 * monitor page scrolls.
 */
package com.dordarix.vpn.ui.features.map

import app.ui.lambdas.ActionInvoker
import app.support.callComposable as composable
import app.ui.compose3.ComposeSupportNodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.materialize
import app.map.state.OnServerSelected
import pridanix.tv.navigation.NavigationLambda
import com.dordarix.vpn.domain.model.SecurityScoreItem
import com.dordarix.vpn.ui.features.map.component.DataCentersList
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorActions
import monitorstate.MonitorState.MonitoredEmailsLoaded as MonitorResult
import monitorstate.MonitorState
import app.support.AppHelpers
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreState
import app.ui.util2.UiHelpers
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import vpn.data.MapMarker

/**
 * Holds three bottom-sheet content lambdas. [kind] is set by the constructor used and
 * selects which layout [c] draws: 0 the location list, 1 the monitor result, 2 the score.
 */
class MapSheetContent private constructor(
    val kind: Int,
    val state: Any,
    val enabled: Boolean,
    val onAction: Function1<Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * This sets kind 0. The elements are not checked here; the list is only cast to
     * List<MapMarker> when it is drawn.
     */
    constructor(
        state: List<*>,
        enabled: Boolean,
        onAction: Function1<Any?, Any?>,
    ) : this(0, state, enabled, onAction)

    /**
     * This sets kind 1. The monitor branch later casts the state to MonitoredEmailsLoaded, so any
     * other MonitorState fails there.
     */
    constructor(
        enabled: Boolean,
        state: MonitorState,
        onAction: Function1<Any?, Any?>,
    ) : this(1, state, enabled, onAction)

    /**
     * This sets kind 2, which is drawn as the security-score page.
     */
    constructor(
        enabled: Boolean,
        state: SecurityScoreState,
        onAction: Function1<Any?, Any?>,
    ) : this(2, state, enabled, onAction)

    // onAction as the ActionCallback the dark-web action class takes.
    private val actionCallback: functions.ActionCallback
        get() = onAction as? functions.ActionCallback ?: object : functions.ActionCallback {
            // The argument is passed through unchanged and onAction's result is returned.
            override fun invoke(p1: Any?): Any? = onAction(p1)
        }

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // p1 is not read. The body is skipped when (changed and 0x11) equals 0x10 and the
            // composer is skipping. For example, 0x10 or 0x12 may skip, while 0x11 or 0x00 always
            // composes.
            if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Each remembered callback has its own start/end replace group, and changed()
                // comes before rememberedValue() because both use the group's slots.
                composer.startReplaceGroup(5004770)
                val selectChanged = composer.changed(onAction)
                var onSelect = composer.rememberedValue()
                val empty = Composer.Empty
                if (selectChanged || onSelect === empty) {
                    // OnServerSelected receives the argument's toString(); a null argument becomes
                    // the text "null".
                    onSelect = { server: Any? -> onAction(OnServerSelected(server.toString())) }
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val dismissChanged = composer.changed(onAction)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    // The dismiss invoker also wraps onAction and is cached in a separate group
                    // from the select callback.
                    onDismiss = ActionInvoker(onAction, 8)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()
                val modifier = padding(Modifier, 0.0f, 0.0f, 0.0f, 50f, 7)
                @Suppress("UNCHECKED_CAST")
                composable(composer) { DataCentersList(
                    state as List<MapMarker>,
                    enabled,
                    onSelect as (MapMarker) -> Unit,
                    onDismiss as () -> Unit,
                    modifier,
                ) }
            }
            Unit
        }
        1 -> {
            // On the monitor page, p1 is the sheet's PaddingValues.
            val padding = p1 as PaddingValues
            val composer = p2 as Composer
            var changed = (p3 as Number).toInt()
            // The padding's change state is worked out here unless the caller already set it in
            // mask 6: 4 means changed and 2 means the same.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(padding)) 4 else 2
            }
            // For example, p3 = 0x10 with the padding unchanged gives 0x12, which may skip. A
            // changed padding gives 0x14, which masks to 0x10, so the body recomposes.
            if ((changed and 0x13) == 0x12 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillMaxSize = Modifier.fillMaxSize()
                composer.startReplaceGroup(5004770)
                val enabledChanged = composer.changed(enabled)
                var drawBlock = composer.rememberedValue()
                val empty = Composer.Empty
                // The background draw block depends only on enabled, so it is rebuilt only when
                // enabled changes.
                if (enabledChanged || drawBlock === empty) {
                    drawBlock = NavigationLambda(enabled, 2)
                    composer.updateRememberedValue(drawBlock)
                }
                composer.endReplaceGroup()
                // The remembered scroll state survives recomposition. drawBehind comes before
                // padding in the chain, so the background covers the full size. Padding sits
                // outside verticalScroll, so the content scrolls inside the padded area.
                val scrollState = composable(composer) { rememberScrollState() }
                @Suppress("UNCHECKED_CAST")
                val modifier = fillMaxSize.drawBehind(drawBlock as (DrawScope) -> Unit).padding(padding).verticalScroll(scrollState)
                // Column layout node
                val measurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeSupportNodes.constructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                updaterSet(composer, measurePolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composer, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composer, keyHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composer, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composer, materialized, ComposeSupportNodes.setModifier())
                val monitor = state as MonitorResult
                // Each branch opens its own outer group key. Flipping isDarkWebActive therefore
                // discards the other branch's remembered callback instead of reusing its slot.
                if (monitor.isDarkWebActive) {
                    composer.startReplaceGroup(1886549643)
                    composer.startReplaceGroup(5004770)
                    val actionChanged = composer.changed(onAction)
                    var onResultAction = composer.rememberedValue()
                    if (actionChanged || onResultAction === empty) {
                        // The header switch of either layout sends ToggleClicked (id 1 of
                        // DarkWebMonitorActions' switch); both are rebuilt on the same onAction test.
                        onResultAction = DarkWebMonitorActions(actionCallback, 1)
                        composer.updateRememberedValue(onResultAction)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    AppHelpers.EmailMonitorList(
                        0,
                        composer,
                        null,
                        monitor.monitoredEmails,
                        onResultAction as () -> Unit,
                        onAction as (Any?) -> Unit,
                    )
                    // This closes the branch group opened above; start and end calls must pair
                    // exactly inside each branch.
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1886865347)
                    composer.startReplaceGroup(5004770)
                    val actionChanged = composer.changed(onAction)
                    var onEmptyAction = composer.rememberedValue()
                    if (actionChanged || onEmptyAction === empty) {
                        // actionCallback is read only inside this rebuild branch, so its wrapper
                        // object is created only when the action is rebuilt, not on every run.
                        onEmptyAction = DarkWebMonitorActions(actionCallback, 1)
                        composer.updateRememberedValue(onEmptyAction)
                    }
                    // Without active monitoring, the rules page is shown and receives only the
                    // toggle action.
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    AppHelpers.DarkWebMonitorRules(0, composer, null, onEmptyAction as () -> Unit)
                    composer.endReplaceGroup()
                }
                // This ends the column node; all of the chosen branch's content must be emitted
                // before it.
                composer.endNode()
            }
            Unit
        }
        else -> {
            // The score page uses the same padding flags and skip test as the monitor page.
            val padding = p1 as PaddingValues
            val composer = p2 as Composer
            var changed = (p3 as Number).toInt()
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(padding)) 4 else 2
            }
            if ((changed and 0x13) == 0x12 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillMaxSize = Modifier.fillMaxSize()
                composer.startReplaceGroup(5004770)
                val enabledChanged = composer.changed(enabled)
                var drawBlock = composer.rememberedValue()
                val empty = Composer.Empty
                if (enabledChanged || drawBlock === empty) {
                    // This draw block is cached on enabled like the monitor page's, but it is
                    // built with a different integer.
                    drawBlock = NavigationLambda(enabled, 3)
                    composer.updateRememberedValue(drawBlock)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                val modifier = fillMaxSize.drawBehind(drawBlock as (DrawScope) -> Unit).padding(padding)
                // No verticalScroll is applied, so this page does not scroll. The 16f value is
                // used both for the column's padding helper and for the spacer below the
                // indicator.
                val spacing = 16f
                val paddedModifier = padding(modifier, spacing, 0.0f, 2)
                // Column layout node
                val measurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(paddedModifier)
                val factory = ComposeSupportNodes.constructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                updaterSet(composer, measurePolicy, ComposeSupportNodes.setMeasurePolicy())
                updaterSet(composer, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                updaterInit(composer, keyHash, ComposeSupportNodes.setCompositeKeyHash())
                updaterReconcile(composer, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                updaterSet(composer, materialized, ComposeSupportNodes.setModifier())
                // The cast relies on the kind-2 constructor, which types the state as
                // SecurityScoreState.
                val score = state as SecurityScoreState
                val scoreValue = score.securityScore
                val modifierCompanion = Modifier
                val horizontalAlignment = Alignment.CenterHorizontally
                // fillMaxWidth followed by wrapContentWidth(CenterHorizontally) gives the
                // indicator the full row, then centres it at its own width.
                composable(composer) { ScoreIndicator(scoreValue, Modifier.fillMaxWidth().wrapContentWidth(horizontalAlignment), 0.0f, 0.0f) }
                composable(composer) { Spacer(heightDp(modifierCompanion, spacing)) }
                composer.startReplaceGroup(5004770)
                val actionChanged = composer.changed(onAction)
                var onViewDetails = composer.rememberedValue()
                if (actionChanged || onViewDetails === empty) {
                    // Each clicked item is cast to SecurityScoreItem and only its config is sent,
                    // so onAction receives the config rather than the item. Any other item type
                    // fails the cast.
                    onViewDetails = { item: Any? -> onAction((item as SecurityScoreItem).config) }
                    composer.updateRememberedValue(onViewDetails)
                }
                composer.endReplaceGroup()
                val statusModifier = padding(modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13)
                @Suppress("UNCHECKED_CAST")
                UiHelpers.SecurityItemsList(
                    score.items,
                    onViewDetails as Function1<Any?, Any?>,
                    statusModifier,
                    composer,
                    0x180,
                )
                // This closes the column node after the indicator, spacer and item list have been
                // emitted.
                composer.endNode()
            }
            Unit
        }
    }
}
