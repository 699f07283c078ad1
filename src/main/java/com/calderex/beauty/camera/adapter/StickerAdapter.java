/*
 * Shows every sticker drawable id from StickerHelper.getStickerIds as an image in item_sticker
 * rows.
 */
package com.calderex.beauty.camera.adapter;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.util.StickerHelper;

import magic.marvel.beauty.camera.R;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker, StickerHelper.getStickerIds());
    }

    @Override
    protected void convert(BaseViewHolder holder, @DrawableRes Integer item) {
        // Each item is already a drawable resource id, so it is set directly, with no loading
        // library or lookup.
        holder.setImageResource(R.id.iv_item, item);
    }
}
