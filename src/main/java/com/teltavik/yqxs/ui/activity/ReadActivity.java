package com.teltavik.yqxs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.ActivityReadBinding;
import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;
import com.teltavik.yqxs.read.BookManager;
import com.teltavik.yqxs.read.BrightnessUtils;
import com.teltavik.yqxs.read.CategoryAdapter;
import com.teltavik.yqxs.read.PageLoader;
import com.teltavik.yqxs.read.PageView;
import com.teltavik.yqxs.read.ReadSettingDialog;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.read.TxtChapter;
import com.teltavik.yqxs.server.data.model.TxtRequestModel;
import com.teltavik.yqxs.ui.dialog.AskDialog;
import com.teltavik.yqxs.ui.presenter.ReadPresenter;
import com.teltavik.yqxs.ui.presenter.contract.ReadContract;
import com.teltavik.yqxs.utils.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：阅读页面. 书的章节来自书架（已收藏）或服务器，正文来自缓存文件，没缓存的章节向服务器要。
 */
public class ReadActivity extends BaseMVPActivity<ReadContract.Presenter> implements ReadContract.View,
        PageLoader.OnPageChangeListener, PageView.TouchListener {
    private static final String EXTRA_COLL_BOOK = "extra_coll_book";
    private static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    private static final String EXTRA_CHAPTER = "extra_chapter";
    public static final int REQUEST_FONT = 2;

    ActivityReadBinding binding;
    private CollBookBean mCollBook;
    private boolean isCollected;
    private List<BookChapterBean> mBookChapters;
    private final List<TxtChapter> mChapters = new ArrayList<>();
    private PageLoader mPageLoader;
    private CategoryAdapter mCategoryAdapter;
    private ReadSettingDialog mSettingDialog;

    public static void startActivity(Context context, CollBookBean book, boolean isCollected) {
        startActivity(context, book, isCollected, -1);
    }

    /**
     * chapterPos -1 opens where the reading record says, else the first chapter.
     */
    public static void startActivity(Context context, CollBookBean book, boolean isCollected, int chapterPos) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(EXTRA_COLL_BOOK, book)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_CHAPTER, chapterPos));
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityReadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ReadContract.Presenter bindPresenter() {
        return new ReadPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        ReadSettingManager settings = ReadSettingManager.getInstance();
        // 亮度
        BrightnessUtils.setBrightness(this, settings.isBrightnessAuto()
                ? BrightnessUtils.getScreenBrightness(this) : settings.getBrightness());
        binding.toolBar.setTitle(StringUtils.checkFanString(mCollBook.getTitle()));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(R.drawable.ic_back);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        // 目录
        binding.rclCategory.setLayoutManager(new LinearLayoutManager(this));
        mCategoryAdapter = new CategoryAdapter(this, mChapters);
        mCategoryAdapter.setOnItemClickListener(pos -> {
            binding.dlSlide.closeDrawers();
            mPageLoader.skipToChapter(pos);
        });
        binding.rclCategory.setAdapter(mCategoryAdapter);
        // 第一次阅读显示引导
        binding.guideView.setVisibility(settings.isGuideShown() ? View.GONE : View.VISIBLE);
        mPageLoader = new PageLoader(binding.pvPage);
        mPageLoader.setOnPageChangeListener(this);
        binding.pvPage.setTouchListener(this);
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);
    }

    @Override
    protected void initData() {
        if (isCollected) {
            showCategory(BookRepository.getInstance().getBookChapters(mCollBook.getId()));
        } else {
            mPresenter.loadCategory(mCollBook);
        }
    }

    @Override
    protected void initListener() {
        binding.guideView.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            ReadSettingManager.getInstance().setGuideShown(true);
        });
        binding.tvBookDetail.setOnClickListener(v -> startActivity(
                new Intent(this, BookActivity.class).putExtra("bookModel", mCollBook)));
        binding.ivError.setOnClickListener(v -> startActivity(new Intent(this, BookErrorActivity.class)
                .putExtra("bookModel", mCollBook)
                .putExtra("chapterName", mChapters.isEmpty() ? null : currentChapter().getTitle())));
        binding.tvPreChapter.setOnClickListener(v -> {
            if (mPageLoader.getChapterPos() > 0) {
                mPageLoader.skipToChapter(mPageLoader.getChapterPos() - 1);
            }
        });
        binding.tvNextChapter.setOnClickListener(v -> {
            if (mPageLoader.getChapterPos() < mChapters.size() - 1) {
                mPageLoader.skipToChapter(mPageLoader.getChapterPos() + 1);
            }
        });
        binding.sbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvPageTip.setText((progress + 1) + "/" + (seekBar.getMax() + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.tvPageTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.tvPageTip.setVisibility(View.GONE);
                mPageLoader.skipToPage(seekBar.getProgress());
            }
        });
        binding.rlCategory.setOnClickListener(v -> {
            toggleMenu(false);
            binding.rclCategory.scrollToPosition(mPageLoader.getChapterPos());
            binding.dlSlide.openDrawer(GravityCompat.START);
        });
        binding.rlSetting.setOnClickListener(v -> {
            toggleMenu(false);
            mSettingDialog.show();
        });
        binding.rlMore.setOnClickListener(v -> startActivity(new Intent(this, MoreSettingActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 全屏：隐藏状态栏
        if (ReadSettingManager.getInstance().isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!mChapters.isEmpty()) saveRecord();
    }

    private TxtChapter currentChapter() {
        return mChapters.get(mPageLoader.getChapterPos());
    }

    private void toggleMenu(boolean show) {
        binding.ablTopMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.llBottomMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouch() {
        if (binding.ablTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(false);
            return false;
        }
        return true;
    }

    @Override
    public void center() {
        toggleMenu(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 音量键翻页
        if (ReadSettingManager.getInstance().isVolumeTurnPage()
                && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            binding.pvPage.turnPage(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FONT) {
            mPageLoader.setTypeface(ReadSettingManager.getInstance().getTypeface());
        }
    }

    @Override
    public void onBackPressed() {
        if (isCollected || mBookChapters == null) {
            finish();
            return;
        }
        // 没收藏的书问要不要加入书架
        AskDialog dialog = new AskDialog(this, getString(R.string.read_add_shelf));
        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                mCollBook.setBookChapters(mBookChapters);
                BookRepository.getInstance().saveCollBookWithAsync(mCollBook);
                saveRecord();
                // 关注完成后再退出
                mPresenter.followBook(mCollBook);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.show();
    }

    private void saveRecord() {
        BookRecordBean record = new BookRecordBean();
        record.setBookId(mCollBook.getId());
        record.setChapterName(currentChapter().getTitle());
        record.setPagePos(mPageLoader.getPagePos());
        BookRepository.getInstance().saveBookRecord(record);
    }

    @Override
    public void showCategory(List<BookChapterBean> chapters) {
        mBookChapters = chapters;
        for (BookChapterBean bean : chapters) {
            mChapters.add(new TxtChapter(mCollBook.getId(), bean.getTitle(), bean.getLink()));
        }
        mCategoryAdapter.notifyDataSetChanged();
        mPageLoader.setChapters(mChapters);
        // 指定的章节，没指定就按阅读记录，都没有从第一章开始
        int chapter = getIntent().getIntExtra(EXTRA_CHAPTER, -1), page = 0;
        BookRecordBean record = BookRepository.getInstance().getBookRecord(mCollBook.getId());
        for (int i = 0; chapter < 0 && record != null && i < mChapters.size(); i++) {
            if (mChapters.get(i).getTitle().equals(record.getChapterName())) {
                chapter = i;
                page = record.getPagePos();
            }
        }
        mPageLoader.openChapter(Math.max(chapter, 0), page);
    }

    @Override
    public void loadCategoryFail() {
        mPageLoader.chapterError();
    }

    @Override
    public void finishChapter() {
        mPageLoader.chapterLoaded();
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorChapter() {
        mPageLoader.chapterError();
    }

    @Override
    public void complete() {
        finish();
    }

    @Override
    public void showError() {
        finish();
    }

    @Override
    public void onChapterChange(int pos) {
        mCategoryAdapter.setChapter(pos);
        // 当前章和后两章没缓存的向服务器要
        List<TxtChapter> chapters = new ArrayList<>();
        for (int i = pos; i < Math.min(pos + 3, mChapters.size()); i++) {
            TxtChapter chapter = mChapters.get(i);
            if (!BookManager.isChapterCached(chapter.getBookId(), chapter.getTitle())) chapters.add(chapter);
        }
        if (!chapters.isEmpty()) {
            mPresenter.loadChapter(mCollBook.getId(), new TxtRequestModel(mCollBook), chapters);
        }
        // 阅读历史
        ReadHistoryModel history = new ReadHistoryModel();
        history.setId(mCollBook.getId());
        history.setBookName(mCollBook.getTitle());
        history.setAuthorName(mCollBook.getAuthor());
        history.setChapterName(mChapters.get(pos).getTitle());
        try {
            DbService.getInstance().getReadHistoryDao().addOrUpdate(history);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageCountChange(int count) {
        binding.sbChapterProgress.setMax(Math.max(count - 1, 0));
    }

    @Override
    public void onPageChange(int pos) {
        binding.sbChapterProgress.setProgress(pos);
        saveRecord();
    }
}
