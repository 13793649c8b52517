package com.dordarix.externalupdate.ui.update

import app.activity.k_2
import library.registry.d_2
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
        // Exceptions thrown by preCheck are caught as well, and they skip the fetch.
        preCheck?.invoke()
        val updateInfo = getUpdateInfo()
        // Version code of the installed build
        val currentVersionCode = 112
        // The check is strict: a remote version equal to the installed one counts as no update.
        if (updateInfo.versionCode > currentVersionCode) {
            onUpdate(currentActivity, updateInfo)
        } else {
            d_2.a.k("ExternalUpdateManager")
            d_2.a.a(
                "No newer website update found (%s): current=%d remote=%s",
                sourceTag,
                currentVersionCode,
                updateInfo.versionName
            )
            onNoUpdate?.invoke(currentActivity)
        }
    }.onFailure { error ->
        d_2.a.k("ExternalUpdateManager")
        // Errors are only logged, and neither callback is invoked.
        d_2.a.j(error, "ExternalUpdateManager.%s: failed to check update", sourceTag)
    }
}
