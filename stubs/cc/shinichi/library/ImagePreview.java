// Stand-in for the ImagePreview library's builder.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context c;
    private String u;
    private boolean close, down;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context c) {
        this.c = c;
        return this;
    }

    /**
     * Only one image can be set here; the library's builder also accepts an image list and a start
     * index.
     */
    public ImagePreview setImage(String url) {
        u = url;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        close = show;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        down = show;
        return this;
    }

    public void start() {
        Intent i = new Intent(c, ImagePreviewActivity.class).putExtra("url", u)
                .putExtra("close", close).putExtra("down", down);
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }
}
