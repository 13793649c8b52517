/*
 * Reads two log files once, when the view model is created, and exposes their contents as
 * read-only state flows that start as empty strings. Both reads run in viewModelScope one after
 * the other, with the VPN log read first.
 */
package com.dordarix.vpn.ui.features.settings.logs

import androidx.lifecycle.viewModelScope
import com.dordarix.vpn.data.logger.LogFileProvider
import app.ui.map.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LogsViewModel(
    internal val logFileProvider: LogFileProvider
) : BaseViewModel() {
    val vpnLog = MutableStateFlow("")
    val vpnLogFlow = vpnLog.asStateFlow()
    val appLog = MutableStateFlow("")
    val appLogFlow = appLog.asStateFlow()

    init {
        loadLogs()
    }

    private fun loadLogs() {
        viewModelScope.launch {
            vpnLog.value = logFileProvider.readLogFile("charon.log")
            appLog.value = logFileProvider.readLogFile("app_log.log")
        }
    }
}
