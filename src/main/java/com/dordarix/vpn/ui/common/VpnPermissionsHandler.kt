/*
 * Requests Android VPN consent and records in a Compose state whether the VPN service is ready.
 * prepareVpnService launches the system consent intent through the given launcher when one is
 * needed, otherwise sets the flag; notifyIfPrepared runs the grant callback once that flag is
 * true.
 */
package com.dordarix.vpn.ui.common

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import timber.log.Timber

private fun prepareVpnService(
    isEnabled: Boolean, launcher: ActivityResultLauncher<Intent>,
    context: Context, isVpnServicePrepared: MutableState<Boolean>
) {
    // Returns before touching VpnService when isEnabled is false, so the flag keeps its previous
    // value.
    if (!isEnabled) return

    val preparation = runCatching { VpnService.prepare(context) }
    preparation.exceptionOrNull()?.let {
        Timber.tag("VpnPermissionsHandler").d(it, "Failed to prepare VPN service")
    }

    // A null intent means the VPN service is already prepared
    preparation.getOrNull()?.let { launcher.launch(it) } ?: run {
        isVpnServicePrepared.value = true
    }
}

private fun notifyIfPrepared(
    isVpnServicePrepared: MutableState<Boolean>,
    onPermissionsGranted: () -> Unit
) {
    if (isVpnServicePrepared.value) onPermissionsGranted()
}
