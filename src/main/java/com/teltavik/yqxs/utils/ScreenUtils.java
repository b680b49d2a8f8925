package com.teltavik.yqxs.utils;

import android.content.res.Resources;

public class ScreenUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
