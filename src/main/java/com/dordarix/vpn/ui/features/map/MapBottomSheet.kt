package com.dordarix.vpn.ui.features.map

import androidx.compose.material3.SheetValue
import callbacks.MapCallbackAdapter
import com.dordarix.vpn.ui.features.map.component.WorldMapKt
import com.dordarix.vpn.ui.util.CenteredAlignment
import com.dordarix.vpn.ui.util.CustomAlignment
import com.dordarix.vpn.ui.util.MapAlignment
import vpn.data.MapInformation
import vpn.data.MapMarker
import mapoverlay.MapOverlayState

/**
 * Renders the bottom sheet: the world map fills the screen and the animated overlay
 * ([MapAnimatedContent]) sits in a column over it. [c]'s progress (0 hidden to 1 full)
 * fades the overlay out as the sheet rises.
 */
class MapBottomSheet(
    val mapState: MapInformation,
    val sheetState: androidx.compose.material3.m_2,
    val selected: MapMarker?,
    val onAction: k8.c_2,
    val visible: Boolean,
    val content: MapOverlayState,
) : k8.g_2 {

    override fun m(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val progress = (p2 as Number).toFloat()
        val composer = p3 as androidx.compose.runtime.p_2
        var changed = (p4 as Number).toInt()
        // When bits 0x30 are clear, c(progress) adds 0x20 if true and 0x10 if false.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.c(progress)) 0x20 else 0x10
        }
        // Needs 0x80 and 0x10 set and 0x01 clear: 0x80 with c(progress) false gives 0x90 and
        // reaches E(), while true gives 0xA0 and always draws.
        if ((changed and 0x91) == 0x90 && composer.E()) {
            composer.V()
        } else {
            val fillMaxSize = y.p0_2.c
            // Hidden uses the shared CenteredAlignment; both expanded states build a new
            // CustomAlignment on every pass.
            val alignment: MapAlignment = when (sheetState.a.c()) {
                SheetValue.Hidden -> CenteredAlignment
                SheetValue.Expanded -> CustomAlignment()
                SheetValue.PartiallyExpanded -> CustomAlignment()
            }
            composer.b0(5004770)
            val actionChanged = composer.f(onAction)
            var onMarkerClick = composer.P()
            val empty = androidx.compose.runtime.j.a
            if (actionChanged || onMarkerClick === empty) {
                onMarkerClick = MapCallbackAdapter(onAction, 9)
                composer.m0(onMarkerClick)
            }
            composer.p(false)
            composer.b0(-1746271574)
            // Uses or rather than || so f runs for mapState, selected and onAction on every pass;
            // the action compares against the mapState it captured, so it is rebuilt when any of
            // the three changes.
            val selectionChanged = composer.f(mapState) or composer.f(selected) or composer.f(onAction)
            var onSelectCity = composer.P()
            if (selectionChanged || onSelectCity === empty) {
                onSelectCity = MapSelectionAction(mapState, selected, onAction)
                composer.m0(onSelectCity)
            }
            composer.p(false)
            WorldMapKt.WorldMap(
                fillMaxSize,
                selected,
                mapState.markers,
                onMarkerClick as k8.c_2,
                alignment,
                0.0f,
                0.0f,
                false,
                0L,
                0L,
                0L,
                0L,
                onSelectCity as k8.a_2,
                composer,
                6,
                0,
                4064,
            )
            // Column layout node holding the animated overlay
            val measurePolicy = y.v_2.a(y.k_2.c, androidx.compose.ui.c_2.E, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = androidx.compose.ui.a_2.c(composer, fillMaxSize)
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
            val columnScope = y.z_2.a
            // Before the call with bounds 0 and 1, 1 - progress * 1.8 is 1 at progress 0, 0.55 at
            // 0.25 and 0 near 0.556; beyond that it turns negative.
            val scale = com.google.firebase.perf.util.j.g(1.0f - progress * 1.8f, 0.0f, 1.0f)
            val enter = androidx.compose.animation.B_2.a
            val exit = androidx.compose.animation.y_2.d(null, 3).a(androidx.compose.animation.y_2.h(15))
            // A new MapAnimatedContent with the current factor and onAction is built on every pass
            // and handed to d together with -1729835379.
            val panel = Q.g_2.d(
                -1729835379,
                MapAnimatedContent(scale, content, onAction),
                composer,
            )
            androidx.compose.animation.l_2.b(
                columnScope,
                visible,
                null,
                enter,
                exit,
                null,
                panel,
                composer,
                1597446,
                18,
            )
            composer.p(true)
        }
        return X7.h_2.a
    }
}
