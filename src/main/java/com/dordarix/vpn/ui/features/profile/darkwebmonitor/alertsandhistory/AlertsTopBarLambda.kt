package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.support.callComposable
import app.support.unreachable
import app.ui.compose3.ComposeSupportNodes
import com.dordarix.vpn.ui.features.map.DropdownMenuContent

/**
 * Top bar actions and animated message content of the alerts screen; [variant] selects which one runs.
 */
class AlertsTopBarLambda(@JvmField val variant: Int, @JvmField val target: Any?) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as RowScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(1849434622)
                    // The expanded flag lives in a slot created once, starting as false. Later
                    // recompositions reuse the same state.
                    var expandedSlot = composerImpl.rememberedValue()
                    val empty: Any = Composer.Empty
                    if (expandedSlot === empty) {
                        expandedSlot = mutableStateOf(false)
                        composerImpl.updateRememberedValue(expandedSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val expanded = expandedSlot as MutableState<Boolean>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    var openSlot = composerImpl.rememberedValue()
                    if (openSlot === empty) {
                        // The open and dismiss lambdas are cached once. They share the expanded
                        // state with the menu content.
                        openSlot = { expanded.value = true }
                        composerImpl.updateRememberedValue(openSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onOpen = openSlot as () -> Unit
                    composerImpl.endReplaceGroup()
                    val iconButtonContent = AlertsAndHistoryComposableSingletons.moreOptionsIconLambda
                    callComposable(composerImpl) { IconButton(onClick = onOpen) { iconButtonContent.invoke(currentComposer, 0) } }
                    val isExpanded = expanded.value
                    composerImpl.startReplaceGroup(5004770)
                    var dismissSlot = composerImpl.rememberedValue()
                    if (dismissSlot === empty) {
                        dismissSlot = { expanded.value = false }
                        composerImpl.updateRememberedValue(dismissSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismiss = dismissSlot as () -> Unit
                    composerImpl.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    val menuContent: ComposableLambda = ComposeSupportNodes.rememberComposableLambda(-123411819, DropdownMenuContent(target as (Any?) -> Unit, expanded), composerImpl)
                    callComposable(composerImpl) { DropdownMenu(expanded = isExpanded, onDismissRequest = onDismiss) { menuContent.invoke(this, currentComposer, 0) } }
                }
                return Unit
            }
            else -> {
                // No app code builds this variant (an animated message merged in here); its target
                // type E3.a_2 exists nowhere in the app, so it stops here. Original lines kept.
                return unreachable("AlertsTopBarLambda: message type E3.a_2 (not in the app)")
                /*
                val scope = o as androidx.compose.animation.m_2
                val composer = o1 as Composer
                (o2 as Number).toInt()
                val message = (target as E3.a_2).d
                val typography: V0_2 = B1_2.a
                val composerImpl = composer as Composer
                val style: Q_2 = (composerImpl.consume(typography) as z1_2).k
                val color = (composerImpl.consume(androidx.compose.material3.z_2.a) as androidx.compose.material3.x_2).s
                // The message is shown with vertical padding of 8, using typography style k and
                // colorScheme color s.
                l1.b(message, y.b_2.v(androidx.compose.ui.l_2.b, 0.0f, 8f, 1), color, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, style, composer, 48, 0, 65528)
                return X7.h_2.a
                */
            }
        }
    }
}
