package com.dordarix.vpn.ui.features.settings.logs

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

// Jumps straight to the end of the log text, without animation.
internal suspend fun ScrollState.scrollLogContentToEnd() {
    // Distance left to the end, e.g. maxValue 1200, value 800 scrolls 400.
    scrollBy((maxValue - value).toFloat())
}
