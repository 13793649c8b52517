@file:JvmName("AppUtils")

package util

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.state.AppInfo
import com.dordarix.vpn.ui.features.settings.SettingsRow

/**
 * One app of the phone excluded-apps list: its name and package with a switch showing [checked].
 * A tap on the row or on the switch hands the new value to [onCheckedChange].
 */
@Composable
fun AppToggleRow(appInfo: AppInfo, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?) {
    Box(modifier ?: Modifier) {
        SettingsRow(appInfo.name, appInfo.packageName, { onCheckedChange(!checked) }) {
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
