/*
 * Marker interface shared by settings events such as OnNotificationsToggleClicked.
 */
package com.dordarix.vpn.ui.features.settings;

public interface SettingsEvent {
}
