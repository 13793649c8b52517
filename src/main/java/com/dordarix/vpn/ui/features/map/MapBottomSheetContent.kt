/*
 * Draws the body of the map bottom sheet as a composable lambda that takes a scope, a Composer and
 * change flags. Nothing is drawn while connected is false. Otherwise isAuthenticated and onEdit
 * pick one of three cards: a sign-in card, a subscription prompt, or the connection header built
 * from onConnect and onReconnect. Click handlers are cached in the composer's slot table through
 * rememberedValue and updateRememberedValue, and most are rebuilt only when onPremium or another
 * input they capture reports a change. Each branch opens and closes its own replace group, so the
 * three layouts keep separate slots.
 */
package com.dordarix.vpn.ui.features.map

import app.ui.lambdas.ActionInvoker
import app.support.callComposable as composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.map.state.OnConnectClicked
import com.dordarix.vpn.ui.features.map.component.MapConnectionHeader
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.ids.DrawableResources
import app.ids.StringIds2
import app.ui.compose2.StateAction
import app.theme.ColorCollection
import app.theme.ThemeLocals
import app.util2.UiHelpers
import app.ui.util.AppHelpers

/**
 * Holds the values captured for one composition of the sheet: onConnect carries the map
 * information, onReconnect the selected marker, onRefresh a string for the header, and
 * handleConnection the state handed to StateAction.
 */
class MapBottomSheetContent(
    @JvmField val connected: Boolean,
    @JvmField val isAuthenticated: Boolean,
    @JvmField val onPremium: (Any?) -> Unit,
    @JvmField val onLogout: Boolean,
    @JvmField val onSwitch: Boolean,
    @JvmField val onEdit: Boolean,
    @JvmField val onConnect: MapInformation,
    @JvmField val onReconnect: MapMarker?,
    @JvmField val onRefresh: String?,
    @JvmField val onYoutubeToggle: () -> Unit,
    @JvmField val handleConnection: MutableState<Boolean>
) : (Any?, Any?, Any?) -> Any? {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val changedFlags = (changed as Number).toInt()
        // The group is skipped only when bit 0x10 is set, bit 0x1 is clear and the composer allows
        // skipping. For example, changed = 16 skips, while 17 or 0 runs the body again.
        if (changedFlags and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (!connected) {
            // An empty replace group is emitted, so nothing is drawn while disconnected.
            composer.startReplaceGroup(-1874041661)
            composer.endReplaceGroup()
        } else {
            val empty = Composer.Empty
            val authenticated = isAuthenticated
            val onAction = onPremium
            if (!authenticated) {
                // Sign-in prompt
                composer.startReplaceGroup(2034301495)
                val fillWidth = Modifier.fillMaxWidth()
                composer.startReplaceGroup(5004770)
                // The premium handler is taken from the slot and rebuilt only when onPremium
                // changed or the slot is still empty on first composition.
                val premiumChanged = composer.changed(onAction)
                var premiumAction = composer.rememberedValue()
                if (premiumChanged || premiumAction === empty) {
                    premiumAction = ActionInvoker(onAction, 11)
                    composer.updateRememberedValue(premiumAction)
                }
                val premiumClick = premiumAction as () -> Unit
                composer.endReplaceGroup()
                // The logout handler wraps the same onPremium callback with a different
                // ActionInvoker code, in its own group so that its slot stays apart from the
                // premium one.
                composer.startReplaceGroup(5004770)
                val logoutChanged = composer.changed(onAction)
                var logoutAction = composer.rememberedValue()
                if (logoutChanged || logoutAction === empty) {
                    logoutAction = ActionInvoker(onAction, 12)
                    composer.updateRememberedValue(logoutAction)
                }
                val logoutClick = logoutAction as () -> Unit
                composer.endReplaceGroup()
                // The sign-in card receives both handlers, a full-width modifier, the onLogout and
                // onSwitch flags, and three 0L values.
                AppHelpers.signInCard(premiumClick, logoutClick, fillWidth, onLogout, 0L, 0L, 0L, onSwitch, composer, 384)
                composer.endReplaceGroup()
            } else if (!onEdit) {
                // Subscription required
                composer.startReplaceGroup(2034783390)
                val message = UiHelpers.getStringCompose(composer, StringIds2.let_s_activate_your_vpn)
                val description = UiHelpers.getStringCompose(composer, StringIds2.choose_a_plan_to_continue)
                val buttonText = UiHelpers.getStringCompose(composer, StringIds2.get_subscription)
                val icon = composable(composer) { ImageVector.vectorResource(DrawableResources.ic_launcher_foreground) }
                // The yellow icon color comes from the theme's LocalColors and is turned into a
                // Color through toULong.
                val iconColor = Color((composer.consume(ThemeLocals.LocalColors) as ColorCollection).yellowIcon.toULong())
                val premiumModifier = Modifier.fillMaxWidth()
                composer.startReplaceGroup(5004770)
                val subscribeChanged = composer.changed(onAction)
                var subscribeAction = composer.rememberedValue()
                if (subscribeChanged || subscribeAction === empty) {
                    subscribeAction = ActionInvoker(onAction, 13)
                    composer.updateRememberedValue(subscribeAction)
                }
                val subscribeClick = subscribeAction as () -> Unit
                // This closes the subscribe group and opens the dismiss group in one step. The
                // dismiss handler is a no-op with no keys, so it is created once and then reused.
                var dismissAction = composer.run { endReplaceGroup(); startReplaceGroup(1849434622); rememberedValue() }
                if (dismissAction === empty) {
                    dismissAction = {}
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.endReplaceGroup()
                // The prompt card shows the three localized strings, the launcher icon in the
                // theme yellow, the subscribe handler and the no-op dismiss.
                composable(composer) { SubscriptionPromptCard(
                    message, description, buttonText, icon, subscribeClick, onDismiss, premiumModifier,
                    iconColor,
                ) }
                composer.endReplaceGroup()
            } else {
                // Connection details
                composer.startReplaceGroup(2035512014)
                val mapInformation = onConnect
                val defaultModifier = Modifier.fillMaxWidth()
                composer.startReplaceGroup(-1746271574)
                val actionChanged = composer.changed(onAction)
                val marker = onReconnect
                // The checks are joined with a non-short-circuit or, so every changed() call runs
                // on each composition and the slot reads stay in a fixed order. The handler is
                // rebuilt if onPremium, the marker or the toggle changed.
                val markerChanged = actionChanged or composer.changed(marker)
                val toggle = onYoutubeToggle
                val toggleChanged = markerChanged or composer.changed(toggle)
                var serverAction = composer.rememberedValue()
                if (toggleChanged || serverAction === empty) {
                    // A server click sends OnConnectClicked for the captured marker with false,
                    // then runs the YouTube toggle.
                    serverAction = { onAction(OnConnectClicked(marker, false)); toggle() }
                    composer.updateRememberedValue(serverAction)
                }
                val onServerClick = serverAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val dismissChanged = composer.changed(onAction)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ActionInvoker(onAction, 14)
                    composer.updateRememberedValue(dismissAction)
                }
                val dismiss = dismissAction as () -> Unit
                // The dismiss group is closed and the connection group opened. StateAction over
                // handleConnection is built only while the slot is empty, because no key is
                // checked.
                var connectionAction = composer.run { endReplaceGroup(); startReplaceGroup(5004770); rememberedValue() }
                if (connectionAction === empty) {
                    connectionAction = StateAction(handleConnection as MutableState<Any?>, 24)
                    composer.updateRememberedValue(connectionAction)
                }
                val onConnectionClick = connectionAction as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val refreshChanged = composer.changed(onAction) or composer.changed(mapInformation.pausedCity) or
                    composer.changed(mapInformation) or composer.changed(toggle)
                var refreshAction = composer.rememberedValue()
                if (refreshChanged || refreshAction === empty) {
                    // Resume connects the paused city again, as the server click does (rebuilt when the map information, paused city or toggle changes).
                    refreshAction = { onAction(OnConnectClicked(mapInformation.markers.firstOrNull { it.city == mapInformation.pausedCity }, false)); toggle() }
                    composer.updateRememberedValue(refreshAction)
                }
                val refresh = refreshAction as () -> Unit
                composer.endReplaceGroup()
                // The header receives the map information, its connectionState, the selected
                // marker, the onRefresh text and the four cached handlers.
                composable(composer) { MapConnectionHeader(
                    defaultModifier, mapInformation, onReconnect, mapInformation.connectionState, onRefresh,
                    onServerClick, dismiss, onConnectionClick, refresh,
                ) }
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
