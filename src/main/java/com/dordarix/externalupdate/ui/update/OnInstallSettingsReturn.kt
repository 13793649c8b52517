package com.dordarix.externalupdate.ui.update

import androidx.activity.ComponentActivity as k_2

/**
 * Re-checks install permission after the settings screen.
 */
fun ExternalUpdateManager.onInstallSettingsReturn(activity: k_2) {
    // Shares its recheck with onResumeInstallCheck, so both paths behave the same.
    checkInstallPermissionOnReturn(activity)
}
