package com.dordarix.vpn.ui.features.settings.logs

internal suspend fun LogsViewModel.loadLogs(){
    // Exports run in order; if this one throws, the app log isn't refreshed.
    _vpnLog.value = logFileProvider.exportLogs("charon.log")
    _appLog.value = logFileProvider.exportLogs("app_log.log")
}
