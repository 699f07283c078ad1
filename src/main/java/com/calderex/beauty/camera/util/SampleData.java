/*
 * Reads assets/wallpapers.txt again on every call and splits each line on single spaces: the first
 * word is the image file and the rest are keywords. A matching line becomes one DataModel whose
 * two fields are both the asset URL of its file.
 */
package com.calderex.beauty.camera.util;

import com.calderex.beauty.camera.App;
import com.calderex.beauty.camera.model.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wallpapers listed in assets/wallpapers.txt: one a line, the image file, then its keywords,
 * separated by spaces.
 */
public class SampleData {
    /**
     * Asset URL prefix placed before each file name, which makes the image load from the APK's
     * wallpaper folder.
     */
    private static final String DIR = "file:///android_asset/wallpaper/";

    /**
     * Single-keyword form of listByKeywords.
     */
    public static List<DataModel> listByKeyword(String keyword) {
        return listByKeywords(keyword);
    }

    /**
     * The wallpapers that have any of the keywords, in file order.
     */
    public static List<DataModel> listByKeywords(String... keywords) {
        List<DataModel> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(App.getInstance().getAssets().open("wallpapers.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line holding only a file name, or a blank line, has an empty keyword list and
                // never matches. Double spaces give empty words.
                List<String> words = Arrays.asList(line.split(" "));
                for (String keyword : keywords) {
                    // Keywords are matched whole, so "sea" does not match a line tagged "seaside".
                    if (words.subList(1, words.size()).contains(keyword)) {
                        list.add(new DataModel(DIR + words.get(0), DIR + words.get(0)));
                        // Stops after the first hit, so a line "a.jpg sky sea" searched with "sky"
                        // and "sea" is added once.
                        break;
                    }
                }
            }
        } catch (IOException e) {
            // A missing or unreadable list ends the call with an unchecked exception instead of
            // returning an empty list.
            throw new UncheckedIOException(e);
        }
        return list;
    }
}
