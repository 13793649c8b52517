/*
 * Builds the TV home screen. HomeTvScreen takes the map and subscription view models from the
 * activity, collects their flows, and turns the subscription, connectivity and connection rules
 * into remembered callbacks. HomeTvScreenContent receives only values and callbacks. It shows a
 * lazy list of focusable items and a long-click connection drawer. Each item registers a
 * FocusRequester under its list key, and the last focused key is saved, so focus can move into the
 * drawer and return to that item when the drawer closes.
 */
@file:JvmName("HomeTvScreenKt")

package pridanix.tv.ui.screens.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import pridanix.tv.ui.TvActivity
import pridanix.tv.ui.screens.settings.components.LongClickConnectionDrawer
import com.dordarix.vpn.ui.features.map.MapViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.SettingsEvent
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.model.SubscriptionScreenType
import com.dordarix.vpn.ui.model.ConnectionState
import app.map.state.OnFavouriteClicked
import kotlin.jvm.internal.Ref
import pridanix.tv.ui.util.connectionHeaderModel
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType
import vpn.data.MapInformation
import vpn.data.MapMarker

@Composable
fun HomeTvScreen(
    onDrawerOpened: () -> Unit,
    onLogIn: () -> Unit,
    onSignUp: () -> Unit,
    onOfflineClicked: () -> Unit,
    onSubscriptionClicked: () -> Unit,
    onGooglePlaySubscriptionClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Precondition: the composition's context must be a ComponentActivity, or the cast throws.
    // Both view models are scoped to that activity, so other screens of the same activity share
    // these instances.
    val mapViewModel: MapViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    val settingsViewModel: SubscriptionViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)

    // The back-dispatcher owner must be a TvActivity. The cast throws otherwise, and the instance
    // is later used both to finish the screen and to disconnect.
    val activity = LocalOnBackPressedDispatcherOwner.current as TvActivity

    // These are State holders rather than plain values. Reading .value in composition subscribes
    // to changes, and reading it inside the lambdas below gives the value at the moment of the
    // click.
    val state = mapViewModel.uiStateFlow.collectAsStateWithLifecycle()
    val showSearch = settingsViewModel.screenTypeStateFlow.collectAsStateWithLifecycle()
    val selectedCity = mapViewModel.connectivityFlow.collectAsStateWithLifecycle()

    settingsViewModel.onEvent(SettingsEvent)

    // Handle Back Press - Finish activity on Home screen
    BackHandler {
        activity.finish()
    }

    // Checks run in a fixed order: no active subscription opens a subscription flow, then the
    // selectedCity flag (network connectivity) routes to the offline action when it is false, and
    // only otherwise is the marker connected.
    // The keys are State holders, so the lambda reads the current values at click time.
    val onConnectClicked: (MapMarker) -> Unit = remember(
        state,
        showSearch,
        onGooglePlaySubscriptionClicked,
        onSubscriptionClicked,
        selectedCity,
        mapViewModel,
        onOfflineClicked,
    ) {
        { marker ->
            if (!state.value.isUserHasActiveSubscription) {
                // For example, with no active subscription and screen type GOOGLE_SUBSCRIPTIONS,
                // the Google Play flow opens. Any other screen type opens the generic subscription
                // flow.
                if (showSearch.value == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) onGooglePlaySubscriptionClicked() else onSubscriptionClicked()
            } else if (!selectedCity.value) {
                onOfflineClicked()
            } else {
                // This is reached only with an active subscription and the connectivity flag true.
                mapViewModel.connect(marker)
            }
        }
    }

    // Disconnecting goes through the activity, which holds the same activity-scoped map view model.
    val onDisconnectClicked: () -> Unit = remember(activity, mapViewModel) {
        {
            activity.disconnectVpn()
        }
    }

    // Picks the subscription flow depending on the subscription view model's state
    val handleSubscriptionClicked: () -> Unit = remember(showSearch, onGooglePlaySubscriptionClicked, onSubscriptionClicked) {
        {
            // This applies the same screen-type choice as the connect callback, without the
            // connectivity or subscription checks.
            if (showSearch.value == SubscriptionScreenType.GOOGLE_SUBSCRIPTIONS) onGooglePlaySubscriptionClicked() else onSubscriptionClicked()
        }
    }

    // Favourite toggling is delegated entirely to the map view model as an event.
    val onFavoriteClicked: (MapMarker) -> Unit = remember(mapViewModel) {
        { favorite ->
            mapViewModel.onEvent(OnFavouriteClicked(favorite))
        }
    }

    // Several inputs are derived here. A null IP address becomes an empty string, and
    // isLoadingIpAddress is the inverse of the connectivity flag. showSearch is true only while
    // the connection state is CONNECTED, so the Details item exists only while connected.
    HomeTvScreenContent(
        mapInformation = state.value.mapInformation,
        allMarkers = state.value.allMarkers,
        ipAddress = state.value.ipAddress ?: "",
        isRegistered = state.value.isRegistered,
        isRegistrationDataLoaded = state.value.isRegistrationDataLoaded,
        isLoadingIpAddress = !selectedCity.value,
        showSearch = state.value.mapInformation.connectionState == ConnectionState.CONNECTED,
        isUserHasActiveSubscription = state.value.isUserHasActiveSubscription,
        onConnectClicked = onConnectClicked,
        onDisconnectClicked = onDisconnectClicked,
        onSubscriptionClicked = handleSubscriptionClicked,
        onLogIn = onLogIn,
        onSignUp = onSignUp,
        onDrawerOpened = onDrawerOpened,
        onFavoriteClicked = onFavoriteClicked,
        modifier = modifier,
    )
}

@Composable
fun HomeTvScreenContent(
    mapInformation: MapInformation,
    allMarkers: List<MapMarker>,
    ipAddress: String,
    isRegistered: Boolean,
    isRegistrationDataLoaded: Boolean,
    isLoadingIpAddress: Boolean,
    showSearch: Boolean,
    isUserHasActiveSubscription: Boolean,
    onConnectClicked: (MapMarker) -> Unit,
    onDisconnectClicked: () -> Unit,
    onSubscriptionClicked: () -> Unit,
    onLogIn: () -> Unit,
    onSignUp: () -> Unit,
    onDrawerOpened: () -> Unit,
    onFavoriteClicked: (MapMarker) -> Unit,
    modifier: Modifier = Modifier.Companion,
) {
    // This is recomputed whenever mapInformation changes. It is null when no marker's city equals
    // connectedCity, and that null is what makes the connection card connect instead of
    // disconnect.
    val connectedMarker = remember(mapInformation) {
        mutableStateOf(mapInformation.markers.find { it.city == mapInformation.connectedCity })
    }
    // Requesters are created lazily by getOrPut the first time each item composes. The map
    // survives recomposition but is not saved across recreation.
    val focusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // The key is saved across recreation. The map above is not, so after recreation the key may
    // name a requester that does not exist yet.
    val lastFocusedKey = rememberSaveable { mutableStateOf<String?>(null) }
    val isConnectionFocused = rememberSaveable { mutableStateOf(false) }
    val isAccountFocused = rememberSaveable { mutableStateOf(false) }
    // The home list's builder takes the drawer's state, the first item's focus flag and the selected
    // marker's holder: a long click on a section's card stores the card's marker, sets both and
    // opens the drawer at its actions.
    val drawerVisible = remember { mutableStateOf(false) }
    var isDrawerVisible by drawerVisible
    val drawerFocusRequester = remember { FocusRequester() }
    val detailsVisible = remember { mutableStateOf(false) }
    var isDetailsVisible by detailsVisible

    // A new Ref is created when the selected city or the markers change. It starts with the marker
    // matching selectedCity, or null.
    val selectedMarker = remember(mapInformation.selectedCity, mapInformation.markers) {
        Ref.ObjectRef<MapMarker?>().apply { element =
        mapInformation.markers.find { it.city == mapInformation.selectedCity }
    } }

    // When the full marker list changes, the selected element is replaced by the entry with the
    // same city from allMarkers. If no entry matches, the old element is kept. For example, a
    // selected Paris marker from markers is swapped for Paris in allMarkers when that list has it.
    LaunchedEffect(allMarkers) {
        selectedMarker.element = allMarkers.find { it.city == selectedMarker.element?.city } ?: selectedMarker.element
    }
    // The header's state: the connected city's flag and names, a header button's click (its
    // focus is then left alone), the button clicked and the focused city.
    val connectionInfo = connectionHeaderModel()
    val isActionClicked = remember { mutableStateOf(false) }
    val buttonType = remember { mutableStateOf(HomeScreenButtonType.LOG_IN) }
    val focusedCity = remember { mutableStateOf("") }
    // The lookup falls back through four sources in order: markers, then recentConnections, then
    // the selected marker, then the first marker. For example, a city present only in
    // recentConnections resolves to that recent entry. The result is null only if every step
    // fails, including when markers is empty.
    val markerOf: (String?) -> MapMarker? = { city ->
        mapInformation.markers.find { it.city == city } ?: mapInformation.recentConnections.find { it.city == city }
            ?: selectedMarker.element ?: mapInformation.markers.firstOrNull()
    }

    // Moves focus into the drawer when it opens and back to the last focused item when it closes
    LaunchedEffect(Unit, isDrawerVisible) {
        // Because of the Unit key, this also runs on first composition with the drawer closed. In
        // that case it tries to restore focus to the saved key.
        if (isDrawerVisible) {
            drawerFocusRequester.requestFocus()
        } else {
            // If the saved key has no requester in the map, nothing is focused.
            lastFocusedKey.value?.let { key -> focusRequesters[key]?.requestFocus() }
        }
    }

    // The draw modifier only draws the content unchanged.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .drawWithContent { drawContent() },
    ) {
        // The list key and the focus-map key are the same string, so lastFocusedKey can address
        // the item directly.
        item(key = "connection") {
            Column(
                modifier = Modifier
                    .focusRequester(focusRequesters.getOrPut("connection") { FocusRequester() })
                    .onFocusChanged { focusState ->
                        isConnectionFocused.value = focusState.isFocused
                        // Only gaining focus updates the saved key. Losing focus leaves it on this
                        // item until another item takes focus.
                        if (focusState.isFocused) lastFocusedKey.value = "connection"
                    }
                    .combinedClickable(
                        onClick = {
                            when {
                                // The checks run in order. No subscription opens the subscription
                                // flow; a found connected marker disconnects; otherwise the
                                // selected marker connects. If there is no selected marker, the
                                // click does nothing.
                                !isUserHasActiveSubscription -> onSubscriptionClicked()
                                connectedMarker.value != null -> onDisconnectClicked()
                                else -> selectedMarker.element?.let(onConnectClicked)
                            }
                        },
                        onLongClick = { isDrawerVisible = true },
                    ),
            ) {
                // This reads the Ref at composition time, showing the selected city or an empty
                // string when none is selected.
                Text(text = selectedMarker.element?.city.orEmpty())
                // The IP text is blank while the connectivity flag is false.
                Text(text = if (isLoadingIpAddress) "" else ipAddress)
            }
        }
        // The home list's own builder (first commit): the header with the world map, the last
        // connections and all countries. A city reported by a section is looked up among the
        // markers; the header's connect (no city) takes the selected marker, else the first one.
        HomeTvScreenLazyColumnContent(
            mapInformation, isRegistered, isRegistrationDataLoaded, isLoadingIpAddress, false, isUserHasActiveSubscription,
            isActionClicked, { city -> markerOf(city)?.let(onConnectClicked) }, onSubscriptionClicked, onDisconnectClicked,
            focusedCity, buttonType, onLogIn, onSignUp, ipAddress, connectionInfo, selectedMarker, onDrawerOpened,
            focusRequesters, drawerVisible, isConnectionFocused,
        )(this)
        // The row is absent until registration data has loaded, so an unregistered user sees it
        // only after loading completes.
        if (isRegistrationDataLoaded && !isRegistered) {
            item(key = "account") {
                Row(
                    modifier = Modifier
                        .focusRequester(focusRequesters.getOrPut("account") { FocusRequester() })
                        .onFocusChanged { focusState ->
                            isAccountFocused.value = focusState.isFocused
                            if (focusState.isFocused) lastFocusedKey.value = "account"
                        },
                ) {
                    // Both buttons call the outer callbacks directly, with no subscription or
                    // connectivity checks.
                    TextButton(onClick = onLogIn) { Text(text = "Log in") }
                    TextButton(onClick = onSignUp) { Text(text = "Sign up") }
                }
            }
        }
        // This flag comes from the caller, which sets it only while connected.
        if (showSearch) {
            item(key = "details") {
                TextButton(
                    onClick = { isDetailsVisible = true },
                    modifier = Modifier
                        .focusRequester(focusRequesters.getOrPut("details") { FocusRequester() })
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) lastFocusedKey.value = "details"
                        },
                ) {
                    Text(text = "Details")
                }
            }
        }
        // The menu item is always present. It calls the outer onDrawerOpened callback, not the
        // local long-click drawer.
        item(key = "menu") {
            TextButton(
                onClick = onDrawerOpened,
                modifier = Modifier
                    .focusRequester(focusRequesters.getOrPut("menu") { FocusRequester() })
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) lastFocusedKey.value = "menu"
                    },
            ) {
                Text(text = "Menu")
            }
        }
    }

    // No keys are needed because these only write the delegated drawer and details state, which
    // stays the same object across recompositions.
    val onDrawerDismissed = remember { { isDrawerVisible = false } }
    val onDetailsDismissed = remember { { isDetailsVisible = false } }
    // An unregistered user is sent to log in instead of connecting. The drawer closes in both
    // cases, after the callback runs.
    val onDrawerConnectClicked: (MapMarker) -> Unit = remember(isRegistered, onConnectClicked, onLogIn) {
        { marker ->
            if (isRegistered) onConnectClicked(marker) else onLogIn()
            isDrawerVisible = false
        }
    }
    // The disconnect runs first, then the drawer closes, which triggers the focus-restoring effect
    // above.
    val onDrawerDisconnectClicked = remember(onDisconnectClicked) {
        {
            onDisconnectClicked()
            isDrawerVisible = false
        }
    }

    // The drawer gets the selected marker as read at this composition, whether a connected marker
    // was found, both visibility flags, and the same requester that the effect focuses when the
    // drawer opens.
    LongClickConnectionDrawer(
        selectedMarker.element,
        connectedMarker.value != null,
        isDrawerVisible,
        isDetailsVisible,
        onDrawerDismissed,
        onDetailsDismissed,
        onDrawerConnectClicked,
        onDrawerDisconnectClicked,
        onFavoriteClicked,
        drawerFocusRequester,
    )
}
