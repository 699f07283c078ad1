/*
 * Shows DataModel items as pictures in item_image rows, loaded by Glide from img with ic_empty as
 * the placeholder; it starts with no data, so items are supplied to the base adapter later.
 */
package com.calderex.beauty.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.DataModel;

import magic.marvel.beauty.camera.R;

public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.img).placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.iv));
    }
}
