/*
 * Sends a feature suggestion through the contact use case's repository. The shared UI state shows
 * loading while the request runs and returns to loaded on success or failure. A separate flag
 * records success and decides where back navigation goes.
 */
package com.dordarix.vpn.ui.features.profile.suggestfeature

import androidx.lifecycle.viewModelScope
import app.ui.map.BaseUiStateLoaded
import app.ui.map.BaseViewModel
import app.ui.map.LoadingState
import timber.log.Timber
import com.dordarix.vpn.domain.usecase.contactus.SubmitContactUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ids.NavigationIds

@HiltViewModel
class SuggestFeatureViewModel @Inject constructor(
    private val useCase: SubmitContactUseCase
) : BaseViewModel() {

    private val submittedState = MutableStateFlow(false)
    val submitted: StateFlow<Boolean> = submittedState.asStateFlow()

    fun handleOnSubmitClicked(text: String, isAnonymously: Boolean) {
        viewModelScope.launch {
            // onStart runs before the request begins, so loading shows first. catch handles only
            // upstream errors and then ends the flow without emitting.
            useCase.repository.sendFeatureSuggestions(text, isAnonymously).onStart {
                uiState.update { LoadingState }
            }.catch { throwable ->
                uiState.update { BaseUiStateLoaded }
                Timber.tag("SuggestFeatureViewModel")
                Timber.e(throwable.message.orEmpty())
            }.collect {
                uiState.update { BaseUiStateLoaded }
                // This is set only when the flow emits, so a flow that completes empty leaves
                // submitted false.
                submittedState.value = true
            }
        }
    }

    fun handleOnBackButtonClicked() {
        // Only a successful submit sends back to the profile screen.
        if (submitted.value) navigate(NavigationIds.action_global_profile) else emitUiEvent()
    }

}
