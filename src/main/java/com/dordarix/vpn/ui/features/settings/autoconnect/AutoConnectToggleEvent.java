/*
 * Immutable auto-connect event carrying the requested enabled flag, with value equality based on
 * that flag alone.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect;

public final class AutoConnectToggleEvent implements AutoConnectEvent {
    public final boolean isEnabled;

    public AutoConnectToggleEvent(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AutoConnectToggleEvent)) return false;
        AutoConnectToggleEvent event = (AutoConnectToggleEvent) other;
        // Equal exactly when the flags match, and hashCode uses the same flag, so equal events
        // hash alike.
        if (this.isEnabled == event.isEnabled) return true;
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Output uses the label OnAutoConnectClicked, e.g. OnAutoConnectClicked(isEnabled=true),
        // not the class name.
        stringBuilder.append("OnAutoConnectClicked(isEnabled=");
        stringBuilder.append(this.isEnabled);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
