/*
 * Singleton time source whose marks hold nanoseconds elapsed since SystemClock2 took its start
 * reading.
 */
package time.source;

public final class SystemTimeSource implements TimeSource {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public final TimeMark markNow() {
        // Every mark counts from the same startNanos origin, so values from different marks can be
        // compared directly.
        long elapsedNanos = SystemClock2.elapsedNanos();
        return new TimeMark(elapsedNanos);
    }

    @Override
    public final String toString() {
        // reading the field makes sure SystemClock2 is initialized
        int initMarker = SystemClock2.CLASS_INIT;
        return "TimeSource(System.nanoTime())";
    }
}
