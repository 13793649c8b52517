package app.profile.ui

/** Sent by ActionInvoker kind 0; ProfileEventHandler has no branch for it. */
object OnAccountClicked : ResetUiStateEvent

/** Sent by ActionInvoker kind 2; ProfileEventHandler has no branch for it. */
object OnSettingsClicked : ResetUiStateEvent

/** Sent by ActionInvoker kind 22; ProfileEventHandler has no branch for it. */
object OnRateAppClicked : ResetUiStateEvent

/** Sent by ActionInvoker kind 23; ProfileEventHandler has no branch for it. */
object OnAboutClicked : ResetUiStateEvent
