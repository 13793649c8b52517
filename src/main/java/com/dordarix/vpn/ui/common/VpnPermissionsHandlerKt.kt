/*
 * Asks the system for VPN consent from Compose and reports the result through two callbacks.
 * VpnService.prepare returns an intent only while consent is still missing. That intent runs
 * through an activity-result launcher, and either an OK result or a null intent sets a remembered
 * flag. A second effect keyed on the flag and enabled calls onPermissionsGranted once both are
 * true.
 */
package com.dordarix.vpn.ui.common

import android.app.Activity
import android.content.Context
import android.net.VpnService
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.dordarix.vpn.ui.main.MainViewModel

var mainViewModel: MainViewModel? = null

@Composable
fun VpnPermissionsHandler(
    context: Context,
    enabled: Boolean,
    onPermissionsGranted: () -> Unit,
    onPermissionsNotGranted: () -> Unit
) {
    var permissionGranted by remember { mutableStateOf(false) }

    val activityResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            permissionGranted = true
        } else {
            // A denied or cancelled dialog reports at once and leaves the flag false.
            onPermissionsNotGranted()
        }
    }

    // Ask for the system VPN permission once the handler gets enabled
    LaunchedEffect(enabled) {
        if (enabled) {
            val intent = VpnService.prepare(context)
            if (intent != null) {
                activityResultLauncher.launch(intent)
            } else {
                permissionGranted = true
            }
        }
    }

    LaunchedEffect(permissionGranted, enabled) {
        if (permissionGranted && enabled) {
            onPermissionsGranted()
        }
    }
}
