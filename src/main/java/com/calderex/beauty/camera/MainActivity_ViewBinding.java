/*
 * Fills the four view fields of MainActivity from the given root view, looked up by id.
 * findRequiredViewAsType throws an exception naming the field if the view is missing or has the
 * wrong type, so this fails fast. Nothing is cleared when unbinding.
 */
package com.calderex.beauty.camera;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import magic.marvel.beauty.camera.R;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.qibCamera = Utils.findRequiredViewAsType(source, R.id.qib_camera, "field 'qibCamera'", QMUIAlphaImageButton.class);
  }

  /**
   * The fields are not set to null, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
