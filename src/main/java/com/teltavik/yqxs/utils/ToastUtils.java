package com.teltavik.yqxs.utils;

import android.widget.Toast;

import com.teltavik.yqxs.constant.BaseApplication;

public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
