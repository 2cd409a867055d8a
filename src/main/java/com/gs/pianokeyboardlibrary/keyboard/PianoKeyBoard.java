package com.gs.pianokeyboardlibrary.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gs.pianokeyboardlibrary.KeyCodes;
import com.gs.pianokeyboardlibrary.sound.SoundPlayManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All 88 piano keys in one row, scrolled so that a chosen white key sits at the left edge.
 * Multi-touch presses keys, plays them through the SoundPlayManager and reports them to the
 * KeyListener.
 */
public class PianoKeyBoard extends View {
    private final ArrayList<PianoKey> keys = new ArrayList<>();
    private final HashMap<Integer, PianoKey> touchedKeys = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int visibleWhiteKeys = 26;
    private int firstWhiteKeyIndex = 14;
    private float xOffset;
    private SoundPlayManager soundPlayManager;
    private KeyListener keyListener;

    /**
     * Told about key presses: onKeyDown when a key goes down, onKeyUp and onKeyClick when it is
     * lifted.
     */
    public interface KeyListener {
        void onKeyClick(PianoKey key);

        void onKeyDown(PianoKey key);

        void onKeyUp(int keyId);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int code : KeyCodes.whiteKeyCodes) {
            keys.add(new PianoKey(code, false));
        }
        for (int code : KeyCodes.blackKeyCodes) {
            keys.add(new PianoKey(code, true));
        }
    }

    /**
     * Shows visibleWhiteKeys white keys across the width, starting at white key firstWhiteKeyIndex.
     */
    public void initKeys(int visibleWhiteKeys, int firstWhiteKeyIndex) {
        this.visibleWhiteKeys = visibleWhiteKeys;
        this.firstWhiteKeyIndex = firstWhiteKeyIndex;
        layoutKeys(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutKeys(w, h);
    }

    private void layoutKeys(int w, int h) {
        float whiteWidth = w * 1f / visibleWhiteKeys;
        float blackWidth = whiteWidth * 0.6f;
        xOffset = -firstWhiteKeyIndex * whiteWidth;
        int white = 0;
        for (PianoKey key : keys) {
            if (!key.isBlack()) {
                key.getRect().set(white * whiteWidth, 0, (white + 1) * whiteWidth, h);
                white++;
            } else {
                // A black key is centred on the edge after the white key one semitone below it.
                float edge = getWhiteKey(key.getId() - 1).getRect().right;
                key.getRect().set(edge - blackWidth / 2, 0, edge + blackWidth / 2, h * 0.6f);
            }
        }
    }

    private PianoKey getWhiteKey(int code) {
        for (int i = 0; i < KeyCodes.whiteKeyCodes.length; i++) {
            if (KeyCodes.whiteKeyCodes[i] == code) return keys.get(i);
        }
        return null;
    }

    /**
     * Add this to a key rect's x to get its x in the view.
     */
    public float getxOffset() {
        return xOffset;
    }

    /**
     * The white keys in order, then the black keys in order.
     */
    public ArrayList<PianoKey> getList() {
        return keys;
    }

    public void setSoundPlayManager(SoundPlayManager soundPlayManager) {
        this.soundPlayManager = soundPlayManager;
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Releases every pressed key without notifying the listener.
     */
    public void clearKeys() {
        touchedKeys.clear();
        for (PianoKey key : keys) {
            key.setPressed(false);
        }
        invalidate();
    }

    public void release() {
        if (soundPlayManager != null) {
            soundPlayManager.stop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                PianoKey down = findKey(event.getX(index), event.getY(index));
                if (down != null) pressKey(event.getPointerId(index), down);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int pointerId = event.getPointerId(i);
                    PianoKey now = findKey(event.getX(i), event.getY(i));
                    PianoKey old = touchedKeys.get(pointerId);
                    if (now == old) continue;
                    if (old != null) liftKey(pointerId, false);
                    if (now != null) pressKey(pointerId, now);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                liftKey(event.getPointerId(index), true);
                break;
            case MotionEvent.ACTION_CANCEL:
                clearKeys();
                break;
        }
        return true;
    }

    private PianoKey findKey(float x, float y) {
        // Black keys come last in the list, so searching backwards gives them precedence.
        for (int i = keys.size() - 1; i >= 0; i--) {
            if (keys.get(i).getRect().contains(x - xOffset, y)) return keys.get(i);
        }
        return null;
    }

    private void pressKey(int pointerId, PianoKey key) {
        touchedKeys.put(pointerId, key);
        key.setPressed(true);
        if (soundPlayManager != null) soundPlayManager.playSound(key.getId() - 20);
        if (keyListener != null) keyListener.onKeyDown(key);
        invalidate();
    }

    private void liftKey(int pointerId, boolean click) {
        PianoKey key = touchedKeys.remove(pointerId);
        if (key == null) return;
        // Another finger may still hold the same key.
        key.setPressed(touchedKeys.containsValue(key));
        if (keyListener != null) {
            keyListener.onKeyUp(key.getId());
            if (click) keyListener.onKeyClick(key);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(xOffset, 0);
        for (PianoKey key : keys) {
            paint.setStyle(Paint.Style.FILL);
            if (key.isBlack()) {
                paint.setColor(key.isPressed() ? Color.DKGRAY : Color.BLACK);
            } else {
                paint.setColor(key.isPressed() ? Color.LTGRAY : Color.WHITE);
            }
            canvas.drawRect(key.getRect(), paint);
            if (!key.isBlack()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.DKGRAY);
                canvas.drawRect(key.getRect(), paint);
            }
        }
        canvas.restore();
    }
}
