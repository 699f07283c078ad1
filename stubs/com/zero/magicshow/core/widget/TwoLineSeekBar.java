// Stand-in for the MagicShow library's seek bar: a track, a line from the
// default value to the current value, and a thumb.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TwoLineSeekBar extends View {
    public interface OnSeekChangeListener {
        void onSeekChanged(float value, float step);

        void onSeekStopped(float value, float step);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private OnSeekChangeListener listener;
    private float start, end = 100, def, step = 1, value;

    public TwoLineSeekBar(Context c) {
        this(c, null);
    }

    public TwoLineSeekBar(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener l) {
        listener = l;
    }

    /** Sets the range, default and step; the value goes to the default. */
    public void setSeekLength(int start, int end, int defaultValue, float step) {
        this.start = start;
        this.end = end;
        this.def = defaultValue;
        this.step = step;
        value = defaultValue;
        invalidate();
    }

    /** Resets to range 0..100, default 0, step 1. */
    public void reset() {
        setSeekLength(0, 100, 0, 1);
    }

    public void setValue(float v) {
        value = Math.max(start, Math.min(end, v));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float l = getPaddingLeft(), f = (e.getX() - l) / (getWidth() - l - getPaddingRight());
        float v = start + Math.max(0, Math.min(1, f)) * (end - start);
        setValue(step > 0 ? start + Math.round((v - start) / step) * step : v);
        int act = e.getActionMasked();
        if (listener != null && act == MotionEvent.ACTION_UP) listener.onSeekStopped(value, step);
        else if (listener != null && act != MotionEvent.ACTION_CANCEL) listener.onSeekChanged(value, step);
        return true;
    }

    private float pos(float v) {
        float l = getPaddingLeft();
        return l + (end == start ? 0 : (v - start) / (end - start)) * (getWidth() - l - getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas c) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(2 * dp);
        paint.setColor(Color.LTGRAY);
        c.drawLine(pos(start), y, pos(end), y, paint);
        paint.setStrokeWidth(4 * dp);
        paint.setColor(0xFFFF4081);
        c.drawLine(pos(def), y, pos(value), y, paint);
        c.drawCircle(pos(value), y, 8 * dp, paint);
    }
}
