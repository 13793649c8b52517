package app.ui.util2

import androidx.compose.foundation.gestures.snapping.b_2
import app.ui.state.AppInfo
import com.dordarix.vpn.data.common.InstalledAppsProvider

/**
 * The installed apps for the split-tunnelling screens (phone and TV), as [InstalledAppsProvider]
 * lists them; [settingsStore] is the container's settings store (b_2 kind 28) that holds the
 * excluded packages.
 */
class InstalledAppsRepository(
    @JvmField val settingsStore: b_2,
    @JvmField val installedAppsProvider: InstalledAppsProvider,
) {
    /** Launchable apps other than this one, sorted by name. */
    suspend fun getInstalledApps(): List<AppInfo> = installedAppsProvider.getInstalledApps()
}
