/*
 * Draws the characters of the index string one per slot down the view and turns touch positions
 * into slot numbers. A tag is reported only when the finger enters a new slot. Lifting or
 * cancelling clears both the remembered slot and the IndexBar. Drawing and touch share the slot
 * height from itemHeight, so a tag is hit where it is drawn.
 */
package com.teltavik.yqxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.utils.ScreenUtils;

/**
 * One tag per character down the side; touching or sliding over a tag reports it, and shows it on
 * an IndexBar beside this bar.
 */
public class SideBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mIndexStr = "";
    /**
     * The slot last reported, or -1 when no touch is under way, so the next touch reports even the
     * same tag again.
     */
    private int mTouched = -1;
    private IndexChangeListener mListener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.text_gray));
        mPaint.setTextSize(ScreenUtils.dpToPx(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexStr(String indexStr) {
        mIndexStr = indexStr;
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener listener) {
        mListener = listener;
    }

    /**
     * The tags share the height evenly, up to twice the text size each, from the top.
     */
    private float itemHeight() {
        // Example: height 1000 with 26 tags and text size 36 gives min(38.5, 72) = 38.5. With 10
        // tags it gives min(100, 72) = 72, so the tags fill only the top 720. The max(…, 1) keeps
        // an empty string from dividing by zero.
        return Math.min(getHeight() / (float) Math.max(mIndexStr.length(), 1), mPaint.getTextSize() * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        for (int i = 0; i < mIndexStr.length(); i++) {
            // The baseline sits half a text size below the slot's middle, which uses the text size
            // as the glyph height to centre the tag.
            canvas.drawText(mIndexStr.substring(i, i + 1), getWidth() / 2f,
                    itemHeight * i + (itemHeight + mPaint.getTextSize()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast truncates toward zero, so a touch just above the top still maps to slot 0. A
        // touch below the last tag gives an index past the end and is ignored below.
        int index = (int) (event.getY() / itemHeight());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mTouched = -1;
            showOnIndexBar(null);
        } else if (index != mTouched && index >= 0 && index < mIndexStr.length()) {
            mTouched = index;
            String tag = mIndexStr.substring(index, index + 1);
            showOnIndexBar(tag);
            if (mListener != null) {
                mListener.indexChanged(tag);
            }
        }
        // Returns true for every action so that move events keep coming after the down.
        return true;
    }

    private void showOnIndexBar(String tag) {
        // The IndexBar must share this view's parent, and every IndexBar found there is updated.
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof IndexBar) {
                ((IndexBar) parent.getChildAt(i)).showIndex(tag);
            }
        }
    }

    public interface IndexChangeListener {
        void indexChanged(String index);
    }
}
