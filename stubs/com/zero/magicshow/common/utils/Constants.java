// Stand-in for the MagicShow library's filter list (index 0 is NONE).
package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

public class Constants {
    public static final MagicFilterType[] FILTER_TYPES = {MagicFilterType.NONE, MagicFilterType.WARM, MagicFilterType.COOL, MagicFilterType.SEPIA, MagicFilterType.GRAYSCALE, MagicFilterType.VIVID};
}
