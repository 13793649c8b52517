/*
 * Reads the charon and app log files, one after the other, into two view-model values.
 */
package com.dordarix.vpn.ui.features.settings.logs

internal suspend fun LogsViewModel.loadLogs(){
    vpnLog.value = logFileProvider.readLogFile("charon.log")
    appLog.value = logFileProvider.readLogFile("app_log.log")
}
