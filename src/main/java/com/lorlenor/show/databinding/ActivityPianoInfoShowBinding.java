/*
 * Declares the typed view fields for the piano info screen: two TextViews, a RecyclerView and a
 * FrameLayout container, all filled by the subclass from the inflated tree. No variables are
 * declared, so the subclass has nothing to bind beyond locating these views.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/activity_piano_info_show.xml: the views with ids. */
public abstract class ActivityPianoInfoShowBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWatch;

    @NonNull
    public final RecyclerView ry;

    @NonNull
    public final FrameLayout container;

    protected ActivityPianoInfoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle,
            TextView tvWatch,
            RecyclerView ry,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvWatch = tvWatch;
        this.ry = ry;
        this.container = container;
    }
}
