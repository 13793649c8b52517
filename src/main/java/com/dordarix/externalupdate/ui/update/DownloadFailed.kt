package com.dordarix.externalupdate.ui.update

import library.registry.d_2

/**
 * Handles download failure updates.
 */
fun ExternalUpdateManager.onDownloadFailed(reason: String, manager: Int?) {
    d_2.a.k("ExternalUpdateManager")
    d_2.a.i("onDownloadFailed() reason=$reason remote=$manager")
    // The pending record is cleared first. The failure is reported with installPermissionGranted
    // set to false.
    prefs.clearPending()
    reportDownloadFailure(installPermissionGranted = false, manager = manager, clearPending = true)
}
