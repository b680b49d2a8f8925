/*
 * Measures each child against the full width, then runs one shared pass, arrange, twice. The first
 * run happens during measuring, to find the total height. The second happens during layout, to
 * place the children. Each added child gets a click listener that finds its text by searching down
 * for the first TextView. It reports the child's index at the time of the click, so the index
 * follows removals.
 */
package com.teltavik.yqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltavik.yqxs.utils.ScreenUtils;

/**
 * Lays its children out in rows, wrapping to a new row when one is full; a tap on a child reports
 * the child's text and its index.
 */
public class TextLabel extends ViewGroup {
    /**
     * Gap in pixels between labels in a row and between rows.
     */
    private final int mSpace = ScreenUtils.dpToPx(8);
    private AddLabelListener mAddLabelListener;

    public TextLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddLabelListener(AddLabelListener addLabelListener) {
        mAddLabelListener = addLabelListener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Replaces any click listener the child already had.
        child.setOnClickListener(v -> {
            if (mAddLabelListener != null) {
                mAddLabelListener.onLabelClick(textOf(v), indexOfChild(v));
            }
        });
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Any child that is not a TextView is treated as a group and searched depth first. A group
        // with no TextView inside gives null.
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = textOf(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * Places the children row by row and returns the height they take.
     */
    private int arrange(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A row wraps only when it already holds a label, so a label wider than the row still
            // gets a row of its own. Example with width 300, no padding and a gap of 8: labels
            // 120, 120 and 50 sit at x 0 and 128. Then 256 + 50 > 300 wraps the third.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            // The gap is added after every label, including the last one in a row; only the wrap
            // test decides whether it counts.
            x += child.getMeasuredWidth() + mSpace;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, since a row's height is added to y only on a wrap.
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children may be as wide as the whole view, padding included, and as tall as they like.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // resolveSize keeps the height within an AT_MOST or EXACTLY limit from the parent.
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width from the layout bounds, so rows break as they did in onMeasure when both
        // widths agree.
        arrange(r - l, true);
    }

    public interface AddLabelListener {
        void onLabelClick(String text, int index);
    }
}
