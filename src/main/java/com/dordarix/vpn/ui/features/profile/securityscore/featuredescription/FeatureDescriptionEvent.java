package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

/**
 * Marker type for events on the feature description screen. TurnOnButtonClickedEvent implements
 * it.
 */
public interface FeatureDescriptionEvent {
}
