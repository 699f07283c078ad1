// Stand-in for the MagicShow library's blur view: box-blurs the image on the CPU.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BlurView extends View {
    private Bitmap src, cur;

    public BlurView(Context c) {
        this(c, null);
    }

    public BlurView(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setImageBitmap(Bitmap bm) {
        src = cur = bm;
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return cur;
    }

    /** Blurs the original bitmap; level 0..1 maps to radius 0..25. */
    public void setBlurLevel(float level) {
        int rad = Math.round(level * 25), w = src.getWidth(), h = src.getHeight();
        if (rad <= 0) {
            cur = src;
        } else {
            int[] p = new int[w * h], t = new int[w * h];
            src.getPixels(p, 0, w, 0, 0, w, h);
            for (int i = 0; i < 3; i++) {
                pass(p, t, w, h, rad);
                pass(t, p, h, w, rad);
            }
            cur = Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
        }
        invalidate();
    }

    /** Horizontal box blur of in (w x h), written transposed into out (h x w). */
    private static void pass(int[] in, int[] out, int w, int h, int r) {
        int d = 2 * r + 1;
        int[] s = new int[4];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            java.util.Arrays.fill(s, 0);
            for (int i = -r; i <= r; i++) add(s, in[row + Math.max(0, Math.min(w - 1, i))], 1);
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (s[3] / d) << 24 | (s[2] / d) << 16 | (s[1] / d) << 8 | s[0] / d;
                add(s, in[row + Math.min(w - 1, x + r + 1)], 1);
                add(s, in[row + Math.max(0, x - r)], -1);
            }
        }
    }

    private static void add(int[] s, int c, int sign) {
        for (int k = 0; k < 4; k++) s[k] += sign * (c >>> (8 * k) & 255);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (cur == null) return;
        float s = Math.min((float) getWidth() / cur.getWidth(), (float) getHeight() / cur.getHeight());
        float w = cur.getWidth() * s, h = cur.getHeight() * s, l = (getWidth() - w) / 2, t = (getHeight() - h) / 2;
        c.drawBitmap(cur, null, new RectF(l, t, l + w, t + h), new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
