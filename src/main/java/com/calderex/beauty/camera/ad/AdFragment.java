package com.calderex.beauty.camera.ad;

import android.widget.FrameLayout;

import com.calderex.beauty.camera.base.BaseFragment;

/**
 * Fragment with a feed ad slot and the "show an ad, then continue" flow: showAd() shows the ad,
 * and onFeedReady() runs once it has closed.
 */
public abstract class AdFragment extends BaseFragment {

    protected void loadFeedAd(FrameLayout container) {
        AdManager.getInstance().showBanner(container);
    }

    protected void showAd() {
        AdManager.getInstance().showAd(this::onFeedReady);
    }

    protected void onFeedReady() {
    }
}
