package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds2
import kotlinx.coroutines.delay

internal suspend fun ScrollState.scrollToFocusedField(isTextFieldFocused: Boolean) {
    if (!isTextFieldFocused) return

    // Waits 300 ms before reading maxValue, then scrolls the remaining distance to the bottom.
    delay(300)
    animateScrollBy(
        value = (maxValue - value).toFloat(),
        animationSpec = tween(
            durationMillis = 300,
        ),
    )
}

@Composable
fun AddEmailScreen(
state: UIState,
enabled: Boolean = false,
userEvent: (AddEmailEntryPoint) -> Unit,
modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState()
    // Shared by content and effect; kept across recomposition, not configuration changes.
    val divider1 = remember { androidx.compose.runtime.mutableStateOf(false) }
    // Restarts whenever divider1 flips, cancelling any run still in progress.
    LaunchedEffect(divider1.value) {AddEmailScreenEffect(scrollState, divider1) }
 Scaffold(
        topBar = { AddEmailTopBar(userEvent) },
    ) {
        AddEmailContent(scrollState,state,enabled,userEvent,divider1)
    }
}
const val stableArgs = 0
const val stableState = 0

/** Scrolls the form to the bottom once the e-mail field has taken focus. */
internal suspend fun AddEmailScreenEffect(scrollState: ScrollState, isTextFieldFocused: MutableState<Boolean>) {
    scrollState.scrollToFocusedField(isTextFieldFocused.value)
}

/** Title and back arrow; the arrow sends OnCancelClick. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddEmailTopBar(userEvent: (AddEmailEntryPoint) -> Unit) {
    TopAppBar(
        title = { Text(stringResource(StringIds2.add_email)) },
        navigationIcon = {
            IconButton(onClick = { userEvent(OnCancelClick) }) {
                AddEmailComposableSingletons.backButtonLambda.invoke(currentComposer, 0)
            }
        },
    )
}

/**
 * The form: the e-mail field (its focus is written to isTextFieldFocused), the error under it,
 * continue (enabled for a non-empty address while no request runs) and cancel. isLoading shows a
 * spinner in place of continue.
 */
@Composable
internal fun AddEmailContent(
    scrollState: ScrollState,
    state: UIState,
    isLoading: Boolean,
    userEvent: (AddEmailEntryPoint) -> Unit,
    isTextFieldFocused: MutableState<Boolean>,
) {
    Column(
        Modifier.fillMaxSize().padding(top = 64.dp).verticalScroll(scrollState).padding(horizontal = 16.dp)
    ) {
        Text(stringResource(StringIds2.enter_the_email_address))
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = state.email,
            onValueChange = { userEvent(OnEmailChanged(it)) },
            modifier = Modifier.fillMaxWidth().onFocusChanged { isTextFieldFocused.value = it.isFocused },
            label = { AddEmailComposableSingletons.enterEmailLabelLambda.invoke(currentComposer, 0) },
            supportingText = { Text(state.errorMessage ?: "") },
            isError = state.isError,
            singleLine = true,
        )
        Spacer(Modifier.height(24.dp))
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { userEvent(OnContinueClick) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isContinueEnabled,
            ) { Text(stringResource(StringIds2.continue_button)) }
        }
        TextButton(onClick = { userEvent(OnCancelClick) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(StringIds2.cancel))
        }
    }
}
