package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update
import logging.Logger
import app.ui.map.BaseUiStateLoaded

internal fun SettingsTvViewModel.onSplitTunnelingInfoError(e: Throwable) {
    Logger.setTag(SettingsTvViewModel::class.simpleName ?: "")
    Logger.log(e.message ?: "")
    // Replaces the whole screen state with the loaded marker, even after failure.
    uiState.update { BaseUiStateLoaded }
}
