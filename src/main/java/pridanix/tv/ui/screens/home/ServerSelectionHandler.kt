/*
 * Stores a chosen map marker, or null, in a shared reference and sets two boolean states to true,
 * the same for mode 0 and any other mode.
 */
package pridanix.tv.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import vpn.data.MapMarker

class ServerSelectionHandler(
    val selectedRef: Ref.ObjectRef<MapMarker?>,
    val isServerSelected: MutableState<Boolean>,
    val isServerVisible: MutableState<Boolean>,
    val mode: Int
) : Function1<MapMarker?, Unit> {
    override fun invoke(marker: MapMarker?) {
        when (mode) {
            0 -> {
                // The reference is written before the states, so a recomposition those writes
                // trigger already reads the new marker.
                selectedRef.element = marker
                isServerSelected.value = true
                isServerVisible.value = true
            }
            else -> {
                selectedRef.element = marker
                isServerSelected.value = true
                isServerVisible.value = true
            }
        }
    }
}
