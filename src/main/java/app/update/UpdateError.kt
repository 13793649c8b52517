/*
 * Update state holding an error message and a remote version that may be null.
 */
package app.update

data class UpdateError(val message: String, val remoteVersion: Int?) : UpdateState() {
    /**
     * Prints the short label Error rather than the class name UpdateError.
     */
    override fun toString(): String = "Error(message=$message, remoteVersion=$remoteVersion)"
}
