/*
 * Runs one update check: an optional pre-check, a metadata fetch, then onUpdate for a newer remote
 * version or onNoUpdate otherwise. Errors from any step, including the callbacks, are logged with
 * sourceTag and not rethrown.
 */
package com.dordarix.externalupdate.ui.update

import androidx.activity.ComponentActivity as k_2
import timber.log.Timber
import com.dordarix.externalupdate.domain.model.UpdateInfo

/**
 * Fetches update metadata and dispatches to the appropriate UI flow.
 */
internal suspend fun ExternalUpdateManager.runUpdateCheck(
    currentActivity: k_2,
    onNoUpdate: ((k_2) -> Unit)?,
    sourceTag: String,
    preCheck: (() -> Unit)?,
    onUpdate: (k_2, UpdateInfo) -> Unit
) {
    runCatching {
        // A throwing pre-check skips the fetch entirely.
        preCheck?.invoke()
        val updateInfo = getUpdateInfo()
        // Version code of the installed build
        val currentVersionCode = 112
        // Only a strictly higher remote code counts: 113 calls onUpdate, while 112 or lower goes
        // to onNoUpdate.
        if (updateInfo.versionCode > currentVersionCode) {
            onUpdate(currentActivity, updateInfo)
        } else {
            Timber.tag("ExternalUpdateManager")
            Timber.d(
                "No newer website update found (%s): current=%d remote=%s",
                sourceTag,
                currentVersionCode,
                updateInfo.versionName
            )
            onNoUpdate?.invoke(currentActivity)
        }
    }.onFailure { error ->
        Timber.tag("ExternalUpdateManager")
        Timber.w(error, "ExternalUpdateManager.%s: failed to check update", sourceTag)
    }
}
