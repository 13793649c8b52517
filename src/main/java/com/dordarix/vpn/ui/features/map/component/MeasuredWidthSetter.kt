/*
 * Layout callback that writes a node's measured pixel height into a shared float state for kinds
 * 0, 1 and 2, and resets that state to 0 for any other kind.
 */
package com.dordarix.vpn.ui.features.map.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class MeasuredWidthSetter(
    val state: MutableFloatState,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(coords: Any?) {
        when (kind) {
            0, 1, 2 -> {
                // Stores the measured height in pixels when it changes
                val c = coords as LayoutCoordinates
                val px = c.size.height.toFloat()
                if (px != state.floatValue) state.floatValue = px
            }
            else -> {
                state.floatValue = 0f
            }
        }
    }
}
