@file:JvmName("ColorJvm")

package app.theme

import androidx.compose.ui.graphics.Color

/*
 * Java callers hold a Color as its packed long value; the Color members they need have mangled
 * JVM names that Java cannot name, so these forward to them.
 */

/** Color.copy(alpha = alpha) of the packed color. */
fun colorCopy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color equality of two packed colors. */
fun colorEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

/** Color.toString() of the packed color. */
fun colorToString(color: Long): String = Color(color.toULong()).toString()

/** Color.Transparent as a packed color. */
@JvmField
val colorTransparent: Long = Color.Transparent.value.toLong()

/** Color.Unspecified as a packed color. */
@JvmField
val colorUnspecified: Long = Color.Unspecified.value.toLong()
