package mvi

import app.profile.ui.ResetUiStateEvent

/**
 * Events the profile screen sends to ProfileViewModel's handler. They share the screen's event type
 * with app.profile.ui.OnShortcutClicked.
 */
typealias ProfileUserEvent = ResetUiStateEvent

/** Log out of the account. */
object Logout : ResetUiStateEvent

/** Open the sign-in page. */
object SignIn : ResetUiStateEvent

/** Open the sign-up page. */
object SignUp : ResetUiStateEvent

/** The subscription entry: the subscription screen for registered users, sign-in otherwise. */
object HelpUsImproveToggleEvent : ResetUiStateEvent

/** Open the privacy policy. */
object PrivacyPolicy : ResetUiStateEvent

/** Open the terms of service. */
object LabelPair : ResetUiStateEvent

/** Open the private referral link. */
object ReferralClicked : ResetUiStateEvent

/** Open the subscription screen with web payments forced. */
object ForceWebPaymentsSubscription : ResetUiStateEvent

/** The expiry reminder was dismissed, so its value is remembered as skipped. */
object DialogDismissed : ResetUiStateEvent
