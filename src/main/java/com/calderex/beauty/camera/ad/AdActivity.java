package com.calderex.beauty.camera.ad;

import android.widget.FrameLayout;

import com.calderex.beauty.camera.base.BaseActivity;

/**
 * Activity with ad slots and the "show an ad, then continue" flow: requestSave() shows the ad,
 * and onResumeDeferred() runs once it has closed.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showBanner(FrameLayout container) {
        AdManager.getInstance().showBanner(container);
    }

    /**
     * The two ad slots of a screen: the banner and the native ad.
     */
    protected void addBannerAd(FrameLayout banner, FrameLayout feed) {
        showBanner(banner);
        showBanner(feed);
    }

    protected void requestSave() {
        AdManager.getInstance().showAd(this::onResumeDeferred);
    }

    protected void onResumeDeferred() {
    }
}
