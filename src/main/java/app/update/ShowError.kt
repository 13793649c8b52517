/*
 * Update event with a message and an optional remote version, null by default.
 */
package app.update

data class ShowError(
    val message: String,
    val remoteVersion: Int? = null,
) : UpdateEvent()
