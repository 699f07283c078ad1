// Stand-in for the media picker's item model: one image file.
package com.select.media.picker.model;

import android.graphics.BitmapFactory;
import java.io.File;
import java.io.Serializable;

public class MediaModel implements Serializable {
    private final String path, name;
    private final long size;
    private final int width, height;

    public MediaModel(File f) {
        path = f.getPath();
        name = f.getName();
        size = f.length();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        width = o.outWidth;
        height = o.outHeight;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
