/*
 * Lists authors from a search, each row showing a name, a round avatar and a formatted book count.
 * Data comes through the constructor or setData; a null list is shown as no rows, and the full
 * list is always displayed without a cap. Row clicks report the holder's current layout position
 * to a listener, which must be registered before binding for the rows to respond.
 */
package com.teltavik.yqxs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ImageUtil;
import com.teltavik.yqxs.widget.CustomEXImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchAuthorsAdapter extends RecyclerView.Adapter<SearchAuthorsAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * This empty list is replaced by whatever the constructor receives, including null, which
     * getItemCount treats as zero rows.
     */
    private List<AuthorModel> mData = new ArrayList<>();

    public SearchAuthorsAdapter(Context context, List<AuthorModel> list){
        this.mContext = context;
        this.mData = list;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the list reference and redraws all rows; there is no diffing, so every visible row
     * is rebound.
     */
    public void setData(List<AuthorModel> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_layout,
                viewGroup, false);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(SearchAuthorsAdapter.MyViewHolder myViewHolder,
                                             final int i) {
        myViewHolder.tvName.setText(mData.get(i).getAuthorName());
        // The avatar URL is built from the whole author model, and circleImg then loads it into
        // the image view.
        String url = FileUtils.getHeaderUrl(mData.get(i));
        ImageUtil.circleImg(mContext, url, myViewHolder.ivAvatar);
        // The count is inserted as a format argument of the book_num string resource, so wording
        // and placement live in resources.
        myViewHolder.tvBookNum.setText(mContext.getString(R.string.book_num, mData.get(i).getBookNum()));
        // Rows bound while no listener was set get no click handler.
        if(mOnItemClickListener != null){
            myViewHolder.itemView.setOnClickListener(v -> {
                // Uses the position at click time rather than the bound index i, which may be out
                // of date after changes.
                int pos = myViewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(pos);
            });
        }

    }

    @Override
    public int getItemCount() {
        if(mData != null){
            return mData.size();
        }
        else {
            return 0;
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvName;
        CustomEXImageView ivAvatar;
        TextView tvBookNum;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvBookNum = itemView.findViewById(R.id.tv_book_num);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

}
