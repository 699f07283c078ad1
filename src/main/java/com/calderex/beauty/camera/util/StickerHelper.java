/*
 * Holds static helpers shared across screens: one reads a text asset into a string, and one
 * returns a lazily built list of sticker drawable ids. It also holds a public selectedIndex that
 * starts at Integer.MIN_VALUE.
 */
package com.calderex.beauty.camera.util;

import com.calderex.beauty.camera.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import magic.marvel.beauty.camera.R;

public class StickerHelper {
    public static int selectedIndex = Integer.MIN_VALUE;

    private static final ArrayList<Integer> stickerIds = new ArrayList<>();

    /**
     * Reads the asset line by line through the AssetManager of the App instance and joins the
     * lines with no separator, so line breaks are lost. On any exception it prints the stack trace
     * and returns whatever was read so far, which may be an empty string.
     */
    public static String readAsset(String path) {
        StringBuffer content = new StringBuffer();
        try (InputStreamReader isr = new InputStreamReader(App.getInstance().getAssets().open(path));
             BufferedReader read = new BufferedReader(isr))
        {
            String line;
            while((line = read.readLine())!=null)
            {
                content.append(line);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * On the first call, while the list is still empty, fills it with the 25 sticker ids in order.
     * Later calls return the same shared list, so changes made by one caller are seen by every
     * later caller.
     */
    public static ArrayList<Integer> getStickerIds() {
        if (stickerIds.isEmpty()) {
            stickerIds.add(R.mipmap.ic_sticker01);
            stickerIds.add(R.mipmap.ic_sticker02);
            stickerIds.add(R.mipmap.ic_sticker03);
            stickerIds.add(R.mipmap.ic_sticker04);
            stickerIds.add(R.mipmap.ic_sticker05);

            stickerIds.add(R.mipmap.ic_sticker06);
            stickerIds.add(R.mipmap.ic_sticker07);
            stickerIds.add(R.mipmap.ic_sticker08);
            stickerIds.add(R.mipmap.ic_sticker09);
            stickerIds.add(R.mipmap.ic_sticker10);
            stickerIds.add(R.mipmap.ic_sticker11);
            stickerIds.add(R.mipmap.ic_sticker12);
            stickerIds.add(R.mipmap.ic_sticker13);
            stickerIds.add(R.mipmap.ic_sticker14);
            stickerIds.add(R.mipmap.ic_sticker15);

            stickerIds.add(R.mipmap.ic_sticker16);
            stickerIds.add(R.mipmap.ic_sticker17);
            stickerIds.add(R.mipmap.ic_sticker18);
            stickerIds.add(R.mipmap.ic_sticker19);
            stickerIds.add(R.mipmap.ic_sticker20);
            stickerIds.add(R.mipmap.ic_sticker21);
            stickerIds.add(R.mipmap.ic_sticker22);
            stickerIds.add(R.mipmap.ic_sticker23);
            stickerIds.add(R.mipmap.ic_sticker24);
            stickerIds.add(R.mipmap.ic_sticker25);
        }
        return stickerIds;
    }
}
