/*
 * Bar colour picker. The touch x sets position, a share from 0 to 1 of the width. getColor
 * interpolates RGB linearly between the two neighbouring entries of colors. onDraw paints the same
 * colours as a gradient with a white ring at position. Listeners get start, change and stop calls
 * during a touch.
 */
package com.calderex.beauty.camera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours blending into each other; a touch picks the colour under the finger.
 * Without setColors it shows the colour spectrum.
 */
public class ColorPickerView extends View {
    /**
     * Red at both ends makes the spectrum wrap, so position 0 and position 1 give the same colour.
     */
    private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    /**
     * Where the picked colour lies along the bar, 0 to 1.
     */
    private float position = 0.5f;
    /**
     * Shared by the gradient bar and the white ring; onDraw sets shader, colour and style each
     * time before use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorPickerChangeListener listener;

    public interface OnColorPickerChangeListener {
        void onStartTrackingTouch(ColorPickerView colorPicker);

        void onStopTrackingTouch(ColorPickerView colorPicker);

        void onColorChanged(ColorPickerView colorPicker, int color);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Needs at least two colours, because getColor reads colors[i + 1]. It leaves position alone
     * and does not notify the listener.
     */
    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * The colour at the picked position.
     */
    public int getColor() {
        // Example with the 7 default colours: position 0.25 gives scaled 1.5, so i = 1 and f =
        // 0.5. That blends yellow (255,255,0) and green (0,255,0) into (128,255,0). Position 1
        // gives scaled 6, and i is capped at 5 with f = 1, which returns the last colour.
        float scaled = position * (colors.length - 1);
        int i = Math.min((int) scaled, colors.length - 2);
        float f = scaled - i;
        int a = colors[i];
        int b = colors[i + 1];
        // Alpha is dropped; the result is always opaque.
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The clamp maps a drag past either edge to the end colours.
        position = Math.max(0, Math.min(1, event.getX() / getWidth()));
        invalidate();
        // Returns true even without a listener, so the view keeps receiving the move and up
        // events.
        if (listener == null) return true;
        // Down gives start and then a change, each move gives a change, and up gives a change and
        // then stop. ACTION_CANCEL sends no stop.
        if (event.getAction() == MotionEvent.ACTION_DOWN) listener.onStartTrackingTouch(this);
        listener.onColorChanged(this, getColor());
        if (event.getAction() == MotionEvent.ACTION_UP) listener.onStopTrackingTouch(this);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        // The bar fills the middle half of the height, with a corner radius of a quarter of the
        // height.
        canvas.drawRoundRect(0, h / 4, getWidth(), h * 3 / 4, h / 4, h / 4, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(h / 10);
        // The ring's centre is clamped so the ring stays inside the view. For h = 40 and a width
        // of 400, the centre runs from 20 to 380, with radius 16 and stroke 4.
        canvas.drawCircle(Math.max(h / 2, Math.min(getWidth() - h / 2, position * getWidth())), h / 2, h * 2 / 5, paint);
        // Restored so that the next onDraw fills the gradient bar and does not outline it.
        paint.setStyle(Paint.Style.FILL);
    }
}
