/*
 * Lists articles in a horizontal strip and a vertical list, and opens an article or a
 * more-articles screen after the ad step. An item tap stores selectedArticle and a more button
 * stores request code 1 or 2; both then call showAd. onFeedReady posts openPendingTarget, which
 * opens the stored article if there is one, otherwise the more screen, and then clears both.
 */
package com.calderex.beauty.camera.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderex.beauty.camera.ad.AdFragment;
import com.calderex.beauty.camera.adapter.ArticleAdapter;
import com.calderex.beauty.camera.adapter.ArticleAdapter2;
import com.calderex.beauty.camera.common.DetailActivity;
import com.calderex.beauty.camera.model.ArticleModel;
import com.calderex.beauty.camera.ui.second.MoreArticleActivity;

import magic.marvel.beauty.camera.R;

public class Page1Fragment extends AdFragment {

    private int pendingRequestCode = -1;
    private ArticleModel selectedArticle;

    private ArticleAdapter articleAdapter;
    private ArticleAdapter2 articleAdapter2;

    @BindView(R.id.rv1) RecyclerView rv1;
    @BindView(R.id.rv2) RecyclerView rv2;
    @BindView(R.id.fl_feed) FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        // 列表展示
        rv1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Takes the first eight articles, indices 0 to 7. rv2 takes the next eight, so getData
        // must return at least 16.
        articleAdapter = new ArticleAdapter(ArticleModel.getData().subList(0, 8));
        rv1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            selectedArticle = articleAdapter.getItem(position);
            showAd();
        });
        // 自定义
        rv2.setLayoutManager(new LinearLayoutManager(mContext));
        articleAdapter2 = new ArticleAdapter2(ArticleModel.getData().subList(8, 16));
        rv2.setAdapter(articleAdapter2);
        // Both lists write the same selectedArticle, so the last tap before the ad completes wins.
        articleAdapter2.setOnItemClickListener((quickAdapter, view, position) -> {
            selectedArticle = articleAdapter2.getItem(position);
            showAd();
        });
    }

    @Override
    protected void onFeedReady() {
        flFeed.post(this::openPendingTarget);
    }

    @OnClick({R.id.qtv_more, R.id.qtv_more2})
    public void onClick(View view) {
        // selectedArticle is not cleared here. Because openPendingTarget clears it after each run,
        // a stored article only outranks this code when both were set before the same ad
        // completion.
        if (view.getId() == R.id.qtv_more) {
            pendingRequestCode = 1;
        } else if (view.getId() == R.id.qtv_more2) {
            pendingRequestCode = 2;
        }
        showAd();
    }

    private void openPendingTarget() {
        if (selectedArticle != null) {
            DetailActivity.start(getContext(), selectedArticle);
        } else if (pendingRequestCode != -1) {
            MoreArticleActivity.start(mActivity, pendingRequestCode);
        }
        selectedArticle = null;
        pendingRequestCode = -1;
    }
}
