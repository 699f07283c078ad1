/*
 * Shows the frame choices from LightModel.getFrameModel as icons and swaps in a model's check icon
 * when it is the checked row.
 */
package com.calderex.beauty.camera.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.LightModel;

import magic.marvel.beauty.camera.R;

public final class FramePhotoAdapter extends BaseCheckPositionAdapter<LightModel, BaseViewHolder> {


    public FramePhotoAdapter() {
        super(R.layout.item_frame_photo, LightModel.Companion.getFrameModel());
        // -1 leaves every frame on its normal icon until a position is checked.
        checkedPosition = -1;
    }


    @Override
    protected void convert(BaseViewHolder holder, LightModel item) {
        holder.setImageResource(R.id.iv_item, getItemPosition(item) == checkedPosition ? item.getCheckIcon() : item.getIcon());

    }

}
