/*
 * Starts four independent jobs: statistics and user state run in viewModelScope, and the two
 * expiration observers go through launchTask.
 */
package com.dordarix.vpn.ui.features.statistics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun StatisticsViewModel.runStartupActions() {
    viewModelScope.launch { getStatistics() }
    viewModelScope.launch { refreshUserState() }
    launchTask { observeSkippedSubscriptionExpiration() }
    launchTask { observeSubscriptionExpirationInfo() }
}
