/*
 * Declares the typed view fields and the click-listener variable for the metronome screen, and
 * leaves the binding logic to a subclass. The subclass's constructor passes in each view it found
 * in the inflated tree. Its setOnClickListener stores the listener in mOnClickListener and
 * schedules a rebind that hands the listener to the clickable views.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorlenor.show.widget.view.RotateView;

/** Binding for layout/activity_metronome.xml: the views with ids and the onClickListener variable. */
public abstract class ActivityMetronomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBpmValue;

    @NonNull
    public final TextView ivBpmReduce;

    @NonNull
    public final RotateView rotateView;

    @NonNull
    public final TextView ivBpmAdd;

    @NonNull
    public final LinearLayout llDanceContainer;

    @NonNull
    public final LinearLayout llNoteContainer;

    @NonNull
    public final TextView ivMeterNoteReduce;

    @NonNull
    public final TextView tvMeterValue;

    @NonNull
    public final TextView ivMeterNoteAdd;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvSet;

    /**
     * Holds the last listener given to setOnClickListener. It stays null until one is set, and the
     * subclass reads it only when pending bindings run.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected ActivityMetronomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvBpmValue,
            TextView ivBpmReduce,
            RotateView rotateView,
            TextView ivBpmAdd,
            LinearLayout llDanceContainer,
            LinearLayout llNoteContainer,
            TextView ivMeterNoteReduce,
            TextView tvMeterValue,
            TextView ivMeterNoteAdd,
            TextView tvPlay,
            TextView tvSet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBpmValue = tvBpmValue;
        this.ivBpmReduce = ivBpmReduce;
        this.rotateView = rotateView;
        this.ivBpmAdd = ivBpmAdd;
        this.llDanceContainer = llDanceContainer;
        this.llNoteContainer = llNoteContainer;
        this.ivMeterNoteReduce = ivMeterNoteReduce;
        this.tvMeterValue = tvMeterValue;
        this.ivMeterNoteAdd = ivMeterNoteAdd;
        this.tvPlay = tvPlay;
        this.tvSet = tvSet;
    }

    /**
     * Implementations store the listener, mark it changed and request a rebind, so the views get
     * it when pending bindings run, not during this call.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
