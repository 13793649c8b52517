/*
 * Shows the alerts and history screen for one email: a scaffold whose body pages through the
 * EmailDetailsTab entries, plus an optional remove-email confirmation dialog. State comes in as
 * AlertsAndHistoryState, and every user action leaves through onEvent as an
 * AlertsAndHistoryInjector value. Tab selection is synced both ways: a change to selectedTab
 * scrolls the pager, and a pager that has settled reports OnTabSelected back, so the state holder
 * is expected to update selectedTab in response.
 */
@file:JvmName("AlertsAndHistoryScreenKt")

package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.ui.component.custom.LoadingIndicator
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryViewModel.EmailDetailsTab
import profile.model.LeakItem

@Composable
fun AlertsAndHistoryScreen(
    state: AlertsAndHistoryState,
    showDialog: Boolean,
    isLoading: Boolean = false,
    onEvent: (AlertsAndHistoryInjector) -> Unit,
    modifier: Modifier = Modifier
) {
    val entries = EmailDetailsTab.entries
    val selectedTab = state.selectedTab
    // selectedTab is itself an enum entry, so indexOf always finds it and the pager starts on that
    // page; for example, the second entry gives page 1.
    val index = entries.indexOf(selectedTab)
    @Suppress("UNCHECKED_CAST")
    val pagerState = rememberPagerState(initialPage = index, pageCount = AlertsSupplier(0, entries) as () -> Int)
    // Moves the pager to the tab selected in the state
    androidx.compose.runtime.LaunchedEffect(selectedTab) {
        // scrollToPage jumps without animation, and it re-reads state.selectedTab when the effect
        // runs.
        pagerState.scrollToPage(entries.indexOf(state.selectedTab))
    }
    // Reports the page the pager settled on as the selected tab
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Events fire only once scrolling has stopped, so pages passed during a swipe are never
        // reported. A settle after the programmatic scroll above sends the same tab back.
        if (!pagerState.isScrollInProgress) {
            onEvent(OnTabSelected(entries[pagerState.currentPage]))
        }
    }
    // The indicator is composed in addition to the scaffold, not in place of it.
    if (isLoading) {
        LoadingIndicator()
    }
    Scaffold(
        topBar = rememberComposableLambda(849586175, true, AlertsHistoryPanels(onEvent, 1)) as @Composable () -> Unit,
        content = { padding -> AlertsScaffoldContent(pagerState, entries, state, onEvent).Content(padding) }
    )
    // Dismissing sends DismissDeleteDialog. The remember keyed on onEvent keeps one dismiss lambda
    // across recompositions.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = remember(onEvent) { { onEvent(DismissDeleteDialog) } },
            confirmButton = rememberComposableLambda(59924165, true, AlertsHistoryPanels(onEvent, 2)) as @Composable () -> Unit,
            dismissButton = rememberComposableLambda(1146883715, true, AlertsHistoryPanels(onEvent, 3)) as @Composable () -> Unit,
            title = AlertsAndHistoryComposableSingletons.removeEmailTitleLambda as @Composable () -> Unit,
            text = AlertsAndHistoryComposableSingletons.confirmRemoveMessageLambda as @Composable () -> Unit
        )
    }
}

/**
 * Wraps one leak's content in a full-width card padded 16 dp horizontally and 8 dp vertically; the
 * archive flag and both click handlers pass straight through to LeakCardContent.
 */
@Composable
fun AlertsActionBar(title: LeakItem, isArchived: Boolean, onArchive: () -> Unit, onBreach: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        content = { LeakCardContent(title, onBreach, isArchived, onArchive) }
    )
}

/**
 * Full-width card padded 16 dp on every side that draws the shared emailItemTitleLambda content.
 */
@Composable
fun AlertsSpacer(modifier: Modifier = Modifier) {
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp), content = { AlertsAndHistoryComposableSingletons.emailItemTitleLambda.invoke(this, currentComposer, 0) })
}
