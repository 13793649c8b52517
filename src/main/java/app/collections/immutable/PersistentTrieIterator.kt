@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.collections.immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator as ListIteratorBase
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.indexSegment
import java.util.NoSuchElementException

/** Iterator over a Persistent Data Structure, which traverses the trie from the root to a leaf. */
internal class PersistentTrieIterator(
    buffer: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : ListIteratorBase<Any?>(index, size) {
    private var height = height
    /**
     * path[0] is the root and path[height - 1] is the leaf holding the current element. Each level
     * uses 5 bits of index, giving 32 slots per buffer.
     */
    private var path: Array<Any?> = arrayOfNulls<Any?>(height)
    private var atEnd = (index == size)

    init {
        path[0] = buffer
        // At the end the path is built for index - 1, the last element, so previous() can read it
        // without descending again.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    fun currentValue(): Any? {
        val localIndex = index and 0x1f
        val currentBuffer = path[height - 1]
        @Suppress("UNCHECKED_CAST")
        return (currentBuffer as Array<Any?>)[localIndex]
    }

    /**
     *  Populate the required level of the path.
     */
    fun fillPath(index: Int, fromHeight: Int) {
        // Child slots come from 5-bit segments of index, starting at the highest level.
        var shift = (height - fromHeight) * 5
        var i = fromHeight
        while (i < height) {
            val parent = path[i - 1]
            @Suppress("UNCHECKED_CAST")
            val child = (parent as Array<Any?>)[indexSegment(index, shift)]
            path[i] = child
            shift -= 5
            i++
        }
    }

    /**
     * Advance the path during iteration to the next leaf.
     */
    fun shiftPath(bitMask: Int) {
        // count how many buffers are exhausted.
        // the # of exhausted buffers directly specifies
        // the # of buffers that can be safely skipped when updating
        // the array path
        var shift = 0
        // This counts the lowest segments equal to bitMask, 0 after stepping forward and 31 after
        // stepping back, because those buffers were just crossed. Going from 31 to 32 stops at
        // shift 5, so only the leaf is refilled.
        while (indexSegment(index, shift) == bitMask) {
            shift += 5
        }

        // skip as many arrays as we can at once
        if (shift > 0) {
            val fromHeight = (height - (1 + (shift / 5)))
            fillPath(index, fromHeight + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentValue()
        index++
        if (index == size) {
            atEnd = true
            return result
        }
        shiftPath(0)
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atEnd) {
            atEnd = false
            return currentValue()
        }
        shiftPath(31)
        return currentValue()
    }
}
