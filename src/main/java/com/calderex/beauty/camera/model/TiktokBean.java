package com.calderex.beauty.camera.model;

/**
 * A shooting tip; type is its category (2 自拍技巧, 3 人物拍照, 4 风景拍摄).
 */
public class TiktokBean {
    public int type;
    public String title;
    public String img;

    public TiktokBean(int type, String title, String img) {
        this.type = type;
        this.title = title;
        this.img = img;
    }
}
