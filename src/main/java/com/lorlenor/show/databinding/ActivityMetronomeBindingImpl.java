/*
 * Finds the metronome screen's views once and routes one click listener to eight of them. The
 * constructor maps layout ids to array slots, casts the slots into the parent's fields and
 * requests a full rebind. Setting the listener stores it, sets a dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and, if any bit is set, assigns
 * the stored listener. The rotate view and both LinearLayout containers never get the listener.
 */
package com.lorlenor.show.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lorlenor.show.BR;
import com.lorlenor.show.widget.view.RotateView;
import com.xing.bocat.R;

/** Hand-written equivalent of the data binding compiler's output for layout/activity_metronome.xml. */
public class ActivityMetronomeBindingImpl extends ActivityMetronomeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bpm_value, 1);
        sViewsWithIds.put(R.id.iv_bpm_reduce, 2);
        sViewsWithIds.put(R.id.rotate_view, 3);
        sViewsWithIds.put(R.id.iv_bpm_add, 4);
        sViewsWithIds.put(R.id.ll_dance_container, 5);
        sViewsWithIds.put(R.id.ll_note_container, 6);
        sViewsWithIds.put(R.id.iv_meter_note_reduce, 7);
        sViewsWithIds.put(R.id.tv_meter_value, 8);
        sViewsWithIds.put(R.id.iv_meter_note_add, 9);
        sViewsWithIds.put(R.id.tv_play, 10);
        sViewsWithIds.put(R.id.tv_set, 11);
    }

    /**
     * Bit 0x1 marks a new listener and 0x2 a full rebind. The all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMetronomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot that each mapped id names. 12
        // slots fit the highest index, 11, and slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityMetronomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (RotateView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            // An unknown id returns false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // Right after construction the flags are 0x2, so this makes them 0x3, and the next
            // executeBindings applies the listener once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a setter that runs after this point from
            // losing its bit.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // A null listener clears click handling on each of these views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvBpmValue.setOnClickListener(onClickListener);
            this.tvMeterValue.setOnClickListener(onClickListener);
            this.tvPlay.setOnClickListener(onClickListener);
            this.tvSet.setOnClickListener(onClickListener);
            this.ivBpmReduce.setOnClickListener(onClickListener);
            this.ivBpmAdd.setOnClickListener(onClickListener);
            this.ivMeterNoteReduce.setOnClickListener(onClickListener);
            this.ivMeterNoteAdd.setOnClickListener(onClickListener);
        }
    }
}
