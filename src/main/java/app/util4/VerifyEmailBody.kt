package app.util4

import app.support.callComposable as composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ids.StringIds2
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnVerificationCodeChanged
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnVerifyEmailClicked
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.UIState
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables

/**
 * The verify-email screen's Scaffold content (AppUtils.VerifyEmailScreen): the e-mail the code was
 * sent to, the code field (each edit sends OnVerificationCodeChanged, an error shows under it) and
 * the verify button (OnVerifyEmailClicked, enabled as the state says).
 */
class ScreenBody(val state: UIState, val userEvent: Function1<*, *>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        var dirty = changed as Int
        if ((dirty and 6) == 0) dirty = dirty or (if (c.changed(padding)) 4 else 2)
        if ((dirty and 0x13) == 18 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            composable(c) { VerifyEmailBody(padding as PaddingValues, state, userEvent as (Any?) -> Any?) }
        }
        return Unit
    }
}

@Composable
internal fun VerifyEmailBody(padding: PaddingValues, state: UIState, userEvent: (Any?) -> Any?) {
    val colors = ThemeLocals.LocalColors.current
    val primary = Color(colors.textAndIconsPrimaryText.toULong())
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(24.dp))
        Text(stringResource(StringIds2.verify_your_email), color = primary, style = TypographyStyles.medium24x32)
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(StringIds2.enter_the_verification_code_we_ve_sent_to_the_code_is_valid_for_30_min),
            color = Color(colors.textAndIconsSecondaryText.toULong()), style = TypographyStyles.book16x22
        )
        Text(state.email, color = primary, style = TypographyStyles.medium16x22)
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = state.verificationCode,
            onValueChange = { userEvent(OnVerificationCodeChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { VerifyEmailComposables.ENTER_CODE_LAMBDA.invoke(currentComposer, 0) },
            supportingText = { Text(state.errorMessage ?: "") },
            isError = state.isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = { userEvent(OnVerifyEmailClicked) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isVerifyEmailEnabled,
        ) { Text(stringResource(StringIds2.verify_email)) }
    }
}
