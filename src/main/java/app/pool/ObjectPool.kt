/*
 * Keeps up to maxSize objects in a fixed array used as a stack. For example, with maxSize 2,
 * putting a and then b and then popping returns b and leaves size at 1.
 */
package app.pool

open class ObjectPool(maxSize: Int = 256) {
    public var size: Int = 0
    public val items: Array<Any?>

    public open fun pop(): Any? {
        val size = size
        if (size > 0) {
            val index = size - 1
            val output = items[index]
            // Clears the slot so the pool keeps no reference to an object it has handed out.
            items[index] = null
            this.size--
            return output
        }

        return null
    }

    // Stores the instance without checking whether it is already pooled.
    public open fun put(instance: Any?) {
        val size = size
        // When the pool is full, the instance is dropped without any signal.
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
        }
    }

    public open fun release(instance: Any): Boolean {
        // Compares by identity over filled slots only, so releasing the same object twice throws.
        for (index in 0 until size) {
            if (items[index] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        val size = size
        if (size < items.size) {
            items[size] = instance
            this.size++
            return true
        }

        return false
    }

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = Array<Any?>(maxSize) { null }
    }
}
