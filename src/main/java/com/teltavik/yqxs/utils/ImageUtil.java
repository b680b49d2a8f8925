/*
 * Loads images into ImageViews with Glide, caching both the source and the transformed results on
 * disk. circleImg crops to a circle and shows the avatar drawable. setCover loads the image
 * unchanged with a default image.
 */
package com.teltavik.yqxs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teltavik.yqxs.R;

public class ImageUtil {
    public static void circleImg(Context mContext, String imgUrl, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar);
        Glide.with(mContext).load(imgUrl).apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void setCover(Context mContext, String imgUrl, ImageView imageView) {
        // The placeholder shows while loading, and the error drawable replaces it if the load
        // fails.
        Glide.with(mContext).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .into(imageView);
    }
}
