package com.calderex.beauty.camera.ad;

/**
 * Ad and analytics settings.
 */
public class AdConfig {
    public static final boolean adsDisabled = false;
    /**
     * 2: AdManager sets up and preloads the ads when the home screen starts.
     */
    public static final int adType = 2;
    public static final String umengAppKey = "";
}
