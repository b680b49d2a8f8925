/*
 * Lists authors the user likes, from LikeAuthorModel entries, each row showing a circular avatar,
 * the name and a delete icon. The list is null until setData provides one, and every later setData
 * replaces it and rebinds all rows. Taps on the row go to onItemClick and taps on the delete icon
 * go to onDelete, both with the row's current position.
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
import com.teltavik.yqxs.ormlite.bean.LikeAuthorModel;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ImageUtil;
import com.teltavik.yqxs.utils.StringUtils;
import com.teltavik.yqxs.widget.CustomEXImageView;

import java.util.List;

public class LikeAuthorAdapter extends RecyclerView.Adapter<LikeAuthorAdapter.MyRecycleHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until setData is called, and getItemCount returns zero until then, so binding
     * never reads it while it is null.
     */
    private List<LikeAuthorModel> mLikeAuthorModels;

    public LikeAuthorAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<LikeAuthorModel> likeAuthorModels) {
        this.mLikeAuthorModels = likeAuthorModels;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyRecycleHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_like_author, parent, false);
        return new MyRecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyRecycleHolder holder, final int position) {
        LikeAuthorModel item = mLikeAuthorModels.get(position);
        // A null entry skips all binding, so a recycled holder keeps the name, avatar and
        // listeners from the row it showed before.
        if (item != null) {
            holder.tvName.setText(StringUtils.checkFanString(item.getAuthorName()));
            // The avatar URL is built from the author's id instead of from a whole model object.
            String url = FileUtils.getHeaderUrl(item.getId());
            ImageUtil.circleImg(mContext, url, holder.ivAvatar);

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(pos);
                });

                // Kept apart from the row click so the listener can tell a removal from an open
                // request. The position is read at tap time.
                holder.ivDelete.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onDelete(pos);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mLikeAuthorModels == null) {
            return 0;
        }
        return mLikeAuthorModels.size();
    }

    public static class MyRecycleHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CustomEXImageView ivAvatar;
        ImageView ivDelete;

        public MyRecycleHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);

        void onDelete(int pos);
    }
}
