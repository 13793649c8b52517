package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

/**
 * Data event representing the selection of a new tab in the UI.
 * When a user selects a tab, this event is emitted to signal a change in selected tab.
 *
 * @param tab The new selected tab.
 */
public data class OnTabSelected(val tab: AlertsAndHistoryViewModel.EmailDetailsTab) :
    AlertsAndHistoryInjector
