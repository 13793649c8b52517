// Stand-in for the Telephoto members that the served 0.7.1 lacks: ZoomableState.panBy and
// ZoomableState.zoomTo (programmatic pan and zoom came in a later Telephoto). They drive 0.7.1's own
// transformable state, as the later versions do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.saket.telephoto.zoomable

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/** Pans the content by [offset] (in viewport pixels), animated with [animationSpec]. */
suspend fun ZoomableState.panBy(
    offset: Offset,
    animationSpec: AnimationSpec<Offset> = spring(),
) {
    val state = this as RealZoomableState
    state.transformableState.transform(MutatePriority.UserInput) {
        var previous = Offset.Zero
        AnimationState(typeConverter = Offset.VectorConverter, initialValue = Offset.Zero)
            .animateTo(targetValue = offset, animationSpec = animationSpec) {
                transformBy(panChange = value - previous)
                previous = value
            }
    }
}

/**
 * Zooms the content to the final zoom factor [zoomFactor] around [centroid] (in viewport pixels;
 * unspecified means the viewport's centre), animated with [animationSpec].
 */
suspend fun ZoomableState.zoomTo(
    zoomFactor: Float,
    centroid: Offset = Offset.Unspecified,
    animationSpec: AnimationSpec<Float> = spring(),
) {
    val state = this as RealZoomableState
    val startZoom = contentTransformation.scale.scaleX
    if (!contentTransformation.isSpecified || startZoom == 0f) return
    val pivot = if (centroid.isSpecified) centroid else {
        val size = state.contentLayoutSize
        Offset(size.width / 2f, size.height / 2f)
    }
    state.transformableState.transform(MutatePriority.UserInput) {
        var previous = startZoom
        AnimationState(initialValue = startZoom)
            .animateTo(targetValue = zoomFactor, animationSpec = animationSpec) {
                if (previous != 0f) transformBy(zoomChange = value / previous, centroid = pivot)
                previous = value
            }
    }
}
