/*
 * Refreshes update metadata and publishes it as an AvailableUpdate state. A fetch failure other
 * than coroutine cancellation is logged and resets state to Idle.
 */
package com.dordarix.externalupdate.ui.update

import app.update.AvailableUpdate
import app.update.Idle
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Re-fetches update metadata and updates state after install-permission grant.
 */
internal suspend fun ExternalUpdateManager.checkInstallPermissionRefresh() {
    runCatching {
        val updateInfo = getUpdateInfo()
        state.value = AvailableUpdate(
            remoteVersion = updateInfo.versionCode,
            versionName = updateInfo.versionName
        )
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // Cancellation was rethrown above, so only real fetch errors reach this logging and the
        // Idle reset.
        Timber.tag("ExternalUpdateManager")
        Timber.w(error, "Failed to fetch update after permission grant")
        state.value = Idle
    }
}
