// Stand-in for the MagicShow library's filter thumbnail/name lookup.
package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

import magic.marvel.beauty.camera.R;

public class FilterTypeHelper {
    /** Thumbnail drawable id of a filter type. */
    public static int FilterType2Thumb(MagicFilterType type) {
        return switch (type) {
            case WARM -> R.drawable.filter_warm;
            case COOL -> R.drawable.filter_cool;
            case SEPIA -> R.drawable.filter_sepia;
            case GRAYSCALE -> R.drawable.filter_grayscale;
            case VIVID -> R.drawable.filter_vivid;
            default -> R.drawable.filter_none;
        };
    }

    /** Display name of a filter type. */
    public static String FilterType2Name(MagicFilterType type) {
        return switch (type) {
            case NONE -> "原图";
            case WARM -> "暖色";
            case COOL -> "冷色";
            case SEPIA -> "怀旧";
            case GRAYSCALE -> "黑白";
            case VIVID -> "鲜艳";
            default -> type.name();
        };
    }
}
