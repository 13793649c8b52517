package app.ui.state

/**
 * Base of the update actions the settings screen shows (available update, ready to install, ...).
 * Not sealed: its subclasses live in several packages.
 */
abstract class SettingsAction
