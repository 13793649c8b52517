/*
 * Builds the TV app's navigation graph. Tab destinations render their screen inside a modal
 * navigation drawer, and full-screen routes pop themselves off the stack when closed. AppNavHost
 * owns one DrawerState and passes it, with the controller, to every GlobalNavigationContainer, so
 * a screen's open-drawer action and the drawer's own close logic act on the same state. The
 * container reads the current back-stack entry to highlight the matching tab and moves focus to
 * that tab when the drawer opens. It navigates with tab-style options, so the back stack stays
 * rooted at Home.
 */
package pridanix.tv.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Icon
import androidx.tv.material3.ModalNavigationDrawer
import androidx.tv.material3.NavigationDrawerItem
import androidx.tv.material3.Text
import androidx.tv.material3.rememberDrawerState
import pridanix.tv.R
import pridanix.tv.ui.screens.allservers.AllServersTvScreen
import pridanix.tv.ui.screens.auth.AuthTvScreen
import pridanix.tv.ui.screens.settings.SettingsTvScreen
import pridanix.tv.ui.screens.payments.GooglePlayPaymentsTvScreen
import pridanix.tv.ui.screens.payments.PaymentsTvScreen
import pridanix.tv.ui.screens.home.HomeTvScreen
import pridanix.tv.ui.screens.offline.OfflineDialog
import pridanix.tv.ui.screens.recents.RecentsTvScreen
import pridanix.tv.ui.screens.search.SearchTvScreen
import pridanix.tv.ui.screens.splittunneling.SplitTunnelingScreen

/**
 * Entry point. A caller may pass its own controller; otherwise one is remembered here for the
 * lifetime of this composition.
 */
@Composable
fun AppNavigation(navController: NavHostController = rememberNavController()) {
    AppNavHost(navController)
}

/**
 * Wraps a destination's content in the drawer. The drawer state comes from the caller, while the
 * focus requesters and selection below are remembered inside this call, so each destination holds
 * its own copies.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun GlobalNavigationContainer(
    navController: NavHostController,
    drawerState: DrawerState,
    content: @Composable () -> Unit
) {
    val navBackStackEntryFlow = navController.currentBackStackEntryFlow
    // Starts as null before the flow's first emission. Until the entry arrives, currentRoute is
    // null and the selection falls back to Home.
    val currentEntry: NavBackStackEntry? by navBackStackEntryFlow.collectAsState(initial = null)
    // This string is compared below against each item's qualified class name. A route that is not
    // one of the five tabs matches no item.
    val currentRoute = currentEntry?.destination?.route

    // List of items for the drawer
    val navItems = listOf(
        NavItemInfo(Route.SearchRoute.INSTANCE, stringResource(R.string.search), Icons.Filled.Search),
        NavItemInfo(Route.HomeRoute.INSTANCE, stringResource(R.string.home), Icons.Filled.Home),
        NavItemInfo(
            Route.RecentRoute.INSTANCE,
            stringResource(R.string.recent),
            ImageVector.vectorResource(R.drawable.ic_fastest)
        ),
        NavItemInfo(Route.AllServersRoute.INSTANCE, stringResource(R.string.all_servers), Icons.Filled.LocationOn),
        NavItemInfo(SettingsRoute.INSTANCE, stringResource(R.string.settings), Icons.Filled.Settings),
    )

    // Filled as the drawer items compose. Before the drawer content has composed, lookups here
    // return null.
    val focusRequesters = remember { mutableMapOf<Route, FocusRequester>() }
    // Each destination composes its own container, so this selection is remembered per destination
    // and starts at the tab matching the current route there, or Home when none matches.
    var selectedRoute by remember(currentRoute) {
        // Example: on the Recent destination the route string equals the RecentRoute class name,
        // so Recent starts selected. A null route selects Home.
        mutableStateOf<Route>(
            navItems.firstOrNull { it.navigationItem::class.qualifiedName == currentRoute }?.navigationItem
                ?: Route.HomeRoute.INSTANCE
        )
    }
    // Holds the focus value from the previous callback. The drawer then closes only on a
    // focused-to-unfocused transition, not on the first unfocused report when it composes.
    var isPreviousFrameDrawerFocused by remember { mutableStateOf(false) }

    // Moves focus to the selected item when the drawer opens.
    LaunchedEffect(drawerState.currentValue, selectedRoute) {
        // Keyed on both values, so focus also moves when the selection changes while the drawer
        // stays open. A missing requester skips the request instead of failing.
        if (drawerState.currentValue == DrawerValue.Open) {
            focusRequesters[selectedRoute]?.requestFocus()
        }
    }

    ModalNavigationDrawer(
        drawerContent = {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .onFocusChanged {
                        // Closes the drawer when it loses focus.
                        if (isPreviousFrameDrawerFocused && !it.hasFocus) {
                            // Example: the user presses right out of the drawer into the content.
                            // hasFocus goes from true to false, and the drawer closes.
                            drawerState.setValue(DrawerValue.Closed)
                        }
                        isPreviousFrameDrawerFocused = it.hasFocus
                    },
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
            ) {
                // Items appear top to bottom in list order: Search, Home, Recent, All Servers,
                // Settings.
                navItems.forEach { navItem ->
                    val itemFocusRequester =
                        focusRequesters.getOrPut(navItem.navigationItem) { FocusRequester() }
                    // Each item's requester is created once per route and reused across
                    // recompositions, which lets the LaunchedEffect above focus it.
                    NavigationDrawerItem(
                        selected = selectedRoute == navItem.navigationItem,
                        onClick = {
                            selectedRoute = navItem.navigationItem
                            if (currentRoute != navItem.navigationItem::class.qualifiedName) {
                                // Skipped when the tab is already the current route, so choosing
                                // the same tab only closes the drawer.
                                navController.navigate(navItem.navigationItem) {
                                    // Pops everything above Home and saves the popped tab's state.
                                    // Example: with Home then Search on the stack, choosing Recent
                                    // removes Search and leaves Home, Recent, so Back from any tab
                                    // returns to Home.
                                    popUpTo(Route.HomeRoute.INSTANCE) {
                                        saveState = true
                                    }
                                    // Choosing Home from another tab pops down to Home and reuses
                                    // that entry instead of pushing a second copy.
                                    launchSingleTop = true
                                    // Restores state saved earlier for the tab being opened, so
                                    // returning to Search brings back what it showed before.
                                    restoreState = true
                                }
                            }
                            drawerState.setValue(DrawerValue.Closed)
                        },
                        leadingContent = {
                            Icon(imageVector = navItem.icon, contentDescription = null)
                        },
                        modifier = Modifier.focusRequester(itemFocusRequester)
                    ) {
                        Text(navItem.title)
                    }
                }
            }
        },
        drawerState = drawerState,
        content = {
            content()
        }
    )
}

/**
 * Builds the graph. Home is the start destination, so it is the entry the drawer's popUpTo always
 * pops down to.
 */
@Composable
fun AppNavHost(navController: NavHostController) {
    // Remembered at NavHost level, outside any destination, so its open or closed value survives
    // moving between tabs.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val openDrawer: () -> Unit = { drawerState.setValue(DrawerValue.Open) }
    // Log in / sign up open the TV device login; subscribe opens the web payment QR or the Play
    // plans (ScreenRouteLambda variants 0, 2 and else). Each is pushed over the current screen and
    // its close/back pops back to it.
    val openAuth: () -> Unit = { navController.navigate(Route.AuthRoute.INSTANCE) }
    val openPayments: () -> Unit = { navController.navigate(Route.PaymentsRoute.INSTANCE) }
    val openGooglePlayPayments: () -> Unit = { navController.navigate(Route.GooglePlayPaymentsRoute.INSTANCE) }
    // Offline opens the full-screen offline message; closing it goes back.
    val openOffline: () -> Unit = { navController.navigate(Route.OfflineRoute.INSTANCE) }

    // The black background is drawn behind every destination, including the full-screen routes
    // that have no drawer.
    NavHost(
        navController = navController,
        startDestination = Route.HomeRoute.INSTANCE,
        modifier = Modifier
            .fillMaxSize()
            .drawBehind { drawRect(Color.Black) },
        builder = {
            composable<Route.SearchRoute> {
                GlobalNavigationContainer(navController, drawerState) {
                    SearchTvScreen(
                        onNavigateToAuth = openAuth,
                        onOfflineClicked = openOffline,
                        onDrawerOpened = openDrawer,
                        onSubscriptionClicked = openPayments,
                        onGooglePlaySubscriptionClicked = openGooglePlayPayments,
                    )
                }
            }
            composable<Route.HomeRoute> {
                GlobalNavigationContainer(navController, drawerState) {
                    // HomeTvScreen takes no split-tunnelling action; the route is kept below.
                    val onNavigateToSplitTunnelingScreen = {
                        navController.navigate(Route.SplitTunnelingRoute.INSTANCE)
                    }
                    HomeTvScreen(
                        onDrawerOpened = openDrawer,
                        onLogIn = openAuth,
                        onSignUp = openAuth,
                        onOfflineClicked = openOffline,
                        onSubscriptionClicked = openPayments,
                        onGooglePlaySubscriptionClicked = openGooglePlayPayments,
                    )
                }
            }
            composable<Route.RecentRoute> {
                GlobalNavigationContainer(navController, drawerState) {
                    RecentsTvScreen(
                        onLogIn = openAuth,
                        onOfflineClicked = openOffline,
                        onDrawerOpened = openDrawer,
                        onSubscriptionClicked = openPayments,
                        onGooglePlaySubscriptionClicked = openGooglePlayPayments,
                    )
                }
            }
            composable<Route.AllServersRoute> {
                GlobalNavigationContainer(navController, drawerState) {
                    AllServersTvScreen(
                        onLogIn = openAuth,
                        onOfflineClicked = openOffline,
                        onDrawerOpened = openDrawer,
                        onSubscriptionClicked = openPayments,
                        onGooglePlaySubscriptionClicked = openGooglePlayPayments,
                    )
                }
            }
            composable<Route.SplitTunnelingRoute> {
                SplitTunnelingScreen(null)
            }
            composable<Route.OfflineRoute> {
                // Shown without the drawer, on top of the screen that opened it.
                OfflineDialog(onCloseClicked = { navController.popBackStack() })
            }
            composable<SettingsRoute> {
                // Settings gets the drawer but only the auth and drawer actions, none of the
                // payment or offline ones the other tabs receive.
                GlobalNavigationContainer(navController, drawerState) {
                    SettingsTvScreen(onDrawerOpened = openDrawer, onNavigateToAuth = openAuth)
                }
            }
            composable<Route.AuthRoute> {
                // Auth, payments and Google Play payments are full-screen with no drawer. Each
                // returns to the previous screen by popping itself off the stack.
                AuthTvScreen(onNavigateBack = { navController.popBackStack() })
            }
            composable<Route.PaymentsRoute> {
                PaymentsTvScreen(onCloseClicked = { navController.popBackStack() })
            }
            composable<Route.GooglePlayPaymentsRoute> {
                GooglePlayPaymentsTvScreen(onCloseClicked = { navController.popBackStack() })
            }
        }
    )
}
