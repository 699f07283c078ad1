/*
 * Shows light effect models from LightModel.getLightModel, uses a model's check icon as the row
 * background when it is checked and its plain icon otherwise, and shows the iv_item marker only on
 * the checked row.
 */
package com.calderex.beauty.camera.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.LightModel;

import magic.marvel.beauty.camera.R;

public final class LightAdapter extends BaseCheckPositionAdapter<LightModel, BaseViewHolder> {


    public LightAdapter() {
        super(R.layout.item_light, LightModel.Companion.getLightModel());
        // -1 starts with no effect checked, so all rows show their plain icon and no marker.
        checkedPosition = -1;
    }


    @Override
    protected void convert(BaseViewHolder holder, LightModel item) {
        boolean checkAble = getItemPosition(item) == checkedPosition;
        if (checkAble) {
            holder.setBackgroundResource(R.id.fl_item, item.getCheckIcon());
        } else {
            holder.setBackgroundResource(R.id.fl_item, item.getIcon());
        }
        holder.setVisible(R.id.iv_item, checkAble);

    }

}
