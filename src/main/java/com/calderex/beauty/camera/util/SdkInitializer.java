package com.calderex.beauty.camera.util;

import android.app.Application;

import rxhttp.wrapper.param.RxHttp;

import magic.marvel.beauty.camera.R;

public class SdkInitializer {
    /**
     * Points the HTTP client at the server named by the policy_base_url setting.
     */
    public static void init(Application app) {
        RxHttp.setBaseUrl(app.getString(R.string.policy_base_url));
    }
}
