package app.update

import action.UpdateAction

/**
 * Cancels the running download.
 */
object CancelDownload : UpdateAction
