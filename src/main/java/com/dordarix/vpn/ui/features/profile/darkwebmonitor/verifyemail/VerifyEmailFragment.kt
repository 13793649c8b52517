/*
 * Hosts the email verification Compose screen. It collects the view model's state flow in a
 * lifecycle-aware way and hands each user event back to the view model.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import androidx.compose.runtime.currentComposer
import app.util4.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyEmailFragment :
    HiltVerifyEmailFragment<VerifyEmailViewModel>() {

    override val viewModel: VerifyEmailViewModel by viewModels()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Each recomposition gets the latest state, and events flow back through handleUserEvent.
        AppUtils.VerifyEmailScreen(uiState, viewModel::handleUserEvent, null, currentComposer, 0)
    }
}
