/*
 * Binds EditFragment's views. The constructor looks up flFeed and the five qib buttons in the
 * inflated layout and routes every button tap to the fragment's single onClick, which tells the
 * buttons apart by view id.
 */
package com.calderex.beauty.camera.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import magic.marvel.beauty.camera.R;

public class EditFragment_ViewBinding implements Unbinder {
  @UiThread
  public EditFragment_ViewBinding(EditFragment target, View source) {
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // FrameLayout, so a mismatched layout fails at bind time instead of leaving the field null.
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    // DebouncingOnClickListener drops taps that arrive while a previous tap is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here; the field and the click listeners stay as bound.
   */
  @Override
  @CallSuper
  public void unbind() {}
}
