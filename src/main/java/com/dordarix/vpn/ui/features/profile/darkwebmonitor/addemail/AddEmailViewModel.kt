package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

import androidx.lifecycle.viewModelScope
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
    private val stringProvider: AppEnvironment
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(UIState())
    val uiState = _uiState.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * currentState is captured at click time, so the email sent and the state handed to
     * onAddEmailResult stay in step even if the field changes mid-request.
     */
    private fun handleContinueClick(currentState: UIState) {
        viewModelScope.launch {
            emailRepository.addEmail(currentState.email)
                .onStart { _isLoading.value = true }
                .catch {
                    // On failure the loading flag set in onStart is cleared here before the error
                    // text is shown.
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
}
