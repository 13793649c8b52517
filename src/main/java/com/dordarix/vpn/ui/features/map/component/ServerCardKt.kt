@file:JvmName("ServerCardKt")

package com.dordarix.vpn.ui.features.map.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support.callComposable as composable
import app.theme.ThemeLocals.LocalColors
import com.dordarix.vpn.ui.util.FractionAlignment
import functions.ActionCallback
import functions.ActionFunction
import vpn.data.MapMarker

/**
 * WorldMap as ServerCardContent (its restart lambda, Java) calls it: the compiled signature with
 * the composer, changed flags and the default mask. Java cannot call WorldMap itself (its Color
 * parameters give it a mangled JVM name). A set bit i in [default] gives parameter i WorldMap's own
 * default (repeated here: zooms 2 and 3, shortcuts on, the theme's map colours).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ServerCard(
    modifier: Modifier, selectedMarker: MapMarker?, markers: List<*>, onMarkerClick: ActionCallback,
    viewport: FractionAlignment, defaultZoom: Float, selectedZoom: Float, disableHardwareShortcuts: Boolean,
    backgroundColor: Long, connectedAccentColor: Long, selectedMarkerStartColor: Long, selectedMarkerEndColor: Long,
    onMapClick: ActionFunction, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composable(composer) {
    fun isDefault(index: Int) = default and (1 shl index) != 0
    val colors = LocalColors.current
    fun color(index: Int, value: Long, fallback: Long) = Color((if (isDefault(index)) fallback else value).toULong())
    WorldMap(
        modifier, selectedMarker, markers as List<MapMarker>, { onMarkerClick(it) }, viewport,
        if (isDefault(5)) 2f else defaultZoom,
        if (isDefault(6)) 3f else selectedZoom,
        if (isDefault(7)) false else disableHardwareShortcuts,
        color(8, backgroundColor, colors.mapWaterFill),
        color(9, connectedAccentColor, colors.mainGreen),
        color(10, selectedMarkerStartColor, colors.blueApexBlueMain),
        color(11, selectedMarkerEndColor, colors.blueIcon),
    ) { onMapClick() }
}
