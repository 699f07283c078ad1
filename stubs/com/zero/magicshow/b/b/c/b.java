// Stand-in for the MagicShow library's filter type enum.
package com.zero.magicshow.b.b.c;

public enum b {
    NONE, WARM, COOL, SEPIA, GRAYSCALE, VIVID, BRIGHTNESS, CONTRAST, EXPOSURE, HUE, SATURATION, SHARPEN, IMAGE_ADJUST
}
