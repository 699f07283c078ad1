/*
 * Binds the three annotated view fields of DetailActivity by looking up each id in the given root
 * view and casting it to the field's declared type. Utils.findRequiredViewAsType throws if a view
 * is absent or of another type, so the layout must contain all three ids.
 */
package com.calderex.beauty.camera.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.beauty.camera.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.marvel.beauty.camera.R;

public class DetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
