/*
 * Sends a user's report about one chapter of a book. initData reads the book and chapter name from
 * the intent. The send button checks the message, disables itself and passes a BookErrorModel to
 * the presenter's addReport. The presenter then answers with complete, which thanks the user and
 * closes the screen, or with showError, which enables the button again for a retry.
 */
package com.teltavik.yqxs.ui.activity;

import android.view.View;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.ActivityBookErrorBinding;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.server.data.model.BookErrorModel;
import com.teltavik.yqxs.ui.presenter.BookErrorPresenter;
import com.teltavik.yqxs.ui.presenter.contract.BookErrorContract;
import com.teltavik.yqxs.utils.ToastUtils;

/**
 * 介绍：章节报错页面. Sends the user's message about the chapter "chapterName" of the book
 * "bookModel".
 */
public class BookErrorActivity extends BaseMVPActivity<BookErrorContract.Presenter> implements BookErrorContract.View {

    ActivityBookErrorBinding binding;
    /**
     * Read from the intent in initData and used only when a report is sent.
     */
    private CollBookBean mBook;
    private String mChapterName;

    @Override
    public View getLayoutRes() {
        binding = ActivityBookErrorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BookErrorContract.Presenter bindPresenter() {
        return new BookErrorPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.toolBar.setTitle(getString(R.string.book_error));
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white_no_dark));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        mBook = getIntent().getParcelableExtra("bookModel");
        mChapterName = getIntent().getStringExtra("chapterName");
    }

    @Override
    protected void initListener() {
        binding.btnSend.setOnClickListener(v -> {
            // Trimmed so that a message of only spaces counts as empty and is not sent.
            String message = binding.etMessage.getText().toString().trim();
            if (message.isEmpty()) {
                ToastUtils.show(getString(R.string.error_empty));
                return;
            }
            // Disabled while the report is pending so that repeated taps cannot send duplicates;
            // showError enables it again.
            binding.btnSend.setEnabled(false);
            mPresenter.addReport(new BookErrorModel(mBook.getId(), mBook.getTitle(), mBook.getAuthor(),
                    mChapterName, message));
        });
    }

    @Override
    public void complete() {
        ToastUtils.show(getString(R.string.error_thanks));
        // The screen closes only after the server has confirmed the report.
        finish();
    }

    @Override
    public void showError() {
        binding.btnSend.setEnabled(true);
        ToastUtils.show(getString(R.string.send_fail));
    }
}
