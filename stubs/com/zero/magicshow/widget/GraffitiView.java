// Stand-in for the MagicShow library's graffiti (finger painting) view:
// path strokes with undo and an eraser.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class GraffitiView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private Bitmap layer;
    private int color = Color.RED;
    private boolean eraser;
    private float width = 10, eraserWidth = 30;

    public GraffitiView(Context c) {
        this(c, null);
    }

    public GraffitiView(Context c, AttributeSet a) {
        super(c, a);
    }

    /** Whether there are strokes (eraser strokes included). */
    public boolean hasStrokes() {
        return !paths.isEmpty();
    }

    /** Whether eraser mode is on. */
    public boolean isEraser() {
        return eraser;
    }

    /** Undo: removes the last stroke. */
    public void undo() {
        if (paths.isEmpty()) return;
        paths.remove(paths.size() - 1);
        paints.remove(paints.size() - 1);
        redraw();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public void setEraserWidth(float w) {
        eraserWidth = w;
    }

    public void setGraffitiWidth(float w) {
        width = w;
    }

    public float getGraffitiWidth() {
        return width;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    /** The strokes alone (transparent elsewhere), view-sized. */
    public Bitmap getPaintBit() {
        Bitmap bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(bm));
        return bm;
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        layer = w > 0 && h > 0 ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : null;
        redraw();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeWidth(eraser ? eraserWidth : width);
            p.setColor(color);
            if (eraser) p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            Path path = new Path();
            path.moveTo(x, y);
            paths.add(path);
            paints.add(p);
        }
        if (!paths.isEmpty()) paths.get(paths.size() - 1).lineTo(x, y);
        redraw();
        return true;
    }

    private void drawStrokes(Canvas c) {
        for (int i = 0; i < paths.size(); i++) c.drawPath(paths.get(i), paints.get(i));
    }

    private void redraw() {
        if (layer != null) {
            layer.eraseColor(Color.TRANSPARENT);
            drawStrokes(new Canvas(layer));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        if (layer != null) c.drawBitmap(layer, 0, 0, null);
    }
}
