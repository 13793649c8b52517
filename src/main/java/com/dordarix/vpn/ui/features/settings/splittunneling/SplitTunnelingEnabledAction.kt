/*
 * Persists the split tunneling on/off flag and copies it into the shared state. Unlike the other
 * switches, it does not reload the app list.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling

internal class SplitTunnelingEnabledAction(private val viewModel: SplitTunnelingViewModel, private val isEnabled: Boolean) {
    internal suspend operator fun invoke() {
        viewModel.savedApps.preferencesManager.preferences.edit().putBoolean("IsSplitTunnelingEnabled", isEnabled).apply()
        viewModel.splitTunnelingState.value = viewModel.splitTunnelingState.value.copy(isEnabled = isEnabled)
    }
}
