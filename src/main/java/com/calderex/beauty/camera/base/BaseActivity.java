/*
 * Base for the app's screens. onCreate stores the context, sets the layout from getLayoutId(),
 * binds views with ButterKnife and only then calls initViews(), so subclasses can use bound views
 * and mContext in initViews(). At most one loading dialog exists at a time, and it is dismissed on
 * destroy. checkPermissions() reaches onPermissionsGranted() either at once, when the camera
 * permission is already held, or later from onRequestPermissionsResult once the user has granted
 * it.
 */
package com.calderex.beauty.camera.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.hjq.permissions.XXPermissions;

/**
 * Sets the layout, binds the views (the *_ViewBinding classes), then calls initViews(). Also holds
 * the loading dialog, the tip, and the camera permission check.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches, so results of other permission
     * requests are ignored.
     */
    private static final int PERMISSION_REQUEST = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The content view must exist before ButterKnife binds, and binding must finish before
        // initViews() reads the views.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away so the dialog does not stay attached to a
        // closing window.
        hideLoading();
        // unbinder is only set in onCreate, so this relies on onCreate having run.
        unbinder.unbind();
        super.onDestroy();
    }

    protected void showLoading() {
        showLoading("加载中...");
    }

    protected void showLoading(String tip) {
        // Any dialog already showing is dismissed first, so repeated calls replace the dialog
        // instead of stacking a new one on top.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A short message for the user; the view is the screen part it concerns.
     */
    protected void showTip(View view, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for the camera permission; onPermissionsGranted() follows once it is granted.
     */
    protected void checkPermissions() {
        // Checks every permission in PERMISSIONS; only if all are granted does the callback run
        // without asking.
        if (XXPermissions.isGranted(this, PERMISSIONS)) {
            onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled, so nothing follows.
        if (requestCode != PERMISSION_REQUEST || grantResults.length == 0) return;
        for (int result : grantResults) {
            // A single denied permission ends here without calling onPermissionsGranted(), and no
            // other callback runs on denial.
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        onPermissionsGranted();
    }

    protected void onPermissionsGranted() {
    }
}
