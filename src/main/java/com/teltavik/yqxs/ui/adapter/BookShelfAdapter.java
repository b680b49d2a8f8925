/*
 * Renders a bookshelf from two lists that run in parallel: the books and, at the same index, each
 * book's reading record, which gives the chapter line. Every row shows a cover, a title, the
 * record's chapter name and a delete icon whose visibility follows one flag shared by all rows.
 * setShowDelete and setData each redraw every row. Row clicks go to onItemClick, while long
 * presses and taps on the delete icon both go to onItemLongClick.
 */
package com.teltavik.yqxs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ImageUtil;
import com.teltavik.yqxs.utils.StringUtils;
import com.teltavik.yqxs.widget.CustomEXImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookShelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CollBookBean> mData;
    /**
     * Entry i is the reading record for book i in mData, or null if the book has none.
     * onBindViewHolder reads it at the same position, so this list must hold at least as many
     * entries as mData.
     */
    private List<BookRecordBean> mRecordBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean showDelete;

    public BookShelfAdapter(Context context, List<CollBookBean> data) {
        this.mContext = context;
        this.mData = data;
        // Pads the records with one null per book, so every row starts with an empty chapter line.
        // For 3 books this list becomes [null, null, null].
        if (data != null)
            mRecordBeans.addAll(Collections.nCopies(data.size(), null));
    }

    /**
     * One flag covers the whole shelf, so toggling it rebinds every row to show or hide all delete
     * icons together.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Both lists are replaced in one step to keep them aligned. records must be at least as long
     * as data, or binding a row past its end throws.
     */
    public void setData(List<CollBookBean> data, List<BookRecordBean> records) {
        this.mData = data;
        this.mRecordBeans = records;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bookshelf_default, parent, false);
        return new DefaultBookHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one kind of holder is ever created, so this cast always holds.
        final DefaultBookHolder myHolder = (DefaultBookHolder) holder;

        String picUrl = FileUtils.getFileIconUrl(mData.get(position));
        ImageUtil.setCover(mContext, picUrl, myHolder.ivHead);

        myHolder.tvBookName.setText(StringUtils.checkFanString(mData.get(position).getTitle()));

        // A missing record sets the chapter text to empty. This also clears a chapter name left
        // behind by a recycled holder.
        if (mRecordBeans.get(position) == null) {
            myHolder.tvChapterName.setText("");
        } else {
            myHolder.tvChapterName.setText(StringUtils.checkFanString(mRecordBeans.get(position).getChapterName()));
        }

        if (showDelete) {
            myHolder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so a row's layout does not shift
            // when delete mode is toggled.
            myHolder.ivDelete.setVisibility(View.INVISIBLE);
        }

        if (mOnItemClickListener != null) {
            myHolder.itemView.setOnClickListener(view -> {
                int pos = myHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(myHolder.itemView, pos);
            });

            myHolder.itemView.setOnLongClickListener(view -> {
                int pos = myHolder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(myHolder.itemView, pos);
                return true;
            });

            // A tap on the delete icon reports through onItemLongClick, the same callback a long
            // press on the row uses, so the listener treats both gestures alike.
            myHolder.ivDelete.setOnClickListener(view -> {
                int pos = myHolder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(myHolder.itemView, pos);
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    class DefaultBookHolder extends RecyclerView.ViewHolder {
        CustomEXImageView ivHead;
        TextView tvBookName;
        ImageView ivDelete;
        TextView tvChapterName;

        public DefaultBookHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_avatar);
            tvBookName = view.findViewById(R.id.tv_book_name);
            ivDelete = view.findViewById(R.id.iv_delete);
            tvChapterName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }
}
