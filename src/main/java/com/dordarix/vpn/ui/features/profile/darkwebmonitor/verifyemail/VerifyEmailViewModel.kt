/*
 * Holds the email verification screen state in a single state flow, starting with the email read
 * from saved state during construction. The fragment observes the read-only flow and sends events
 * to handleUserEvent. That handler edits the state when the code changes, navigates to the dark
 * web monitor on verify, and emits a UI event on back.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.ui.map.BaseViewModel
import com.dordarix.vpn.ui.util.getStringOrEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.DispatcherProvider
import javax.inject.Inject
import app.ids.NavigationIds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VerifyEmailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    /**
     * Sealed, so the when in handleUserEvent must cover every event type.
     */
    sealed interface VerifyEmailEvent

    private val _uiStateFlow =
        MutableStateFlow(
            UIState(
                email = "",
                verificationCode = "",
                isError = false,
                errorMessage = null,
                isVerifyEmailEnabled = false
            )
        )
    val uiStateFlow: StateFlow<UIState> = _uiStateFlow.asStateFlow()

    init {
        // Runs after the initial state is built, so only the email field is replaced.
        val email: String = savedStateHandle.getStringOrEmpty("EmailKey") as String
        _uiStateFlow.value = _uiStateFlow.value.copy(email = email)
    }

    fun handleUserEvent(event: VerifyEmailEvent) {
        when (event) {
            is OnVerificationCodeChanged -> {
                // Any edit clears the previous error. The button is enabled only for non-empty
                // text, so "" disables it while "4" enables it.
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    verificationCode = event.code,
                    isVerifyEmailEnabled = event.code.isNotEmpty(),
                    isError = false,
                    errorMessage = null
                )
            }

            is OnVerifyEmailClicked -> {
                launchTask {
                    // Navigation to the dark web monitor sets the events' value, so it runs on main.
                    viewModelScope.launch(dispatcherProvider.main) {
                        navigate(NavigationIds.action_verifyEmailFragment_to_darkWebMonitorFragment)
                    }
                }
            }

            // Dismissal needs no state change.
            is OnDismissed -> Unit

            is OnBackClicked -> {
                emitUiEvent()
            }
        }
    }

}
