package com.dordarix.vpn.ui.features.profile.securityscore

import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.paletteColorOne

/**
 * Fills the whole drawing area with paletteColorOne at 60% opacity.
 */
val SecurityScoreDrawBehind: DrawScope.() -> Unit = {
    drawRect(color = paletteColorOne.copy(alpha = .6f))
}
