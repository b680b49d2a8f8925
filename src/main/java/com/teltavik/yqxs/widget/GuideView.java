/*
 * Draws a full-size tap-zone guide overlay: a red outlined rectangle covering the middle third of
 * the height, red vertical center lines above and below it, and three black text labels loaded
 * from string resources. onSizeChanged stores the view's dimensions and builds both paints, and
 * onDraw uses them, so drawing relies on a size change having happened first.
 */
package com.teltavik.yqxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.teltavik.yqxs.R;

public class GuideView extends View {

    private int mViewWidth = 0;
    private int mViewHeight = 0;

    private Paint mPaint;
    private Paint mTextPaint;
    private Context mContext;


    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        this.mContext = context;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.mViewWidth = w;
        this.mViewHeight = h;

        // Paints are rebuilt on every size change; until the first one, both paint fields are
        // null.
        mPaint = new Paint();
        mPaint.setStrokeWidth(5);
        mPaint.setColor(0xFFFF0000);
        mPaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setStrokeWidth(5);
        mTextPaint.setColor(Color.BLACK);

        // Paint text size is in pixels, so labels stay 120 px regardless of screen density.
        mTextPaint.setTextSize(120);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With a 1080x1920 view, this line runs from (540,0) to (540,640), and the rectangle below
        // spans x 216–864, y 640–1280.
        canvas.drawLine(mViewWidth / 2,0,mViewWidth / 2, mViewHeight / 3,mPaint);

        canvas.drawLine(mViewWidth / 2, mViewHeight * 2 / 3, mViewWidth / 2, mViewHeight,mPaint);

        canvas.drawRect(mViewWidth / 5, mViewHeight / 3, mViewWidth * 4 / 5, mViewHeight * 2 / 3, mPaint);

        String showMenu = mContext.getString(R.string.show_menu);
        float width = mTextPaint.measureText(showMenu);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // top is negative and bottom positive, so height comes out negative and subtracting it
        // pushes each baseline downward.
        float height = fontMetrics.top - fontMetrics.bottom;
        canvas.drawText(showMenu, (mViewWidth - width) / 2, (mViewHeight - height) / 2, mTextPaint);

        String lastPage = mContext.getString(R.string.last_page);
        width = mTextPaint.measureText(lastPage);
        fontMetrics = mTextPaint.getFontMetrics();
        height = fontMetrics.top - fontMetrics.bottom;
        // The label is centered on a quarter of the free width and sits at three quarters of the
        // adjusted height.
        canvas.drawText(mContext.getString(R.string.last_page), (mViewWidth - width) / 4, (mViewHeight - height) * 3 / 4, mTextPaint);

        // "next page" is placed using the measurements of the "last page" text
        canvas.drawText(mContext.getString(R.string.next_page), (mViewWidth - width) * 3 / 4, (mViewHeight - height) * 3 / 4, mTextPaint);
    }
}
