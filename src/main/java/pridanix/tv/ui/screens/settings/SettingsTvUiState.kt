/*
 * Snapshot of the TV settings screen, replaced through copy by the event handler; installedApps
 * holds per-app isSelected flags that exclusion clicks toggle, and isLoggedOut is cleared by
 * ResetUiStateEvent.
 */
package pridanix.tv.ui.screens.settings

import app.ui.state.AppInfo
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType

data class SettingsTvUiState(
    val isAutoConnectEnabled: Boolean,
    val autoConnectNetworkType: AutoConnectNetworkType,
    val isSplitTunnelingEnabled: Boolean,
    val installedApps: List<AppInfo>,
    val excludedAppsCount: Int,
    val isHelpUsImproveEnabled: Boolean,
    val isUserRegistered: Boolean,
    val userEmail: String?,
    val isUserSubscribed: Boolean,
    val isLoggedOut: Boolean,
    val subscriptionEndDate: String?,
    val settingCategories: List<SettingCategory>
)
