// Stand-in for the image library com.bumptech.glide: image load options.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Options of an image load: rounded corners.
 */
public class RequestOptions {
    private RoundedCorners corners;

    public static RequestOptions lL(RoundedCorners corners) {
        RequestOptions options = new RequestOptions();
        options.corners = corners;
        return options;
    }

    public RequestOptions I1I() {
        return this;
    }

    public RequestOptions I1L丨11L(int drawableId) {
        return this;
    }

    public RequestOptions I丨iL(int drawableId) {
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** The corner radius in pixels, 0 when the corners stay square. */
    public int getCornerRadius() {
        return corners == null ? 0 : corners.getRoundingRadius();
    }
}
