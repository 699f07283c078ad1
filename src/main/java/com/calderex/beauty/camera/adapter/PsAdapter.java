/*
 * Shows a row of drawable resource ids as images and can put a fixed gap between items. convert
 * hands each boxed id to convertImage, and initInterval adds an ItemDecoration to the adapter's
 * RecyclerView, so it can only be called once the adapter is attached to one.
 */
package com.calderex.beauty.camera.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import magic.marvel.beauty.camera.R;

public final class PsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PsAdapter(@NonNull List<Integer> data) {
        super(R.layout.item_ps, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // The Integer is unboxed when passed on, so a null item would throw here.
        convertImage(holder, item);
    }

    protected void convertImage(BaseViewHolder holder, int item) {
        holder.setImageResource(R.id.qib_item, item);

    }


    public final void initInterval(int horizontalInterval) {
        // horizontalInterval is in dp; for example, 8 becomes 24 px on a screen with 3x density.
        int inter = QMUIDisplayHelper.dp2px(getContext(), horizontalInterval);
        RecyclerView recyclerView = getRecyclerView();
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item except position 0 gets the gap on its left, so gaps fall only between
                // items, with none before the first or after the last.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = inter;
                }
            }
        };
        // Each call adds one more decoration, so two calls give every item twice the gap.
        recyclerView.addItemDecoration(itemDecoration);
    }
}
