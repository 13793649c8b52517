/*
 * Starts two independent collections, of the skipped-expiration value and of the expiration info,
 * each feeding this view model through a differently numbered collector.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import kotlinx.coroutines.launch

fun ProfileViewModel.observeSubscriptionExpiration() {
    viewModelScope.launch {
        (timeTracker.preferences as UserPreferencesManager).observeSkippedSubscriptionExpirationValue()
            .collect(ProfileStateCollector(this@observeSubscriptionExpiration, 3))
    }
    // A second launch is needed because the first collect suspends until its flow ends.
    viewModelScope.launch {
        userPreferencesManager
            .observeSubscriptionExpirationInfo()
            .collect(ProfileStateCollector(this@observeSubscriptionExpiration, 4))
    }
}
