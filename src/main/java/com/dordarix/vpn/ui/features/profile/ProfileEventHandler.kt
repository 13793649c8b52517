/*
 * Routes each profile-screen user event to a navigation or a state change on the given
 * ProfileViewModel. handleUserEvent runs in the receiver's scope, so navigate, openSignIn,
 * connectivityState and the preference managers all belong to that view model. Most web pages go
 * through one web view route, with the address under "UrlKey" and, for some, a "CustomTabTypeKey".
 * Many branches first require connectivity, and several split on whether the user is registered.
 */
package com.dordarix.vpn.ui.features.profile

import com.dordarix.vpn.domain.model.PrivateLinkType
import com.dordarix.vpn.ui.util.unboxOrFalse
import expiration.Expired
import expiration.NotExpiring
import app.ids.NavigationIds
import kotlinx.coroutines.flow.update
import mvi.DialogDismissed
import mvi.ForceWebPaymentsSubscription
import mvi.HelpUsImproveToggleEvent
import mvi.LabelPair
import mvi.Logout
import app.profile.ui.OnShortcutClicked
import app.profile.ui.OnDarkWebMonitorClicked
import app.profile.ui.OnSecurityScoreClicked
import mvi.PrivacyPolicy
import mvi.ProfileUserEvent
import mvi.ReferralClicked
import com.dordarix.vpn.domain.model.user.ShortcutName
import mvi.SignIn
import mvi.SignUp
import androidx.core.os.bundleOf as args

/**
 * Holds no state of its own; every effect goes through receiver.
 */
internal class ProfileEventHandler(val receiver: ProfileViewModel) {

    fun handleUserEvent(event: ProfileUserEvent) = with(receiver) {
        // Branches gated on connectivity do nothing when the check is false, with no message
        // shown.
        when (event) {
            is Logout -> handleLogout()
            is SignIn -> if (connectivityState.value.unboxOrFalse()) {
                openSignIn()
            }
            is SignUp -> if (connectivityState.value.unboxOrFalse()) {
                // The sign-up URL is read from preferencesManager on each tap rather than cached
                // here.
                val signupUrl = preferencesManager.getSignUpUrl()
                navigate(
                    destinationId = NavigationIds.action_profileFragment_to_baseWebViewFragment,
                    args = args(
                        "UrlKey" to signupUrl,
                        "CustomTabTypeKey" to "SIGN_UP"
                    )
                )
            }
            is HelpUsImproveToggleEvent -> if (userPreferencesManager.isRegistered()) {
                // Registered users go to the subscription screen and others to sign-in, with no
                // connectivity check on either path.
                navigate(NavigationIds.action_profileFragment_to_subscriptionFragment)
            } else openSignIn()
            is OnShortcutClicked -> when (event.shortcutName) {
                // Both branches need connectivity; registered users get a fixed help-center page,
                // others the public one from Constants.Profile.
                ShortcutName.HELP_CENTER -> {
                    if (userPreferencesManager.isRegistered()) {
                        if (connectivityState.value.unboxOrFalse()) {
                            navigate(
                                NavigationIds.action_profileFragment_to_baseWebViewFragment,
                                args = args(
                                    "UrlKey" to "https://www.vendor.example/help-center"
                                )
                            )
                        }
                    } else {
                        if (connectivityState.value.unboxOrFalse()) {
                            navigate(
                                NavigationIds.action_profileFragment_to_baseWebViewFragment,
                                args = args(
                                    "UrlKey" to Constants.Profile.PUBLIC_HELP_CENTER_URL
                                )
                            )
                        }
                    }
                }
                // The two-factor link is fetched through getPrivateLinkAndNavigate only for
                // registered users.
                ShortcutName.MULTI_FACTOR_AUTHENTICATION ->
                    if (userPreferencesManager.isRegistered()) {
                        getPrivateLinkAndNavigate(PrivateLinkType.TWO_FACTOR_AUTH)
                    } else openSignIn()
                // Registered users get the in-app contact graph, and others a fixed contact web
                // page with the DEFAULT tab type; neither path checks connectivity.
                ShortcutName.CONTACT_US -> if (userPreferencesManager.isRegistered()) {
                    navigate(NavigationIds.action_profileFragment_to_contact_us_graph)
                } else {
                    navigate(
                        NavigationIds.action_profileFragment_to_baseWebViewFragment,
                        args = args(
                            "UrlKey" to "https://www.vendor.example/contacts",
                            "CustomTabTypeKey" to "DEFAULT"
                        )
                    )
                }
                else -> Unit
            }
            is PrivacyPolicy -> if (connectivityState.value.unboxOrFalse()) {
                navigate(
                    NavigationIds.action_profileFragment_to_baseWebViewFragment,
                    args = args(
                        "UrlKey" to Constants.Profile.PRIVACY_URL,
                        "CustomTabTypeKey" to "DEFAULT"
                    )
                )
            }
            is LabelPair -> if (connectivityState.value.unboxOrFalse()) {
                // Unlike PrivacyPolicy, this page is opened without a tab type key.
                navigate(
                    NavigationIds.action_profileFragment_to_baseWebViewFragment,
                    args = args("UrlKey" to "https://www.vendor.example/terms-of-service")
                )
            }
            is OnDarkWebMonitorClicked -> navigate(NavigationIds.action_profileFragment_to_darkWebMonitorFragment)
            is OnSecurityScoreClicked -> navigate(NavigationIds.action_profileFragment_to_securityScoreFragment)
            is ReferralClicked -> if (connectivityState.value.unboxOrFalse()) {
                // The referral link is fetched like the two-factor link but without a registration
                // check.
                getPrivateLinkAndNavigate(PrivateLinkType.REFERRAL)
            }
            is ForceWebPaymentsSubscription -> if (connectivityState.value.unboxOrFalse()) {
                // Opens the same subscription screen as HelpUsImproveToggleEvent, but with
                // force_web_payments set to true.
                navigate(
                    NavigationIds.action_profileFragment_to_subscriptionFragment,
                    args = args(
                        "force_web_payments" to true
                    )
                )
            }
            is DialogDismissed -> {
                val subscriptionExpiration = mutableProfileState.value.subscriptionExpiration
                // Only an expiration that is neither NotExpiring nor Expired is recorded; for
                // those two, dismissing leaves the state and timeTracker untouched.
                if (subscriptionExpiration !is NotExpiring && subscriptionExpiration !is Expired) {
                    val value = subscriptionExpiration.toValue()
                    // The same value goes to timeTracker and to
                    // skippedSubscriptionExpirationValue, so the tracker and the screen state
                    // agree.
                    timeTracker.updateSkippedValue(value)
                    mutableProfileState.update { currentState ->
                        currentState.copy(skippedSubscriptionExpirationValue = value)
                    }
                }
            }
        }
    }
}
