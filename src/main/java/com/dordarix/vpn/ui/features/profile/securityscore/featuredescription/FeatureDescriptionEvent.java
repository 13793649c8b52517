package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

/**
 * Marker type for events on the feature description screen. TurnOnButtonClickedEvent implements
 * it.
 */
public interface FeatureDescriptionEvent {
    /** The screen's one event without a value, sent by AlertsHistoryEventDispatcher kind 3 (the top bar's icon). */
    FeatureDescriptionEvent INSTANCE = new FeatureDescriptionEvent() { };
}
