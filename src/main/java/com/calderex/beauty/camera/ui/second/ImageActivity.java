/*
 * Shows one of two fixed wallpaper lists in a two-column grid, chosen by the "code" extra that
 * start() sets. Tapping a wallpaper opens its full picture in ImagePreview with close and download
 * buttons.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.calderex.beauty.camera.ad.AdActivity;
import com.calderex.beauty.camera.adapter.ImageAdapter2;
import com.calderex.beauty.camera.util.SampleData;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.marvel.beauty.camera.R;

/**
 * All wallpapers of the wallpaper tab's list 1 or list 2; a tap opens the image preview.
 */
public class ImageActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("动漫相册");
        // The back arrow simply finishes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        ImageAdapter2 adapter = new ImageAdapter2();
        rv.setAdapter(adapter);
        // The same keywords as ImageFragment's two lists.
        adapter.setList(getIntent().getIntExtra("code", 1) == 1
                ? SampleData.listByKeywords("海贼王", "火影", "龙珠", "死神")
                : SampleData.listByKeywords("西游记", "国潮", "动漫风景", ""));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // ImagePreview is one shared instance, so each tap sets the context, image and buttons
            // again before start().
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(mContext);
            // content, the full picture, is previewed rather than the list thumbnail in img.
            preview.setImage(adapter.getItem(position).content);
            preview.setShowCloseButton(true);
            preview.setShowDownButton(true);
            preview.start();
        });
    }

    public static void start(Context context, int code) {
        Intent intent = new Intent(context, ImageActivity.class);
        // Read back in initViews() to pick the list.
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}
