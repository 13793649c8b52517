/*
 * Shows the kill-switch screen in a Hilt fragment, whose view model handles dismissal by
 * navigating back.
 */
package com.dordarix.vpn.ui.features.settings.killswitch

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsSupplier
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KillSwitchFragment : HiltKillSwitchFragment<KillSwitchViewModel>() {
    override val viewModel: KillSwitchViewModel by viewModels()

    @Composable
    override fun Content() {
        KillSwitchScreen(
            onDismiss = viewModel::navigateBack,
            onOpenSettings = AlertsSupplier(6, this) as () -> Unit
        )
    }
}
