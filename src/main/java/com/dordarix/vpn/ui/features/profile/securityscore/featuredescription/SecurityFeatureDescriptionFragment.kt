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
import com.dordarix.vpn.ui.util.launchAndCollect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import org.strongswan.android.logic.VpnStateService
import screens.ProtectionStatusSection

/**
 * Describes one security score feature and listens to VpnStateService so the connection state
 * shown stays current.
 */
class SecurityFeatureDescriptionFragment : FeatureDescriptionFragmentBase<SecurityFeatureDescriptionViewModel>(),
    VpnStateService.VpnStateListener {

    override val viewModel: SecurityFeatureDescriptionViewModel by viewModels()

    private lateinit var vpnService: VpnStateService
    /**
     * Read from the navigation arguments on first use; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val securityScoreName: SecurityScoreName by lazy {
        SecurityFeatureDescriptionFragmentArgs.fromBundle(
            requireArguments(),
        ).securityScoreName
    }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        // remember keeps one handler across recompositions and builds a new one only if the view
        // model instance changes.
        val onEvent: (SecurityFeatureDescriptionViewModel.UserEvent) -> Unit = remember(viewModel) {
            { event ->
                when (event) {
                    is TurnOnButtonClickedEvent -> {
                        when (viewModel.securityScoreName) {
                            SecurityScoreName.CONNECT_TO_VPN -> viewModel.viewModelScope.launch {
                                viewModel.handleOnConnectClicked()
                            }
                            SecurityScoreName.TURN_ON_AUTO_CONNECT -> viewModel.launchTask {
                                handleOnAutoConnectClicked(
                                    event.isAutoConnectEnabled,
                                )
                            }

                            SecurityScoreName.TURN_ON_DARK_WEB_MONITOR -> viewModel.launchTask {
                                handleOnDarkWebMonitorClicked()
                            }

                            SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS ->
                                viewModel.connectEventFlow.tryEmit(viewModel.settingsRepository.areNotificationsEnabled())

                            // Updating the app has no action on this screen.
                            SecurityScoreName.UPDATE_THE_APP -> {}
                            SecurityScoreName.SECURE_MORE_DEVICES -> viewModel.launchTask {
                                handleOnSecureMoreDevicesClicked()
                            }

                            SecurityScoreName.SET_UP_MULTI_FACTOR_AUTH -> viewModel.launchTask {
                                handleOnMultiFactorAuthClicked()
                            }
                        }
                    }

                    is AutoConnectNetworkSelected -> viewModel.launchTask {
                        handleOnNetworkTypeClicked(event.networkType)
                    }

                    is HelpUsImproveToggleEvent -> {
                        viewModel.onHelpUsImproveToggled()
                    }
                }
            }
        }
        ProtectionStatusSection(
            state = uiState,
            onEvent = onEvent,
            securityScoreName = securityScoreName,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbindService throws IllegalArgumentException if the connection is not bound, so the
        // failure is logged instead of crashing teardown.
        try {
            requireActivity().unbindService(serviceConnection)
        } catch (e: Exception) {
            val logger = Logger.instance
            logger.tag(SecurityFeatureDescriptionFragment::class.simpleName ?: "")
            logger.error(e.message ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Notification permission can change in system settings while this screen is in the
        // background, so it is re-read on every resume.
        if (securityScoreName == SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS) {
            viewModel.mutableUiState.update {
                it.copy(isAutoConnectEnabled = viewModel.settingsRepository.areNotificationsEnabled())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding finishes asynchronously, so the service may not be available yet; the listener
        // is registered here only if it already is.
        onStartCalled = true
        if (this::vpnService.isInitialized) {
            vpnService.registerListener(this)
            // The listener reports only later changes, so the current state is pulled once to
            // cover anything that happened while stopped.
            updateConnectionState()
        }
    }

    override fun onStop() {
        super.onStop()
        onStartCalled = false
        if (this::vpnService.isInitialized) {
            // Unregistering stops state callbacks from reaching the fragment while it is not
            // visible.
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
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launchAndCollect(viewModel.events3) { handleEvent(it) }
            }
        }
        val connectLifecycleOwner = viewLifecycleOwner
        connectLifecycleOwner.lifecycleScope.launch {
            connectLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launchAndCollect(viewModel.connectEvents) { handleEvent(it) }
            }
        }
    }

    private val serviceConnection: ServiceConnection = VpnServiceConnection(this)

    override fun stateChanged() {
        updateConnectionState()
    }
    private var onStartCalled = false
    /**
     * Call only after vpnService is set. DISCONNECTING and TIMER_REACHED leave the last reported
     * state unchanged.
     */
    private fun updateConnectionState() {
        when (vpnService.state) {
            VpnStateService.State.CONNECTED -> viewModel.onConnectionStateChanged(ConnectionState.CONNECTED)
            VpnStateService.State.CONNECTING -> viewModel.onConnectionStateChanged(ConnectionState.CONNECTING)
            VpnStateService.State.DISCONNECTING -> {}
            VpnStateService.State.DISABLED -> viewModel.onConnectionStateChanged(ConnectionState.DISCONNECTED)
            VpnStateService.State.TIMER_REACHED -> {}
        }
    }
}
