// Stand-in for XXPermissions' permission check.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import androidx.core.content.ContextCompat;

public class XXPermissions {
    /** True when every permission is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String perm : permissions) {
            // Below API 30 this reports all-files access as denied, while XXPermissions checks the
            // older storage permissions there.
            boolean granted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(perm)
                    ? Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                    : ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
            if (!granted) return false;
        }
        return true;
    }
}
