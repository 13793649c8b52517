/*
 * Binds the statistics fragment to the VPN state service. On connect it stores the service on the
 * fragment, and only when the fragment is started it registers the fragment as a listener and
 * pulls the current state.
 */
package com.dordarix.vpn.ui.features.statistics

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import org.strongswan.android.logic.VpnStateService

internal class StatisticsServiceConnection(
    private val statisticsFragment: StatisticsFragment
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val binder = service as VpnStateService.LocalBinder
        statisticsFragment.vpnService = binder.service

        // If the fragment is not started, the service is still stored but no listener is
        // registered here.
        if (statisticsFragment.isStarted) {
            statisticsFragment.vpnService
                .registerListener(statisticsFragment)

            statisticsFragment.updateFromService()

            statisticsFragment.vpnService.updateElapsedSeconds()
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // isStarted is kept, so a later connection registers the listener again and replaces
        // vpnService.
    }
}
