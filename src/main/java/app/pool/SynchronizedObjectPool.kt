package app.pool

public class SynchronizedObjectPool( maxSize: Int) : ObjectPool(maxSize) {
    public val lock: Any

    /**
     * pop and release run under one lock, so the duplicate scan and append happen together.
     */
    override fun pop(): Any? {
        val monitor = lock
        synchronized(monitor) {
            return super.pop()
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
