/*
 * A text view that starts hidden and is shown only while it holds a tag; SideBar finds it among
 * its own siblings, passes each touched tag, and passes null on release.
 */
package com.teltavik.yqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The large tag shown in the middle of the list while the side bar beside it is touched.
 */
public class IndexBar extends AppCompatTextView {

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Shows the tag; null hides the bar.
     */
    public void showIndex(String index) {
        setText(index);
        setVisibility(index == null ? GONE : VISIBLE);
    }
}
