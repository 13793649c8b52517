/*
 * Shows the description screen for one security-score item and sends its "turn on" button to a
 * handler chosen by that item. When the view is created, the fragment binds to VpnStateService
 * through the activity, and it unbinds in onDestroy. Between onStart and onStop it registers as a
 * listener and passes each VPN state change to the view model as a ConnectionState. In
 * onViewCreated it also starts collectors for the view model's events3 and connectEvents, which
 * run while the view lifecycle is at least CREATED.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier
import com.dordarix.vpn.ui.util.launchAndCollect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import org.strongswan.android.logic.VpnStateService
import app.ui.compose3.ComposeSupport
import androidx.compose.runtime.currentComposer
import mvi.HelpUsImproveToggleEvent
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AutoConnectAction

class SecurityFeatureDescriptionFragment : FeatureDescriptionFragmentBase<SecurityFeatureDescriptionViewModel>(),
    VpnStateService.VpnStateListener {

    override val viewModel: SecurityFeatureDescriptionViewModel by viewModels()

    /**
     * Assigned outside these lines. Reading it earlier throws
     * UninitializedPropertyAccessException, so onStart and onStop check isInitialized first, while
     * updateConnectionState assumes it is already set.
     */
    internal lateinit var vpnService: VpnStateService
    /**
     * Read from the navigation arguments ("SecurityScoreName", matched ignoring case) on first use; no
     * arguments or an unknown name give CONNECT_TO_VPN.
     */
    private val securityScoreName: SecurityScoreName by lazy(AlertsSupplier(1, this) as () -> SecurityScoreName)

    @Composable
    override fun Content() {
        val uiState = viewModel.featureState.collectAsStateWithLifecycle().value
        val appContext = requireContext().applicationContext
        // remember(viewModel) keeps one lambda across recompositions and builds a new one only if
        // the view model instance changes. The score name is read when the event arrives, not when
        // the lambda is built.
        val onEvent: (Any?) -> Unit = remember(viewModel) {
            { event ->
                when (event) {
                    is TurnOnButtonClickedEvent -> {
                        // The handler depends only on the screen's score name, not on the event,
                        // except that auto-connect also passes the event's isAutoConnectEnabled.
                        when (securityScoreName) {
                            // Connect runs directly in viewModelScope, while the other branches go
                            // through launchTask.
                            SecurityScoreName.CONNECT_TO_VPN -> viewModel.viewModelScope.launch {
                                ConnectClickHandler(viewModel)()
                            }
                            SecurityScoreName.TURN_ON_AUTO_CONNECT -> viewModel.launchTask {
                                AutoConnectClickHandler(
                                    viewModel, event.isAutoConnectEnabled,
                                )()
                                // The monitoring service connects on the chosen networks (started once).
                                AutoConnectAction(event.isAutoConnectEnabled, appContext, {})()
                            }

                            SecurityScoreName.TURN_ON_DARK_WEB_MONITOR -> viewModel.launchTask {
                                DarkWebMonitorToggleHandler(viewModel)()
                            }

                            // Runs no coroutine and emits the current canPostNotifications result
                            // on eventFlow.
                            SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS ->
                                viewModel.eventFlow.tryEmit(viewModel.settingsRepository.canPostNotifications())

                            // The update item has no action here, so the click is ignored.
                            SecurityScoreName.UPDATE_THE_APP -> {}
                            SecurityScoreName.SECURE_MORE_DEVICES -> viewModel.launchTask {
                                SecureMoreDevicesToggleHandler(viewModel)()
                            }

                            SecurityScoreName.SET_UP_MULTI_FACTOR_AUTH -> viewModel.launchTask {
                                MfaToggleHandler(viewModel)()
                            }
                        }
                    }

                    is OnOptionSelected -> viewModel.launchTask {
                        NetworkTypeSelectionHandler(viewModel, event.networkType)()
                    }

                    is HelpUsImproveToggleEvent -> {
                        // The help-us-improve toggle only triggers a refresh of the feature state.
                        viewModel.updateFeatureState()
                    }
                }
            }
        }
        ComposeSupport.ProtectionStatusSection(
            uiState,
            onEvent,
            securityScoreName,
            null, currentComposer, 0,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unbindService throws IllegalArgumentException for a connection that is not bound.
            // Such failures are logged under the class's simple name rather than crashing, with
            // empty strings used when a name or message is null.
            requireActivity().unbindService(serviceConnection)
        } catch (e: Exception) {
            val logger = Logger.Forest
            logger.tag(SecurityFeatureDescriptionFragment::class.simpleName ?: "")
            logger.e(e.message ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so that a notification permission granted or revoked while
        // paused shows up in featureEnabled.
        if (securityScoreName == SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS) {
            viewModel.uiStateFlow.update {
                it.copy(featureEnabled = viewModel.settingsRepository.canPostNotifications())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        onStartCalled = true
        // Registering and then reading the state at once picks up any change made while the
        // fragment was stopped, when no callbacks arrive.
        if (this::vpnService.isInitialized) {
            vpnService.registerListener(this)
            updateConnectionState()
        }
    }

    override fun onStop() {
        super.onStop()
        onStartCalled = false
        if (this::vpnService.isInitialized) {
            vpnService.unregisterListener(this)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bind to VPNService
        requireActivity().bindService(
            Intent(requireContext(), VpnStateService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE,
        )
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // With CREATED as the bound, collection keeps going while the view is in the
            // background and stops only when the view is destroyed.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launchAndCollect(viewModel.events3, FeatureActionCollector(this@SecurityFeatureDescriptionFragment, 1))
            }
        }
        val connectLifecycleOwner = viewLifecycleOwner
        connectLifecycleOwner.lifecycleScope.launch {
            connectLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launchAndCollect(viewModel.connectEvents, FeatureActionCollector(this@SecurityFeatureDescriptionFragment, 0))
            }
        }
    }

    /**
     * Built once per fragment instance, so bind and unbind get the same object.
     */
    private val serviceConnection: ServiceConnection = VpnServiceConnection(this)

    /**
     * Called by VpnStateService only while this fragment is registered, that is between onStart
     * and onStop.
     */
    override fun stateChanged() {
        updateConnectionState()
    }
    internal var onStartCalled = false
    /**
     * DISCONNECTING and TIMER_REACHED leave the view model's state unchanged. For example, a
     * disconnect shows as CONNECTED until DISABLED arrives.
     */
    internal fun updateConnectionState() {
        when (vpnService.state) {
            VpnStateService.State.CONNECTED -> viewModel.onConnectionStateChanged(ConnectionState.CONNECTED)
            VpnStateService.State.CONNECTING -> viewModel.onConnectionStateChanged(ConnectionState.CONNECTING)
            VpnStateService.State.DISCONNECTING -> {}
            VpnStateService.State.DISABLED -> viewModel.onConnectionStateChanged(ConnectionState.DISCONNECTED)
            VpnStateService.State.TIMER_REACHED -> {}
        }
    }
}
