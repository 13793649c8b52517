/*
 * Event carrying the id of the leak whose archive action was clicked.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

data class OnArchiveClicked(val leakId: String) : AlertsAndHistoryInjector
