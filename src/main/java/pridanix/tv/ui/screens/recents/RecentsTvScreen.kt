/*
 * Shows a TV screen of recently connected servers grouped by country, with a long-click drawer for
 * connect, disconnect and favourite actions. RecentsTvScreen gets the map and subscription view
 * models from the hosting activity and collects their flows into Compose state. It builds the
 * click actions and passes plain values and callbacks to RecentsTvScreenContent. The content keeps
 * focus and drawer state: a long-click picks a recent marker and opens the drawer, and an effect
 * keyed on the drawer's visibility moves focus between the drawer and the cards.
 */
package pridanix.tv.ui.screens.recents

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import pridanix.tv.ui.TvActivity
import pridanix.tv.ui.screens.allservers.ActivityRefreshAction
import pridanix.tv.ui.screens.allservers.MarkerClickHandler
import pridanix.tv.ui.screens.allservers.SubscriptionCheckAction
import pridanix.tv.ui.screens.home.compose.LastConnectionsSection
import pridanix.tv.ui.screens.settings.components.LongClickConnectionDrawer
import backhandler.BackHandlerEffect
import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel
import vpn.data.MapInformation
import vpn.data.MapMarker
import viewmodels.resolveViewModel

/**
 * Recent servers.
 */
@Composable
public fun RecentsTvScreen(
    onLogIn: () -> Unit,
    onOfflineClicked: () -> Unit,
    onDrawerOpened: () -> Unit,
    onSubscriptionClicked: () -> Unit,
    onGooglePlaySubscriptionClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The screen must run inside a TvActivity, which is also a ComponentActivity; otherwise one of
    // the casts here throws a ClassCastException during composition.
    val activity = LocalContext.current as ComponentActivity
    val mapViewModel: MapViewModel =
        resolveViewModel(activity, MapViewModel::class, null, activity.defaultViewModelCreationExtras)
    val subscriptionViewModel: SubscriptionViewModel =
        resolveViewModel(activity, SubscriptionViewModel::class, null, activity.defaultViewModelCreationExtras)
    val tvActivity = LocalActivity.current as TvActivity

    // Kept as a State holder rather than a delegate, so the holder itself can be a stable remember
    // key and can be handed to the actions, while the .value reads below still recompose on each
    // emission.
    val mapUiState = mapViewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Only CONNECTED counts as connected; every other state gives the drawer false.
    val vpnState by mapViewModel.vpnConnectionFlow.collectAsStateWithLifecycle()
    // Online state (false: the offline drawer is shown) and the subscription screen type gate the
    // connect action.
    val favoriteCityLocations = mapViewModel.connectivityFlow.collectAsStateWithLifecycle()
    val privateLinkState = subscriptionViewModel.screenTypeStateFlow.collectAsStateWithLifecycle()

    RecentsTvScreenContent(
        mapInformation = mapUiState.value.mapInformation,
        allMarkers = mapUiState.value.allMarkers,
        onConnectClicked = remember(
            favoriteCityLocations,
            onOfflineClicked,
            mapUiState,
            onLogIn,
            privateLinkState,
            onGooglePlaySubscriptionClicked,
            onSubscriptionClicked,
            mapViewModel,
        ) {
            // The remember keys are callbacks, view models and State holders, not the values they
            // hold, so a new flow emission does not rebuild this action.
            SubscriptionCheckAction(
                /* onRequestDisplayOfflineSubscriptionDrawer = */ onOfflineClicked,
                /* onLogInClicked = */ onLogIn,
                /* onGooglePlaySubscriptionClicked = */ onGooglePlaySubscriptionClicked,
                /* onSubscriptionClicked = */ onSubscriptionClicked,
                /* mapViewModel = */ mapViewModel,
                /* favoriteCityLocations = */ favoriteCityLocations,
                /* mapUiState = */ mapUiState,
                /* privateLinkState = */ privateLinkState,
                1,
            ) as (MapMarker) -> Unit
        },
        onDisconnectClicked = remember(mapUiState, tvActivity, onLogIn) {
            ActivityRefreshAction(tvActivity, onLogIn, mapUiState, 1) as () -> Unit
        },
        onDrawerOpened = onDrawerOpened,
        onLogIn = onLogIn,
        onFavoriteClicked = remember(mapViewModel) { MarkerClickHandler(mapViewModel, 2) },
        isRegistered = mapUiState.value.isRegistered,
        isUserHasActiveSubscription = mapUiState.value.isUserHasActiveSubscription,
        isConnected = vpnState == VpnConnectionState.CONNECTED,
        modifier = modifier.padding(vertical = 16.dp),
    )
}

@Composable
public fun RecentsTvScreenContent(
    mapInformation: MapInformation,
    allMarkers: List<MapMarker>,
    onConnectClicked: (MapMarker) -> Unit,
    onDisconnectClicked: () -> Unit,
    onDrawerOpened: () -> Unit,
    onLogIn: () -> Unit,
    onFavoriteClicked: (MapMarker) -> Unit,
    isRegistered: Boolean,
    isUserHasActiveSubscription: Boolean,
    isConnected: Boolean,
    modifier: Modifier,
) {
    // Regrouped only when the recentConnections list instance changes, and groupBy keeps
    // first-seen order within each country. For example, [Paris/France, Berlin/Germany,
    // Lyon/France] gives France=[Paris, Lyon] and Germany=[Berlin]. toSortedMap puts France first.
    // Every marker in a group shares its country name, so minByOrNull returns the first one, and
    // the default city is Paris.
    val markersByCountry by remember(mapInformation.recentConnections) {
        derivedStateOf { mapInformation.recentConnections.groupBy { it.countryName } }
    }

    // Shared with LastConnectionsSection. The focus effect looks entries up by selectedCity, or by
    // "recents_" plus the default city. A missing key skips the focus request.
    val focusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // rememberSaveable keeps the last selected card across activity recreation, while the drawer
    // flags below use plain remember and start closed again.
    var selectedCity by rememberSaveable { mutableStateOf("") }

    // City of the first recent card, used when no card was focused yet.
    val defaultCityName = markersByCountry
        .toSortedMap()
        .entries
        .firstOrNull()
        ?.value
        ?.minByOrNull { it.countryName }
        ?.city ?: ""

    var showMenu by remember { mutableStateOf(false) }
    val menuFocusRequester = remember { FocusRequester() }
    var showSubMenu by remember { mutableStateOf(false) }
    var selectedMarker by remember { mutableStateOf<MapMarker?>(null) }

    // Moves focus to the open menu, the last focused card or the first recent card.
    LaunchedEffect(Unit, showMenu) {
        // Runs on first composition and again whenever the drawer opens or closes, so closing it
        // returns focus to the last selected card.
        when {
            showMenu -> menuFocusRequester.requestFocus()
            selectedCity.isNotEmpty() -> focusRequesters[selectedCity]?.requestFocus()
            else -> focusRequesters["recents_$defaultCityName"]?.requestFocus()
        }
    }

    // Swaps in the marker with the same id from the new list, so the drawer shows current data;
    // the selection becomes null if that id is gone.
    LaunchedEffect(key1 = allMarkers) {
        selectedMarker = selectedMarker?.let { marker ->
            allMarkers.find { it.id == marker.id }
        }
    }

    BackHandlerEffect { onDrawerOpened() }

    // The section reports a recent card by its city; the marker is looked up among the recents.
    val recentMarkerOf: (String?) -> MapMarker? = { city -> mapInformation.recentConnections.find { it.city == city } }
    // recentMarkerOf returns the first recent with the given city. For a null or unknown city it
    // returns null: no connect call is made, and a long-click opens the drawer with no marker. A
    // long-click resets showSubMenu before showing the menu, so the drawer always opens at its
    // first level.
    LastConnectionsSection(
        mapInformation = mapInformation,
        // The row's two flags are the sign-in and the subscription: OK on a row connects only when
        // signed in (else it opens Log in), and without a subscription the row offers Subscribe.
        isConnected = isRegistered,
        isConnecting = isUserHasActiveSubscription,
        onConnectClicked = { city -> recentMarkerOf(city)?.let(onConnectClicked) },
        onDisconnectClicked = onDisconnectClicked,
        onLogIn = onLogIn,
        onDrawerOpened = onDrawerOpened,
        onCitySelected = { city -> selectedCity = city },
        onLongClick = { city ->
            selectedMarker = recentMarkerOf(city)
            showSubMenu = false
            showMenu = true
        },
        focusRequesters = focusRequesters,
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 12.dp),
    )

    // Two-level long-click drawer.
    LongClickConnectionDrawer(
        firstMarkerOfSelectedCountry = selectedMarker,
        isConnected = isConnected,
        isVisible = showMenu,
        isSubMenuVisible = showSubMenu,
        onRequestCloseAll = { showMenu = false },
        onRequestCloseCurrentDrawer = { showSubMenu = false },
        onSelectAllCitiesOfLocationDrawerButton = { marker: MapMarker ->
            showMenu = false
            onConnectClicked(marker)
        },
        onDisconnectClicked = {
            showMenu = false
            onDisconnectClicked()
        },
        onFavoriteClicked = onFavoriteClicked,
        focusRequester = menuFocusRequester,
    )
}
