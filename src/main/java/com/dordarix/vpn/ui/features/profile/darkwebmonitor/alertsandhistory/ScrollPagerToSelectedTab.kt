package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the pager to the page corresponding to the selected tab.
 *
 * This function retrieves the index of the selected tab from the [state] and scrolls the [pagerState] to the
 * corresponding page index.
 * If the current page is already the selected tab, no scrolling occurs.
 *
 * @param tabItems A list of email details tabs.
 * @param state The current UI state of the alerts and history screen.
 * @param pagerState The state of the pager used for horizontal scrolling between tabs.
 */
public suspend fun scrollPagerToSelectedTab(
    tabItems: List<AlertsAndHistoryViewModel.EmailDetailsTab>,
    state: AlertsAndHistoryState,
    pagerState: PagerState,
) {
    // The page index is the tab's position in tabItems, so that list must be in the same order as
    // the pager pages.
    val selectedTabIndex = tabItems.indexOf(state.selectedTab)
    // Skipping when already on the page avoids restarting an animation for a tab the pager already
    // shows.
    if (pagerState.currentPage != selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
    }
}
