package com.gs.pianokeyboardlibrary.keyboard;

import android.graphics.RectF;

/**
 * One key of the PianoKeyBoard: its MIDI code, whether it is black, its rect in keyboard
 * coordinates and its pressed state.
 */
public class PianoKey {
    private final int id;
    private final boolean black;
    private final RectF rect = new RectF();
    private boolean pressed;

    public PianoKey(int id, boolean black) {
        this.id = id;
        this.black = black;
    }

    public int getId() {
        return id;
    }

    public boolean isBlack() {
        return black;
    }

    public RectF getRect() {
        return rect;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
