/*
 * Binds at most eight book entries into a recommendation grid, with author, title and cover for
 * each row. The list comes in through the constructor or setData, and either may be null.
 * getItemCount caps how many rows the RecyclerView asks for, so onBindViewHolder only reads
 * indices below that cap. Clicks are reported as the row's layout position through a listener that
 * has to be set before rows are bound.
 */
package com.teltavik.yqxs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ImageUtil;
import com.teltavik.yqxs.utils.StringUtils;
import com.teltavik.yqxs.widget.CustomEXImageView;

import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter<RecommendListAdapter.BookViewHolder> {

    private Context mContext;
    private List<CollBookBean> mData;

    public RecommendListAdapter(Context context, List<CollBookBean> list){
        this.mContext = context;
        this.mData = list;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * The reference is swapped rather than copied, and notifyDataSetChanged redraws every visible
     * row; passing null simply yields zero rows.
     */
    public void setData(List<CollBookBean> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_recommend,
                viewGroup, false);
        return new BookViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecommendListAdapter.BookViewHolder bookViewHolder,
                                                    final int i) {
        bookViewHolder.tvAuthor.setText(StringUtils.checkFanString(mData
                    .get(i).getAuthor()));
        bookViewHolder.tvBookName.setText(StringUtils.checkFanString(mData
                        .get(i).getTitle()));
        // The cover URL is derived from the whole bean, not just one field, and then loaded into
        // the image view by ImageUtil.
        String url = FileUtils.getFileIconUrl(mData
                .get(i));
        ImageUtil.setCover(mContext, url, bookViewHolder.customEXImageView);
        // The handler is attached only if a listener exists at bind time, so rows bound before
        // setOnItemClickListener stay unclickable until rebound.
        if(mOnItemClickListener != null){
            bookViewHolder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens instead of using the captured i, so
                // it matches where the row sits now.
                int pos = bookViewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(pos);
            });
        }

    }

    @Override
    public int getItemCount() {
        if(mData == null)
            return 0;
        else {
            // Caps the count at eight: a list of 12 books shows the first 8, while a list of 5
            // shows all 5.
            if(mData.size() >= 8){
                return 8;
            }
            else {
                return mData.size();
            }
        }
    }


    class BookViewHolder extends RecyclerView.ViewHolder{

        CustomEXImageView customEXImageView;
        TextView tvBookName;
        TextView tvAuthor;
        public BookViewHolder(View itemView) {
            super(itemView);
            customEXImageView = itemView.findViewById(R.id.iv_avatar);
            tvBookName = itemView.findViewById(R.id.tv_book_name);
            tvAuthor = itemView.findViewById(R.id.tv_author);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

}
