package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle as O_2
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureDescriptionFragment
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureDescriptionViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionFragment
import com.dordarix.vpn.ui.features.settings.SettingsFragment as SettingsHost
import com.dordarix.vpn.ui.features.settings.killswitch.KillSwitchFragment
import com.dordarix.vpn.ui.main.MainActivity
import com.dordarix.vpn.ui.main.MainViewModel
import app.ids.NavigationIds

import kotlin.Pair
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Zero-argument lambdas over a captured [target]; [variant] selects which one runs.
 */
class AlertsSupplier(@JvmField val variant: Int, @JvmField val target: Any?) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Each branch either returns a value or returns the Unit value. The target must have the type
     * that branch casts it to.
     */
    override fun invoke(): Any? {
        val unit = Unit
        when (variant) {
            0 -> return (target as kotlin.enums.EnumEntries<*>).size
            1 -> {
                val arguments = (target as SecurityFeatureDescriptionFragment).arguments
                val string: String?
                if (arguments != null) {
                    // Missing arguments give null, and a missing key gives the default. Either
                    // way, no name matches and the result is CONNECT_TO_VPN.
                    string = arguments.getString("SecurityScoreName", "")
                } else {
                    string = null
                }
                var found: SecurityScoreName? = null
                if (string != null) {
                    for (name in SecurityScoreName.values()) {
                        // Matching ignores case, and the first matching constant is used.
                        if (string.equals(name.name, ignoreCase = true)) {
                            found = name
                            break
                        }
                    }
                }
                return found ?: SecurityScoreName.CONNECT_TO_VPN
            }
            2 -> {
                // Unlike variant 1, a missing argument is not tolerated: the cast to String throws
                // before any fallback is reached.
                val string = (target as SecurityFeatureDescriptionViewModel).savedStateHandle.get<Any?>(
                        "SecurityScoreName") as String
                var found: SecurityScoreName? = null
                for (name in SecurityScoreName.values()) {
                    if (string.equals(name.name, ignoreCase = true)) {
                        found = name
                        break
                    }
                }
                return found ?: SecurityScoreName.CONNECT_TO_VPN
            }
            3 -> {
                val fragment = target as SubscriptionFragment
                val previousEntry: androidx.navigation.NavBackStackEntry? = fragment.findNavController().previousBackStackEntry
                if (previousEntry != null) {
                    // The result flag is stored in the previous back-stack entry's handle before
                    // g() runs. With no previous entry, only g() runs.
                    val handle = previousEntry.savedStateHandle as O_2?
                    if (handle != null) {
                        handle["ON_SUBSCRIPTION_UPDATED"] = true
                    }
                }
                fragment.findNavController().popBackStack()
                return unit
            }
            4 -> {
                val ref = target as ObjectRef<*>
                // This only navigates back when the WebView has history, so an empty history does
                // nothing.
                if ((ref.element as WebView).canGoBack()) {
                    (ref.element as WebView).goBack()
                }
                return unit
            }
            5 -> {
                val settings = target as SettingsHost
                val actionId = NavigationIds.action_settingsFragment_to_subscriptionFragment
                // The subscription screen receives force_web_payments set to true.
                val pairs: Array<Pair<String, Any?>> = arrayOf(Pair("force_web_payments", true))
                settings.findNavController().navigate(actionId, bundleOf(*pairs))
                return unit
            }
            6 -> {
                // This opens the system VPN settings screen.
                val intent = Intent("android.settings.VPN_SETTINGS")
                (target as KillSwitchFragment).startActivity(intent)
                return unit
            }
            7 -> {
                // The main container must hold a NavHostFragment, otherwise the cast throws.
                val host = (target as MainActivity).supportFragmentManager.findFragmentById(NavigationIds.main_container)
                return (host as NavHostFragment).navController
            }
            8 -> {
                // The token refresh timer's end (MainViewModel.scheduleTokenUpdate).
                (target as MainViewModel).updateToken()
                return unit
            }
            9 -> {
                // Kind 9 is chucker's internal notification intent (com.chuckerteam.chucker.internal), not app code: no app code selects this kind.
                throw UnsupportedOperationException("AlertsSupplier kind 9: chucker's internal notification PendingIntent (com.chuckerteam.chucker.internal); library code, no app line builds it")
                // val context: Context = (target as com.chuckerteam.chucker.internal.support.i).a
                // val intent = Intent(context, com.chuckerteam.chucker.internal.ui.MainActivity::class.java)
                        // .setFlags(268435456)
                // // Request code 1138 keeps this PendingIntent separate from others whose intents
                // // match.
                // return PendingIntent.getActivity(context, 1138, intent, 201326592)
            }
            // A library-internal lambda (Y1.c_2 over q4.b_2): no app code selects this kind.
            10 -> throw UnsupportedOperationException("AlertsSupplier kind 10: a library-internal lambda (minified Y1.c_2 over q4.b_2, no public name); no app line builds it")
            // 10 -> return Y1.c_2(1, target as q4.b_2)
            11 -> return target
            12 -> {
                // Kind 12 is compose-ui's shader-span code (GradientSpan's shader lambda over library internals): no app code selects this kind.
                throw UnsupportedOperationException("AlertsSupplier kind 12: compose-ui-text's ShaderBrushSpan shader state (internal); library code, no app line builds it")
                // val owner = target as u0.b_2
                // var result: Any? = null
                // // Only resolve when the stored offset is specified and valid.
                // if ((owner.u.value as V.e_2).a != 9205357640488583168L) {
                    // val offsetState: i0 = owner.u
                    // if (!V.e_2.e((offsetState.value as V.e_2).a)) {
                        // val offset = (offsetState.value as V.e_2).a
                        // // The result stays null when either check fails.
                        // result = owner.c.b(offset)
                    // }
                // }
                // return result
            }
            13 -> {
                // Kind 13 is navigation's own NavBackStackEntry savedStateHandle lazy (library internals): no app code selects this kind.
                throw UnsupportedOperationException("AlertsSupplier kind 13: navigation's NavBackStackEntry savedStateHandle lazy (internal state); library code, no app line builds it")
                // val entryState: A1.d_2 = (target as w1.h_2).z
                // if (!entryState.i_2) {
                    // throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                // }
                // if (entryState.j.d == Lifecycle.State.DESTROYED) {
                    // throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                // }
                // // The handle is fetched only after both lifecycle checks above pass.
                // val factory = entryState.m.value as a0_2
                // return (a5.z_2.f(entryState.a, factory, 4).a(A1.c_2::class) as A1.c_2).b
            }
            else -> {
                // Any other kind is navigation's own NavHostFragment navController lazy (library internals): no app code selects this kind.
                throw UnsupportedOperationException("AlertsSupplier kind $variant: navigation-fragment's NavHostFragment navController lazy (private members); library code, no app line builds it")
                // // Builds the host's NavController and restores its saved state and graph.
                // val fragment = target as NavHostFragment
                // val context: Context = fragment.context
                        // ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                // val navController = w1.w_2(context)
                // // The controller gets its owner and view model store before navigators are added
                // // or state is restored.
                // navController.j(fragment)
                // val viewModelStore: d0_2 = fragment.viewModelStore
                // navController.k(viewModelStore)
                // val navState: A1.k_2 = navController.b
                // val navigatorProvider: K_2 = navState.s
                // val dialogContext: Context = fragment.requireContext()
                // val dialogFragmentManager: l0_2 = fragment.childFragmentManager
                // // The dialog navigator and the fragment navigator both work on the child fragment
                // // manager.
                // navigatorProvider.a(z1.d_2(dialogContext, dialogFragmentManager))
                // val fragmentContext: Context = fragment.requireContext()
                // val fragmentManager: l0_2 = fragment.childFragmentManager
                // val id = fragment.id
                // // An id of 0 or -1 means the fragment has no usable id, so
                // // nav_host_fragment_container is used instead.
                // val containerId = if (id == 0 || id == -1) z1.i.nav_host_fragment_container else id
                // val fragmentNavigator = z1.f_2(fragmentContext, fragmentManager, containerId)
                // navState.s.a(fragmentNavigator)
                // val controllerState: Bundle? = fragment.savedStateRegistry
                        // .a("android-support-nav:fragment:navControllerState")
                // if (controllerState != null) {
                    // // Saved controller state is restored before any graph is set below.
                    // navController.h(controllerState)
                // }
                // // The providers are registered after reading, so the next save writes the current
                // // state under the same keys.
                // fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", f0(3, navController))
                // val graphState: Bundle? = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                // if (graphState != null) {
                    // // A saved graph id takes precedence over the value already in u.
                    // fragment.u = graphState.getInt("android-support-nav:fragment:graphId")
                // }
                // fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", f0(4, fragment))
                // val graphId = fragment.u
                // val graphInflater: X7.d_2 = navController.h
                // // A graph id of 0 means none is set. The graph id from the arguments is tried
                // // next, and if that is also 0, no graph is set.
                // if (graphId != 0) {
                    // navState.u((graphInflater.value as w1.x_2).b(graphId), null)
                // } else {
                    // val arguments = fragment.arguments
                    // var argumentGraphId = 0
                    // if (arguments != null) {
                        // argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    // }
                    // var startDestinationArgs: Bundle? = null
                    // if (arguments != null) {
                        // startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    // }
                    // if (argumentGraphId != 0) {
                        // navState.u((graphInflater.value as w1.x_2).b(argumentGraphId), startDestinationArgs)
                    // }
                // }
                // return navController
            }
        }
    }
}
