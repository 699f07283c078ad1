/*
 * Shows picked media items for compression: a Glide thumbnail loaded from the file path, the file
 * name, and a line with the size and pixel dimensions.
 */
package com.calderex.beauty.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.select.media.picker.model.MediaModel;

import magic.marvel.beauty.camera.R;

public class CompressAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    /**
     * Starts with no data; items are handed to the base adapter afterwards.
     */
    public CompressAdapter() {
        super(R.layout.item_compress);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        ImageView imageView = holder.getView(R.id.iv_item1);

        Glide.with(getContext())
                .load(item.getPath())
                .into(imageView);

        holder.setText(R.id.tv_item1, item.getName());
        // Joins the values with a full-width comma and an asterisk, e.g. size 2048, width 1080,
        // height 1920 gives "2048，1080*1920"; getSize() is printed exactly as returned, with no
        // unit formatting.
        holder.setText(R.id.tv_item2, item.getSize() + "，" + item.getWidth() + "*" + item.getHeight());
    }

}
