// Stand-in for LitePal: does nothing, since the app keeps no database.
package org.litepal;

import android.content.Context;

public class LitePal {
    public static void initialize(Context context) {
    }
}
