// Stand-in for the ImagePreview library's builder (obfuscated name "a").
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import cc.shinichi.library.view.ImagePreviewActivity;

public class a {
    private static final a I = new a();
    private Context c;
    private String u;
    private boolean close, down;

    public static a l() {
        return I;
    }

    public a F(Context c) {
        this.c = c;
        return this;
    }

    public a G(String url) {
        u = url;
        return this;
    }

    public a H(boolean show) {
        close = show;
        return this;
    }

    public a I(boolean show) {
        down = show;
        return this;
    }

    public void J() {
        Intent i = new Intent(c, ImagePreviewActivity.class).putExtra("url", u)
                .putExtra("close", close).putExtra("down", down);
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }
}
