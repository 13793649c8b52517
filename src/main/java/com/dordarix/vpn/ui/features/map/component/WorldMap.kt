/*
 * Shows a zoomable world map image on a water-coloured background and overlays one pin per marker
 * at a screen point derived from the marker's normalized coordinates. The container size from
 * onSizeChanged and the zoom state's unscaled content size feed calibrationOf, and that one
 * calibration is shared by the pin drawing, the zoom-to-marker effect and the tap handler. Three
 * effects run against the shared zoom state: one turns selectionRotation on once the image is
 * shown, measured and transformed; one zooms to defaultZoom at the centre when nothing is
 * selected; one zooms to selectedZoom at the selected marker. Pins are drawn only after
 * selectionRotation is on.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import com.dordarix.vpn.ui.features.map.util.MarkerTapHandler
import com.dordarix.vpn.ui.util.Calibration
import com.dordarix.vpn.ui.util.FractionAlignment as MapViewport
import kotlin.math.roundToInt
import me.saket.telephoto.zoomable.HardwareShortcutsSpec
import me.saket.telephoto.zoomable.ZoomSpec
import me.saket.telephoto.zoomable.ZoomableState
import me.saket.telephoto.zoomable.coil.ZoomableAsyncImage
import me.saket.telephoto.zoomable.rememberZoomableImageState
import me.saket.telephoto.zoomable.rememberZoomableState
import me.saket.telephoto.zoomable.zoomTo
import vpn.data.MapMarker
import app.ids.DrawableResources
import app.theme.ThemeLocals.LocalColors

/**
 * Used both as the pin box size and, halved, as the shift that centres each pin on its point.
 */
private val markerSize: Dp = 48.dp

// GUESS: the map image is taken as one whole Web-Mercator world, so a marker's normalized x/y
// scale by the image's unscaled content size (the calibration data exists nowhere), offset by where
// the zoomable image centres that content in the container (before zoom and pan).
private fun calibrationOf(contentSize: androidx.compose.ui.geometry.Size, containerSize: IntSize) =
    Calibration(contentSize.width.toDouble(), (containerSize.width - contentSize.width) / 2.0, contentSize.height.toDouble(), (containerSize.height - contentSize.height) / 2.0)

@Composable
fun WorldMap(
    modifier: Modifier,
    selectedMarker: MapMarker?,
    markers: List<MapMarker>,
    onMarkerClick: (MapMarker) -> Unit,
    viewport: MapViewport,
    defaultZoom: Float = 2f,
    selectedZoom: Float = 3f,
    disableHardwareShortcuts: Boolean = false,
    backgroundColor: Color = Color(LocalColors.current.mapWaterFill.toULong()),
    connectedAccentColor: Color = Color(LocalColors.current.mainGreen.toULong()),
    selectedMarkerStartColor: Color = Color(LocalColors.current.blueApexBlueMain.toULong()),
    selectedMarkerEndColor: Color = Color(LocalColors.current.blueIcon.toULong()),
    onMapClick: () -> Unit,
) {
    // Stays IntSize.Zero until the first layout; the effects below treat Zero as not yet measured
    // and skip their work.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    val zoomState = rememberZoomableState(
        zoomSpec = ZoomSpec(maxZoomFactor = 4f),
        hardwareShortcutsSpec = HardwareShortcutsSpec(enabled = !disableHardwareShortcuts),
    )
    // The image state wraps zoomState, so the image and the pins read the same content
    // transformation.
    val imageState = rememberZoomableImageState(zoomState)
    // Equal (data-like equality) as long as the content and container sizes stay, so the pointerInput key built
    // from it stays equal across recompositions.
    val calibration = calibrationOf(zoomState.contentTransformation.contentSize, containerSize)

    // Only the drawable differs by theme; both variants go through the same calibration.
    val mapResource = when {
        isSystemInDarkTheme() -> DrawableResources.ic_world_map_dark
        else -> DrawableResources.ic_world_map_light
    }

    // Only ever set to true in this code, once the image is displayed, the container is measured
    // and the transformation is specified; it gates both the pins and the zoom to the selected
    // marker.
    var selectionRotation by remember { mutableStateOf(false) }
    // Set to true for the length of each zoomTo animation below.
    var trackingSweep by remember { mutableStateOf(false) }

    // Used as an effect key so the zoom effects restart when the selected city changes.
    val selectedCity = selectedMarker?.city
    val showMarkers = imageState.isImageDisplayed && selectionRotation

    LaunchedEffect(imageState.isImageDisplayed, containerSize, selectedCity, zoomState.contentTransformation.isSpecified) {
        // With a selected marker this effect stops, leaving the camera to the marker zoom effect.
        if (!imageState.isImageDisplayed || containerSize == IntSize.Zero || selectedMarker != null) {
            return@LaunchedEffect
        }
        trackingSweep = true
        // The centroid is the container centre, e.g. (540, 960) for a 1080x1920 container.
        zoomState.zoomTo(
            zoomFactor = defaultZoom,
            centroid = Offset(containerSize.width / 2f, containerSize.height / 2f),
        )
        trackingSweep = false
    }
    LaunchedEffect(imageState.isImageDisplayed, selectedCity, selectedMarker, selectionRotation) {
        val marker = selectedMarker ?: return@LaunchedEffect
        // Waiting for selectionRotation means the marker position is computed from a specified
        // transformation.
        if (!imageState.isImageDisplayed || !selectionRotation) return@LaunchedEffect
        // The four calibration values are read by name, converted to Float and destructured in
        // that order.
        val (offsetX, offsetY, scaleX, scaleY) = calibration.run { listOf(offsetX, offsetY, scaleX, scaleY).map { it.toFloat() } }
        trackingSweep = true
        zoomState.zoomTo(
            zoomFactor = selectedZoom,
            centroid = zoomState.screenPositionOf(marker, offsetX, offsetY, scaleX, scaleY),
        )
        trackingSweep = false
    }
    // Its keys include isSpecified, so it re-checks once the zoom state has placed the content.
    LaunchedEffect(imageState.isImageDisplayed, containerSize, zoomState.contentTransformation.isSpecified) {
        if (imageState.isImageDisplayed && containerSize != IntSize.Zero && zoomState.contentTransformation.isSpecified) {
            selectionRotation = true
        }
    }

    // The tap handler receives the same markers, zoom state and calibration used to draw the pins,
    // and the pointerInput keys restart it whenever any of them changes.
    Box(
        modifier = modifier
            .onSizeChanged { containerSize = it }
            .fillMaxSize()
            .pointerInput(
                markers,
                zoomState,
                calibration,
                block = MarkerTapHandler(markers, zoomState, calibration, onMarkerClick, onMapClick),
            ),
    ) {
        // Drawn first so the water colour fills any part of the container the map image does not
        // cover.
        Spacer(modifier = Modifier.fillMaxSize().background(backgroundColor))

        CompositionLocalProvider(
            LocalViewConfiguration provides object : ViewConfiguration by LocalViewConfiguration.current {},
        ) {
            ZoomableAsyncImage(
                model = mapResource,
                contentDescription = "World Map",
                modifier = Modifier.fillMaxSize(),
                state = imageState,
            )
        }

        // Pins come after the image in the Box, so they are drawn on top of it.
        if (showMarkers) {
            drawMarkers(
                markers = markers,
                calibration = calibration,
                zoomState = zoomState,
                connectedAccentColor = connectedAccentColor,
                selectedMarkerStartColor = selectedMarkerStartColor,
                selectedMarkerEndColor = selectedMarkerEndColor,
            )
        }
    }
}

/**
 * Places one pin per marker by converting its normalized position to screen pixels with the
 * calibration and the current zoom and pan.
 */
@Composable
fun drawMarkers(
    markers: List<MapMarker>,
    calibration: Calibration,
    zoomState: ZoomableState,
    connectedAccentColor: Color,
    selectedMarkerStartColor: Color,
    selectedMarkerEndColor: Color,
) {
    val density = LocalDensity.current
    val positionedMarkers =
        remember(markers, calibration, zoomState.contentTransformation) {
            val (offsetX, offsetY, scaleX, scaleY) = calibration.run { listOf(offsetX, offsetY, scaleX, scaleY).map { it.toFloat() } }
            derivedStateOf {
                markers.map { marker ->
                    marker to zoomState.screenPositionOf(marker, offsetX, offsetY, scaleX, scaleY).round()
                }
            }.value
        }

    // For example, at density 2.75 the half size 24.dp becomes 66 px.
    val markerOffsetPx = with(density) { (markerSize / 2).toPx() }.roundToInt()
    Box(modifier = Modifier.fillMaxSize()) {
        positionedMarkers.forEach { (marker, offset) ->
            key(marker.id.ifBlank { marker.countryName + "-" + marker.city + "-" + marker.normalizedX + "-" + marker.normalizedY }) {
                Box(
                    modifier = Modifier
                        .offset { IntOffset(offset.x - markerOffsetPx, offset.y - markerOffsetPx) }
                        .size(markerSize),
                    contentAlignment = Alignment.Center,
                ) {
                    MapMarkerPin(
                        status = marker.status,
                        connectedColor = connectedAccentColor,
                        defaultColor = selectedMarkerStartColor,
                        focusedColor = selectedMarkerEndColor,
                    )
                }
            }
        }
    }
}

// Maps a marker's calibrated position on the map image to screen coordinates under the current zoom and pan.
private fun ZoomableState.screenPositionOf(
    marker: MapMarker,
    offsetX: Float,
    offsetY: Float,
    scaleX: Float,
    scaleY: Float,
): Offset {
    val transformation = contentTransformation
    // For example, offsetX 100, normalizedX 0.5 and scaleX 800 (content pixels) give 100 + 400 =
    // 500.
    val contentX = offsetX + marker.normalizedX.toFloat() * scaleX
    val contentY = offsetY + marker.normalizedY.toFloat() * scaleY
    // The content point is scaled by the zoom and shifted by the pan, e.g. 500 * 2 + (-300) = 700
    // on screen.
    return Offset(
        x = contentX * transformation.scale.scaleX + transformation.offset.x,
        y = contentY * transformation.scale.scaleY + transformation.offset.y,
    )
}
