/*
 * Shows the split tunneling settings in Compose and holds a binding to VpnStateService, made once
 * the view exists and released when the fragment is destroyed. State, app list and loading flag
 * come from the view model, collected only while the lifecycle is active.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.map.BaseViewModel
import timber.log.Timber as Logger
import org.strongswan.android.logic.VpnStateService
import screens.SplitTunnelingScreen

class SplitTunnelingFragment : SplitTunnelingFragmentBase<SplitTunnelingViewModel>() {

    override val viewModel: SplitTunnelingViewModel by viewModels()
    /**
     * The same connection instance must reach both bindService and unbindService for the binding
     * to be released.
     */
    val serviceConnection = VpnServiceConnection(this)
    var vpnService: VpnStateService? = null

    override fun onDestroy() {
        super.onDestroy()
        try {
            requireActivity().unbindService(serviceConnection)
        } catch (e: Exception) {
            val log = Logger.Forest
            // A Timber tag applies only to the next log call.
            log.tag(SplitTunnelingFragment::class.simpleName ?: "")
            log.e(e.message ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = Intent(requireContext(), VpnStateService::class.java)
        requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    @Composable
    override fun Content() {
        SplitTunnelingScreen(
            state = viewModel.splitTunneling.collectAsStateWithLifecycle().value,
            apps = viewModel.apps.collectAsStateWithLifecycle().value,
            isLoading = viewModel.isLoading.collectAsStateWithLifecycle().value,
            actionCallback = remember(this) { SplitTunnelingEventHandler(0, this) },
            null
        )
    }
}
