// Stand-in for the MagicShow library's filter type enum.
package com.zero.magicshow.core.filter.utils;

public enum MagicFilterType {
    NONE, WARM, COOL, SEPIA, GRAYSCALE, VIVID, BRIGHTNESS, CONTRAST, EXPOSURE, HUE, SATURATION, SHARPEN, IMAGE_ADJUST
}
