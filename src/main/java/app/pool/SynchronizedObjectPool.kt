package app.pool

public class SynchronizedObjectPool( maxSize: Int) : ObjectPool(maxSize) {
    public val lock: Any

    /**
     * pop, put and release run under one lock, so the duplicate scan and append happen together.
     */
    override fun pop(): Any? {
        val monitor = lock
        synchronized(monitor) {
            return super.pop()
        }
    }

    override fun put(instance: Any?) {
        synchronized(lock) {
            super.put(instance)
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    init {
        lock = Any()
    }
}
