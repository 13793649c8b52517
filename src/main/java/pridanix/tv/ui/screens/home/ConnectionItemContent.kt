/*
 * Composes one lazy-list item as a row split into equal halves: a column with the home header and
 * a 300 dp box with the world map. Each layout node is built by hand in the same sequence: start a
 * reusable node, create or reuse it, push measure policy, composition locals, key hash and
 * modifier, compose its children, then end it. The column is ended before the box starts, and the
 * row is ended last. Header callbacks are cached in keyed replace groups and rebuilt when the
 * states or lambdas they capture change. The map receives connectionInfo's markers and whatever
 * marker selectedElement holds at composition time.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.ui.screens.home

import actions.SimpleAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import connection.ConnectionInfo
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.support.callComposable
import app.ui.compose3.ComposeSupportNodes
import pridanix.tv.ui.screens.allservers.ServerGridItemContentToggle
import pridanix.tv.ui.screens.home.compose.HomeHeaderContent
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType
import app.ui.compose2.StateAction
import app.theme2.tvColors
import com.dordarix.vpn.ui.features.map.component.ServerCard as worldMap
import com.dordarix.vpn.ui.model.ConnectionState
import com.dordarix.vpn.ui.util.CenteredAlignment as MapUtils
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import functions.ActionCallback
import functions.ActionFunction
import kotlin.jvm.internal.Ref
import vpn.data.MapInformation
import vpn.data.MapMarker

/**
 * The three-argument lambda a lazy list calls for an item body. buttonType, isAutoConnect and
 * serverState are read through .value inside invoke, so writing any of them recomposes the item,
 * while the plain Boolean and lambda fields stay fixed for this instance.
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
    val serverState: State<ConnectionInfo?>,
    val selectedElement: Ref.ObjectRef<MapMarker?>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping.
        // changed = 16 gives 16 and 17 = 16, so the previous output is kept; changed = 17 or 0
        // gives 17 or 0, so everything below runs.
        if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxWidth = Modifier.fillMaxWidth()
            // Start arrangement and Top alignment place the two children left to right, both
            // pinned to the row's top edge.
            val rowPolicy = ComposeSupportNodes.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val composerImpl = composer as ComposerImpl
            // The 64-bit key hash is folded to an Int and read again before each child, so every
            // node records the hash of its own position.
            val rowKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = composer.materialize(fillMaxWidth)
            val nodeFactory = ComposeSupportNodes.constructor()
            // Row node holding the header column and the map box
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // These setters are reused for the column and box nodes, which are configured in the
            // same order: measure policy, locals, key hash, reconcile, modifier.
            val setMeasurePolicy = ComposeSupportNodes.setMeasurePolicy()
            updaterSet(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeSupportNodes.setResolvedCompositionLocals()
            updaterSet(composer, rowLocals, setLocals)
            val setKeyHash = ComposeSupportNodes.setCompositeKeyHash()
            updaterInit(composer, rowKeyHash, setKeyHash)
            val nodeInit = ComposeSupportNodes.applyOnDeactivatedNodeAssertion()
            updaterReconcile(composer, nodeInit)
            val setModifier = ComposeSupportNodes.setModifier()
            updaterSet(composer, rowModifier, setModifier)

            // Header column, weighted to half of the row
            val rowScope = ComposeSupportNodes.rowScope()
            // Both children take weight 0.5f and the row has no unweighted child, so each gets
            // half the width: a 1000 px row gives 500 px each.
            val columnModifier = with(rowScope) { Modifier.weight(0.5f) }
            val columnPolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val columnLocals = composerImpl.currentCompositionLocalMap
            val materializedColumnModifier = composer.materialize(columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(composer, columnPolicy, setMeasurePolicy)
            updaterSet(composer, columnLocals, setLocals)
            updaterInit(composer, columnKeyHash, setKeyHash)
            updaterReconcile(composer, nodeInit)
            updaterSet(composer, materializedColumnModifier, setModifier)
            val flagId: Int? = serverState.value?.flagResId
            // With no connection header yet, flagId stays null while the country and city names
            // fall back to empty strings.
            val countryName: String = serverState.value?.countryName ?: ""
            val city: String? = serverState.value?.cityName
            val cityName: String = city ?: ""
            // Identity comparison with CONNECTED; any other state passes false to the header.
            val isConnected: Boolean = connectionInfo.connectionState === ConnectionState.CONNECTED
            // These reads happen during composition, so a later write to buttonType or
            // isAutoConnect rebuilds the header with the new value.
            val homeScreenButtonType: HomeScreenButtonType = buttonType.value
            val autoConnect: Boolean = isAutoConnect.value
            composerImpl.startReplaceGroup(-1633490746)
            // Uses or, not ||, so changed() runs for each input on every pass; a short-circuit
            // would skip recording a value and shift the composer's later comparisons.
            val toggleChanged = composerImpl.changed(isAutoConnect) or composerImpl.changed(onToggleAutoConnect)
            var toggleCallback = composerImpl.rememberedValue()
            // Composer.Empty means the slot was never written, so the first pass always builds the
            // callback. Later passes rebuild it only when isAutoConnect or onToggleAutoConnect
            // differs from the value recorded last time.
            if (toggleChanged || toggleCallback == Composer.Empty) {
                toggleCallback = ServerGridItemContentToggle(onToggleAutoConnect, isAutoConnect, 1)
                composerImpl.updateRememberedValue(toggleCallback)
            }
            val onToggle = toggleCallback as (Boolean) -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(5004770)
            val pickerChanged = composerImpl.changed(showServerPicker)
            var pickerCallback = composerImpl.rememberedValue()
            if (pickerChanged || pickerCallback == Composer.Empty) {
                pickerCallback = StateAction(showServerPicker as MutableState<Any?>, 13)
                composerImpl.updateRememberedValue(pickerCallback)
            }
            val onShowPicker = pickerCallback as () -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1746271574)
            // The servers and settings callbacks are built the same way, with different trailing
            // numbers and the same group key. Each has its own group, so each keeps its own cached
            // value.
            val serversChanged = composerImpl.changed(buttonType) or composerImpl.changed(isAutoConnect) or
                composerImpl.changed(onOpenServers)
            var serversCallback = composerImpl.rememberedValue()
            if (serversChanged || serversCallback == Composer.Empty) {
                serversCallback = androidx.compose.foundation.pager.e_2(onOpenServers, buttonType, isAutoConnect, 1)
                composerImpl.updateRememberedValue(serversCallback)
            }
            val onServersClick = serversCallback as () -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1746271574)
            val settingsChanged = composerImpl.changed(buttonType) or composerImpl.changed(isAutoConnect) or
                composerImpl.changed(onOpenSettings)
            var settingsCallback = composerImpl.rememberedValue()
            if (settingsChanged || settingsCallback == Composer.Empty) {
                settingsCallback = androidx.compose.foundation.pager.e_2(onOpenSettings, buttonType, isAutoConnect, 2)
                composerImpl.updateRememberedValue(settingsCallback)
            }
            val onSettingsClick = settingsCallback as () -> Unit
            composerImpl.endReplaceGroup()
            // HomeHeaderContent's compiled call converted to a plain composable call (same arguments,
            // in its parameter order: the connection header's flag, country and city, the connecting
            // city, ..., and last the IP address, routeName).
            callComposable(composer) { HomeHeaderContent(flagId, countryName, cityName, connectionInfo.connectingToCity, isConnected, isLoading, isFavorite, isEnabled, isDarkTheme, isCompact, homeScreenButtonType, autoConnect, onToggle as (String?) -> Unit, onConnect, onDisconnect, onShowPicker, onServersClick, onSettingsClick, routeName, Modifier) }
            // Ends the column; this must come before the box node starts so the box becomes the
            // row's second child.
            composerImpl.endNode()

            // Map box, weighted to half of the row
            val boxSizeModifier = with(rowScope) { Modifier.weight(0.5f) }.height(300.dp)
            composerImpl.startReplaceGroup(1849434622)
            var drawCallback = composerImpl.rememberedValue()
            // No inputs are checked, so this draw block, like the marker callback and map action
            // below, is built once and kept while the item stays composed.
            if (drawCallback == Composer.Empty) {
                drawCallback = HomeItemCallbacks(1)
                composerImpl.updateRememberedValue(drawCallback)
            }
            val drawBlock = drawCallback as Function1<*, *>
            composerImpl.endReplaceGroup()
            val boxModifier = boxSizeModifier.drawWithContent(drawBlock as ContentDrawScope.() -> Unit)
            val boxPolicy = ComposeSupportNodes.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val boxLocals = composerImpl.currentCompositionLocalMap
            val materializedBoxModifier = composer.materialize(boxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            updaterSet(composer, boxPolicy, setMeasurePolicy)
            updaterSet(composer, boxLocals, setLocals)
            updaterInit(composer, boxKeyHash, setKeyHash)
            updaterReconcile(composer, nodeInit)
            updaterSet(composer, materializedBoxModifier, setModifier)
            // selectedElement is a plain reference, not state, so a marker stored into it appears
            // here only when something else recomposes this item.
            val mapMarker: MapMarker? = selectedElement.element
            val mapUtils = MapUtils.INSTANCE
            // Theme colors go to the map in their raw Long form; outline supplies both the outline
            // and border arguments.
            val mapSurfaceColor = tvColors().surface.value.toLong()
            val mapOutlineColor = tvColors().outline.value.toLong()
            val mapBorderColor = tvColors().outline.value.toLong()
            val mapAccentColor = tvColors().accent.value.toLong()
            val fillMaxSize = Modifier.fillMaxSize()
            composerImpl.startReplaceGroup(1849434622)
            var markerCallback = composerImpl.rememberedValue()
            if (markerCallback == Composer.Empty) {
                markerCallback = HomeItemCallbacks(2)
                composerImpl.updateRememberedValue(markerCallback)
            }
            val onMarker = markerCallback as Function1<*, *>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1849434622)
            var mapAction = composerImpl.rememberedValue()
            if (mapAction == Composer.Empty) {
                mapAction = SimpleAction(15)
                composerImpl.updateRememberedValue(mapAction)
            }
            val onMapAction = mapAction as () -> Unit
            composerImpl.endReplaceGroup()
            // The map gets the selected marker, the full marker list from connectionInfo, and the
            // marker callback and map action cached above.
            worldMap(fillMaxSize, mapMarker, connectionInfo.markers, onMarker as ActionCallback, mapUtils, 0.5f, 0.8f, true, mapSurfaceColor, mapOutlineColor, mapBorderColor, mapAccentColor, onMapAction as ActionFunction, composer, 14380038, 384, 0)
            // Ends the box, then the row; dropping either leaves the node stack unbalanced.
            composerImpl.endNode()
            composerImpl.endNode()
        }
    }
}
