/*
 * Gives every item the same inset on all four sides, whatever its position or span.
 */
package com.teltavik.yqxs.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: half the space on every side of each item, so neighbours are a whole space apart.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public ListItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // These are integer halves: a space of 9 gives 4 per side, so neighbours end up 8 apart,
        // not 9.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
