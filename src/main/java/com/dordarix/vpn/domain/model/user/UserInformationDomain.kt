/*
 * Immutable value that groups a user's account, subscription and shortcut details in one object.
 */
package com.dordarix.vpn.domain.model.user

/**
 * Only referralLink has a default, so callers can leave it out.
 */
data class UserInformationDomain(
    val email: String,
    val shortcuts: List<ShortcutDomain>,
    val isDarkWebMonitorEnabled: Boolean,
    val protectionScore: Int,
    val isUserSubscribed: Boolean,
    val isRegistered: Boolean,
    val endSubscriptionDate: String,
    val referralLink: String = "",
    val weeklyTimeConnected: String
)
