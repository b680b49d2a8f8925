// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout (v1), which no registry here serves. Its
// served successor, io.github.scwang90:refresh-layout-kernel, is built on the old support library
// and does not run beside AndroidX, so this small replacement on SwipeRefreshLayout does the work:
// pulling down refreshes, and scrolling the list inside to its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> mOnRefreshListener.onRefresh(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView list = findList(this);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mEnableLoadMore && !mLoading && !isRefreshing() && mOnLoadMoreListener != null
                            && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        mLoading = true;
                        mOnLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    /**
     * Shows the refreshing state and refreshes, as a pull down does.
     */
    public boolean autoRefresh() {
        setRefreshing(true);
        mOnRefreshListener.onRefresh(this);
        return true;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        mLoading = false;
    }

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(SmartRefreshLayout refreshLayout);
    }
}
