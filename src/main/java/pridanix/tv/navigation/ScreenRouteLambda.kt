package pridanix.tv.navigation

import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import pridanix.tv.ui.screens.auth.AuthScreen
import pridanix.tv.ui.screens.offline.OfflineScreen
import pridanix.tv.ui.screens.payments.PaymentResultScreen
import pridanix.tv.ui.screens.payments.PaymentsScreen
import w1.h_2
import w1.w_2

/**
 * variant picks one of four full-screen routes. Any value outside 0–2 shows PaymentResultScreen.
 */
class ScreenRouteLambda(val navController2: w_2, val variant: Int) :
    Function4<androidx.compose.animation.e_2, h_2, k_2?, Int, Unit> {

    override operator fun invoke(
        composable: androidx.compose.animation.e_2,
        backStackEntry: h_2,
        composer: k_2?,
        changed: Int
    ) {
        // Each variant shows a full-screen route with a remembered navigation action
        when (variant) {
            0 -> {
                // composer must be a non-null p_2, or the cast throws before anything is shown.
                val composerImpl = composer as p_2
                composerImpl.b0(5004770)
                // The action is stored and reused across calls. It is rebuilt only when the check
                // on navController2 returns true or nothing is stored yet, so the screen never
                // holds an action bound to a replaced controller.
                val invalid = composerImpl.h(navController2)
                var cachedAction = composerImpl.P()
                if (invalid || cachedAction === androidx.compose.runtime.j.a) {
                    // Index 18 selects this screen's action inside NavControllerAction. Indexes
                    // 19, 20 and 21 belong to the other three screens, and they must stay distinct
                    // for each screen to navigate correctly.
                    cachedAction = NavControllerAction(navController2, 18)
                    composerImpl.m0(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                composerImpl.p(false)
                // The 0 and null are passed unchanged for every screen; only the remembered action
                // differs.
                AuthScreen(0, composerImpl, null, onAction)
            }
            1 -> {
                val composerImpl = composer as p_2
                composerImpl.b0(5004770)
                val invalid = composerImpl.h(navController2)
                var cachedAction = composerImpl.P()
                if (invalid || cachedAction === androidx.compose.runtime.j.a) {
                    cachedAction = NavControllerAction(navController2, 19)
                    composerImpl.m0(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                composerImpl.p(false)
                OfflineScreen(0, composerImpl, null, onAction)
            }
            2 -> {
                val composerImpl = composer as p_2
                composerImpl.b0(5004770)
                val invalid = composerImpl.h(navController2)
                var cachedAction = composerImpl.P()
                if (invalid || cachedAction === androidx.compose.runtime.j.a) {
                    cachedAction = NavControllerAction(navController2, 20)
                    composerImpl.m0(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                composerImpl.p(false)
                PaymentsScreen(0, composerImpl, null, onAction)
            }
            else -> {
                val composerImpl = composer as p_2
                composerImpl.b0(5004770)
                val invalid = composerImpl.h(navController2)
                var cachedAction = composerImpl.P()
                if (invalid || cachedAction === androidx.compose.runtime.j.a) {
                    cachedAction = NavControllerAction(navController2, 21)
                    composerImpl.m0(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                composerImpl.p(false)
                PaymentResultScreen(0, composerImpl, null, onAction)
            }
        }
    }
}
