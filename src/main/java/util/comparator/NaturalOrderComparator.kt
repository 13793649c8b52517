/*
 * Orders values by their own compareTo, ascending or descending, with a shared instance for each
 * direction.
 */
package util.comparator

import java.util.Comparator

// Mode 0 compares in natural order, any other mode in reverse natural order.
class NaturalOrderComparator(@JvmField val mode: Int) : Comparator<Any?> {

    companion object {
        @JvmField
        val ASCENDING = NaturalOrderComparator(0)
        @JvmField
        val DESCENDING = NaturalOrderComparator(1)
    }

    override fun compare(a: Any?, b: Any?): Int {
        return when (mode) {
            // Both values must be non-null Comparable instances of compatible types; otherwise the
            // cast or compareTo throws.
            0 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            else -> (b as Comparable<Any>).compareTo(a as Comparable<Any>)
        }
    }

    /**
     * Returns the opposite shared constant rather than wrapping this comparator.
     */
    override fun reversed(): Comparator<Any?> {
        return when (mode) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }
}
