/*
 * Shows mask shapes from StickerModel.getMaskShapeModel as icons tinted blue when checked and grey
 * otherwise.
 */
package com.calderex.beauty.camera.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.StickerModel;

import magic.marvel.beauty.camera.R;

public final class MaskShapeAdapter extends BaseCheckPositionAdapter<StickerModel, BaseViewHolder> {

    public MaskShapeAdapter() {
        super(R.layout.item_mask_shape, StickerModel.Companion.getMaskShapeModel());
        // -1 leaves every shape grey at the start.
        checkedPosition = -1;
    }


    @Override
    protected void convert(BaseViewHolder holder, StickerModel item) {
        ImageView imageView = holder.getView(R.id.iv_item);
        imageView.setImageResource(item.getIcon());
        // The colour filter recolours the whole icon with the highlight colour, and it is set
        // again on every bind so a recycled view always gets the tint for its own position.
        imageView.setColorFilter(Color.parseColor(getItemPosition(item) == checkedPosition ? "#4E58F5" : "#989898"));

    }

}
