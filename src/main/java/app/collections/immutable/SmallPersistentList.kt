/*
 * Immutable list kept as a flat array of at most 32 elements. Every change copies the array into a
 * new instance and leaves this one untouched. When an insert would go past 32 elements, the list
 * becomes a trie-backed LargePersistentList: the full 32-element array becomes its root and a
 * fresh 32-slot tail takes the overflow. Bulk adds that go past 32 are handed to a builder.
 * Removals that leave nothing return the shared EMPTY instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.collections.immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.BufferIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVector as LargePersistentList
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation

internal typealias PersistentListBase = PersistentList<Any?>

internal class SmallPersistentList(private val array: Array<Any?>) : AbstractPersistentList<Any?>() {

    override val size: Int get() = array.size

    override fun get(index: Int): Any? {
        ListImplementation.checkElementIndex(index, size)
        return array[index]
    }

    override fun indexOf(element: Any?): Int {
        return array.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int {
        return array.lastIndexOf(element)
    }

    override fun add(element: Any?): PersistentListBase {
        // A full buffer of 32 elements becomes the root of a trie-backed list
        return if (array.size < 32) {
            val newArray = array.copyOf(array.size + 1)
            newArray[array.size] = element
            SmallPersistentList(newArray)
        } else {
            LargePersistentList(
                root = array,
                tail = arrayOfNulls<Any?>(32).also { it[0] = element },
                size = array.size + 1,
                rootShift = 0
            )
        }
    }

    override fun add(index: Int, element: Any?): PersistentListBase {
        // The index may equal size, which means append, so that case goes to add(element).
        ListImplementation.checkPositionIndex(index, array.size)
        if (index == array.size) {
            return add(element)
        }
        if (array.size < 32) {
            val newArray = arrayOfNulls<Any?>(array.size + 1)
            // Copy old values up to index exclusive
            array.copyInto(newArray, endIndex = index)
            // Copy old values after index inclusive
            array.copyInto(newArray, destinationOffset = index + 1, startIndex = index, endIndex = array.size)
            newArray[index] = element
            return SmallPersistentList(newArray)
        } else {
            // copyOf already holds all 32 old values. The copyInto then shifts index..30 right by
            // one, and the old element 31 is pushed into the tail. Example: inserting at 5 leaves
            // 0..4 unchanged, puts the element at 5 and moves 5..30 to 6..31, and old[31] becomes
            // tail[0], giving size 33.
            val newRoot = array.copyOf(size)
            // Copy old values after index inclusive
            array.copyInto(newRoot, destinationOffset = index + 1, startIndex = index, endIndex = array.size - 1)
            newRoot[index] = element
            val lastElementFromRoot = array[31]
            val newTail = arrayOfNulls<Any?>(32).also { newTail ->
                newTail[0] = lastElementFromRoot
            }
            return LargePersistentList(
                root = newRoot,
                tail = newTail,
                size = array.size + 1,
                rootShift = 0
            )
        }
    }

    override fun set(index: Int, element: Any?): PersistentListBase {
        ListImplementation.checkElementIndex(index, size)
        // Always returns a new copy, even when the new element equals the old one.
        val newArray = array.copyOf(array.size)
        newArray[index] = element
        return SmallPersistentList(newArray)
    }

    override fun addAll(collection: Collection<Any?>): PersistentListBase {
        // The sum is checked before copying, so an empty collection still yields a fresh
        // SmallPersistentList with the same contents.
        if (array.size + collection.size <= 32) {
            var i = array.size
            val newArray = array.copyOf(array.size + collection.size)
            for (element in collection) {
                newArray[i] = element
                i++
            }
            return SmallPersistentList(newArray)
        } else {
            // The builder starts from this list's array and does the growth into trie form.
            // build() gives the immutable result.
            val mutableCopy = builder()
            mutableCopy.addAll(collection)
            return (mutableCopy as PersistentList.Builder<Any?>).build()
        }
    }

    override fun builder(): PersistentList.Builder<Any?> {
        return PersistentVectorBuilder(this, null, array, 0)
    }

    override fun listIterator(index: Int): BufferIterator<Any?> {
        ListImplementation.checkPositionIndex(index, array.size)
        return BufferIterator(array, index, array.size)
    }

    /**
     * Removes values that are matches the given predicate.
     *
     * Returns the modified PersistentList, or the same PersistentList instance if no
     * changes were made.
     */
    override fun removeAll(predicate: (Any?) -> Boolean): PersistentListBase {
        // Nothing is copied until the first match. At that point newSize drops to the match's
        // index, and each later kept element is packed down to newSize. Example: [a,b,c,d] with b
        // matching copies at index 1, writes c to slot 1 and d to slot 2, and returns [a,c,d].
        var newSize = array.size
        var newArray = array
        var copied = false
        for (index in 0 until array.size) {
            val v = array[index]
            if (predicate(v)) {
                if (!copied) {
                    newArray = array.copyOf(array.size)
                    copied = true
                    newSize = index
                }
            } else if (copied) {
                newArray[newSize] = v
                newSize++
            }
        }
        // Equal only when nothing matched, since a copy always sets newSize below array.size. The
        // same instance is then returned.
        if (newSize == array.size) {
            return this
        }
        if (newSize == 0) {
            return EMPTY
        }
        return SmallPersistentList(newArray.copyOfRange(0, newSize))
    }

    override fun removeAt(index: Int): PersistentListBase {
        ListImplementation.checkElementIndex(index, size)
        if (array.size == 1) {
            return EMPTY
        }
        // Example: [a,b,c] removing 1 gives copyOf(2) = [a,b], then c is copied to slot 1, giving
        // [a,c].
        val newArray = array.copyOf(array.size - 1)
        // Copy old values after index exclusive
        array.copyInto(newArray, destinationOffset = index, startIndex = index + 1, endIndex = array.size)
        return SmallPersistentList(newArray)
    }

    companion object {
        /**
         * Shared empty instance, returned by removeAll and removeAt whenever they leave no
         * elements.
         */
        val EMPTY = SmallPersistentList(arrayOfNulls(0))
    }
}
