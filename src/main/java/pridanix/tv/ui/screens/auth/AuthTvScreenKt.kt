/*
 * Shows the TV sign-in screen and returns to the caller once sign-in succeeds. AuthTvScreen gets
 * its state from the Hilt view model and watches it, tracking lifecycle. AuthTvScreenContent draws
 * that state in a full-size scaffold and keeps a local focus-visibility flag. Back clicks and
 * retry requests travel back up as callbacks.
 */
@file:JvmName("AuthTvScreenKt")

package pridanix.tv.ui.screens.auth

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.tvColors as getColors

@Composable
fun AuthTvScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
) {
    val viewModel: AuthTvViewModel = hiltViewModel()
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val isAuthorized = uiState.isAuthorized

    // Keyed on isAuthorized, so the effect reruns only when that flag flips. It calls
    // onNavigateBack once the flag turns true; recompositions for other fields do not retrigger
    // it.
    LaunchedEffect(isAuthorized) {
        if (uiState.isAuthorized) onNavigateBack()
    }

    AuthTvScreenContent(
        uiState = uiState,
        onBackClick = onNavigateBack,
        onTryAgain = viewModel::onTryAgain,
        modifier = modifier,
    )
}

@Composable
fun AuthTvScreenContent(
    uiState: AuthTvScreenState,
    onBackClick: () -> Unit,
    onTryAgain: () -> Unit,
    modifier: Modifier,
) {
    // Starts true and lives only in this composition; ScreenContent receives both the value and a
    // setter, so it can toggle focus visibility without the view model.
    var isFocusVisible by remember { mutableStateOf(true) }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = getColors().background,
    ) {
        ScreenContent(
            uiState = uiState,
            isFocusVisible = isFocusVisible,
            onFocusVisibleChange = { isFocusVisible = it },
            onBackClick = onBackClick,
            onTryAgain = onTryAgain,
        )
    }
}
