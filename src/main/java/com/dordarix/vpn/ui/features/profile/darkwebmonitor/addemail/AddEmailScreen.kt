package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.delay

internal suspend fun ScrollState.scrollToFocusedField(isTextFieldFocused: Boolean) {
    if (!isTextFieldFocused) return

    // Waits 300 ms before reading maxValue, then scrolls the remaining distance to the bottom.
    delay(300)
    animateScrollBy(
        value = (maxValue - value).toFloat(),
        animationSpec = tween(
            durationMillis = 300,
        ),
    )
}
