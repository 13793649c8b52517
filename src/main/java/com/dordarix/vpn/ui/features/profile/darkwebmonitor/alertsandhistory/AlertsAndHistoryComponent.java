/*
 * Declares an empty interface; HiltAlertsAndHistoryFragment casts its generated component to this
 * type.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

public interface AlertsAndHistoryComponent {
}
