package app.ui.pause

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import pridanix.tv.ui.screens.settings.components.SettingsSwitchItem

/*
 * The names SettingsComposablesKt reads, joined to the app's theme (ThemeLocals.LocalColors'
 * ColorCollection, TypographyStyles) and to the TV settings switch row. Role -> palette/style
 * choices are guesses from the values (as in ComponentThemeNames / MapComponentNames).
 */

private fun color(packed: Long): Color = Color(packed.toULong())

internal val ColorCollection.brand: Color get() = color(blueApexBlueMain)
internal val ColorCollection.onBrand: Color get() = color(textAndIconsCTAButtonText)
internal val ColorCollection.inputText: Color get() = color(textAndIconsPrimaryText)
internal val ColorCollection.textPrimary: Color get() = color(textAndIconsPrimaryText)
internal val ColorCollection.textSecondary: Color get() = color(textAndIconsSecondaryText)
internal val ColorCollection.highlight: Color get() = color(blueApexBlueMain)

/** The sheet's text roles, by size: TypographyStyles names its styles weight+size x line height. */
internal object PauseTypography {
    val titleMedium: TextStyle get() = TypographyStyles.medium18x22
    val bodyMedium: TextStyle get() = TypographyStyles.book14x20
    val labelLarge: TextStyle get() = TypographyStyles.book16x22
    val headlineSmall: TextStyle get() = TypographyStyles.medium24x32
}

/** The palette SuccessAnimation reads: the current theme colours. */
internal object PauseTvPalette {
    @Composable
    fun colors(): ColorCollection = ThemeLocals.LocalColors.current
}

/** TV switch row with a subtitle line under it; the caller flips the value in onClick. */
@Composable
internal fun SettingsToggleItem(title: String, subtitle: String, checked: Boolean, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SettingsSwitchItem(title = title, checked = checked, onClick = onClick, modifier = Modifier.fillMaxWidth())
        androidx.tv.material3.Text(text = subtitle, modifier = Modifier.padding(horizontal = 16.dp))
    }
}
