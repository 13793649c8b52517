/*
 * Draws the split-tunnelling page from a SplitTunnelingState and an app list, and reports user
 * actions as SplitTunnelingEvent values to actionCallback. The three switches and the Clear button
 * send events only; what they show changes when the caller passes a new state. Check-box changes
 * are the exception: they change a local copy of the list, which is sent whole in
 * SaveClickedEvent. The save button checks VpnStateService's connected flag to decide between
 * saving at once and asking through a dialog. That dialog then decides whether the save asks for a
 * reconnect.
 */
package screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ids.StringIds2
import app.ui.state.AppInfo
import app.ui.state.SplitTunnelingState
import com.dordarix.vpn.ui.features.settings.SettingsPage
import com.dordarix.vpn.ui.features.settings.SettingsRow
import com.dordarix.vpn.ui.features.settings.settingsColor
import com.dordarix.vpn.ui.features.settings.splittunneling.AutoExcludeAppsClicked
import com.dordarix.vpn.ui.features.settings.splittunneling.ClearSelectionClicked
import com.dordarix.vpn.ui.features.settings.splittunneling.HideSystemAppsClicked
import com.dordarix.vpn.ui.features.settings.splittunneling.SaveClickedEvent
import com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingEnabledClicked
import com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingEvent
import org.strongswan.android.logic.VpnStateService

/**
 * Split tunnelling: the on/off switch, the auto-exclude and hide-system-apps switches, then the
 * installed apps with a check box each (checked = excluded from the VPN) and a save button. While
 * the VPN is connected, saving first asks whether to reconnect so the new list applies.
 */
@Composable
fun SplitTunnelingScreen(
    state: SplitTunnelingState,
    apps: List<AppInfo>,
    isLoading: Boolean,
    actionCallback: (SplitTunnelingEvent) -> Unit,
    modifier: Modifier?,
) {
    // Check box edits stay local until saved; they restart whenever the view model's list changes.
    var edited by remember(apps) { mutableStateOf(apps) }
    // This only tells whether the reconnect dialog is showing. It is kept with plain remember, so
    // it is not saved if the activity is recreated.
    var askReconnect by remember { mutableStateOf(false) }
    // Back goes through the activity's dispatcher. With no dispatcher owner in the composition,
    // the back arrow does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Hiding system apps only filters what is listed. Edited still holds every app, so hidden apps
    // keep their check state and are included when saving.
    val shown = if (state.hideSystemApps) edited.filter { !it.isSystemApp } else edited
    // A null modifier falls back to the plain Modifier.
    SettingsPage(stringResource(StringIds2.split_tunneling), { backDispatcher?.onBackPressed() }, modifier ?: Modifier) {
        // The row tap and the Switch both send SplitTunnelingEnabledClicked; the switch moves only
        // when state.isEnabled changes.
        val toggleEnabled = { on: Boolean -> actionCallback(SplitTunnelingEnabledClicked(on)) }
        SettingsRow(stringResource(StringIds2.use_split_tunneling), stringResource(StringIds2.split_tunneling_choose_apps_description), { toggleEnabled(!state.isEnabled) }) {
            Switch(checked = state.isEnabled, onCheckedChange = toggleEnabled)
        }
        // The controls below are drawn only while split tunnelling is on.
        if (state.isEnabled) {
            val toggleAuto = { on: Boolean -> actionCallback(AutoExcludeAppsClicked(on)) }
            // This switch reads isManualOnlyEnabled and sends AutoExcludeAppsClicked with the
            // flipped value.
            SettingsRow(stringResource(StringIds2.auto_exclude_incompatible_apps), null, { toggleAuto(!state.isManualOnlyEnabled) }) {
                Switch(checked = state.isManualOnlyEnabled, onCheckedChange = toggleAuto)
            }
            val toggleHide = { on: Boolean -> actionCallback(HideSystemAppsClicked(on)) }
            // This switch sends HideSystemAppsClicked; the filter above takes effect once
            // state.hideSystemApps comes back changed.
            SettingsRow(stringResource(StringIds2.hide_system_apps), null, { toggleHide(!state.hideSystemApps) }) {
                Switch(checked = state.hideSystemApps, onCheckedChange = toggleHide)
            }
            // The count comes from edited, not from the shown list, so checked apps hidden by the
            // system filter still count. Two checked hidden system apps plus one visible gives 3.
            val excludedCount = edited.count { it.isSelected }
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Zero and one have their own strings; any other count, such as 3, fills the
                // formatted plural string.
                Text(
                    when (excludedCount) {
                        0 -> stringResource(StringIds2.no_apps_excluded_from_vpn)
                        1 -> stringResource(StringIds2.one_app_excluded_from_vpn)
                        else -> stringResource(StringIds2.x_apps_excluded_from_VPN, excludedCount)
                    },
                    color = settingsColor { it.textAndIconsSecondaryText }, fontSize = 13.sp, modifier = Modifier.weight(1f),
                )
                // Clear does not change edited here. The local edits start over only when the
                // caller passes a changed apps list, because edited is remembered with apps as its
                // key.
                TextButton(onClick = { actionCallback(ClearSelectionClicked.INSTANCE) }) { Text(stringResource(StringIds2.clear)) }
            }
            // weight(1f) gives the list whatever height is left, so the save button stays below
            // it.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // While loading, a spinner replaces the list and no check box can be changed.
                if (isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Rows are keyed by package name, so a row keeps its identity when the
                        // filter adds or removes others. The package names must be unique, as a
                        // lazy list rejects duplicate keys.
                        items(shown, key = { it.packageName }) { app ->
                            val toggle = { checked: Boolean -> edited = edited.map { if (it.packageName == app.packageName) it.copy(isSelected = checked) else it } }
                            // The toggle swaps the matching app in edited for a copy with the new
                            // isSelected. The check box reads app from shown, which is built from
                            // edited, so it updates on the next recomposition.
                            SettingsRow(app.name, app.packageName, { toggle(!app.isSelected) }) {
                                Checkbox(checked = app.isSelected, onCheckedChange = toggle)
                            }
                        }
                    }
                }
            }
            // While connected, the button only opens the dialog. Otherwise it saves the local list
            // at once with reconnect set to false.
            Button(
                onClick = { if (VpnStateService.isDordaRixVpnConnected) askReconnect = true else actionCallback(SaveClickedEvent(edited, false)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text(stringResource(StringIds2.save)) }
        }
    }
    // The dialog is drawn outside SettingsPage. Reconnect saves with true and Save saves with
    // false; dismissing it by tapping outside closes it without saving.
    if (askReconnect) {
        AlertDialog(
            onDismissRequest = { askReconnect = false },
            text = { Text(stringResource(StringIds2.reconnect_dialog_description)) },
            confirmButton = {
                TextButton(onClick = { askReconnect = false; actionCallback(SaveClickedEvent(edited, true)) }) { Text(stringResource(StringIds2.reconnect)) }
            },
            dismissButton = {
                TextButton(onClick = { askReconnect = false; actionCallback(SaveClickedEvent(edited, false)) }) { Text(stringResource(StringIds2.save)) }
            },
        )
    }
}
