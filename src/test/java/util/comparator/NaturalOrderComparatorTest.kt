/*
 * Checks that the shared ASCENDING and DESCENDING comparators sort city names both ways, that
 * reversing returns those same shared instances, and that comparing null throws.
 */
package util.comparator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class NaturalOrderComparatorTest {

    @Test
    fun sortsInNaturalOrderAndReversesThroughTheSharedInstances() {
        val names = listOf("Paris", "Amsterdam", "Zurich", "Berlin")
        assertEquals(listOf("Amsterdam", "Berlin", "Paris", "Zurich"), names.sortedWith(NaturalOrderComparator.ASCENDING))
        assertEquals(listOf("Zurich", "Paris", "Berlin", "Amsterdam"), names.sortedWith(NaturalOrderComparator.DESCENDING))
        assertSame(NaturalOrderComparator.DESCENDING, NaturalOrderComparator.ASCENDING.reversed())
        // Even a new instance built from 7 must reverse to the shared ASCENDING instance.
        assertSame(NaturalOrderComparator.ASCENDING, NaturalOrderComparator(7).reversed())
    }

    @Test(expected = NullPointerException::class)
    fun nullIsNotComparable() {
        NaturalOrderComparator.ASCENDING.compare(null, "a")
    }
}
