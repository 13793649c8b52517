/*
 * Update event that carries a single plain message string and nothing else.
 */
package app.update

data class ShowMessage(val message: String) : UpdateEvent()
