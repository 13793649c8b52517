/*
 * Immutable snapshot of the alerts screen: the address, its leak count, the open tab, and the
 * current and archived leak lists.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import profile.model.LeakItem

data class AlertsAndHistoryState(
    val email: String = "",
    val leaksCount: Int = 0,
    val selectedTab: AlertsAndHistoryViewModel.EmailDetailsTab = AlertsAndHistoryViewModel.EmailDetailsTab.LEAKS,
    val leaks: List<LeakItem> = emptyList(),
    val archivedLeaks: List<LeakItem> = emptyList(),
)
