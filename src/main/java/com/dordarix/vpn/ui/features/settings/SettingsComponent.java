package com.dordarix.vpn.ui.features.settings;

// Marker for the component that injects SettingsFragment.
public interface SettingsComponent {
}
