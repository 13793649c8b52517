@file:JvmName("ComposeJvm")

package com.dordarix.vpn.ui.util

import androidx.compose.foundation.layout.padding as paddingDp
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Java-callable forms of Compose members whose JVM names are mangled (they take Dp or Color value
 * classes). Dp values are passed as their Float value, Colors as their packed Long value.
 */

/** Modifier.padding(all.dp). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.paddingDp(all.dp)

/** Modifier.padding(horizontal, vertical); a set bit of defaults leaves that side at 0.dp. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    modifier.paddingDp(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

/** Modifier.padding(start, top, end, bottom); a set bit of defaults leaves that side at 0.dp. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.paddingDp(
        start = if (defaults and 1 != 0) 0.dp else start.dp,
        top = if (defaults and 2 != 0) 0.dp else top.dp,
        end = if (defaults and 4 != 0) 0.dp else end.dp,
        bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
    )

/** Dp(first).compareTo(Dp(second)). */
fun dpCompare(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))

/** material3 Icon(painter, contentDescription, modifier, tint) with the tint as a packed color. */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) = androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))

/** material3 Icon(imageVector, contentDescription, modifier, tint) with the tint as a packed color. */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) = androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

/** material3 Text(text, modifier, color, fontWeight, style); a null takes the library default. */
@Composable
fun Text(text: String, modifier: Modifier?, color: Long?, fontWeight: FontWeight?, style: TextStyle?) {
    androidx.compose.material3.Text(
        text,
        modifier ?: Modifier,
        if (color != null) Color(color.toULong()) else Color.Unspecified,
        fontWeight = fontWeight,
        style = style ?: LocalTextStyle.current,
    )
}

/** ColorScheme.onBackground as a packed color (its getter is mangled as well). */
fun onBackground(colorScheme: ColorScheme): Long = colorScheme.onBackground.value.toLong()

/** Updater(composer).set(value, block): the node update step of a Layout. */
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Updater(composer).init(value, block): runs block only when the node is being inserted. */
fun <T, V> updaterInit(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).init(value, block)

/** Updater(composer).reconcile(block): runs block on every recomposition of the node. */
fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
