/*
 * Camera screen. Tapping a filter marks it in the row and sets it on the live preview. The shutter
 * shows a loading dialog, then captures and saves on a background thread, and back on the UI
 * thread hides the dialog and opens PsSaveActivity with the saved file's path.
 */
package com.calderex.beauty.camera.ui.second;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.beauty.camera.App;
import com.calderex.beauty.camera.ad.AdActivity;
import com.calderex.beauty.camera.adapter.CameraFilterAdapter;
import com.calderex.beauty.camera.util.ImageFiles;

import device.CameraPreview;

import magic.marvel.beauty.camera.R;

/**
 * The camera: the preview, a row of filters and the shutter, which saves the picture through the
 * chosen filter and opens the save page.
 */
public class CameraActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initViews() {
        CameraPreview preview = findViewById(R.id.camera_preview);
        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        CameraFilterAdapter adapter = new CameraFilterAdapter();
        rvFilter.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Marks the tile first, then applies the same item to the preview, so the highlight
            // and the live filter stay in step.
            adapter.setCheckedPosition(position);
            preview.setFilter(adapter.getItem(position));
        });
        findViewById(R.id.btn_shutter).setOnClickListener(v -> {
            // Shown before the thread starts and hidden only in the UI-thread block below, so it
            // covers the whole capture and save.
            showLoading("保存中...");
            new Thread(() -> {
                // Capture and save run off the main thread so the screen stays responsive while
                // the file is written.
                Bitmap picture = preview.takePicture();
                // The picture goes to the app's cache temp path, and the returned path is what the
                // save page receives.
                String path = ImageFiles.saveBitmap(mContext, picture, App.getInstance().getCacheTempPath());
                // Dialogs and starting an activity must happen on the UI thread.
                runOnUiThread(() -> {
                    hideLoading();
                    PsSaveActivity.start(mActivity, path);
                });
            }).start();
        });
    }
}
