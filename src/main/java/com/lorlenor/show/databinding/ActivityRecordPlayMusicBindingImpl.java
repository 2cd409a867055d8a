/*
 * Looks up the record-and-play-music screen's four views once and binds no data. The constructor
 * maps ids to slots 1 to 4, casts each into the parent's fields, ties the binding to the root and
 * requests a rebind. That rebind only clears the dirty flag.
 */
package com.lorlenor.show.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.xing.bocat.R;

/** Hand-written equivalent of the data binding compiler's output for layout/activity_record_play_music.xml. */
public class ActivityRecordPlayMusicBindingImpl extends ActivityRecordPlayMusicBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.btn_record, 2);
        sViewsWithIds.put(R.id.pianokeyboard, 3);
        sViewsWithIds.put(R.id.pianogameview, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRecordPlayMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots fit the highest mapped index, 4, and slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityRecordPlayMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameter order: toolbar, button,
        // keyboard, game view.
        super(bindingComponent, root, 0,
                (Toolbar) bindings[1],
                (Button) bindings[2],
                (PianoKeyBoard) bindings[3],
                (PianoGameView) bindings[4]);
        // The inflater's tag is cleared before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a pending rebind, since no variable can change.
            mDirtyFlags = 0x1L;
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
        // Every id is refused because the layout declares no variables.
        return false;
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
            mDirtyFlags = 0;
        }
    }
}
