package pridanix.tv.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import connection.ConnectionInfo
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import vpn.data.MapInformation
import vpn.data.MapMarker

/**
 * Returns the TV home list's builder (HomeTvScreenContent's LazyColumn): three items in a fixed
 * order, the header with the world map, the last connections and all countries. List state
 * indices follow this order, so reordering shifts scroll positions.
 */
fun HomeTvScreenLazyColumnContent(
    state: MapInformation,
    isRegistered: Boolean,
    isRegistrationDataLoaded: Boolean,
    isUnavailable: Boolean,
    isHighlighted: Boolean,
    isUserHasActiveSubscription: Boolean,
    isActionClicked: MutableState<Boolean>,
    onConnectClicked: (String?) -> Unit,
    onSubscriptionClicked: () -> Unit,
    onDisconnectClicked: () -> Unit,
    focusedCity: MutableState<String>,
    buttonType: MutableState<HomeScreenButtonType>,
    onLogIn: () -> Unit,
    onSignUp: () -> Unit,
    ipAddress: String,
    connectionInfo: State<ConnectionInfo>,
    selectedMarker: Ref.ObjectRef<MapMarker?>,
    onDrawerOpened: () -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    isDrawerVisible: MutableState<Boolean>,
    isFirstItemFocused: MutableState<Boolean>
): LazyListScope.() -> Unit = {
        item {
            // Only the header gets the loaded, unavailable, highlight and IP inputs, and the connection header state.
            ConnectionStatusTvHeader(
                state = state,
                isRegistered = isRegistered,
                isRegistrationDataLoaded = isRegistrationDataLoaded,
                isUnavailable = isUnavailable,
                isHighlighted = isHighlighted,
                isUserHasActiveSubscription = isUserHasActiveSubscription,
                isActionClicked = isActionClicked,
                onConnectClicked = onConnectClicked,
                onSubscriptionClicked = onSubscriptionClicked,
                onDisconnectClicked = onDisconnectClicked,
                focusedCity = focusedCity,
                buttonType = buttonType,
                onLogIn = onLogIn,
                onSignUp = onSignUp,
                ipAddress = ipAddress,
                connectionInfo = connectionInfo,
                selectedMarker = selectedMarker
            )
        }

        item {
            // The last connections and all countries share one focusRequesters map, the same drawer
            // state and first-item flag, so a long click in either opens the one drawer.
            MapTvSection(
                state = state,
                isRegistered = isRegistered,
                isUserHasActiveSubscription = isUserHasActiveSubscription,
                isActionClicked = isActionClicked,
                onConnectClicked = onConnectClicked,
                onDisconnectClicked = onDisconnectClicked,
                onLogIn = onLogIn,
                onDrawerOpened = onDrawerOpened,
                focusedCity = focusedCity,
                focusRequesters = focusRequesters,
                selectedMarker = selectedMarker,
                isDrawerVisible = isDrawerVisible,
                isFirstItemFocused = isFirstItemFocused
            )
        }

        item {
            // Same inputs as the last connections plus onSubscriptionClicked, which that section does not take.
            ServerGridTvSection(
                state = state,
                isRegistered = isRegistered,
                isUserHasActiveSubscription = isUserHasActiveSubscription,
                isActionClicked = isActionClicked,
                onConnectClicked = onConnectClicked,
                onDisconnectClicked = onDisconnectClicked,
                onLogIn = onLogIn,
                onDrawerOpened = onDrawerOpened,
                onSubscriptionClicked = onSubscriptionClicked,
                focusedCity = focusedCity,
                focusRequesters = focusRequesters,
                selectedMarker = selectedMarker,
                isDrawerVisible = isDrawerVisible,
                isFirstItemFocused = isFirstItemFocused
            )
        }
    }
