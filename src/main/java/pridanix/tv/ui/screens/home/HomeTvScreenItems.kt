/*
 * Exposes the home screen's three list items as LazyItemScope composables: a connection header, a
 * map section and a server grid section. Each one builds an item-content object from its
 * parameters, unchanged and in declaration order. It then invokes that object with the receiving
 * scope, the current composer and 0 as the changed mask. Two parameters are cast on the way:
 * onConnectClicked and focusedCity. Because of erasure these casts check nothing at run time, so
 * the very same objects pass through. Any reordering of an item-content constructor must be
 * mirrored in these argument lists.
 */
package pridanix.tv.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import connection.ConnectionInfo
import kotlin.jvm.internal.Ref
import pridanix.tv.ui.screens.home.model.HomeScreenButtonType
import vpn.data.MapInformation
import vpn.data.MapMarker

// The three items of HomeTvScreenLazyColumnContent under the names and parameter names that builder
// calls them by: each runs its compiled item body (ConnectionItemContent, MapItemContent,
// ServerGridItemContent) with the same arguments in the same order. The item bodies' own field
// types are the decompiler's guesses (a city callback typed (Boolean) -> Unit, the focused city a
// MutableState<Boolean>); the casts only restate those types. Written from that builder and the
// item classes.

@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.ConnectionStatusTvHeader(
    state: MapInformation, isRegistered: Boolean, isRegistrationDataLoaded: Boolean, isUnavailable: Boolean,
    isHighlighted: Boolean, isUserHasActiveSubscription: Boolean, isActionClicked: MutableState<Boolean>,
    onConnectClicked: (String?) -> Unit, onSubscriptionClicked: () -> Unit, onDisconnectClicked: () -> Unit,
    focusedCity: MutableState<String>, buttonType: MutableState<HomeScreenButtonType>, onLogIn: () -> Unit,
    onSignUp: () -> Unit, ipAddress: String, connectionInfo: State<ConnectionInfo>, selectedMarker: Ref.ObjectRef<MapMarker?>,
) = ConnectionItemContent(
    state, isRegistered, isRegistrationDataLoaded, isUnavailable, isHighlighted, isUserHasActiveSubscription, isActionClicked,
    onConnectClicked as (Boolean) -> Unit, onSubscriptionClicked, onDisconnectClicked, focusedCity as MutableState<Boolean>,
    buttonType, onLogIn, onSignUp, ipAddress, connectionInfo, selectedMarker,
)(this, currentComposer, 0)

/**
 * Forwards like the header but drops the registration-loaded, unavailable, highlight,
 * subscription-click, button-type, sign-up, IP and connection-info parameters. It adds
 * onDrawerOpened, the focus-requester map, and the drawer and first-item focus states.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.MapTvSection(
    state: MapInformation, isRegistered: Boolean, isUserHasActiveSubscription: Boolean, isActionClicked: MutableState<Boolean>,
    onConnectClicked: (String?) -> Unit, onDisconnectClicked: () -> Unit, onLogIn: () -> Unit, onDrawerOpened: () -> Unit,
    focusedCity: MutableState<String>, focusRequesters: Map<String, FocusRequester>,
    selectedMarker: Ref.ObjectRef<MapMarker?>, isDrawerVisible: MutableState<Boolean>, isFirstItemFocused: MutableState<Boolean>,
) = MapItemContent(
    state, isRegistered, isUserHasActiveSubscription, isActionClicked, onConnectClicked as (Boolean) -> Unit,
    onDisconnectClicked, onLogIn, onDrawerOpened, focusedCity as MutableState<Boolean>, focusRequesters, selectedMarker,
    isDrawerVisible, isFirstItemFocused,
)(this, currentComposer, 0)

/**
 * Takes MapTvSection's parameters plus onSubscriptionClicked, placed right after onDrawerOpened.
 * Several neighbouring parameters share the same type, so a swapped position would still compile.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.ServerGridTvSection(
    state: MapInformation, isRegistered: Boolean, isUserHasActiveSubscription: Boolean, isActionClicked: MutableState<Boolean>,
    onConnectClicked: (String?) -> Unit, onDisconnectClicked: () -> Unit, onLogIn: () -> Unit, onDrawerOpened: () -> Unit,
    onSubscriptionClicked: () -> Unit, focusedCity: MutableState<String>, focusRequesters: Map<String, FocusRequester>,
    selectedMarker: Ref.ObjectRef<MapMarker?>, isDrawerVisible: MutableState<Boolean>, isFirstItemFocused: MutableState<Boolean>,
) = ServerGridItemContent(
    state, isRegistered, isUserHasActiveSubscription, isActionClicked, onConnectClicked as (Boolean) -> Unit,
    onDisconnectClicked, onLogIn, onDrawerOpened, onSubscriptionClicked, focusedCity as MutableState<Boolean>,
    focusRequesters, selectedMarker, isDrawerVisible, isFirstItemFocused,
)(this, currentComposer, 0)
