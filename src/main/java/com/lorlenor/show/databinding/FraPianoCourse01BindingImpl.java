/*
 * Binds layout fra_piano_course_01, which has views with ids but no variables. The constructor
 * fills recycler, recycler02 and container5 from mapBindings and marks a rebind. executeBindings
 * only takes and clears the single dirty bit, so once the scheduled pass runs, hasPendingBindings
 * stays false until invalidateAll runs again.
 */
package com.lorlenor.show.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.xing.bocat.R;

/** Hand-written equivalent of the data binding compiler's output for layout/fra_piano_course_01.xml. */
public class FraPianoCourse01BindingImpl extends FraPianoCourse01Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.recycler02, 2);
        sViewsWithIds.put(R.id.container5, 3);
    }

    /**
     * Only bit 0x1 is used, set by invalidateAll; the constructor replaces the all-set start
     * value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FraPianoCourse01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 1 to 3; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FraPianoCourse01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[2],
                (FrameLayout) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // There are no variables, so every id is refused.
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
