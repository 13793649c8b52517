package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids.StringIds2
import pridanix.tv.ui.screens.settings.components.SettingsSlotRenderer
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
        AddEmailContent(scrollState,state,enabled,userEvent,divider1,it)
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
 * The form under the top bar, as the first commit draws the Scaffold's content
 * (SettingsSlotRenderer kind 2): the picture, title and hint, the e-mail field (its focus is
 * written to isTextFieldFocused), Continue (it sends OnContinueClick for a valid address while no
 * request runs) and, while isLoading, the loading indicator.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AddEmailContent(
    scrollState: ScrollState,
    state: UIState,
    isLoading: Boolean,
    userEvent: (AddEmailEntryPoint) -> Unit,
    isTextFieldFocused: MutableState<Boolean>,
    padding: PaddingValues,
) {
    SettingsSlotRenderer(scrollState, state, isLoading, userEvent as (Any?) -> Unit, isTextFieldFocused).invoke(padding, currentComposer, 0)
}
