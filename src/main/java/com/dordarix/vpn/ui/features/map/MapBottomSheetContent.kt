package com.dordarix.vpn.ui.features.map

import app.ui.lambdas.ActionInvoker
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.p_2
import app.ui.util.AppHelpers
import callbacks.NoArgAction
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt
import kotlin.Unit as UnitValue
import functions.ActionCallback
import functions.ActionFunction
import functions.ComposableFunction3
import layout.ModifierExt
import vpn.data.MapInformation
import vpn.data.MapMarker
import app.ids.DrawableResources
import app.ids.StringIds2
import app.ui.compose2.StateAction
import app.theme.ColorCollection
import app.concurrent.ColorResolver
import app.util2.UiHelpers

/**
 * Bottom sheet body for the map screen. Nothing is shown while not connected; otherwise it shows
 * the sign-in prompt, the subscription prompt, or the connection panel, in that priority.
 */
class MapBottomSheetContent(
    @JvmField val connected: Boolean,
    @JvmField val isAuthenticated: Boolean,
    @JvmField val onPremium: ActionCallback,
    @JvmField val onLogout: Boolean,
    @JvmField val onSwitch: Boolean,
    @JvmField val onEdit: Boolean,
    @JvmField val onConnect: MapInformation,
    @JvmField val onReconnect: MapMarker?,
    @JvmField val onRefresh: String?,
    @JvmField val onYoutubeToggle: ActionFunction,
    @JvmField val handleConnection: Z_2
) : ComposableFunction3 {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as p_2
        val changedFlags = (changed as Number).toInt()
        // 0x11 equals 17, so this compares equal to 16 only when bit 0x10 is set and bit 0x1 is
        // clear. Only then is recomposition skipped.
        if (changedFlags and 0x11 == 16 && composer.E()) {
            composer.V()
        } else if (!connected) {
            // An empty group is still opened and closed so the slot layout stays the same whether
            // or not connected.
            composer.b0(-1874041661)
            composer.p(false)
        } else {
            val empty = androidx.compose.runtime.j.a
            val authenticated = isAuthenticated
            val onAction = onPremium
            // isAuthenticated is checked before onEdit, so an unauthenticated user always sees the
            // sign-in prompt whatever onEdit holds.
            if (!authenticated) {
                // Sign-in prompt
                composer.b0(2034301495)
                val fillWidth = ModifierExt.fillWidth
                composer.b0(5004770)
                val premiumChanged = composer.f(onAction)
                var premiumAction = composer.P()
                if (premiumChanged || premiumAction === empty) {
                    // Every button in this sheet builds its invoker from the one onPremium
                    // callback. Each cached invoker is rebuilt only when onPremium changes.
                    premiumAction = ActionInvoker(onAction, 11)
                    composer.m0(premiumAction)
                }
                val premiumClick = premiumAction as ActionFunction
                composer.p(false)
                composer.b0(5004770)
                val logoutChanged = composer.f(onAction)
                var logoutAction = composer.P()
                if (logoutChanged || logoutAction === empty) {
                    logoutAction = ActionInvoker(onAction, 12)
                    composer.m0(logoutAction)
                }
                val logoutClick = logoutAction as ActionFunction
                composer.p(false)
                AppHelpers.SignInPrompt(premiumClick, logoutClick, fillWidth, onLogout, 0L, 0L, 0L, onSwitch, composer, 384)
                composer.p(false)
            } else if (!onEdit) {
                // Subscription required
                composer.b0(2034783390)
                val message = UiHelpers.getStringCompose(composer, StringIds2.let_s_activate_your_vpn)
                val description = UiHelpers.getStringCompose(composer, StringIds2.choose_a_plan_to_continue)
                val buttonText = UiHelpers.getStringCompose(composer, StringIds2.get_subscription)
                val icon = AppHelpers.imageVector(DrawableResources.ic_launcher_foreground, composer, 6)
                val iconColor = (composer.j(ColorResolver.localColors) as ColorCollection).yellowIcon
                val premiumModifier = ModifierExt.fillWidth
                composer.b0(5004770)
                val subscribeChanged = composer.f(onAction)
                var subscribeAction = composer.P()
                if (subscribeChanged || subscribeAction === empty) {
                    subscribeAction = ActionInvoker(onAction, 13)
                    composer.m0(subscribeAction)
                }
                val subscribeClick = subscribeAction as ActionFunction
                // The dismiss action reads no field, so it is created once when the slot is empty
                // and then reused.
                var dismissAction = androidx.compose.ui.autofill.n_2.i(composer, false, 1849434622)
                if (dismissAction === empty) {
                    dismissAction = NoArgAction(15)
                    composer.m0(dismissAction)
                }
                val onDismiss = dismissAction as ActionFunction
                composer.p(false)
                UiHelpers.AnimatedFAB(
                    message, description, buttonText, icon, subscribeClick, onDismiss, premiumModifier,
                    null, null, 0L, 0L, null, iconColor, 0L, 0.0f, null,
                    false, false, false, false, false, null,
                    composer, 1769472, 0, 8380288
                )
                composer.p(false)
            } else {
                // Connection details
                composer.b0(2035512014)
                // The connection panel is shown only when connected, authenticated and onEdit are
                // all true.
                val mapInformation = onConnect
                val defaultModifier = ModifierExt.fillWidth
                composer.b0(-1746271574)
                val actionChanged = composer.f(onAction)
                val marker = onReconnect
                val markerChanged = actionChanged or composer.f(marker)
                val toggle = onYoutubeToggle
                val toggleChanged = markerChanged or composer.f(toggle)
                var serverAction = composer.P()
                if (toggleChanged || serverAction === empty) {
                    // The server click captures onPremium, the marker and the toggle. It is
                    // rebuilt if any of the three changes, and the marker may be null.
                    serverAction = MarkerAction(onAction, marker, toggle)
                    composer.m0(serverAction)
                }
                val onServerClick = serverAction as ActionFunction
                composer.p(false)
                composer.b0(5004770)
                val dismissChanged = composer.f(onAction)
                var dismissAction = composer.P()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = ActionInvoker(onAction, 14)
                    composer.m0(dismissAction)
                }
                val dismiss = dismissAction as ActionFunction
                var connectionAction = androidx.compose.ui.autofill.n_2.i(composer, false, 5004770)
                // This action depends only on handleConnection and is created only when nothing is
                // stored yet; handleConnection is not compared here.
                if (connectionAction === empty) {
                    connectionAction = StateAction(handleConnection, 24)
                    composer.m0(connectionAction)
                }
                val onConnectionClick = connectionAction as ActionFunction
                composer.p(false)
                composer.b0(5004770)
                val refreshChanged = composer.f(onAction)
                var refreshAction = composer.P()
                if (refreshChanged || refreshAction === empty) {
                    refreshAction = ActionInvoker(onAction, 15)
                    composer.m0(refreshAction)
                }
                val refresh = refreshAction as ActionFunction
                composer.p(false)
                // onReconnect and onRefresh are passed through as they are and may be null. The
                // details shown come from the same mapInformation passed alongside them.
                MapComponentsKt.ConnectionPanel(
                    defaultModifier, mapInformation, onReconnect, mapInformation.details, onRefresh,
                    onServerClick, dismiss, onConnectionClick, refresh, composer, 12582918
                )
                composer.p(false)
            }
        }
        return UnitValue
    }
}
