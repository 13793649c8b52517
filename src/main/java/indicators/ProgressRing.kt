/*
 * Draws a progress ring on a single Canvas: first a full faint circle as the track, then a 90°
 * round-capped arc whose start angle turns with progress. Both arcs use the same inset rectangle,
 * so the stroke stays inside the composable's bounds.
 */
package indicators

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.theme.ThemeLocals

/**
 * A quarter arc on a faint track, rotated by progress (0..1 is one full turn): the ring drawn
 * around an item while it connects.
 */
@Composable
fun ProgressRing(progress: Float, modifier: Modifier, strokeWidth: Dp) {
    val color = Color(ThemeLocals.LocalColors.current.blueApexBlueMain.toULong())
    Canvas(modifier = modifier) {
        val stroke = strokeWidth.toPx()
        // A stroke is centred on its path, so the path is inset by half the stroke. For a 48 px
        // canvas with a 4 px stroke, the arc box is 44×44 at (2, 2) and the stroke's outer edge
        // reaches 0 and 48.
        val inset = stroke / 2f
        val arcSize = Size(size.width - stroke, size.height - stroke)
        drawArc(
            color = color.copy(alpha = 0.2f),
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = arcSize,
            style = Stroke(width = stroke)
        )
        // −90° is 12 o'clock. Progress 0 starts the arc at the top and 0.25 starts it at 3
        // o'clock. Values outside 0..1 simply keep turning, since angles wrap.
        drawArc(
            color = color,
            startAngle = progress * 360f - 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = arcSize,
            style = Stroke(width = stroke, cap = StrokeCap.Round)
        )
    }
}
