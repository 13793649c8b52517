/*
 * Marker interface with no members, so there is nothing to implement.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

public interface DarkWebMonitorEntryPoint {
}
