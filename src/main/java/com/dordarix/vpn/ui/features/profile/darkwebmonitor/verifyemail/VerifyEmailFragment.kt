package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import composables.VerifyEmail
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyEmailFragment :
    HiltVerifyEmailFragment<VerifyEmailViewModel>() {

    override val viewModel: VerifyEmailViewModel by viewModels()

    @Composable
    override fun Content() {
        // Collection pauses while the fragment is below STARTED, so no state reaches a hidden
        // screen.
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Every user action goes back to the view model through one handler.
        VerifyEmail(uiState, viewModel::handleUserEvent, null)
    }
}
