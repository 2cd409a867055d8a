/*
 * Declares the typed view fields for the meter dialog, a RadioGroup and a TextView ivClose, plus
 * the click-listener variable. Only ivClose gets the listener when the subclass rebinds, so
 * RadioGroup checks are not wired through this binding.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_meter_check.xml: the views with ids and the onClickListener variable. */
public abstract class DialogMeterCheckBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView ivClose;

    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected DialogMeterCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioGroup rg,
            TextView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rg = rg;
        this.ivClose = ivClose;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
