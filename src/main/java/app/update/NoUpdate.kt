package app.update

/**
 * Installation failed; remoteVersion is the version that can be downloaded again.
 */
data class NoUpdate(val remoteVersion: Int) : UpdateState()
