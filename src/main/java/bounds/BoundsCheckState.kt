package bounds

/**
 * One bounds comparison (RecyclerView's package-private ViewBoundsCheck.BoundFlags): [flags] holds,
 * per pair (child start/end against parent start/end, 4 bits each), the allowed outcomes
 * 1 greater, 2 equal, 4 less; a pair with no bit set is not checked.
 */
class BoundsCheckState {
    var flags = 0
    var parentStart = 0
    var parentEnd = 0
    var childStart = 0
    var childEnd = 0

    private fun compare(x: Int, y: Int): Int = if (x > y) 1 else if (x == y) 2 else 4

    fun matches(): Boolean {
        if ((flags and 7) != 0 && (flags and compare(childStart, parentStart)) == 0) return false
        if ((flags and (7 shl 4)) != 0 && (flags and (compare(childStart, parentEnd) shl 4)) == 0) return false
        if ((flags and (7 shl 8)) != 0 && (flags and (compare(childEnd, parentStart) shl 8)) == 0) return false
        if ((flags and (7 shl 12)) != 0 && (flags and (compare(childEnd, parentEnd) shl 12)) == 0) return false
        return true
    }
}
