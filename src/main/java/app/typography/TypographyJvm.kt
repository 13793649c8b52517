@file:JvmName("TypographyJvm")

package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Java cannot call TextStyle's constructor (its value-class parameters hide it), so
 * TypographyStyles builds its styles here: font size and line height in sp, the weight, and the
 * FontStyle value (null for the default).
 */
fun textStyle(fontSize: Int, fontWeight: FontWeight?, fontStyle: Int?, lineHeight: Int): TextStyle =
    TextStyle(
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        fontStyle = fontStyle?.let { FontStyle(it) },
        lineHeight = lineHeight.sp,
    )
