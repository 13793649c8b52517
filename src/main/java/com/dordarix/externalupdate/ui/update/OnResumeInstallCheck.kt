package com.dordarix.externalupdate.ui.update

import androidx.activity.ComponentActivity as k_2

/**
 * Re-checks install permission when the activity resumes.
 */
fun ExternalUpdateManager.onResumeInstallCheck(activity: k_2) {
    // Runs on every resume, using the same recheck as returning from settings.
    checkInstallPermissionOnReturn(activity)
}
