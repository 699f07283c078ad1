// Stand-in for the media picker's ActivityResultContract.
package com.select.media.picker.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import com.select.media.picker.model.MediaPickerParameter;
import com.select.media.picker.result.MediaPickerResult;
import com.select.media.picker.ui.MediaPickerActivity;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private int code;

    @Override
    public Intent createIntent(Context c, MediaPickerParameter p) {
        code = p.getRequestCode();
        return new Intent(c, MediaPickerActivity.class).putExtra(MediaPickerActivity.PARAM, p);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent i) {
        String path = resultCode == Activity.RESULT_OK && i != null ? i.getStringExtra(MediaPickerActivity.PATH) : null;
        return new MediaPickerResult(code, path);
    }
}
