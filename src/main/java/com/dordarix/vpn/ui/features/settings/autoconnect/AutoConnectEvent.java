package com.dordarix.vpn.ui.features.settings.autoconnect;

/**
 * Marker type for auto-connect events; AutoConnectToggleEvent implements it.
 */
public interface AutoConnectEvent {
}
