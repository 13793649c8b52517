package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.pager.PagerState

/**
 * Notifies the UI of a tab selection change.
 *
 * This function checks if the pager is currently in a scroll state.
 * If not, it invokes [onEvent] with an [OnTabSelected] event, providing the newly selected
 * tab from the [tabItems] list based on the current page of the [pagerState].
 *
 * @param tabItems A list of email details tabs.
 * @param pagerState The state of the pager used for horizontal scrolling between tabs.
 * @param onEvent Callback function to handle UI events.
 */
public fun notifyTabSelected(
    pagerState: PagerState,
    tabItems: List<AlertsAndHistoryViewModel.EmailDetailsTab>,
    onEvent: (AlertsAndHistoryInjector) -> Unit,
) {
    // Events are sent only once the pager has settled, so pages passed mid-swipe are not reported.
    // currentPage must be a valid index into tabItems.
    if (!pagerState.isScrollInProgress) {
        onEvent(OnTabSelected(tabItems[pagerState.currentPage]))
    }
}
