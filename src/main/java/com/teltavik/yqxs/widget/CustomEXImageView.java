package com.teltavik.yqxs.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view the lists load covers and avatars into.
 */
public class CustomEXImageView extends AppCompatImageView {

    public CustomEXImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
