/*
 * Binds ArticleModel items to item_article2 rows that show the picture plus two lines of text,
 * where ArticleAdapter shows only the picture.
 */
package com.calderex.beauty.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calderex.beauty.camera.model.ArticleModel;

import java.util.List;

import magic.marvel.beauty.camera.R;

public class ArticleAdapter2 extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter2(List<ArticleModel> data) {
        super(R.layout.item_article2, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        // title goes into the title view and title2 into the des view; both are set on every bind,
        // so a recycled row never keeps text from another article.
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.title2);
    }
}
