/*
 * Wires up the TV search screen. SearchTvScreen reads map, connectivity and subscription state
 * from activity-scoped view models and hands callbacks to SearchTvScreenContent. The content
 * filters markers by the query, builds the grid through CountrySearchScreen inside a Scaffold, and
 * shows ServerActionDialog for the chosen location. Focus is driven by LaunchedEffects keyed on
 * state, and the internal effects share MutableState holders and requester maps with the grid
 * items.
 */
@file:JvmName("SearchTvScreenKt")

package pridanix.tv.ui.screens.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.dordarix.vpn.ui.model.ConnectionState
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.map.state.MapUiState
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import pridanix.tv.ui.TvActivity
import pridanix.tv.ui.screens.allservers.MarkerClickHandler
import pridanix.tv.ui.screens.allservers.ActivityRefreshAction
import pridanix.tv.ui.screens.allservers.SubscriptionCheckAction
import pridanix.tv.ui.screens.settings.components.LongClickConnectionDrawer as ServerActionDialog
import pridanix.tv.ui.util.connectionHeaderModel as connectionHeaderState
import pridanix.tv.ui.util.vpnConnectionState
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel
import vpn.data.MapMarker as ServerLocation

/**
 * Moves focus to the city that is connected or being connected to.
 */
@Composable
internal fun syncFocusedCityEffect(
    mapInfo: MapInformation,
    focusRequesters: Map<String, FocusRequester>,
) {
    // The effect restarts whenever the connection state or either city name changes, cancelling
    // the previous run. CONNECTED targets connectedCity, CONNECTING targets connectingToCity, and
    // any other state yields an empty id that stops here.
    LaunchedEffect(mapInfo.connectionState, mapInfo.connectedCity, mapInfo.connectingToCity) {
        val targetId = when (mapInfo.connectionState) {
            ConnectionState.CONNECTED -> mapInfo.connectedCity
            ConnectionState.CONNECTING -> mapInfo.connectingToCity
            else -> ""
        }
        if (targetId.isBlank()) return@LaunchedEffect

        // Only a requester already registered under exactly this id gets focus; if there is no
        // match, nothing happens.
        focusRequesters[targetId]?.requestFocus()
    }
}

/**
 * Handles focus management when menu state changes.
 */
@Composable
internal fun focusSelectedItemEffect(
    menuFocusRequester: FocusRequester,
    focusRequesters: Map<String, FocusRequester>,
    searchFieldRequester: FocusRequester,
    showMenu: MutableState<Boolean>,
    selectedCity: MutableState<String>,
) {
    // The effect runs on first composition and again each time showMenu flips. Opening the menu
    // sends focus to the menu, and closing it returns focus to the entry whose key is in
    // selectedCity.
    LaunchedEffect(showMenu.value) {
        if (showMenu.value) {
            menuFocusRequester.requestFocus()
        } else {
            // Focus the last focused item (selected city), else the search field
            val cityId = selectedCity.value
            if (cityId.isNotEmpty()) {
                // If no requester is stored under that key, focus stays where it is; the search
                // field is used only when selectedCity is empty.
                focusRequesters[cityId]?.requestFocus()
            } else {
                // No city selected - focus search field directly
                searchFieldRequester.requestFocus()
            }
        }
    }
}

/**
 * Syncs selected marker with latest map state to reflect real-time connection changes.
 */
@Composable
internal fun syncSelectedMarkerEffect(
    selectedMarker: MutableState<MapMarker?>,
    state: MapUiState,
) {
    // Whenever allMarkers changes, the selected marker is replaced by the object with the same id
    // from the new list, so its connection fields are current. A marker whose id is no longer in
    // the list becomes null.
    LaunchedEffect(state.allMarkers) {
        val currentSelectedMarker = selectedMarker.value
        selectedMarker.value =
            if (currentSelectedMarker != null) {
                state.allMarkers.find { it.id == currentSelectedMarker.id }
            } else {
                null
            }
    }
}

@Composable
fun SearchTvScreen(
    onNavigateToAuth: () -> Unit,
    onOfflineClicked: () -> Unit,
    onDrawerOpened: () -> Unit,
    onSubscriptionClicked: () -> Unit,
    onGooglePlaySubscriptionClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both casts require the screen to run inside a TvActivity, which is a ComponentActivity; any
    // other host makes them throw. Scoping the view models to the activity returns the same
    // instances to other composables that use it as owner.
    val context = LocalContext.current as ComponentActivity
    val mapViewModel = viewModel<MapViewModel>(viewModelStoreOwner = context)
    val subscriptionViewModel = viewModel<SubscriptionViewModel>(viewModelStoreOwner = context)
    val uiState = mapViewModel.uiStateFlow.collectAsStateWithLifecycle()

    val tvActivity = LocalActivity.current as TvActivity
    // This flow yields a Boolean, which is later passed as connectedCountryCode.
    val selectedCity = mapViewModel.connectivityFlow.collectAsStateWithLifecycle()
    val privateLinks = subscriptionViewModel.screenTypeStateFlow.collectAsStateWithLifecycle()
    val uiSnapshot = uiState.value

    SearchTvScreenContent(
        connectionState = uiSnapshot,
        isRegistered = uiState.value.isRegistered,
        isUserHasActiveSubscription = uiState.value.isUserHasActiveSubscription,
        searchQuery = uiState.value.searchQuery,
        connectedCountryCode = selectedCity.value,
        onSubscriptionCheck =
            remember(
                selectedCity,
                onOfflineClicked,
                uiState,
                onNavigateToAuth,
                privateLinks,
                onGooglePlaySubscriptionClicked,
                onSubscriptionClicked,
                mapViewModel,
            ) {
                // The action is rebuilt only when a remember key changes. It receives the State
                // holders themselves rather than snapshots of their values.
                SubscriptionCheckAction(
                    onOfflineClicked,
                    onNavigateToAuth,
                    onGooglePlaySubscriptionClicked,
                    onSubscriptionClicked,
                    mapViewModel,
                    selectedCity,
                    uiState,
                    privateLinks,
                    2,
                )
            } as (ServerLocation) -> Unit,
        onActivityRefresh =
            remember(uiState, tvActivity, onNavigateToAuth) {
                ActivityRefreshAction(tvActivity, onNavigateToAuth, uiState, 2)
            } as () -> Unit,
        onSettingsClicked = onDrawerOpened,
        onMapMarkerClicked =
            remember(mapViewModel) {
                MarkerClickHandler(mapViewModel, 3)
            },
        onMapCityClicked =
            remember(mapViewModel) {
                MarkerClickHandler(mapViewModel, 4)
            },
        modifier = modifier,
    )
}

@Composable
fun SearchTvScreenContent(
    connectionState: MapUiState,
    onSubscriptionCheck: (ServerLocation) -> Unit,
    onActivityRefresh: () -> Unit,
    onSettingsClicked: () -> Unit,
    onMapMarkerClicked: (ServerLocation) -> Unit,
    isRegistered: Boolean,
    isUserHasActiveSubscription: Boolean,
    searchQuery: String,
    onMapCityClicked: (String) -> Unit,
    connectedCountryCode: Boolean,
    modifier: Modifier = Modifier,
) {
    val vpnState = vpnConnectionState()
    val focusRequester = remember { FocusRequester() }
    val mapInformation = connectionState.mapInformation
    val headerState = connectionHeaderState()
    // This value starts empty and survives recreation through saved state. It goes to
    // CountrySearchScreen, while the filtering below uses the searchQuery parameter.
    val query = rememberSaveable { mutableStateOf("") }
    val countryToSelect = remember { mutableStateOf<ServerLocation?>(null) }
    val cityCache = remember { mutableMapOf<String, List<ServerLocation>>() }
    // The list is recomputed when markers or searchQuery change. A marker matches when the query
    // is a case-insensitive substring of countryName, so "ger" keeps "Germany". An empty query
    // keeps every marker, since every string contains "".
    val filteredCountries =
        remember(mapInformation.markers, searchQuery) {
            mutableStateOf(
                mapInformation.markers.filter {
                    it.countryName.contains(
                        searchQuery,
                        ignoreCase = true,
                    )
                }.sortedWith(ServerComparator(0)),
            )
        }
    // Cities use the same rule on the city field, sorted with a different ServerComparator
    // argument.
    val filteredCities =
        remember(searchQuery, mapInformation.markers) {
            mutableStateOf(
                mapInformation.markers.filter {
                    it.city.contains(
                        searchQuery,
                        ignoreCase = true,
                    )
                }.sortedWith(ServerComparator(1)),
            )
        }
    // Visibility of the two dialogs shown for the selected location
    val isSearching = remember { mutableStateOf(false) }
    val dialogFocusRequester = remember { FocusRequester() }
    val isSecondDialogVisible = remember { mutableStateOf(false) }

    val connectedCountryName = connectionState.selectedCountryName
    val connectedCityName = mapInformation.connectedCity
    val currentConnectionState = mapInformation.connectionState

    LaunchedEffect(currentConnectionState, connectedCountryName, connectedCityName) {
        cityCache.clear()
    }

    // This runs at first composition and on each change of isSearching. Focus goes to the dialog
    // requester while isSearching is true, and back to focusRequester, which CountrySearchScreen
    // receives, when it is false.
    LaunchedEffect(Unit, isSearching.value) {
        if (isSearching.value) {
            dialogFocusRequester.requestFocus()
        } else {
            focusRequester.requestFocus()
        }
    }

    LaunchedEffect(connectionState.allMarkers) {
        // A new marker list discards the location chosen for the dialog, so ServerActionDialog
        // gets null instead of a marker from the old list.
        countryToSelect.value = null
    }

    // Back presses call onSettingsClicked, which SearchTvScreen sets to onDrawerOpened.
    BackHandler { onSettingsClicked() }

    // The first commit's content: status header, description and search field beside the
    // countries and cities grid (CountrySearchScreen with HomeScreenLazyContent's grid kind).
    val focusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // connectedCountryCode is passed inverted. The focusRequesters map and the countryToSelect,
    // isSearching and isSecondDialogVisible holders are shared with the content, and the dialog
    // below reads the same holders.
    val content = CountrySearchScreen(
        filteredCountries, focusRequesters, mapInformation, onSubscriptionCheck, onActivityRefresh, query,
        isRegistered, isUserHasActiveSubscription, filteredCities, !connectedCountryCode, connectionState,
        focusRequester, searchQuery, onMapCityClicked, vpnState as MutableState<*>, headerState as MutableState<*>,
        countryToSelect, isSearching, isSecondDialogVisible,
    )
    // The content is a plain function object, invoked directly with the Scaffold padding, the
    // current composer and 0.
    Scaffold(modifier = modifier) { paddingValues -> content(paddingValues, currentComposer, 0) }

    // The dialog receives the chosen location, whether the map is CONNECTED, and both visibility
    // flags. Its two dismiss callbacks each lower one flag. The two action callbacks lower
    // isSearching first, which also makes the effect above return focus to focusRequester.
    ServerActionDialog(
        countryToSelect.value,
        currentConnectionState == ConnectionState.CONNECTED,
        isSearching.value,
        isSecondDialogVisible.value,
        remember { { setStateValue(isSearching, false) } },
        remember { { setStateValue(isSecondDialogVisible, false) } },
        remember(onSubscriptionCheck) {
            { location: ServerLocation ->
                setStateValue(isSearching, false)
                onSubscriptionCheck(location)
            }
        },
        remember(onActivityRefresh) {
            {
                setStateValue(isSearching, false)
                onActivityRefresh()
            }
        },
        onMapMarkerClicked,
        dialogFocusRequester,
    )
}

/**
 * This is a plain setter shared by the remembered dialog callbacks.
 */
fun setStateValue(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}
