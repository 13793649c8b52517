/*
 * Routes each settings event to the view model: the exclusion click and the reset edit the shared
 * mutableUiState directly, while the toggles, network choice and logout run through launchTask.
 * The exclusion click also starts handleAppExcluded in viewModelScope after its state edit.
 * Calling the handler as a function forwards to onEvent.
 */
package pridanix.tv.ui.screens.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SettingsTvScreenEventHandler(
    private val viewModel: SettingsTvViewModel
) : (SettingsEvent) -> Unit {

    fun onEvent(event: SettingsEvent) {
        val currentState = viewModel.mutableUiState

        when (event) {
            is OnAppExcludedCLicked -> {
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
                // update has already returned, so this coroutine starts after the toggled list is
                // in state.
                viewModel.viewModelScope.launch { viewModel.handleAppExcluded() }
            }

            is OnAutoConnectClicked -> {
                viewModel.launchTask { viewModel.applyAutoConnectToggle(event.enabled) }
            }

            is OnAutoConnectOptionSelected -> {
                viewModel.launchTask { viewModel.applyAutoConnectNetworkType(event.networkType) }
            }

            is OnHelpUsImproveClicked -> {
                viewModel.launchTask { viewModel.applyHelpUsImproveToggle(event.enabled) }
            }

            is OnLogOutClicked -> {
                viewModel.launchTask { viewModel.handleLogOut() }
            }

            is ResetUiStateEvent -> {
                // Clears isLoggedOut so requestDetailedFocusOnLogout stops acting on it.
                currentState.update { it.copy(isLoggedOut = false) }
            }

            is OnSplitTunnelingClicked -> {
                viewModel.launchTask { viewModel.applySplitTunnelingEnabled(event.enabled) }
            }
        }
    }

    override fun invoke(p1: SettingsEvent) = onEvent(p1)
}
