package com.dordarix.vpn.ui.features.map.component

import androidx.compose.ui.unit.Density as c_2
import androidx.compose.ui.unit.IntOffset as j

/**
 * Subtracts delta from both packed coordinates. For example, x=10, y=20 and delta=4 give x=6,
 * y=16.
 */
class OffsetShift(val delta: Int, val packedOffset: Long) : (c_2) -> j {
    override fun invoke(density: c_2): j {
        val originalX = (packedOffset shr 32).toInt()
        // toInt keeps the sign of the low 32 bits, so a negative y survives unpacking.
        val originalY = (packedOffset and 0xFFFFFFFFL).toInt()
        val shiftedX = originalX - delta
        val shiftedY = originalY - delta
        // x goes in the high 32 bits, y in the low 32 bits
        return j(shiftedX, shiftedY)
    }
}
