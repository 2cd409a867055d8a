/*
 * Exposes six views of the main layout, a ViewPager2, four RadioButtons and a TextView, as final
 * fields. The onClickListener layout variable sits in a protected field that the subclass setter
 * writes and its binding step reads.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding for layout/activity_main.xml: the views with ids and the onClickListener variable. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 mainPage;

    @NonNull
    public final RadioButton rbOne;

    @NonNull
    public final RadioButton rbTwo;

    @NonNull
    public final TextView iv01;

    @NonNull
    public final RadioButton rbThree;

    @NonNull
    public final RadioButton rbMy;

    /**
     * Stays null until set; when bindings run with null, iv01's click listener is cleared.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 mainPage,
            RadioButton rbOne,
            RadioButton rbTwo,
            TextView iv01,
            RadioButton rbThree,
            RadioButton rbMy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainPage = mainPage;
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
        this.iv01 = iv01;
        this.rbThree = rbThree;
        this.rbMy = rbMy;
    }

    /**
     * The subclass stores the listener, marks the binding dirty and schedules a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
