/*
 * Declares the two typed view fields for the piano music screen, a RecyclerView and a FrameLayout
 * container, which the subclass fills from the inflated tree. No variables are declared.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/activity_piano_music.xml: the views with ids. */
public abstract class ActivityPianoMusicBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FrameLayout container;

    protected ActivityPianoMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.container = container;
    }
}
