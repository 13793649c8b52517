/*
 * Logs a failed download, clears the stored pending download, then emits the download-failed event
 * for the given remote version.
 */
package com.dordarix.externalupdate.ui.update

import timber.log.Timber

/**
 * Handles download failure updates.
 */
fun ExternalUpdateManager.onDownloadFailed(reason: String?, manager: Int?) {
    Timber.tag("ExternalUpdateManager")
    Timber.w("onDownloadFailed() reason=$reason remote=$manager")
    prefs.clearPending()
    emitDownloadFailed(false, manager, true)
}
