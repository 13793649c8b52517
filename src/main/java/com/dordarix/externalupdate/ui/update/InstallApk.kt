/*
 * Checks a downloaded APK against the expected update metadata, hands it to the installation
 * handler and maps the outcome to events and state. The expected metadata comes from the stored
 * pending-download preferences when all required fields are there, and otherwise from a fresh
 * fetch. With neither, installation is refused with an error event. Launching the installer
 * changes nothing here.
 */
package com.dordarix.externalupdate.ui.update

import app.update.NoUpdate
import app.update.ShowError
import app.update.UpdateError
import androidx.activity.ComponentActivity as k_2
import timber.log.Timber
import com.dordarix.R
import com.dordarix.externalupdate.data.update.CorruptedResult
import com.dordarix.externalupdate.data.update.FailureResult
import com.dordarix.externalupdate.data.update.InstallLaunched
import com.dordarix.externalupdate.data.update.InstallPermissionRequired
import com.dordarix.externalupdate.domain.model.UpdateInfo
import java.io.File

/**
 * Verifies and installs the APK.
 */
internal suspend fun ExternalUpdateManager.installApk(activity: k_2, file: File) {
    // Prefer the metadata stored for the pending download; every field must be present and valid.
    val expected = run {
        val pendingPrefs = getUpdateInfo.repository.prefs
        val checksum = pendingPrefs.sharedPreferences.getString("pending_apk_checksum_sha256", null)
            ?: return@run null
        // A version code of zero or less counts as absent, so the stored metadata is discarded and
        // a fetch is used instead.
        val versionCode = pendingPrefs.getPendingRemoteVersion().takeIf { it > 0 } ?: return@run null
        val size = pendingPrefs.sharedPreferences.getInt("pending_apk_size", 0).takeIf { it > 0 } ?: return@run null
        // Unlike the other fields, a missing version name does not discard the stored metadata.
        val versionName = pendingPrefs.sharedPreferences.getString("pending_version_name", null) ?: ""
        UpdateInfo(versionCode, size.toLong(), versionName, checksum)
    }
        ?: runCatching {
            getUpdateInfo()
        }.onFailure { error ->
            Timber.tag("ExternalUpdateManager")
            Timber.w(error, "Failed to fetch update metadata for install")
        }.getOrNull()

    if (expected == null) {
        Timber.tag("ExternalUpdateManager")
        Timber.w("Expected update metadata missing; refusing to install")
        events.tryEmit(ShowError(activity.getString(R.string.app_update_install_failed)))
        return
    }

    when (val result = installationHandler.verifyAndInstallApk(activity, file, expected)) {
        is InstallLaunched -> {}
        is InstallPermissionRequired -> {
            // No state changes here; the user is only told to allow installs and try again.
            emitMessage(activity.getString(R.string.allow_installs_from_this_app_then_install))
        }
        is CorruptedResult -> {
            // The corrupted APK is gone, so the state offers a fresh download of that version. Any
            // other failure resets state to NoUpdate.
            events.emit(ShowError(activity.getString(result.messageRes), null))
            state.value = UpdateError(activity.getString(result.messageRes), expected.versionCode)
        }
        is FailureResult -> {
            events.emit(ShowError(activity.getString(result.messageRes), null))
            state.value = NoUpdate(expected.versionCode)
        }
    }
}
