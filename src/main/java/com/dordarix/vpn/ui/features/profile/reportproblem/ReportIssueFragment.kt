/*
 * Shows the report-issue screen in a fragment, passing it the view model's shortcut list as
 * lifecycle-aware state and turning clicks into navigation requests on that same view model.
 */
package com.dordarix.vpn.ui.features.profile.reportproblem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ids.NavigationIds
import androidx.core.os.bundleOf

class ReportIssueFragment : HiltReportProblemFragment<ReportProblemViewModel>() {
    override val viewModel: ReportProblemViewModel by viewModels()

    @Composable
    override fun Content() {
        val shortcutItems by viewModel.shortcutItems.collectAsStateWithLifecycle()

        ReportIssueScreen(
            onShortcutItemClicked = {
                viewModel.navigate(
                    destinationId = NavigationIds.action_reportIssueFragment_to_sendIssueFragment,
                    args = bundleOf("ShortcutIssueName" to it.name)
                )
            },
            onBackButtonClicked = { viewModel.navigateBack() },
            shortcutItems = shortcutItems as List<*>
        )
    }

}
