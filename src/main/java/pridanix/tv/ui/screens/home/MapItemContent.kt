/*
 * Composes the last-connections section as one lazy-list item with zero padding, forwarding
 * connectionInfo and the screen's callbacks. Toggle, disconnect and picker callbacks are cached in
 * keyed replace groups and rebuilt when the state or lambda they capture changes. A city reported
 * by the section is matched to a recent connection and passed to a ServerSelectionHandler. The
 * handler stores the result in the shared selectedElement reference and sets isCompact and
 * isDarkTheme to true.
 */
package pridanix.tv.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.support.callComposable
import pridanix.tv.ui.screens.allservers.ServerGridItemContentToggle
import pridanix.tv.ui.screens.home.compose.LastConnectionsSection as MapHeader
import callbacks.WrappedStateAction
import kotlin.jvm.internal.Ref
import vpn.data.MapInformation
import vpn.data.MapMarker
import androidx.compose.foundation.layout.PaddingValues

class MapItemContent(
    val connectionInfo: MapInformation,
    val isLoading: Boolean,
    val isFavorite: Boolean,
    val isEnabled: MutableState<Boolean>,
    val onToggleAutoConnect: (Boolean) -> Unit,
    val onConnect: () -> Unit,
    val onDisconnect: () -> Unit,
    val onOpenServers: () -> Unit,
    val showServerPicker: MutableState<Boolean>,
    val mapStates: Map<*, *>,
    val selectedElement: Ref.ObjectRef<MapMarker?>,
    val isCompact: MutableState<Boolean>,
    val isDarkTheme: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Same skip rule as the other item bodies: masked flags equal to 16 plus a skipping
        // composer keep the previous output.
        if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val dp = 0f
            // Zero on all four sides, so this item adds no space around the section.
            val padding = PaddingValues(dp.dp, dp.dp, dp.dp, dp.dp)
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-1633490746)
            val toggleChanged = composerImpl.changed(isEnabled) or composerImpl.changed(onToggleAutoConnect)
            var toggleCallback = composerImpl.rememberedValue()
            if (toggleChanged || toggleCallback == Composer.Empty) {
                toggleCallback = ServerGridItemContentToggle(onToggleAutoConnect, isEnabled, 2)
                composerImpl.updateRememberedValue(toggleCallback)
            }
            val serverGridItemContentToggle = toggleCallback as (Boolean) -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1633490746)
            // Keyed on isEnabled and onDisconnect, so a new disconnect lambda from the caller
            // replaces the cached wrapper on the next pass.
            val disconnectChanged = composerImpl.changed(isEnabled) or composerImpl.changed(onDisconnect)
            var disconnectCallback = composerImpl.rememberedValue()
            if (disconnectChanged || disconnectCallback == Composer.Empty) {
                disconnectCallback = WrappedStateAction(onDisconnect, isEnabled, 3)
                composerImpl.updateRememberedValue(disconnectCallback)
            }
            val onDisconnectClick = disconnectCallback as () -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(5004770)
            val pickerChanged = composerImpl.changed(showServerPicker)
            var pickerCallback = composerImpl.rememberedValue()
            if (pickerChanged || pickerCallback == Composer.Empty) {
                pickerCallback = l_2(showServerPicker, 7)
                composerImpl.updateRememberedValue(pickerCallback)
            }
            val onPicker = pickerCallback as Function1<*, *>
            composerImpl.endReplaceGroup()
            // Not remembered: a new handler with mode 0 is built on every pass, so it always holds
            // the current reference and states. find returns the first recent connection whose
            // city matches, or null when none does; null is still stored, and both flags are still
            // set.
            val selectionHandler = ServerSelectionHandler(selectedElement, isCompact, isDarkTheme, 0)
            // MapHeader is the last-connections section (same parameters, in this order); it reports a
            // long-clicked card by its city, which the handler takes as that city's recent marker.
            callComposable(composerImpl) { MapHeader(connectionInfo, isLoading, isFavorite, serverGridItemContentToggle as (String?) -> Unit, onConnect, onDisconnectClick, onOpenServers, onPicker as (String) -> Unit, { city -> selectionHandler(connectionInfo.recentConnections.find { it.city == city }) }, mapStates as Map<String, FocusRequester>, Modifier, padding) }
        }
    }
}
