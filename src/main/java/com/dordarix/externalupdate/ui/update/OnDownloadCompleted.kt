/*
 * Reacts to a download-complete broadcast by showing install-ready for the pending APK when its
 * file exists. Otherwise it clears the pending record and emits a download failure for the latest
 * remote version.
 */
package com.dordarix.externalupdate.ui.update

import timber.log.Timber
import java.io.File

/**
 * Handles download completion and emits install-ready UI.
 */
internal fun ExternalUpdateManager.onDownloadCompleted() {
    Timber.tag("ExternalUpdateManager")
    Timber.d("onDownloadCompleted() - broadcast received")
    val pendingPath = prefs.getPendingApkPath()
    // Requires both a stored path and the actual file on disk.
    if (pendingPath != null && File(pendingPath).exists()) {
        Timber.tag("ExternalUpdateManager")
        Timber.d("onDownloadCompleted() - file exists, calling emitInstallReady()")
        showInstallReady(prefs.getPendingRemoteVersion(), pendingPath)
    } else {
        Timber.tag("ExternalUpdateManager")
        Timber.d("onDownloadCompleted() - pending apk missing or file doesn't exist")
        prefs.clearPending()
        emitDownloadFailed(true, latestRemoteVersion, true)
    }
}
