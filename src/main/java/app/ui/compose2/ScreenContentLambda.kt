package app.ui.compose2

import android.content.Context

import androidx.compose.foundation.A0_2
import androidx.compose.foundation.i
import androidx.compose.material3.M_2
import androidx.compose.material3.W0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.j
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.l_2
import androidx.compose.ui.o_2
import androidx.navigation.compose.n_2

import app.compose.ComposableLambdas
import app.ids.StringIds2
import app.model.ServerItem
import app.model.ServerListState
import app.ui.state.SplitTunnelingState
import app.theme.AppThemeLocals
import app.theme.ColorCollection
import app.ui.components.DropdownFields
import app.ui.lambda.CallbackLambda
import app.ui.lambda.StateUpdateLambda
import app.ui.layout.Arrangements
import app.ui.layout.ColumnLayout
import app.ui.layout.PaddingModifiers
import app.ui.layout.SizeModifiers
import app.ui.shape.CornerShapes
import app.ui.unit.PackedIntPair
import app.util2.UiHelpers
import app.viewmodel.ServerActions
import pridanix.tv.ui.screens.settings.SettingsTvLambda
import com.dordarix.vpn.ui.features.map.component.ConnectionCard
import com.dordarix.vpn.ui.model.ConnectionState

import kotlinx.coroutines.v_2

/**
 * One class serves four composable bodies. The constructor chosen fixes variant, and invoke casts
 * the shared fields to the types that constructor stored. A mismatch fails with ClassCastException
 * at composition.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects which composable body invoke() runs.
    val variant: Int
    /**
     * These field names do not describe their contents. What each field holds depends on variant,
     * as set by the constructors.
     */
    val state: Any?
    val selected: Any?
    val onChange: Any?
    val options: Any?
    val items: Any?

    constructor(state: SplitTunnelingState, selected: Z_2<*>, options: Z_2<*>, items: Z_2<*>, onChange: Function1<*, *>) {
        variant = 3
        this.state = state
        this.selected = selected
        this.onChange = onChange
        this.options = options
        this.items = items
    }

    /**
     * In variant 2, state holds the text, options holds the Context, items holds the v_2 and
     * onChange holds the A0_2.
     */
    constructor(selected: androidx.compose.ui.platform.Z_2, state: String, options: Context, items: v_2, onChange: A0_2) {
        variant = 2
        this.selected = selected
        this.state = state
        this.options = options
        this.items = items
        this.onChange = onChange
    }

    constructor(state: String, selected: Z_2<*>, options: Function0<*>, items: List<*>, onChange: Function1<*, *>) {
        variant = 0
        this.state = state
        this.selected = selected
        this.options = options
        this.items = items
        this.onChange = onChange
    }

    /**
     * In variant 1, selected holds the row modifier and options holds the ServerActions.
     */
    constructor(items: List<*>, state: ServerListState, selected: o_2, onChange: Function1<*, *>, options: ServerActions) {
        variant = 1
        this.items = items
        this.state = state
        this.selected = selected
        this.onChange = onChange
        this.options = options
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as M_2
                val composer = p2 as k_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // When bits 6 are clear the scope's change status is unknown, so it is worked
                    // out here and recorded as 4 (changed) or 2 (unchanged). Bit 8 decides which
                    // of the two composer checks is used.
                    changed = changed or (if (if ((changed and 8) == 0) (composer as p_2).f(scope) else (composer as p_2).h(scope)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal 18 and the composer check
                // also passes. With changed = 16 and an unchanged scope (2), 18 & 0x13 = 18, so
                // skipping is possible. A changed scope gives 20, which never skips.
                if ((changed and 0x13) == 18 && (composer as p_2).E()) {
                    (composer as p_2).V()
                } else {
                    val expandedState = selected as Z_2<*>
                    val expanded = expandedState.value as Boolean
                    val fieldModifier = M_2.b(scope).j(SizeModifiers.fillWidth)
                    DropdownFields.selectionField(state as String, expanded, fieldModifier, composer, 0)
                    // The value is read again here rather than reusing expanded, so the menu and
                    // the field both follow the current state.
                    val menuExpanded = expandedState.value as Boolean
                    val menuShape = CornerShapes.rounded(8f)
                    val colorsLocal = AppThemeLocals.LocalColors
                    val composerImpl = composer as p_2
                    val border = i.a(1f, (composerImpl.j(colorsLocal) as ColorCollection).border)
                    val menuColor = (composerImpl.j(colorsLocal) as ColorCollection).menuContainer
                    composerImpl.b0(5004770)
                    val stateChanged = composerImpl.f(expandedState)
                    var remembered = composerImpl.P()
                    // A new MenuStateLambda is built only when expandedState reports a change or
                    // P() returned j.a. This keeps one dismiss callback across recompositions.
                    if (stateChanged || remembered === j.a) {
                        remembered = MenuStateLambda(expandedState, 0)
                        composerImpl.m0(remembered)
                    }
                    val onDismiss = remembered as Function0<*>
                    composerImpl.p(false)
                    val onSelectItem = options as Function0<*>
                    val entries = items as List<*>
                    val callback = onChange as Function1<*, *>
                    scope.a(
                        menuExpanded, onDismiss, null, null, false, menuShape, menuColor, 0f, 0f, border,
                        ComposableLambdas.remember(-1054614860, MenuItemsContent(onSelectItem, expandedState, entries, callback), composerImpl),
                        composerImpl, 0, 6 or ((changed shl 3) and 0x70), 412
                    )
                }
                return Unit
            }

            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.d_2
                val composer = p2 as k_2
                val changed = (p3 as Number).toInt()
                // This uses the same flag rule as variant 0, but the updated value is only tested
                // and never stored.
                if (((if ((changed and 6) == 0) changed or (if ((composer as p_2).f(itemScope)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as p_2).E()
                ) {
                    (composer as p_2).V()
                } else {
                    val companion = l_2.b
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, androidx.compose.ui.c_2.E, composer, 0)
                    val composerImpl = composer as p_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = androidx.compose.ui.a_2.c(composer, companion)
                    val nodeFactory = androidx.compose.ui.node.f_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    androidx.compose.runtime.q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.q_2.y(composer, compositeKeyHash, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.q_2.E(composer, androidx.compose.ui.node.f_2.h)
                    androidx.compose.runtime.q_2.I(composer, materialized, androidx.compose.ui.node.f_2.d)
                    // Each b0 call here is closed by a matching p(false), including those inside
                    // the loop. p(true) closes the column started at f0().
                    composerImpl.b0(-1808095452)
                    (items as List<*>).forEachIndexed { index, element ->
                        val server = element as ServerItem
                        // The live entry with the same id carries the current connection state.
                        val match = (state as ServerListState).servers.firstOrNull { it.id == server.id }
                        // Servers missing from the live list are shown as DISCONNECTED rather than
                        // failing.
                        val connectionState = match?.connectionState ?: ConnectionState.DISCONNECTED
                        composerImpl.b0(-1808087104)
                        // A divider goes only between entries, so the first entry has none and an
                        // empty list draws nothing.
                        if (index != 0) {
                            val dividerColor = (composerImpl.j(AppThemeLocals.LocalColors) as ColorCollection).border
                            androidx.compose.material3.d_2.g(
                                PaddingModifiers.paddingWithDefaults(companion, 64f, 0f, 0f, 0f, 14),
                                1f, dividerColor, composer, 54, 0
                            )
                        }
                        composerImpl.p(false)
                        val name = server.name
                        val paddedModifier = PaddingModifiers.paddingSymmetric(selected as o_2, 16f, 8f)
                        val fadeInSpec = androidx.compose.animation.core.b_2.s(400f, null, 5)
                        val one = 1L
                        val placementSpec = androidx.compose.animation.core.b_2.s(
                            400f,
                            PackedIntPair((one shl 32) or (one and 0xffffffffL)), 1
                        )
                        val fadeOutSpec = androidx.compose.animation.core.b_2.s(400f, null, 5)
                        val itemModifier = paddedModifier.j(androidx.compose.foundation.lazy.layout.j(fadeInSpec, placementSpec, fadeOutSpec))
                        composerImpl.b0(-1633490746)
                        val onSelect = onChange as Function1<*, *>
                        val selectChanged = composerImpl.f(onSelect) or composerImpl.f(server)
                        var clickLambda = composerImpl.P()
                        val empty = j.a
                        // The click lambda is rebuilt only when onSelect or this server reports a
                        // change, or when P() returned j.a. Otherwise the earlier instance is
                        // reused.
                        if (selectChanged || clickLambda === empty) {
                            clickLambda = CallbackLambda(onSelect, 23, server)
                            composerImpl.m0(clickLambda)
                        }
                        val onClick = clickLambda as Function0<*>
                        composerImpl.p(false)
                        val latency = server.latency
                        composerImpl.b0(-1633490746)
                        val actions = options as ServerActions
                        val actionsChanged = composerImpl.f(actions) or composerImpl.f(server)
                        var actionLambda = composerImpl.P()
                        // The same reuse rule applies here, keyed on the actions object and this
                        // server.
                        if (actionsChanged || actionLambda === empty) {
                            actionLambda = SettingsTvLambda(actions, 6, server)
                            composerImpl.m0(actionLambda)
                        }
                        val onAction = actionLambda as Function1<*, *>
                        composerImpl.p(false)
                        ConnectionCard.Content(
                            connectionState, onClick, itemModifier, name, latency, null, true, server.badge,
                            onAction, null, null, server.details, false, false, composer, 1572864, 0, 13856
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }

            2 -> {
                val composer = p2 as k_2
                val shape = CornerShapes.rounded(12f)
                // The same value is passed for both elevation arguments of W0_2.a.
                val elevation = 6f
                val colorsLocal = AppThemeLocals.LocalColors
                val composerImpl = composer as p_2
                val surfaceColor = (composerImpl.j(colorsLocal) as ColorCollection).cardContainer
                val modifier = SizeModifiers.wrapHeight(
                    PaddingModifiers.paddingSymmetricWithDefaults(SizeModifiers.height(l_2.b, 56f), 0f, 8f, 1), 3
                )
                val scope = items as v_2
                val callback = onChange as A0_2
                val view = selected as androidx.compose.ui.platform.Z_2
                val text = state as String
                val context = options as Context
                W0_2.a(
                    modifier, shape, surfaceColor, 0L, elevation, elevation, null,
                    ComposableLambdas.remember(-190619721, n_2(view, text, context, scope, callback, 1), composerImpl),
                    composerImpl, 12804102, 72
                )
                return Unit
            }

            else -> {
                val composer = p2 as k_2
                val changed = (p3 as Number).toInt()
                // Variant 3 tests the mask 0x11 against 16, unlike the 0x13 / 18 rule in variants
                // 0 and 1.
                if ((changed and 0x11) == 16 && (composer as p_2).E()) {
                    (composer as p_2).V()
                } else {
                    val title = UiHelpers.getStringCompose(composer, StringIds2.use_split_tunneling)
                    val enabled = (state as SplitTunnelingState).enabled
                    val composerImpl = composer as p_2
                    composerImpl.b0(-1224400529)
                    val selectedState = selected as Z_2<*>
                    val selectedChanged = composerImpl.f(selectedState)
                    val callback = onChange as Function1<*, *>
                    val anyChanged = selectedChanged or composerImpl.f(callback)
                    var remembered = composerImpl.P()
                    // The toggle is rebuilt only when selectedState or callback reports a change.
                    // items and options are not checked, so a new state object passed there keeps
                    // the old lambda until one of the two checked values changes.
                    if (anyChanged || remembered === j.a) {
                        val itemsState = items as Z_2<*>
                        val optionsState = options as Z_2<*>
                        val toggle = StateUpdateLambda(callback, selectedState, optionsState, itemsState, 8)
                        composerImpl.m0(toggle)
                        remembered = toggle
                    }
                    val onCheckedChange = remembered as Function1<*, *>
                    composerImpl.p(false)
                    com.google.firebase.perf.util.k_2.b(title, enabled, onCheckedChange, null, composerImpl, 0)
                }
                return Unit
            }
        }
    }
}
