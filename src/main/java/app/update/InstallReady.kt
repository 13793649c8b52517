/*
 * Update state pairing an APK file path with its remote version number.
 */
package app.update

data class InstallReady(val apkPath: String, val remoteVersion: Int) : UpdateState()
