/*
 * Lists authors from AuthorListModel entries, each row showing a circular avatar, the author name
 * and the author's book count. The adapter owns its list: addAll replaces the contents with copies
 * of the given entries, and the two add methods insert one entry and animate only that row. A tap
 * reports the row's current position to an optional listener.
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
import com.teltavik.yqxs.server.data.model.AuthorListModel;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ImageUtil;
import com.teltavik.yqxs.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyRecycleHolder> {
    private Context mContext;
    /**
     * Created in the constructor and never reassigned, so it is never null. Every method only
     * changes the contents of this list.
     */
    private List<AuthorListModel> contactBeanList;
    private OnItemClickListener mOnItemClickListener;

    public ContactAdapter(Context context) {
        this.mContext = context;
        contactBeanList = new ArrayList<>();
    }

    /**
     * 将联系人的所有数据重新载入 设置
     */
    public void addAll(List<AuthorListModel> contacts) {
        // Clears the adapter's own list and then copies the entries in, so later changes to the
        // caller's list do not alter the rows.
        if (contactBeanList.size() > 0) {
            contactBeanList.clear();
        }
        contactBeanList.addAll(contacts);
        notifyDataSetChanged();
    }

    /**
     * 向指定位置加入数据
     */
    public void add(AuthorListModel contact, int pos) {
        // pos must be between 0 and the current size, inclusive, or ArrayList throws. Only the new
        // row is announced, and the rows after it shift down by one.
        contactBeanList.add(pos, contact);
        notifyItemInserted(pos);
    }

    /**
     * 向最大末尾加入数据
     */
    public void add(AuthorListModel contact) {
        contactBeanList.add(contact);
        // After appending, the new last index is size minus one. Growing from 4 entries to 5
        // notifies position 4.
        notifyItemInserted(contactBeanList.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyRecycleHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context, while images and strings are loaded
        // through mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_layout, parent, false);
        return new MyRecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyRecycleHolder holder, final int position) {
        // An empty list or a position past the end returns without binding, so the holder keeps
        // whatever it showed before.
        if (contactBeanList == null || contactBeanList.size() == 0 || contactBeanList.size() <= position) {
            return;
        }
        AuthorListModel item = contactBeanList.get(position);
        if (item != null) {
            holder.tvName.setText(StringUtils.checkFanString(item.getAuthorModel().getAuthorName()));
            String url = FileUtils.getHeaderUrl(item.getAuthorModel());
            ImageUtil.circleImg(mContext, url, holder.ivAvatar);
            // book_num is a format resource whose argument is filled with the author's book count.
            holder.tvBookNum.setText(mContext.getString(R.string.book_num, item.getAuthorModel().getBookNum()));

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // The index is read when the row is tapped, so rows shifted by add still
                    // report their current position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(pos);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return contactBeanList.size();
    }

    public static class MyRecycleHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivAvatar;
        TextView tvBookNum;

        public MyRecycleHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvBookNum = itemView.findViewById(R.id.tv_book_num);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
