/*
 * Shows TiktokBean items as cards with a picture and a title, loading img with Glide behind an
 * ic_empty placeholder and setting the title text on every bind.
 */
package com.calderex.beauty.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.TiktokBean;

import java.util.List;

import magic.marvel.beauty.camera.R;

public class TypeAdapter extends BaseQuickAdapter<TiktokBean, BaseViewHolder> {

    public TypeAdapter(List<TiktokBean> data) {
        super(R.layout.item_type, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, TiktokBean item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
