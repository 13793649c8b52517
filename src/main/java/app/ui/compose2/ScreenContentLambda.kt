/*
 * Builds four unrelated Compose bodies behind one three-argument function object: a country
 * dropdown field, a lazy-list item that lists servers as country rows, a rounded surface whose
 * text is copied to the clipboard when tapped, and a split tunnelling switch. Each constructor
 * fixes the variant and stores its inputs in the same five untyped fields, and invoke() casts them
 * back to the types that constructor took. invoke() expects a receiver scope (read only by
 * variants 0 and 1), the current Composer and the changed bit mask, as a composable lambda
 * receives them. Remembered callbacks sit in replace groups that must open and close in the same
 * order on every pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose2

import android.content.Context

import androidx.compose.foundation.ScrollState as A0_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope as M_2
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.ids.StringIds2
import app.support.callComposable
import app.support.lambdaOfAnyArity
import app.ui.compose3.ComposeSupportNodes
import app.ui.helpers.AppUtils
import app.ui.state.SplitTunnelingState
import app.theme.ThemeLocals as AppThemeLocals
import app.theme.ColorCollection
import app.util2.UiHelpers
import pridanix.tv.ui.screens.settings.SettingsTvLambda
import com.dordarix.vpn.ui.features.map.component.CountryItem
import com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingEnabledClicked
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import vpn.data.MapInformation as ServerListState
import vpn.data.MapMarker as ServerItem

import kotlinx.coroutines.CoroutineScope as v_2

/**
 * One class serves several call sites: the constructor used decides which of the four bodies
 * invoke() runs, so every field's meaning depends on the variant.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects which composable body invoke() runs.
    val variant: Int
    /**
     * These five fields are slots, not fixed roles. For example, state holds a SplitTunnelingState
     * in variant 3, a String in variants 0 and 2, and a ServerListState in variant 1.
     */
    val state: Any?
    val selected: Any?
    val onChange: Any?
    val options: Any?
    val items: Any?

    constructor(state: SplitTunnelingState, selected: Z_2<*>, options: Z_2<*>, items: Z_2<*>, onChange: Function1<*, *>) {
        // Variant 3 needs all three MutableStates and the event callback, but its body reads only
        // state, selected and onChange.
        variant = 3
        this.state = state
        this.selected = selected
        this.onChange = onChange
        this.options = options
        this.items = items
    }

    /**
     * In variant 2, selected holds the clipboard, state the text, options a Context, items a
     * CoroutineScope and onChange the ScrollState used for sideways scrolling.
     */
    constructor(selected: androidx.compose.ui.platform.ClipboardManager, state: String, options: Context, items: v_2, onChange: A0_2) {
        variant = 2
        this.selected = selected
        this.state = state
        this.options = options
        this.items = items
        this.onChange = onChange
    }

    /**
     * In variant 0, state is the field's text, selected the expanded flag, options the
     * item-selection action, items the menu entries and onChange the text callback.
     */
    constructor(state: String, selected: Z_2<*>, options: Function0<*>, items: List<*>, onChange: Function1<*, *>) {
        variant = 0
        this.state = state
        this.selected = selected
        this.options = options
        this.items = items
        this.onChange = onChange
    }

    /**
     * In variant 1, selected holds the row modifier and options the favourite action.
     */
    constructor(items: List<*>, state: ServerListState, selected: Modifier, onChange: Function1<*, *>, options: Function1<*, *>) {
        variant = 1
        this.items = items
        this.state = state
        this.selected = selected
        this.onChange = onChange
        this.options = options
    }

    /**
     * Each branch returns Unit. A wrong cast, for example a variant 0 object given a scope that is
     * not an ExposedDropdownMenuBoxScope, throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as M_2
                val composer = p2 as k_2
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 are both clear, the caller did not say whether the scope
                // changed. Bit 8 then chooses identity comparison (changedInstance) over equality,
                // and the result sets 4 for changed or 2 for unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) (composer as p_2).changed(scope) else (composer as p_2).changedInstance(scope)) 4 else 2)
                }
                // Worked mask: changed = 16 with an unchanged scope becomes 18, and 18 and 0x13 is
                // 18, so a skipping composer jumps to the group end. A changed scope gives 20, and
                // 20 and 0x13 is 16, so the body runs.
                if ((changed and 0x13) == 18 && (composer as p_2).skipping) {
                    (composer as p_2).skipToGroupEnd()
                } else {
                    val expandedState = selected as Z_2<*>
                    val expanded = expandedState.value as Boolean
                    // menuAnchor comes from the dropdown scope and ties the field's position to
                    // where the menu appears. fillMaxWidth makes the field span its parent.
                    val fieldModifier = with(scope) { Modifier.menuAnchor() }.then(Modifier.fillMaxWidth())
                    AppUtils.countryField(state as String, expanded, fieldModifier, composer, 0)
                    val menuExpanded = expandedState.value as Boolean
                    val menuShape = RoundedCornerShape(8.dp)
                    val colorsLocal = AppThemeLocals.LocalColors
                    val composerImpl = composer as p_2
                    // The palette has no border or menu names: the separators colour and the pop-up background.
                    val border = BorderStroke(1.dp, androidx.compose.ui.graphics.Color((composerImpl.consume(colorsLocal) as ColorCollection).textAndIconsSeparators.toULong()))
                    val menuColor = (composerImpl.consume(colorsLocal) as ColorCollection).backgroundPopupBackground
                    // The remember logic sits in its own replace group, so its slots are found at
                    // the same position on every recomposition.
                    composerImpl.startReplaceGroup(5004770)
                    val stateChanged = composerImpl.changed(expandedState)
                    var remembered = composerImpl.rememberedValue()
                    // A new dismiss action (StateAction kind 0) is built only when expandedState reports a change or
                    // P() returned j.a. This keeps one dismiss callback across recompositions.
                    if (stateChanged || remembered === Composer.Empty) {
                        remembered = StateAction(expandedState as Z_2<Any?>, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The remembered value is known to be the dismiss action here, because only
                    // this branch writes to that slot.
                    val onDismiss = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    val onSelectItem = options as Function0<*>
                    val entries = items as List<*>
                    val callback = onChange as Function1<*, *>
                    // The menu body is remembered under a fixed key, so the same composable lambda
                    // instance is reused across recompositions. It receives the selection action,
                    // the expanded state, the entries as strings and the text callback.
                    val menuItems = ComposeSupportNodes.rememberComposableLambda(-1054614860, ScreenContent(onSelectItem as () -> Unit, expandedState as Z_2<Any?>, entries as List<String>, callback as (String) -> Unit), composerImpl)
                    callComposable(composerImpl) { with(scope) { ExposedDropdownMenu(
                        menuExpanded, onDismiss as () -> Unit, shape = menuShape, containerColor = androidx.compose.ui.graphics.Color(menuColor.toULong()), border = border,
                        content = lambdaOfAnyArity<@Composable ColumnScope.() -> Unit>(menuItems)
                    ) } }
                }
                return Unit
            }

            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as k_2
                val changed = (p3 as Number).toInt()
                // This is the same mask test as variant 0, folded into one expression. Without bit
                // 8, only equality (changed) is used to compare the item scope.
                if (((if ((changed and 6) == 0) changed or (if ((composer as p_2).changed(itemScope)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as p_2).skipping
                ) {
                    (composer as p_2).skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // The body emits a layout node by hand: a top-aligned, start-aligned column
                    // that holds every server row.
                    val measurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as p_2
                    // The composite key hash is a Long, while the node's key-hash setter takes an
                    // Int, so it is folded with Long.hashCode.
                    val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(companion)
                    val nodeFactory = ComposeSupportNodes.constructor()
                    // On the first composition (inserting) a new node is built from the factory.
                    // Later passes reuse the existing one. endNode further down must close this
                    // node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The updaters push the measure policy, the composition locals, the key hash
                    // and the modifier onto the node. updaterSet and updaterInit are separate
                    // helpers, and the composition locals are set after the measure policy.
                    updaterSet(composer, measurePolicy, ComposeSupportNodes.setMeasurePolicy())
                    updaterSet(composer, localMap, ComposeSupportNodes.setResolvedCompositionLocals())
                    updaterInit(composer, compositeKeyHash, ComposeSupportNodes.setCompositeKeyHash())
                    updaterReconcile(composer, ComposeSupportNodes.applyOnDeactivatedNodeAssertion())
                    updaterSet(composer, materialized, ComposeSupportNodes.setModifier())
                    composerImpl.startReplaceGroup(-1808095452)
                    (items as List<*>).forEachIndexed { index, element ->
                        val server = element as ServerItem
                        // The live entry with the same id carries the current connection state.
                        val match = (state as ServerListState).markers.firstOrNull { it.id == server.id }
                        // If ServerListState has no marker with this id, the row is shown as
                        // DISCONNECTED.
                        val connectionState = match?.connectionState ?: ConnectionState.DISCONNECTED
                        // This group wraps the optional divider, so rows with and without one keep
                        // matching slot positions.
                        composerImpl.startReplaceGroup(-1808087104)
                        // Every row except the first gets a divider above it. Three servers
                        // produce two dividers, each indented 64dp from the start.
                        if (index != 0) {
                            val dividerColor = (composerImpl.consume(AppThemeLocals.LocalColors) as ColorCollection).textAndIconsSeparators
                            horizontalDivider(
                                companion.padding(start = 64.dp),
                                1, dividerColor, composer, 54, 0
                            )
                        }
                        composerImpl.endReplaceGroup()
                        val name = server.city
                        // Every row shares the modifier passed in at construction, padded 16dp
                        // horizontally and 8dp vertically.
                        val paddedModifier = (selected as Modifier).padding(16.dp, 8.dp)
                        val fadeInSpec = androidx.compose.animation.core.spring<Float>(stiffness = 400f)
                        val one = 1L
                        // Fade-in, placement and fade-out all use a spring with stiffness 400. For
                        // placement, motion stops once it is within one pixel on each axis.
                        val placementSpec = androidx.compose.animation.core.spring(
                            stiffness = 400f,
                            visibilityThreshold = IntOffset(one.toInt(), one.toInt())
                        )
                        val fadeOutSpec = androidx.compose.animation.core.spring<Float>(stiffness = 400f)
                        val itemModifier = paddedModifier.then(with(itemScope) { Modifier.animateItem(fadeInSpec, placementSpec, fadeOutSpec) })
                        composerImpl.startReplaceGroup(-1633490746)
                        val onSelect = onChange as Function1<*, *>
                        // The non-short-circuit or makes both changed() calls run every time. The
                        // composer then reads the same number of slots on each pass, and the
                        // lambda is rebuilt when either the callback or the server changes.
                        val selectChanged = composerImpl.changed(onSelect) or composerImpl.changed(server)
                        var clickLambda = composerImpl.rememberedValue()
                        val empty = Composer.Empty
                        if (selectChanged || clickLambda === empty) {
                            // The merged lambda (kind 23) hands this server to onSelect.
                            clickLambda = { (onSelect as (Any?) -> Any?)(server) }
                            composerImpl.updateRememberedValue(clickLambda)
                        }
                        val onClick = clickLambda as Function0<*>
                        composerImpl.endReplaceGroup()
                        val latency = server.flagId
                        // This second replace group reuses the same key. Groups are told apart by
                        // position, so the two sibling groups do not collide.
                        composerImpl.startReplaceGroup(-1633490746)
                        val actions = options as (Any?) -> Unit
                        val actionsChanged = composerImpl.changed(actions) or composerImpl.changed(server)
                        var actionLambda = composerImpl.rememberedValue()
                        if (actionsChanged || actionLambda === empty) {
                            // The favourite action is remembered against both the action callback
                            // and the server, in the same way as the click lambda.
                            actionLambda = SettingsTvLambda(actions, 6, server)
                            composerImpl.updateRememberedValue(actionLambda)
                        }
                        val onAction = actionLambda as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        callComposable(composer) { CountryItem(
                            connectionState, onClick as () -> Unit, itemModifier, name, latency, null, true, server.isFavourite,
                            onAction as (Boolean) -> Unit, {}, null, server.city, false, false
                        ) }
                    }
                    composerImpl.endReplaceGroup()
                    // This closes the node opened by startReusableNode, after the outer replace
                    // group that wrapped the loop has ended.
                    composerImpl.endNode()
                }
                return Unit
            }

            2 -> {
                // Variant 2 never reads p1 or p3 and has no skip check, so its body runs on every
                // invocation.
                val composer = p2 as k_2
                val shape = RoundedCornerShape(12.dp)
                // The same value is passed for both elevation arguments of the Surface.
                val elevation = 6f
                val colorsLocal = AppThemeLocals.LocalColors
                val composerImpl = composer as p_2
                val surfaceColor = (composerImpl.consume(colorsLocal) as ColorCollection).backgroundBgForTables
                // The height is fixed first, so the vertical padding takes space from inside the
                // 56dp: 56 - 2 x 8 leaves 40dp for the content. wrapContentHeight then lets
                // shorter content sit centred within it.
                val modifier = Modifier.height(56.dp).padding(vertical = 8.dp).wrapContentHeight()
                val scope = items as v_2
                val callback = onChange as A0_2
                val view = selected as androidx.compose.ui.platform.ClipboardManager
                val text = state as String
                val context = options as Context
                // The merged content (navigation-compose's n_2, kind 1) exists nowhere: the text,
                // scrolling sideways, and a tap that copies it to the clipboard.
                val copyContent: @Composable () -> Unit = {
                    Box(Modifier.fillMaxSize().clickable { view.setText(AnnotatedString(text)) }.horizontalScroll(callback), contentAlignment = Alignment.CenterStart) {
                        Text(text, Modifier.padding(horizontal = 16.dp))
                    }
                }
                // The content lambda is remembered under a fixed key, so Surface sees a stable
                // lambda across recompositions.
                val content = ComposeSupportNodes.rememberComposableLambda(-190619721, copyContent, composerImpl)
                callComposable(composerImpl) { Surface(
                    modifier, shape, androidx.compose.ui.graphics.Color(surfaceColor.toULong()), tonalElevation = elevation.dp, shadowElevation = elevation.dp,
                    content = lambdaOfAnyArity<@Composable () -> Unit>(content)
                ) }
                return Unit
            }

            else -> {
                val composer = p2 as k_2
                val changed = (p3 as Number).toInt()
                // Here the mask test checks that bit 0 is clear and bit 4 is set. changed = 16
                // with a skipping composer skips, while 17 or 0 always runs the body. p1 is never
                // read.
                if ((changed and 0x11) == 16 && (composer as p_2).skipping) {
                    (composer as p_2).skipToGroupEnd()
                } else {
                    // The title is a localised string fetched through the composer, so it follows
                    // the current configuration.
                    val title = UiHelpers.getStringCompose(composer, StringIds2.use_split_tunneling)
                    val enabled = (state as SplitTunnelingState).isEnabled
                    val composerImpl = composer as p_2
                    composerImpl.startReplaceGroup(-1224400529)
                    val selectedState = selected as Z_2<*>
                    val selectedChanged = composerImpl.changed(selectedState)
                    val callback = onChange as Function1<*, *>
                    // As in variant 1, or evaluates both changed() checks, keeping the slot reads
                    // constant. The toggle is rebuilt whenever the selected state or the event
                    // callback changes.
                    val anyChanged = selectedChanged or composerImpl.changed(callback)
                    var remembered = composerImpl.rememberedValue()
                    if (anyChanged || remembered === Composer.Empty) {
                        val itemsState = items as Z_2<*>
                        val optionsState = options as Z_2<*>
                        // The merged toggle (kind 8) sends the switch's new value as the split
                        // tunnelling event.
                        val toggle = { checked: Boolean -> (callback as (Any?) -> Any?)(SplitTunnelingEnabledClicked(checked)); Unit }
                        composerImpl.updateRememberedValue(toggle)
                        remembered = toggle
                    }
                    val onCheckedChange = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // This call receives the localised title, the current enabled flag and the
                    // remembered toggle.
                    com.google.firebase.perf.util.k_2.b(title, enabled, onCheckedChange, null, composerImpl, 0)
                }
                return Unit
            }
        }
    }
}
