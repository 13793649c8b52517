/*
 * Event carrying the id of the leak whose breach description was clicked.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory

data class OnBreachDescriptionClicked(val leakId: String) : AlertsAndHistoryInjector
