package com.calderex.beauty.camera.model;

import java.util.Arrays;
import java.util.List;

import magic.marvel.beauty.camera.R;

/**
 * An icon and its checked icon: a sticker type, or a mosaic brush shape.
 */
public class StickerModel {
    public static final Companion Companion = new Companion();

    private final int icon;
    private final int checkIcon;

    public StickerModel(int icon, int checkIcon) {
        this.icon = icon;
        this.checkIcon = checkIcon;
    }

    public int getIcon() {
        return icon;
    }

    public int getCheckIcon() {
        return checkIcon;
    }

    public static final class Companion {
        private Companion() {
        }

        public List<StickerModel> getStickerTypeModel() {
            return Arrays.asList(new StickerModel(R.mipmap.ic_sticker_type, R.mipmap.ic_sticker_type_t));
        }

        /**
         * The mosaic brush shapes; the icons are white, tinted by the adapter.
         */
        public List<StickerModel> getMaskShapeModel() {
            return Arrays.asList(new StickerModel(R.mipmap.ic_mask_circle, R.mipmap.ic_mask_circle),
                    new StickerModel(R.mipmap.ic_mask_square, R.mipmap.ic_mask_square),
                    new StickerModel(R.mipmap.ic_mask_diamond, R.mipmap.ic_mask_diamond));
        }
    }
}
