// Stand-in for the Umeng analytics SDK's UMConfigure: does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }
}
