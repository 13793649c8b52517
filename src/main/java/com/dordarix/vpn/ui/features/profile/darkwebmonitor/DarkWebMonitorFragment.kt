/*
 * Shows the dark web monitor screen from two lifecycle-collected flows, state2 and
 * isDarkWebActive, and turns the screen's events into navigation calls or changes to the
 * activation flag. onViewCreated also listens on the parent fragment manager for results under
 * "refresh_emails_request_key" and hands them to DarkWebMonitorEmailRefresher.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ids.NavigationIds
import androidx.compose.runtime.currentComposer
import app.events.BackClicked
import app.events.ConfirmClicked
import app.events.DismissClicked
import app.events.EmailClicked
import app.events.ScanClicked
import app.events.ToggleClicked
import app.support.AppHelpers
import monitorstate.MonitorState.MonitoredEmailsLoaded
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DarkWebMonitorFragment : DarkWebMonitorBaseFragment<DarkWebMonitorViewModel>() {
    override val viewModel: DarkWebMonitorViewModel by viewModels()

    @Composable
    override fun Content() {
        val state by viewModel.state2.collectAsStateWithLifecycle()
        val isDarkWebActive by viewModel.isDarkWebActive.collectAsStateWithLifecycle()

        AppHelpers.DarkWebMonitorScreen(
            state,
            isDarkWebActive,
            remember(viewModel) {
                { event: Any? ->
                    when (event) {
                        is EmailClicked -> {
                            // Navigation happens only when the clicked email equals an entry in
                            // monitoredEmails. The email is passed on under "EmailKey", and an
                            // unmatched email is ignored.
                            viewModel.monitoredEmails
                                .firstOrNull { it == event.email }
                                ?.let {
                                    viewModel.navigate(
                                        NavigationIds.action_profileFragment_to_alertsAndHistoryFragment,
                                        bundleOf("EmailKey" to event.email),
                                    )
                                }
                        }

                        ScanClicked -> viewModel.navigate(NavigationIds.action_profileFragment_to_addEmailFragment)

                        BackClicked -> viewModel.navigateBack()

                        ToggleClicked -> {
                            // This reads mutableState, not the collected state2. If it is
                            // MonitoredEmailsLoaded with isDarkWebActive true, only the local flag
                            // is set to true and nothing is toggled. In any other state
                            // toggleDarkWebMonitor runs at once.
                            val currentState = viewModel.mutableState.value
                            if (currentState is MonitoredEmailsLoaded && currentState.isDarkWebActive) {
                                viewModel.mutableIsDarkWebActive.value = true
                            } else {
                                viewModel.toggleDarkWebMonitor()
                            }
                        }

                        // DismissClicked only clears the local flag. This event clears it and
                        // then also runs toggleDarkWebMonitor.
                        ConfirmClicked -> {
                            viewModel.mutableIsDarkWebActive.value = false
                            viewModel.toggleDarkWebMonitor()
                        }

                        // The when runs as a statement over an Any? subject, so events other than
                        // these six match no branch and are dropped.
                        DismissClicked -> {
                            viewModel.mutableIsDarkWebActive.value = false
                        }
                    }
                }
            },
            null,
            currentComposer,
            0,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the listener to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view registers a fresh one.
        parentFragmentManager.setFragmentResultListener(
            "refresh_emails_request_key",
            viewLifecycleOwner,
            DarkWebMonitorEmailRefresher(this),
        )
    }
}
