/*
 * Draws one filled circle, centred in the draw area, with a radius of half the area's smaller side
 * (20 for a 40×60 area). Its color comes from the animated pulse value of an infinite transition,
 * and the index picks the opacity layer.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState as d0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class PulseRingDrawer(
    val pulseColor: d0_2<Color, *>,
    val index: Int
) : (DrawScope) -> Unit {
    override fun invoke(cacheDrawScope: DrawScope) {
        // Index 0 replaces the color's alpha with 0.1 and index 1 with 0.3; any other index keeps
        // the animated color's own alpha.
        when (index) {
            0 -> cacheDrawScope.drawCircle(
                color = pulseColor.value.copy(alpha = 0.1f),
                radius = cacheDrawScope.size.minDimension / 2
            )
            1 -> cacheDrawScope.drawCircle(
                color = pulseColor.value.copy(alpha = 0.3f),
                radius = cacheDrawScope.size.minDimension / 2
            )
            else -> cacheDrawScope.drawCircle(
                color = pulseColor.value,
                radius = cacheDrawScope.size.minDimension / 2
            )
        }
    }
}
