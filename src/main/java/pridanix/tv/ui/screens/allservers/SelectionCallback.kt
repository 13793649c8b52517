/*
 * Wraps an action callback so that each selection also writes a boolean menu state, with actionId
 * choosing the input type and the value written. Ids 0 to 5 forward the input as a marker, id 6
 * wraps an auto-connect network type in an option-selected event, and any other id wraps a pause
 * interval in a pause event.
 */
package pridanix.tv.ui.screens.allservers

import androidx.compose.runtime.MutableState

import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import com.dordarix.vpn.ui.model.PauseInterval

import app.map.state.OnPauseClicked
import pridanix.tv.ui.screens.settings.OnAutoConnectOptionSelected
import vpn.data.MapMarker

/**
 * A selection callback that updates a boolean state and forwards the selection to the action handler,
 * in the variant chosen by [actionId].
 */
class SelectionCallback(
    private val onAction: (Any?) -> Unit,
    private val menuState: MutableState<Boolean>,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // Only id 1 sets the state to true, and every other id sets it to false. Ids 0 to 3 and
        // the pause branch write the state before calling onAction, while ids 4 to 6 write it
        // afterwards, so if onAction throws in those three branches the state keeps its old value.
        when (actionId) {
            0 -> {
                val marker = input as MapMarker
                menuState.value = false
                onAction(marker)
            }
            1 -> {
                val marker = input as MapMarker
                menuState.value = true
                onAction(marker)
            }
            2 -> {
                val marker = input as MapMarker
                menuState.value = false
                onAction(marker)
            }
            3 -> {
                val marker = input as MapMarker
                menuState.value = false
                onAction(marker)
            }
            4 -> {
                val marker = input as MapMarker
                onAction(marker)
                menuState.value = false
            }
            5 -> {
                val marker = input as MapMarker
                onAction(marker)
                menuState.value = false
            }
            6 -> {
                val networkType = input as AutoConnectNetworkType
                val event = OnAutoConnectOptionSelected(networkType)
                onAction(event)
                menuState.value = false
            }
            else -> {
                val interval = input as PauseInterval
                menuState.value = false
                val event = OnPauseClicked(interval)
                onAction(event)
            }
        }
    }
}
