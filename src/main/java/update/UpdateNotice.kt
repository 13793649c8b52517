package update

import app.update.UpdateState

/** An update state that carries only a notice text for the settings screen. */
data class UpdateNotice(val message: String) : UpdateState()
