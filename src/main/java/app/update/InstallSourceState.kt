package app.update

/**
 * The update waits for the user to allow installs from this app.
 */
data class InstallSourceState(val remoteVersion: Int?) : UpdateState()
