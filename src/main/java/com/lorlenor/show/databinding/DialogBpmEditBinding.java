/*
 * Declares the typed view fields for the BPM edit dialog, an EditText and two TextViews, plus the
 * click-listener variable. The subclass fills the fields from the inflated tree. When a listener
 * is set, it stores it in mOnClickListener and passes it to the two TextViews on the next rebind;
 * the EditText never receives it.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_bpm_edit.xml: the views with ids and the onClickListener variable. */
public abstract class DialogBpmEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected DialogBpmEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContent,
            TextView tvCancel,
            TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
