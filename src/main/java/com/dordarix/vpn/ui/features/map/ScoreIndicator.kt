/*
 * Draws a circular score gauge on a Canvas and lays the number over it in a Box, taking the
 * colours from the theme's LocalColors.
 */
package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import app.typography.TypographyStyles

/**
 * The security score gauge of the score screen: [score] (0..100) as an arc over a faint full
 * ring, with the number in its middle. A [size] or [strokeWidth] of 0 takes the default (160 and
 * 12 dp).
 */
@Composable
fun ScoreIndicator(score: Int, modifier: Modifier, size: Float, strokeWidth: Float) {
    val colors = ThemeLocals.LocalColors.current
    val accent = Color(colors.blueApexBlueMain.toULong())
    // Any size or stroke of 0 or below falls back to the default, so a size of -5 gives a 160 dp
    // gauge.
    val ring = if (size > 0f) size else 160f
    val stroke = if (strokeWidth > 0f) strokeWidth else 12f
    Box(modifier.size(ring.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(ring.dp)) {
            val width = stroke.dp.toPx()
            // The stroke is centred on the arc's path, so the arc is inset by half the stroke and
            // shrunk by a whole stroke to stay inside the canvas. At 320 px with a 24 px stroke,
            // the arc starts at 12 px and spans 296 px.
            val inset = width / 2f
            val arcSize = Size(this.size.width - width, this.size.height - width)
            drawArc(accent.copy(alpha = 0.2f), 0f, 360f, false, Offset(inset, inset), arcSize, style = Stroke(width))
            // The sweep starts at -90 (twelve o'clock) and runs clockwise. A score of 75 gives 270
            // degrees, while 150 is clamped to 360 and -10 to 0.
            drawArc(accent, -90f, 360f * score.coerceIn(0, 100) / 100f, false, Offset(inset, inset), arcSize,
                style = Stroke(width, cap = StrokeCap.Round))
        }
        // The label prints the unclamped score, so 150 shows as 150 over a full ring.
        Text(score.toString(), color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.medium24x32)
    }
}
