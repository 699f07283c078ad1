package com.calderex.beauty.camera.ad;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the ad network, which is not part of this build: no ad ever shows, slots stay
 * empty, and an ad that would show completes at once so the code after it runs.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
    }

    public void loadAd(boolean show) {
    }

    public void showBanner(FrameLayout container) {
    }

    /**
     * Shows a full-screen ad, then runs onClosed.
     */
    public void showAd(Runnable onClosed) {
        onClosed.run();
    }
}
