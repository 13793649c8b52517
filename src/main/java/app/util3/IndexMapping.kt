package app.util3

/** Boundary lookup around an index; -1 means no boundary in that direction (IndexBoundaryFinder). */
interface IndexMapping {
    fun nextBoundary(index: Int): Int
    fun previousBoundary(index: Int): Int
    fun previousInnerBoundary(index: Int): Int
    fun nextInnerBoundary(index: Int): Int
}
