/*
 * Supplies three composable lambda bodies, each called with a column scope, a composer and changed
 * flags, that fill a bottom sheet or dropdown menu with items. Each body skips when the flags and
 * composer allow. Otherwise it builds click callbacks from the shared onEvent handler and the
 * isVisible state, and keeps them in the composer's slot table so they are rebuilt only when their
 * inputs change. MapMenuContent feeds MapMenu.MenuContent, DropdownMenuContent emits one
 * DropdownMenuItem, and NetworkTypeMenuContent emits one item per AutoConnectNetworkType entry.
 */
package com.dordarix.vpn.ui.features.map

import app.support.callComposable as composable
import app.ui.compose2.StateAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import pridanix.tv.ui.screens.allservers.SelectionCallback
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailContent
import menu.MapMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.currentComposer
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryComposableSingletons
import ui.dispatch.ActionDispatcher
import app.tasks.BackgroundTask

/** Content of the map's menu bottom sheet. */
internal class MapMenuContent(
    private val onEvent: (Any?) -> Unit,
    private val isVisible: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val columnScope = p1 as ColumnScope
        val c = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only when bit 0 of the flags is clear, bit 4 is set and the composer reports it
        // may skip. For example, changed = 16 skips, while 17 (bit 0 set) runs the whole body. The
        // column scope is cast but not used further.
        if ((changed and 0x11) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val seg = Modifier.padding(16.dp).navigationBarsPadding()
            c.startReplaceableGroup(5004770)
            // Remembered with no changed check, so this callback is built once around the first
            // isVisible and kept for the life of the slot, even if a different state object is
            // passed later.
            var expenses = c.rememberedValue()
            if (expenses == Composer.Empty) {
                expenses = StateAction(isVisible as MutableState<Any?>, 25)
                c.updateRememberedValue(expenses)
            }
            val t = expenses as () -> Unit
            c.endReplaceableGroup()
            c.startReplaceableGroup(-1633490746)
            val assets = onEvent
            // A new onEvent instance, or an empty slot, rebuilds the selection callback. An
            // unchanged onEvent reuses the remembered one.
            val sweet = c.changed(assets)
            var total = c.rememberedValue()
            if (sweet || total == Composer.Empty) {
                total = SelectionCallback(assets, isVisible, 7)
                c.updateRememberedValue(total)
            }
            val pos = total as (Any?) -> Unit
            c.endReplaceableGroup()
            // Hands t, the selection callback and a modifier with 16 dp padding followed by
            // navigation bar insets to MapMenu.MenuContent.
            composable(c) { MapMenu.MenuContent(t, pos, seg) }
        }
        return Unit
    }
}

/** Content of a dropdown menu with a single item. */
internal class DropdownMenuContent(
    private val onEvent: (Any?) -> Unit,
    private val isVisible: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val columnScope = p1 as ColumnScope
        val c = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // The item's label is the shared removeThisEmailLabelLambda, invoked with the current
            // composer and zero changed flags.
            val me = AlertsAndHistoryComposableSingletons.removeThisEmailLabelLambda
            val parcel = me
            c.startReplaceableGroup(-1633490746)
            val assets = onEvent
            val sweet = c.changed(assets)
            var total = c.rememberedValue()
            // Rebuilt only when onEvent changes or the slot is empty, so the click handler keeps
            // pointing at the current onEvent.
            if (sweet || total == Composer.Empty) {
                total = ActionDispatcher(assets, 29, isVisible)
                c.updateRememberedValue(total)
            }
            val pos = total as () -> Unit
            c.endReplaceableGroup()
            composable(c) { DropdownMenuItem(text = { parcel.invoke(currentComposer, 0) }, onClick = pos) }
        }
        return Unit
    }
}

/** Content of the exposed dropdown menu listing every auto-connect network type. */
internal class NetworkTypeMenuContent(
    private val onEvent: (Any?) -> Unit,
    private val isVisible: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val columnScope = p1 as ColumnScope
        val c = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // One menu item per network type
            for (type in AutoConnectNetworkType.entries) {
                // Each entry gets its own label lambda, built from that entry, under one fixed
                // key.
                val runtime = composableLambda(c, -146444456, true, AddEmailContent(2, type))
                c.startReplaceableGroup(-1746271574)
                val assets = onEvent
                // Keyed by both onEvent and the entry's ordinal. A slot that sees a different
                // entry on a later pass therefore rebuilds its click callback rather than keeping
                // one built for the old type.
                val sweet = c.changed(assets) or c.changed(type.ordinal)
                var total = c.rememberedValue()
                if (sweet || total == Composer.Empty) {
                    total = BackgroundTask(assets, type, isVisible, 12)
                    c.updateRememberedValue(total)
                }
                val pos = total as () -> Unit
                c.endReplaceableGroup()
                composable(c) { DropdownMenuItem(text = { runtime.invoke(currentComposer, 0) }, onClick = pos) }
            }
        }
        return Unit
    }
}
