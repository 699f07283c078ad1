// Stand-in for the MagicShow library's filter thumbnail/name lookup.
package com.zero.magicshow.a.b;

import magic.marvel.beauty.camera.R;

public class b {
    /** Thumbnail drawable id of a filter type. */
    public static int c(com.zero.magicshow.b.b.c.b type) {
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
    public static String b(com.zero.magicshow.b.b.c.b type) {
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
