package com.dordarix.vpn.ui.features.map.component

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.StringIds2
import app.support.callComposable

/**
 * The sign-up prompt under the sign-in card's log-in button (written from its caller,
 * app.ui.util.AppHelpers.signInCard): a text button that runs onSignUpClicked.
 */
object SignUpComponents {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun signUpPrompt(changed: Int, composer: Composer, modifier: Modifier?, onSignUpClicked: () -> Unit) =
        callComposable(composer) {
            TextButton(onClick = onSignUpClicked, modifier = modifier ?: Modifier) { Text(stringResource(StringIds2.sign_up)) }
        }
}
