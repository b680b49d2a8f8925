/*
 * Loads native library jni_des at class load and declares two methods implemented in it.
 */
package com.teltavik.yqxs.constant;

import android.content.Context;

public class JNI {
    static {
        System.loadLibrary("jni_des");
    }

    public native void checkPermission(Context mContext);

    public native String getContent();
}
