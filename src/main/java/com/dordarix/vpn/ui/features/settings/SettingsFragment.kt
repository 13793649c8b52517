/*
 * Hosts the settings Compose screen and wires it to a SettingsViewModel shared across the settings
 * navigation graph. Content collects the view state and the update display state, unpacks the view
 * state into arguments for SettingsScreen, and hands over two remembered callbacks. One callback
 * forwards screen events to the view model. The other reads the current update state and triggers
 * one update-flow step. onResume asks the view model to reload user state each time the fragment
 * returns to the foreground.
 */
package com.dordarix.vpn.ui.features.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.vpn.R
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier
import settingsui.SettingsScreen
import app.update.AvailableUpdate
import app.update.DownloadRequest
import app.update.InstallApk
import app.update.InstallReady
import app.update.NoUpdate as UpToDate
import app.update.CancelDownload as UpdateDismissed
import app.update.UpdateError
import app.update.DownloadProgress as UpdateInProgress

class SettingsFragment : BaseHiltSettingsFragment<SettingsViewModel>() {

    /**
     * The view model is scoped to the settings_graph back stack entry, so every destination in
     * that graph gets the same instance while the graph stays on the back stack. getBackStackEntry
     * throws if the graph is not on the back stack when this is first read.
     */
    override val viewModel: SettingsViewModel by navGraphViewModels(R.id.settings_graph) { HiltViewModelFactory(requireActivity(), findNavController().getBackStackEntry(R.id.settings_graph)) }

    override fun isRetryEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first creation, so returning to this screen
        // reloads the user state.
        viewModel.refreshUserState()
    }

    @Composable
    override fun Content() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so no
        // updates are read while the fragment is in the background.
        val settingsState = viewModel.viewState.collectAsStateWithLifecycle()
        val iResViewState = viewModel.updateActionState.collectAsStateWithLifecycle()
        val settings = settingsState.value.settings
        val isSubscriptionStateLoaded = settingsState.value.isSubscriptionStateLoaded
        val isSubscriptionRecurring = settingsState.value.isSubscriptionRecurring
        val subscriptionExpiration = settingsState.value.subscriptionExpiration
        val skippedSubscriptionExpirationValue =
            settingsState.value.skippedSubscriptionExpirationValue
        val purchaseChannel = settingsState.value.purchaseChannel
        val referralLink = settingsState.value.referralLink

        // remember(viewModel) keeps one lambda instance across recompositions, so SettingsScreen
        // is not handed a new callback on every state change. The lambda is rebuilt only if the
        // view model instance changes.
        val onEvent: (SettingsEvent) -> Unit = remember(viewModel) {
            { event: SettingsEvent ->
                // The expiry banner's renew opens the subscription screen with web payments.
                if (event is SettingsItemClicked) AlertsSupplier(5, this@SettingsFragment).invoke()
                viewModel.setUserEvent(event)
            }
        }

        // This value is used only to render the update row. The click handler below reads the view
        // model's raw update state instead.
        val updateActionState = iResViewState.value
        val onUpdateClicked: () -> Unit = remember(viewModel) {
            {
                // The lambda is remembered, so it reads updateState.value at click time. Any
                // captured state value would be stale after later emissions.
                val currentState = viewModel.updateState.value
                // Each click moves the update one step: available starts a download, ready
                // installs, in progress cancels the download, and up-to-date or error sets the badge count.
                // Any other state starts a fresh check.
                when (currentState) {
                    is AvailableUpdate -> viewModel.updateFlow.handleAction(
                        DownloadRequest(currentState.remoteVersion)
                    )

                    is InstallReady -> viewModel.updateFlow.handleAction(
                        InstallApk(currentState.apkPath)
                    )

                    is UpdateInProgress -> viewModel.updateFlow.handleAction(
                        UpdateDismissed
                    )

                    is UpToDate -> viewModel.setUpdateBadgeCount(currentState.remoteVersion)
                    is UpdateError -> viewModel.setUpdateBadgeCount(currentState.remoteVersion)
                    else -> {
                        viewModel.updateFlow.checkForUpdateFromSettings()
                    }
                }
            }
        }

        // Arguments up to onEvent are positional, so their order must match SettingsScreen's
        // parameter list. The update state and click handler are passed by name.
        SettingsScreen(
            settings,
            isSubscriptionStateLoaded,
            isSubscriptionRecurring,
            subscriptionExpiration,
            skippedSubscriptionExpirationValue,
            purchaseChannel,
            referralLink,
            onEvent,
            null,
            updateState = updateActionState,
            onUpdateClicked = onUpdateClicked,
        )
    }
}
