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
import app.ui.components.DarkWebMonitorScreen
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.mvi.DarkWebMonitorUserEvent
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.mvi.MonitoredEmailsLoaded
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DarkWebMonitorFragment : DarkWebMonitorBaseFragment<DarkWebMonitorViewModel>() {
    override val viewModel: DarkWebMonitorViewModel by viewModels()

    @Composable
    override fun Content() {
        val state by viewModel.state2.collectAsStateWithLifecycle()
        val isDarkWebActive by viewModel.isDarkWebActive.collectAsStateWithLifecycle()

        DarkWebMonitorScreen(
            state = state,
            isDarkWebActive = isDarkWebActive,
            onEvent = remember(viewModel) {
                { event: DarkWebMonitorUserEvent ->
                    when (event) {
                        is DarkWebMonitorUserEvent.EmailSelected -> {
                            // Navigation happens only when the selected id matches a monitored
                            // email, and unknown ids are ignored. The id is passed under the
                            // "EmailKey" bundle key.
                            viewModel.monitoredEmails
                                .firstOrNull { it.email == event.emailId }
                                ?.let {
                                    viewModel.navigate(
                                        NavigationIds.action_profileFragment_to_alertsAndHistoryFragment,
                                        bundleOf("EmailKey" to event.emailId),
                                    )
                                }
                        }

                        DarkWebMonitorUserEvent.AddEmailRequested -> viewModel.navigate(NavigationIds.action_profileFragment_to_addEmailFragment)

                        DarkWebMonitorUserEvent.RefreshRequested -> viewModel.navigateBack()

                        DarkWebMonitorUserEvent.ToggleRequested -> {
                            val currentState = viewModel.mutableState.value
                            // When the loaded state's emails flag is set, only the local active
                            // flag is raised and toggleDarkWebMonitor is not called.
                            if (currentState is MonitoredEmailsLoaded && currentState.emails) {
                                viewModel.mutableIsDarkWebActive.value = true
                            } else {
                                viewModel.toggleDarkWebMonitor()
                            }
                        }

                        // DisableRequested only clears the local flag. This event clears it and
                        // then also runs toggleDarkWebMonitor.
                        DarkWebMonitorUserEvent.ToggleOffRequested -> {
                            viewModel.mutableIsDarkWebActive.value = false
                            viewModel.toggleDarkWebMonitor()
                        }

                        DarkWebMonitorUserEvent.DisableRequested -> {
                            viewModel.mutableIsDarkWebActive.value = false
                        }
                    }
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and registered again on the next onViewCreated. Results under this key go to
        // DarkWebMonitorEmailRefresher.
        parentFragmentManager.setFragmentResultListener(
            "refresh_emails_request_key",
            viewLifecycleOwner,
            DarkWebMonitorEmailRefresher(this),
        )
    }
}
