package pridanix.tv.ui.screens.settings;

/**
 * Marker interface for settings screen events.
 */
public interface SettingsEvent {

}
