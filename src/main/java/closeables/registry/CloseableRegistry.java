/*
 * Keeps a lock, an insertion-ordered tag map, an insertion-ordered set of closeables and a
 * volatile cleared flag. closeUnchecked closes one resource, does nothing on null and wraps any
 * Exception in RuntimeException.
 */
package closeables.registry;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import support.Closeables;

public final class CloseableRegistry {
    public volatile boolean cleared;
    public final SyncLock lock = new SyncLock();
    public final LinkedHashMap tags = new LinkedHashMap<>();
    public final LinkedHashSet closeables = new LinkedHashSet<>();

    // closes the given resource, rethrowing any failure unchecked
    public static void closeUnchecked(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                Closeables.close(closeable);
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
