/*
 * Event carrying one APK file path, built on BaseEvent with argument 0.
 */
package app.update

import common.BaseEvent

data class InstallApk(val apkPath: String) : BaseEvent(0)
