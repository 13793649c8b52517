/*
 * Logs the split-tunneling error message at debug level, tagged with the view model's class name,
 * and replaces uiState with BaseUiStateLoaded.
 */
package pridanix.tv.ui.screens.settings

import kotlinx.coroutines.flow.update
import timber.log.Timber
import app.ui.map.BaseUiStateLoaded

internal fun SettingsTvViewModel.onSplitTunnelingInfoError(e: Throwable) {
    Timber.tag(SettingsTvViewModel::class.simpleName ?: "")
    Timber.d(e.message ?: "")
    uiState.update { BaseUiStateLoaded }
}
