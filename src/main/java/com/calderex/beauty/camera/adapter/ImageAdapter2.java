/*
 * Binds items exactly as ImageAdapter does, loading each DataModel's img into the iv view with
 * Glide behind an ic_empty placeholder, but it inflates item_image2 and starts with an empty list.
 */
package com.calderex.beauty.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.DataModel;

import magic.marvel.beauty.camera.R;

public class ImageAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter2() {
        super(R.layout.item_image2);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.img).placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.iv));
    }
}
