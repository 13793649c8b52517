/*
 * Draws the issue form for one issue type, following a unidirectional pattern. Every field takes
 * its value from SendIssueState, and every keystroke, toggle, pick or submit is sent to onAction
 * as a SendIssueAction, so nothing changes on screen until the state holder emits new state. The
 * separate BaseUiState data controls loading: while it equals LoadingState, submit is disabled and
 * a spinner covers the form. When isFeedbackSentSuccessfully is set, the form is replaced by
 * thank-you text. The only local state is the country suggestion menu's dismissal.
 */
package com.dordarix.vpn.ui.features.profile.sendissue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.ids.StringIds2
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import app.ui.map.BaseUiState
import app.ui.map.LoadingState
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.ui.component.custom.LoadingIndicator
import com.dordarix.vpn.ui.features.profile.sendissue.mvi.OnBackClicked
import com.dordarix.vpn.ui.features.profile.sendissue.mvi.OnPreferNotToSayClicked
import feedback.OnCountryTextChange
import feedback.OnErrorMessageTextChange
import feedback.OnInternetProviderTextChange
import feedback.OnIssueTextChange
import feedback.OnSubmitClicked
import feedback.SendIssueAction
import feedback.SendIssueState
import feedback.ToggleEnabledEvent

/**
 * Issue form for one issue type: description (error under five characters), error message, ISP,
 * country (suggestions from availableCountries, or "prefer not to say"), send-logs switch and
 * submit. Every input goes to onAction; after a successful send shows the thank-you text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportIssueContent(
    uiState: SendIssueState,
    shortcutsType: ShortcutName,
    onAction: (SendIssueAction) -> Unit,
    data: BaseUiState,
    modifier: Modifier = Modifier
) {
    // The primary and secondary text colors are converted once and reused by every label below.
    val colors = ThemeLocals.LocalColors.current
    val primary = Color(colors.textAndIconsPrimaryText.toULong())
    val secondary = Color(colors.textAndIconsSecondaryText.toULong())
    Column(modifier.fillMaxSize().background(Color(colors.backgroundBackground.toULong()))) {
        TopAppBar(
            title = { Text(stringResource(shortcutsType.value), color = primary) },
            navigationIcon = {
                IconButton(onClick = { onAction(OnBackClicked) }) { SendIssueComposables.backIconLambda.invoke(currentComposer, 0) }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(colors.backgroundBackground.toULong()))
        )
        // The Box lets the loading indicator sit on top of the scrolling form.
        Box(Modifier.fillMaxSize()) {
            // The form scrolls vertically because its fields together can be taller than the
            // screen.
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Once the feedback is sent, the two thank-you texts are shown, and return@Column
                // then ends the column's content, so no field or button is composed.
                if (uiState.isFeedbackSentSuccessfully) {
                    Text(stringResource(StringIds2.thank_you_for_your_feedback), color = primary, style = TypographyStyles.medium24x32)
                    Text(stringResource(StringIds2.success_description), color = secondary, style = TypographyStyles.book16x22)
                    return@Column
                }
                // A null userEmail leaves out the e-mail line.
                uiState.userEmail?.let { Text(it, color = secondary, style = TypographyStyles.book14x20) }
                Text(stringResource(StringIds2.describe_your_issue), color = primary, style = TypographyStyles.medium16x22)
                // This field is controlled: it shows uiState.issueText and sends each edit as
                // OnIssueTextChange. The red error styling follows isDescribeIssueError from the
                // state.
                OutlinedTextField(
                    value = uiState.issueText,
                    onValueChange = { onAction(OnIssueTextChange(it)) },
                    isError = uiState.isDescribeIssueError,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp)
                )
                Text(stringResource(StringIds2.what_was_the_error_you_received), color = primary, style = TypographyStyles.medium16x22)
                OutlinedTextField(
                    value = uiState.errorMessageText,
                    onValueChange = { onAction(OnErrorMessageTextChange(it)) },
                    modifier = Modifier.fillMaxWidth()
                )
                Text(stringResource(StringIds2.your_internet_service_provider), color = primary, style = TypographyStyles.medium16x22)
                // The provider field is single-line, unlike the two fields above it.
                OutlinedTextField(
                    value = uiState.internetProviderText,
                    onValueChange = { onAction(OnInternetProviderTextChange(it)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                Text(stringResource(StringIds2.the_country_you_are_in), color = primary, style = TypographyStyles.medium16x22)
                // Suggestions are empty while the country text is blank. Otherwise they are the
                // available countries that contain the text, ignoring case, minus any exact
                // case-insensitive match, capped at five. For example, with "land" and ["Finland",
                // "Iceland", "Land", "Poland", "Ireland", "Netherlands", "Switzerland"], "Land" is
                // dropped and the result is Finland, Iceland, Poland, Ireland, Netherlands.
                val matches = if (uiState.countryText.isBlank()) emptyList() else
                    uiState.availableCountries.filter { it.contains(uiState.countryText, true) && !it.equals(uiState.countryText, true) }.take(5)
                // Remembers the country text at the moment the menu was dismissed. The menu stays
                // hidden only while the text still equals that value, so typing any change reopens
                // it.
                var dismissedFor by remember { mutableStateOf<String?>(null) }
                Box {
                    OutlinedTextField(
                        value = uiState.countryText,
                        onValueChange = { onAction(OnCountryTextChange(it)) },
                        placeholder = { Text(stringResource(StringIds2.enter_a_country_name)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // With focusable = false, the popup does not take focus from the text field,
                    // so the user can keep typing while suggestions show.
                    DropdownMenu(
                        expanded = matches.isNotEmpty() && dismissedFor != uiState.countryText,
                        onDismissRequest = { dismissedFor = uiState.countryText },
                        properties = PopupProperties(focusable = false)
                    ) {
                        // Picking a suggestion sends it as the new country text. Because exact
                        // matches are excluded, that country then drops out of its own suggestion
                        // list.
                        matches.forEach { country ->
                            DropdownMenuItem(text = { Text(country) }, onClick = { onAction(OnCountryTextChange(country)) })
                        }
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Checking the box sends OnPreferNotToSayClicked. Unchecking it sends an empty
                    // country text, which clears the country. The box's shown state always comes
                    // from isPreferNotToSaySelected.
                    Checkbox(checked = uiState.isPreferNotToSaySelected, onCheckedChange = { if (it) onAction(OnPreferNotToSayClicked) else onAction(OnCountryTextChange("")) })
                    Text(stringResource(StringIds2.prefer_not_to_say), color = primary, style = TypographyStyles.book16x22)
                }
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(StringIds2.send_app_logs), color = primary, style = TypographyStyles.book16x22)
                    // The switch sends its new value in ToggleEnabledEvent; its position follows
                    // isSendLogs.
                    Switch(checked = uiState.isSendLogs, onCheckedChange = { onAction(ToggleEnabledEvent(it)) })
                }
                // Submit carries the issue type with it and is disabled while data is
                // LoadingState, which blocks repeat sends during a request.
                Button(
                    onClick = { onAction(OnSubmitClicked(shortcutsType)) },
                    enabled = data != LoadingState,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(StringIds2.send_message))
                }
            }
            // The spinner is centred over the form inside the Box whenever data is LoadingState.
            if (data == LoadingState) {
                LoadingIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
