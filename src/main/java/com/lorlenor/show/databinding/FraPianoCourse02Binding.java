/*
 * Holds the single recycler view of layout fra_piano_course_02, set once by the constructor from
 * the implementing class's bindings. The layout has no variables, so there is no listener.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fra_piano_course_02.xml: the views with ids. */
public abstract class FraPianoCourse02Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    protected FraPianoCourse02Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
}
