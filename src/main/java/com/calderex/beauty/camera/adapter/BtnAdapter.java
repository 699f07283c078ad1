/*
 * Shows a list of strings as item_btn buttons and marks exactly one position as selected, the
 * first by default.
 */
package com.calderex.beauty.camera.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import magic.marvel.beauty.camera.R;

public class BtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int checkedPosition = 0;

    public BtnAdapter(List<String> data) {
        super(R.layout.item_btn, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.btn, item);
        // The selected state comes from comparing the holder's position with checkedPosition, so a
        // position outside the list leaves every button unselected.
        helper.getView(R.id.btn).setSelected(helper.getAdapterPosition() == checkedPosition);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Rebinds every row instead of only the old and new ones, which is how the previously
        // selected button loses its state.
        notifyDataSetChanged();
    }
}
