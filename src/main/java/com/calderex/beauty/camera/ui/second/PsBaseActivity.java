/*
 * Base for the photo-edit screens. It reads the picture from the Picture extra, loads it as a
 * bitmap with Glide, and writes edited bitmaps to the app's cache temp folder. The save page is
 * opened through saveLauncher, and when that page reports RESULT_OK the edit screen finishes as
 * well. registerSaveLauncher must run before saveAndOpen or openSavePage, because both use
 * saveLauncher.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calderex.beauty.camera.App;
import com.calderex.beauty.camera.ad.AdActivity;
import com.calderex.beauty.camera.util.ImageFiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PsBaseActivity extends AdActivity {
    /**
     * Picture string from the intent, handed to Glide as it is.
     */
    protected String picture;
    protected ActivityResultLauncher<Intent> saveLauncher;

    /**
     * Treats a missing extra as empty. On empty it finishes and returns true, so callers stop
     * their setup.
     */
    protected final boolean loadPictureOrFinish() {
        picture = getIntent().getStringExtra("Picture");
        if (picture == null) {
            picture = "";
        }
        if (picture.length() == 0) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * The AndroidX activity result API requires this registration before the activity is started,
     * so it belongs in creation code.
     */
    protected final void registerSaveLauncher() {
        saveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>(){
            //结果回调 在这里获取结果
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a successful save closes this screen; any other result code leaves it open.
                if (result.getResultCode() == RESULT_OK) {
                    finish();
                }
            }
        });
    }

    protected final String getPicture() {
        return picture;
    }

    protected final ActivityResultLauncher<Intent> getSaveLauncher() {
        return saveLauncher;
    }

    /**
     * Glide delivers these callbacks on the main thread, and the loading indicator is hidden
     * before either one runs.
     */
    protected final void loadBitmap(Function1<? super Bitmap, Unit> success, Function0<Unit> fail) {
        showLoading();
        Glide.with(mContext).asBitmap().load(picture).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                dismissLoading(PsBaseActivity.this);
                success.invoke(bitmap);
            }
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                dismissLoading(PsBaseActivity.this);
                fail.invoke();
            }
        });
    }

    /**
     * Uses the same Picture key the screens read, so launch intents and result intents share one
     * format.
     */
    protected final Intent createResultIntent(String picture) {
        Intent intent = new Intent();
        intent.putExtra("Picture", picture);
        return intent;
    }
    
    /**
     * Saves the edited picture into the cache folder, then opens the save page with it through the
     * save launcher.
     */
    protected final void saveAndOpen(Bitmap bitmap) {
        showLoading("保存中...");
        new Thread(() -> {
            // The file is written on a worker thread, and the page is opened back on the UI
            // thread.
            String path = ImageFiles.saveBitmap(mContext, bitmap, App.getInstance().getCacheTempPath());
            runOnUiThread(() -> {
                hideLoading();
                openSavePage(path);
            });
        }).start();
    }

    /**
     * Opens the save page with the picture through the save launcher.
     */
    protected final void openSavePage(String picture) {
        // saveLauncher is null unless registerSaveLauncher ran earlier.
        saveLauncher.launch(createResultIntent(picture).setClass(mContext, PsSaveActivity.class));
    }

    /**
     * Static forwarder, called from the anonymous Glide target.
     */
    public static final void dismissLoading(PsBaseActivity activity) {
        activity.hideLoading();
    }
}
