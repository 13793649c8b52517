/*
 * Lays out the scaffold body: the state's email as a title, then a TabRow and a HorizontalPager
 * that share the PagerState created by AlertsAndHistoryScreen. Each pager page is delegated to a
 * fresh AlertsPagerContent.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryViewModel.EmailDetailsTab
import kotlin.enums.EnumEntries

// Scaffold body: title, tab row and the pager with one page per tab
class AlertsScaffoldContent(
    private val pagerState: PagerState,
    private val tabs: EnumEntries<EmailDetailsTab>,
    private val state: AlertsAndHistoryState,
    private val onEvent: (AlertsAndHistoryInjector) -> Unit
) {

    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The scaffold padding is applied before fillMaxSize so the column stays clear of the top
        // bar.
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            Text(text = state.email, modifier = Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleMedium)
            // The highlight follows pagerState.currentPage rather than state.selectedTab, so it
            // moves with the pager before the OnTabSelected round-trip finishes.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                tabs = rememberComposableLambda(395417084, true, EmailDetailsTabRowContent(pagerState, tabs, state, onEvent)) as @Composable () -> Unit
            )
            // weight(1f) gives the pager all the height left below the title and the tab row.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                AlertsPagerContent(tabs, state, onEvent).Content(page)
            }
        }
    }
}
