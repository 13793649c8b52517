/*
 * Connects the alerts-and-history Compose screen to its view model. The fragment collects three
 * view model flows with lifecycle awareness, passes them to the screen, and turns each UI event
 * into a direct change to the view model's state or a call on it. Tab selection, archiving and
 * toggling breach descriptions replace the UI state with modified copies inside update. Deleting
 * the email sets a loading flag before handing off to handleRemoveEmail. onViewCreated gives the
 * view model a holder that wraps this fragment.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update

internal class AlertsAndHistoryFragment : HiltAlertsAndHistoryFragment<AlertsAndHistoryViewModel>() {

    /**
     * Created lazily by [viewModels] the first time it is accessed.
     */
    override val viewModel: AlertsAndHistoryViewModel by viewModels()

    @Composable
    override fun Content() {
        // The view model is read once into a local, so the event lambda below captures the same
        // instance on every recomposition.
        val currentViewModel = viewModel
        // Each collector follows the view lifecycle. By default it stops collecting below STARTED,
        // so the screen keeps the last values while in the background.
        val state by currentViewModel.alertsUiState.collectAsStateWithLifecycle()
        val showDialog by currentViewModel.isDeleteDialogVisible.collectAsStateWithLifecycle()
        val isLoading by currentViewModel.isDeleting.collectAsStateWithLifecycle()

        AlertsAndHistoryScreen(
            state = state,
            showDialog = showDialog,
            isLoading = isLoading,
            onEvent = { event ->
                with(currentViewModel) {
                    when (event) {
                        is AlertsHistoryBackEvent -> navigateBack()
                        is ShowDeleteDialog -> {
                            _isDeleteDialogVisible.value = true
                        }
                        is OnTabSelected -> _uiState.update { uiState ->
                            uiState.copy(selectedTab = event.tab)
                        }
                        is ConfirmDeleteEmail -> {
                            // The email domain may be absent. Without an id there is nothing to
                            // delete, so the else branch closes the dialog and leaves the screen
                            // instead.
                            val emailId = emailDomain?.id

                            if (emailId != null) {
                                // The loading flag is raised before the removal starts, so the
                                // screen shows progress while handleRemoveEmail runs.
                                _isDeleting.value = true
                                handleRemoveEmail(emailId)
                            } else {
                                // No email to remove: close the dialog and leave the screen
                                _isDeleteDialogVisible.value = false
                                navigateBack()
                            }
                        }
                        is OnArchiveClicked -> {
                            // Moves the matching alert to the history list
                            _uiState.update { uiState ->
                                val archivedItem = uiState.leaks.firstOrNull { item ->
                                    item.id == event.leakId
                                }
                                // An id not found in leaks leaves the state unchanged. For
                                // example, with three leaks where one matches, leaksCount becomes
                                // 2, that item leaves leaks, and it is appended to archivedLeaks.
                                // leaksCount is derived from the list size, not from its previous
                                // value.
                                if (archivedItem != null) {
                                    uiState.copy(
                                        leaksCount = uiState.leaks.size - 1,
                                        leaks = uiState.leaks - archivedItem,
                                        archivedLeaks = uiState.archivedLeaks + archivedItem
                                    )
                                } else {
                                    uiState
                                }
                            }
                        }
                        is OnBreachDescriptionClicked -> {
                            // Both lists are mapped, so the toggle works whichever tab shows the
                            // item. Every item carrying that id flips its expanded flag.
                            _uiState.update { uiState ->
                                uiState.copy(
                                    leaks = uiState.leaks.map { item ->
                                        if (item.id == event.leakId) {
                                            item.copy(
                                                isBreachDescriptionExpanded = !item.isBreachDescriptionExpanded
                                            )
                                        } else {
                                            item
                                        }
                                    },
                                    archivedLeaks = uiState.archivedLeaks.map { item ->
                                        if (item.id == event.leakId) {
                                            item.copy(
                                                isBreachDescriptionExpanded = !item.isBreachDescriptionExpanded
                                            )
                                        } else {
                                            item
                                        }
                                    }
                                )
                            }
                        }
                        is DismissDeleteDialog -> {
                            _isDeleteDialogVisible.value = false
                        }
                    }
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder is assigned only after super.onViewCreated returns, so it wraps a fragment
        // whose view already exists.
        viewModel.fragmentHolder = AlertsAndHistoryFragmentHolder(this)
    }
}
