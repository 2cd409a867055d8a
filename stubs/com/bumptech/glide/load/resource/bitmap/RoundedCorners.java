// Stand-in for the image library com.bumptech.glide: the rounded-corners transformation.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Rounds an image's corners with a radius in pixels.
 */
public class RoundedCorners {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    public int getRoundingRadius() {
        return roundingRadius;
    }
}
