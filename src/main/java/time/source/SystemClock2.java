/*
 * Records System.nanoTime once, when the class is initialized, and reports the nanoseconds elapsed
 * since then.
 */
package time.source;

public abstract class SystemClock2 implements TimeSource {
    public static final int CLASS_INIT;
    public static final long startNanos;

    static {
        CLASS_INIT = 0;
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
