/*
 * Declares the typed view fields for the fra_main_01 layout, a material TabLayout and a
 * ViewPager2, plus a click-listener variable. A subclass's constructor fills the view fields, and
 * the abstract setOnClickListener leaves storing and applying the listener to that subclass.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout/fra_main_01.xml: the views with ids and the onClickListener variable. */
public abstract class FraMain01Binding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout,
            ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
