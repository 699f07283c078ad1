// Stand-in for the media picker's screen: a 3-column grid of the device's pictures.
package com.select.media.picker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.select.media.picker.model.MediaModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPickerActivity extends AppCompatActivity {
    public static final String PARAM = "param", PATH = "path";

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        if (files.isEmpty()) {
            TextView t = new TextView(this);
            t.setText("没有图片");
            t.setGravity(Gravity.CENTER);
            setContentView(t);
            return;
        }
        files.sort((x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        List<MediaModel> items = new ArrayList<>();
        for (File f : files) items.add(new MediaModel(f));
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                ImageView iv = new ImageView(parent.getContext());
                int side = parent.getWidth() / 3;
                iv.setLayoutParams(new ViewGroup.LayoutParams(-1, side));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(iv) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder h, int pos) {
                String p = items.get(pos).getPath();
                Glide.with(h.itemView).load(new File(p)).into((ImageView) h.itemView);
                h.itemView.setOnClickListener(v -> {
                    setResult(RESULT_OK, new Intent().putExtra(PATH, p));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        setContentView(rv);
    }

    private static void scan(File dir, List<File> out) {
        File[] fs = dir.listFiles();
        if (fs == null) return;
        for (File f : fs) {
            String n = f.getName().toLowerCase();
            if (f.isDirectory()) scan(f, out);
            else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")) out.add(f);
        }
    }
}
