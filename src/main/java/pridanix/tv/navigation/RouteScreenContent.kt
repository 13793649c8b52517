/*
 * Supplies the body of a drawer route as a composable function object. A variant number picks the
 * screen, and navigation callbacks are handed to it. Both public constructors feed one private
 * constructor, and the callbacks are built once per instance. invoke skips when Compose reports
 * nothing changed; otherwise it calls the chosen screen through callComposable with those
 * callbacks.
 */
package pridanix.tv.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import app.support.callComposable
import pridanix.tv.ui.screens.allservers.AllServersTvScreen
import pridanix.tv.ui.screens.home.HomeTvScreen
import pridanix.tv.ui.screens.recents.RecentsTvScreen
import pridanix.tv.ui.screens.search.SearchTvScreen
import pridanix.tv.ui.screens.settings.SettingsTvScreen

/**
 * The screen content of one drawer route of the graph (ComposableRouteLambda), shown inside
 * GlobalNavigationContainer: variant 0 Search, 1 Home, 2 Recent, 3 All servers, 4 Settings. The
 * screens' actions open the drawer, or push the offline, auth and payments routes over the
 * current one (their close pops back to it).
 */
class RouteScreenContent private constructor(
    val navController: NavHostController,
    val drawerState: DrawerState,
    val variant: Int,
    @Suppress("UNUSED_PARAMETER") order: Unit,
) : (Composer, Int) -> Unit {
    /**
     * The two public constructors differ only in argument order. The private one's extra Unit
     * parameter gives it a signature distinct from both.
     */
    constructor(navController: NavHostController, drawerState: DrawerState, variant: Int) :
        this(navController, drawerState, variant, Unit)

    /** Variants 1 and 4 are built with drawerState first. */
    constructor(drawerState: DrawerState, navController: NavHostController, variant: Int) :
        this(navController, drawerState, variant, Unit)

    /**
     * Built once per instance, so each recomposition hands the screens the same callback objects.
     * The navigate calls push a route without popping anything, which leaves the drawer route
     * underneath.
     */
    private val openDrawer: () -> Unit = { drawerState.setValue(DrawerValue.Open) }
    private val openOffline: () -> Unit = { navController.navigate(Route.OfflineRoute.INSTANCE) }
    private val openAuth: () -> Unit = { navController.navigate(Route.AuthRoute.INSTANCE) }
    private val openPayments: () -> Unit = { navController.navigate(Route.PaymentsRoute.INSTANCE) }
    private val openGooglePlayPayments: () -> Unit = {
        navController.navigate(Route.GooglePlayPaymentsRoute.INSTANCE)
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing this content reads is a parameter, so an unchanged call skips.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        callComposable(composer) {
            // Any variant other than 0–3 falls to Settings, so 4 and any out-of-range value show
            // the settings screen. Settings receives only the drawer and auth callbacks.
            when (variant) {
                0 -> SearchTvScreen(
                    onNavigateToAuth = openAuth,
                    onOfflineClicked = openOffline,
                    onDrawerOpened = openDrawer,
                    onSubscriptionClicked = openPayments,
                    onGooglePlaySubscriptionClicked = openGooglePlayPayments,
                )
                // Home sends both log-in and sign-up to the same auth route.
                1 -> HomeTvScreen(
                    onDrawerOpened = openDrawer,
                    onLogIn = openAuth,
                    onSignUp = openAuth,
                    onOfflineClicked = openOffline,
                    onSubscriptionClicked = openPayments,
                    onGooglePlaySubscriptionClicked = openGooglePlayPayments,
                )
                2 -> RecentsTvScreen(
                    onLogIn = openAuth,
                    onOfflineClicked = openOffline,
                    onDrawerOpened = openDrawer,
                    onSubscriptionClicked = openPayments,
                    onGooglePlaySubscriptionClicked = openGooglePlayPayments,
                )
                3 -> AllServersTvScreen(
                    onLogIn = openAuth,
                    onOfflineClicked = openOffline,
                    onDrawerOpened = openDrawer,
                    onSubscriptionClicked = openPayments,
                    onGooglePlaySubscriptionClicked = openGooglePlayPayments,
                )
                else -> SettingsTvScreen(onDrawerOpened = openDrawer, onNavigateToAuth = openAuth)
            }
        }
    }
}
