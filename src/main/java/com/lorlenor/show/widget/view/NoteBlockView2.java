/*
 * An image view that shows one of three note-block mipmap images, chosen by a beat flag and a full
 * flag; it starts with ic_note_block_01.
 */
package com.lorlenor.show.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.xing.bocat.R;

public class NoteBlockView2 extends AppCompatImageView {
    public NoteBlockView2(Context context) {
        this( context, null );
    }

    private boolean isDrawBeat;
    private boolean isDrawFull;
    private int drawableId = R.mipmap.ic_note_block_01;
    public NoteBlockView2(Context context, @Nullable AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public NoteBlockView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        setImageResource(R.mipmap.ic_note_block_01);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw( canvas );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
    }

    public void setDrawBeat(boolean drawBeat) {
        isDrawBeat = drawBeat;
        drawableId = drawBeat?R.mipmap.ic_note_block_02:R.mipmap.ic_note_block_01;
        if(isDrawBeat &&isDrawFull){
            drawableId = R.mipmap.ic_note_block_04;
        }
        setImageResource(drawableId);
    }
    public void setDrawFull(boolean drawFull) {
        // Only stores the flag; the image changes on the next setDrawBeat call, so call this one
        // first. For example, setDrawFull(true) then setDrawBeat(true) shows ic_note_block_04,
        // while setDrawFull alone leaves the image unchanged.
        isDrawFull = drawFull;
    }


}
