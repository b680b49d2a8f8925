/*
 * RecyclerView adapter listing a book's chapters as a table of contents. Each row's text colour
 * and dot depend on whether BookManager reports the chapter cached and whether the row is the
 * position set by setChapter. A chapter that is not cached is drawn grey even when selected.
 * Titles pass through StringUtils.checkFanString before display, and taps are forwarded to an
 * optional listener with the row's position.
 */
package com.teltavik.yqxs.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private Context mContext;
    private List<TxtChapter> mData = new ArrayList<>();
    /**
     * Index of the highlighted chapter; it starts at the first row.
     */
    private int currentSelected = 0;
    private OnItemClickListener mOnItemClickListener;

    public CategoryAdapter(Context context, List<TxtChapter> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Redraws every row, because the previously selected row must lose its highlight as well.
     */
    public void setChapter(int pos) {
        this.currentSelected = pos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference itself; a null list shows zero rows.
     */
    public void setData(List<TxtChapter> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // There are three states. Cached and selected gets the accent colour and current dot;
        // cached and not selected gets black text and the cache dot. Anything else, meaning a null
        // bookId or an uncached chapter, gets grey text and the no-cache dot.
        TxtChapter bean = mData.get(position);
        //绘制已经下载的
        if (bean.getBookId() != null && BookManager.isChapterCached(bean.getBookId(), bean.getTitle())
                && currentSelected == position) {
            holder.mTvChapter.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            holder.mIvPoint.setBackgroundResource(R.drawable.bg_point_current);
        } else if (bean.getBookId() != null && BookManager.isChapterCached(bean.getBookId(), bean.getTitle())
                && currentSelected != position) {
            holder.mTvChapter.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            holder.mIvPoint.setBackgroundResource(R.drawable.bg_point_cache);
        } else {
            holder.mTvChapter.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            holder.mIvPoint.setBackgroundResource(R.drawable.bg_point_no_cache);
        }
        holder.mTvChapter.setText(StringUtils.checkFanString(bean.getTitle()));
        // The click handler is attached only if a listener was set before this row was bound; rows
        // already bound pick up a later listener only when rebound.
        if (mOnItemClickListener !=null){
            //如果设置了回调，则设置点击事件
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so a row that has moved since binding
                // reports where it is now.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(pos);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size(): 0;
    }

    /**
     * Holds the chapter title view and the status dot looked up in item_category.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvChapter;
        View mIvPoint;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvChapter = itemView.findViewById(R.id.category_tv_chapter);
            mIvPoint = itemView.findViewById(R.id.iv_point);
        }
    }

    /**
     * Receives the layout position of the tapped row.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
