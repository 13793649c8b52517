package app.ui.state

/** An update download is running: the update row ignores clicks meanwhile. */
object Pending : SettingsAction()
