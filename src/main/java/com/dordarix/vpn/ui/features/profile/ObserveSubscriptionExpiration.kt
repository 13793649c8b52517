package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import kotlinx.coroutines.launch

fun ProfileViewModel.observeSubscriptionExpiration() {
    viewModelScope.launch {
        (prefsHolder.preferences as UserPreferencesManager).observeSkippedSubscriptionExpirationValue()
            .collect { isSkipped: Boolean ->
                _isSkippedSubscriptionExpiration.value = isSkipped
            }
    }
    // This needs its own coroutine because the collect above suspends while that flow is active.
    // Each new details value replaces subscriptionCases as a whole.
    viewModelScope.launch {
        userPreferences
            .observeSubscriptionExpirationInfo()
            .collect { details ->
                _state.value = _state.value.copy(
                    subscriptionCases = SubscriptionExpiredState(
                        expirationDetails = details
                    )
                )
            }
    }
}
