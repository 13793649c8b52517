/*
 * Defines the cache contract: lookup and membership by Coil Key, storing an image with extras and
 * a timestamp, trimming to a size, clearing, and reporting size.
 */
package app.image.cache;

import coil3.Image;
import coil3.memory.MemoryCache.Key;
import coil3.memory.MemoryCache.Value;

import java.util.Map;

/**
 * An in-memory image cache.
 */
@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public interface MemoryCache {

    Value get(Key key);

    void put(Key key, Image image, Map extras, long timestamp);

    void trimTo(long size);

    void clear();

    boolean contains(Key key);

    long size();
}
