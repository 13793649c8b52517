/*
 * Update event with a message and a remote version that must be given.
 */
package app.update

data class ShowInstallEnabled(
    val message: String,
    val remoteVersion: Int,
) : UpdateEvent()
