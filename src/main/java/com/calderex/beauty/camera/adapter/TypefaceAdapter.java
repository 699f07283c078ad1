/*
 * Shows each Typeface as a text sample in that font, with the ic_txt_typeface_item_t background
 * and white text on the checked entry and ic_txt_typeface_item with black text on the others.
 */
package com.calderex.beauty.camera.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import magic.marvel.beauty.camera.R;

public final class TypefaceAdapter extends BaseCheckPositionAdapter<Typeface, BaseViewHolder> {

    public TypefaceAdapter() {
        // No data is passed, so the typefaces are supplied to the base adapter later; position 0
        // starts checked.
        super(R.layout.item_typeface);
        checkedPosition = 0;
    }


    @Override
    protected void convert(BaseViewHolder holder, Typeface item) {
        int textColor;

        TextView textView = holder.getView(R.id.tv_item);
        // Only the font changes per item; the text shown in the view isn't set here.
        textView.setTypeface(item);

        // Both branches set the background and the colour, so a recycled view never keeps the
        // checked look.
        if (getItemPosition(item) == checkedPosition) {
            textView.setBackgroundResource(R.mipmap.ic_txt_typeface_item_t);
            textColor = Color.WHITE;
        } else {
            textView.setBackgroundResource(R.mipmap.ic_txt_typeface_item);
            textColor = Color.BLACK;
        }
        textView.setTextColor(textColor);

    }

}
