/*
 * Update state holding a remote version number and its version name.
 */
package app.update

data class AvailableUpdate(val remoteVersion: Int, val versionName: String) : UpdateState() {
    /**
     * Prints the short label Available rather than the class name AvailableUpdate.
     */
    override fun toString(): String = "Available(remoteVersion=$remoteVersion, versionName=$versionName)"
}
