package com.calderex.beauty.camera.model;

import com.calderex.beauty.camera.App;

import magic.marvel.beauty.camera.R;

public class ChannelIdConfig {
    /**
     * The distribution channel, from the channel string resource.
     */
    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
