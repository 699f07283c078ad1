/*
 * Callback that hands over the TiktokBean the user picked.
 */
package com.calderex.beauty.camera.util;

import com.calderex.beauty.camera.model.TiktokBean;

public interface TiktokListener {
    void onTiktokSelected(TiktokBean tiktok);
}
