/*
 * Composes AllCountriesSection as one lazy-list item, forwarding connectionInfo, the open-servers
 * and open-settings actions and the screen's callbacks. Toggle, disconnect and picker callbacks
 * are cached in keyed replace groups and rebuilt when the state or lambda they capture changes.
 * Selection goes straight to a ServerSelectionHandler, so the section hands it a marker. That
 * marker is stored in selectedElement while isCompact and isDarkTheme are set to true.
 */
package pridanix.tv.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.support.callComposable
import androidx.compose.runtime.MutableState
import pridanix.tv.ui.screens.allservers.ServerGridItemContentToggle
import pridanix.tv.ui.screens.home.compose.AllCountriesSection as ServerGridSection
import callbacks.WrappedStateAction
import kotlin.jvm.internal.Ref
import vpn.data.MapInformation
import vpn.data.MapMarker

class ServerGridItemContent(
    val connectionInfo: MapInformation,
    val isLoading: Boolean,
    val isFavorite: Boolean,
    val isEnabled: MutableState<Boolean>,
    val onToggleAutoConnect: (Boolean) -> Unit,
    val onConnect: () -> Unit,
    val onDisconnect: () -> Unit,
    val onOpenServers: () -> Unit,
    val onOpenSettings: () -> Unit,
    val showServerPicker: MutableState<Boolean>,
    val mapStates: Map<*, *>,
    val selectedElement: Ref.ObjectRef<MapMarker?>,
    val isCompact: MutableState<Boolean>,
    val isDarkTheme: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-1633490746)
            // Built with or, so changed() is recorded for both inputs on every pass; a differing
            // value of either rebuilds the toggle.
            val toggleChanged = composerImpl.changed(isEnabled) or composerImpl.changed(onToggleAutoConnect)
            var toggleCallback = composerImpl.rememberedValue()
            if (toggleChanged || toggleCallback == Composer.Empty) {
                toggleCallback = ServerGridItemContentToggle(onToggleAutoConnect, isEnabled, 3)
                composerImpl.updateRememberedValue(toggleCallback)
            }
            val serverGridItemContentToggle = toggleCallback as (Boolean) -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1633490746)
            // Keyed on isEnabled and onDisconnect and sharing the toggle group's key; each group
            // still caches its own wrapper.
            val disconnectChanged = composerImpl.changed(isEnabled) or composerImpl.changed(onDisconnect)
            var disconnectCallback = composerImpl.rememberedValue()
            if (disconnectChanged || disconnectCallback == Composer.Empty) {
                disconnectCallback = WrappedStateAction(onDisconnect, isEnabled, 4)
                composerImpl.updateRememberedValue(disconnectCallback)
            }
            val onDisconnectClick = disconnectCallback as () -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(5004770)
            val pickerChanged = composerImpl.changed(showServerPicker)
            var pickerCallback = composerImpl.rememberedValue()
            if (pickerChanged || pickerCallback == Composer.Empty) {
                pickerCallback = l_2(showServerPicker, 8)
                composerImpl.updateRememberedValue(pickerCallback)
            }
            val onPicker = pickerCallback as Function1<*, *>
            composerImpl.endReplaceGroup()
            // Built fresh on each pass with mode 1 and passed as is, unlike the last-connections
            // item, which wraps its handler in a city lookup.
            val selectionHandler = ServerSelectionHandler(selectedElement, isCompact, isDarkTheme, 1)
            callComposable(composerImpl) { ServerGridSection(connectionInfo, isLoading, isFavorite, serverGridItemContentToggle as (String?) -> Unit, onConnect, onDisconnectClick, onOpenServers, onOpenSettings, onPicker as (String) -> Unit, selectionHandler, mapStates as Map<String, FocusRequester>, Modifier) }
        }
    }
}
