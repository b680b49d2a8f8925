/*
 * Whatever adapter is set gets wrapped in a FooterAdapter, which adds one footer row while loading
 * is under way. A downward scroll that reaches the bottom sets the loading flag, posts a refresh
 * so the footer appears, and calls the listener. notifyData clears the flag and refreshes again,
 * which drops the footer. The wrapper's item count reads that shared flag, so both refreshes are
 * needed for the row count to follow it.
 */
package com.teltavik.yqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks for more rows once the user scrolls to its end, showing a footer row while they
 * load. The caller ends the loading with notifyData once the adapter holds the new rows.
 */
public class RefreshRecyclerView extends RecyclerView {
    /**
     * Marks the footer's view type; the wrapped adapter must not use this value for its own rows.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private boolean mLoadMoreEnable;
    /**
     * True from the load request until notifyData. It blocks further requests and keeps the footer
     * counted.
     */
    private boolean mLoading;
    /**
     * Layout inflated for the footer. With 0 no footer row is ever added, though load requests
     * still happen.
     */
    private int mFooterResource;
    private OnLoadMoreListener mOnLoadMoreListener;
    private FooterAdapter mFooterAdapter;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
    }

    public void setFooterResource(int footerResource) {
        mFooterResource = footerResource;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every adapter is wrapped, so getAdapter returns the wrapper, whose count includes the
        // footer while loading.
        mFooterAdapter = new FooterAdapter(adapter);
        super.setAdapter(mFooterAdapter);
    }

    /**
     * The wrapped adapter's data changed; loading has ended.
     */
    public void notifyData() {
        // Cleared before the refresh so that the recount leaves the footer out. setAdapter must
        // have run first, since mFooterAdapter is set only there.
        mLoading = false;
        mFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Asks only on a downward scroll (dy > 0) that can go no further down, and only once until
        // notifyData ends the load.
        if (mLoadMoreEnable && !mLoading && mOnLoadMoreListener != null && dy > 0 && !canScrollVertically(1)) {
            mLoading = true;
            // Posted: the list may still be scrolling, when it takes no change of its rows.
            post(mFooterAdapter::notifyDataSetChanged);
            mOnLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mInner;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter inner) {
            mInner = inner;
            mInner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Example: 20 rows while loading, with a footer layout set, gives 21, and the footer
            // sits at position 20.
            return mInner.getItemCount() + (mLoading && mFooterResource != 0 ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position == mInner.getItemCount() ? TYPE_FOOTER : mInner.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(mFooterResource, parent, false)) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The footer is shown as inflated; nothing in it is bound.
            if (getItemViewType(position) != TYPE_FOOTER) {
                mInner.onBindViewHolder(holder, position);
            }
        }
    }
}
