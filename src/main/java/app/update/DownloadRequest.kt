package app.update

import action.UpdateAction

/**
 * Asks the manager to download the given remote version.
 */
data class DownloadRequest(val remoteVersion: Int) : UpdateAction
