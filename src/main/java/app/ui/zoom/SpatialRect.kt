package app.ui.zoom

import app.ui.geometry.GestureInput
import me.saket.telephoto.zoomable.internal.L_2

internal data class SpatialRect(
    val topLeft: PackedOffset,
    val bottomRight: PackedOffset,
) {
    constructor(value: GestureInput) : this(
        topLeft = PackedOffset(value.topLeft(), L_2.a),
        bottomRight = PackedOffset(
            (value.right.toRawBits().toLong() shl 32) or (value.bottom.toRawBits().toLong() and 0xffffffffL),
            L_2.a,
        ),
    )
}
