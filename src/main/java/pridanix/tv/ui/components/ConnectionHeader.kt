/*
 * Spins an animatable from its current value to 360, taking one linear second per turn and
 * restarting each time. The call suspends until its coroutine is cancelled.
 */
package pridanix.tv.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

private suspend fun animateRotation(rotation: Animatable<Float, *>) {
    rotation.animateTo(
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
}
