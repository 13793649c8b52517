/*
 * Shows VPN session statistics in a Compose panel, fed by a bound strongSwan VpnStateService and a
 * "VPN_TIMER_UPDATE" broadcast. Content binds the service, and StatisticsServiceConnection stores
 * the service reference once the binder arrives. onStart and onStop flip isStarted, register the
 * receiver and attach or detach the fragment as the service's state listener. Service state
 * callbacks, timer broadcasts, a fresh connection and onStart all funnel into updateFromService,
 * which copies elapsed time and connection details into the view model. Every path into
 * updateFromService first makes sure vpnService has been assigned.
 */
package com.dordarix.vpn.ui.features.statistics

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.vpn.R
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.resolveCityLabel
import app.ui.compose3.ComposeSupport
import kotlinx.coroutines.flow.update
import timber.log.Timber as Logger
import org.strongswan.android.logic.VpnStateService

internal class StatisticsFragment : StatisticsFragmentBase<StatisticsViewModel>(), VpnStateService.VpnStateListener {

    /**
     * Assigned only in onServiceConnected, so callers check isInitialized before touching it.
     */
    internal lateinit var vpnService: VpnStateService
    /**
     * True between onStart and onStop. The binder can arrive before or after onStart, so listener
     * registration and broadcast handling check this flag.
     */
    internal var isStarted = false

    // View model shared across the statistics navigation graph
    override val viewModel: StatisticsViewModel by navGraphViewModels(R.id.statistics_graph) { HiltViewModelFactory(requireContext(), findNavController().getBackStackEntry(R.id.statistics_graph)) }

    private val connection = StatisticsServiceConnection(this)

    @Composable
    override fun Content() {
        requireActivity().bindService(
            Intent(requireContext(), VpnStateService::class.java),
            connection,
            Context.BIND_AUTO_CREATE
        )

        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val agentCode by viewModel.registeredFlow.collectAsStateWithLifecycle()
        // Null values from these flows reach the panel as empty strings.
        val connStatus by connectionStateManager.serverFlow.collectAsStateWithLifecycle()
        val vpnIpValue by connectionStateManager.cityFlow.collectAsStateWithLifecycle()
        val curServer by connectionStateManager.countryFlow.collectAsStateWithLifecycle()
        val vpnState by vpnUiStateHolder.state.collectAsStateWithLifecycle()
        val serverList by connectionStateManager.appListFlow.collectAsStateWithLifecycle()

        ComposeSupport.VpnStatusPanel(
            uiState,
            agentCode,
            connStatus ?: "",
            vpnIpValue ?: "",
            curServer ?: "",
            vpnState,
            serverList,
            viewModel::handleUserEvent,
            null,
            androidx.compose.runtime.currentComposer,
            0
        )
    }

    override fun isRetryEnabled(): Boolean {
        return true
    }

    /**
     * Both calls share one try, so an exception from either is logged rather than thrown out of
     * onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            requireActivity().unregisterReceiver(statisticsReceiver)
            requireActivity().unbindService(connection)
        } catch (e: Exception) {
            Logger.tag(StatisticsFragment::class.simpleName ?: "")
            Logger.e(e.message ?: "")
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        // This action string must match the one checked in statisticsReceiver.
        val filter = IntentFilter("VPN_TIMER_UPDATE")
        ContextCompat.registerReceiver(
            requireActivity(),
            statisticsReceiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )
        // If the service connected while the fragment was stopped, the listener is attached here
        // and the current state is pulled at once.
        if (this::vpnService.isInitialized) {
            vpnService.registerListener(this)
            updateFromService()
        }
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        if (this::vpnService.isInitialized) {
            vpnService.unregisterListener(this)
        }
    }

    private class StatisticsServiceConnection(private val fragment: StatisticsFragment) : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // Assumes the binder is VpnStateService.LocalBinder; any other binder type throws
            // ClassCastException.
            fragment.vpnService = (iBinder as VpnStateService.LocalBinder).service
            // While stopped, registration waits until the next onStart.
            if (fragment.isStarted) {
                fragment.vpnService.registerListener(fragment)
                fragment.updateFromService()
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }

    override fun stateChanged() {
        updateFromService()
    }

    internal fun updateFromService() {
        // Despite its name, profile holds the state enum, while vpnProfile below holds the profile
        // object.
        val profile = vpnService.state
        // "00:00:-1" is the service's placeholder for an unset timer
        if (vpnService.elapsedTime != "00:00:-1") {
            val elapsedTime = vpnService.elapsedTime
            viewModel.elapsedTime = elapsedTime
            viewModel.statisticsState.update {
                it.copy(statisticsInfo = it.statisticsInfo?.copy(currentSessionConnectionTime = elapsedTime))
            }
        }
        var vpnProfile = vpnService.profile
        if (vpnProfile != null) {
            // The label is derived from the profile, the current state and the view model's last
            // server city.
            val dropInfo = resolveCityLabel(vpnProfile, profile, viewModel.lastServerCity)
            when (profile) {
                // When disabled, the gateway is shown as "-", while city and country are still
                // passed.
                VpnStateService.State.DISABLED -> viewModel.updateConnection(
                    ConnectionState.DISCONNECTED,
                    "-",
                    dropInfo,
                    vpnProfile.country
                )

                VpnStateService.State.CONNECTING -> viewModel.updateConnection(
                    ConnectionState.CONNECTING,
                    vpnProfile.gateway ?: "",
                    dropInfo,
                    vpnProfile.country
                )

                VpnStateService.State.CONNECTED -> {
                    // Only a non-empty label is saved as the last connected city, so an empty
                    // result never overwrites the saved one.
                    if (dropInfo.isNotEmpty()) viewModel.apply { preferences.setLastConnectedServerCity(dropInfo) }
                    viewModel.updateConnection(
                        ConnectionState.CONNECTED,
                        vpnProfile.gateway ?: "",
                        dropInfo,
                        vpnProfile.country
                    )
                }

                else -> {}
            }
        }
    }

    private val statisticsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            when (intent.action) {
                "VPN_TIMER_UPDATE" -> {
                    // Ticks are ignored while stopped, before the service is bound, or while the
                    // VPN is disabled.
                    if (isStarted && this@StatisticsFragment::vpnService.isInitialized &&
                        vpnService.state != VpnStateService.State.DISABLED
                    ) {
                        updateFromService()
                    }
                }
            }
        }
    }
}
