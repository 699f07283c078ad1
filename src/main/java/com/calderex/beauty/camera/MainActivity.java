/*
 * Main screen with five tabbed pages, a banner ad and a camera button. initViews builds the tab
 * bar first, then attaches the pager and fragments, then loads the banner. A camera click sets a
 * flag and starts the permission check in the base class. onPermissionsGranted reads that flag and
 * opens CameraActivity only if the button was pressed.
 */
package com.calderex.beauty.camera;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.calderex.beauty.camera.ad.AdActivity;
import com.calderex.beauty.camera.ad.AdConfig;
import com.calderex.beauty.camera.ad.AdManager;
import com.calderex.beauty.camera.base.BaseFragment;
import com.calderex.beauty.camera.mine.MineFragment;
import com.calderex.beauty.camera.ui.EditFragment;
import com.calderex.beauty.camera.ui.EmptyFragment;
import com.calderex.beauty.camera.ui.ImageFragment;
import com.calderex.beauty.camera.ui.Page1Fragment;
import com.calderex.beauty.camera.ui.second.CameraActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import magic.marvel.beauty.camera.R;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.qib_camera)
    QMUIAlphaImageButton qibCamera;

    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * -1 means the camera button has not been pressed. onCameraClick sets it to 1, and
     * onPermissionsGranted reads it.
     */
    private HashMap<String, Object> cfgs = new HashMap<>();
    private int cameraRequested = -1;


    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        qibCamera.setOnClickListener(this::onCameraClick);

        // Tabs must exist before initPager links them to the pager. Tab i then matches fragment i,
        // which is why both lists have five entries in the same order.
        initTabs();
        initPager();
        showBannerAd();
    }

    private void showBannerAd() {
        // When ads are disabled, no banner is shown and AdManager is never set up.
        if (AdConfig.adsDisabled) return;
        // Only ad type 2 sets up AdManager and loads an ad before the banner. Any other type goes
        // straight to showBanner.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.loadAd(false);
        }
        showBanner(bannerView);
    }

    private void initPager() {
        // Each fragment is created once here and kept in this list. The adapter hands back these
        // same objects and never builds new ones.
        fragments = new ArrayList<>();
        fragments.add(new Page1Fragment());
        fragments.add(new EditFragment());
        fragments.add(new EmptyFragment());
        fragments.add(new ImageFragment());
        fragments.add(new MineFragment());

        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, only tab clicks change the page. That lets the click listener below
        // block page 2 completely.
        pager.setSwipeable(false);
        // Passing false keeps the tabs made in initTabs instead of rebuilding them from the
        // adapter.
        tabs.setupWithViewPager(pager, false);
        tabs.setOnTabClickListener((tab, index) -> {
            // Returning true takes the click on the blank middle tab, so EmptyFragment at index 2
            // is never shown. The camera button handles capture instead.
            if (index == 2) { // 拍摄
                return true;
            }
            return false;
        });
    }

    private void initTabs() {
        QMUITabBuilder builder = tabs.tabBuilder();
        // The builder is reused for all five tabs. The typeface, text size, icon scale and other
        // settings made here carry over, and later calls only change the text and drawables.
        builder
                .setTypeface(null, Typeface.DEFAULT_BOLD)
                .setSelectedIconScale(1.0f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 12), QMUIDisplayHelper.sp2px(this, 12))
                .setDynamicChangeIconColor(false)
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("拍摄技巧")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);

        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("照片美化")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        // The blank middle tab has no text and uses the same empty_tab drawable for both states,
        // so it looks the same selected or not.
        builder.setText("").setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.empty_tab)).setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.empty_tab)).setDynamicChangeIconColor(false).skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("动漫相册")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);

        QMUITab tab4 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("个人中心")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);

        QMUITab tab5 = builder.build(this);

        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);
        tabs.addTab(tab4);
        tabs.addTab(tab5);

        // Tells the segment to redraw after all five tabs have been added.
        tabs.notifyDataChanged();
    }

    private void onCameraClick(View view) {
        // The flag must be set before checkPermissions, or a grant would not open the camera.
        cameraRequested = 1;
        checkPermissions();
    }

    @Override
    protected void onPermissionsGranted() {
        super.onPermissionsGranted();

        // Without the flag, a grant that some other request caused would also open CameraActivity.
        if (cameraRequested != -1){
            startActivity(new Intent(mContext, CameraActivity.class));
        }
    }

    /**
     * Gives the pager the five fixed fragments by index. getCount is the list size, and getItem
     * returns the stored instance.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public MainPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
