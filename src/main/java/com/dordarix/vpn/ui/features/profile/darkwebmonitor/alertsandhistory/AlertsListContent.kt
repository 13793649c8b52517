package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.P_2
import androidx.compose.runtime.internal.composableLambdaInstance
import pridanix.tv.ui.screens.home.HomeTvScreenSwitchFunction
import com.dordarix.vpn.ui.features.map.component.ListItemContent

// Fills a LazyColumn with the active leaks (type 0) or the archived leaks (any other type)
class AlertsListContent(
    private val state: AlertsAndHistoryState,
    private val onEvent: (AlertsAndHistoryInjector) -> Unit,
    private val type: Int
) : (LazyListScope) -> Unit {

    /**
     * Type 0 lists the active leaks and every other value lists the archived ones, so only 0 and 1
     * are meaningful to callers.
     */
    override fun invoke(scope: LazyListScope) {
        when (type) {
            0 -> {
                // The header item appears only above a non-empty active list.
                if (state.leaks.isNotEmpty()) {
                    scope.item(content = AlertsAndHistoryLambdas.emailItemLambda)
                    val leaks = state.leaks
                    // The item count comes from the same list that the key, content-type and item
                    // lambdas capture, so every index they receive falls within it.
                    scope.items(leaks.size, key = P_2(HomeTvScreenSwitchFunction(13), 18, leaks), contentType = ListItemIndexInvoker(leaks, 1), itemContent = composableLambdaInstance(802480018, true, ListItemContent(leaks, onEvent, 2)))
                }
            }
            else -> {
                // Archived leaks get no header and no empty check, so an empty list adds zero
                // items.
                val leaks = state.archivedLeaks
                scope.items(leaks.size, key = P_2(HomeTvScreenSwitchFunction(14), 17, leaks), contentType = ListItemIndexInvoker(leaks, 0), itemContent = composableLambdaInstance(802480018, true, ListItemContent(leaks, onEvent, 1)))
            }
        }
    }
}
