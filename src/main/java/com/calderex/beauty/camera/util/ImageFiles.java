package com.calderex.beauty.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class ImageFiles {
    /**
     * Writes the bitmap as a PNG into dir and returns the file's path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        PathUtils.ensureDir(dir);
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }

    /**
     * A copy of background with overlay drawn over it, scaled to cover it whole.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap overlay) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
