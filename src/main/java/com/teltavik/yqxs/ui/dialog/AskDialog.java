/*
 * Shows a yes/no confirmation dialog with an optional title and reports the choice through an
 * OnResult callback. onCreate inflates the layout, sizes the window to most of the screen width,
 * fills the title and wires both buttons. Each button dismisses the dialog first and then calls
 * the matching callback, so setOnResult has to be called before show.
 */
package com.teltavik.yqxs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.DialogAskBinding;

public class AskDialog extends Dialog {

    DialogAskBinding binding;
    private Context context;
    private String text;
    private OnResult mOnResult;

    public AskDialog(Context context, String text){
        super(context, R.style.DarkDialog);
        this.context = context;
        this.text = text;
    }

    public void setOnResult(OnResult onResult){
        this.mOnResult = onResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow(){
        WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 82% of the display width, truncated: on a 1080-pixel-wide screen, 1080 × 0.82 =
        // 885.6 gives 885.
        layoutParams.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.82);
        // Height wraps the content, so the dialog grows with the title text.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initWidget(){
        // Null or empty text hides the title row completely instead of leaving a blank gap.
        if(TextUtils.isEmpty(text)){
            binding.tvTitle.setVisibility(View.GONE);
        }
        else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(text);
        }
    }

    private void initClick(){
        // The callback is called with no null check, so a tap before setOnResult would throw;
        // dismissal happens before the callback runs.
        binding.tvYes.setOnClickListener(v -> {
            dismiss();
            mOnResult.onYes();
        });

        binding.tvNo.setOnClickListener(v -> {
            dismiss();
            mOnResult.onCancel();
        });
    }

    public interface OnResult{
        void onYes();
        void onCancel();
    }

}
