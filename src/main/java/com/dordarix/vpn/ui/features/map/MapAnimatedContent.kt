/*
 * Draws the subscription-expiration header over the map as the body of an animated-visibility
 * block. It builds a padded modifier faded by alpha, adds a top inset chosen by a composition
 * local, caches two click actions over onDismiss, and hands all of it to MapOverlayHeader.
 * MapBottomSheet builds a new instance on each run, with a fade value taken from the sheet's drag
 * progress.
 */
package com.dordarix.vpn.ui.features.map

import app.ui.lambdas.ActionInvoker
import app.support.callComposable as composable
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.dordarix.vpn.ui.features.map.component.SubscriptionExpirationCard as MapOverlayHeader
import com.dordarix.vpn.ui.util.padding
import dimens.ScreenPadding
import expiration.NotExpiring
import expiration.SubscriptionExpiration as MapOverlayState
import theme.AppLocals

/** Animated overlay header drawn above the map, faded by [alpha]. */
class MapAnimatedContent(
    val alpha: Float,
    val state: MapOverlayState?,
    val onDismiss: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Only p2, the composer, is read; p1 and p3 are ignored, so there is no skip check and the
     * whole body runs each time this is invoked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        composer.startReplaceGroup(-219446177)
        val modifierCompanion = Modifier
        val spacing = 16f
        val baseModifier =
            padding(padding(modifierCompanion, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 0.0f, 13).alpha(
            alpha,
        )
        // When LocalApplyTopPadding is true, the topInset of LocalScreenPadding is added as
        // padding; otherwise statusBarsPadding places the header below the status bar.
        val modifier = if (composable(composer) { AppLocals.LocalApplyTopPadding.current }) {
            padding(
                baseModifier,
                0.0f,
                composable(composer) { AppLocals.LocalScreenPadding.current }.topInset.value,
                0.0f,
                0.0f,
                13,
            )
        } else {
            baseModifier.statusBarsPadding()
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        // changed() runs before rememberedValue() because both move through this group's slots.
        // The invoker is rebuilt only on first composition (Empty) or when onDismiss changes, so
        // the header keeps getting the same instance.
        val closeChanged = composer.changed(onDismiss)
        var onClose = composer.rememberedValue()
        val empty = Composer.Empty
        if (closeChanged || onClose === empty) {
            onClose = ActionInvoker(onDismiss, 9)
            composer.updateRememberedValue(onClose)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val clickChanged = composer.changed(onDismiss)
        var onClick = composer.rememberedValue()
        if (clickChanged || onClick === empty) {
            // This is a second invoker over the same onDismiss, told apart by its integer and
            // cached in its own group.
            onClick = ActionInvoker(onDismiss, 10)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // A null state falls back to NotExpiring, so the header always receives a value.
        composable(composer) { MapOverlayHeader(modifier, state ?: NotExpiring, onClose as () -> Unit, onClick as () -> Unit) }
        return Unit
    }
}
