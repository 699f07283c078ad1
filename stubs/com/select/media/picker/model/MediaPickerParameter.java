// Stand-in for the media picker's launch parameters (images only).
package com.select.media.picker.model;

import java.io.Serializable;

public class MediaPickerParameter implements Serializable {
    private int code;

    public MediaPickerParameter image() {
        return this;
    }

    public MediaPickerParameter requestCode(int c) {
        code = c;
        return this;
    }

    public int getRequestCode() {
        return code;
    }
}
