/*
 * Shows both logs in tabs, collecting the view model's two log flows only while the lifecycle is
 * at least started, so each new value recomposes the tabs.
 */
package com.dordarix.vpn.ui.features.settings.logs

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogsFragment: HiltLogsFragment<LogsViewModel>() {
    override val viewModel:LogsViewModel by viewModels()
    @Composable
    override fun Content() {
       LogTabs(viewModel.vpnLogFlow.collectAsStateWithLifecycle().value,viewModel.appLogFlow.collectAsStateWithLifecycle().value)
    }
}
