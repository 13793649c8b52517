package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.compose.runtime.i0
import androidx.compose.ui.platform.f0
import androidx.fragment.app.l0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.O_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.d0_2
import androidx.navigation.fragment.NavHostFragment

import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureDescriptionFragment
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureDescriptionViewModel
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionFragment
import com.dordarix.vpn.ui.features.settings.SettingsHost
import com.dordarix.vpn.ui.features.settings.killswitch.KillSwitchFragment
import com.dordarix.vpn.ui.main.MainActivity
import com.dordarix.vpn.ui.main.MainHandler
import com.dordarix.vpn.ui.util.ArgumentUtils

import kotlin.Pair
import kotlin.jvm.internal.Ref.ObjectRef

import w1.K_2

/**
 * Zero-argument lambdas over a captured [target]; [variant] selects which one runs.
 */
class AlertsSupplier(@JvmField val variant: Int, @JvmField val target: Any?) : k8.a_2 {

    /**
     * Each branch either returns a value or returns the Unit value. The target must have the type
     * that branch casts it to.
     */
    override fun a(): Any? {
        val unit = X7.h_2.a
        when (variant) {
            0 -> return (target as c8.a_2).size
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
                val string = ArgumentUtils.getArgument((target as SecurityFeatureDescriptionViewModel).savedState,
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
                val previousEntry: w1.h_2? = e5.i.o(fragment).b()
                if (previousEntry != null) {
                    // The result flag is stored in the previous back-stack entry's handle before
                    // g() runs. With no previous entry, only g() runs.
                    val handle = previousEntry.A.value as O_2?
                    if (handle != null) {
                        handle.b(true, "ON_SUBSCRIPTION_UPDATED")
                    }
                }
                e5.i.o(fragment).g()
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
                val actionId = X2.c_2.action_settingsFragment_to_subscriptionFragment
                // The subscription screen receives force_web_payments set to true.
                val pairs: Array<Pair<String, Any?>> = arrayOf(Pair("force_web_payments", true))
                s3.o_2.g(settings, actionId, R8.g_2.g(*pairs), 4)
                return unit
            }
            6 -> {
                // This opens the system VPN settings screen.
                val intent = Intent("android.settings.VPN_SETTINGS")
                (target as KillSwitchFragment).startActivity(intent)
                return unit
            }
            7 -> {
                val stability = MainActivity.stability
                // The main container must hold a NavHostFragment, otherwise the cast throws.
                val host = (target as MainActivity).supportFragmentManager.D(X2.c_2.main_container)
                return (host as NavHostFragment).i()
            }
            8 -> {
                (target as MainHandler).handle()
                return unit
            }
            9 -> {
                val context: Context = (target as com.chuckerteam.chucker.internal.support.i).a
                val intent = Intent(context, com.chuckerteam.chucker.internal.ui.MainActivity::class.java)
                        .setFlags(268435456)
                // Request code 1138 keeps this PendingIntent separate from others whose intents
                // match.
                return PendingIntent.getActivity(context, 1138, intent, 201326592)
            }
            10 -> return Y1.c_2(1, target as q4.b_2)
            11 -> return target
            12 -> {
                val owner = target as u0.b_2
                var result: Any? = null
                // Only resolve when the stored offset is specified and valid.
                if ((owner.u.value as V.e_2).a != 9205357640488583168L) {
                    val offsetState: i0 = owner.u
                    if (!V.e_2.e((offsetState.value as V.e_2).a)) {
                        val offset = (offsetState.value as V.e_2).a
                        // The result stays null when either check fails.
                        result = owner.c.b(offset)
                    }
                }
                return result
            }
            13 -> {
                val entryState: A1.d_2 = (target as w1.h_2).z
                if (!entryState.i_2) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.j.d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // The handle is fetched only after both lifecycle checks above pass.
                val factory = entryState.m.value as a0_2
                return (a5.z_2.f(entryState.a, factory, 4).a(A1.c_2::class) as A1.c_2).b
            }
            else -> {
                // Builds the host's NavController and restores its saved state and graph.
                val fragment = target as NavHostFragment
                val context: Context = fragment.context
                        ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = w1.w_2(context)
                // The controller gets its owner and view model store before navigators are added
                // or state is restored.
                navController.j(fragment)
                val viewModelStore: d0_2 = fragment.viewModelStore
                navController.k(viewModelStore)
                val navState: A1.k_2 = navController.b
                val navigatorProvider: K_2 = navState.s
                val dialogContext: Context = fragment.requireContext()
                val dialogFragmentManager: l0_2 = fragment.childFragmentManager
                // The dialog navigator and the fragment navigator both work on the child fragment
                // manager.
                navigatorProvider.a(z1.d_2(dialogContext, dialogFragmentManager))
                val fragmentContext: Context = fragment.requireContext()
                val fragmentManager: l0_2 = fragment.childFragmentManager
                val id = fragment.id
                // An id of 0 or -1 means the fragment has no usable id, so
                // nav_host_fragment_container is used instead.
                val containerId = if (id == 0 || id == -1) z1.i.nav_host_fragment_container else id
                val fragmentNavigator = z1.f_2(fragmentContext, fragmentManager, containerId)
                navState.s.a(fragmentNavigator)
                val controllerState: Bundle? = fragment.savedStateRegistry
                        .a("android-support-nav:fragment:navControllerState")
                if (controllerState != null) {
                    // Saved controller state is restored before any graph is set below.
                    navController.h(controllerState)
                }
                // The providers are registered after reading, so the next save writes the current
                // state under the same keys.
                fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", f0(3, navController))
                val graphState: Bundle? = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // A saved graph id takes precedence over the value already in u.
                    fragment.u = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", f0(4, fragment))
                val graphId = fragment.u
                val graphInflater: X7.d_2 = navController.h
                // A graph id of 0 means none is set. The graph id from the arguments is tried
                // next, and if that is also 0, no graph is set.
                if (graphId != 0) {
                    navState.u((graphInflater.value as w1.x_2).b(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    var argumentGraphId = 0
                    if (arguments != null) {
                        argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    var startDestinationArgs: Bundle? = null
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argumentGraphId != 0) {
                        navState.u((graphInflater.value as w1.x_2).b(argumentGraphId), startDestinationArgs)
                    }
                }
                return navController
            }
        }
    }
}
