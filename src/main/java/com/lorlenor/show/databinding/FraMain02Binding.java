/*
 * Holds the recycler and container views of layout fra_main_02, each set once by the constructor,
 * plus the click listener that the implementing class stores in setOnClickListener. The local
 * field count goes straight to ViewDataBinding.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fra_main_02.xml: the views with ids and the onClickListener variable. */
public abstract class FraMain02Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FrameLayout container;

    /**
     * Null until setOnClickListener is called; it is protected so the implementing class can write
     * and read it.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.container = container;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
