/*
 * Replaces the default add and remove animations with horizontal moves by the list's full width.
 * Each starts at once on the row's own view animator and reports its end to the base class.
 */
package com.teltavik.yqxs.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Added rows slide in from the left, removed rows slide out to the left.
 */
public class SlideInOutLeftItemAnimator extends DefaultItemAnimator {
    private final RecyclerView mRecyclerView;

    public SlideInOutLeftItemAnimator(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationX(-mRecyclerView.getWidth());
        holder.itemView.animate().translationX(0).setDuration(getAddDuration())
                .withEndAction(() -> dispatchAddFinished(holder)).start();
        // Returns false because the animation is already running, so no later run of pending
        // animations is requested.
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().translationX(-mRecyclerView.getWidth()).setDuration(getRemoveDuration())
                .withEndAction(() -> {
                    // The offset is reset before the holder is handed back, so a reused row does
                    // not appear off screen.
                    holder.itemView.setTranslationX(0);
                    dispatchRemoveFinished(holder);
                }).start();
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancelling skips the end actions, so the offset is reset here as well.
        item.itemView.animate().cancel();
        item.itemView.setTranslationX(0);
        super.endAnimation(item);
    }
}
