/*
 * Draws a full-screen list of shortcut rows under a top app bar, serving as the contact-us hub
 * and, with another title, as ReportIssueScreen's list of issue types. The untyped shortcuts list
 * is filtered down to Shortcut items, and each becomes one clickable row. A tap hands the row's
 * ShortcutName to onShortcutClicked, and the back button calls onBackPressed. No state is kept
 * here: everything comes from the parameters and the theme's LocalColors.
 */
package com.dordarix.vpn.ui.features.profile.contactus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds2
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import com.dordarix.vpn.domain.model.user.ShortcutName
import profile.model.Shortcut

/**
 * Contact-us hub: one row per shortcut (icon when it has one, and its name); a tap passes the
 * shortcut's name to onShortcutClicked. Also the issue-type list of the report-a-problem page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactUsScreen(
    shortcuts: List<*>,
    onBackPressed: () -> Unit,
    onShortcutClicked: (ShortcutName) -> Unit,
    modifier: Modifier = Modifier,
    title: Int = StringIds2.contact_us
) {
    // The theme keeps each color as a packed number, so every use below converts it with toULong
    // into a Color; the bar, text and dividers all read from this one object.
    val colors = ThemeLocals.LocalColors.current
    // The column and the bar container share backgroundBackground, so the bar shows no separate
    // band.
    Column(modifier.fillMaxSize().background(Color(colors.backgroundBackground.toULong()))) {
        // The title is a string resource id: contact_us by default, report_an_issue when
        // ReportIssueScreen calls this.
        TopAppBar(
            title = { Text(stringResource(title), color = Color(colors.textAndIconsPrimaryText.toULong())) },
            navigationIcon = {
                IconButton(onClick = onBackPressed) { ContactUsComposables.contactUsComposable.invoke(currentComposer, 0) }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(colors.backgroundBackground.toULong()))
        )
        // An empty list, or one without any Shortcut, leaves just the bar on screen.
        LazyColumn(Modifier.fillMaxWidth()) {
            // filterIsInstance drops elements that are not Shortcut; for example, [Shortcut A,
            // "x", Shortcut B] gives two rows. The isEnabled != false test keeps a row clickable
            // when the flag is true or null; only an explicit false disables it.
            items(shortcuts.filterIsInstance<Shortcut>()) { shortcut ->
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = shortcut.isEnabled != false) { onShortcutClicked(shortcut.shortcutName) }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Copying image into a local val lets the null check smart-cast it. With no
                    // image, both the icon and its 16 dp spacer are skipped, so the label starts
                    // at the row's padding.
                    val image = shortcut.image
                    if (image != null) {
                        Icon(painterResource(image), null, Modifier.size(24.dp), tint = Color(colors.textAndIconsPrimaryText.toULong()))
                        Spacer(Modifier.width(16.dp))
                    }
                    // shortcutName.value doubles as the label's string resource id, and the same
                    // ShortcutName is what a tap passes on.
                    Text(stringResource(shortcut.shortcutName.value), color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.book16x22)
                }
                // A divider follows every row, including the last one.
                HorizontalDivider(color = Color(colors.textAndIconsSeparators.toULong()))
            }
        }
    }
}
