/*
 * Hilt fragment for a custom tab screen. It collects the view model's URL and loading flows as
 * lifecycle-aware state, so the screen recomposes on each emission while started, and it wires the
 * sign-in, close and ready actions.
 */
package com.dordarix.vpn.ui.features.customtab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseCustomTabFragment : HiltCustomTabFragment<BaseCustomTabViewModel>() {
    override val viewModel: BaseCustomTabViewModel by viewModels()

    @Composable
    override fun Content() {
        val url by viewModel.urlFlow.collectAsStateWithLifecycle()
        val isLoading by viewModel.loadingFlow.collectAsStateWithLifecycle()

        BaseCustomTabScreen(
            url = url,
            isLoading = isLoading,
            onSignInAction = viewModel::handleOnSignInClicked,
            closeAction = CustomTabActionFunction(this, 0),
            onReady = CustomTabActionFunction(this, 1),
        )
    }
}
