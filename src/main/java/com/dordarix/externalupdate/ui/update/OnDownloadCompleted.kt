package com.dordarix.externalupdate.ui.update

import library.registry.d_2
import java.io.File

/**
 * Handles download completion and emits install-ready UI.
 */
internal fun ExternalUpdateManager.onDownloadCompleted() {
    d_2.a.k("ExternalUpdateManager")
    d_2.a.a("onDownloadCompleted() - broadcast received")
    val pendingPath = prefs.pendingPath()
    // A recorded path whose file is gone is handled like having no path at all.
    if (pendingPath != null && File(pendingPath).exists()) {
        d_2.a.k("ExternalUpdateManager")
        d_2.a.a("onDownloadCompleted() - file exists, calling emitInstallReady()")
        setInstallReady(prefs.pendingVersion(), pendingPath)
    } else {
        d_2.a.k("ExternalUpdateManager")
        d_2.a.a("onDownloadCompleted() - pending apk missing or file doesn't exist")
        // The pending record is cleared before the failure is reported for the current remote
        // version.
        prefs.clearPending()
        reportDownloadFailure(installPermissionGranted = true, manager = remoteVersion, clearPending = true)
    }
}
