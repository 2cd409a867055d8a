/*
 * Declares the typed view fields for the piano course screen: a title TextView, a RecyclerView and
 * a FrameLayout, which the subclass fills from the inflated tree. No variables are declared, so
 * nothing beyond these fields is bound.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/activity_piano_course_show.xml: the views with ids. */
public abstract class ActivityPianoCourseShowBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView ry;

    @NonNull
    public final FrameLayout container5;

    protected ActivityPianoCourseShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle,
            RecyclerView ry,
            FrameLayout container5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ry = ry;
        this.container5 = container5;
    }
}
