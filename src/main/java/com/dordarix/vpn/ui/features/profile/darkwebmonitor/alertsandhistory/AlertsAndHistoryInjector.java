/*
 * Declares an empty interface with no methods, fields or constants.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

public interface AlertsAndHistoryInjector {
}
