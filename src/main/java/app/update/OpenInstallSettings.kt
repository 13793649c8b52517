package app.update

import action.UpdateAction

/**
 * Opens the "install unknown apps" settings for this app.
 */
object OpenInstallSettings : UpdateAction
