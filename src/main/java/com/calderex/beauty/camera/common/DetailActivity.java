/*
 * Shows one article inside a web view, with a back button in the top bar and a banner ad below. A
 * caller starts it through start with an ArticleModel, and initViews reads that model, loads the
 * named asset's HTML through StickerHelper.readAsset and hands it to loadArticle. loadArticle
 * rewrites the HTML off the main thread with Jsoup. It then posts back to the main thread to hide
 * the loading indicator and either render the result or show a failure tip.
 */
package com.calderex.beauty.camera.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.calderex.beauty.camera.ad.AdActivity;
import com.calderex.beauty.camera.util.StickerHelper;
import com.calderex.beauty.camera.model.ArticleModel;
import com.calderex.beauty.camera.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.marvel.beauty.camera.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * Runs the Jsoup work on a new plain thread so that parsing a long article does not block the
     * UI. showLoading is called first on the caller's thread, and both the success path and the
     * catch path post a hideLoading, so the indicator is cleared either way.
     */
    private void loadArticle(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(content);
                    // 取出图片以及设置自适应屏幕显示
                    // 1、取出所有的标签
                    // 2、设置标签里面width=100%,height='auto'
                    Elements images = document.getElementsByTag("img");
                    for (Element image : images) {
                        // Inline styles are dropped before the size attributes are set, because a
                        // width or height in a style would take precedence over width=100% and the
                        // image could overflow the screen.
                        image.removeAttr("style");
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    // 取出所有的a标签，取消点击事件等
                    Elements links = document.getElementsByTag("a");
                    for (Element link : links) {
                        // Without href the anchors still show their text, but tapping them no
                        // longer navigates the web view away from the article.
                        link.removeAttr("href");
                    }
                    // 取出具有文本阅读提示标签
                    Elements readElement = document.getElementsByClass("reply-read");
                    if (readElement != null) {
                        readElement.remove();
                    }
                    String content = document.html();
                    // The web view may only be touched on the main thread, so the rewritten HTML
                    // is handed back through the top bar's message queue.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative image paths in the article have no
                            // site to resolve against.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                }catch (Exception e) {
                    // Any exception during parsing or rewriting lands here. The web view is left
                    // as it was and the user is told to retry.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        // Expects an ArticleModel under "model", as start puts it. filePath names an asset that
        // is read synchronously here, on the main thread.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        String content = StickerHelper.readAsset(model.filePath);
        loadArticle(content);
        addBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Puts the model under the same "model" key that initViews reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
