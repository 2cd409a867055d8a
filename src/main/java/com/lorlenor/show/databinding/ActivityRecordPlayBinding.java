/*
 * Declares the typed view fields for the record-and-play screen: four ImageViews and a
 * PianoKeyBoard from the keyboard library, filled by the subclass from the inflated tree. No
 * variables or listeners are declared, so the binding only locates views.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;

/** Binding for layout/activity_record_play.xml: the views with ids. */
public abstract class ActivityRecordPlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPianoToneBg;

    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final ImageView btnRecord;

    @NonNull
    public final ImageView ivBtn;

    /**
     * Typed as the library's PianoKeyBoard, so the layout view with this id must be that class or
     * the subclass's cast fails.
     */
    @NonNull
    public final PianoKeyBoard pianokeyboard;

    protected ActivityRecordPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPianoToneBg,
            ImageView ivTitleLeft,
            ImageView btnRecord,
            ImageView ivBtn,
            PianoKeyBoard pianokeyboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPianoToneBg = ivPianoToneBg;
        this.ivTitleLeft = ivTitleLeft;
        this.btnRecord = btnRecord;
        this.ivBtn = ivBtn;
        this.pianokeyboard = pianokeyboard;
    }
}
