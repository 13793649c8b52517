package com.dordarix.vpn.ui.features.settings.splittunneling;

/**
 * Events emitted by the split tunneling UI.
 */
public interface SplitTunnelingEvent {}
