/*
 * Lists every layout from PuzzleUtils.getAllPuzzleLayouts as a preview inside a rounded frame and
 * uses the frame colour to mark the checked layout.
 */
package com.calderex.beauty.camera.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import magic.marvel.beauty.camera.R;

public final class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {

    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleUtils.getAllPuzzleLayouts());
        // -1 means no layout starts checked, so every frame starts grey.
        checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, PuzzleLayout item) {
        QMUIFrameLayout container = holder.getView(R.id.qfl_item);
        // The 5 dp corner radius is converted to pixels for the screen density on each bind.
        container.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));

        SquarePuzzleView puzzleView = holder.getView(R.id.item_puzzle);

        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        // Touch is turned off so the preview only shows the layout and can't be dragged or edited
        // inside the list.
        puzzleView.setTouchEnable(false);
        puzzleView.setPuzzleLayout(item);

        // Blue #4E58F5 marks the checked layout and grey #989898 all others; the colour is set on
        // every bind so a recycled frame doesn't keep the old highlight.
        container.setBackgroundColor(Color.parseColor(getItemPosition(item) == checkedPosition ? "#4E58F5" : "#989898"));

    }

}
