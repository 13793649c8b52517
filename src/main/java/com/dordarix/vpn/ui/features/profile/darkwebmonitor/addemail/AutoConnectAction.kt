/*
 * Starts or stops the auto-connect monitoring foreground service when invoked, depending on
 * enabled. Enabling starts it only if isRunning reports false. Disabling first reports a false
 * toggle event through callback, then stops the service.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

import android.content.Context
import android.content.Intent
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectToggleEvent
import com.dordarix.vpn.ui.service.VpnAutoConnectMonitoringService

class AutoConnectAction(val enabled:Boolean,val context:Context,val callback:(AutoConnectToggleEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            if (!VpnAutoConnectMonitoringService.isRunning) {
                val serviceIntent = Intent(context, VpnAutoConnectMonitoringService::class.java)
                // Android requires a service started this way to call startForeground soon after
                // starting.
                context.startForegroundService(serviceIntent)
            }
        } else {
            callback(AutoConnectToggleEvent(false))
            val serviceIntent = Intent(context, VpnAutoConnectMonitoringService ::class.java)
            val wasRunning = VpnAutoConnectMonitoringService.isRunning
            context.stopService(serviceIntent)
        }
    }
}
