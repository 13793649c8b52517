/*
 * Supplies the content of an animated-visibility block that draws SubscriptionExpirationCard with
 * subscription data and two callbacks built from handler. invoke casts its three untyped arguments
 * to the scope, the Composer and an Int. It then creates the two callbacks, each in its own
 * replace group, and passes them with data and a 16dp top padding to the card. Each callback is
 * kept in the composer's remembered slot and rebuilt only when handler changes. variant is fixed
 * at construction: 0 takes the first branch and any other value takes the else branch.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.ui.features.map.component.SubscriptionExpirationCard
import app.support.callComposable
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsHistoryEventDispatcher
import expiration.SubscriptionExpiration as b_2
import kotlin.Function0 as a_2
import kotlin.Function1 as c_2
import app.ui.lambdas.ActionInvoker

/**
 * Both branches render the same SubscriptionExpirationCard (renew, skip). The variant only decides which action type and
 * codes (ActionInvoker 24/25, or AlertsHistoryEventDispatcher 8/9) are wired to its two callbacks.
 */
class ProfileAnimatedContent(
    val data: b_2,
    val handler: c_2<Any?, Any?>,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * The casts on p1 and p3 only check the argument types; a caller passing other types gets a
     * ClassCastException before anything is composed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        p3 as Int

        val modifier: Modifier = Modifier.padding(top = 16.dp)

        when (variant) {
            0 -> {
                // Each callback gets its own group, so each one keeps its own remembered slot even
                // though both groups use the same key.
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(handler)
                var cached = composer.rememberedValue()

                // The slot is empty on first composition, so the invoker is built then and again
                // whenever handler differs from the previous composition; otherwise the same
                // instance is reused.
                if (changed || cached == Composer.Empty) {
                    cached = ActionInvoker(handler, 24)
                    composer.updateRememberedValue(cached)
                }

                val firstAction = cached as a_2<*>
                composer.endReplaceGroup()

                // The second group repeats the same memoisation for the second callback, so the
                // two invokers never share a cached value.
                composer.startReplaceGroup(5004770)
                val secondChanged = composer.changed(handler)
                var secondCached = composer.rememberedValue()

                if (secondChanged || secondCached == Composer.Empty) {
                    secondCached = ActionInvoker(handler, 25)
                    composer.updateRememberedValue(secondCached)
                }

                val secondAction = secondCached as a_2<*>
                composer.endReplaceGroup()

                // The card receives fresh lambdas that forward to the cached invokers.
                callComposable(composer) { SubscriptionExpirationCard(modifier, data, { firstAction() }, { secondAction() }) }
            }

            else -> {
                // Any variant other than 0 lands here, including negative values.
                composer.startReplaceGroup(5004770)
                val changed = composer.changed(handler)
                var cached = composer.rememberedValue()

                if (changed || cached == Composer.Empty) {
                    cached = AlertsHistoryEventDispatcher(handler, 8)
                    composer.updateRememberedValue(cached)
                }

                val firstAction = cached as a_2<*>
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val secondChanged = composer.changed(handler)
                var secondCached = composer.rememberedValue()

                if (secondChanged || secondCached == Composer.Empty) {
                    secondCached = AlertsHistoryEventDispatcher(handler, 9)
                    composer.updateRememberedValue(secondCached)
                }

                val secondAction = secondCached as a_2<*>
                composer.endReplaceGroup()

                callComposable(composer) { SubscriptionExpirationCard(modifier, data, { firstAction() }, { secondAction() }) }
            }
        }

        // Unit satisfies the Any return type of Function3.
        return Unit
    }
}
