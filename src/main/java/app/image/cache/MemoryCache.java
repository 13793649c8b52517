package app.image.cache;

import coil3.k_2;

import java.util.Map;

/**
 * An in-memory image cache.
 */
@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public interface MemoryCache {

    CacheEntry get(CacheKey key);

    /**
     * Takes the same image, extras and timestamp that CacheValue and WeakCacheValue hold.
     */
    void put(CacheKey key, k_2 image, Map extras, long timestamp);

    void trimTo(long size);

    void clear();

    boolean contains(CacheKey key);

    long size();
}
