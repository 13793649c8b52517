package com.dordarix.vpn.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorCollection

/*
 * The colour roles ConnectionComponentsKt reads, joined to ThemeLocals.LocalColors'
 * ColorCollection. Role -> palette choices are guesses from the colours' values.
 */

private fun color(packed: Long): Color = Color(packed.toULong())

internal val ColorCollection.textPrimary: Color get() = color(textAndIconsPrimaryText)
internal val ColorCollection.textSecondary: Color get() = color(textAndIconsSecondaryText)
internal val ColorCollection.onDisabled: Color get() = color(textAndIconsSecondaryText)
internal val ColorCollection.onPrimary: Color get() = color(textAndIconsCTAButtonText)
internal val ColorCollection.primary: Color get() = color(blueApexBlueMain)
internal val ColorCollection.accent: Color get() = color(blueApexBlueMain)
internal val ColorCollection.accentContainer: Color get() = color(blueTintedBlueButton)
internal val ColorCollection.secondary: Color get() = color(blueTintedBlueButton)
internal val ColorCollection.highlight: Color get() = color(blueTintedBlueButton)
internal val ColorCollection.connected: Color get() = color(mainGreen)
internal val ColorCollection.paused: Color get() = color(yellowMain)
internal val ColorCollection.pausedOutline: Color get() = color(warningYellow)
internal val ColorCollection.surface: Color get() = color(backgroundBgForTables)
internal val ColorCollection.iconBackground: Color get() = color(backgroundBgForTables)
internal val ColorCollection.iconContainer: Color get() = color(lightBackgroundForTables)
internal val ColorCollection.iconBorder: Color get() = color(flagIconBoarder)

/** Fills the row with color (rounded 8dp) while highlighted; otherwise leaves it unchanged. */
internal fun Modifier.highlightBackground(highlighted: Boolean, color: Color): Modifier =
    if (highlighted) background(color, RoundedCornerShape(8.dp)) else this

/** Appends modifier when predicate() holds (read once, when the chain is built). */
internal fun Modifier.conditional(predicate: () -> Boolean, modifier: Modifier): Modifier =
    if (predicate()) then(modifier) else this

/** Appends modifier when predicate is true. */
internal fun Modifier.thenIf(predicate: Boolean, modifier: Modifier): Modifier =
    if (predicate) then(modifier) else this
