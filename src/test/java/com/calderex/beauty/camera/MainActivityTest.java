/*
 * Robolectric test of the home screen. It checks five tabs with their titles and pages, that
 * tapping a tab switches the pager except for the empty middle tab, and that swiping does not
 * change pages.
 */
package com.calderex.beauty.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

import com.calderex.beauty.camera.mine.MineFragment;
import com.calderex.beauty.camera.ui.EditFragment;
import com.calderex.beauty.camera.ui.ImageFragment;
import com.calderex.beauty.camera.ui.Page1Fragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import magic.marvel.beauty.camera.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeHasFiveTabsThatSwitchPagesButNeverTheMiddleOne() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        // The middle tab has an empty title and no page; the visible qib_camera button sits in
        // that spot.
        String[] titles = {"拍摄技巧", "照片美化", "", "动漫相册", "个人中心"};
        Class<?>[] pages = {Page1Fragment.class, EditFragment.class, null, ImageFragment.class, MineFragment.class};
        assertEquals(5, tabs.getTabCount());
        assertTrue(activity.findViewById(R.id.qib_camera).isShown());
        assertTrue(activity.findViewById(R.id.bannerView).isShown());

        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        // Tapping 2 right after 4 means the middle tab must leave page 4 selected; 0 comes last,
        // so the swipe below starts on page 0.
        for (int i : new int[]{1, 3, 4, 2, 0}) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            int before = pager.getCurrentItem();
            StartApp.tap(tabViews.getChildAt(i));
            // For the middle tab, both the page and the selected tab must stay what they were.
            int expected = i == 2 ? before : i;
            assertEquals(expected, pager.getCurrentItem());
            assertEquals(expected, tabs.getSelectedIndex());
            Object page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(expected);
            assertEquals(pages[expected], page.getClass());
            // The page for that tab must be the current one and its view on screen.
            assertTrue(((androidx.fragment.app.Fragment) page).requireView().isShown());
        }

        // A swipe to the left leaves the page where it is.
        long now = SystemClock.uptimeMillis();
        // Down at x = 400, then moves leftward in steps of 40 spread over 400 ms, then up at x =
        // 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 300, 0));
        for (int x = 380; x > 0; x -= 40) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 400 - x, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 0, 300, 0));
        StartApp.idle();
        // The swipe must leave page 0 selected.
        assertEquals(0, pager.getCurrentItem());
        // The pager's onTouchEvent must return false, so it does not take touches for swiping.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 300, 0)));
    }
}
