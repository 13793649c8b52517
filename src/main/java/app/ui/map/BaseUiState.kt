package app.ui.map

import app.ui.state.SettingsAction

/** The common state of a screen's view model. */
interface BaseUiState

/** The loaded (idle) state; also the settings screen's "nothing to show" update action. */
object BaseUiStateLoaded : SettingsAction(), BaseUiState

/** A blocking operation is running; the screen shows a progress overlay. */
object LoadingState : BaseUiState

/** No network: the offline dialog. */
object OfflineDialog : BaseUiState

/** Asks whether to leave the app. */
object ExitDialog : BaseUiState

/** Asks the user to enable notifications. */
object NotificationPermissionDialog : BaseUiState

/** The plan's connection limit is reached; message is the server's text, if any. */
data class ConnectionLimitDialog(val message: String?) : BaseUiState

/** No active subscription; message is the server's text, if any. */
data class SubscriptionExpiredDialog(val message: String?) : BaseUiState

/** The session token expired; message is the server's text, if any. */
data class TokenExpiredDialog(val message: String?) : BaseUiState

/** The session token was rejected; message is the server's text, if any. */
data class TokenInvalidDialog(val message: String?) : BaseUiState
