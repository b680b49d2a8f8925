package com.teltavik.yqxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.server.data.model.AuthorListModel;
import com.teltavik.yqxs.utils.ScreenUtils;

import java.util.List;

/**
 * With data, a header band with the tag above the first row of each tag group; without, a thin
 * line between rows.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mBandPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeaderHeight = ScreenUtils.dpToPx(24);
    private final int mDividerHeight = 1;
    private List<AuthorListModel> mDatas;

    public CustomItemDecoration(Context context) {
        mBandPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_gray));
        mTextPaint.setTextSize(ScreenUtils.dpToPx(14));
    }

    /**
     * The rows' models, in the adapter's order; tags lists their distinct tags.
     */
    public void setDatas(List<AuthorListModel> datas, String tags) {
        mDatas = datas;
    }

    private boolean isGroupFirst(int pos) {
        return mDatas != null && pos >= 0 && pos < mDatas.size()
                && (pos == 0 || !mDatas.get(pos).getIndexTag().equals(mDatas.get(pos - 1).getIndexTag()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, isGroupFirst(parent.getChildAdapterPosition(view)) ? mHeaderHeight : mDividerHeight, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            int top = child.getTop() - (isGroupFirst(pos) ? mHeaderHeight : mDividerHeight);
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), mBandPaint);
            if (isGroupFirst(pos)) {
                c.drawText(mDatas.get(pos).getIndexTag(), parent.getPaddingLeft() + ScreenUtils.dpToPx(16),
                        child.getTop() - (mHeaderHeight - mTextPaint.getTextSize()) / 2 - mTextPaint.descent(), mTextPaint);
            }
        }
    }
}
