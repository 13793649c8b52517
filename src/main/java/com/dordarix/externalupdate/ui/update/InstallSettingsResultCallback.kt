/*
 * Handles the return from the install-source settings screen started through
 * ExternalUpdateManager's launcher. It ignores the result code and rechecks permission on the
 * activity's lifecycleScope via checkInstallPermissionOnReturn.
 */
package com.dordarix.externalupdate.ui.update

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.activity.ComponentActivity
import kotlinx.coroutines.launch

class InstallSettingsResultCallback(
    private val manager: ExternalUpdateManager,
    private val activity: ComponentActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.lifecycleScope.launch {
            manager.checkInstallPermissionOnReturn(activity)
        }
    }
}
