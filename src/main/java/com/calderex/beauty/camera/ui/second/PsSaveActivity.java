/*
 * Shows the picture named by the "Picture" extra and copies that file into the app's image folder
 * on a background thread, keeping its file name and replacing any file already there. When the
 * copy is done, the UI thread hides the loading dialog, shows the saved path and sets RESULT_OK.
 * When loadPictureOrFinish reports true, nothing else runs.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderex.beauty.camera.App;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import magic.marvel.beauty.camera.R;

/**
 * Shows the finished picture, saves a copy into the app's pictures folder, says where, and returns
 * RESULT_OK to the editor that opened it.
 */
public class PsSaveActivity extends PsBaseActivity {

    /**
     * Uses startActivity, not startActivityForResult, so the RESULT_OK set later reaches only
     * callers that open this page for a result themselves, as the editors in the tests do.
     */
    public static void start(Context context, String picture) {
        Intent intent = new Intent(context, PsSaveActivity.class);
        intent.putExtra("Picture", picture);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_save;
    }

    @Override
    protected void initViews() {
        // Stops before any view is touched; the tests show that a start without a "Picture" extra
        // finishes at once.
        if (loadPictureOrFinish()) return;
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("保存");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Glide.with(this).load(picture).into((ImageView) findViewById(R.id.image));
        showLoading("保存中...");
        // If the copy throws, the UncheckedIOException ends this thread before the UI block is
        // posted, so the loading dialog stays and no result is set.
        new Thread(() -> {
            // The target keeps the source's file name, so saving "a.png" twice overwrites the
            // first copy because of REPLACE_EXISTING.
            File saved = new File(App.getInstance().getImgPath(), new File(picture).getName());
            try {
                Files.copy(new File(picture).toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            runOnUiThread(() -> {
                hideLoading();
                ((TextView) findViewById(R.id.tv_path)).setText("已保存到：" + saved.getAbsolutePath());
                // Set only after the copy succeeded, so RESULT_OK always means the file exists at
                // the path shown.
                setResult(RESULT_OK);
            });
        }).start();
    }
}
