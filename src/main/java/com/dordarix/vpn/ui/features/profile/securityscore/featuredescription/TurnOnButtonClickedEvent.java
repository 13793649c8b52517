/*
 * Feature description event carrying one auto-connect flag, compared by value.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;


public final class TurnOnButtonClickedEvent implements FeatureDescriptionEvent {
    /**
     * The only state; equals and hashCode depend on it alone, so true and false give the two
     * distinct values.
     */
    public final boolean isAutoConnectEnabled;

    public TurnOnButtonClickedEvent(boolean isAutoConnectEnabled) {
        this.isAutoConnectEnabled = isAutoConnectEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TurnOnButtonClickedEvent)) {
            return false;
        }
        return this.isAutoConnectEnabled == ((TurnOnButtonClickedEvent) other).isAutoConnectEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isAutoConnectEnabled);
    }

    @Override
    public final String toString() {
        // The printed name is OnTurnOnButtonClicked rather than the class name, for example
        // OnTurnOnButtonClicked(isAutoConnectEnabled=true).
        return "OnTurnOnButtonClicked(isAutoConnectEnabled=" + this.isAutoConnectEnabled + ')';
    }
}
