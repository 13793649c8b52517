/*
 * Update event that carries only the path of an APK file.
 */
package app.update

data class ShowInstallReady(val apkPath: String) : UpdateEvent()
