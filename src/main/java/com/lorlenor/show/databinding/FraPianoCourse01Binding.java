/*
 * Holds the two recycler views and the container5 frame of layout fra_piano_course_01, each set
 * once by the constructor. The layout has no variables, so this binding carries no listener field.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fra_piano_course_01.xml: the views with ids. */
public abstract class FraPianoCourse01Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView recycler02;

    @NonNull
    public final FrameLayout container5;

    /**
     * Arguments follow the slot order of the implementing class's bindings array.
     */
    protected FraPianoCourse01Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler,
            RecyclerView recycler02,
            FrameLayout container5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.recycler02 = recycler02;
        this.container5 = container5;
    }
}
