/*
 * Shows a scrolling guide to turning on Android's always-on VPN inside a SettingsPage whose back
 * arrow calls onDismiss. The step and note texts are read from string resources during
 * composition, then numbered or bulleted as they are drawn. The final button hands control to
 * onOpenSettings.
 */
package com.dordarix.vpn.ui.features.settings.killswitch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ids.StringIds2
import com.dordarix.vpn.ui.features.settings.SettingsPage
import com.dordarix.vpn.ui.features.settings.settingsColor

/**
 * Explains how to turn on the system kill switch (always-on VPN): three numbered steps, three
 * notes, and a button that opens the Android VPN settings.
 */
@Composable
fun KillSwitchScreen(onDismiss: () -> Unit, onOpenSettings: () -> Unit, modifier: Modifier = Modifier) {
    // List order sets the numbering: the first string is drawn as step 1.
    val steps = listOf(
        stringResource(StringIds2.open_android_system_settings),
        stringResource(StringIds2.locate_dordarix_and_access_its_settings),
        stringResource(StringIds2.activate_always_on_vpn),
    )
    val notes = listOf(
        stringResource(StringIds2.if_certain_options_arent_visible_your_device_doesnt_support),
        stringResource(StringIds2.if_the_vpn_disconnects_unexpectedly),
        stringResource(StringIds2.apps_allowed_through_split_tunneling),
    )
    // onDismiss is a non-null parameter, so SettingsPage always draws the back arrow and the title
    // follows it with no extra inset.
    SettingsPage(stringResource(StringIds2.kill_switch), onDismiss, modifier) {
        // Only this inner column scrolls, so the page's title row stays fixed while long steps and
        // notes move.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            Text(stringResource(StringIds2.kill_switch_description), color = settingsColor { it.textAndIconsSecondaryText }, fontSize = 14.sp)
            Spacer(Modifier.height(16.dp))
            // index is zero-based, hence the + 1: the three steps read "1.", "2." and "3.".
            steps.forEachIndexed { index, step ->
                Text("${index + 1}. $step", color = settingsColor { it.textAndIconsPrimaryText }, fontSize = 16.sp,
                    modifier = Modifier.padding(vertical = 6.dp))
            }
            Spacer(Modifier.height(16.dp))
            notes.forEach { note ->
                Text("• $note", color = settingsColor { it.textAndIconsSecondaryText }, fontSize = 13.sp,
                    modifier = Modifier.padding(vertical = 4.dp))
            }
            Spacer(Modifier.height(24.dp))
            // The button itself only calls onOpenSettings; opening the system VPN settings is left
            // to the caller.
            Button(onClick = onOpenSettings, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(StringIds2.open_android_settings))
            }
            // The bottom spacer keeps the button clear of the screen edge when the column is
            // scrolled to its end.
            Spacer(Modifier.height(24.dp))
        }
    }
}
