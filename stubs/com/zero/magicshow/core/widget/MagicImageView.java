// Stand-in for the MagicShow library's GPU image view: applies filters and
// adjustments with a ColorMatrix on the CPU instead.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;
import com.zero.magicshow.core.filter.utils.MagicFilterType;
import java.util.EnumMap;
import java.util.Map;

public class MagicImageView extends SurfaceView {
    private Bitmap bmp;
    private ColorMatrix filter;
    private final Map<MagicFilterType, Float> adj = new EnumMap<>(MagicFilterType.class);

    public MagicImageView(Context c) {
        this(c, null);
    }

    public MagicImageView(Context c, AttributeSet a) {
        super(c, a);
        setWillNotDraw(false);
    }

    public synchronized void setImageBitmap(Bitmap bm) {
        bmp = bm;
        postInvalidate();
    }

    public synchronized void setFilter(MagicFilterType type) {
        filter = switch (type) {
            case WARM -> m(0, 1.15f, 1.05f, 0.85f);
            case COOL -> m(0, 0.85f, 1f, 1.15f);
            case SEPIA -> m(0, .393f, .769f, .189f, .349f, .686f, .168f, .272f, .534f, .131f);
            case GRAYSCALE -> sat(0);
            case VIVID -> sat(1.6f);
            default -> null;
        };
        postInvalidate();
    }

    /** Keeps the adjustment value for an adjustment type and redraws. */
    public synchronized void adjustFilter(float value, MagicFilterType type) {
        adj.put(type, value);
        postInvalidate();
    }

    /** Bakes the kept adjustments into the bitmap and clears them. */
    public synchronized void applyAdjustments() {
        if (bmp != null) bmp = render(matrix(false));
        adj.clear();
        postInvalidate();
    }

    /** A new bitmap with the colour filter and any un-baked adjustments applied. */
    public synchronized Bitmap getBitmap() {
        return render(matrix(true));
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        if (bmp == null) return;
        float s = Math.min((float) getWidth() / bmp.getWidth(), (float) getHeight() / bmp.getHeight());
        float w = bmp.getWidth() * s, h = bmp.getHeight() * s, l = (getWidth() - w) / 2, t = (getHeight() - h) / 2;
        c.drawBitmap(bmp, null, new RectF(l, t, l + w, t + h), paint(matrix(true)));
    }

    private Bitmap render(ColorMatrix cm) {
        Bitmap out = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bmp, 0, 0, paint(cm));
        return out;
    }

    private static Paint paint(ColorMatrix cm) {
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        p.setColorFilter(new ColorMatrixColorFilter(cm));
        return p;
    }

    /** Adjustments first, then (optionally) the colour filter. */
    private ColorMatrix matrix(boolean withFilter) {
        ColorMatrix cm = new ColorMatrix();
        for (Map.Entry<MagicFilterType, Float> e : adj.entrySet()) {
            float v = e.getValue();
            ColorMatrix a = switch (e.getKey()) {
                case BRIGHTNESS -> m(v * 255, 1, 1, 1);
                case CONTRAST -> m(128 * (1 - v), v, v, v);
                case EXPOSURE -> m(0, (float) Math.pow(2, v), (float) Math.pow(2, v), (float) Math.pow(2, v));
                case HUE -> hue(v);
                case SATURATION -> sat(v);
                default -> new ColorMatrix();
            };
            cm.postConcat(a);
        }
        if (withFilter && filter != null) cm.postConcat(filter);
        return cm;
    }

    /** RGB matrix from a diagonal (3 values) or a 3x3 matrix (9 values), plus an offset t. */
    private static ColorMatrix m(float t, float... k) {
        float[] r = k.length == 3 ? new float[] {k[0], 0, 0, 0, k[1], 0, 0, 0, k[2]} : k;
        return new ColorMatrix(new float[] {
            r[0], r[1], r[2], 0, t, r[3], r[4], r[5], 0, t, r[6], r[7], r[8], 0, t, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix sat(float v) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(v);
        return cm;
    }

    /** Luminance-preserving hue rotation by the given degrees. */
    private static ColorMatrix hue(float deg) {
        float c = (float) Math.cos(Math.toRadians(deg)), s = (float) Math.sin(Math.toRadians(deg));
        float r = .213f, g = .715f, u = .072f;
        return m(0,
            r + c * (1 - r) - s * r, g - c * g - s * g, u - c * u + s * (1 - u),
            r - c * r + s * .143f, g + c * (1 - g) + s * .140f, u - c * u - s * .283f,
            r - c * r - s * (1 - r), g - c * g + s * g, u + c * (1 - u) + s * u);
    }
}
