package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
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
    // The item rows send their clicks (OnArchiveClicked, OnBreachDescriptionClicked) through this.
    private val actionCallback = object : functions.ActionCallback {
        override fun invoke(p1: Any?): Any? = onEvent(p1 as AlertsAndHistoryInjector)
    }

    override fun invoke(scope: LazyListScope) {
        when (type) {
            0 -> {
                // The header item appears only above a non-empty active list.
                if (state.leaks.isNotEmpty()) {
                    scope.item { AlertsAndHistoryComposableSingletons.emailItemLambda.invoke(this, currentComposer, 0) }
                    val leaks = state.leaks
                    // The item count comes from the same list that the key, content-type and item
                    // lambdas capture, so every index they receive falls within it.
                    val itemLambda = composableLambdaInstance(802480018, true, ListItemContent(leaks, actionCallback, 2))
                    scope.items(leaks.size, key = { index -> leaks[index].id }, contentType = { index -> ListItemIndexInvoker(leaks, 1).invoke(index) }, itemContent = { index -> itemLambda.invoke(this, index, currentComposer, 0) })
                }
            }
            else -> {
                // Archived leaks get no header and no empty check, so an empty list adds zero
                // items.
                val leaks = state.archivedLeaks
                val itemLambda = composableLambdaInstance(802480018, true, ListItemContent(leaks, actionCallback, 1))
                scope.items(leaks.size, key = { index -> leaks[index].id }, contentType = { index -> ListItemIndexInvoker(leaks, 0).invoke(index) }, itemContent = { index -> itemLambda.invoke(this, index, currentComposer, 0) })
            }
        }
    }
}
