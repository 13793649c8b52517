/*
 * Holds a cached Image together with its extras map and a long timestamp, in final fields set
 * once.
 */
package app.image.cache;

import coil3.Image;

import java.util.Map;

public final class CacheValue {

    public final Image image;

    public final Map extras;

    public final long timestamp;

    public CacheValue(Image image, Map extras, long timestamp) {
        this.image = image;
        this.extras = extras;
        this.timestamp = timestamp;
    }
}
