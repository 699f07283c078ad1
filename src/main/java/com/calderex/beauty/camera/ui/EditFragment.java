/*
 * Lets the user pick an image and open it in one of five editor screens. A tap on one of five
 * buttons stores a request code from 1 to 5 and calls showAd, but nothing opens until onFeedReady
 * runs and posts launchPendingPicker. launchPendingPicker opens the image picker with that code.
 * The result comes back through onPickerResult, which routes on the same code, so each value set
 * in onClick must have a matching case there. Example: tapping qib3 stores 3, the picker launches
 * with requestCode 3, and a pick with code 3 opens PsFilterActivity on the first picked path.
 */
package com.calderex.beauty.camera.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderex.beauty.camera.ad.AdFragment;
import com.calderex.beauty.camera.ui.second.PsActivity;
import com.calderex.beauty.camera.ui.second.PsCropActivity;
import com.calderex.beauty.camera.ui.second.PsFilterActivity;
import com.calderex.beauty.camera.ui.second.PsMosaicActivity;
import com.calderex.beauty.camera.ui.second.PsStickerActivity;
import com.select.media.picker.model.MediaPickerParameter;
import com.select.media.picker.result.MediaPickerResult;
import com.select.media.picker.result.contract.MediaPickerContract;

import magic.marvel.beauty.camera.R;

public class EditFragment extends AdFragment {

    private ActivityResultLauncher<MediaPickerParameter> launcher;
    /**
     * -1 means no picker request is pending. onClick sets 1 to 5 and launchPendingPicker resets
     * it.
     */
    private int pendingRequestCode = -1;

    @BindView(R.id.fl_feed) FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
    }

    @Override
    protected void onFeedReady() {
        // Posting defers the launch to flFeed's message queue. With no pending code the posted
        // call does nothing.
        flFeed.post(this::launchPendingPicker);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration happens here because result launchers must be registered before the
        // fragment reaches the created state. The one launcher is then reused for every pick.
        launcher = registerForActivityResult(new MediaPickerContract(), this::onPickerResult);
    }

    private void launchPendingPicker() {
        if (pendingRequestCode != -1) {
            launcher.launch(new MediaPickerParameter().image().requestCode(pendingRequestCode));
        }
        // The code is reset even when nothing was launched, so a later onFeedReady cannot reopen
        // the picker with the same code.
        pendingRequestCode = -1;
    }

    private void onPickerResult(MediaPickerResult result) {
        // Results where isPicker is false, and codes outside 1 to 5, open nothing.
        if (result.isPicker()) {
            switch (result.getRequestCode()) {
                case 1:
                    PsMosaicActivity.Companion.start(mContext, result.getFirstPath());
                    break;
                case 2:
                    PsStickerActivity.Companion.start(mContext, result.getFirstPath());
                    break;
                case 3:
                    PsFilterActivity.Companion.start(mContext, result.getFirstPath());
                    break;
                case 4:
                    PsCropActivity.Companion.launch(mContext, result.getFirstPath());
                    break;
                case 5:
                    PsActivity.Companion.start(mContext, result.getFirstPath());
                    break;
            }
        }
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib1:
                pendingRequestCode = 1;
                break;
            case R.id.qib2:
                pendingRequestCode = 2;
                break;
            case R.id.qib3:
                pendingRequestCode = 3;
                break;
            case R.id.qib4:
                pendingRequestCode = 4;
                break;
            case R.id.qib5:
                pendingRequestCode = 5;
                break;
        }
        showAd();
    }
}
