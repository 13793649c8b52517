package com.dordarix.vpn.ui.common;

/**
 * Base type for screen states such as ViewportReadyState.
 */
public abstract class ScreenState {
}
