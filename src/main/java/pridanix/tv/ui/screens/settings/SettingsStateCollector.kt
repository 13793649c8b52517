/*
 * Turns values from three flows into updates of the settings view model's UI state, with branch
 * choosing how each value is read: 0 takes a registration flag, 1 takes a split tunneling state,
 * and any other branch takes a set of excluded apps.
 */
package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.ui.state.SplitTunnelingState

class SettingsStateCollector(
    val viewModel: SettingsTvViewModel,
    val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val isRegistered = value as Boolean
                // A registered user also starts an email read in its own coroutine; the state
                // update below does not wait for that read.
                if (isRegistered) {
                    viewModel.getUserEmail()
                }
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        isUserRegistered = isRegistered,
                        settingCategories = if (isRegistered) {
                            SettingCategory.entries
                        } else {
                            // Unregistered users get every category except AUTO_CONNECT, still in
                            // entries order.
                            SettingCategory.entries - SettingCategory.AUTO_CONNECT
                        }
                    )
                }
            }
            1 -> {
                val splitState = value as SplitTunnelingState
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        isSplitTunnelingEnabled = splitState.isEnabled,
                        excludedAppsCount = splitState.excludedAppsSize
                    )
                }
            }
            else -> {
                // Branch 1 also writes excludedAppsCount, so whichever source emits last decides
                // the count. For example, a set of 3 packages gives 3.
                val excludedApps = value as Set<*>
                viewModel.mutableUiState.update { it.copy(excludedAppsCount = excludedApps.size) }
            }
        }
    }
}
