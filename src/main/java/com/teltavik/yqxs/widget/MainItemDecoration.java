/*
 * Puts a fixed gap of space pixels above every RecyclerView item and leaves the other three sides
 * at zero.
 */
package com.teltavik.yqxs.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MainItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public MainItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = 0;
        // With space = 20, each item, including the first, gets 20 px above it.
        outRect.top = space;
    }
}
