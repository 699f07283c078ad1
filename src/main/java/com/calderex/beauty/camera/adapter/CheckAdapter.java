/*
 * Binds strings to a button with an underline image; the row at checkedPosition gets a selected
 * button and a visible line, and every other row has both cleared.
 */
package com.calderex.beauty.camera.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.marvel.beauty.camera.R;

public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Private and only read in this class, so it keeps its default of 0 and the first row is the
     * one shown as checked.
     */
    private int checkedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.btn, item);
        ImageView imageView = helper.getView(R.id.line);
        View btn = helper.getView(R.id.btn);
        if (helper.getAdapterPosition() == checkedPosition) {
            btn.setSelected(true);
            imageView.setVisibility(View.VISIBLE);
        } else {
            btn.setSelected(false);
            // GONE rather than INVISIBLE takes the line out of the layout on unchecked rows, and
            // both branches set the state so recycled views are reset.
            imageView.setVisibility(View.GONE);
        }

    }

    protected CheckAdapter() {
        super(0);
    }

}
