/*
 * Settings action carrying the file path of an installable APK.
 */
package app.ui.state

data class InstallReady(val apkPath: String) : SettingsAction()
