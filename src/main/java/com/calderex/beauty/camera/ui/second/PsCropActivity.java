/*
 * Shows a picture in a CropImageView sized to fit its frame, lets a radio group choose free or
 * fixed-ratio cropping, and on the save button writes the cropped image to the app's temporary
 * cache path and opens PsSaveActivity with that path. initViews wires the top bar, loads the
 * bitmap through the base class and sizes the crop view after layout. startSave does the file work
 * on a worker thread and returns to the UI thread to hand over and finish. Views are fetched
 * through findCachedViewById, which memoises lookups in viewCache.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.calderex.beauty.camera.App;
import magic.marvel.beauty.camera.R;
import com.calderex.beauty.camera.util.ImageFiles;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.crop.CropImageView;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;

public final class PsCropActivity extends PsBaseActivity
{
    /**
     * Shared instance exposing the two ways to start this screen; the constructor of Companion is
     * private.
     */
    public static final Companion Companion = new Companion();

    private HashMap<Integer, View> viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts this screen at once through Anko, with the picture as the "Picture" extra; a null
         * context makes it do nothing.
         */
        public void launch(Context context, String picture) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsCropActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }
        }

        /**
         * Builds the same intent without starting it, for callers that launch the screen
         * themselves.
         */
        public Intent createIntent(Context context, String picture) {
            Intent intent = new Intent(context, PsCropActivity.class);
            intent.putExtra("Picture", picture);
            return intent;
        }
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_ps_crop;
    }

    @Override
    protected void initViews() {
        // A true result from loadPictureOrFinish ends setup here, so no button, listener or ad is
        // attached.
        if (loadPictureOrFinish()) return;
        ((QMUITopBarLayout) findCachedViewById(R.id.topBarLayout)).setTitle("裁剪");

        ((QMUITopBarLayout) findCachedViewById(R.id.topBarLayout)).addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });

        ((QMUITopBarLayout) findCachedViewById(R.id.topBarLayout)).addRightImageButton(
            R.mipmap.ic_ps_save,
            R.id.top_bar_right_image
        ).setOnClickListener(view -> {
            startSave();
        });

        // On success the decoded bitmap sizes and fills the crop view. On failure an error tip is
        // shown on the top bar, and this callback does not close the screen.
        loadBitmap(bitmap -> {
            adjustCropLayout(bitmap);
            return Unit.INSTANCE;
        }, () -> {
            showTip(findCachedViewById(R.id.topBarLayout), "图片错误");
            return Unit.INSTANCE;
        });

        ((RadioGroup) findCachedViewById(R.id.rg_crop)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                CropImageView cropImage = (CropImageView) findCachedViewById(R.id.crop_image);
                // rb_crop1 turns the fixed aspect ratio off; every other option turns it on before
                // passing its pair to setAspectRatio. Unknown ids leave the crop unchanged.
                switch (checkedId) {
                    case R.id.rb_crop1:
                        cropImage.setFixedAspectRatio(false);
                        break;
                    case R.id.rb_crop2:
                        cropImage.setFixedAspectRatio(true);
                        // 10:10 gives a square crop, the same shape as 1:1.
                        cropImage.setAspectRatio(10, 10);
                        break;
                    case R.id.rb_crop3:
                        cropImage.setFixedAspectRatio(true);
                        cropImage.setAspectRatio(4, 3);
                        break;
                    case R.id.rb_crop4:
                        cropImage.setFixedAspectRatio(true);
                        cropImage.setAspectRatio(4, 5);
                        break;
                    case R.id.rb_crop5:
                        cropImage.setFixedAspectRatio(true);
                        cropImage.setAspectRatio(3, 2);
                        break;
                    case R.id.rb_crop6:
                        cropImage.setFixedAspectRatio(true);
                        cropImage.setAspectRatio(2, 1);
                        break;
                    default:
                        break;
                }
            }
        });

        addBannerAd((FrameLayout) findCachedViewById(R.id.flBanner), (FrameLayout) findCachedViewById(R.id.fl_native));
    }


    /**
     * Shows the loader, then on a new thread takes the cropped image and writes it. PsSaveActivity
     * is started from the UI thread with the saved path, and this screen finishes, so going back
     * from the next screen skips the crop step.
     */
    private void startSave() {
        showLoading();
        // The arguments start the thread at once, as non-daemon, with no class loader or name and
        // the default priority.
        ThreadsKt.thread(true, false, null, null, -1, () -> {
            //保存图片
            CropImageView cropImage = (CropImageView) findCachedViewById(R.id.crop_image);
            final String picture = ImageFiles.saveBitmap(
                mContext, cropImage.getCroppedImage(),
                App.getInstance().getCacheTempPath()
            );
            // Starting the next screen and finishing touch the UI, so they run through
            // runOnUiThread after the write.
            runOnUiThread(() -> {
                hideLoading();
                PsSaveActivity.start(mActivity, picture);
                finish();
            });
            return Unit.INSTANCE;
        });
    }


    /**
     * Runs after fl_picture is laid out and fits the bitmap inside it at its own ratio. A
     * 3000x3000 bitmap (1.0) in a 1080x1350 frame (0.8) is the wider of the two, so it gets width
     * 1080 and height 1080; a 900x1800 bitmap (0.5) takes height 1350 and width 675.
     */
    private void adjustCropLayout(final Bitmap bitmap) {
        findCachedViewById(R.id.fl_picture).post(() -> {
            //动态按照一定比例调整图片大小
            FrameLayout flPicture = (FrameLayout) findCachedViewById(R.id.fl_picture);
            CropImageView cropImage = (CropImageView) findCachedViewById(R.id.crop_image);
            ViewGroup.LayoutParams lp = cropImage.getLayoutParams();

            float imgRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float limitRatio = (float) flPicture.getWidth() / flPicture.getHeight();
            if (imgRatio > limitRatio) {
                lp.width = flPicture.getWidth();
                lp.height = (int) (flPicture.getWidth() / imgRatio);
            } else {
                lp.width = (int) (imgRatio * flPicture.getHeight());
                lp.height = flPicture.getHeight();
            }
            cropImage.setLayoutParams(lp);

            cropImage.setImageBitmap(bitmap);
        });
    }

    /**
     * Memoises view lookups by id; a missing view is cached as null, which the null check treats
     * as absent, so it is searched for again on the next call.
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
