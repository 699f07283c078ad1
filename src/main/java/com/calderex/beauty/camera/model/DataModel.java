package com.calderex.beauty.camera.model;

/**
 * A wallpaper: img is the list picture, content the full picture.
 */
public class DataModel {
    public String img;
    public String content;

    public DataModel(String img, String content) {
        this.img = img;
        this.content = content;
    }
}
