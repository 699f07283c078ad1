/*
 * Checks the two article lists on the home screen, and the tip pages they lead to. The first test
 * goes through both lists: each holds 8 rows, and a row's image must load wider than tall.
 * Clicking a row opens a detail page whose title and WebView HTML come from the matching
 * ArticleModel entry, with styles, links and reply-read markup removed. The second test clicks
 * each "more" button, then checks the four category buttons, the pager page each one selects and
 * the tips shown there. In both tests the back item must finish each page that was opened.
 */
package com.calderex.beauty.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calderex.beauty.camera.adapter.TypeAdapter;
import com.calderex.beauty.camera.model.ArticleModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import magic.marvel.beauty.camera.R;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bothListsOpenTheirArticlesRewritten() throws Exception {
        Activity main = StartApp.launch();
        for (int l = 0; l < 2; l++) {
            RecyclerView rv = main.findViewById(l == 0 ? R.id.rv1 : R.id.rv2);
            // Both lists must hold 8 rows.
            assertEquals(8, rv.getAdapter().getItemCount());
            // List 0 is checked at row 0 against entry 0, and list 1 at row 1 against entry 9.
            ArticleModel article = ArticleModel.getData().get(9 * l);
            View row = rv.getChildAt(l);
            // The 320 x 200 image replaces the square placeholder.
            assertTrue(StartApp.waitFor(() -> {
                Drawable d = ((ImageView) row.findViewById(R.id.img)).getDrawable();
                return d != null && d.getIntrinsicWidth() > d.getIntrinsicHeight();
            }, 5000));
            // Only second-list rows are checked for title2, which must appear in the des text
            // after the title.
            if (l == 1) assertEquals(article.title + article.title2, text(row, R.id.title) + text(row, R.id.des));
            row.performClick();
            StartApp.idle();
            // The click only records the intent, so the detail page is built from it by hand.
            Activity detail = StartApp.start(shadowOf(main).getNextStartedActivity());
            assertEquals(article.title, ((QMUITopBarLayout) detail.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
            WebView web = detail.findViewById(R.id.webView);
            assertTrue(StartApp.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000));
            String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
            // The HTML must keep title2 and full-width images with automatic height. It must also
            // keep <a> tags, but without any href, style or reply-read text. Passing html as the
            // message prints the page if the check fails.
            assertTrue(html, html.contains(article.title2) && html.contains(".png\" width=\"100%\" height=\"auto\">") && html.contains("<a>"));
            assertFalse(html, html.contains("style") || html.contains("href") || html.contains("reply-read"));
            detail.findViewById(R.id.qmui_topbar_item_left_back).performClick();
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void bothMoreButtonsOpenTheTipsByCategory() throws Exception {
        Activity main = StartApp.launch();
        for (int code = 1; code <= 2; code++) {
            // qtv_more must send code 1 and qtv_more2 code 2 in the "code" extra.
            main.findViewById(code == 1 ? R.id.qtv_more : R.id.qtv_more2).performClick();
            StartApp.idle();
            Activity more = StartApp.start(shadowOf(main).getNextStartedActivity());
            assertEquals(code, more.getIntent().getIntExtra("code", 0));
            RecyclerView buttons = more.findViewById(R.id.tabList);
            ViewPager pager = more.findViewById(R.id.pager);
            // Counting down from 3 makes the first click land on a page other than the first.
            for (int b = 3; b >= 0; b--) {
                assertEquals("全部 自拍技巧 人物拍照 风景拍摄".split(" ")[b], text(buttons.getChildAt(b), R.id.btn));
                buttons.getChildAt(b).performClick();
                StartApp.idle();
                assertEquals(b, pager.getCurrentItem());
                // Each page's fragment view is the RecyclerView itself.
                RecyclerView rv = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(b).requireView();
                TypeAdapter tips = (TypeAdapter) rv.getAdapter();
                // 全部 lists 12 tips and each category lists 4, whichever button opened the page.
                assertEquals(b == 0 ? 12 : 4, tips.getItemCount());
                // The first tip's type is b + 1 for a category (for example 风景拍摄 at b = 3 gives
                // 4), and 全部 starts with type 2.
                assertEquals(b == 0 ? 2 : b + 1, tips.getItem(0).type);
                assertEquals(tips.getItem(0).title, text(rv.getChildAt(0), R.id.title));
            }
            more.findViewById(R.id.qmui_topbar_item_left_back).performClick();
            assertTrue(more.isFinishing());
        }
    }
}
