package com.lorlenor.show.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round knob: a filled circle with a marker whose angle shows the value over a 300° sweep from
 * min (lower left) to max (lower right). Dragging a finger around the centre turns it.
 */
public class RotateView extends View {
    private static final float START = 120f;
    private static final float SWEEP = 300f;

    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    private int value = 0;
    private OnTempChangeListener listener;

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        knobPaint.setColor(0xFF3C3F52);
        markPaint.setColor(Color.WHITE);
    }

    /** Sets the range and the current value without reporting it. */
    public void setRange(int min, int max, int value) {
        this.min = min;
        this.max = max;
        this.value = value;
        invalidate();
    }

    /** Moves the marker; reports the change with fromUser false. */
    public void setValue(int value) {
        change(value, false);
    }

    public void setOnTempChangeListener(OnTempChangeListener listener) {
        this.listener = listener;
    }

    private void change(int newValue, boolean fromUser) {
        if (newValue == value) {
            return;
        }
        value = newValue;
        invalidate();
        if (listener != null) {
            listener.onTempChange(value, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, knobPaint);
        double a = Math.toRadians(START + SWEEP * (value - min) / Math.max(1, max - min));
        float d = r * 0.75f;
        canvas.drawCircle(cx + (float) (d * Math.cos(a)), cy + (float) (d * Math.sin(a)), r * 0.08f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        double rel = ((angle - START) % 360 + 360) % 360;
        if (rel > SWEEP) {
            // In the gap below the centre: snap to the nearer end.
            rel = rel > SWEEP + (360 - SWEEP) / 2 ? 0 : SWEEP;
        }
        change(min + (int) Math.round(rel / SWEEP * (max - min)), true);
        return true;
    }

    /** Told whenever the value changes, by the user's finger or by {@link #setValue}. */
    public interface OnTempChangeListener {
        void onTempChange(int value, boolean fromUser);
    }
}
