/*
 * Shows either the privacy policy or the user agreement in a web view, chosen by the "type" extra
 * that start puts in the intent. initViews first configures the web view and its page-finished
 * hook, then sets the title and calls one of two loaders. Each loader asks the api/getPolicyInfo
 * endpoint for a page path and opens the remote page when the response code is 200. On any other
 * code, or on a request error, it falls back to a bundled HTML asset. After each page finishes
 * loading, two JavaScript calls pass the company name and app name into the page.
 */
package com.calderex.beauty.camera.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calderex.beauty.camera.base.BaseActivity;
import com.calderex.beauty.camera.model.ChannelIdConfig;
import com.calderex.beauty.camera.model.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import magic.marvel.beauty.camera.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * The umengid parameter selects which document the server returns. The user agreement loader
     * sends the same value with a .UserRule suffix, and both loaders send the current channel id.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpNoBodyParam getPolicy = RxHttp.get("api/getPolicyInfo");
        getPolicy.add("umengid", "magic.marvel.beauty.camera");
        getPolicy.add("channelId", ChannelIdConfig.getValue());
        // RxLife.asOnMain delivers the callbacks on the main thread, where the web view can be
        // used, and ties the subscription to this activity so it is dropped when the activity goes
        // away.
        getPolicy.asClass(PolicyInfoModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel o) {
                        System.out.println("onNext: " + o);
                        hideLoading();
                        // For example, code 200 with pageUrl "a.html" loads the fixed base address
                        // followed by a.html, while code 500 loads privacy_policy.html from the
                        // assets instead.
                        if (o.getCode() == 200) {
                            webView.loadUrl("https://pages.example/m/" + o.getObj().getPageUrl());
                        }else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // hideLoading already ran in onNext; calling it again here also covers a
                        // stream that completes without emitting anything.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        // A failed request still shows the bundled copy, so the screen does not
                        // stay empty.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * Follows the same flow as loadPrivacyPolicy and differs only in the umengid value and in
     * falling back to user_agreement.html.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpNoBodyParam getPolicy = RxHttp.get("api/getPolicyInfo");
        getPolicy.add("umengid", "magic.marvel.beauty.camera.UserRule");
        getPolicy.add("channelId", ChannelIdConfig.getValue());
        getPolicy.asClass(PolicyInfoModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel o) {
                        System.out.println("onNext: " + o);
                        hideLoading();
                        if (o.getCode() == 200) {
                            webView.loadUrl("https://pages.example/m/" + o.getObj().getPageUrl());
                        }else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    @Override
    protected void initViews() {
        // A value of 0, which is also the default when the extra is missing, means the privacy
        // policy; any other value means the user agreement.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript calls below to run inside the
        // loaded page.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The client is installed before either loader runs, so onPageFinished fires for the first
        // page as well, whether it is remote or the fallback asset.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Calls functions defined by the page, with string resources inserted between
                // single quotes; the empty callbacks ignore the returned values.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == 0) {
            // 隐私政策
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        }else {
            // 用户协议
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The type goes under the "type" key that initViews reads; pass 0 for the privacy policy.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
