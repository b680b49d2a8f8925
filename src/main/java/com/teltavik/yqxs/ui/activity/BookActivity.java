/*
 * Shows a book's details and its chapter directory, and adds the book to the shelf. initData
 * either shows the book passed in or asks the presenter for it by id; that path returns through
 * getBookSuccess. showBook then requests the chapters, which arrive in getData. Adding to the
 * shelf goes addToBookShelf, then waitToBookShelf, then succeedToBookShelf or errorToBookShelf. On
 * success the book is followed and its chapters are cached, with finishChapter reporting progress
 * on the button. onDestroy cancels the download before the base class detaches the presenter.
 */
package com.teltavik.yqxs.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.ActivityBookBinding;
import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.TxtChapter;
import com.teltavik.yqxs.server.data.model.TxtRequestModel;
import com.teltavik.yqxs.ui.adapter.DirectoryAdapter;
import com.teltavik.yqxs.ui.presenter.BookPresenter;
import com.teltavik.yqxs.ui.presenter.contract.BookContract;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.ImageUtil;
import com.teltavik.yqxs.utils.StringUtils;
import com.teltavik.yqxs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：书籍详情页面. Shows the book given as "bookModel", or the one fetched by "bookId", with its
 * chapter directory; adds it to the shelf and caches its chapters.
 */
public class BookActivity extends BaseMVPActivity<BookContract.Presenter> implements BookContract.View {

    /**
     * Assigned in getLayoutRes, which BaseSActivity calls before initView.
     */
    ActivityBookBinding binding;
    /**
     * Null until it is read from the intent or delivered to getBookSuccess.
     */
    private CollBookBean mBook;
    private DirectoryAdapter mAdapter;
    /**
     * Set in succeedToBookShelf before loading starts; finishChapter measures progress against it.
     */
    private int mChapterCount;

    @Override
    public View getLayoutRes() {
        binding = ActivityBookBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BookContract.Presenter bindPresenter() {
        return new BookPresenter();
    }

    @Override
    protected void initView() {
        // Creates and attaches the presenter; initData relies on it.
        super.initView();
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white_no_dark));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolBar.setNavigationOnClickListener(v -> finish());
        binding.rclDirectory.setLayoutManager(new LinearLayoutManager(this));
        binding.rclDirectory.setNestedScrollingEnabled(false);
        // Starts with no data; getData fills it.
        mAdapter = new DirectoryAdapter(this, null);
        binding.rclDirectory.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // A book passed in directly wins; "bookId" is read only when it is absent.
        mBook = getIntent().getParcelableExtra("bookModel");
        if (mBook != null) {
            showBook();
        } else {
            mPresenter.getBookById(getIntent().getStringExtra("bookId"));
        }
    }

    @Override
    protected void initListener() {
        // isCollected is evaluated at click time, so a book added on this screen opens as
        // collected.
        binding.btnRead.setOnClickListener(v -> ReadActivity.startActivity(this, mBook, isCollected()));
        binding.btnAddShelf.setOnClickListener(v -> mPresenter.addToBookShelf(mBook));
        // A chapter of the directory opens the reader at that chapter.
        mAdapter.setOnItemClickListener(pos -> ReadActivity.startActivity(this, mBook, isCollected(), pos));
    }

    private boolean isCollected() {
        // Checks the local repository by id on every call instead of keeping a flag, so the answer
        // follows the stored shelf.
        return mBook != null && BookRepository.getInstance().getCollBook(mBook.getId()) != null;
    }

    private void showBook() {
        setTitle(StringUtils.checkFanString(mBook.getTitle()));
        binding.tvBookName.setText(StringUtils.checkFanString(mBook.getTitle()));
        binding.tvBookAuthor.setText(StringUtils.checkFanString(mBook.getAuthor()));
        binding.tvWordNum.setText(getString(R.string.word_num, mBook.getWordCount()));
        binding.tvLabel.setText(StringUtils.checkFanString(mBook.getLabel()));
        binding.tvIntroduce.setText(StringUtils.checkFanString(mBook.getShortIntro()));
        ImageUtil.setCover(this, FileUtils.getFileIconUrl(mBook), binding.ivCover);
        // The shelf state is set before the chapters are requested; the chapters arrive later in
        // getData.
        showShelfState();
        mPresenter.getChapters(mBook);
    }

    private void showShelfState() {
        boolean collected = isCollected();
        // A book already on the shelf disables the button, so it cannot be added twice.
        binding.btnAddShelf.setText(collected ? R.string.in_shelf : R.string.add_shelf);
        binding.btnAddShelf.setEnabled(!collected);
    }

    @Override
    public void getBookSuccess(CollBookBean bookBean) {
        mBook = bookBean;
        showBook();
    }

    @Override
    public void getBookFail() {
        ToastUtils.show(getString(R.string.load_fail));
    }

    @Override
    public void showToast() {
        ToastUtils.show(getString(R.string.load_fail));
    }

    @Override
    public void getData(List<BookChapterBean> chapterBeans) {
        // Replaces whatever the directory held before.
        mAdapter.setData(chapterBeans);
        // The chapter the user reads now is marked.
        BookRecordBean record = BookRepository.getInstance().getBookRecord(mBook.getId());
        // No record means the book has never been read, so no chapter is marked.
        if (record != null) {
            mAdapter.setSelChapter(record.getChapterName());
        }
    }

    @Override
    public void waitToBookShelf() {
        // Disabled while the add is pending so that a second tap cannot start another add;
        // errorToBookShelf enables it again.
        binding.btnAddShelf.setEnabled(false);
    }

    /**
     * The book is on the shelf: the server counts one more follower, and its chapters are cached.
     */
    @Override
    public void succeedToBookShelf() {
        showShelfState();
        mPresenter.followBook(mBook);
        List<TxtChapter> chapters = new ArrayList<>();
        // The chapters come from the list held by the book object.
        for (BookChapterBean bean : mBook.getBookChapters()) {
            chapters.add(new TxtChapter(mBook.getId(), bean.getTitle(), bean.getLink()));
        }
        // Stored before loading starts, so every finishChapter callback can compare against it.
        mChapterCount = chapters.size();
        mPresenter.loadChapter(mBook.getId(), new TxtRequestModel(mBook), chapters);
    }

    @Override
    public void finishChapter(int currentChapter) {
        // With 10 chapters, currentChapter 3 shows cache_progress filled with 3 and 10, and
        // currentChapter 10 shows in_shelf. With no chapters the count is 0, so any call shows
        // in_shelf.
        if (currentChapter < mChapterCount) {
            binding.btnAddShelf.setText(getString(R.string.cache_progress, currentChapter, mChapterCount));
        } else {
            binding.btnAddShelf.setText(R.string.in_shelf);
        }
    }

    @Override
    public void errorChapter() {
        ToastUtils.show(getString(R.string.cache_fail));
    }

    @Override
    public void errorToBookShelf() {
        // Enabled again so the user can retry the add.
        binding.btnAddShelf.setEnabled(true);
        ToastUtils.show(getString(R.string.add_shelf_fail));
    }

    @Override
    public void addFollowSuccess(String followInfo) {
        ToastUtils.show(followInfo);
    }

    @Override
    public void showError() {
        ToastUtils.show(getString(R.string.load_fail));
    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, which detaches the presenter, so the download is
        // cancelled while the presenter still holds this view.
        mPresenter.cancelDownload();
        super.onDestroy();
    }
}
