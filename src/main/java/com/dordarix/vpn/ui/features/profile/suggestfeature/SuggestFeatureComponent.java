package com.dordarix.vpn.ui.features.profile.suggestfeature;

// Marker for the component that injects SuggestFeatureFragment.
public interface SuggestFeatureComponent {
}
