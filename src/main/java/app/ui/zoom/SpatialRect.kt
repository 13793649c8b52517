/*
 * Stores a rectangle as two packed Offset corners, converting from a Compose Rect by reusing its
 * packed top-left and packing its right and bottom edges.
 */
package app.ui.zoom

import androidx.compose.ui.geometry.Rect as GestureInput
import androidx.compose.ui.geometry.Offset as PackedOffset

internal data class SpatialRect(
    val topLeft: PackedOffset,
    val bottomRight: PackedOffset,
) {
    /**
     * right's raw float bits fill the high 32 bits and bottom's the low 32, and masking bottom
     * with 0xffffffff stops its sign bit from overwriting right.
     */
    constructor(value: GestureInput) : this(
        topLeft = PackedOffset(value.topLeft.packedValue),
        bottomRight = PackedOffset(
            (value.right.toRawBits().toLong() shl 32) or (value.bottom.toRawBits().toLong() and 0xffffffffL),
        ),
    )
}
