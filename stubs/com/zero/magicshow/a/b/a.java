// Stand-in for the MagicShow library's filter list (index 0 is NONE).
package com.zero.magicshow.a.b;

import com.zero.magicshow.b.b.c.b;

public class a {
    public static final b[] a = {b.NONE, b.WARM, b.COOL, b.SEPIA, b.GRAYSCALE, b.VIVID};
}
