/*
 * Shows a list of CollBookBean books as rows from item_author_books, each with title, intro,
 * follow count, cover image and author. The list passed to the constructor or to setData is kept
 * as is and read by position whenever a row is bound, and setData redraws every row. Clicks and
 * long clicks go to an optional OnItemClickListener along with the row's current position.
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
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ImageUtil;
import com.teltavik.yqxs.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthorBooksAdapter extends RecyclerView.Adapter<AuthorBooksAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The constructor overwrites this empty list with its argument, so passing null leaves the
     * field null, a case getItemCount handles by reporting zero rows.
     */
    private List<CollBookBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public AuthorBooksAdapter(Context context, List<CollBookBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Swaps in the caller's list itself, not a copy, and rebinds every row. Later edits made to
     * that list outside show only after another notify call.
     */
    public void setData(List<CollBookBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public AuthorBooksAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_author_books, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AuthorBooksAdapter.MyViewHolder holder, int position) {
        holder.tvName.setText(StringUtils.checkFanString(mData.get(position).getTitle()));
        // Every full-width space is stripped from the intro before the text is passed through
        // checkFanString, so leading indentation made of that character does not show in the row.
        holder.tvDesc.setText(StringUtils.checkFanString(mData.get(position).getShortIntro().replaceAll("　", "")));
        // follow_num is a format resource whose argument is filled with the book's follow count.
        holder.tvDownload.setText(mContext.getString(R.string.follow_num, mData.get(position).getFollowNum()));

        String url = FileUtils.getFileIconUrl(mData.get(position));
        ImageUtil.setCover(mContext, url, holder.ivAvatar);
        holder.tvAuthor.setText(StringUtils.checkFanString(mData.get(position).getAuthor()));

        // Listeners are attached only if one was set before this bind. Rows that were bound
        // earlier get them only when they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time instead of capturing the bound position, so
                    // the callback gets the row's current layout index even after inserts or
                    // moves.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so a plain click does not also fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvDownload, tvDesc, tvAuthor;

        public MyViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvDownload = view.findViewById(R.id.tv_download);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvAuthor = view.findViewById(R.id.tv_author);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }
}
