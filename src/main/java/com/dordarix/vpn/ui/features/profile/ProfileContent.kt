/*
 * Renders the profile tab as one vertically scrolling column whose content branches on whether a
 * user is known. Every tap becomes an event object passed to onEvent, and the composable keeps no
 * state beyond the scroll position. Colours are read from the theme once per composition and
 * passed down to the private row helpers, which each draw one line.
 */
package com.dordarix.vpn.ui.features.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.DrawableResources
import app.ids.StringIds2
import com.dordarix.vpn.domain.model.user.ShortcutName
import app.profile.ui.OnDarkWebMonitorClicked
import app.profile.ui.OnSecurityScoreClicked
import app.profile.ui.OnShortcutClicked
import app.ui.compose3.ComposeSupport
import app.ui.helpers.BannerRules
import app.ui.helpers.daysLeft
import androidx.compose.runtime.currentComposer
import app.profile.ui.ProfileUiState
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import expiration.Expired
import expiration.ExpiresInDays
import expiration.ExpiresToday
import mvi.HelpUsImproveToggleEvent
import mvi.LabelPair
import mvi.Logout
import mvi.PrivacyPolicy
import mvi.ProfileUserEvent
import mvi.ReferralClicked
import mvi.SignIn
import mvi.SignUp
import profile.model.Shortcut

/**
 * Profile tab. Signed out: sign-in / sign-up buttons and the support shortcuts. Signed in: e-mail, subscription state (with
 * a subscribe button when not subscribed or about to expire), security score, weekly time, the
 * shortcuts, referral and log-out. Privacy policy and terms links at the bottom. Every tap is sent
 * to onEvent as a ProfileUserEvent.
 */
@Composable
fun ProfileContent(
    uiState: ProfileUiState,
    onEvent: (ProfileUserEvent) -> Unit,
    modifier: Modifier?
) {
    val colors = ThemeLocals.LocalColors.current
    val primary = Color(colors.textAndIconsPrimaryText.toULong())
    val secondary = Color(colors.textAndIconsSecondaryText.toULong())
    // A null userInformation is treated as signed out below, even when isNotRegistered is false.
    val info = uiState.userInformation
    // The caller's modifier comes first, so the fill, background, scroll and padding stack after
    // it. Because the 16 dp padding follows verticalScroll, it pads the scrolled content rather
    // than the viewport.
    Column(
        (modifier ?: Modifier).fillMaxSize().background(Color(colors.backgroundBackground.toULong()))
            .verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The expiry banner (renew, skip) that AppUtils.profileContent shows by the same rule.
        AnimatedVisibility(
            BannerRules.isBannerVisible(uiState.subscriptionExpiration, uiState.purchaseChannel, uiState.daysLeft),
            enter = EnterTransition.None, exit = fadeOut() + shrinkVertically()
        ) {
            // ProfileAnimatedContent returns a composable lambda, invoked here with the
            // AnimatedVisibility scope as receiver, the current composer and no changed flags. Any
            // event it emits that is not a ProfileUserEvent fails the cast with a
            // ClassCastException.
            ProfileAnimatedContent(uiState.subscriptionExpiration, { onEvent(it as ProfileUserEvent) }, 0)(this, currentComposer, 0)
        }
        Text(stringResource(StringIds2.profile), color = primary, style = TypographyStyles.medium24x32)
        if (uiState.isNotRegistered || info == null) {
            Text(stringResource(StringIds2.sign_in_description), color = secondary, style = TypographyStyles.book16x22)
            Button(onClick = { onEvent(SignIn) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(StringIds2.sign_in_button)) }
            OutlinedButton(onClick = { onEvent(SignUp) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(StringIds2.sign_up)) }
            // A guest's support rows, as AppUtils.profileContent draws them with no user.
            listOf(Shortcut(DrawableResources.ic_help_center, ShortcutName.HELP_CENTER, null),
                Shortcut(DrawableResources.ic_multi_factor_auth, ShortcutName.MULTI_FACTOR_AUTHENTICATION, false),
                Shortcut(DrawableResources.ic_contact_us_button, ShortcutName.CONTACT_US, null)).forEach { ShortcutRow(it, primary, onEvent) }
        } else {
            // The signed-in branch reads info without null checks, because the condition above has
            // already ruled out null.
            Text(info.email, color = primary, style = TypographyStyles.medium18x22)
            val expiration = uiState.subscriptionExpiration
            // The branches are tried in order, so a user who is not subscribed reads as expired
            // even when the expiration is ExpiresToday or ExpiresInDays. Only the last fallback,
            // an active subscription, appends endSubscriptionDate after a single space.
            val status = when {
                expiration is Expired || !info.isUserSubscribed -> stringResource(StringIds2.subscription_expired)
                expiration is ExpiresToday -> stringResource(StringIds2.subscription_expires_today)
                expiration is ExpiresInDays -> stringResource(StringIds2.subscription_will_expire_soon)
                else -> stringResource(StringIds2.subscription_active_until) + " " + info.endSubscriptionDate
            }
            Text(status, color = secondary, style = TypographyStyles.book16x22)
            // This condition is the exact complement of the status's last branch, so the button
            // shows whenever the text is not "active until". Its click sends
            // HelpUsImproveToggleEvent.
            if (!info.isUserSubscribed || expiration is Expired || expiration is ExpiresToday || expiration is ExpiresInDays) {
                Button(onClick = { onEvent(HelpUsImproveToggleEvent) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(StringIds2.get_subscription))
                }
            }
            // protectionScore gets a percent sign, so 82 reads "82%". Only this row and the dark
            // web row are clickable; the two rows after them take ProfileValueRow's default
            // modifier.
            ProfileValueRow(stringResource(StringIds2.security_score), "${info.protectionScore}%", primary, secondary,
                Modifier.clickable { onEvent(OnSecurityScoreClicked) })
            ProfileValueRow(stringResource(StringIds2.dark_web_monitor),
                stringResource(if (info.isDarkWebMonitorEnabled) StringIds2.enabled else StringIds2.disabled), primary, secondary,
                Modifier.clickable { onEvent(OnDarkWebMonitorClicked) })
            ProfileValueRow(stringResource(StringIds2.multi_factor_authentication),
                stringResource(if (uiState.isMFAActive) StringIds2.enabled else StringIds2.disabled), primary, secondary)
            ProfileValueRow(stringResource(StringIds2.weekly_connection_time), info.weeklyTimeConnected, primary, secondary)
            HorizontalDivider(color = Color(colors.textAndIconsSeparators.toULong()))
            // Shortcuts come from the user's own list in its given order, unlike the fixed three
            // that a guest sees.
            info.shortcuts.forEach { ShortcutRow(it, primary, onEvent) }
            Text(stringResource(StringIds2.refer_a_friend), color = primary, style = TypographyStyles.medium18x22)
            // The referral link (copy, share) and the programme's steps; "learn more" opens the private referral link.
            ComposeSupport.ReferralProgramSection(null, info, { onEvent(ReferralClicked) }, currentComposer, 0)
            HorizontalDivider(color = Color(colors.textAndIconsSeparators.toULong()))
            OutlinedButton(onClick = { onEvent(Logout) }, modifier = Modifier.fillMaxWidth()) {
                // Log out is the only text in this screen tinted with the theme's red.
                Text(stringResource(StringIds2.log_out), color = Color(colors.textAndIconsTextRed.toULong()))
            }
        }
        // The legal links sit outside the branch, so both signed-in and signed-out users see them.
        // The terms link sends LabelPair.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            TextButton(onClick = { onEvent(PrivacyPolicy) }) { Text(stringResource(StringIds2.privacy_policy), color = secondary) }
            TextButton(onClick = { onEvent(LabelPair) }) { Text(stringResource(StringIds2.terms_of_service), color = secondary) }
        }
    }
}

/**
 * The whole padded row is the tap target, and each tap sends OnShortcutClicked with the shortcut's
 * name.
 */
@Composable
private fun ShortcutRow(shortcut: Shortcut, primary: Color, onEvent: (ProfileUserEvent) -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .clickable { onEvent(OnShortcutClicked(shortcut.shortcutName)) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val image = shortcut.image
        // Without an image, both the icon and the spacer are skipped, so the label starts at the
        // row's left edge.
        if (image != null) {
            Icon(painterResource(image), null, Modifier.size(24.dp), tint = primary)
            Spacer(Modifier.width(16.dp))
        }
        // shortcutName.value is passed to stringResource as a string resource id, so an invalid id
        // throws there.
        Text(stringResource(shortcut.shortcutName.value), color = primary, style = TypographyStyles.book16x22)
    }
}

@Composable
private fun ProfileValueRow(label: String, value: String, primary: Color, secondary: Color, modifier: Modifier = Modifier) {
    // fillMaxWidth comes before the caller's modifier, so a clickable passed in covers the full
    // row width. SpaceBetween pushes the value to the far end.
    Row(Modifier.fillMaxWidth().then(modifier), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = secondary, style = TypographyStyles.book16x22)
        Text(value, color = primary, style = TypographyStyles.medium16x22)
    }
}
