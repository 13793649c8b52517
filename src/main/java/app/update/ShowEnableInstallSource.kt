/*
 * Update event that carries a single message string and nothing else.
 */
package app.update

data class ShowEnableInstallSource(val message: String) : UpdateEvent()
