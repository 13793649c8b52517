package com.dordarix.vpn.ui.features.settings.splittunneling

/**
 * Stores the split tunneling switch and mirrors it in the state, without reloading the app list.
 */
internal class SplitTunnelingEnabledAction(private val viewModel: SplitTunnelingViewModel, private val isEnabled: Boolean) {
    internal suspend operator fun invoke() {
        androidx.compose.ui.autofill.n_2.u(viewModel.savedApps.preferencesManager.preferences, "IsSplitTunnelingEnabled", isEnabled)
        viewModel.splitTunnelingState.value = viewModel.splitTunnelingState.value.copy(isSplitTunnelingEnabled = isEnabled)
    }
}
