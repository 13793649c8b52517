/*
 * Decides what the user sees for a newer remote version. If its APK is already downloaded, an
 * install prompt is shown; otherwise a one-time update-available event is emitted along with the
 * AvailableUpdate state.
 */
package com.dordarix.externalupdate.ui.update

import app.update.AvailableUpdate
import app.update.InstallReady
import app.update.ShowUpdateAvailable
import androidx.activity.ComponentActivity as k_2
import timber.log.Timber
import com.dordarix.R
import com.dordarix.externalupdate.domain.model.UpdateInfo

/**
 * Shows the install prompt for an already downloaded update, or announces an available one.
 */
internal fun ExternalUpdateManager.onAutoUpdateAvailable(activity: k_2, updateInfo: UpdateInfo) {
    val remote = updateInfo.versionCode
    if (prefs.isApkReadyFor(remote)) {
        Timber.tag("ExternalUpdateManager")
        Timber.d("Latest update already downloaded, showing install snackbar")
        // If no pending path is stored, nothing is emitted, but the function still returns.
        prefs.getPendingApkPath()?.let { path ->
            emitInstallReady(path)
            state.value = InstallReady(
                apkPath = path,
                remoteVersion = remote
            )
        }
        return
    }

    // Skips a repeat announcement when state already holds this version, for example when a second
    // check finds 120 while AvailableUpdate(120) is set.
    if (state.value is AvailableUpdate && (state.value as AvailableUpdate).remoteVersion == remote) {
        Timber.tag("ExternalUpdateManager")
        Timber.d("Update available snackbar already shown for version=%d", remote)
        return
    }

    events.tryEmit(ShowUpdateAvailable(activity.getString(R.string.app_update_available_title), remote))
    state.value = AvailableUpdate(remoteVersion = remote, versionName = updateInfo.versionName)
}
