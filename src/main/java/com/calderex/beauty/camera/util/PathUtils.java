package com.calderex.beauty.camera.util;

import java.io.File;

public class PathUtils {
    /**
     * Creates the folder when it is missing; returns "" when it is there, else a note for the log.
     */
    public static String ensureDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? "" : " (cannot create)";
    }
}
