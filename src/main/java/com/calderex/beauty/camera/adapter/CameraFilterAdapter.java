/*
 * Lists camera filters taken from Constants.FILTER_TYPES, each with a thumbnail and name, and
 * shows the iv_item2 overlay on the checked filter; the checked position is kept by
 * BaseCheckPositionAdapter.
 */
package com.calderex.beauty.camera.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.Arrays;

import magic.marvel.beauty.camera.R;

public class CameraFilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {

    public CameraFilterAdapter() {
        // -1 means no filter starts checked.
        this(-1);
    }

    public CameraFilterAdapter(int checkedPosition) {
        // subList(1, length) drops the first entry of FILTER_TYPES, so adapter position n shows
        // FILTER_TYPES[n + 1]; for example, position 2 is FILTER_TYPES[3], and any mapping back to
        // the array has to add one.
        super(R.layout.item_camera_filter, Arrays.asList(Constants.FILTER_TYPES).subList(1, Constants.FILTER_TYPES.length));
        this.checkedPosition = checkedPosition;
    }


    @Override
    protected void convert(BaseViewHolder holder, MagicFilterType item) {
        holder.setImageResource(R.id.iv_item1, FilterTypeHelper.FilterType2Thumb(item));
        holder.setText(R.id.tv_item, FilterTypeHelper.FilterType2Name(item));
        holder.setVisible(R.id.iv_item2, checkedPosition == getItemPosition(item));
    }


}
