/*
 * Screen with a titled top bar and a back arrow that places one TabFrament into fl_content.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;
import android.content.Intent;

import com.calderex.beauty.camera.ad.AdActivity;
import com.calderex.beauty.camera.ui.TabFrament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.marvel.beauty.camera.R;

/**
 * All shooting tips by category, in TabFrament.
 */
public class MoreArticleActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("拍摄技巧");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // replace() removes any fragment already in fl_content, so rebuilding the screen still
        // leaves a single TabFrament.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new TabFrament()).commit();
    }

    /**
     * code is the "more" button that opened the page: 1 or 2.
     */
    public static void start(Context context, int code) {
        Intent intent = new Intent(context, MoreArticleActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}
