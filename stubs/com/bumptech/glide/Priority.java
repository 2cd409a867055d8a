// Stand-in for the image library com.bumptech.glide: load priorities.
package com.bumptech.glide;

/**
 * How urgent an image load is.
 */
public enum Priority {
    HIGH
}
