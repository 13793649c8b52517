package pridanix.tv.ui.screens.home.compose

import app.support.lambdaOfAnyArity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import pridanix.tv.ui.screens.search.SearchResultItems
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import functions.ActionFunction
import pridanix.tv.ui.screens.home.ServerSelectionHandler
import pridanix.tv.ui.util.TvFlingBehavior
import pridanix.tv.ui.util.shimmerable
import ui.compose.ComposeComponents
import vpn.data.MapInformation
import vpn.data.MapMarker

/*
 * Helpers that HomeScreenKt's sections and the compiled content lambdas of this package name: the
 * depth container (scrolls a focused child to the given fraction of the list, as the TV lists do),
 * the loading shimmer, the section contents (which run the compiled content lambdas) and the
 * Java-callable forms those lambdas need.
 */

/** Focused children of the lazy lists inside are scrolled to [depth] of the list's size. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DepthContainer(depth: Float, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalBringIntoViewSpec provides TvFlingBehavior(depth), content = content)
}

/** The loading placeholder of the header buttons. */
@Composable
fun Modifier.shimmer(): Modifier = shimmerable(enabled = true)

private fun Function0<*>.asAction(): ActionFunction = this as? ActionFunction ?: object : ActionFunction {
    override fun invoke(): Any? = this@asAction.invoke()
}

/** ServerItemContent's server button: ComposeComponents.ConnectionButton with its arguments in order. */
internal fun ConnectionButton(
    imageId: Int,
    countryName: String,
    cityName: String,
    onItemPress: Function0<*>,
    onFirstPartDpad: Function0<*>,
    onSecondPartDpad: Function0<*>,
    onStarPress: Function0<*>,
    onInfoPress: Function0<*>,
    modifier: Modifier,
    isSelected: Boolean,
    enabled: Boolean,
    glowIntensity: Float,
    showInformationAndStar: Boolean,
    isLast: Boolean,
    composer: Composer,
    changed: Int,
) {
    ComposeComponents.ConnectionButton(
        imageId, countryName, cityName, onItemPress.asAction(), onFirstPartDpad.asAction(),
        onSecondPartDpad.asAction(), onStarPress.asAction(), onInfoPress.asAction(), modifier,
        isSelected, enabled, glowIntensity, showInformationAndStar, isLast, composer, changed,
    )
}

/**
 * The server rows of LastConnectionsSection (variant 0) and RecommendedServersSection (variant 1):
 * the compiled HomeListContent lambda. A press on a server connects to its city (or asks to log in
 * when [isConnected] is false), the D-pad parts disconnect, the star focuses the city's entry and
 * the info part opens the long-click drawer; left on the first server opens the menu drawer.
 */
@Composable
private fun ServerRowContent(
    variant: Int,
    mapInformation: MapInformation?,
    focusRequesters: Map<String, FocusRequester>,
    onLongClick: (String) -> Unit,
    onDrawerOpened: () -> Unit,
    isConnected: Boolean,
    onLogIn: () -> Unit,
    isConnecting: Boolean,
    onCitySelected: (String) -> Unit,
    onConnectClicked: (String?) -> Unit,
    onDisconnectClicked: () -> Unit,
) {
    if (mapInformation == null) return
    val onServerPressed: (Any?) -> Unit = { marker -> onConnectClicked((marker as MapMarker).city) }
    val onServerDetails: (Any?) -> Unit = { marker -> onLongClick((marker as MapMarker).city) }
    val onServerStar: (Any?) -> Unit = { key -> onCitySelected(key as String) }
    HomeListContent(
        mapInformation, focusRequesters, onDrawerOpened, isConnected, onLogIn, onServerPressed,
        onDisconnectClicked, onServerStar, onServerDetails, isConnecting, variant,
    ).invoke(currentComposer, 0)
}

@Composable
fun LastConnectionsContent(
    mapInformation: MapInformation?,
    focusRequesters: Map<String, FocusRequester>,
    onLongClick: (String) -> Unit,
    onDrawerOpened: () -> Unit,
    isConnected: Boolean,
    onLogIn: () -> Unit,
    isConnecting: Boolean,
    onCitySelected: (String) -> Unit,
    onConnectClicked: (String?) -> Unit,
    onDisconnectClicked: () -> Unit,
) = ServerRowContent(
    0, mapInformation, focusRequesters, onLongClick, onDrawerOpened, isConnected, onLogIn,
    isConnecting, onCitySelected, onConnectClicked, onDisconnectClicked,
)

@Composable
fun RecommendedServersContent(
    mapInformation: MapInformation?,
    focusRequesters: Map<String, FocusRequester>,
    onLongClick: (String) -> Unit,
    onDrawerOpened: () -> Unit,
    isConnected: Boolean,
    onLogIn: () -> Unit,
    isConnecting: Boolean,
    onCitySelected: (String) -> Unit,
    onConnectClicked: (String?) -> Unit,
    onDisconnectClicked: () -> Unit,
) = ServerRowContent(
    1, mapInformation, focusRequesters, onLongClick, onDrawerOpened, isConnected, onLogIn,
    isConnecting, onCitySelected, onConnectClicked, onDisconnectClicked,
)

/** The country list of AllCountriesSection: the compiled HomeListContentLambda, in its argument order. */
@Composable
fun HomeListContent(
    countries: List<MapMarker>,
    focusRequesters: Map<String, FocusRequester>,
    mapInformation: MapInformation,
    onDrawerOpened: () -> Unit,
    isConnected: Boolean,
    onLogIn: () -> Unit,
    isConnecting: Boolean,
    onSubscriptionClicked: () -> Unit,
    onConnectClicked: (String?) -> Unit,
    onDisconnectClicked: () -> Unit,
    onCitySelected: (String) -> Unit,
    serverSelectionHelper: ServerSelectionHandler?,
) {
    val countriesState = rememberUpdatedState(countries)
    HomeListContentLambda(
        countriesState, focusRequesters, mapInformation, onDrawerOpened, isConnected, onLogIn,
        isConnecting, onSubscriptionClicked, onConnectClicked, onDisconnectClicked, onCitySelected,
        serverSelectionHelper,
    ).invoke(currentComposer, 0)
}

/** PaddingValues(horizontal.dp, vertical.dp) for the Java content lambdas; a set bit of defaults leaves that side at 0.dp. */
fun paddingValues(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
    PaddingValues(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

/** A compiled item body (Function4 of scope, index, composer, changed) as LazyListScope.items' content. */
@Suppress("UNCHECKED_CAST")
fun lazyItemContent(key: Int, tracked: Boolean, block: Any): @Composable LazyItemScope.(Int) -> Unit =
    lambdaOfAnyArity(composableLambdaInstance(key, tracked, block))

/**
 * A compiled item body as LazyGridScope.items' content. A body that is already a Compose lambda
 * object (a composable lambda written in Kotlin) is used as it is: wrapped again, the outer object
 * would call it through a four-parameter function cast, which a Compose lambda object fails.
 */
@Suppress("UNCHECKED_CAST")
fun gridItemContent(key: Int, tracked: Boolean, block: Any): @Composable LazyGridItemScope.(Int) -> Unit =
    lambdaOfAnyArity(block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))

/**
 * The search grid's result items (HomeScreenLazyContent's grid kind): kind 1 the countries, kind 0
 * the cities of SearchResultItems, with the captured values in SearchResultItems' order.
 */
@Suppress("UNCHECKED_CAST")
internal fun searchResultItems(
    items: List<*>,
    focusRequesters: Map<*, *>,
    mapInfo: MapInformation,
    onSelect: Function1<*, *>,
    onOpen: Function0<*>,
    selectedCity: MutableState<*>,
    enabled: Boolean,
    highlighted: Boolean,
    selectedMarker: MutableState<*>,
    showMenu: MutableState<*>,
    menuExpanded: MutableState<*>,
    kind: Int,
): @Composable LazyGridItemScope.(Int) -> Unit {
    val results = SearchResultItems(
        items as List<MapMarker>, focusRequesters as MutableMap<String, FocusRequester>, mapInfo,
        onSelect as (MapMarker) -> Unit, onOpen as () -> Unit, selectedCity as MutableState<String>,
        enabled, highlighted, selectedMarker as MutableState<MapMarker?>, showMenu as MutableState<Boolean>,
        menuExpanded as MutableState<Boolean>,
    )
    return if (kind == 1) results.countryItem else results.cityItem
}

/**
 * One server of AllCountriesSection's list (HomeScreenLazyContent's row kind): ServerItemContent's
 * plain-list kind. A press connects to the server's city, the D-pad parts disconnect, the star
 * passes the server id to onCitySelected and the info part opens the long-click drawer
 * (ServerSelectionHandler).
 */
@Suppress("UNCHECKED_CAST")
internal fun allCountriesItem(
    servers: List<*>,
    focusRequesters: Map<*, *>,
    mapInformation: MapInformation,
    onDrawerOpened: Function0<*>,
    isConnected: Boolean,
    onLogIn: Function0<*>,
    isConnecting: Boolean,
    onSubscriptionClicked: Function0<*>,
    onConnectClicked: Function1<*, *>,
    onDisconnectClicked: Function0<*>,
    onCitySelected: Function1<*, *>,
    serverSelectionHandler: ServerSelectionHandler,
): ServerItemContent {
    val connect = onConnectClicked as (Any?) -> Any?
    val onServerPressed: (Any?) -> Unit = { marker -> connect((marker as MapMarker).city) }
    return ServerItemContent(
        servers as List<MapMarker>, focusRequesters as MutableMap<String, Any>,
        mapInformation.connectionState, mapInformation.connectedCity, mapInformation.connectingToCity,
        onServerPressed, onDisconnectClicked, onCitySelected, serverSelectionHandler, isConnected, isConnecting,
    )
}

/** FocusRequester.requestFocus() for Java callers (its no-argument JVM form is hidden from javac). */
fun requestFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
