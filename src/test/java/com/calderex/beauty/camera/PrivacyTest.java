/*
 * Checks that the 隐私政策 and 用户协议 rows load their page into a WebView. When the local PolicyServer
 * answers, the WebView loads the page address that server gives. When it does not, the WebView
 * loads the bundled asset page, followed by a textModify call. open() points RxHttp at a given
 * server, launches the app, taps the fifth tab, clicks the row, starts the activity that the click
 * asked for and waits for the first load. Each test creates and stops its own servers, and the
 * first test reuses one server for both rows.
 */
package com.calderex.beauty.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calderex.beauty.camera.util.StickerHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import magic.marvel.beauty.camera.R;
import policyserver.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /** 个人中心, row 0 (隐私政策) or 1 (用户协议), asking the server: the page's WebView once loaded. */
    private static WebView open(int row, HttpServer server) throws Exception {
        // The port is read from the running server, so the URL works whatever port the server got.
        rxhttp.wrapper.param.RxHttp.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Activity main = StartApp.launch();
        StartApp.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(4));
        main.findViewById(row == 0 ? R.id.tv_privacy : R.id.tv_agreement).performClick();
        // Under Robolectric a click only records the intent, so the page has to be created from it
        // here.
        WebView web = StartApp.start(shadowOf(main).getNextStartedActivity()).findViewById(R.id.webView);
        assertTrue(StartApp.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 8000));
        // A dialog must have been shown at some point, because getLatestDialog gives null when
        // none was, and it must be closed once the page has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return web;
    }

    @Test
    public void bothRowsOpenTheServersPage() throws Exception {
        HttpServer server = PolicyServer.start(0);
        assertEquals("https://pages.example/m/privacy_policy.html", shadowOf(open(0, server)).getLastLoadedUrl());
        assertEquals("https://pages.example/m/user_agreement.html", shadowOf(open(1, server)).getLastLoadedUrl());
        server.stop(0);
    }

    @Test
    public void bundledPagesWhenServerDownOrAppUnknown() throws Exception {
        // Stopping the server at once leaves a port with nothing listening, so the request fails.
        HttpServer down = PolicyServer.start(0);
        down.stop(0);
        HttpServer unknown = PolicyServer.start(0, Map.of());
        for (int row = 0; row < 2; row++) {
            // Row 0 asks the stopped server and row 1 asks the server started with an empty map,
            // and both must fall back to the asset.
            WebView web = open(row, row == 0 ? down : unknown);
            String page = row == 0 ? "privacy_policy.html" : "user_agreement.html";
            assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
            // The page-finished callback is fired by hand, and the client must answer it with
            // textModify and the app's name.
            shadowOf(web).getWebViewClient().onPageFinished(web, null);
            assertEquals("textModify('美颜相机')", shadowOf(web).getLastEvaluatedJavascript());
            String asset = StickerHelper.readAsset(page);
            // The bundled file itself must define both functions the client may call.
            assertTrue(asset.contains("function setCompany(name)") && asset.contains("function textModify(name)"));
        }
        // The other server was already stopped when it was created.
        unknown.stop(0);
    }
}
