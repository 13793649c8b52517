package com.dordarix.vpn.ui.features.statistics

import expiration.Expired
import expiration.NotExpiring
import kotlinx.coroutines.flow.update
import vpnsettings.LogoutEvent
import vpnsettings.ServerEvent

/**
 * Events of the statistics screen (ComposeSupport.VpnStatusPanel's userEvent). Its renew button
 * sends ServerEvent (AlertsHistoryEventDispatcher kind 18) and opens the subscription screen like
 * StatisticsNavigationAction; its skip button sends LogoutEvent (kind 19) and records the dismissed
 * expiry reminder, as the profile screen's DialogDismissed does. Other events are ignored.
 */
internal fun StatisticsViewModel.handleUserEvent(event: Any?) {
    when (event) {
        is ServerEvent -> StatisticsNavigationAction(this, 2).invoke()
        is LogoutEvent -> {
            val subscriptionExpiration = statisticsState.value.subscriptionExpirationDate
            // Only a reminder that is showing (expiring, not yet expired) can be skipped.
            if (subscriptionExpiration !is NotExpiring && subscriptionExpiration !is Expired) {
                val value = subscriptionExpiration.toValue()
                vpnTimeTracker.updateSkippedValue(value)
                statisticsState.update { it.copy(skippedSubscriptionExpirationValue = value) }
            }
        }
    }
}
