package pridanix.tv.ui.screens.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

internal fun SettingsTvViewModel.applySplitTunnelingEnabled(isEnabled: Boolean) {
    snapBehavior.preferences.preferences.putBoolean("IsSplitTunnelingEnabled", isEnabled)
    // Launched, not awaited, so the toggle updates state before the info arrives.
    viewModelScope.launch { collectSplitTunnelingInfo() }
    uiState3.update { it.copy(isSplitTunnelingEnabled = isEnabled) }
}
