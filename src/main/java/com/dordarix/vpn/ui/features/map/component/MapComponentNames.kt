/*
 * Gives the map components short role names for theme colours, text styles and MapMarker fields.
 * Every name is a getter, so each read goes back to LocalColors' ColorCollection, TypographyStyles
 * or the marker. A palette change therefore reaches every role mapped to that entry.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.ColorCollection
import app.typography.TypographyStyles
import vpn.data.MapMarker

/*
 * The names MapComponentsKt reads, joined to the app's theme (ThemeLocals.LocalColors'
 * ColorCollection, TypographyStyles) and to MapMarker's own fields. Role -> palette choices are
 * guesses from the colours' values.
 */

private fun color(packed: Long): Color = Color(packed.toULong())

/**
 * ColorCollection holds colours as packed Long values. color() reinterprets those bits as a ULong
 * to rebuild the Compose Color, creating a new value on every read.
 */
internal val ColorCollection.background: Color get() = color(backgroundBackground)
internal val ColorCollection.textPrimary: Color get() = color(textAndIconsPrimaryText)
/**
 * textTitle and textPrimary read the same slot, as do accent and connectButton, and surfaceVariant
 * and surfaceOverlay. These pairs cannot differ unless one of them is remapped.
 */
internal val ColorCollection.textTitle: Color get() = color(textAndIconsPrimaryText)
internal val ColorCollection.textSecondary: Color get() = color(textAndIconsSecondaryText)
internal val ColorCollection.textOnButton: Color get() = color(textAndIconsCTAButtonText)
internal val ColorCollection.accent: Color get() = color(blueApexBlueMain)
internal val ColorCollection.connectButton: Color get() = color(blueApexBlueMain)
internal val ColorCollection.connectingBackground: Color get() = color(yellowMain)
internal val ColorCollection.connectedBackground: Color get() = color(mainGreen)
/**
 * The connected state pairs white text with the green background, and the paused state pairs black
 * text with the warning yellow.
 */
internal val ColorCollection.connectedText: Color get() = color(white)
internal val ColorCollection.pausedBackground: Color get() = color(warningYellow)
internal val ColorCollection.pausedText: Color get() = color(black)
internal val ColorCollection.selectedBackground: Color get() = color(backgroundTabBarSelectedBg)
internal val ColorCollection.flagBorder: Color get() = color(flagIconBoarder)
internal val ColorCollection.surfaceVariant: Color get() = color(backgroundPopupBackground)
internal val ColorCollection.surfaceOverlay: Color get() = color(backgroundPopupBackground)
internal val ColorCollection.border: Color get() = color(textAndIconsSeparators)
internal val ColorCollection.tabBackground: Color get() = color(backgroundTabbarBackground)
internal val ColorCollection.secondaryButton: Color get() = color(fillsSecondary)

/** The map screen's text roles, by size: TypographyStyles names its styles weight+size x line height. */
internal object AppTypography {
    val labelMedium: TextStyle get() = TypographyStyles.book12x16
    val caption: TextStyle get() = TypographyStyles.book12x18
    val bodySmall: TextStyle get() = TypographyStyles.book13x16
    val headerDescription: TextStyle get() = TypographyStyles.book14x18
    val sectionDescription: TextStyle get() = TypographyStyles.book14x20
    // The tab labels share book14x20 sizing and differ only by weight: book when unselected,
    // regular when selected.
    val tabUnselected: TextStyle get() = TypographyStyles.book14x20
    val tabSelected: TextStyle get() = TypographyStyles.regular14x20
    val titleMedium: TextStyle get() = TypographyStyles.book16x22
    val listTitle: TextStyle get() = TypographyStyles.book16x22
    val titleMediumEmphasized: TextStyle get() = TypographyStyles.medium16x22
    val button: TextStyle get() = TypographyStyles.medium16x22
    // headerTitle and cardTitle both resolve to medium18x22, the largest style in this object.
    val headerTitle: TextStyle get() = TypographyStyles.medium18x22
    val cardTitle: TextStyle get() = TypographyStyles.medium18x22
}

/** MapMarker's country name and flag drawable under the names the map rows use. */
internal val MapMarker.country: String get() = countryName
internal val MapMarker.flagRes: Int get() = flagId
