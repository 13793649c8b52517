/*
 * Provides a private suspending helper that rotates an Animatable angle toward 360 degrees without
 * end.
 */
package com.dordarix.vpn.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

// Spins the border one full turn per second, forever
private suspend fun Animatable<Float, AnimationVector1D>.animatedBorderRotationLoop() {
    // LinearEasing keeps the angular speed constant, and Restart snaps back to the start value
    // after every second.
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(
            durationMillis = 1000,
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Restart
    )
    // Suspends until cancelled, so the caller's coroutine scope decides when spinning stops.
    animateTo(360f, animationSpec)
}
