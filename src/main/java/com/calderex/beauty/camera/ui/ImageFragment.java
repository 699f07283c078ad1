/*
 * Shows image covers in a banner and two lists, and opens either an image preview or a more-images
 * screen once the ad step completes. Tapping a banner page or list item stores it in selectedItem
 * and calls showAd if the all-files permission is held. A more button stores request code 1 or 2
 * instead. Both choices are acted on only in openPendingTarget, which onFeedReady posts, and a
 * stored item takes precedence over a stored code. List data is fetched in loadData after layout
 * and applied half a second later.
 */
package com.calderex.beauty.camera.ui;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.calderex.beauty.camera.ad.AdFragment;
import com.calderex.beauty.camera.adapter.ImageAdapter;
import com.calderex.beauty.camera.adapter.ImageAdapter2;
import com.calderex.beauty.camera.adapter.ImageTitleAdapter;
import com.calderex.beauty.camera.util.PermissionHelper;
import com.calderex.beauty.camera.util.SampleData;
import com.calderex.beauty.camera.model.DataModel;
import com.calderex.beauty.camera.space.GridSpaceItemDecoration;
import com.calderex.beauty.camera.ui.second.ImageActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import com.hjq.permissions.XXPermissions;

import java.util.List;

import magic.marvel.beauty.camera.R;

public class ImageFragment extends AdFragment {

    private ImageAdapter imageAdapter;
    private ImageAdapter2 imageAdapter2;
    private List<DataModel> list1;
    private List<DataModel> list2;

    /**
     * -1 means no more-images screen is pending. 1 comes from qtv_more and 2 from qtv_more2.
     */
    private int pendingRequestCode = -1;
    /**
     * When non-null this wins over pendingRequestCode in openPendingTarget, which clears both.
     */
    private DataModel selectedItem;

    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.indicator) DrawableIndicator indicator;
    @BindView(R.id.rv1) RecyclerView rv1;
    @BindView(R.id.rv2) RecyclerView rv2;
    @BindView(R.id.fl_feed) FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        // 封面列表
        List<DataModel> list = SampleData.listByKeyword("动漫");
        // Keeps indices 300 to 309, ten covers, so the keyword must yield at least 310 entries or
        // subList throws.
        list = list.subList(300, 310);
        banner.setAdapter(new ImageTitleAdapter(list));
        // Pages advance every 4000 ms.
        banner.setLoopTime(4000);
        // false leaves the indicator where the layout places it instead of attaching it inside the
        // banner.
        banner.setIndicator(indicator, false);
        banner.setOnBannerListener((o, position) -> {
            // The banner hands back the page's data object, taken from the DataModel list given to
            // ImageTitleAdapter.
            selectedItem = (DataModel) o;
            // Without the all-files permission the dialog comes first. Choosing 否 leaves
            // selectedItem set until openPendingTarget or a "more" button clears it.
            if (!XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                //申请权限
                new QMUIDialog.MessageDialogBuilder(mActivity)
                        .setTitle("使用该功能需要以下权限：")
                        .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                        .addAction("否", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .addAction("是", (dialog, which) -> {
                            // showAd goes to PermissionHelper as the callback, and the dialog is
                            // dismissed right after the request is started.
                            PermissionHelper.request(mContext, () -> showAd(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            dialog.dismiss();
                        })
                        .show();
            } else {
                showAd();
            }
        });
        // 自定义列表1
        rv1.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        imageAdapter = new ImageAdapter();
        rv1.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The horizontal list uses the same permission-then-ad flow as the banner, with the
            // tapped row as selectedItem.
            selectedItem = imageAdapter.getItem(position);
            if (!XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                //申请权限
                new QMUIDialog.MessageDialogBuilder(mActivity)
                        .setTitle("使用该功能需要以下权限：")
                        .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                        .addAction("否", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .addAction("是", (dialog, which) -> {
                            PermissionHelper.request(mContext, () -> showAd(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            dialog.dismiss();
                        })
                        .show();
            } else {
                showAd();
            }
        });
        // 自定义列表2
        rv2.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Two columns, with 12 dp converted to pixels for both spacing values so the gaps scale
        // with screen density.
        rv2.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 12)));
        imageAdapter2 = new ImageAdapter2();
        rv2.setAdapter(imageAdapter2);
        imageAdapter2.setOnItemClickListener((adapter, view, position) -> {
            // The two-column grid uses the same flow again.
            selectedItem = imageAdapter2.getItem(position);
            if (!XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                //申请权限
                new QMUIDialog.MessageDialogBuilder(mActivity)
                        .setTitle("使用该功能需要以下权限：")
                        .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                        .addAction("否", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .addAction("是", (dialog, which) -> {
                            PermissionHelper.request(mContext, () -> showAd(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            dialog.dismiss();
                        })
                        .show();
            } else {
                showAd();
            }
        });
        //加载数据
        rv1.post(this::loadData);
    }

    @Override
    protected void onFeedReady() {
        // Deferring through flFeed's queue runs openPendingTarget on a later pass of the main
        // thread.
        flFeed.post(this::openPendingTarget);
    }

    @OnClick({R.id.qtv_more, R.id.qtv_more2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qtv_more:
                pendingRequestCode = 1;
                break;
            case R.id.qtv_more2:
                pendingRequestCode = 2;
                break;
        }
        // Clearing the item makes openPendingTarget open ImageActivity with the stored code
        // instead of previewing an image tapped earlier.
        selectedItem = null;
        showAd();
    }

    /**
     * Runs from rv1.post at the end of initViews, so the lists are in place before data is
     * fetched.
     */
    private void loadData() {
        list1 = SampleData.listByKeywords("海贼王", "火影", "龙珠", "死神");
        // Keeps the first 20 entries, indices 0 to 19; fewer than 20 results makes subList throw.
        list1 = list1.subList(0, 20);
        list2 = SampleData.listByKeywords("西游记", "国潮", "动漫风景", "");
        // Keeps twenty entries, indices 21 to 40, skipping index 20, so these keywords must yield
        // at least 41 entries.
        list2 = list2.subList(21, 41);
        // The adapters are filled 500 ms later, and applyLoadedData replaces whatever they held.
        rv1.postDelayed(this::applyLoadedData, 500);
    }

    private void applyLoadedData() {
        imageAdapter.setList(list1);
        imageAdapter2.setList(list2);
    }

    private void openPendingTarget() {
        if (selectedItem != null) {
            ImagePreview instance = ImagePreview.getInstance();
            // requireContext throws if the fragment is no longer attached when the posted call
            // runs.
            instance.setContext(requireContext());
            // The preview uses the item's content field as the image source.
            instance.setImage(selectedItem.content);
            instance.setShowCloseButton(true);
            instance.setShowDownButton(true);
            instance.start();
        } else if (pendingRequestCode != -1) {
            ImageActivity.start(mActivity, pendingRequestCode);
        }
        // Both are cleared whichever branch ran, so one ad completion opens at most one screen.
        selectedItem = null;
        pendingRequestCode = -1;
    }
}
