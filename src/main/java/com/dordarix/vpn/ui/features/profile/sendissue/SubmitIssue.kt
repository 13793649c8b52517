/*
 * Builds an issue report from the current screen state and the typed text, then sends it through
 * the repository flow. The UI state shows loading when collection starts and returns to loaded on
 * failure or on each emission, and only an emission marks the feedback as sent.
 */
package com.dordarix.vpn.ui.features.profile.sendissue

import timber.log.Timber
import app.ui.map.BaseUiStateLoaded
import app.ui.map.LoadingState
import com.dordarix.vpn.domain.model.contactus.IssueReportsRequestDomain
import feedback.OnSubmitClicked
import feedback.SendIssueAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Submits the issue report and reflects its progress in the UI state
 */
internal suspend fun SendIssueViewModel.submitIssue(issueText: String, event: SendIssueAction) {
    val currentState = stateFlow.value
    var countryCodeText = currentState.countryText
    // Choosing prefer-not-to-say sends an empty country even when one was typed.
    if (currentState.isPreferNotToSaySelected) {
        countryCodeText = ""
    }
    val issueRequest = IssueReportsRequestDomain(
        country = countryCodeText,
        errorMessage = currentState.errorMessageText,
        internetProvider = currentState.internetProviderText,
        message = issueText,
        type = (event as OnSubmitClicked).shortcutName.backendName,
        isSendLogs = currentState.isSendLogs
    )
    submitContactUseCase.repository.sendIssueReports(issueRequest)
        .onStart { uiState.update { LoadingState } }
        .catch { error ->
            uiState.update { BaseUiStateLoaded }
            // A failure only resets the UI and logs the message, so the success flag stays unset.
            Timber.tag("SendIssueViewModel")
            Timber.e(error.message ?: "")
        }
        .collect {
            uiState.update { BaseUiStateLoaded }
            mutableStateFlow.update { state -> state.copy(isFeedbackSentSuccessfully = true) }
        }
}
