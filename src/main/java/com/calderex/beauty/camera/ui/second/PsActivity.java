/*
 * Editor hub. The picture path arrives as the "Picture" extra; initViews stops early when
 * loadPictureOrFinish() reports true. Each tool opens in its own activity through toolLauncher;
 * when one finishes with OK and data, its "Picture" extra replaces the path and showPicture()
 * reloads it. The save button passes the current path to openSavePage.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calderex.beauty.camera.adapter.PsAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;

import magic.marvel.beauty.camera.R;

/**
 * The all-tools editor: the picture and a row of tools. A tool that returns a picture replaces the
 * shown one; save goes to the save page, and this screen closes when that returns OK.
 */
public class PsActivity extends PsBaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * Registered as a field initializer, during construction, because result launchers must be
     * registered before the activity is started; registering later inside a click would throw.
     */
    private final ActivityResultLauncher<Intent> toolLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onToolResult);

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String picture) {
            // Starts the editor with the picture path under the "Picture" key.
            AnkoInternals.internalStartActivity(context, PsActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps;
    }

    @Override
    protected void initViews() {
        // Returns before building the screen, so nothing below runs once loadPictureOrFinish() has
        // reported true.
        if (loadPictureOrFinish()) return;
        registerSaveLauncher();
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("照片美化");
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        // Uses picture at tap time, so an edit returned by a tool is what gets saved.
        topBar.addRightImageButton(R.mipmap.ic_ps_save, R.id.top_bar_right_image).setOnClickListener(v -> openSavePage(picture));
        showPicture();

        RecyclerView rvTools = findViewById(R.id.rv_tools);
        rvTools.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The icon order fixes the positions handled in the switch below: 0 adjust, 1 blur, 2
        // graffiti, 3 crop.
        PsAdapter adapter = new PsAdapter(Arrays.asList(R.mipmap.ic_ps_adjust, R.mipmap.ic_ps_blur, R.mipmap.ic_ps_graffiti, R.mipmap.ic_ps_crop));
        rvTools.setAdapter(adapter);
        adapter.initInterval(16);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            switch (position) {
                case 0:
                    // Each tool gets the current picture, so tools chain: a cropped result becomes
                    // the input of the next tool.
                    toolLauncher.launch(PsAdjustActivity.Companion.createIntent(mContext, picture));
                    break;
                case 1:
                    toolLauncher.launch(PsBlurActivity.Companion.createIntent(mContext, picture));
                    break;
                case 2:
                    toolLauncher.launch(PsGraffitiActivity.Companion.createIntent(mContext, picture));
                    break;
                case 3:
                    toolLauncher.launch(PsCropActivity.Companion.createIntent(mContext, picture));
                    break;
            }
        });
    }

    private void onToolResult(ActivityResult result) {
        // A cancelled tool or one with no data leaves the picture as it was.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            picture = result.getData().getStringExtra("Picture");
            showPicture();
        }
    }

    private void showPicture() {
        // Reloads the picture into the image view; called on open and after each accepted tool
        // result.
        Glide.with(this).load(picture).into((ImageView) findViewById(R.id.image));
    }
}
