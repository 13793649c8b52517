package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.support.callComposable

/**
 * The alerts top bar's dropdown (AlertsTopBarLambda variant 0): one item, "Remove this email",
 * which closes the menu and opens the removal dialog (ShowDeleteDialog).
 */
class AlertsMenuContent(
    private val onEvent: (AlertsAndHistoryInjector) -> Unit,
    private val expanded: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerObj: Any?, changed: Any?): Any? {
        scope as ColumnScope
        val composer = composerObj as Composer
        if (((changed as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = AlertsAndHistoryComposableSingletons.removeThisEmailLabelLambda
            callComposable(composer) {
                DropdownMenuItem(
                    text = { label.invoke(currentComposer, 0) },
                    onClick = {
                        expanded.value = false
                        onEvent(ShowDeleteDialog)
                    },
                )
            }
        }
        return Unit
    }
}
