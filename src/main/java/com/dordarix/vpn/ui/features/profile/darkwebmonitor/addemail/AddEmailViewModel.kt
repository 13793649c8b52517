/*
 * Sends an email address to the monitor repository and turns the outcome into either navigation to
 * the verify step or an error in the form state. handleContinueClick collects the repository's
 * flow in viewModelScope. Its onStart raises the loading flag, and each emitted result goes to
 * onAddEmailResult. A thrown error clears loading and sets the generic failure text instead. The
 * form state and loading flag are exposed both read-only and as mutable flows, so the fragment and
 * this class write the same state.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ids.NavigationIds
import com.dordarix.vpn.domain.model.darkweb.AddEmailResultDomain
import app.ui.map.BaseViewModel
import app.factory.AppEnvironment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import monitor.MonitorRepositoryHolder as EmailRepository
import resources.R

class AddEmailViewModel(
    private val emailRepository: EmailRepository,
    val stringProvider: AppEnvironment
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(UIState())
    val uiState2 = _uiState.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
    // The fragment's event handler edits the form state and the loading flag directly.
    val mutableUiState: MutableStateFlow<UIState> get() = _uiState
    val mutableIsLoading: MutableStateFlow<Boolean> get() = _isLoading

    /**
     * The address comes from the passed snapshot rather than _uiState, so the address sent is also
     * the one forwarded to the verify screen.
     */
    fun handleContinueClick(currentState: UIState) {
        viewModelScope.launch {
            emailRepository.addEmail(currentState.email)
                .onStart { _isLoading.value = true }
                .catch {
                    // catch only runs for upstream errors, when onAddEmailResult is never reached,
                    // so loading must be cleared here too.
                    _isLoading.value = false
                    _uiState.update {
                        it.withErrorMessage(
                            stringProvider.getString(
                                R.string.failed_to_add_email
                            )
                        )
                    }
                }
                .collect { result -> onAddEmailResult(currentState, result) }
        }
    }

    /** Closes the add-email screen. */
    fun dismiss() = navigateBack()

    /**
     * A 2xx answer opens the verify step for the address sent; any other answer shows the
     * server's message, or the generic failure text, under the field.
     */
    private fun onAddEmailResult(currentState: UIState, result: AddEmailResultDomain) {
        // Cleared before branching so that both success and failure stop the loading indicator.
        _isLoading.value = false
        if (result.isSuccess) {
            // The verify screen must read the address under this same "EmailKey" key.
            navigate(NavigationIds.action_addEmailFragment_to_verifyEmailFragment, bundleOf("EmailKey" to currentState.email))
        } else {
            _uiState.update {
                // A result with errorMessage "Invalid address" shows that text; a null
                // errorMessage falls back to the generic string.
                it.withErrorMessage(result.errorMessage ?: stringProvider.getString(R.string.failed_to_add_email))
            }
        }
    }
}
