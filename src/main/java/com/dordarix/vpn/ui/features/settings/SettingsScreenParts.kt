/*
 * Shared building blocks for the settings screens: a themed page with an optional back arrow and
 * title, a tappable row with title, optional subtitle and trailing slot, and a helper that turns
 * palette entries into Compose colours. Both composables take their colours through settingsColor,
 * so they follow ThemeLocals.LocalColors.
 */
package com.dordarix.vpn.ui.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeLocals
import common.LocalEdgeToEdge

/** The app palette's colours as Compose colours (ColorCollection stores raw Color values). */
@Composable
fun settingsColor(pick: (app.theme.ColorCollection) -> Long): Color = Color(pick(ThemeLocals.LocalColors.current).toULong())

/** A full-size settings page: themed background, a back arrow with the title, then [content]. */
@Composable
fun SettingsPage(title: String, onBack: (() -> Unit)?, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // settingsColor turns the palette's Long into a Color through ULong, because the palette
    // stores the packed colour value rather than a Compose Color.
    val base = modifier.fillMaxSize().background(settingsColor { it.backgroundBackground })
    // When LocalEdgeToEdge is false the page adds status-bar padding itself; when it is true no
    // inset is added here and the page starts under the status bar.
    Column(if (!LocalEdgeToEdge.current) base.statusBarsPadding() else base) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null, tint = settingsColor { it.textAndIconsPrimaryText })
                }
            }
            // Without a back arrow the title gets a 12dp start inset in place of the space the
            // IconButton would otherwise take.
            Text(title, color = settingsColor { it.textAndIconsPrimaryText }, fontSize = 20.sp, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = if (onBack == null) 12.dp else 0.dp))
        }
        content()
    }
}

/** One tappable settings row: title, optional subtitle, optional trailing content. */
@Composable
fun SettingsRow(title: String, subtitle: String?, onClick: (() -> Unit)?, trailing: (@Composable () -> Unit)? = null) {
    // Only rows with an onClick are made clickable, so rows without one show no ripple and take no
    // taps.
    val rowModifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }
    Row(rowModifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width the trailing content leaves, which pushes
        // trailing to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, color = settingsColor { it.textAndIconsPrimaryText }, fontSize = 16.sp)
            if (subtitle != null) Text(subtitle, color = settingsColor { it.textAndIconsSecondaryText }, fontSize = 13.sp)
        }
        if (trailing != null) trailing()
    }
}
