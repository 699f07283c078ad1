/*
 * Sets up the application process and offers two folder paths for images. onCreate keeps this
 * object in a static field, starts the SDKs, the LitePal database and the Umeng pre-init, and sets
 * a shared static context. The path getters create their folder and log the outcome each time they
 * are called.
 */
package com.calderex.beauty.camera;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.calderex.beauty.camera.ad.AdConfig;
import com.calderex.beauty.camera.util.PathUtils;
import com.calderex.beauty.camera.util.SdkInitializer;
import com.select.media.picker.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.zero.magicshow.core.util.ContextHolder;

import org.litepal.LitePal;
import magic.marvel.beauty.camera.R;

@SuppressLint("SdCardPath")
public class App extends BaseApplication {
    /**
     * Null until onCreate runs, and stays set for the life of the process after that.
     */
    private static App instance = null;
    private static final String TAG = App.class.getSimpleName();

    public static App getInstance() {
        return instance;
    }

    /**
     * Joins the parts with no separator, so a null or empty argument list logs an empty line under
     * TAG.
     */
    private void log(String... msg) {
        StringBuilder sb = new StringBuilder();
        if (msg != null && msg.length > 0) {
            for (String s : msg) {
                sb.append(s);
            }
        }
        Log.d(TAG, sb.toString());
    }


    public String getCacheTempPath() {
        // Built from instance, not this, so calling it before onCreate has set instance throws a
        // NullPointerException.
        String path = "/data/data/" + instance.getPackageName() + "/cache/temp";
        // Calling this also creates the folder, so each call may touch the file system and logs
        // the ensureDir result after the path.
        log("getCacheTempPath(): ", path, PathUtils.ensureDir(path));
        return path;
    }

    public String getImgPath() {
        // The folder is the shared Pictures directory plus the app_name text, e.g.
        // ".../Pictures/<app name>".
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        log("getImgPath(): ", path, PathUtils.ensureDir(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the SDKs start, so anything they run that calls getInstance() gets this
        // object and not null.
        instance = this;

        SdkInitializer.init(this);
        LitePal.initialize(this);

        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
        ContextHolder.context = this;
    }

}
