package com.teltavik.yqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.ExpandTextViewBinding;

/**
 * A text shown collapsed to a few lines when it is longer, with a hint; a tap expands and
 * collapses it.
 */
public class ExpandTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;

    private final ExpandTextViewBinding binding;
    private boolean isExpanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ExpandTextViewBinding.inflate(LayoutInflater.from(context), this);
        setOnClickListener(v -> {
            if (binding.tvMoreHint.getVisibility() == VISIBLE) {
                isExpanded = !isExpanded;
                showLines();
            }
        });
    }

    public void setText(CharSequence text) {
        isExpanded = false;
        binding.tvContent.setMaxLines(Integer.MAX_VALUE);
        binding.tvContent.setText(text);
        // The line count is known once the text is laid out.
        binding.tvContent.post(() -> {
            binding.tvMoreHint.setVisibility(binding.tvContent.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
            showLines();
        });
    }

    private void showLines() {
        if (binding.tvMoreHint.getVisibility() == VISIBLE) {
            binding.tvContent.setMaxLines(isExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            binding.tvMoreHint.setText(isExpanded ? R.string.collapse : R.string.expand);
        }
    }
}
