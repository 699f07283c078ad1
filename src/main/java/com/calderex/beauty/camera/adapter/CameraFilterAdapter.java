package com.calderex.beauty.camera.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.b.b.c.b;

import java.util.Arrays;

import magic.marvel.beauty.camera.R;

/**
 * Filter list that leaves out the first entry of the filter array, so a position here is one less
 * than the array index.
 */
public class CameraFilterAdapter extends BaseCheckPositionAdapter<b, BaseViewHolder> {

    public CameraFilterAdapter() {
        this(-1);
    }

    public CameraFilterAdapter(int checkedPosition) {
        // Example: with 10 entries, array index 3 shows at position 2. subList throws if the array
        // is empty.
        super(R.layout.item_camera_filter, Arrays.asList(com.zero.magicshow.a.b.a.a).subList(1, com.zero.magicshow.a.b.a.a.length));
        this.checkedPosition = checkedPosition;
    }


    @Override
    protected void convert(BaseViewHolder holder, b item) {
        holder.setImageResource(R.id.iv_item1, com.zero.magicshow.a.b.b.c(item));
        holder.setText(R.id.tv_item, com.zero.magicshow.a.b.b.b(item));
        holder.setVisible(R.id.iv_item2, checkedPosition == getItemPosition(item));
    }


}
