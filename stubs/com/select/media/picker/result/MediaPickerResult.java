// Stand-in for the media picker's result.
package com.select.media.picker.result;

public class MediaPickerResult {
    private final int code;
    private final String path;

    public MediaPickerResult(int code, String path) {
        this.code = code;
        this.path = path;
    }

    public boolean isPicker() {
        return path != null;
    }

    public int getRequestCode() {
        return code;
    }

    /** The picked path, or null when nothing was picked. */
    public String getFirstPath() {
        return path;
    }
}
