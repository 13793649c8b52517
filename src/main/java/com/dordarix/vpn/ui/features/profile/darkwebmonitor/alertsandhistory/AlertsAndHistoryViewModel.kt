/*
 * Drives the screen that shows leaks for one monitored e-mail and lets the user remove that
 * e-mail. On creation it reads the address from saved state and observes the repository's e-mail
 * list to find the matching DarkWebEmailDomain. It republishes AlertsAndHistoryState on each
 * emission. Loading, deleting and delete-dialog flags are separate StateFlows. Removal goes
 * through removeEmail, and its results go to RemoveEmailResultCollector. notifyRefreshEmails acts
 * only once fragmentHolder is assigned.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import app.ui.map.BaseViewModel
import com.dordarix.vpn.domain.model.darkweb.DarkWebEmailDomain
import com.dordarix.vpn.ui.util.getStringOrEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import profile.model.LeakItem
import monitor.MonitorRepositoryHolder as DarkWebUseCase

@HiltViewModel
class AlertsAndHistoryViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val getEmailsUseCase: DarkWebUseCase,
        private val removeEmailUseCase: DarkWebUseCase,
        private val dispatcherProvider: DispatcherProvider,
    ) : BaseViewModel() {
        // notifyRefreshEmails needs this to post a result and navigate; while it is null, that
        // call does nothing.
        var fragmentHolder: AlertsAndHistoryFragmentHolder? = null
        // The monitored e-mail with its id, set from observeEmails(); null until it has loaded.
        var emailDomain: DarkWebEmailDomain? = null

        // The state starts on LEAKS, and every rebuild in loadEmailDetails returns to it.
        enum class EmailDetailsTab {
            LEAKS,
            ARCHIVE,
        }

        // StateFlows
        internal val _uiState = MutableStateFlow(AlertsAndHistoryState())
        val alertsUiState = _uiState.asStateFlow()

        // Not private, so code outside this class can set the flag; here only the removal error
        // path resets it.
        val _isDeleting = MutableStateFlow(false)
        val isDeleting = _isDeleting.asStateFlow()

        private val _isLoading = MutableStateFlow(false)
        val isLoading = _isLoading.asStateFlow()

        val _isDeleteDialogVisible = MutableStateFlow(false)
        val isDeleteDialogVisible = _isDeleteDialogVisible.asStateFlow()

        init {
            // Loading starts as soon as the view model is built, keyed by the address stored under
            // "EmailKey".
            val email: String = savedStateHandle.getStringOrEmpty("EmailKey") as String
            getEmailDetails(email)
        }

        private fun getEmailDetails(email: String) {
            launchTask {
                // onStart raises the loading flag before the first emission. If observing fails,
                // catch still fills the state for the address. onCompletion clears the flag on
                // normal end, error or cancellation.
                getEmailsUseCase
                    .observeEmails()
                    .onStart { _isLoading.value = true }
                    .catch { loadEmailDetails(email) }
                    .onCompletion { _isLoading.value = false }
                    .collect { emails ->
                        emailDomain = emails.firstOrNull { it.email == email } ?: emailDomain
                        // Every emission rebuilds the state; a list without the matching address
                        // keeps the earlier emailDomain instead of clearing it.
                        loadEmailDetails(email)
                    }
            }
        }

        private fun loadEmailDetails(email: String) {
            val leaksList =
                listOf(
                    LeakItem(
                        id = "1",
                        title = "Collection #5",
                        compromisedData = listOf("Password Hash", "Password"),
                        breachDescription = "This instance of database breach was shared in various hacking forums.",
                        isBreachDescriptionExpanded = false,
                    ),
                    LeakItem(
                        id = "2",
                        title = "Collection #1",
                        compromisedData = listOf("Password", "Password Hash"),
                        breachDescription = "This instance of database breach was shared in various hacking forums.",
                        isBreachDescriptionExpanded = false,
                    ),
                    LeakItem(
                        id = "3",
                        title = "Last.fm",
                        compromisedData = listOf("Password Hash", "Username"),
                        breachDescription = "This instance of database breach was shared in various hacking forums.",
                        isBreachDescriptionExpanded = false,
                    ),
                )
            // A new state replaces the old one, so selectedTab resets to LEAKS and archivedLeaks
            // becomes empty on every call; leaksCount follows the list size, here 3.
            _uiState.value =
                AlertsAndHistoryState(
                    email = email,
                    leaksCount = leaksList.size,
                    leaks = leaksList,
                )
        }

        fun handleRemoveEmail(emailId: Int?) {
            // A null id returns without launching anything.
            if (emailId == null) return
            launchTask {
                removeEmailUseCase
                    .removeEmail(emailId)
                    .catch {
                        // On failure all three flags are cleared before emitUiEvent, so none stays
                        // set after a failed removal.
                        _isLoading.value = false
                        _isDeleting.value = false
                        _isDeleteDialogVisible.value = false
                        emitUiEvent()
                    }.collect(RemoveEmailResultCollector(this@AlertsAndHistoryViewModel))
            }
        }

        // Tells the previous screen to reload its emails, then leaves this screen
        fun notifyRefreshEmails() {
            fragmentHolder?.let { holder ->
                val fragment = holder.fragment
                // The result is posted before popping, so it is already stored under the request
                // key when the previous screen shows again.
                fragment.parentFragmentManager.setFragmentResult(
                    "refresh_emails_request_key",
                    bundleOf("should_refresh_emails" to true),
                )
                fragment.findNavController().popBackStack()
            }
        }
    }
