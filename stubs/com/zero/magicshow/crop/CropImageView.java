// Stand-in for the MagicShow library's crop view: a centred crop area of a
// fixed aspect ratio (or the whole image).
package com.zero.magicshow.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bmp;
    private boolean fixed;
    private int rx = 1, ry = 1;

    public CropImageView(Context c) {
        this(c, null);
    }

    public CropImageView(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setImageBitmap(Bitmap bm) {
        bmp = bm;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixed = fixed;
        invalidate();
    }

    /** Sets the crop aspect ratio ratioX:ratioY. */
    public void setAspectRatio(int ratioX, int ratioY) {
        rx = ratioX;
        ry = ratioY;
        invalidate();
    }

    public Bitmap getCroppedImage() {
        int[] r = crop();
        return fixed ? Bitmap.createBitmap(bmp, r[0], r[1], r[2], r[3]) : bmp.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Crop area {x, y, w, h} in bitmap pixels. */
    private int[] crop() {
        int bw = bmp.getWidth(), bh = bmp.getHeight(), w = bw, h = bh;
        if (fixed && (long) bw * ry > (long) bh * rx) w = Math.max(1, bh * rx / ry);
        else if (fixed) h = Math.max(1, bw * ry / rx);
        return new int[] {(bw - w) / 2, (bh - h) / 2, w, h};
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bmp == null) return;
        float s = Math.min((float) getWidth() / bmp.getWidth(), (float) getHeight() / bmp.getHeight());
        float l = (getWidth() - bmp.getWidth() * s) / 2, t = (getHeight() - bmp.getHeight() * s) / 2;
        RectF img = new RectF(l, t, getWidth() - l, getHeight() - t);
        c.drawBitmap(bmp, null, img, paint);
        int[] r = crop();
        RectF box = new RectF(l + r[0] * s, t + r[1] * s, l + (r[0] + r[2]) * s, t + (r[1] + r[3]) * s);
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(img, Path.Direction.CW);
        dim.addRect(box, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        c.drawPath(dim, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        c.drawRect(box, paint);
    }
}
