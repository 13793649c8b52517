package ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.StringIds2
import app.ui.state.AppInfo
import com.dordarix.vpn.ui.features.settings.SettingsPage
import com.dordarix.vpn.ui.features.settings.SettingsRow

/**
 * The installed apps with a check box each; a checked app is excluded from the VPN. Leaving the
 * screen (back arrow or system back) hands the edited list to [onBackClicked], which saves it.
 */
@Composable
fun InstalledAppsList(installedApps: List<AppInfo>, isLoading: Boolean, onBackClicked: (List<AppInfo>) -> Unit, modifier: Modifier?) {
    // Local edits start from the view model's list and restart whenever that list changes.
    var apps by remember(installedApps) { mutableStateOf(installedApps) }
    val back = { onBackClicked(apps) }
    BackHandler(onBack = back)
    SettingsPage(stringResource(StringIds2.excluded_apps_from_vpn_label), back, modifier ?: Modifier) {
        if (isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(apps, key = { it.packageName }) { app ->
                    val toggle = { checked: Boolean -> apps = apps.map { if (it.packageName == app.packageName) it.copy(isSelected = checked) else it } }
                    SettingsRow(app.name, app.packageName, { toggle(!app.isSelected) }) {
                        Checkbox(checked = app.isSelected, onCheckedChange = toggle)
                    }
                }
            }
        }
    }
}
