/*
 * Renders a feature-suggestion form under a top bar and replaces it with a thank-you message once
 * isSubmitted is true. The typed text and the anonymity choice live in saveable state inside the
 * composable. Submit hands the trimmed text and the choice to onClickSubmit, and the caller
 * answers through isSubmitted and state. While state is LoadingState the submit button is disabled
 * and a spinner is drawn over the content.
 */
package com.dordarix.vpn.ui.features.profile.suggestfeature

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds2
import app.theme.ThemeLocals
import app.typography.TypographyStyles
import app.ui.map.BaseUiState
import app.ui.map.LoadingState
import com.dordarix.vpn.ui.component.custom.LoadingIndicator

/**
 * Feature-suggestion form: a text field and a "send anonymously" box; submit passes both to
 * onClickSubmit. After isSubmitted it shows the thank-you text; a spinner while state is loading.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuggestFeatureScreen(
    isSubmitted: Boolean,
    state: BaseUiState,
    onClickSubmit: (String, Boolean) -> Unit,
    onClickAction: () -> Unit,
    modifier: Modifier?
) {
    val colors = ThemeLocals.LocalColors.current
    // rememberSaveable keeps the draft and the checkbox through configuration changes and
    // saved-state restore; neither is cleared after submit, only hidden.
    var text by rememberSaveable { mutableStateOf("") }
    var anonymously by rememberSaveable { mutableStateOf(false) }
    Column((modifier ?: Modifier).fillMaxSize().background(Color(colors.backgroundBackground.toULong()))) {
        // The bar's container uses the same background colour as the page, so it blends with the
        // column below; its navigation icon calls onClickAction.
        TopAppBar(
            title = { Text(stringResource(StringIds2.suggest_a_feature), color = Color(colors.textAndIconsPrimaryText.toULong())) },
            navigationIcon = {
                IconButton(onClick = onClickAction) { SuggestFeatureComposables.suggestFeatureTopBarLambda.invoke(currentComposer, 0) }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(colors.backgroundBackground.toULong()))
        )
        Box(Modifier.fillMaxSize()) {
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Once isSubmitted is true the form branch is not composed, so the text field,
                // checkbox and submit button disappear together.
                if (isSubmitted) {
                    Text(stringResource(StringIds2.thank_you_for_your_feedback), color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.medium24x32)
                    Text(stringResource(StringIds2.success_description), color = Color(colors.textAndIconsSecondaryText.toULong()), style = TypographyStyles.book16x22)
                } else {
                    Text(stringResource(StringIds2.suggest_a_new_feature_description), color = Color(colors.textAndIconsSecondaryText.toULong()), style = TypographyStyles.book16x22)
                    OutlinedTextField(
                        value = text,
                        onValueChange = { text = it },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp)
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = anonymously, onCheckedChange = { anonymously = it })
                        Text(stringResource(StringIds2.send_anonymously), color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.book16x22)
                    }
                    // Example: "  idea " is sent as "idea". Whitespace-only text keeps the button
                    // disabled because isNotBlank fails, and LoadingState also disables it, so a
                    // send in progress cannot be started again.
                    Button(
                        onClick = { onClickSubmit(text.trim(), anonymously) },
                        enabled = text.isNotBlank() && state != LoadingState,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(stringResource(StringIds2.submit_suggestion))
                    }
                }
            }
            // Drawn after the column inside the same Box, so the spinner lies on top of the form,
            // centred in the whole area below the top bar.
            if (state == LoadingState) {
                LoadingIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
