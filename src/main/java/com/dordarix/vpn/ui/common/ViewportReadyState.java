package com.dordarix.vpn.ui.common;

/**
 * Holds no data, so callers share the single INSTANCE.
 */
public final class ViewportReadyState extends ScreenState {
    public static final ViewportReadyState INSTANCE = new ViewportReadyState();
}
