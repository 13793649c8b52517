/*
 * Lays out the map sheet's body: a full-size WorldMap with a column layout node above it that
 * holds the expiration overlay. The sheet's current value picks the map's alignment. The drag
 * progress passed as p2 sets the overlay's fade, and visible decides whether the overlay is shown.
 * Marker clicks and map clicks become cached actions over onAction; map clicks go through
 * MapSelectionAction, which reports the selected city. The overlay is a MapAnimatedContent rebuilt
 * on each run, so it carries the latest fade value.
 */
package com.dordarix.vpn.ui.features.map

import app.support.callComposable as composable
import app.ui.compose3.ComposeSupportNodes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import callbacks.MapCallbackAdapter
import com.dordarix.vpn.ui.features.map.component.WorldMap
import com.dordarix.vpn.ui.util.CenteredAlignment
import com.dordarix.vpn.ui.util.CustomAlignment
import com.dordarix.vpn.ui.util.FractionAlignment as MapAlignment
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import vpn.data.MapInformation
import vpn.data.MapMarker
import expiration.SubscriptionExpiration as MapOverlayState

/**
 * Renders the bottom sheet: the world map fills the screen and the animated overlay
 * ([MapAnimatedContent]) sits in a column over it. [c]'s progress (0 hidden to 1 full)
 * fades the overlay out as the sheet rises.
 */
@OptIn(ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
class MapBottomSheet(
    val mapState: MapInformation,
    val sheetState: BottomSheetScaffoldState,
    val selected: MapMarker?,
    val onAction: (Any?) -> Unit,
    val visible: Boolean,
    val content: MapOverlayState?,
) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val progress = (p2 as Number).toFloat()
        val composer = p3 as Composer
        var changed = (p4 as Number).toInt()
        // If the caller has not already reported whether progress changed (bits 0x30 both clear),
        // compare it here: 0x20 means changed and 0x10 means the same.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(progress)) 0x20 else 0x10
        }
        // The body is skipped only when 0x80 and 0x10 are set and 0x01 is clear. For example, p4 =
        // 0x80 with progress unchanged gives 0x90, which may skip. A changed progress gives 0xA0,
        // which masks to 0x80, so the body recomposes. Progress is the only value compared here;
        // the constructor fields are not.
        if ((changed and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = Modifier.fillMaxSize()
            // The when covers all three SheetValue entries. A hidden sheet centres the map, and
            // both open states get a new CustomAlignment on each run.
            val alignment: MapAlignment = when (sheetState.bottomSheetState.currentValue) {
                SheetValue.Hidden -> CenteredAlignment.INSTANCE
                SheetValue.Expanded -> CustomAlignment()
                SheetValue.PartiallyExpanded -> CustomAlignment()
            }
            composer.startReplaceGroup(5004770)
            val actionChanged = composer.changed(onAction)
            var onMarkerClick = composer.rememberedValue()
            val empty = Composer.Empty
            if (actionChanged || onMarkerClick === empty) {
                onMarkerClick = MapCallbackAdapter(onAction, 9)
                composer.updateRememberedValue(onMarkerClick)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1746271574)
            // The non-short-circuit or makes all three changed() calls run every time; skipping
            // one would shift the slots read after it. The selection action is rebuilt whenever
            // the map info, the selection or the callback changes.
            val selectionChanged = composer.changed(mapState) or composer.changed(selected) or composer.changed(onAction)
            var onSelectCity = composer.rememberedValue()
            if (selectionChanged || onSelectCity === empty) {
                onSelectCity = MapSelectionAction(mapState, selected, onAction)
                composer.updateRememberedValue(onSelectCity)
            }
            composer.endReplaceGroup()
            // The zoom, shortcut and colour slots (mask 4064) take WorldMap's defaults.
            composable(composer) {
                // onMapClick runs the cached MapSelectionAction. It sends SelectCity(selected)
                // only when mapState.selectedCity equals selected's city, and SelectCity(null)
                // otherwise.
                WorldMap(
                    fillMaxSize,
                    selected,
                    mapState.markers,
                    onMarkerClick as (MapMarker) -> Unit,
                    alignment,
                    onMapClick = { (onSelectCity as () -> Any?).invoke() },
                )
            }
            // Column layout node holding the animated overlay
            val measurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 0)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillMaxSize)
            val factory = ComposeSupportNodes.constructor()
            // The column node is created on first insertion and reused after that. The updater
            // calls below set its measure policy, locals, key hash and modifier. endNode must
            // close it after the overlay is emitted.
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
            val columnScope = ComposeSupportNodes.columnScope()
            // The fade falls 1.8 times as fast as the sheet rises. Progress 0 gives 1, 0.25 gives
            // 0.55 and 0.5 gives 0.1. Any progress from about 0.56 up is clamped to 0.
            val scale = (1.0f - progress * 1.8f).coerceIn(0.0f, 1.0f)
            val enter = EnterTransition.None
            // With no enter transition the overlay appears at once; when hidden it fades and
            // shrinks vertically together.
            val exit = fadeOut().plus(shrinkVertically())
            val panel = ComposeSupportNodes.rememberComposableLambda(
                -1729835379,
                MapAnimatedContent(scale, content, onAction),
                composer,
            )
            // ColumnScope.AnimatedVisibility(visible, enter, exit) as compiled (1597446, 18).
            composable(composer) {
                with(columnScope) {
                    // The AnimatedVisibility scope arrives as p1, which MapAnimatedContent does
                    // not read.
                    AnimatedVisibility(visible, enter = enter, exit = exit) { panel.invoke(this, currentComposer, 0) }
                }
            }
            composer.endNode()
        }
        return Unit
    }
}
