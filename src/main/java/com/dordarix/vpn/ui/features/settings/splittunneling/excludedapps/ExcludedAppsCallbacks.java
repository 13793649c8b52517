package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

/**
 * Injection entry point of the excluded apps fragment's component.
 */
public interface ExcludedAppsCallbacks {
}
