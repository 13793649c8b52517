/*
 * Settings action carrying a remote version number and its name.
 */
package app.ui.state

data class Available(
    val remoteVersion: Int,
    val versionName: String
) : SettingsAction()
