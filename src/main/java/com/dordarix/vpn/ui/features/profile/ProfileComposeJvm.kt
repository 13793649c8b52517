@file:JvmName("ProfileComposeJvm")

package com.dordarix.vpn.ui.features.profile

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/*
 * Java cannot name material3's Text (its JVM name is mangled for value-class parameters). The
 * profile screens' Java content lambdas call this instead; the colour travels as the packed Color
 * value and null takes the library default. Could join com.dordarix.vpn.ui.util.ComposeJvm.
 */
@Composable
fun Text(text: String, modifier: Modifier?, color: Long?, fontWeight: FontWeight?, style: TextStyle?) {
    Text(
        text,
        modifier ?: Modifier,
        if (color != null) Color(color.toULong()) else Color.Unspecified,
        fontWeight = fontWeight,
        style = style ?: LocalTextStyle.current,
    )
}

/** ColorScheme's colour getters are mangled as well (getOnBackground-0d7_KjU). */
fun onBackground(colorScheme: ColorScheme): Long = colorScheme.onBackground.value.toLong()
