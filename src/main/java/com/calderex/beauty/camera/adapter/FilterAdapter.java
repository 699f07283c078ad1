package com.calderex.beauty.camera.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.b.b.c.b;

import kotlin.collections.ArraysKt;

import magic.marvel.beauty.camera.R;

/**
 * Unlike CameraFilterAdapter, this keeps every filter entry. Checking 0 highlights the first one.
 */
public final class FilterAdapter extends BaseCheckPositionAdapter<b, BaseViewHolder> {


    public FilterAdapter() {
        super(R.layout.item_filter, ArraysKt.toMutableList(com.zero.magicshow.a.b.a.a));
        checkedPosition = 0;
    }


    @Override
    protected void convert(BaseViewHolder holder, b item) {
        holder.setImageResource(R.id.iv_item, com.zero.magicshow.a.b.b.c(item));
        holder.setText(R.id.tv_item, com.zero.magicshow.a.b.b.b(item));
        // White text on the checked row, black on the others, as opaque ARGB values.
        holder.setTextColor(R.id.tv_item, getItemPosition(item) == checkedPosition ? 0xffffffff : 0xff000000);
    }


}
