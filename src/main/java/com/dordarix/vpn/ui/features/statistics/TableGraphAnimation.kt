/*
 * Animates animationProgress from its current value to 1f over 1000 ms with FastOutLinearInEasing,
 * suspending until the animation ends or the calling coroutine is cancelled.
 */
package com.dordarix.vpn.ui.features.statistics

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing

/**
 * Animates the graph's progress to its full value.
 */
internal suspend fun runTableGraphAnimation(
    animationProgress: Animatable<Float, AnimationVector1D>,
) {
    animationProgress.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 1000, easing = FastOutLinearInEasing),
    )
}
