/*
 * Shows the issue-report screen and turns its user actions into state changes on the view model.
 * Content collects two view-model flows, picks a shortcut type from the saved-state entry
 * "ShortcutIssueName" and hands both to ReportIssueContent with handleUserEvent as its callback.
 * handleUserEvent updates mutableStateFlow through copy, navigates on back, or launches
 * submitIssue once the issue text is long enough.
 */
package com.dordarix.vpn.ui.features.profile.sendissue

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.ui.map.BaseUiState as BaseDialog
import com.dordarix.vpn.domain.model.user.ShortcutName
import com.dordarix.vpn.ui.features.profile.sendissue.mvi.OnBackClicked
import feedback.OnCountryTextChange
import feedback.OnErrorMessageTextChange
import feedback.OnInternetProviderTextChange
import feedback.OnIssueTextChange
import com.dordarix.vpn.ui.features.profile.sendissue.mvi.OnPreferNotToSayClicked
import feedback.OnSubmitClicked
import feedback.SendIssueState
import feedback.SendIssueAction as SendIssueUserEvent
import feedback.ToggleEnabledEvent
import com.dordarix.vpn.ui.util.getStringOrEmpty
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.R

class SendIssueFragment : BaseSendIssueFragment<SendIssueViewModel>() {

    override val viewModel: SendIssueViewModel by viewModels()

    @Composable
    override fun Content() {
        val actionsState = viewModel.stateFlow.collectAsStateWithLifecycle()
        val state = viewModel.state.collectAsStateWithLifecycle()
        // The cast throws if stateFlow holds anything other than a SendIssueState.
        val sendIssueState = actionsState.value as SendIssueState
        val reportedIssueString: String =
            viewModel.savedStateHandle.getStringOrEmpty("ShortcutIssueName") as String
        // Matching ignores case, so "other_technical_issue" selects OTHER_TECHNICAL_ISSUE; a name
        // that matches no entry also falls back to OTHER_TECHNICAL_ISSUE.
        val shortcutName =
            ShortcutName.entries.firstOrNull { it.name.equals(reportedIssueString, true) }
                ?: ShortcutName.OTHER_TECHNICAL_ISSUE
        val data = state.value as BaseDialog
        ReportIssueContent(
            uiState = sendIssueState,
            shortcutsType = shortcutName,
            onAction = ::handleUserEvent,
            data = data
        )
    }

    private fun handleUserEvent(onAction: SendIssueUserEvent) {
        when (onAction) {
            is OnBackClicked -> if (viewModel.mutableStateFlow.value.isFeedbackSentSuccessfully) {
                viewModel.navigate(R.id.action_global_profile)
            } else {
                viewModel.emitUiEvent()
            }

            is OnCountryTextChange -> viewModel.mutableStateFlow.update {
                // Typing a country clears the prefer-not-to-say choice, and choosing that option
                // clears the country text, so the two never hold together.
                it.copy(
                    countryText = onAction.newValue,
                    isPreferNotToSaySelected = false
                )
            }

            is OnInternetProviderTextChange -> viewModel.mutableStateFlow.update {
                it.copy(
                    internetProviderText = onAction.newValue
                )
            }

            is OnIssueTextChange -> {
                // An issue description needs at least 5 characters
                if (onAction.newValue.length >= 5) {
                    // This step only clears the error: "abcd" leaves the flag as it was and
                    // "abcde" clears it. Only a submit sets it to true.
                    viewModel.mutableStateFlow.update {
                        it.copy(
                            isDescribeIssueError = false
                        )
                    }
                }
                // The text is stored whatever its length, so a submit checks the latest input.
                viewModel.mutableStateFlow.update { it.copy(issueText = onAction.newValue) }
            }

            is OnPreferNotToSayClicked -> viewModel.mutableStateFlow.update {
                it.copy(
                    countryText = "",
                    isPreferNotToSaySelected = true
                )
            }

            is OnSubmitClicked -> {
                // The text comes from stateFlow, not from mutableStateFlow, which the other
                // branches write to.
                val text = (viewModel.stateFlow.value as SendIssueState).issueText
                // "help" has four characters, so it raises the error and nothing is sent; "help!"
                // is sent.
                if (text.length < 5) {
                    viewModel.mutableStateFlow.update { it.copy(isDescribeIssueError = true) }
                } else {
                    viewModel.mutableStateFlow.update { it.copy(isDescribeIssueError = false) }
                    // Submission runs in viewModelScope, so it is tied to the view model's
                    // lifetime rather than to this composition.
                    viewModel.viewModelScope.launch {
                        (viewModel).submitIssue(issueText = text, event = onAction)
                    }
                }
            }


            is ToggleEnabledEvent -> viewModel.mutableStateFlow.update {
                // isSendLogs takes the toggle's new value directly.
                it.copy(
                    isSendLogs = onAction.value
                )
            }

            is OnErrorMessageTextChange -> viewModel.mutableStateFlow.update {
                it.copy(errorMessageText = onAction.newValue)
            }
        }
    }

}
