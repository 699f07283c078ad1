/*
 * Lists every entry of Constants.FILTER_TYPES, including the first, each with a thumbnail and
 * name, and changes the label colour to mark the checked filter.
 */
package com.calderex.beauty.camera.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import kotlin.collections.ArraysKt;

import magic.marvel.beauty.camera.R;

public final class FilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {


    public FilterAdapter() {
        // toMutableList copies the array into a new list, so changing the adapter's data leaves
        // FILTER_TYPES untouched, and position n is FILTER_TYPES[n], unlike CameraFilterAdapter,
        // which skips the first entry.
        super(R.layout.item_filter, ArraysKt.toMutableList(Constants.FILTER_TYPES));
        // Position 0 starts checked, so the first filter is highlighted before the user picks one.
        checkedPosition = 0;
    }


    @Override
    protected void convert(BaseViewHolder holder, MagicFilterType item) {
        holder.setImageResource(R.id.iv_item, FilterTypeHelper.FilterType2Thumb(item));
        holder.setText(R.id.tv_item, FilterTypeHelper.FilterType2Name(item));
        // White text on the checked row, black on the others.
        holder.setTextColor(R.id.tv_item, getItemPosition(item) == checkedPosition ? Color.WHITE : Color.BLACK);
    }


}
