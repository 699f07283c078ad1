/*
 * Shows a picture in a BlurView sized to fit its frame, lets a seek bar set the blur level, and
 * writes the blurred bitmap to the app's temporary cache path, returning that path to the caller
 * as the activity result. initViews wires the top bar, loads the bitmap through the base class and
 * sizes the view once layout has run. onResumeDeferred later posts saveBlurredPicture, which reads
 * the bitmap on the UI thread, saves it on a worker thread and finishes back on the UI thread.
 * Views come from findCachedViewById, which memoises lookups in viewCache.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.calderex.beauty.camera.App;
import magic.marvel.beauty.camera.R;
import com.calderex.beauty.camera.util.ImageFiles;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.widget.BlurView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;

public final class PsBlurActivity extends PsBaseActivity
{
    /**
     * Single shared instance holding the intent factory; the constructor of Companion is private,
     * so callers go through this field.
     */
    public static final Companion Companion = new Companion();

    /**
     * Map from view id to looked-up view, created on first use by findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds an intent for this screen that carries the picture string, as given, under the
         * "Picture" extra key.
         */
        public Intent createIntent(Context context, String picture) {
            Intent intent = new Intent(context, PsBlurActivity.class);
            intent.putExtra("Picture", picture);
            return intent;
        }
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_ps_blur;
    }


    @Override
    protected void initViews() {

        // When loadPictureOrFinish reports true, every later step is skipped, including the
        // buttons, listeners and ad.
        if (loadPictureOrFinish()) return;
        ((QMUITopBarLayout) findCachedViewById(R.id.topBarLayout)).setTitle("虚化");



        ((QMUITopBarLayout) findCachedViewById(R.id.topBarLayout)).addLeftImageButton(
            R.mipmap.ic_ps_cancel,
            R.id.top_bar_left_image
        ).setOnClickListener(view -> {
            finish();
        });

        ((QMUITopBarLayout) findCachedViewById(R.id.topBarLayout)).addRightImageButton(
            R.mipmap.ic_ps_sure,
            R.id.top_bar_right_image
        ).setOnClickListener(view -> {
            requestSave();
        });

        // The first callback gets the decoded bitmap and sizes the blur view; the second shows an
        // error tip anchored to the top bar. Both return Unit because loadBitmap takes Kotlin
        // function types.
        loadBitmap(bitmap -> {
            adjustBlurLayout(bitmap);
            return Unit.INSTANCE;
        }, () -> {
            showTip(findCachedViewById(R.id.topBarLayout), "图片错误");
            return Unit.INSTANCE;
        });

        ((SeekBar) findCachedViewById(R.id.sb_size)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The level is applied only when the drag ends, not on each progress tick; progress 50
            // becomes blur level 0.5.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                BlurView blur = (BlurView) findCachedViewById(R.id.blur);
                SeekBar sbSize = (SeekBar) findCachedViewById(R.id.sb_size);
                blur.setBlurLevel(sbSize.getProgress() / 100f);
            }
        });

        addBannerAd((FrameLayout) findCachedViewById(R.id.flBanner), (FrameLayout) findCachedViewById(R.id.fl_native));
    }

    @Override
    protected void onResumeDeferred() {
        // The base behaviour runs first; the save is then posted to the top bar's message queue so
        // it runs after the current pass, and this happens each time the hook fires.
        super.onResumeDeferred();

        ((QMUITopBarLayout) findCachedViewById(R.id.topBarLayout)).post(() -> {
            saveBlurredPicture();
        });
    }

    /**
     * Shows the loader and saves the view's current bitmap; createResultIntent wraps the saved
     * path, which is returned with RESULT_OK before the screen closes.
     */
    private void saveBlurredPicture() {
        showLoading();
        BlurView blur = (BlurView) findCachedViewById(R.id.blur);
        final Bitmap bitmap = blur.getImageBitmap();
        // Start now, non-daemon, no class loader, no name, priority -1 which keeps the default;
        // the view is read above on the UI thread, the file write stays off it.
        ThreadsKt.thread(true, false, null, null, -1, () -> {
            //保存图片
            final String picture = ImageFiles.saveBitmap(
                mContext, bitmap,
                App.getInstance().getCacheTempPath()
            );
            // Hiding the loader, setting the result and finishing run on the UI thread, so they
            // are posted back there once the file is written.
            runOnUiThread(() -> {
                hideLoading();

                setResult(RESULT_OK, createResultIntent(picture));
                finish();
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Posting waits until fl_picture has been laid out, so its width and height are real. The
     * bitmap is fitted inside the frame at its own ratio: a 4000x3000 bitmap (1.33) in a 1080x1200
     * frame (0.9) is the wider of the two, so it gets width 1080 and height 1080/1.33 = 810; a
     * 1000x2000 bitmap (0.5) gets height 1200 and width 600.
     */
    private void adjustBlurLayout(final Bitmap bitmap) {
        findCachedViewById(R.id.fl_picture).post(() -> {
            //动态按照一定比例调整图片大小
            FrameLayout flPicture = (FrameLayout) findCachedViewById(R.id.fl_picture);
            BlurView blur = (BlurView) findCachedViewById(R.id.blur);
            ViewGroup.LayoutParams lp = blur.getLayoutParams();

            float imgRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float limitRatio = (float) flPicture.getWidth() / flPicture.getHeight();
            if (imgRatio > limitRatio) {
                lp.width = flPicture.getWidth();
                lp.height = (int) (flPicture.getWidth() / imgRatio);
            } else {
                lp.width = (int) (imgRatio * flPicture.getHeight());
                lp.height = flPicture.getHeight();
            }
            blur.setLayoutParams(lp);

            blur.setImageBitmap(bitmap);
        });
    }

    /**
     * Looks an id up once and reuses the view afterwards; a lookup that finds nothing stores null,
     * so the next call for that id searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
