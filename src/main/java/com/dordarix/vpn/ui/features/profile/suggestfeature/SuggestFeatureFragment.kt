/*
 * Hosts the feature-suggestion Compose screen in a fragment. It feeds the screen from the view
 * model's submitted flag and UI state, and routes submit and back actions back to that view model.
 */
package com.dordarix.vpn.ui.features.profile.suggestfeature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.map.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuggestFeatureFragment : BaseHiltSuggestFeatureFragment<SuggestFeatureViewModel>() {

    override val viewModel: SuggestFeatureViewModel by viewModels()

    @Composable
    override fun Content() {
        // Both flows are collected only while the lifecycle is at least STARTED, and each new
        // value recomposes the screen.
        val isSubmitted by viewModel.submitted.collectAsStateWithLifecycle()
        val state by viewModel.state.collectAsStateWithLifecycle()

        SuggestFeatureScreen(
            isSubmitted = isSubmitted,
            state = state,
            onClickSubmit = viewModel::handleOnSubmitClicked,
            onClickAction = viewModel::handleOnBackButtonClicked,
            null
        )
    }

}
