/*
 * Progress callback: writeFile2Disk passes bytes written so far and contentLength.
 */
package com.teltavik.yqxs.utils;

public interface HttpCallBack {
    void onLoading(int offset, long total);
}
