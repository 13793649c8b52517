/*
 * Shows the security score screen, collecting the view model's UI state only while the lifecycle
 * is at least started and routing item clicks and back presses into view-model navigation.
 */
package com.dordarix.vpn.ui.features.profile.securityscore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ids.NavigationIds
import ui.SecurityScreen
import androidx.core.os.bundleOf

class SecurityScoreFragment : SecurityScoreFragmentBase<SecurityScoreViewModel>() {

    override val viewModel: SecurityScoreViewModel by viewModels()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

        SecurityScreen(
            uiState = uiState,
            onScoreItemClicked = {
                viewModel.navigate(
                    destinationId = NavigationIds.action_securityScoreFragment_to_securityFeatureDescriptionFragment,
                    args = bundleOf("SecurityScoreName" to it.name)
                )
            },
            onBackButtonClicked = {
                viewModel.navigateBack()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from the description screen fetches the score again
        // into uiStateFlow.
        viewModel.getSecurityScoreInfo()
    }

}
