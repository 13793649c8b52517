/*
 * Draws a rectangle filled with a linear gradient whose span slides horizontally by an animated
 * offset. Size and offset come from Compose state read at draw time, so each frame uses their
 * latest values.
 */
package com.dordarix.vpn.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

class DrawBehindLambda(
    val points: List<Color>,
    val sizeState: MutableState<IntSize>,
    val offsetAnim: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val size = sizeState.value
        // Before the first size report the size is zero, so nothing is drawn.
        if (size.width <= 0 || size.height <= 0) return

        drawScope.drawRect(
            Brush.linearGradient(
                points,
                start = Offset(offsetAnim.value, 0f),
                end = Offset(offsetAnim.value + size.width, size.height.toFloat())
            )
        )
    }
}
