/*
 * Read-history screen that pages ReadHistoryModel rows from the presenter into a list, opens
 * BookActivity for a tapped row and can wipe the whole history. initData asks for the first SIZE
 * rows from offset 0. getListSuccess replaces the list for offset 0, appends otherwise, and
 * advances mStartPos, which the load-more listener sends back as the next offset. Load-more stays
 * disabled until the first result arrives, and an empty list swaps the recycler for the empty
 * image.
 */
package com.teltavik.yqxs.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.ActivityReadHistoryBinding;
import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;
import com.teltavik.yqxs.ui.adapter.ReadHistoryAdapter;
import com.teltavik.yqxs.ui.presenter.ReadHistoryPresenter;
import com.teltavik.yqxs.ui.presenter.contract.ReadHistoryContract;
import com.teltavik.yqxs.widget.MainItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：已读页面
 */

public class ReadHistoryActivity extends BaseMVPActivity<ReadHistoryContract.Presenter>
        implements ReadHistoryContract.View {

    /**
     * Rows per request. mStartPos counts the rows already received and serves as the next offset.
     */
    private static int SIZE = 20;
    private int mStartPos = 0;
    private List<ReadHistoryModel> mList;
    ReadHistoryAdapter mAdapter;
    ActivityReadHistoryBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityReadHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ReadHistoryContract.Presenter bindPresenter() {
        return new ReadHistoryPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getHistory(0, SIZE);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.toolBar.setTitle(getString(R.string.menu_history));
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white_no_dark));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolBar.setNavigationOnClickListener(v -> finish());// 返回箭头点击退出
        //初始化View
        binding.rclBooks.setLayoutManager(new LinearLayoutManager(this));
        binding.rclBooks.addItemDecoration(new MainItemDecoration(28));
        mList = new ArrayList<>();
        mAdapter = new ReadHistoryAdapter(this, mList);
        binding.rclBooks.setLoadMoreEnable(false);
        binding.rclBooks.setFooterResource(R.layout.footer_view);
        binding.rclBooks.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // The position indexes mList, so mList must match what the adapter shows; getListSuccess
        // and the delete action both hand mList to the adapter to keep the two in step. Only the
        // row's id is sent, as the bookId extra.
        mAdapter.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(ReadHistoryActivity.this, BookActivity.class);
            intent.putExtra("bookId", mList.get(pos).getId());
            startActivity(intent);
        });
        // Waits 200 ms on the main looper, then asks for the next page starting at mStartPos.
        binding.rclBooks.setOnLoadMoreListener(() ->
                new Handler().postDelayed(() -> mPresenter.getHistory(mStartPos, SIZE), 200));
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void getListSuccess(int start, List<ReadHistoryModel> models) {
        binding.rclBooks.setLoadMoreEnable(true);
        // For example, a first page of 20 replaces the list and sets mStartPos to 20; a following
        // page of 15 is appended and makes it 35.
        if (start == 0) {
            mStartPos = models.size();
            this.mList = models;
        } else {
            mStartPos += models.size();
            this.mList.addAll(models);
        }
        mAdapter.setData(this.mList);
        binding.rclBooks.notifyData();
        if (this.mList.size() == 0) {
            binding.rclBooks.setVisibility(View.GONE);
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.rclBooks.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击清空
        if (item.getItemId() == R.id.action_delete) {
            // Deletes every stored history row, then resets the offset and the list so a later
            // load-more starts again from 0. The list is empty after the clear, so the empty image
            // is shown.
            DbService.getInstance().getReadHistoryDao().deleteAll();
            mStartPos = 0;
            mList.clear();
            mAdapter.setData(mList);
            binding.rclBooks.notifyData();
            if (mList.size() == 0) {
                binding.rclBooks.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.rclBooks.setVisibility(View.VISIBLE);
                binding.ivEmpty.setVisibility(View.GONE);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
