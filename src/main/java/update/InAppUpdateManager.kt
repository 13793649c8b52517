package update

import action.UpdateAction
import app.update.UpdateEvent
import app.update.UpdateState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-app update flow as seen by the screens (implemented by ExternalUpdateManager).
 */
interface InAppUpdateManager {
    val events: SharedFlow<UpdateEvent>
    val state: StateFlow<UpdateState>

    fun handleAction(event: UpdateAction)

    fun checkForUpdateFromSettings()
}
