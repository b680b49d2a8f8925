/*
 * Maps each background style index from 0 to 3 to a pair of color resource IDs, which the two
 * getters read as the text color and the background color.
 */
package com.teltavik.yqxs.read;

import com.teltavik.yqxs.R;

/**
 * 页面样式
 */

public class PageStyle {
  public static final int BG_0 = 0;
  public static final int BG_1 = 1;
  public static final int BG_2 = 2;
  public static final int BG_3 = 3;

  // 每种样式的 {文字颜色, 背景颜色}
  public static final int[][] colors = {
    {R.color.skin_white_text, R.color.skin_white}, // 白
    {R.color.skin_yellow_text, R.color.skin_yellow}, // 米
    {R.color.skin_white_text, R.color.skin_blue},
    {R.color.skin_black_text, R.color.skin_black},
  };

  /**
   * An index outside 0..3 throws ArrayIndexOutOfBoundsException.
   */
  public static int getFontColor(int index) {
    return colors[index][0];
  }

  public static int getBgColor(int index) {
    return colors[index][1];
  }
}
