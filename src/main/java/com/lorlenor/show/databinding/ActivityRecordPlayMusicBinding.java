/*
 * Declares the typed view fields for the record-and-play-music screen: an appcompat Toolbar, a
 * Button, and the keyboard library's PianoKeyBoard and PianoGameView, all filled by the subclass
 * from the inflated tree. No variables are declared, so the binding only locates these views.
 */
package com.lorlenor.show.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.gs.pianokeyboardlibrary.keyboard.PianoKeyBoard;
import com.gs.pianokeyboardlibrary.view.PianoGameView;

/** Binding for layout/activity_record_play_music.xml: the views with ids. */
public abstract class ActivityRecordPlayMusicBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar2;

    /**
     * Unlike in the record-play screen's binding, btnRecord here is a Button, not an ImageView.
     */
    @NonNull
    public final Button btnRecord;

    @NonNull
    public final PianoKeyBoard pianokeyboard;

    @NonNull
    public final PianoGameView pianogameview;

    protected ActivityRecordPlayMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar2,
            Button btnRecord,
            PianoKeyBoard pianokeyboard,
            PianoGameView pianogameview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar2 = toolbar2;
        this.btnRecord = btnRecord;
        this.pianokeyboard = pianokeyboard;
        this.pianogameview = pianogameview;
    }
}
