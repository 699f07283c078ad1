// Stand-in for the MagicShow library's global application context holder.
package com.zero.magicshow.core.util;

import android.content.Context;

public class ContextHolder {
    public static Context context;
}
