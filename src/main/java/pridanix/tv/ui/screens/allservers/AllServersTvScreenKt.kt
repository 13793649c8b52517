@file:JvmName("AllServersTvScreenKt")

package pridanix.tv.ui.screens.allservers

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.Text

import pridanix.tv.ui.TvActivity
import pridanix.tv.ui.screens.settings.components.LongClickConnectionDrawer as ServerDetailsPanel
import pridanix.tv.ui.screens.allservers.LazyGridItem

import androidx.activity.compose.BackHandler as BackPressHandler

import com.dordarix.vpn.ui.common.VpnConnectionState
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType
import com.dordarix.vpn.ui.model.ConnectionState

import vpn.data.MapInformation
import vpn.data.MapMarker

import app.map.state.OnConnectClicked
import app.map.state.OnFavouriteClicked

import app.typography.TypographyStyles

/**
 * All servers screen for TV.
 *
 * Reads the map and subscription view models of the hosting activity and shows
 * all servers grouped by their first letter.
 *
 * @param onLogIn Callback for authentication.
 * @param onOfflineClicked Callback for offline mode interaction.
 * @param onDrawerOpened Callback for drawer toggle.
 * @param onSubscriptionClicked Callback for the subscription flow.
 * @param onGooglePlaySubscriptionClicked Callback for the Google Play subscription flow.
 * @param modifier Modifier for styling.
 */
@Composable
fun AllServersTvScreen(
    onLogIn: () -> Unit,
    onOfflineClicked: () -> Unit,
    onDrawerOpened: () -> Unit,
    onSubscriptionClicked: () -> Unit,
    onGooglePlaySubscriptionClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both view models are scoped to the hosting activity.
    val mapActivity = LocalContext.current as ComponentActivity
    // The cast fails unless the context is a `ComponentActivity`. Using the activity as the store
    // owner shares these view model instances with any other screen that uses the same owner.
    val mapViewModel: MapViewModel =
        viewModel(viewModelStoreOwner = mapActivity, extras = mapActivity.defaultViewModelCreationExtras)
    val subscriptionActivity = LocalContext.current as ComponentActivity
    val subscriptionViewModel: SubscriptionViewModel =
        viewModel(
            viewModelStoreOwner = subscriptionActivity,
            extras = subscriptionActivity.defaultViewModelCreationExtras,
        )
    // The cast fails if the screen is not hosted in a `TvActivity`.
    val tvActivity = LocalActivity.current as TvActivity

    // This is kept as a State rather than delegated, so that the remembered lambdas can hold it as
    // a key and read its current value at click time.
    val uiState = mapViewModel.uiStateFlow.collectAsStateWithLifecycle()
    val vpnState by mapViewModel.vpnConnectionFlow.collectAsStateWithLifecycle()
    val selectedCityState = mapViewModel.connectivityFlow.collectAsStateWithLifecycle()
    val premiumIds = subscriptionViewModel.screenTypeStateFlow.collectAsStateWithLifecycle()

    val selectedCity = uiState.value.mapInformation
    val allMarkers = uiState.value.allMarkers

    // The remember keys are State holders, which keep the same identity across recompositions. The
    // lambda therefore reads `.value` when it is clicked and sees the latest state rather than
    // values captured when it was built.
    val onConnectClicked: (MapMarker) -> Unit =
        remember(
            selectedCityState,
            onOfflineClicked,
            uiState,
            onLogIn,
            premiumIds,
            onGooglePlaySubscriptionClicked,
            onSubscriptionClicked,
            mapViewModel,
        ) {
            { marker: MapMarker ->
                val canUsePaid =
                    uiState.value.isUserHasActiveSubscription
                // The order of the branches matters, because the first match wins. With no
                // selected city the offline callback runs even for a user who is not logged in.
                // Login is checked before premium access, and only then does a connect happen.
                when {
                    !selectedCityState.value -> onOfflineClicked()
                    !uiState.value.isRegistered -> onLogIn()
                    !canUsePaid -> {
                        // A premium server the user cannot use goes to the generic subscription
                        // flow when there are no premium product ids. Otherwise it goes to the
                        // Google Play flow.
                        if (premiumIds.value != SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) {
                            onSubscriptionClicked()
                        } else {
                            onGooglePlaySubscriptionClicked()
                        }
                    }
                    else -> mapViewModel.connect(marker)
                }
            }
        }

    val onDisconnectClicked: () -> Unit =
        remember(uiState, tvActivity, onLogIn) {
            {
                // An unregistered user gets the login flow instead of a disconnect.
                if (!uiState.value.isRegistered) {
                    onLogIn.invoke()
                } else {
                    tvActivity.disconnectVpn()
                }
            }
        }

    val onFavoriteClicked: (MapMarker) -> Unit =
        remember(mapViewModel) {
            { marker: MapMarker ->
                mapViewModel.onEvent(OnFavouriteClicked(marker))
            }
        }

    AllServersTvScreenContent(
        selectedCity = selectedCity,
        allMarkers = allMarkers,
        onConnectClicked = onConnectClicked,
        onDisconnectClicked = onDisconnectClicked,
        onDrawerOpened = onDrawerOpened,
        onLogIn = onLogIn,
        onFavoriteClicked = onFavoriteClicked,
        isRegistered = uiState.value.isRegistered,
        isUserHasActiveSubscription = uiState.value.isUserHasActiveSubscription,
        isConnected = vpnState == VpnConnectionState.CONNECTED,
    )
}

/**
 * Main content for the TV all servers screen.
 * Displays the list of servers grouped by letter and the details panel of the selected server.
 *
 * @param selectedCity The current map information.
 * @param allMarkers All available servers.
 * @param onConnectClicked Action to trigger VPN connection.
 * @param onDisconnectClicked Action to terminate VPN tunnel.
 * @param onDrawerOpened Action to open the global navigation drawer.
 * @param onLogIn Action to handle user authentication.
 * @param onFavoriteClicked Action to add/remove server from favorites.
 */
@Composable
fun AllServersTvScreenContent(
    selectedCity: MapInformation,
    allMarkers: List<MapMarker>,
    onConnectClicked: (MapMarker) -> Unit,
    onDisconnectClicked: () -> Unit,
    onDrawerOpened: () -> Unit,
    onLogIn: () -> Unit,
    onFavoriteClicked: (MapMarker) -> Unit,
    isRegistered: Boolean,
    isUserHasActiveSubscription: Boolean,
    isConnected: Boolean,
    modifier: Modifier = Modifier,
) {
    val selectedMarkers by remember(selectedCity.markers) {
        // `first()` throws on an empty string, so every marker needs a non-empty `countryName`.
        // `groupBy` keeps the input order inside each letter group, and the map's key order is the
        // order in which letters are first met.
        derivedStateOf { selectedCity.markers.groupBy { it.countryName.first() } }
    }

    val itemContentKeyGenerator = remember { mutableMapOf<String, Int>() }

    var cityTitle by rememberSaveable { mutableStateOf("") }

    // City of the alphabetically first country in the first letter group.
    val initialCity =
        selectedMarkers.toSortedMap().entries.firstOrNull()?.value?.minByOrNull { it.countryName }?.city ?: ""
    var isExpanded by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    var isDetailsShown by remember { mutableStateOf(false) }
    var selectedMarker by remember { mutableStateOf<MapMarker?>(null) }

    // Default focus management for TV controllers.
    LaunchedEffect(Unit, itemContentKeyGenerator, isExpanded, cityTitle) {
        // The initial city is applied only while the title is empty. Because `cityTitle` is
        // saveable, a restored title survives recreation and is not overwritten.
        if (cityTitle.isEmpty()) {
            cityTitle = initialCity
        }
        // The map instance comes from a plain `remember`, so as an effect key it never restarts
        // the effect. Only `isExpanded` and `cityTitle` changes rerun it. Focus is not requested
        // while the details panel is expanded.
        if (!itemContentKeyGenerator.contains(cityTitle) && !isExpanded) {
            focusRequester.requestFocus()
        }
    }

    // Keep the selected marker in sync with the latest server list.
    LaunchedEffect(allMarkers) {
        // The selection is matched by city only, and `find` returns the first marker with that
        // city. If the city is no longer in the list, the selection becomes null.
        selectedMarker = selectedMarker?.let { current -> allMarkers.find { it.city == current.city } }
    }

    // Back opens the navigation drawer instead of leaving the screen.
    BackPressHandler(onBack = { onDrawerOpened.invoke() })

    // Selecting a marker hides its details and expands the panel. Passing null collapses it.
    ServerList(
        groupedMarkers = selectedMarkers,
        selectedCity = selectedCity,
        onConnectClicked = onConnectClicked,
        onDisconnectClicked = onDisconnectClicked,
        onLogIn = onLogIn,
        onUpdateCityTitle = { title -> cityTitle = title },
        onDrawerOpened = onDrawerOpened,
        onSelect = { marker ->
            selectedMarker = marker
            isDetailsShown = false
            isExpanded = marker != null
        },
        isRegistered = isRegistered,
        isUserHasActiveSubscription = isUserHasActiveSubscription,
        itemContentKeyGenerator = itemContentKeyGenerator,
        connectionState = selectedCity.connectionState,
        cityName = selectedCity.connectedCity,
        countryName = selectedCity.markers.firstOrNull { it.city == selectedCity.connectedCity }?.countryName.orEmpty(),
        modifier = modifier.background(Color.Transparent, RectangleShape),
    )

    // The arguments are positional, so their order must follow the parameter list of
    // `ServerDetailsPanel`.
    ServerDetailsPanel(
        selectedMarker,
        isConnected,
        isExpanded,
        isDetailsShown,
        { isExpanded = false },
        { isDetailsShown = false },
        { marker: MapMarker ->
            isExpanded = false
            // The panel is collapsed before the connect callback runs, including when that
            // callback only redirects to login or subscription.
            onConnectClicked.invoke(marker)
        },
        {
            isExpanded = false
            onDisconnectClicked.invoke()
        },
        onFavoriteClicked,
        focusRequester,
    )
}

/**
 * List of all available servers grouped by their country first letter.
 *
 * @param groupedMarkers Servers grouped by letter.
 * @param selectedCity The current map information.
 * @param onConnectClicked Action for routing initiation.
 * @param onDisconnectClicked Action for tunnel termination.
 * @param onLogIn Action for authentication.
 * @param onUpdateCityTitle Action for updating the currently highlighted city name.
 * @param onDrawerOpened Action to open global navigation.
 * @param onSelect Action for selecting a marker for detail view.
 * @param isRegistered Whether the user is currently logged in.
 * @param isUserHasActiveSubscription Whether premium access is active.
 */
@Composable
fun ServerList(
    groupedMarkers: Map<Char, List<MapMarker>>,
    selectedCity: MapInformation,
    onConnectClicked: (MapMarker) -> Unit,
    onDisconnectClicked: () -> Unit,
    onLogIn: () -> Unit,
    onUpdateCityTitle: (String) -> Unit,
    onDrawerOpened: () -> Unit,
    onSelect: (MapMarker?) -> Unit,
    isRegistered: Boolean,
    isUserHasActiveSubscription: Boolean,
    itemContentKeyGenerator: Map<String, Int>,
    connectionState: ConnectionState,
    cityName: String,
    countryName: String,
    modifier: Modifier,
) {
    // The letters are sorted because the grouped map follows input order. For example, markers for
    // Spain, Austria and Brazil give the keys S, A, B, which are shown as A, B, S.
    val groups = remember(groupedMarkers) { mutableStateOf(groupedMarkers.keys.sorted()) }

    LazyColumn(
        modifier = modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // Letters are unique map keys, so they are stable item keys for the lazy list.
        groups.value.forEach { group ->
            item(key = group) {
                LetterHeader(
                    group = group,
                    groupedMarkers = groupedMarkers[group].orEmpty(),
                    onConnectClicked = { marker ->
                        if (isRegistered) {
                            onConnectClicked.invoke(marker)
                        } else {
                            onLogIn.invoke()
                        }
                    },
                    onDisconnectClicked = onDisconnectClicked,
                    itemContentKeyGenerator = itemContentKeyGenerator,
                    connectionState = connectionState,
                    onUpdateCityTitle = onUpdateCityTitle,
                    onSelect = { marker ->
                        if (marker == null) {
                            onDrawerOpened.invoke()
                        } else {
                            onSelect.invoke(marker)
                        }
                    },
                    cityName = cityName,
                    countryName = countryName,
                    isRegistered = isRegistered,
                    isUserHasActiveSubscription = isUserHasActiveSubscription,
                )
            }
        }
    }
}

/**
 * Header and servers of a single first-letter group in the server list.
 *
 * @param group The letter of the group.
 * @param groupedMarkers Servers of this group.
 * @param onConnectClicked Action for connectivity.
 * @param onDisconnectClicked Action for tunnel termination.
 * @param onUpdateCityTitle Action for updating the currently highlighted city name.
 * @param onSelect Action for detailed item selection.
 */
@Composable
fun LetterHeader(
    group: Char,
    groupedMarkers: List<MapMarker>,
    onConnectClicked: (MapMarker) -> Unit,
    onDisconnectClicked: () -> Unit,
    itemContentKeyGenerator: Map<String, Int>,
    connectionState: ConnectionState,
    onUpdateCityTitle: (String) -> Unit,
    onSelect: (MapMarker?) -> Unit,
    cityName: String,
    countryName: String,
    isRegistered: Boolean,
    isUserHasActiveSubscription: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier.focusGroup()) {
        Text(
            text = group.toString(),
            modifier = Modifier.padding(start = 12.dp, bottom = 20.dp),
            color = Color.White.copy(alpha = 0.6f),
            style = TypographyStyles.textStyle20SpAlt.copy(lineHeight = 24.sp),
        )

        LazyGridItem(0.05f) {
            Column(modifier = Modifier.padding(4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                groupedMarkers.forEachIndexed { index, m ->
                    ServerListItem(
                        marker = m,
                        isFirstItem = index == 0,
                        isSelected = m.city == cityName && m.countryName == countryName,
                        connectionState = connectionState,
                        isRegistered = isRegistered,
                        isUserHasActiveSubscription = isUserHasActiveSubscription,
                        onServerClick = {
                            onSelect.invoke(m)
                        },
                        onQuickConnect = {
                            onConnectClicked.invoke(m)
                        },
                        onDisconnect = {
                            onDisconnectClicked.invoke()
                        },
                        onFocused = {
                            onUpdateCityTitle.invoke(m.city)
                        },
                    )
                }
            }
        }
    }
}
