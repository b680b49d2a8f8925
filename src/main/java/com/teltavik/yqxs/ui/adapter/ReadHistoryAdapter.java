/*
 * Lists reading-history entries from ReadHistoryModel, showing book name, chapter, author and
 * cover for each. The list is kept as given and swapped by setData, which rebinds every row. A tap
 * on a row reports the view and its current position to an optional listener.
 */
package com.teltavik.yqxs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ImageUtil;
import com.teltavik.yqxs.widget.CustomEXImageView;

import java.util.ArrayList;
import java.util.List;

public class ReadHistoryAdapter extends RecyclerView.Adapter<ReadHistoryAdapter.MyViewHolder> {
    private Context mContext;
    private List<ReadHistoryModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ReadHistoryAdapter(Context context, List<ReadHistoryModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<ReadHistoryModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_read_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Book, chapter and author names are shown exactly as stored, without the checkFanString
        // pass the other adapters apply.
        holder.tvName.setText(mData.get(position).getBookName());
        holder.tvChapter.setText(mData.get(position).getChapterName());

        // The cover URL is built from the whole history entry, and ImageUtil.setCover loads it
        // into the avatar view.
        String url = FileUtils.getFileIconUrl(mData.get(position));
        ImageUtil.setCover(mContext, url, holder.ivAvatar);
        holder.tvAuthor.setText(mData.get(position).getAuthorName());

        // The listener is attached only if it was set before this row was bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView, pos);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called with it.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CustomEXImageView ivAvatar;
        TextView tvName, tvAuthor, tvChapter;

        public MyViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvAuthor = view.findViewById(R.id.tv_author);
            tvChapter = view.findViewById(R.id.tv_chapter);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
