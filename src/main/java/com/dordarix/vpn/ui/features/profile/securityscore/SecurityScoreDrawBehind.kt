/*
 * Fills the whole draw area with a palette colour at 60% opacity, as a background painted behind
 * content.
 */
package com.dordarix.vpn.ui.features.profile.securityscore

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import app.theme.FixedPalette

val SecurityScoreDrawBehind: DrawScope.() -> Unit = {
    drawRect(color = Color(FixedPalette.paletteColorOne.toULong()).copy(alpha = .6f))
}
