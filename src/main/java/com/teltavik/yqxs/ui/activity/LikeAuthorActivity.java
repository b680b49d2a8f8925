/*
 * Shows the authors stored in the LikeAuthorDao table and lets the user open or delete each one.
 * initView reads the table once to fill mLikeAuthorModels and wires the adapter callbacks.
 * initData reruns the query through getLikeAuthors, replaces the list, pushes it into the adapter
 * and switches between the list and the empty image. Deleting a row calls initData, so the screen
 * reloads after every delete.
 */
package com.teltavik.yqxs.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.yqxs.R;
import com.teltavik.yqxs.databinding.ActivityLikeAuthorBinding;
import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.ormlite.bean.LikeAuthorModel;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.adapter.LikeAuthorAdapter;
import com.teltavik.yqxs.utils.RxUtils;
import com.teltavik.yqxs.widget.CustomItemDecoration;

import io.reactivex.Single;

import java.sql.SQLException;
import java.util.List;

public class LikeAuthorActivity extends BaseSActivity {

    ActivityLikeAuthorBinding binding;

    private List<LikeAuthorModel> mLikeAuthorModels;
    private LikeAuthorAdapter mAuthorAdapter;

    @Override
    public View getLayoutRes() {
        binding = ActivityLikeAuthorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initView() {
        binding.toolBar.setTitle(getResources().getString(R.string.star));
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white_no_dark));
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolBar.setNavigationOnClickListener(v -> finish());

        // This first read gives mLikeAuthorModels a value before the click callbacks can index it;
        // the adapter itself receives data only in initData.
        mLikeAuthorModels = DbService.getInstance().getLikeAuthorDao().queryAllData();

        binding.rclAuthor.setLayoutManager(new LinearLayoutManager(this));
        binding.rclAuthor.addItemDecoration(new CustomItemDecoration(this));

        mAuthorAdapter = new LikeAuthorAdapter(this);
        mAuthorAdapter.setOnItemClickListener(new LikeAuthorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The stored author id becomes the uuid of a new AuthorModel, which
                // BookListActivity receives under the extra key authorModel.
                Intent intent = new Intent(LikeAuthorActivity.this, BookListActivity.class);
                AuthorModel authorModel = new AuthorModel();
                authorModel.setUuid(mLikeAuthorModels.get(position).getId());
                authorModel.setAuthorName(mLikeAuthorModels.get(position).getAuthorName());
                intent.putExtra("authorModel", authorModel);
                startActivity(intent);
            }

            @Override
            public void onDelete(int position) {
                // A failed delete is only printed, and the list is reloaded either way.
                try {
                    DbService.getInstance().getLikeAuthorDao().delete(mLikeAuthorModels.get(position));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                initData();
            }
        });
        binding.rclAuthor.setAdapter(mAuthorAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The callback replaces mLikeAuthorModels, so positions in later clicks and deletes refer
        // to the reloaded list rather than the one read in initView.
        addDisposable(getLikeAuthors().compose(RxUtils::toSimpleSingle)
                .subscribe((models, throwable) -> {
                    mLikeAuthorModels = models;
                    mAuthorAdapter.setData(mLikeAuthorModels);
                    if (mLikeAuthorModels.size() == 0) {
                        binding.rclAuthor.setVisibility(View.GONE);
                        binding.ivEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.rclAuthor.setVisibility(View.VISIBLE);
                        binding.ivEmpty.setVisibility(View.GONE);
                    }
                }));

    }

    /**
     * Wraps the synchronous DAO query in a Single, so the query runs only when the Single is
     * subscribed.
     */
    public Single<List<LikeAuthorModel>> getLikeAuthors() {
        return Single.create(emitter -> {
            List<LikeAuthorModel> likeAuthorModels = DbService.getInstance().getLikeAuthorDao().queryAllData();
            emitter.onSuccess(likeAuthorModels);
        });
    }

}
