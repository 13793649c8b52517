package uistate

import app.ui.state.SettingsAction

/** No update action to show (any update state without its own row). */
object None : SettingsAction()

/** An update notice to show as text. */
data class Message(val message: String) : SettingsAction()

/** The update failed: [message] says why. */
data class ErrorAction(val message: String) : SettingsAction()
