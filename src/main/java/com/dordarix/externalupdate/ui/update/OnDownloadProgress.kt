package com.dordarix.externalupdate.ui.update

import app.update.DownloadProgress

/**
 * Updates download progress state for UI.
 */
fun ExternalUpdateManager.onDownloadProgress(progressPercent: Int?) {
    // A null percent is stored as is. No range check is applied.
    state.value = DownloadProgress(progressPercent)
}
