package app.update

import action.UpdateAction

/**
 * The user dismissed the update prompt.
 */
object UpdateDismissed : UpdateAction
