/*
 * Acts as the catch handler for the user-state refresh flow. It logs the failure and resets the
 * skipped subscription expiration value in the view state to zero.
 */
package com.dordarix.vpn.ui.features.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber
import com.dordarix.vpn.domain.model.user.MyStateDomain as UserState

class RefreshUserStateErrorHandler(
    private val viewModel: SettingsViewModel
) : suspend (FlowCollector<UserState>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<UserState>, exception: Throwable) {
        Timber.tag("SettingsViewModel").e("refreshUserState: ${exception.message}")

        // copy keeps every other field of the current view state unchanged.
        viewModel.mutableViewState.update { currentUiState ->
            currentUiState.copy(skippedSubscriptionExpirationValue = 0)
        }
    }
}
