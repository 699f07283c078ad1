/*
 * Two taps open PrivacyActivity: tv_privacy passes 0 and tv_agreement passes 1.
 */
package com.calderex.beauty.camera.mine;

import com.calderex.beauty.camera.base.BaseFragment;
import com.calderex.beauty.camera.common.PrivacyActivity;

import magic.marvel.beauty.camera.R;

/**
 * 个人中心: the privacy policy and the user agreement.
 */
public class MineFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // requireView() succeeds because initViews() is called from onViewCreated, after the view
        // exists.
        requireView().findViewById(R.id.tv_privacy).setOnClickListener(v -> PrivacyActivity.start(mContext, 0));
        requireView().findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.start(mContext, 1));
    }
}
