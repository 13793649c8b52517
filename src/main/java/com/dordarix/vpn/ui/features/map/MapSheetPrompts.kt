package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import com.dordarix.vpn.ui.component.ActionButton
import resources.R

// The two prompts MapBottomSheetContent shows over the map (jobs 11 and 21 in jobs.md §C.2). The
// compiled calls (AppHelpers.SignInPrompt, UiHelpers.AnimatedFAB) name bodies that exist nowhere;
// these take the arguments those calls pass. The layouts are guesses.

/**
 * Signed out: sign in and sign up buttons. While the auth links load ([isLoading]), or after a sign-in
 * click that found no link yet ([signInClicked], the view model's signInPromptFlow), the sign-in
 * button shows a spinner.
 */
@Composable
internal fun SignInSheetPrompt(
    onSignIn: () -> Unit,
    onSignUp: () -> Unit,
    modifier: Modifier,
    isLoading: Boolean,
    signInClicked: Boolean,
) {
    val colors = ThemeLocals.LocalColors.current
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(Color(colors.backgroundPopupBackground), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.sign_in_title), color = Color(colors.textAndIconsPrimaryText))
        ActionButton(
            buttonText = stringResource(R.string.sign_in_button),
            onClick = onSignIn,
            modifier = Modifier.fillMaxWidth(),
            loading = isLoading || signInClicked,
        )
        ActionButton(
            buttonText = stringResource(R.string.sign_up),
            onClick = onSignUp,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
            containerColor = Color(colors.fillsSecondary),
            contentColor = Color(colors.blueApexBlueMain),
        )
    }
}

/**
 * Signed in without a subscription: an icon, [title] and [description], and a button that opens the
 * plans; the close icon calls [onDismiss].
 */
@Composable
internal fun SubscriptionPromptCard(
    title: String,
    description: String,
    buttonText: String,
    icon: ImageVector,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    iconColor: Color,
) {
    val colors = ThemeLocals.LocalColors.current
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(Color(colors.backgroundPopupBackground), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(40.dp), tint = iconColor)
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title, color = Color(colors.textAndIconsPrimaryText))
                Text(description, color = Color(colors.textAndIconsSecondaryText))
            }
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, null) }
        }
        ActionButton(buttonText = buttonText, onClick = onClick, modifier = Modifier.fillMaxWidth())
    }
}
