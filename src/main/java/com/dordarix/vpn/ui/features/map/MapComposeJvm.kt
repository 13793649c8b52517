@file:JvmName("MapComposeJvm")

package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * Java-callable forms of the Compose modifiers the map and statistics screens' compiled lambdas use; their JVM
 * names are mangled because they take Dp or Color value classes. Dp values are passed as their
 * Float value, Colors as their packed Long value.
 */

/** Modifier.width(width.dp). */
fun widthDp(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** Modifier.height(height.dp). */
fun heightDp(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.background(color, shape) with the color as a packed value. */
fun backgroundColor(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** Modifier.size(size.dp). */
fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Modifier.border(width.dp, color, shape) with the color as a packed value. */
fun borderDp(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

/** Modifier.size(width.dp, height.dp). */
fun sizeDp(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

/** RoundedCornerShape(radius.dp). */
fun roundedCornerShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

/** Modifier.clickable(onClick = onClick) with the default enabled state, label and role. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
