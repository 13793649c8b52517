/*
 * Empty marker type that HiltKillSwitchFragment casts its generated component to.
 */
package com.dordarix.vpn.ui.features.settings.killswitch;

public interface KillSwitchEntryPoint {
}
