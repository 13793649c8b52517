/*
 * Groups a MemoryCache, a DialogHolder policy and a new Object lock created for each holder; all
 * three fields are final.
 */
package app.image.cache;

import app.ui.dialog.DialogHolder;

@SuppressWarnings("checkstyle:ConstantName")
public final class CacheHolder {

    public final MemoryCache cache;

    public final DialogHolder policy;

    public final Object lock;

    public CacheHolder(MemoryCache cache, DialogHolder policy) {
        this.cache = cache;
        this.policy = policy;
        this.lock = new Object();
    }
}
