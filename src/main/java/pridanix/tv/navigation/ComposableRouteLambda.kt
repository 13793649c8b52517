package pridanix.tv.navigation

import androidx.compose.runtime.k_2
import androidx.tv.material3.DrawerState as z_2
import w1.h_2
import w1.w_2

/**
 * variant chooses which screen content is wrapped in GlobalNavigationContainer. Any value other
 * than 0–3 takes the else branch, which builds RouteScreenContent variant 4.
 */
class ComposableRouteLambda(
    val navController: w_2,
    val drawerState: z_2,
    val variant: Int
) : Function4<androidx.compose.animation.e_2, h_2, k_2?, Int, Unit> {
    override operator fun invoke(
        composable: androidx.compose.animation.e_2,
        network: h_2,
        composer: k_2?,
        changed: Int
    ) {
        // Each variant wraps its screen content in the shared navigation container
        when (variant) {
            0 -> {
                // Each branch uses its own fixed key for the content lambda, so the branches are
                // kept apart across calls.
                val content = Q.g_2.d(-1306938605, RouteScreenContent(navController, drawerState, 0), composer)
                GlobalNavigationContainer(navController, drawerState, content, composer, 384)
            }
            1 -> {
                // Variants 1 and 4 pass drawerState before navController to RouteScreenContent.
                // This order must match what RouteScreenContent expects for those variants.
                val content = Q.g_2.d(511868618, RouteScreenContent(drawerState, navController, 1), composer)
                GlobalNavigationContainer(navController, drawerState, content, composer, 384)
            }
            2 -> {
                val content = Q.g_2.d(433878347, RouteScreenContent(navController, drawerState, 2), composer)
                GlobalNavigationContainer(navController, drawerState, content, composer, 384)
            }
            3 -> {
                val content = Q.g_2.d(355888076, RouteScreenContent(navController, drawerState, 3), composer)
                GlobalNavigationContainer(navController, drawerState, content, composer, 384)
            }
            else -> {
                val content = Q.g_2.d(277897805, RouteScreenContent(drawerState, navController, 4), composer)
                GlobalNavigationContainer(navController, drawerState, content, composer, 384)
            }
        }
    }
}
