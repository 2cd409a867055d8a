// Stand-in for the image viewer library com.flyjingfish.openimagelib: its viewer builder.
package com.flyjingfish.openimagelib;

import android.content.Context;
import android.content.Intent;

import com.flyjingfish.openimagelib.iiIIiu4e2811.ILil_2;

/**
 * Builds a request to show one image full screen in OpenImageActivity.
 */
public class ILLu4e28Ii {
    private final Context context;
    private String url;

    private ILLu4e28Ii(Context context) {
        this.context = context;
    }

    public static ILLu4e28Ii L丨lLLL(Context context) {
        return new ILLu4e28Ii(context);
    }

    public ILLu4e28Ii 丨l丨() {
        return this;
    }

    public ILLu4e28Ii I11L(String url, ILil_2 type) {
        this.url = url;
        return this;
    }

    /** Opens the viewer. */
    public void 丨丨丨1丨() {
        context.startActivity(new Intent(context, OpenImageActivity.class).putExtra(OpenImageActivity.EXTRA_URL, url));
    }
}
