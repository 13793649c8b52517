package com.dordarix.vpn.ui.features.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun ProfileViewModel.setupUserInfo() {
    viewModelScope.launch {
        interactor()
            .catch {
                // Any failure from the interactor is treated as not registered.
                _state.update { state ->
                    state.copy(isNotRegistered = true)
                }
            }
            .collect { newState ->
                if (newState.isEmpty && prefsHolder.checkAuthenticationAvailability() == false) {
                    // This applies only when the new state is empty and the availability check
                    // returns exactly false.
                    _state.update { state ->
                        state.copy(isNotRegistered = true)
                    }
                } else {
                    // An empty state still lands here if the check is not false.
                    _state.update { state ->
                        state.copy(
                            subscriptionInfo = newState.subscriptionInfo,
                            yearlyFee = newState.yearlyFee,
                            isNotRegistered = false,
                        )
                    }
                }
            }
    }
}
