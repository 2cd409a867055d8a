// Stand-in for the image library com.bumptech.glide: disk cache choices.
package com.bumptech.glide.load.engine;

/**
 * A disk cache choice; the stand-in loader keeps no disk cache.
 */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy IL1Iii = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
