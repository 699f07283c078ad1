/*
 * Binds ImageFragment's banner, indicator, two lists and ad container, and routes taps on both
 * more buttons to the fragment's onClick.
 */
package com.calderex.beauty.camera.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import magic.marvel.beauty.camera.R;

public class ImageFragment_ViewBinding implements Unbinder {
  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    // Each lookup throws if the id is missing or the view is of another type, so no bound field is
    // left null.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qtv_more, "method 'onClick'");
    // The debouncing listener collapses a rapid double tap into one onClick call, so one gesture
    // stores one request code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtv_more2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty: no views or listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {}
}
