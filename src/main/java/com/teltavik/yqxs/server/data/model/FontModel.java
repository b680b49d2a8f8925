/*
 * Immutable: all four values come in through the constructor. path has the same form that
 * ReadSettingManager stores as the typeface, so the two can be compared directly.
 */
package com.teltavik.yqxs.server.data.model;

/**
 * A reader font: display name, file name without ".ttf", preview image and file size in bytes.
 */
public class FontModel {
    private String name;
    private String path;
    private int img;
    private int size;

    public FontModel(String name, String path, int img, int size) {
        this.name = name;
        this.path = path;
        this.img = img;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getImg() {
        return img;
    }

    public int getSize() {
        return size;
    }
}
