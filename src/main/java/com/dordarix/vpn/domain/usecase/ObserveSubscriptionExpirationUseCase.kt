package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.data.preferences.UserPreferencesManager

/**
 * Gives the map screen the stored subscription expiry state; callers observe it through
 * [UserPreferencesManager.observeSubscriptionExpirationInfo].
 */
class ObserveSubscriptionExpirationUseCase(
    val userPreferencesManager: UserPreferencesManager
)
