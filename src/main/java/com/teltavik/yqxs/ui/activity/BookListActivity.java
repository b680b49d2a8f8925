package com.teltavik.yqxs.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.ActivityBookListBinding;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.ormlite.bean.LikeAuthorModel;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.adapter.AuthorBooksAdapter;
import com.teltavik.yqxs.ui.presenter.BookListPresenter;
import com.teltavik.yqxs.ui.presenter.contract.BookListContract;
import com.teltavik.yqxs.utils.ScreenUtils;
import com.teltavik.yqxs.utils.StringUtils;
import com.teltavik.yqxs.utils.ToastUtils;
import com.teltavik.yqxs.widget.MainItemDecoration;

import java.sql.SQLException;
import java.util.List;

/**
 * 介绍：作者书籍页面. The books of the author given as "authorModel", a page at a time; the
 * author can be liked here.
 */
public class BookListActivity extends BaseMVPActivity<BookListContract.Presenter> implements BookListContract.View {

    private static int SIZE = 20;
    private int mStartPos = 0;
    private AuthorModel mAuthor;
    private List<CollBookBean> mBookModels;
    private AuthorBooksAdapter mAdapter;
    ActivityBookListBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityBookListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BookListContract.Presenter bindPresenter() {
        return new BookListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mAuthor = (AuthorModel) getIntent().getSerializableExtra("authorModel");
        binding.toolBar.setTitle(StringUtils.checkFanString(mAuthor.getAuthorName()));
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white_no_dark));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolBar.setNavigationOnClickListener(v -> finish());
        binding.srl.setColorSchemeResources(R.color.colorAccent);
        binding.rclBooks.setLayoutManager(new LinearLayoutManager(this));
        binding.rclBooks.addItemDecoration(new MainItemDecoration(ScreenUtils.dpToPx(8)));
        binding.rclBooks.setLoadMoreEnable(false);
        binding.rclBooks.setFooterResource(R.layout.footer_view);
        mAdapter = new AuthorBooksAdapter(this, null);
        binding.rclBooks.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        binding.srl.setRefreshing(true);
        mPresenter.getBooksByAuthor(mAuthor.getUuid(), 0, SIZE);
    }

    @Override
    protected void initListener() {
        binding.srl.setOnRefreshListener(this::initData);
        binding.rclBooks.setOnLoadMoreListener(() -> new Handler().postDelayed(
                () -> mPresenter.getBooksByAuthor(mAuthor.getUuid(), mStartPos, SIZE), 200));
        mAdapter.setOnItemClickListener(new AuthorBooksAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BookListActivity.this, BookActivity.class);
                intent.putExtra("bookModel", mBookModels.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * A start of 0 replaces the list, any other start appends a page, as in TypeActivity.
     */
    @Override
    public void getListSuccess(int start, List<CollBookBean> models) {
        binding.srl.setRefreshing(false);
        binding.rclBooks.setLoadMoreEnable(true);
        if (start == 0) {
            mStartPos = models.size();
            mBookModels = models;
        } else {
            mStartPos += models.size();
            mBookModels.addAll(models);
        }
        mAdapter.setData(mBookModels);
        binding.rclBooks.notifyData();
    }

    @Override
    public void showToast() {
        binding.srl.setRefreshing(false);
        binding.rclBooks.notifyData();
        ToastUtils.show(getString(R.string.load_fail));
    }

    private boolean isLiked() {
        return DbService.getInstance().getLikeAuthorDao().queryData(mAuthor.getUuid()) != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.book_list, menu);
        menu.findItem(R.id.action_like).setTitle(isLiked() ? R.string.unlike_author : R.string.like_author);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_like) {
            try {
                if (isLiked()) {
                    DbService.getInstance().getLikeAuthorDao().deleteById(mAuthor.getUuid());
                } else {
                    LikeAuthorModel model = new LikeAuthorModel();
                    model.setId(mAuthor.getUuid());
                    model.setAuthorName(mAuthor.getAuthorName());
                    DbService.getInstance().getLikeAuthorDao().add(model);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
