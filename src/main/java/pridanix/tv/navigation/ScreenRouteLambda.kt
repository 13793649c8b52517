/*
 * Supplies the content for four full-screen routes: invoke picks one screen by variant and gives
 * it a close or back callback built from navController2. Each branch keeps that callback in a
 * remembered slot and rebuilds it only when navController2 is a different instance, so
 * recompositions hand the screen the same function object. variant is fixed per instance, so an
 * instance always shows the same screen. The composer must be non-null because it is cast to
 * Composer.
 */
package pridanix.tv.navigation

import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer as p_2
import app.support.callComposable as composable
import pridanix.tv.ui.screens.auth.AuthTvScreen as AuthScreen
import pridanix.tv.ui.screens.offline.OfflineDialog as OfflineScreen
import pridanix.tv.ui.screens.payments.GooglePlayPaymentsTvScreen as PaymentResultScreen
import pridanix.tv.ui.screens.payments.PaymentsTvScreen as PaymentsScreen
import androidx.navigation.NavBackStackEntry as h_2
import androidx.navigation.NavHostController as w_2

/**
 * navController2 is the only captured state. Variants 0, 1 and 2 select the auth, offline and
 * payments screens, and any other value selects the screen imported as PaymentResultScreen.
 */
class ScreenRouteLambda(val navController2: w_2, val variant: Int) :
    Function4<androidx.compose.animation.AnimatedContentScope, h_2, k_2?, Int, Unit> {

    /**
     * Every branch opens its replace group with the same key. Only one branch runs per call, so
     * those groups never sit side by side in one composition.
     */
    override operator fun invoke(
        composable: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: h_2,
        composer: k_2?,
        changed: Int
    ) {
        // Each variant shows a full-screen route with a remembered navigation action
        when (variant) {
            0 -> {
                val composerImpl = composer as p_2
                composerImpl.startReplaceGroup(5004770)
                // changedInstance compares by identity, so an equal but distinct controller still
                // rebuilds the action.
                val invalid = composerImpl.changedInstance(navController2)
                var cachedAction = composerImpl.rememberedValue()
                if (invalid || cachedAction === p_2.Empty) {
                    // The four branches use NavControllerAction variants 18 to 21, one per screen.
                    cachedAction = NavControllerAction(navController2, 18)
                    composerImpl.updateRememberedValue(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                composerImpl.endReplaceGroup()
                // The auth screen takes the action as onNavigateBack; the other three screens take
                // it as onCloseClicked.
                composable(composerImpl) { AuthScreen(onNavigateBack = onAction) }
            }
            1 -> {
                val composerImpl = composer as p_2
                composerImpl.startReplaceGroup(5004770)
                val invalid = composerImpl.changedInstance(navController2)
                var cachedAction = composerImpl.rememberedValue()
                if (invalid || cachedAction === p_2.Empty) {
                    cachedAction = NavControllerAction(navController2, 19)
                    composerImpl.updateRememberedValue(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                composerImpl.endReplaceGroup()
                composable(composerImpl) { OfflineScreen(onCloseClicked = onAction) }
            }
            2 -> {
                val composerImpl = composer as p_2
                composerImpl.startReplaceGroup(5004770)
                val invalid = composerImpl.changedInstance(navController2)
                var cachedAction = composerImpl.rememberedValue()
                if (invalid || cachedAction === p_2.Empty) {
                    cachedAction = NavControllerAction(navController2, 20)
                    composerImpl.updateRememberedValue(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                composerImpl.endReplaceGroup()
                composable(composerImpl) { PaymentsScreen(onCloseClicked = onAction) }
            }
            else -> {
                val composerImpl = composer as p_2
                composerImpl.startReplaceGroup(5004770)
                val invalid = composerImpl.changedInstance(navController2)
                var cachedAction = composerImpl.rememberedValue()
                if (invalid || cachedAction === p_2.Empty) {
                    cachedAction = NavControllerAction(navController2, 21)
                    composerImpl.updateRememberedValue(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                composerImpl.endReplaceGroup()
                composable(composerImpl) { PaymentResultScreen(onCloseClicked = onAction) }
            }
        }
    }
}
