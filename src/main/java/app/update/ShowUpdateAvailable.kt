/*
 * Update event pairing a message with a required remote version number.
 */
package app.update

data class ShowUpdateAvailable(
    val message: String,
    val remoteVersion: Int,
) : UpdateEvent()
