/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling;

public interface SplitTunnelingComponent {}
