/*
 * Lists a book's chapters by title and highlights the one selected chapter in the accent colour,
 * while the rest use the black text colour. The selection is stored as a chapter name, not a
 * position, and is compared against each displayed title during binding. Both setData and
 * setSelChapter rebind every row, and a tap reports the row's current position to an optional
 * listener.
 */
package com.teltavik.yqxs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.MyViewHolder> {
    private Context mContext;
    private List<BookChapterBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Name of the highlighted chapter. It is matched against titles during binding, not looked up
     * by index.
     */
    private String mChapterName = "";

    public DirectoryAdapter(Context context, List<BookChapterBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<BookChapterBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * A full rebind is needed because both the previously highlighted row and the new one must be
     * recoloured.
     */
    public void setSelChapter(String chapterName) {
        this.mChapterName = chapterName;
        notifyDataSetChanged();
    }

    /**
     * Hands back the held list itself, so callers can map a tapped position to its chapter.
     */
    public List<BookChapterBean> getData() {
        return mData;
    }

    @Override
    public DirectoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_directory, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DirectoryAdapter.MyViewHolder holder, int position) {
        String chapterName = StringUtils.checkFanString(mData.get(position).getTitle());
        holder.tvTitle.setText(chapterName);
        // Both names go through checkFanString before the comparison, so the match is made on the
        // displayed form. If several chapters share that title, each of them is highlighted.
        if (StringUtils.checkFanString(mChapterName).equals(chapterName)) {
            // A colour is set in both branches because recycled holders would otherwise keep the
            // highlight from an earlier row.
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
