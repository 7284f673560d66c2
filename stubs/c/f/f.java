package c.f;

import android.util.LruCache;

/**
 * Stand-in for AndroidX's LRU cache under this build's name, on the framework's LruCache.
 */
public class f<K, V> extends LruCache<K, V> {

    public f(int maxSize) {
        super(maxSize);
    }
}
