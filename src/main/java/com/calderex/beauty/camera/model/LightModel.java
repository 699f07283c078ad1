package com.calderex.beauty.camera.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An effect with its icon and checked icon. No light or frame effects ship with the app, so both
 * lists are empty.
 */
public class LightModel {
    public static final Companion Companion = new Companion();

    private int icon;
    private int checkIcon;

    public int getIcon() {
        return icon;
    }

    public int getCheckIcon() {
        return checkIcon;
    }

    public static final class Companion {
        private Companion() {
        }

        public List<LightModel> getLightModel() {
            return new ArrayList<>();
        }

        public List<LightModel> getFrameModel() {
            return new ArrayList<>();
        }
    }
}
