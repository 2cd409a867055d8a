/*
 * Holds the two text views tv01 and tv02 of layout fra_main_03, each set once by the constructor,
 * and the click listener that the implementing class puts on both.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fra_main_03.xml: the views with ids and the onClickListener variable. */
public abstract class FraMain03Binding extends ViewDataBinding {
    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    /**
     * Written only through setOnClickListener; a null value is still applied and clears both
     * views' listeners at the next rebind.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tv01,
            TextView tv02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv01 = tv01;
        this.tv02 = tv02;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
