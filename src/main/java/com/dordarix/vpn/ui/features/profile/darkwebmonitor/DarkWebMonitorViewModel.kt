/*
 * Loads the monitored e-mail list from the repository's flow into one MonitorState stream, and
 * lets the user flip the monitor flag kept in preferences. Loading starts as soon as the view
 * model is built. Each emission replaces the state, and a failed load still ends in a loaded state
 * with no e-mails. Toggling acts only on a loaded state and rebuilds it from preferences.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor

import app.ui.map.BaseViewModel
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import timber.log.Timber as LoggerProxy
import monitorstate.MonitorState
import monitor.MonitorRepositoryHolder as DarkWebMonitorRepository

class DarkWebMonitorViewModel(
    private val monitorRepository: DarkWebMonitorRepository,
    private val preferencesManager: VpnPreferencesManager,
) : BaseViewModel() {

    /**
     * Starts as Loading so the UI has a value before the first emission.
     */
    val mutableState = MutableStateFlow<MonitorState>(MonitorState.Loading)
    val state2 = mutableState.asStateFlow()

    val mutableIsDarkWebActive = MutableStateFlow(false)
    val isDarkWebActive = mutableIsDarkWebActive.asStateFlow()

    /**
     * Holds the last list the flow delivered; a failed load leaves it unchanged.
     */
    var monitoredEmails: List<String> = emptyList()

    init {
        loadMonitoredEmails()
    }

    fun loadMonitoredEmails() {
        launchTask {
            monitorRepository.api
                .monitoredEmailsFlow()
                .onStart { mutableState.value = MonitorState.Loading }
                .catch { e ->
                    LoggerProxy.tag("DarkWebMonitor").e(e, "Error loading emails: ${e.message}")
                    // Only errors from the upstream flow land here. They end the collection, and
                    // the screen still leaves Loading with an empty list.
                    mutableState.value = MonitorState.MonitoredEmailsLoaded(
                        monitoredEmails = emptyList(),
                        isDarkWebActive = preferencesManager.isDarkWebMonitorActive(),
                    )
                }
                .collect {
                    monitoredEmails = it
                    mutableState.value = MonitorState.MonitoredEmailsLoaded(
                        monitoredEmails = it,
                        isDarkWebActive = preferencesManager.isDarkWebMonitorActive(),
                    )
                }
        }
    }

    fun toggleDarkWebMonitor() {
        // While the state is Loading there is nothing to toggle, so the call does nothing.
        val currentState = mutableState.value as? MonitorState.MonitoredEmailsLoaded ?: return
        val newValue = !currentState.isDarkWebActive
        preferencesManager.preferences.edit()
            .putBoolean("IsDarkWebMonitorActive", newValue)
            .apply()
        // The new state keeps the cached list and takes its flag from preferencesManager, not from
        // newValue.
        mutableState.value = MonitorState.MonitoredEmailsLoaded(
            monitoredEmails = currentState.monitoredEmails,
            isDarkWebActive = preferencesManager.isDarkWebMonitorActive(),
        )
    }
}
