/*
 * Like CacheValue, but holds its referent through a WeakReference, so the garbage collector may
 * clear it while the extras and timestamp remain.
 */
package app.image.cache;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheValue {

    public final WeakReference reference;

    public final Map extras;

    public final long timestamp;

    public WeakCacheValue(WeakReference reference, Map extras, long timestamp) {
        this.reference = reference;
        this.extras = extras;
        this.timestamp = timestamp;
    }
}
