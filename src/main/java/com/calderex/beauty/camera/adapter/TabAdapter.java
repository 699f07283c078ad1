/*
 * Binds each Integer item as a drawable resource id into the img view; its constructor is
 * protected and passes 0 as the layout id.
 */
package com.calderex.beauty.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.marvel.beauty.camera.R;

public class TabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        helper.setImageResource(R.id.img, item);
    }

    protected TabAdapter() {
        super(0);
    }
}
