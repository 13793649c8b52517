/*
 * Enumerates three screen types as fixed constants with no data.
 */
package com.dordarix.vpn.ui.features.profile.subscriptions.model

enum class SubscriptionScreenType {
    SUBSCRIPTION_SUCCESS,
    SUBSCRIPTION_WEB_VIEW,
    GOOGLE_SUBSCRIPTIONS

}
