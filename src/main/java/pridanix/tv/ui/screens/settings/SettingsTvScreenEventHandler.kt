package pridanix.tv.ui.screens.settings

import androidx.lifecycle.viewModelScope
import app.ui.viewmodel.launchTask
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements the function type, so the handler can be passed wherever a (SettingsEvent) -> Unit
 * callback is expected.
 */
internal class SettingsTvScreenEventHandler(
    private val viewModel: SettingsTvViewModel
) : (SettingsEvent) -> Unit {

    fun onEvent(event: SettingsEvent) {
        val currentState = viewModel.uiState

        when (event) {
            is OnAppExcludedCLicked -> {
                // The selection flips in state at once, before any coroutine starts, so the list
                // reflects the click immediately.
                currentState.update { state ->
                    val updatedApps = state.installedApps.map { app ->
                        if (app.packageName == event.app.packageName) {
                            app.copy(isSelected = !app.isSelected)
                        } else {
                            app
                        }
                    }
                    state.copy(installedApps = updatedApps)
                }
                // Launched after the synchronous update above, so the toggled list is already in
                // state when it runs.
                viewModel.viewModelScope.launch { handleAppExcluded(viewModel) }
            }

            is OnAutoConnectClicked -> {
                viewModel.launchTask { handleAutoConnectToggle(viewModel, event.enabled) }
            }

            is OnAutoConnectOptionSelected -> {
                viewModel.launchTask { handleAutoConnectNetworkTypeChange(viewModel, event.networkType) }
            }

            is OnHelpUsImproveClicked -> {
                viewModel.launchTask { handleHelpUsImproveToggle(viewModel, event.enabled) }
            }

            is OnLogOutClicked -> {
                viewModel.launchTask { handleLogOut(viewModel) }
            }

            is ResetUiStateEvent -> {
                // Clears the flag that requestDetailedFocusOnLogout acts on, so focus moves only
                // once per logout.
                currentState.update { it.copy(isLoggedOut = false) }
            }

            is OnSplitTunnelingClicked -> {
                viewModel.launchTask { handleOnSplitTunnelingEnabledClicked(viewModel, event.enabled) }
            }
        }
    }

    override fun invoke(p1: SettingsEvent) = onEvent(p1)
}
