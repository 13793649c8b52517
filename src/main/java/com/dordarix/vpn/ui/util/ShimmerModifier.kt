/*
 * Builds a modifier that records the content's size through onSizeChanged and draws a moving
 * three-stop gradient behind the content with DrawBehindLambda. An infinite transition animates
 * the gradient's x offset from minus twice to plus twice the measured width every 1000 ms, so the
 * bright band crosses the content and then restarts. The colors, size state and draw lambda are
 * remembered across recompositions, and the lambda reads the size and animation state on each
 * frame.
 */
package com.dordarix.vpn.ui.util

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.Color
import app.theme.ThemeLocals.LocalColors as LocalExtendedColors

/**
 * A shimmer loading effect modifier factory.
 * Sweeps a linear gradient of the theme's shimmer colors across the content.
 */
val ShimmerModifier: @Composable Modifier.() -> Modifier = {
    val extendedColors = LocalExtendedColors.current
    val colors = remember(extendedColors) {
        // The order base, highlight, base puts the highlight in the middle of the gradient with
        // the base color on both sides. The list is rebuilt only when the theme's colors change.
        listOf(
            Color(extendedColors.backgroundHandleShimmerEffect.toULong()),
            Color(extendedColors.backgroundHandleShimmerEffectHighlight.toULong()),
            Color(extendedColors.backgroundHandleShimmerEffect.toULong()),
        )
    }

    val translate = remember { mutableStateOf(IntSize(0, 0)) }
    val anim = rememberInfiniteTransition(label = "").animateFloat(
        initialValue = -2f * translate.value.width,
        targetValue = 2f * translate.value.width,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 1000
            )
        ),
        label = "",
    )

    val onSizeChangedAction = remember { { size: IntSize -> translate.value = size } }
    val drawAction = remember(colors, anim) { DrawBehindLambda(colors, translate, anim) }

    this
        .onSizeChanged(onSizeChangedAction)
        .drawBehind(drawAction)
}
