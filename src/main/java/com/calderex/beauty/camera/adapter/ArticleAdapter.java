/*
 * Binds a list of ArticleModel items to item_article rows and shows only each article's picture,
 * which Glide loads from the model's img field.
 */
package com.calderex.beauty.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.ArticleModel;

import java.util.List;

import magic.marvel.beauty.camera.R;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        // Glide is tied to the adapter's context, and ic_empty fills the view while the image
        // loads, so a recycled row doesn't keep showing an earlier article's picture.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
    }
}
