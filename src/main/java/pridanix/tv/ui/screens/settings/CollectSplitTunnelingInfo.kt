package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal suspend fun SettingsTvViewModel.collectSplitTunnelingInfo() {
    // catch sits after map, so mapping failures are handled too; the flow then completes.
    appUseCase.observe()
        .map { splitTunnelingMapper.map(it) }
        .catch { e -> onSplitTunnelingInfoError(e) }
        .collect { splitTunnelingInfo ->
            uiState3.update { it.copy(splitTunnelingInfo = splitTunnelingInfo) }
        }
}
