/*
 * Renders the map screen. MapScreen unpacks the MapUiState fields and forwards them, with
 * recomputed changed flags, to MapScreenContent. MapScreenContent remembers local UI state
 * (selected marker, menu and server-list visibility, a snapshot list, the sheet scaffold, list
 * state and coroutine scope) and builds four composable lambdas for the scaffold slots.
 * mapScaffold lays these out in a BottomSheetScaffold whose body and sheet share four remembered
 * height and offset values. Two modal sheets appear while their boolean state is true. Every
 * composable here uses three changed bits per parameter, treats bit 0 as forcing recomposition,
 * and ends with a restart lambda that calls the function again with the same arguments.
 */
@file:JvmName("MapScreenKt")

package com.dordarix.vpn.ui.features.map

import app.support.callComposable as composable
import app.support.asActionCallback
import app.ui.compose3.ComposeSupportNodes
import app.ui.compose2.StateAction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.ui.graphics.Color
import app.theme.ThemeLocals
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import expiration.SubscriptionExpiration as SubscriptionInfo
import com.dordarix.vpn.domain.model.user.PurchaseChannel
import com.dordarix.vpn.ui.features.map.component.AnchoredSheetContent
import com.dordarix.vpn.ui.features.map.component.background
import com.dordarix.vpn.ui.features.map.component.MapSheetContent as MapScaffoldBody
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import com.dordarix.vpn.ui.features.map.model.MapTab
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.map.state.MapUiState
import subscription.SubscriptionRules

@kotlin.OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun MapScreen(
    state: MapUiState,
    mode: String?,
    userEvent: (Any?) -> Unit,
    onConnectClicked: () -> Unit,
    isResumed: Boolean,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(471202913)
    // The modifier always takes its default value (0x30000)
    val dirty = changed or
        (if (composer.changed(state)) 4 else 2) or
        (if (composer.changed(mode)) 32 else 16) or
        (if (composer.changedInstance(userEvent)) 256 else 128) or
        (if (composer.changedInstance(onConnectClicked)) 2048 else 1024) or
        (if (composer.changed(isResumed)) 16384 else 8192) or
        0x30000
    var usedModifier: Modifier? = modifier
    // Mask 0x12493 selects bit 0 and the low bit of each of the six three-bit slots. Skipping
    // needs bit 0 clear and every slot's low bit set, meaning every argument was reported the
    // same. The modifier slot's 0x30000 always sets bit 16, so that slot never blocks skipping.
    if ((dirty and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The modifier argument is not read. The content always gets a plain Modifier, and the
        // restart lambda passes that plain Modifier on later calls.
        val contentModifier: Modifier = Modifier
        usedModifier = contentModifier
        // Moves slots into MapScreenContent's layout. Shifting by 21 sends userEvent's bits 7-9 to
        // bits 28-30 of the first word. In the second word, mode's bits 4-6 land on 25-27,
        // onConnectClicked's bits 10-12 move down 9 to 1-3, isResumed's bits 13-15 move up 15 to
        // 28-30, and 0x180000 marks the modifier slot as same. Every other slot arrives as 0 and
        // is checked inside.
        val shifted = dirty shl 21
        MapScreenContent(
            state.mapInformation,
            state.allMarkers,
            state.isRegistered,
            state.isUserHasActiveSubscription,
            state.isRegistrationDataLoaded,
            state.countriesMap,
            state.searchQuery,
            state.availableServers,
            state.isLoadingServers,
            userEvent,
            onConnectClicked,
            state.isLoadingAuthLinks,
            state.isSubscriptionRecurring,
            state.purchaseChannel,
            state.subscriptionExpiration,
            state.skippedSubscriptionExpirationValue,
            contentModifier,
            state.selectedTab,
            mode,
            isResumed,
            composer,
            shifted and 0x70000000,
            (shifted and 0xe000000) or (((dirty shr 9) and 0xe) or 0x180000) or ((dirty shl 15) and 0x70000000),
        )
    }
    // Registers a restart lambda that calls MapScreen again with the same arguments and with bit 0
    // set, so the restarted pass recomposes.
    composer.endRestartGroup()?.updateScope { c, _ ->
        MapScreen(state, mode, userEvent, onConnectClicked, isResumed, usedModifier, c, ComposeSupportNodes.updateChangedFlags(changed or 1))
    }
}

// A LaunchedEffect block, kept as its remembered value.
private fun effect(block: suspend CoroutineScope.() -> Unit): Any = block

/**
 * Builds the screen from twenty flattened parameters, with flags split across two words of ten
 * three-bit slots each.
 */
@kotlin.OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun MapScreenContent(
    mapInformation: MapInformation,
    markers: List<*>,
    isRegistered: Boolean,
    isUserHasActiveSubscription: Boolean,
    isRegistrationDataLoaded: Boolean,
    countriesMap: Map<*, *>,
    searchQuery: String?,
    availableServers: List<*>,
    isLoadingServers: Boolean,
    userEvent: (Any?) -> Unit,
    onConnectClicked: () -> Unit,
    isLoadingAuthLinks: Boolean,
    isSubscriptionRecurring: Boolean,
    purchaseChannel: PurchaseChannel,
    subscriptionInfo: SubscriptionInfo?,
    subscriptionDaysLeft: Int,
    modifier: Modifier,
    selectedTab: MapTab,
    mode: String?,
    isResumed: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(-498952687)

    // Changed flags for the first ten parameters
    var dirty = if ((changed and 6) == 0) (if (composer.changed(mapInformation)) 4 else 2) or changed else changed
    // Each check runs only when the caller left that slot at 0. A non-zero slot, such as
    // userEvent's bits 28-30 coming from MapScreen, is kept as passed.
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(markers)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(isRegistered)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(isUserHasActiveSubscription)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(isRegistrationDataLoaded)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(countriesMap)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changed(searchQuery)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changedInstance(availableServers)) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changed(isLoadingServers)) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.changedInstance(userEvent)) 536870912 else 268435456)

    // Changed flags for the remaining ten parameters
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(onConnectClicked)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.changed(isLoadingAuthLinks)) 32 else 16)
    if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.changed(isSubscriptionRecurring)) 256 else 128)
    // Enums are compared by ordinal, so two values with the same ordinal count as unchanged.
    if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.changed(purchaseChannel.ordinal)) 2048 else 1024)
    if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.changed(subscriptionInfo)) 16384 else 8192)
    if ((changed1 and 0x30000) == 0) dirty1 = dirty1 or (if (composer.changed(subscriptionDaysLeft)) 131072 else 65536)
    if ((changed1 and 0x180000) == 0) dirty1 = dirty1 or (if (composer.changed(modifier)) 1048576 else 524288)
    if ((changed1 and 0xc00000) == 0) dirty1 = dirty1 or (if (composer.changed(selectedTab.ordinal)) 8388608 else 4194304)
    if ((changed1 and 0x6000000) == 0) dirty1 = dirty1 or (if (composer.changed(mode)) 67108864 else 33554432)
    if ((changed1 and 0x30000000) == 0) dirty1 = dirty1 or (if (composer.changed(isResumed)) 536870912 else 268435456)

    // Mask 0x12492493 covers bit 0 plus the low bit of all ten slots in a word. The body is
    // skipped only when both words show every argument unchanged and nothing forces recomposition.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(-1633490746)
        // Recomputed only when selectedCity or the markers list changes. The match uses each
        // marker's city field, so with no match the selected marker is null.
        val selectionChanged = composer.changed(mapInformation.selectedCity) or composer.changed(mapInformation.markers)
        var selectedValue = composer.rememberedValue()
        if (selectionChanged || selectedValue == Composer.Empty) {
            // The marker whose id is the map's selected marker id, if any
            selectedValue = mapInformation.markers.firstOrNull { it.city == mapInformation.selectedCity }
            composer.updateRememberedValue(selectedValue)
        }
        val selectedMarker = selectedValue as MapMarker?
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1849434622)
        // This state and the two below are remembered with no keys. They are created on first
        // composition and survive every later recomposition.
        var showMenuValue = composer.rememberedValue()
        if (showMenuValue == Composer.Empty) {
            showMenuValue = mutableStateOf(false)
            composer.updateRememberedValue(showMenuValue)
        }
        val showMenu = showMenuValue as MutableState<Boolean>
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1849434622)
        var showServerListValue = composer.rememberedValue()
        if (showServerListValue == Composer.Empty) {
            showServerListValue = mutableStateOf(false)
            composer.updateRememberedValue(showServerListValue)
        }
        val showServerList = showServerListValue as MutableState<Boolean>
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1849434622)
        var snapshotListValue = composer.rememberedValue()
        if (snapshotListValue == Composer.Empty) {
            snapshotListValue = SnapshotStateList<Any?>()
            composer.updateRememberedValue(snapshotListValue)
        }
        val snapshotList = snapshotListValue as SnapshotStateList<*>
        composer.endReplaceableGroup()
        val initialSheetValue: SheetValue = SheetValue.PartiallyExpanded
        composer.startReplaceableGroup(-2078202789)
        // The sheet starts partially expanded, and skipHiddenState = true keeps it from being
        // swiped fully hidden.
        val scaffoldState: BottomSheetScaffoldState = composable(composer) {
            rememberBottomSheetScaffoldState(rememberStandardBottomSheetState(initialSheetValue, skipHiddenState = true))
        }
        composer.endReplaceableGroup()
        val listState: LazyListState = composable(composer) { rememberLazyListState() }
        val scopeValue = composable(composer) { rememberCoroutineScope { EmptyCoroutineContext } }
        val coroutineScope = scopeValue as CoroutineScope
        composer.startReplaceableGroup(1849434622)
        var expandedValue = composer.rememberedValue()
        if (expandedValue == Composer.Empty) {
            // Derived from scaffoldState through SheetStateFunction and remembered without a key,
            // so it keeps reading the first scaffoldState. Readers recompose only when the derived
            // Boolean flips.
            expandedValue = derivedStateOf(SheetStateFunction(scaffoldState, 0) as () -> Boolean)
            composer.updateRememberedValue(expandedValue)
        }
        val isSheetExpanded = expandedValue as State<Boolean>
        composer.endReplaceableGroup()
        // Recomputed on every pass from the subscription data, not remembered.
        val showNotice = SubscriptionRules.shouldShowNotice(subscriptionInfo, purchaseChannel, subscriptionDaysLeft)
        val focusManager: FocusManager = composable(composer) { LocalFocusManager.current }
        val sheetState: SheetState = scaffoldState.bottomSheetState
        composer.startReplaceableGroup(5004770)
        val scaffoldChanged = composer.changed(scaffoldState)
        var sheetEffect = composer.rememberedValue()
        // The block is rebuilt when scaffoldState changes. The LaunchedEffect below cancels and
        // restarts its coroutine whenever sheetState or this block changes.
        if (scaffoldChanged || sheetEffect == Composer.Empty) {
            sheetEffect = effect { observeSheetValue(scaffoldState) }
            composer.updateRememberedValue(sheetEffect)
        }
        val sheetEffectBlock = sheetEffect as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()
        composable(composer) { LaunchedEffect(sheetState, sheetEffectBlock) }
        // Reading the value here makes this composable recompose on each change of sheet
        // expansion, which restarts the effect keyed by it below.
        val expanded: Boolean = isSheetExpanded.value
        composer.startReplaceableGroup(-1746271574)
        val focusChanged = composer.changedInstance(focusManager) or composer.changed(listState)
        var focusEffect = composer.rememberedValue()
        // Rebuilt when the focus manager or list state changes. The block runs
        // scrollListWhenSheetExpanded with the focus manager, the list state and the expansion
        // state.
        if (focusChanged || focusEffect == Composer.Empty) {
            focusEffect = effect { scrollListWhenSheetExpanded(focusManager, listState, isSheetExpanded) }
            composer.updateRememberedValue(focusEffect)
        }
        val focusEffectBlock = focusEffect as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()
        composable(composer) { LaunchedEffect(expanded, focusEffectBlock) }
        composer.startReplaceableGroup(-1224400529)
        val eventFlags = dirty and 0x70000000
        val connectFlags = dirty1 and 0xe
        // eventFlags == 536870912 means userEvent's slot holds exactly bit 29, the "different"
        // bit, and connectFlags == 4 is the same test for onConnectClicked. Either of these, or a
        // new scope, list state or scaffold state, rebuilds the handler.
        val markerHandlerChanged = (eventFlags == 536870912) or composer.changedInstance(coroutineScope) or
            composer.changed(listState) or composer.changed(scaffoldState) or (connectFlags == 4)
        var markerHandler = composer.rememberedValue()
        if (markerHandlerChanged || markerHandler == Composer.Empty) {
            markerHandler = MapScreenLambda(userEvent, coroutineScope, onConnectClicked, listState, scaffoldState, 0)
            composer.updateRememberedValue(markerHandler)
        }
        val onMarkerAction = markerHandler as (Any?) -> Unit
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1224400529)
        val eventChanged = eventFlags == 536870912
        val countryHandlerChanged = composer.changedInstance(coroutineScope) or eventChanged or
            composer.changed(listState) or composer.changed(scaffoldState) or (connectFlags == 4)
        var countryHandler = composer.rememberedValue()
        if (countryHandlerChanged || countryHandler == Composer.Empty) {
            // Uses the same inputs and rebuild conditions as the marker handler and differs only
            // in its final argument, 1 instead of 0.
            countryHandler = MapScreenLambda(userEvent, coroutineScope, onConnectClicked, listState, scaffoldState, 1)
            composer.updateRememberedValue(countryHandler)
        }
        val onCountryAction = countryHandler as (Any?) -> Unit
        composer.endReplaceableGroup()
        val contentModifier = modifier.fillMaxSize()
        // The four lambdas go to mapScaffold by position. This one fills its map slot, sheetHeader
        // its header, topBar its overlay and mainContent its sheet slot, regardless of the local
        // names.
        val sheetContent = composableLambda(
            composer, -839377381, true,
            MapBottomSheet(mapInformation, scaffoldState, selectedMarker, userEvent, showNotice, subscriptionInfo)
        )
        val sheetHeader = composableLambda(
            composer, 1793812541, true,
            MapSheetLambda(userEvent.asActionCallback(), coroutineScope, scaffoldState, 0)
        )
        val topBar = composableLambda(
            composer, 208105535, true,
            MapBottomSheetContent(
                isRegistrationDataLoaded, isRegistered, userEvent, isLoadingAuthLinks, isResumed,
                isUserHasActiveSubscription, mapInformation, selectedMarker, mode, onConnectClicked, showMenu
            )
        )
        val mainContent = composableLambda(
            composer, -1991026210, true,
            MapBottomSheetContent2(
                selectedTab, userEvent, searchQuery, coroutineScope, scaffoldState, listState, mapInformation,
                markers, countriesMap, onMarkerAction, onCountryAction, isSheetExpanded, snapshotList
            )
        )
        // 230 is the peek height in dp. The five 0f values and the final flags word are not read
        // by mapScaffold.
        mapScaffold(
            scaffoldState, contentModifier, 230, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            sheetContent, sheetHeader, topBar, mainContent, composer, 905970048
        )
        composer.startReplaceableGroup(1543193077)
        // The surrounding replaceable group keeps this conditional sheet's slots apart from what
        // follows, so showing or hiding it doesn't shift later remembered values.
        if (showMenu.value) {
            val menuSheetState: SheetState = composable(composer) { rememberModalBottomSheetState() }
            val containerColor = composable(composer) { ThemeLocals.LocalColors.current }.backgroundBackground
            val sheetModifier = Modifier.statusBarsPadding()
            composer.startReplaceableGroup(5004770)
            var dismissValue = composer.rememberedValue()
            // The dismiss callback is built once from showMenu and reused on every later pass.
            if (dismissValue == Composer.Empty) {
                dismissValue = StateAction(showMenu as MutableState<Any?>, 22)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Unit
            composer.endReplaceableGroup()
            // MapContentLambda.INSTANCE goes in the drag handle slot, so this sheet uses it. The
            // server-list sheet passes null there and gets the default handle.
            modalBottomSheet(
                onDismiss, sheetModifier, menuSheetState, 0.0f, null, containerColor, 0L, 0.0f, 0L,
                MapContentLambda.INSTANCE, null, null,
                composableLambda(composer, -58986743, true, MapMenuContent(userEvent, showMenu)),
                composer, 805306374, 384, 3544
            )
        }
        composer.endReplaceableGroup()
        if (showServerList.value) {
            val serverSheetState: SheetState = composable(composer) { rememberModalBottomSheetState() }
            val containerColor = composable(composer) { ThemeLocals.LocalColors.current }.backgroundBackground
            // Unlike the menu sheet, this one also fills the available height below the status
            // bar.
            val sheetModifier = Modifier.statusBarsPadding().fillMaxHeight()
            composer.startReplaceableGroup(5004770)
            var dismissValue = composer.rememberedValue()
            if (dismissValue == Composer.Empty) {
                dismissValue = StateAction(showServerList as MutableState<Any?>, 23)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Unit
            composer.endReplaceableGroup()
            modalBottomSheet(
                onDismiss, sheetModifier, serverSheetState, 0.0f, null, containerColor, 0L, 0.0f, 0L,
                null, null, null,
                composableLambda(
                    composer, -1902728448, true,
                    MapSheetContent(availableServers, isLoadingServers, userEvent)
                ),
                composer, 6, 384, 4056
            )
        }
    }
    // The restart lambda forces recomposition through bit 0 of the first word only, and passes the
    // second word on without adding a flag.
    composer.endRestartGroup()?.updateScope { c, _ ->
        MapScreenContent(
            mapInformation, markers, isRegistered, isUserHasActiveSubscription, isRegistrationDataLoaded,
            countriesMap, searchQuery, availableServers, isLoadingServers, userEvent, onConnectClicked,
            isLoadingAuthLinks, isSubscriptionRecurring, purchaseChannel, subscriptionInfo, subscriptionDaysLeft,
            modifier, selectedTab, mode, isResumed, c, ComposeSupportNodes.updateChangedFlags(changed or 1), ComposeSupportNodes.updateChangedFlags(changed1)
        )
    }
}

// The map scaffold as compiled (peek height 230dp; the 0 slots take the defaults): a bottom sheet
// scaffold whose sheet is AnchoredSheetContent (the tab list) and whose body is MapSheetContent:
// the map fed the sheet's expansion, the header (box scope and the overlay's offset modifier) and
// the connection content riding above the sheet. The sheet's look is MapBottomSheet's.
@Suppress("UNUSED_PARAMETER")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
private fun mapScaffold(
    scaffoldState: BottomSheetScaffoldState, modifier: Modifier, peekHeight: Int, f1: Float, f2: Float, f3: Float,
    f4: Float, f5: Float, map: ComposableLambda, header: ComposableLambda, overlay: ComposableLambda,
    sheet: ComposableLambda, composer: Composer, changed: Int,
) = composable(composer) {
    // Density converts the dp sizes below to pixels for MapScaffoldBody. For example, the 230 dp
    // peek height becomes 230 × density px.
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // These four float states are handed by reference: AnchoredSheetContent receives sheetHeight,
    // and MapScaffoldBody receives all four. Both sides therefore share the same values across
    // recompositions.
    val containerHeight = remember { mutableFloatStateOf(0f) }
    val sheetHeight = remember { mutableFloatStateOf(0f) }
    val overlayHeight = remember { mutableFloatStateOf(0f) }
    val sheetOffsetPx = remember { mutableFloatStateOf(0f) }
    // The sheet has no drag handle, a maximum width of 1280 dp, and only its top corners rounded
    // by 16 dp.
    BottomSheetScaffold(
        sheetContent = {
            Column(Modifier.padding(horizontal = 16.dp)) {
                // The sheet lambda runs inside AnchoredSheetContent, which is built with 0f
                // offsets, false and sheetHeight. Its result is then invoked with null.
                AnchoredSheetContent(0f, 0f, { sheet.invoke(this, currentComposer, 0) }, false, sheetHeight, 1)(null)
            }
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = peekHeight.dp,
        sheetMaxWidth = 1280.dp,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContainerColor = ThemeLocals.LocalColors.current.background,
        sheetShadowElevation = 8.dp,
        sheetDragHandle = null,
    ) { innerPadding ->
        MapScaffoldBody(
            containerHeight, scaffoldState, { progress -> map.invoke(this, progress, currentComposer, 0) },
            with(density) { peekHeight.dp.toPx() }, with(density) { 16.dp.toPx() },
            { offset -> header.invoke(this, offset, currentComposer, 0) }, 16.dp, with(density) { 60.dp.toPx() },
            scope, { overlay.invoke(this, currentComposer, 0) }, sheetHeight, overlayHeight, sheetOffsetPx,
        )(innerPadding)
    }
}

// ModalBottomSheet as compiled; the 0/null slots take the library defaults.
@Suppress("UNUSED_PARAMETER")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
private fun modalBottomSheet(
    onDismissRequest: () -> Unit, modifier: Modifier, sheetState: SheetState, sheetMaxWidth: Float,
    sheetGesturesEnabled: Boolean?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long,
    dragHandle: Any?, shape: Any?, contentWindowInsets: Any?, content: ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = composable(composer) {
    // A null drag handle falls back to BottomSheetDefaults.DragHandle; otherwise the lambda is
    // called with the current composer and 0 flags. Only onDismissRequest, modifier, sheetState,
    // containerColor, dragHandle and content reach ModalBottomSheet.
    val handle = dragHandle as ((Composer, Int) -> Any?)?
    ModalBottomSheet(
        onDismissRequest, modifier, sheetState, containerColor = Color(containerColor),
        dragHandle = if (handle == null) ({ androidx.compose.material3.BottomSheetDefaults.DragHandle() }) else ({ handle(currentComposer, 0) }),
        content = { content.invoke(this, currentComposer, 0) },
    )
}
