/*
 * Binds Page1Fragment's two lists and ad container, and routes taps on qtv_more and qtv_more2 to
 * its onClick, which tells them apart by id.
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

import magic.marvel.beauty.camera.R;

public class Page1Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
    // Required lookups throw when an id is missing or the view is not a RecyclerView or
    // FrameLayout.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qtv_more, "method 'onClick'");
    // Repeat taps that arrive before the debounce resets are dropped, so one gesture sets one
    // request code.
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

  @Override
  @CallSuper
  public void unbind() {}
}
