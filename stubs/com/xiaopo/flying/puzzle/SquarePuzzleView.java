// Stand-in for the puzzle library's square view: strokes a layout's cells in white.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SquarePuzzleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean line = true, outer = true, touch = true;
    private PuzzleLayout layout;

    public SquarePuzzleView(Context c) {
        this(c, null);
    }

    public SquarePuzzleView(Context c, AttributeSet a) {
        super(c, a);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public void setNeedDrawLine(boolean b) {
        line = b;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean b) {
        outer = b;
        invalidate();
    }

    public void setTouchEnable(boolean b) {
        touch = b;
    }

    public void setPuzzleLayout(PuzzleLayout l) {
        layout = l;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touch does nothing beyond View's default here, while the library's view lets pieces be
        // moved and swapped.
        return touch && super.onTouchEvent(e);
    }

    @Override
    protected void onDraw(Canvas c) {
        // Only cell edges and the frame are drawn here, while the library's view also draws the
        // pictures placed in its cells.
        float w = getWidth(), h = getHeight(), s = paint.getStrokeWidth() / 2;
        if (line && layout != null)
            for (RectF f : layout.cells) {
                if (f.right < 1) c.drawLine(f.right * w, f.top * h, f.right * w, f.bottom * h, paint);
                if (f.bottom < 1) c.drawLine(f.left * w, f.bottom * h, f.right * w, f.bottom * h, paint);
            }
        if (outer) c.drawRect(s, s, w - s, h - s, paint);
    }
}
