@file:JvmName("SecurityScoreJvm")

package com.dordarix.vpn.ui.features.profile.securityscore

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Java-callable RoundedCornerShape with per-corner radii in dp (the Dp overload is name-mangled). */
fun cornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): Shape =
    RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

/** A 1 dp divider in [color] (ARGB as Long) at [alpha]. */
@Composable
fun featureDivider(color: Long, alpha: Float) {
    HorizontalDivider(thickness = 1.dp, color = Color(color.toULong()).copy(alpha = alpha))
}
