/*
 * Holds one article's picture, two title lines and page path, and builds the fixed list of sixteen
 * articles from an inline table of titles.
 */
package com.calderex.beauty.camera.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A shooting-tips article; filePath names its HTML page in the assets.
 */
public class ArticleModel implements Serializable {
    public String img;
    public String title;
    public String title2;
    public String filePath;

    public ArticleModel(String img, String title, String title2, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.filePath = filePath;
    }

    /**
     * Makes one article per row of the table, in table order, so the list always has sixteen
     * entries.
     */
    public static List<ArticleModel> getData() {
        String[][] titles = {
                {"自拍的最佳角度", "微微低头，镜头略高于眼睛"},
                {"利用窗边自然光", "柔和光线让皮肤更通透"},
                {"三分法构图", "把主体放在交叉点上"},
                {"黄金时刻拍人像", "日出后与日落前的一小时"},
                {"拍出大长腿", "镜头放低，脚放在画面下沿"},
                {"夜景不糊的秘诀", "稳住手机，延长曝光"},
                {"美食俯拍技巧", "从正上方拍出整桌氛围"},
                {"剪影照片怎么拍", "对着亮处测光"},
                {"证件照式自拍", "背景干净，光线均匀"},
                {"用前景增加层次", "花草树叶都能做前景"},
                {"抓拍自然笑容", "边聊天边连拍"},
                {"雨天也能出片", "倒影和雨伞是好道具"},
                {"拍出通透的蓝天", "顺光拍摄，略降曝光"},
                {"宠物拍照小技巧", "蹲到和它一样的高度"},
                {"旅行照片不再呆板", "人物只占画面一小部分"},
                {"修图的基本顺序", "先裁剪，再调色，最后细节"}
        };
        List<ArticleModel> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // The pictures cycle through four files while pages are numbered from 1: i = 0 gives
            // a1.png and article/1.html, i = 5 gives a2.png and article/6.html, i = 15 gives
            // a4.png and article/16.html.
            list.add(new ArticleModel("file:///android_asset/article/a" + (i % 4 + 1) + ".png",
                    titles[i][0], titles[i][1], "article/" + (i + 1) + ".html"));
        }
        return list;
    }
}
