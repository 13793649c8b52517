/*
 * Renders one pager page for the tab at a given index, where tab ordinal 0 means active leaks and
 * ordinal 1 means archived leaks. Each page shows either an empty-state message or a LazyColumn
 * filled by AlertsListContent, with list type 0 or 1 matching the tab. The class only holds the
 * tabs, state and event callback handed in by AlertsScaffoldContent, and a new instance is built
 * for each page the pager composes.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.R
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryViewModel.EmailDetailsTab
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import kotlin.enums.EnumEntries

// Content of one pager page: the active leaks or the archived leaks
class AlertsPagerContent(
    private val tabs: EnumEntries<EmailDetailsTab>,
    private val state: AlertsAndHistoryState,
    private val onEvent: (AlertsAndHistoryInjector) -> Unit
) {

    @Composable
    fun Content(page: Int) {
        // tabs[page] throws for an index outside the enum entries.
        val tab = tabs[page]
        // The branch follows the entry's ordinal, so a third EmailDetailsTab entry would reach the
        // else branch and throw NoWhenBranchMatchedException.
        when (tab.ordinal) {
            0 -> {
                // No active leaks: a 48 dp check icon in the primary color and a headline message,
                // centred in the whole page.
                if (state.leaks.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(text = stringResource(R.string.yay_no_leaks_here), style = MaterialTheme.typography.headlineSmall)
                        }
                    }
                } else {
                    // The AlertsListContent builder is remembered against state and onEvent, so a
                    // new state object yields a new builder. Items get 16 dp horizontal and 8 dp
                    // vertical outer padding and 8 dp between them.
                    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = remember(state, onEvent) { AlertsListContent(state, onEvent, 0) })
                }
            }
            1 -> {
                // No archived leaks: unlike the active tab, the hint sits at the top of the page
                // in the onSurfaceVariant color rather than centred.
                if (state.archivedLeaks.isEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = stringResource(R.string.once_you_archive_a_leak_it_will_appear_here), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    }
                } else {
                    // Type 1 makes AlertsListContent list state.archivedLeaks.
                    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = remember(state, onEvent) { AlertsListContent(state, onEvent, 1) })
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
