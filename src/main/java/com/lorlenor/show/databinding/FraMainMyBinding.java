/*
 * Holds the views of layout fra_main_my: the switch stGxh and five text views, each set once by
 * the constructor. It also holds the click listener, which the implementing class gives to the
 * five text views but not to the switch.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fra_main_my.xml: the views with ids and the onClickListener variable. */
public abstract class FraMainMyBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat stGxh;

    @NonNull
    public final TextView llMineMessage;

    @NonNull
    public final TextView llMineAboutUs;

    @NonNull
    public final TextView llMineYinsi;

    @NonNull
    public final TextView llMineTiaokuan;

    @NonNull
    public final TextView llYinsiSetting;

    /**
     * Null until set; a null value is still applied, so at the next rebind it removes earlier
     * listeners from the five text views.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat stGxh,
            TextView llMineMessage,
            TextView llMineAboutUs,
            TextView llMineYinsi,
            TextView llMineTiaokuan,
            TextView llYinsiSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stGxh = stGxh;
        this.llMineMessage = llMineMessage;
        this.llMineAboutUs = llMineAboutUs;
        this.llMineYinsi = llMineYinsi;
        this.llMineTiaokuan = llMineTiaokuan;
        this.llYinsiSetting = llYinsiSetting;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
