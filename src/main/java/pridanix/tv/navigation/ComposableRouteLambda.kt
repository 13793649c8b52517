/*
 * Supplies the content for a navigated destination: invoke places a screen inside
 * GlobalNavigationContainer. variant picks which RouteScreenContent is built. navController and
 * drawerState go both to that content and to the container.
 */
package pridanix.tv.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.internal.rememberComposableLambda
import app.support.callComposable
import androidx.tv.material3.DrawerState as z_2
import androidx.navigation.NavBackStackEntry as h_2
import androidx.navigation.NavHostController as w_2

/**
 * variant is a val, so an instance always takes the same branch.
 */
class ComposableRouteLambda(
    val navController: w_2,
    val drawerState: z_2,
    val variant: Int
) : Function4<androidx.compose.animation.AnimatedContentScope, h_2, k_2?, Int, Unit> {
    /**
     * The screen content is remembered under a per-variant key, so the same lambda object is kept
     * across recompositions. The composer must be non-null.
     */
    override operator fun invoke(
        composable: androidx.compose.animation.AnimatedContentScope,
        network: h_2,
        composer: k_2?,
        changed: Int
    ) {
        // Each variant wraps its screen content in the shared navigation container
        when (variant) {
            0 -> {
                val content = callComposable(composer!!) { rememberComposableLambda(-1306938605, true, RouteScreenContent(navController, drawerState, 0)) } as @Composable () -> Unit
                callComposable(composer) { GlobalNavigationContainer(navController, drawerState, content) }
            }
            1 -> {
                // Variants 1 and 4 pass drawerState before navController to RouteScreenContent;
                // the others pass them in the opposite order.
                val content = callComposable(composer!!) { rememberComposableLambda(511868618, true, RouteScreenContent(drawerState, navController, 1)) } as @Composable () -> Unit
                callComposable(composer) { GlobalNavigationContainer(navController, drawerState, content) }
            }
            2 -> {
                val content = callComposable(composer!!) { rememberComposableLambda(433878347, true, RouteScreenContent(navController, drawerState, 2)) } as @Composable () -> Unit
                callComposable(composer) { GlobalNavigationContainer(navController, drawerState, content) }
            }
            3 -> {
                val content = callComposable(composer!!) { rememberComposableLambda(355888076, true, RouteScreenContent(navController, drawerState, 3)) } as @Composable () -> Unit
                callComposable(composer) { GlobalNavigationContainer(navController, drawerState, content) }
            }
            else -> {
                // Any variant other than 0 to 3, for example 7 or -1, lands here and builds
                // RouteScreenContent variant 4.
                val content = callComposable(composer!!) { rememberComposableLambda(277897805, true, RouteScreenContent(drawerState, navController, 4)) } as @Composable () -> Unit
                callComposable(composer) { GlobalNavigationContainer(navController, drawerState, content) }
            }
        }
    }
}
