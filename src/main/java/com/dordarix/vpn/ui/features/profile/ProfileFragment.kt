/*
 * Hosts the profile screen: it draws ProfileContent from the view model's state and sends user
 * actions back to that view model's handleUserEvent.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ids.NavigationIds

class ProfileFragment : BaseProfileFragment<ProfileViewModel>() {

    /**
     * Scoped to profile_graph, so every destination in that graph shares this instance while the
     * graph is on the back stack.
     */
    private val profileViewModel: ProfileViewModel by navGraphViewModels(NavigationIds.profile_graph) { defaultViewModelProviderFactory }

    override val viewModel: ProfileViewModel
        get() = profileViewModel

    override fun isRetryEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Unregistered users skip the refresh each time the screen resumes.
        if (!profileViewModel.userPreferencesManager.isRegistered()) return

        profileViewModel.refreshUserState()
    }

    @Composable
    override fun Content() {
        val uiState by profileViewModel.profileState.collectAsStateWithLifecycle()

        ProfileContent(
            uiState,
            profileViewModel::handleUserEvent,
            null
        )
    }
}
