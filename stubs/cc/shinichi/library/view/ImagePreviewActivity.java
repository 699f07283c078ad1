// Stand-in for ImagePreview's full-screen viewer: image with optional close and download buttons.
package cc.shinichi.library.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileOutputStream;

public class ImagePreviewActivity extends AppCompatActivity {
    private FrameLayout root;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        String url = getIntent().getStringExtra("url");
        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // A plain ImageView with no pinch zoom or swiping between images, unlike the library's
        // viewer, which offers both.
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(iv, -1, -1);
        Glide.with(this).load(url).into(iv);
        if (getIntent().getBooleanExtra("close", false))
            button("关闭", Gravity.TOP | Gravity.START).setOnClickListener(v -> finish());
        if (getIntent().getBooleanExtra("down", false))
            button("下载", Gravity.BOTTOM | Gravity.END).setOnClickListener(v -> new Thread(() -> save(url)).start());
        setContentView(root);
    }

    private TextView button(String s, int gravity) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        root.addView(t, new FrameLayout.LayoutParams(-2, -2, gravity));
        return t;
    }

    private void save(String url) {
        String msg;
        try {
            Bitmap bm = Glide.with(this).asBitmap().load(url).submit().get();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            String name = Uri.parse(url).getLastPathSegment();
            if (name == null || name.isEmpty()) name = "IMG_" + System.currentTimeMillis() + ".png";
            File f = new File(dir, name);
            try (FileOutputStream o = new FileOutputStream(f)) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            msg = "已保存到：" + f.getPath();
        } catch (Exception e) {
            msg = "保存失败：" + e.getMessage();
        }
        String m = msg;
        runOnUiThread(() -> Toast.makeText(this, m, Toast.LENGTH_SHORT).show());
    }
}
