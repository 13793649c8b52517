/*
 * MapEvent carrying the PauseInterval the user chose when clicking pause.
 */
package app.map.state

import com.dordarix.vpn.ui.model.PauseInterval

data class OnPauseClicked(val interval: PauseInterval) : MapEvent
