package com.dordarix.vpn.ui.features.settings.splittunneling;

/**
 * Has no members. The generated component is cast to this type when the split tunneling screen
 * injects itself.
 */
public interface SplitTunnelingEntryPoint {
}
