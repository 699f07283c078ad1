/*
 * Looks up the tab button list and the pager in TabFrament's layout. Each lookup throws if the id
 * is missing or the view has another type, and no click handlers are bound.
 */
package com.calderex.beauty.camera.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import magic.marvel.beauty.camera.R;

public class TabFrament_ViewBinding implements Unbinder {
  @UiThread
  public TabFrament_ViewBinding(TabFrament target, View source) {
    target.btnList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'btnList'", RecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {}
}
