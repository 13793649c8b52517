package com.dordarix.vpn.ui.features.settings.logs

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

// Smoothly scrolls to the end of the log text.
internal suspend fun ScrollState.scrollRightActionPanelToEnd() {
    // Animates the remaining distance with a default spring; zero when already at the end.
    animateScrollBy((maxValue - value).toFloat(), SpringSpec())
}
