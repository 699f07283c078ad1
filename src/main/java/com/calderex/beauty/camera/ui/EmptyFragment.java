/*
 * Supplies an ad-backed fragment whose only behaviour is inflating fragment_empty as its layout.
 */
package com.calderex.beauty.camera.ui;

import com.calderex.beauty.camera.ad.AdFragment;

import magic.marvel.beauty.camera.R;

public class EmptyFragment extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }
}
