/*
 * Integer codes for the page-turn styles: simulated curl, cover, slide, none and scroll.
 */
package com.teltavik.yqxs.read;

/**
 * 页面的模式，是模拟（仿真翻页）,覆盖（覆盖翻页）,滑动(平移翻页),不显示翻页,滚动
 */
public class PageMode {
    public static final int SIMULATION = 0;
    public static final int COVER = 1;
    public static final int SLIDE = 2;
    public static final int NONE = 3;
    public static final int SCROLL = 4;
}
