package app.image.cache;

import coil3.k_2;

import java.util.Map;

/**
 * Holds the image strongly, together with its extras and timestamp.
 */
public final class CacheValue {

    public final k_2 image;

    public final Map extras;

    public final long timestamp;

    public CacheValue(k_2 image, Map extras, long timestamp) {
        this.image = image;
        this.extras = extras;
        this.timestamp = timestamp;
    }
}
