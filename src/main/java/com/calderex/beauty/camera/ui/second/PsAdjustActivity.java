/*
 * Lets the user tune one photo with six adjustments on a MagicImageView and hand back the saved
 * result. A radio group picks the mode, and its listener sets adjustMode and re-ranges the single
 * shared seek bar to the raw value stored for that mode. Seek moves go through applySeekValue,
 * which records the raw value and maps it onto the filter's range. The six raw fields are the only
 * record of edits, and the confirm button compares them with their start values. saveAndReturn
 * renders the image, writes the bitmap to the cache folder on a worker thread, and returns its
 * path as RESULT_OK.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calderex.beauty.camera.App;
import magic.marvel.beauty.camera.R;
import com.calderex.beauty.camera.util.ImageFiles;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.core.filter.utils.MagicFilterType;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.core.widget.TwoLineSeekBar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.math.MathKt;

/**
 * 图片调整
 */
public final class PsAdjustActivity extends PsBaseActivity {
    /**
     * Filter type sent with every seek change; the radio group listener keeps it in step with the
     * checked button.
     */
    private MagicFilterType adjustMode = MagicFilterType.BRIGHTNESS;
    /**
     * Raw seek values, one per mode, kept so that reselecting a mode restores its bar position.
     * Contrast starts at -50 because its bar default is -50, which maps to a filter value of 1.0;
     * the others start at 0.
     */
    private float contrast = -50;
    private float sharpness;
    private float exposure;
    private float saturation;
    private float brightness;
    private float hue;

    private void saveAndReturn() {
        showLoading();
        // Applying, reading and writing the bitmap run off the UI thread; only the final step
        // returns to it.
        new Thread(() -> {
            try {
                ((MagicImageView) getViewById(R.id.magic_image)).applyAdjustments();
                Thread.sleep(1000);
                Bitmap bitmap = ((MagicImageView) getViewById(R.id.magic_image)).getBitmap();
                String path = ImageFiles.saveBitmap(mContext, bitmap, App.getInstance().getCacheTempPath());
                // Finishing and setting the result must run on the main thread; the result intent
                // carries the saved path under the Picture key.
                runOnUiThread(() -> {
                    hideLoading();
                    setResult(RESULT_OK, createResultIntent(path));
                    finish();
                });
            } catch (Throwable tr) {
                // Any failure is rethrown unchanged on the worker thread, so the UI step above is
                // not reached.
                throw PsAdjustActivity.<RuntimeException>sneakyThrow(tr);
            }
        }).start();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stores the raw value in the checked mode's field and returns the filter value. For most
     * modes, percent = round((value + 100) / 2) maps -100..100 onto 0..100, and scaleToRange then
     * maps that onto the filter's range. For example, brightness 40 gives percent 70 and then -0.5
     * + 1.0 * 70 / 100 = 0.2. If no button is checked, nothing is stored and 0 is returned.
     */
    private float applySeekValue(float value) {
        int percent;
        RadioGroup radioGroup = (RadioGroup) getViewById(R.id.rg_adjust);
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_adjust_brightness:
                brightness = value;
                percent = MathKt.roundToInt((value + 100) / 2);
                return scaleToRange(percent, -0.5f, 0.5f);
            case R.id.rb_adjust_contrast:
                contrast = value;
                percent = MathKt.roundToInt((value + 100) / 2);
                // Contrast -50 gives percent 25 and 4 * 25 / 100 = 1.0, the value used at start.
                return scaleToRange(percent, 0.0f, 4.0f);
            case R.id.rb_adjust_exposure:
                exposure = value;
                percent = MathKt.roundToInt((value + 100) / 2);
                return scaleToRange(percent, -2.0f, 2.0f);
            case R.id.rb_adjust_hue:
                hue = value;
                // Hue is raw 0..360, so percent is 100*value/360. For example, 90 gives 25, which
                // maps back to 90, so hue moves in steps of about 3.6.
                percent = MathKt.roundToInt((100 * value) / 360.0f);
                return scaleToRange(percent, 0.0f, 360.0f);
            case R.id.rb_adjust_saturation:
                saturation = value;
                percent = MathKt.roundToInt((value + 100) / 2);
                // Saturation 0 gives percent 50 and filter value 1.0.
                return scaleToRange(percent, 0.0f, 2.0f);
            case R.id.rb_adjust_sharpening:
                sharpness = value;
                percent = MathKt.roundToInt((value + 100) / 2);
                // Sharpening 0 gives percent 50 and 0.0, the middle of -4..4.
                return scaleToRange(percent, -4.0f, 4.0f);
            default:
                return 0;
        }
    }

    /**
     * Linear map of percent 0..100 onto from..to. For example, 25 on 0..4 gives 1.0. Values outside
     * 0..100 are extrapolated.
     */
    private float scaleToRange(int percent, float from, float to) {
        return (((to - from) * percent) / 100) + from;
    }

    /**
     * Wires the mode switch and the seek bar together. The listener is attached before the check
     * below, so that check can run it for brightness.
     */
    private void bindAdjustControls() {
        ((RadioGroup) getViewById(R.id.rg_adjust))
                .setOnCheckedChangeListener((radioGroup, checkedId) -> {
                    float value;
                    TextView textView;
                    switch (checkedId) {
                        case R.id.rb_adjust_brightness:
                            // In each case the bar is reset, re-ranged for this mode and set back
                            // to the value stored for it, so switching modes keeps earlier edits.
                            adjustMode = MagicFilterType.BRIGHTNESS;
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).reset();
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setSeekLength(-100, 100, 0, 1.0f);
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setValue(brightness);
                            textView = (TextView) getViewById(R.id.tv_adjust);
                            value = brightness;
                            break;
                        case R.id.rb_adjust_contrast:
                            adjustMode = MagicFilterType.CONTRAST;
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).reset();
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setSeekLength(-100, 100, -50, 1.0f);
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setValue(contrast);
                            textView = (TextView) getViewById(R.id.tv_adjust);
                            value = contrast;
                            break;
                        case R.id.rb_adjust_exposure:
                            adjustMode = MagicFilterType.EXPOSURE;
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).reset();
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setSeekLength(-100, 100, 0, 1.0f);
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setValue(exposure);
                            textView = (TextView) getViewById(R.id.tv_adjust);
                            value = exposure;
                            break;
                        case R.id.rb_adjust_hue:
                            adjustMode = MagicFilterType.HUE;
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).reset();
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setSeekLength(0, 360, 0, 1.0f);
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setValue(hue);
                            textView = (TextView) getViewById(R.id.tv_adjust);
                            value = hue;
                            break;
                        case R.id.rb_adjust_saturation:
                            adjustMode = MagicFilterType.SATURATION;
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).reset();
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setSeekLength(-100, 100, 0, 1.0f);
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setValue(saturation);
                            textView = (TextView) getViewById(R.id.tv_adjust);
                            value = saturation;
                            break;
                        case R.id.rb_adjust_sharpening:
                            adjustMode = MagicFilterType.SHARPEN;
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).reset();
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setSeekLength(-100, 100, 0, 1.0f);
                            ((TwoLineSeekBar) getViewById(R.id.two_line_seek_bar)).setValue(sharpness);
                            textView = (TextView) getViewById(R.id.tv_adjust);
                            value = sharpness;
                            break;
                        default:
                            return;
                    }
                    // The label shows the raw stored value, not the mapped filter value.
                    textView.setText(String.valueOf(value));
                });
        ((RadioGroup) getViewById(R.id.rg_adjust)).check(R.id.rb_adjust_brightness);
        TwoLineSeekBar twoLineSeekBar = (TwoLineSeekBar) getViewById(R.id.two_line_seek_bar);
        twoLineSeekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {

            @Override
            public void onSeekChanged(float value, float step) {
                ((MagicImageView) getViewById(R.id.magic_image)).adjustFilter(applySeekValue(value), adjustMode);
            }

            @Override
            public void onSeekStopped(float value, float step) {
                // The label changes only when dragging stops, not on every move.
                TextView textView = (TextView) getViewById(R.id.tv_adjust);
                textView.setText(String.valueOf(value));
            }
        });
    }

    /**
     * Sizes the image view to the largest box with the bitmap's aspect ratio that fits inside
     * fl_picture, then shows the bitmap with the IMAGE_ADJUST filter.
     */
    private void displayBitmap(Bitmap bitmap) {
        ((MagicImageView) getViewById(R.id.magic_image)).setZOrderOnTop(false);
        // Posting defers the sizing until fl_picture has been laid out and has a real width and
        // height.
        getViewById(R.id.fl_picture).post(() -> {
            ViewGroup.LayoutParams layoutParams = getViewById(R.id.magic_image).getLayoutParams();
            View flPicture = getViewById(R.id.fl_picture);
            float imgRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            // A bitmap wider than the frame fills its width. For example, 2000x1000 (ratio 2) in a
            // 1000x1500 frame gives 1000x500; otherwise the height is filled.
            if (imgRatio > (float) flPicture.getWidth() / flPicture.getHeight()) {
                layoutParams.width = flPicture.getWidth();
                layoutParams.height = (int) (flPicture.getWidth() / imgRatio);
            } else {
                layoutParams.width = (int) (flPicture.getHeight() * imgRatio);
                layoutParams.height = flPicture.getHeight();
            }
            getViewById(R.id.magic_image).setLayoutParams(layoutParams);
            ((MagicImageView) getViewById(R.id.magic_image)).setImageBitmap(bitmap);
            ((MagicImageView) getViewById(R.id.magic_image)).setFilter(MagicFilterType.IMAGE_ADJUST);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_adjust;
    }

    @Override
    protected void initViews() {
        // True means the activity is already finishing for lack of a picture, so no views are set
        // up.
        if (loadPictureOrFinish()) {
            return;
        }
        ((QMUITopBarLayout) getViewById(R.id.top_bar)).setTitle("调整");
        ((QMUITopBarLayout) getViewById(R.id.top_bar)).addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image)
                .setOnClickListener(view -> finish());
        ((QMUITopBarLayout) getViewById(R.id.top_bar)).addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image)
                .setOnClickListener(view -> {
                    // When all six fields are at their start values nothing was edited, so the
                    // screen closes without saving.
                    if (contrast == -50.0f && exposure == 0.0f && saturation == 0.0f && sharpness == 0.0f && brightness == 0.0f && hue == 0.0f) {
                        finish();
                    } else {
                        requestSave();
                    }
                });
        // Both callbacks run after the loading indicator is dismissed by loadBitmap.
        loadBitmap(bitmap -> {
            displayBitmap(bitmap);
            return Unit.INSTANCE;
        }, () -> {
            showTip(getViewById(R.id.top_bar), "图片错误");
            return Unit.INSTANCE;
        });
        addBannerAd((FrameLayout) getViewById(R.id.fl_ad_banner), (FrameLayout) getViewById(R.id.fl_ad_full));
        bindAdjustControls();
    }

    @Override
    protected void onResumeDeferred() {
        // The posted call runs later on the UI thread, and saveAndReturn then moves the heavy work
        // to its own thread.
        super.onResumeDeferred();
        ((QMUITopBarLayout) getViewById(R.id.top_bar)).post(() -> {
            saveAndReturn();
        });
    }

    /**
     * Builds the intent that opens this screen, with the picture path under Picture, the key that
     * loadPictureOrFinish reads.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final Intent createIntent(Context context, String picture) {
            Intent intent = new Intent(context, PsAdjustActivity.class);
            intent.putExtra("Picture", picture);
            return intent;
        }
    }

    /**
     * Created lazily on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Finds each id once with findViewById and reuses it afterwards. A null result is stored too,
     * but it reads back as null, so that id is searched again on the next call.
     */
    public View getViewById(int id) {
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

    /**
     * The static methods from here on are forwarders: each takes the activity and reads, sets or
     * calls the matching member.
     */
    public static final void runSaveAndReturn(PsAdjustActivity psAdjustActivity) {
        psAdjustActivity.saveAndReturn();
    }

    public static final float applySeekValueFor(PsAdjustActivity psAdjustActivity, float f) {
        return psAdjustActivity.applySeekValue(f);
    }

    public static final float getBrightness(PsAdjustActivity psAdjustActivity) {
        return psAdjustActivity.brightness;
    }

    public static final float getContrast(PsAdjustActivity psAdjustActivity) {
        return psAdjustActivity.contrast;
    }

    public static final float getExposure(PsAdjustActivity psAdjustActivity) {
        return psAdjustActivity.exposure;
    }

    public static final float getHue(PsAdjustActivity psAdjustActivity) {
        return psAdjustActivity.hue;
    }

    public static final Context getActivityContext(PsAdjustActivity psAdjustActivity) {
        return psAdjustActivity.mContext;
    }

    public static final float getSaturation(PsAdjustActivity psAdjustActivity) {
        return psAdjustActivity.saturation;
    }

    public static final float getSharpness(PsAdjustActivity psAdjustActivity) {
        return psAdjustActivity.sharpness;
    }

    public static final MagicFilterType getAdjustMode(PsAdjustActivity psAdjustActivity) {
        return psAdjustActivity.adjustMode;
    }

    public static final void dismissLoadingFor(PsAdjustActivity psAdjustActivity) {
        psAdjustActivity.hideLoading();
    }

    public static final void setAdjustMode(PsAdjustActivity psAdjustActivity, MagicFilterType adjustMode) {
        psAdjustActivity.adjustMode = adjustMode;
    }

    public static final void showTipFor(PsAdjustActivity psAdjustActivity, View view, String message) {
        psAdjustActivity.showTip(view, message);
    }

    public static final void displayBitmapFor(PsAdjustActivity psAdjustActivity, Bitmap bitmap) {
        psAdjustActivity.displayBitmap(bitmap);
    }

    public static final void saveAdjustmentsFor(PsAdjustActivity psAdjustActivity) {
        psAdjustActivity.requestSave();
    }
    /**
     * Shared Launcher instance; the constructor is private, so outside code gets a Launcher only
     * through this field.
     */
    public static final PsAdjustActivity.Launcher Companion = new PsAdjustActivity.Launcher();

}
