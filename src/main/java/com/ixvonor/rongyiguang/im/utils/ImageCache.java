/*
 * A process-wide LRU cache of Bitmaps keyed by file path, sized in bytes, shared through one
 * static instance.
 */
package com.ixvonor.rongyiguang.im.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Chat pictures decoded so far, by file path, within an eighth of the app's memory.
 */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();
    /**
     * Capacity is maxMemory divided by 8, in bytes, so a 64 MB heap gives 8 MB. sizeOf weighs each
     * bitmap as row bytes times height, the same unit, and the least recently used entries are
     * evicted first.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    };

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    /**
     * Returns the bitmap previously stored under the key, or null if there was none.
     */
    public Bitmap put(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }
}
