/*
 * Shows sticker categories from StickerModel.getStickerTypeModel as icons: a model's check icon on
 * the checked row and its plain icon on the others.
 */
package com.calderex.beauty.camera.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.StickerModel;

import magic.marvel.beauty.camera.R;

public final class StickerTypeAdapter extends BaseCheckPositionAdapter<StickerModel, BaseViewHolder> {


    public StickerTypeAdapter() {
        super(R.layout.item_sticker_type, StickerModel.Companion.getStickerTypeModel());
        // -1 starts with no category checked.
        checkedPosition = -1;
    }


    @Override
    protected void convert(BaseViewHolder holder, StickerModel item) {
        holder.setImageResource(R.id.iv_item, getItemPosition(item) == checkedPosition ? item.getCheckIcon() : item.getIcon());
    }

}
