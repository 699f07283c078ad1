/*
 * Shows four tab buttons over a pager of four TypeFragment pages created with arguments 1 to 4.
 * Tapping a button checks it in BtnAdapter and jumps the pager to the page with the same index;
 * swiping is turned off, leaving the buttons to change pages. Each page reports picks through
 * onTiktokSelected, which stores the bean and calls showAd. onFeedReady later clears the bean on
 * btnList's queue.
 */
package com.calderex.beauty.camera.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calderex.beauty.camera.ad.AdFragment;
import com.calderex.beauty.camera.adapter.BtnAdapter;
import com.calderex.beauty.camera.base.BaseFragment;
import com.calderex.beauty.camera.util.TiktokListener;
import com.calderex.beauty.camera.model.TiktokBean;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import magic.marvel.beauty.camera.R;

/**
 * 列表内容
 */
public class TabFrament extends AdFragment implements TiktokListener {

    /**
     * Button order matches page order: title index i selects pager item i.
     */
    private String[] tabTitles = {"全部", "自拍技巧", "人物拍照", "风景拍摄"};
    private int selectedTab = -1;

    @BindView(R.id.tabList) RecyclerView btnList;
    @BindView(R.id.pager) QMUIViewPager pager;

    private BtnAdapter btnAdapter;
    private ArrayList<BaseFragment> pages;
    private TiktokBean selectedTiktok;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initViews() {
        // 子页1 - 全部
        pages = new ArrayList<>();
        // Page index 0 gets argument 1 and index 3 gets argument 4. This fragment is passed as the
        // listener for every page.
        pages.add(TypeFragment.newInstance(1, this));
        pages.add(TypeFragment.newInstance(2, this));
        pages.add(TypeFragment.newInstance(3, this));
        pages.add(TypeFragment.newInstance(4, this));
        // The child fragment manager scopes the pages to this fragment rather than to the hosting
        // activity.
        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pages));
        pager.setSwipeable(false);
        // 标题按钮
        btnAdapter = new BtnAdapter(Arrays.asList(tabTitles));
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        btnList.setAdapter(btnAdapter);
        btnAdapter.setOnItemClickListener(this::onBtnItemClick);
    }

    @Override
    protected void onFeedReady() {
        btnList.post(new Runnable() {
            @Override
            public void run() {
                selectedTiktok = null;
            }
        });
    }

    @Override
    public void onTiktokSelected(TiktokBean tiktok) {
        selectedTiktok = tiktok;
        showAd();
    }

    private void onBtnItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The switch covers positions 0 to 3. Any other position still updates the checked button
        // and selectedTab but leaves the page unchanged.
        btnAdapter.setCheckedPosition(position);
        selectedTab = position;
        switch (position) {
            case 0:
                // false switches pages without the scroll animation.
                pager.setCurrentItem(0, false);
                break;
            case 1:
                pager.setCurrentItem(1, false);
                break;
            case 2:
                pager.setCurrentItem(2, false);
                break;
            case 3:
                pager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Serves the prebuilt page list. FragmentPagerAdapter calls getItem only for positions whose
     * fragment is not yet in the manager, so the instances in the list are added once and then
     * reused.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> data) {
            super(fm);
            this.fragments = data;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
