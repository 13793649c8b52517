/*
 * Starts installing the APK at the given path on the current activity's lifecycle scope, or shows
 * an install-failed message if the file is gone.
 */
package com.dordarix.externalupdate.ui.update

import androidx.lifecycle.lifecycleScope
import timber.log.Timber
import com.dordarix.R
import kotlinx.coroutines.launch
import java.io.File

/**
 * Starts install flow from a notification-triggered intent.
 */
fun ExternalUpdateManager.onInstallRequested(path: String) {
    Timber.tag("ExternalUpdateManager")
    Timber.d("Install requested from notification")
    // Without an attached activity, nothing happens.
    val activity = activity ?: return
    val file = File(path)
    if (file.exists()) {
        activity.lifecycleScope.launch {
            installApk(activity, file)
        }
    } else {
        emitMessage(activity.getString(R.string.app_update_install_failed))
    }
}
