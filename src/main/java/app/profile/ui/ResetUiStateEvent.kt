package app.profile.ui

/**
 * Profile screen events that also reset the screen's transient UI state.
 */
interface ResetUiStateEvent
