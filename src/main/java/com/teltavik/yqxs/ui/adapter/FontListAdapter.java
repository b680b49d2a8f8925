/*
 * Shows the available reader fonts, marking the one in use with a greyed "using" label and
 * offering a "use now" button on every other row. The selected font is tracked by path, starts
 * from the value stored in ReadSettingManager, and changes only through setSelFont, which rebinds
 * every row. The first row shows the font's name as text, while the other rows show a preview
 * image. Only the button reports taps, giving the listener the row's current position.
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
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.server.data.model.FontModel;

import java.util.ArrayList;
import java.util.List;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {
    private Context mContext;
    private List<FontModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read once from the ReadSettingManager singleton when the adapter is built. Later changes
     * stored there show only after setSelFont is called.
     */
    private String mSelFontPath = ReadSettingManager.getInstance().getTypeface();

    public FontListAdapter(Context context, List<FontModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * A full rebind is needed because the old selection's button and the new one both change.
     */
    public void setSelFont(String fontPath) {
        this.mSelFontPath = fontPath;
        notifyDataSetChanged();
    }

    @Override
    public FontListAdapter.FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FontViewHolder holder, int position) {
        holder.tvFont.setText(mData.get(position).getName());

        // Selection is decided by comparing font paths, so two entries with the same path would
        // both show as in use.
        if (mSelFontPath.equals(mData.get(position).getPath())) {
            holder.tvUse.setText(mContext.getString(R.string.using));
            // The in-use button is not selected and is drawn in dark grey, while the other rows
            // are selected and drawn in the accent colour. Both branches set every property so
            // recycled holders do not carry state over.
            holder.tvUse.setSelected(false);
            holder.tvUse.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        } else {
            holder.tvUse.setText(mContext.getString(R.string.use_now));
            holder.tvUse.setSelected(true);
            holder.tvUse.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }

        // Row 0 shows the font name as text and hides the image. Other rows load getImg as a
        // drawable resource id and hide the name, with both views kept INVISIBLE so the row's size
        // stays fixed.
        if (position == 0) {
            holder.ivFont.setVisibility(View.INVISIBLE);
            holder.tvFont.setVisibility(View.VISIBLE);
        } else {
            holder.ivFont.setImageDrawable(mContext.getResources().getDrawable(mData.get(position).getImg()));
            holder.ivFont.setVisibility(View.VISIBLE);
            holder.tvFont.setVisibility(View.INVISIBLE);
        }

        if (mOnItemClickListener != null) {
            // Only the button is clickable, not the whole row.
            holder.tvUse.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(pos);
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

    class FontViewHolder extends RecyclerView.ViewHolder {
        TextView tvFont, tvUse;
        ImageView ivFont;

        public FontViewHolder(View view) {
            super(view);
            ivFont = view.findViewById(R.id.iv_font);
            tvFont = view.findViewById(R.id.tv_font);
            tvUse = view.findViewById(R.id.tv_use);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
