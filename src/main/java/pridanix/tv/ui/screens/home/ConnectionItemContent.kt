package pridanix.tv.ui.screens.home

import actions.SimpleAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q_2
import androidx.compose.ui.autofill.n_2
import pridanix.tv.ui.screens.allservers.ServerGridItemContentToggle
import pridanix.tv.ui.screens.home.compose.HomeHeaderContent
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType
import app.ui.compose2.StateAction
import com.dordarix.vpn.ui.features.map.component.worldMap
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.MapUtils
import kotlin.jvm.internal.Ref
import vpn.data.MapInformation
import vpn.data.MapMarker
import theme.AppPalette
import y.k0_2
import y.m0_2
import y.p0_2
import y.v_2

/**
 * Lazy-list item body that lays out one row: the home header on one half and the world map on the
 * other. The MutableState fields are read during composition, so writing to any of them recomposes
 * this item.
 */
class ConnectionItemContent(
    val connectionInfo: MapInformation,
    val isLoading: Boolean,
    val isFavorite: Boolean,
    val isEnabled: Boolean,
    val isDarkTheme: Boolean,
    val isCompact: Boolean,
    val isAutoConnect: MutableState<Boolean>,
    val onToggleAutoConnect: (Boolean) -> Unit,
    val onConnect: () -> Unit,
    val onDisconnect: () -> Unit,
    val showServerPicker: MutableState<Boolean>,
    val buttonType: MutableState<HomeScreenButtonType>,
    val onOpenServers: () -> Unit,
    val onOpenSettings: () -> Unit,
    val routeName: String,
    val serverState: MutableState<MapMarker?>,
    val selectedElement: Ref.ObjectRef<MapMarker?>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The item is skipped only when the masked change bits equal 16 and the composer allows
        // skipping. Any other pattern runs the full body, so the header and map get current
        // values.
        if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxWidth = p0_2.a
            val rowPolicy = k0_2.a(y.k_2.a, androidx.compose.ui.c_2.B, composer, 0)
            val composerImpl = composer as ComposerImpl
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.l()
            val rowModifier = androidx.compose.ui.a_2.c(composer, fillMaxWidth)
            val nodeFactory = androidx.compose.ui.node.f_2.b
            // Row node holding the header column and the map box
            composerImpl.startReusableNode()
            // A node is created the first time the item is inserted and reused on later passes.
            // The number and order of nodes must therefore stay the same between compositions.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.f_2.f
            q_2.I(composer, rowPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.f_2.e
            q_2.I(composer, rowLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.f_2.g
            q_2.y(composer, rowKeyHash, setKeyHash)
            val nodeInit = androidx.compose.ui.node.f_2.h
            q_2.E(composer, nodeInit)
            val setModifier = androidx.compose.ui.node.f_2.d
            q_2.I(composer, rowModifier, setModifier)

            // Header column, weighted to half of the row
            val rowScope = y.n0_2.a
            val columnModifier = m0_2.a(rowScope, 0.5f)
            val columnPolicy = v_2.a(y.k_2.c, androidx.compose.ui.c_2.E, composer, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val materializedColumnModifier = androidx.compose.ui.a_2.c(composer, columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            q_2.I(composer, columnPolicy, setMeasurePolicy)
            q_2.I(composer, columnLocals, setLocals)
            n_2.t(columnKeyHash, composer, setKeyHash, composer, nodeInit)
            q_2.I(composer, materializedColumnModifier, setModifier)
            val flagId: Int? = serverState.value?.flagId
            // With no selected server, flagId stays null while the country and city names fall
            // back to empty strings.
            val countryName: String = serverState.value?.countryName ?: ""
            val city: String? = serverState.value?.city
            val cityName: String = city ?: ""
            // Identity comparison is enough here because ConnectionState values are enum
            // constants.
            val isConnected: Boolean = connectionInfo.connectionState === ConnectionState.CONNECTED
            val homeScreenButtonType: HomeScreenButtonType = buttonType.value
            val autoConnect: Boolean = isAutoConnect.value
            // Remembered callbacks are read in the same fixed order on every pass. Reordering
            // them, or reading one only under a condition, would hand each slot another callback's
            // stored value.
            composerImpl.b0(-1633490746)
            val toggleChanged = composerImpl.changed(isAutoConnect) or composerImpl.changed(onToggleAutoConnect)
            var toggleCallback = composerImpl.rememberedValue()
            // The callback is rebuilt only when a state or lambda it captures has changed, or when
            // nothing has been stored yet. Otherwise the stored instance is reused, so the header
            // receives a stable reference.
            if (toggleChanged || toggleCallback == Composer.Empty) {
                toggleCallback = ServerGridItemContentToggle(onToggleAutoConnect, isAutoConnect, 1)
                composerImpl.updateRememberedValue(toggleCallback)
            }
            val onToggle = toggleCallback as (Boolean) -> Unit
            composerImpl.p(false)
            composerImpl.b0(5004770)
            val pickerChanged = composerImpl.changed(showServerPicker)
            var pickerCallback = composerImpl.rememberedValue()
            if (pickerChanged || pickerCallback == Composer.Empty) {
                pickerCallback = StateAction(showServerPicker, 13)
                composerImpl.updateRememberedValue(pickerCallback)
            }
            val onShowPicker = pickerCallback as () -> Unit
            composerImpl.p(false)
            composerImpl.b0(-1746271574)
            // Both the servers and settings callbacks capture buttonType and isAutoConnect, so a
            // change to either one rebuilds both.
            val serversChanged = composerImpl.changed(buttonType) or composerImpl.changed(isAutoConnect) or
                composerImpl.changed(onOpenServers)
            var serversCallback = composerImpl.rememberedValue()
            if (serversChanged || serversCallback == Composer.Empty) {
                serversCallback = androidx.compose.foundation.pager.e_2(onOpenServers, buttonType, isAutoConnect, 1)
                composerImpl.updateRememberedValue(serversCallback)
            }
            val onServersClick = serversCallback as () -> Unit
            composerImpl.p(false)
            composerImpl.b0(-1746271574)
            val settingsChanged = composerImpl.changed(buttonType) or composerImpl.changed(isAutoConnect) or
                composerImpl.changed(onOpenSettings)
            var settingsCallback = composerImpl.rememberedValue()
            if (settingsChanged || settingsCallback == Composer.Empty) {
                settingsCallback = androidx.compose.foundation.pager.e_2(onOpenSettings, buttonType, isAutoConnect, 2)
                composerImpl.updateRememberedValue(settingsCallback)
            }
            val onSettingsClick = settingsCallback as () -> Unit
            composerImpl.p(false)
            HomeHeaderContent(flagId, countryName, cityName, connectionInfo.connectionDetails, isConnected, isLoading, isFavorite, isEnabled, isDarkTheme, isCompact, homeScreenButtonType, autoConnect, onToggle, onConnect, onDisconnect, onShowPicker, onServersClick, onSettingsClick, routeName, null, composer, 0)
            composerImpl.p(true)

            // Map box, weighted to half of the row
            val boxSizeModifier = p0_2.d(m0_2.a(rowScope, 0.5f), 300)
            composerImpl.b0(1849434622)
            var drawCallback = composerImpl.rememberedValue()
            // No inputs are checked here because the draw callback takes nothing from this item.
            // It is created once and kept for the item's lifetime.
            if (drawCallback == Composer.Empty) {
                drawCallback = HomeItemCallbacks(1)
                composerImpl.updateRememberedValue(drawCallback)
            }
            val drawBlock = drawCallback as Function1<*, *>
            composerImpl.p(false)
            val boxModifier = androidx.compose.ui.draw.f_2.f(boxSizeModifier, drawBlock)
            val boxPolicy = y.o_2.d(androidx.compose.ui.c_2.c, false)
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocals = composerImpl.l()
            val materializedBoxModifier = androidx.compose.ui.a_2.c(composer, boxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            q_2.I(composer, boxPolicy, setMeasurePolicy)
            q_2.I(composer, boxLocals, setLocals)
            n_2.t(boxKeyHash, composer, setKeyHash, composer, nodeInit)
            q_2.I(composer, materializedBoxModifier, setModifier)
            // selectedElement is a plain Ref holder, not snapshot state. The map shows whatever
            // marker it held when this composition ran, and writing to it alone does not redraw.
            val mapMarker: MapMarker? = selectedElement.element
            val mapUtils = MapUtils
            val mapSurfaceColor = AppPalette.current().surface
            val mapOutlineColor = AppPalette.current().outline
            val mapBorderColor = AppPalette.current().outline
            val mapAccentColor = AppPalette.current().accent
            val fillMaxSize = p0_2.c
            composerImpl.b0(1849434622)
            var markerCallback = composerImpl.rememberedValue()
            // Like the draw callback, the marker and map-action callbacks capture no item inputs,
            // so each is created only once.
            if (markerCallback == Composer.Empty) {
                markerCallback = HomeItemCallbacks(2)
                composerImpl.updateRememberedValue(markerCallback)
            }
            val onMarker = markerCallback as Function1<*, *>
            var mapAction = n_2.i(composerImpl, false, 1849434622)
            if (mapAction == Composer.Empty) {
                mapAction = SimpleAction(15)
                composerImpl.updateRememberedValue(mapAction)
            }
            val onMapAction = mapAction as () -> Unit
            composerImpl.p(false)
            worldMap(fillMaxSize, mapMarker, connectionInfo.markers, onMarker, mapUtils, 0.5f, 0.8f, true, mapSurfaceColor, mapOutlineColor, mapBorderColor, mapAccentColor, onMapAction, composer, 14380038, 384, 0)
            composerImpl.p(true)
            composerImpl.p(true)
        }
    }
}
