/*
 * Maps each split-tunneling emission to SplitTunnelingState, then copies its enabled flag and
 * excluded app count into the UI state.
 */
package pridanix.tv.ui.screens.settings

import app.ui.state.SplitTunnelingState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.collectSplitTunnelingInfo() {
    appUseCase.getSplitTunnelingInfo()
        .map { splitTunnelingMapper.map(it) as SplitTunnelingState }
        .catch { e -> onSplitTunnelingInfoError(e) }
        .collect { splitTunnelingInfo ->
            mutableUiState.update { it.copy(isSplitTunnelingEnabled = splitTunnelingInfo.isEnabled, excludedAppsCount = splitTunnelingInfo.excludedAppsSize) }
        }
}
