/*
 * Renders the add-email screen from the view model's UI state and loading flag, and turns its user
 * events into state changes. Typing rebuilds the state. Continue checks the address locally before
 * marking loading and starting the view model's continue task. Cancel dismisses the screen.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.map.BaseViewModel
import app.ids.StringIds2
import kotlinx.coroutines.flow.update

class AddEmailFragment : HiltAddEmailFragment<AddEmailViewModel>() {
    override val viewModel by viewModels<AddEmailViewModel>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState2.collectAsStateWithLifecycle()
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

        AddEmailScreen(
            state = uiState,
            enabled = isLoading,
            userEvent = { event ->
                when (event) {
                    is OnEmailChanged -> {
                        // Each keystroke clears any earlier error. Continue is enabled for any
                        // non-empty text, so "a" enables it and "" does not.
                        viewModel.mutableUiState.update {
                            UIState(
                                email = event.email,
                                isError = false,
                                errorMessage = null,
                                isContinueEnabled = event.email.isNotEmpty(),
                            )
                        }
                    }

                    OnContinueClick -> {
                        val currentState = viewModel.mutableUiState.value
                        // Rejects a malformed address such as "user@" without a request; the
                        // lambda returns before isLoading is set.
                        if (!Patterns.EMAIL_ADDRESS.matcher(currentState.email).matches()) {
                            viewModel.mutableUiState.update { currentState ->
                                currentState.withErrorMessage(viewModel.stringProvider.getString(StringIds2.invalid_email_address_format))
                            }
                            return@AddEmailScreen
                        }

                        // Set before the task starts, so the screen shows loading while
                        // handleContinueClick runs with the state read at the click.
                        viewModel.mutableIsLoading.value = true

                        viewModel.launchTask {
                            viewModel.handleContinueClick(currentState)
                        }
                    }

                    OnCancelClick -> {
                        viewModel.dismiss()
                    }
                }
            },
        )
    }
}
