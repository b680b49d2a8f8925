/*
 * Shows two recommendation grids of four columns each, plus shortcuts to type listings, liked
 * authors and reading history. On creation it fills both grids from a cached JSON copy. It asks
 * the presenter for fresh data only when there is no cache or the cache says a refresh is due. The
 * presenter's success callback writes the new model back to the cache and updates both grids.
 * Pull-to-refresh chooses between the presenter's two loads depending on whether both lists
 * already hold items; the spinner is started before each load and stopped on success or error.
 */
package com.teltavik.yqxs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.LocalListCache;
import com.teltavik.yqxs.databinding.FragmentRecommendBinding;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.server.RemoteHelper;
import com.teltavik.yqxs.server.data.model.RecommendModel;
import com.teltavik.yqxs.ui.activity.BookActivity;
import com.teltavik.yqxs.ui.activity.LikeAuthorActivity;
import com.teltavik.yqxs.ui.activity.ReadHistoryActivity;
import com.teltavik.yqxs.ui.activity.TypeActivity;
import com.teltavik.yqxs.ui.adapter.RecommendListAdapter;
import com.teltavik.yqxs.ui.presenter.BaseMVPFragment;
import com.teltavik.yqxs.ui.presenter.RecommendPresenter;
import com.teltavik.yqxs.ui.presenter.contract.RecommendContract;
import com.teltavik.yqxs.utils.ListUtils;
import com.teltavik.yqxs.widget.ListItemDecoration;

import java.util.List;

public class RecommendFragment extends BaseMVPFragment<RecommendContract.Presenter> implements RecommendContract.View, View.OnClickListener{

    /**
     * The same key is used to load the cached JSON, to save it, and to ask whether a refresh is
     * due, so all three must stay in sync.
     */
    public static final String JSON_RECOMMEND = "recommend_2.0";

    FragmentRecommendBinding binding;
    private RecommendListAdapter mXdAdapter;
    private RecommendListAdapter mGdAdapter;
    /**
     * These are the same list references handed to the adapters, so a clicked position indexes the
     * right book.
     */
    private List<CollBookBean> mXiandaiModels;
    private List<CollBookBean> mGudaiModels;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 初始化布局
        binding = FragmentRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected RecommendContract.Presenter bindPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before initData, because initData calls setData on adapters that
        // initView creates.
        initView();
        initData();
        initListener();

    }

    private void initView(){

        binding.rclXdBook.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rclXdBook
                .addItemDecoration(new ListItemDecoration(24));
        // Starts empty; the grid shows nothing until cached or remote data arrives.
        mXdAdapter = new RecommendListAdapter(getActivity(), null);
        mXdAdapter.setOnItemClickListener(pos -> {
            Intent intent = new Intent(getActivity(), BookActivity.class);
            // The adapter shows at most eight rows, so pos stays below the list size and always
            // maps to a shown book.
            intent.putExtra("bookModel", mXiandaiModels.get(pos));
            startActivity(intent);
        });
        binding.rclXdBook.setAdapter(mXdAdapter);

        binding.rclGdBook.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rclGdBook
                .addItemDecoration(new ListItemDecoration(24));
        mGdAdapter = new RecommendListAdapter(getActivity(), null);
        mGdAdapter.setOnItemClickListener(pos -> {
            Intent intent = new Intent(getActivity(), BookActivity.class);
            intent.putExtra("bookModel", mGudaiModels.get(pos));
            startActivity(intent);
        });
        binding.rclGdBook.setAdapter(mGdAdapter);

        binding.tvXiandaiMore.setOnClickListener(this);
        binding.tvGudaiMore.setOnClickListener(this);
        binding.llType.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.llHistory.setOnClickListener(this);

    }

    private void initData(){
        binding.srlRefresh.setColorSchemeResources(R.color.colorAccent);
        String json = LocalListCache.loadJson(JSON_RECOMMEND);
        if(!TextUtils.isEmpty(json)){
            // The cached JSON is parsed back into the same model type that getRecommendBookSuccess
            // serialises.
            RecommendModel recommendModel = RemoteHelper.getInstance().getGson()
                    .fromJson(json, new TypeToken<RecommendModel>(){}.getType());
            mXiandaiModels = recommendModel.getXdBooks();
            mXdAdapter.setData(mXiandaiModels);
            mGudaiModels = recommendModel.getGdBooks();
            mGdAdapter.setData(mGudaiModels);

            // With a cache, its content is shown immediately and a stale cache triggers a reload
            // on top of it, with the spinner visible meanwhile.
            if(LocalListCache.shouldRefresh(JSON_RECOMMEND)){
                binding.srlRefresh.setRefreshing(true);
                mPresenter.getRecommendBooks();
            }
        }
        else {
            // Without a cache, there is nothing to show, so a full load starts right away.
            binding.srlRefresh.setRefreshing(true);
            mPresenter.getRecommendBooks();
        }
    }

    private void initListener(){
        binding.srlRefresh.setOnRefreshListener(() -> {
            // Both lists non-empty leads to getRefreshBooks; if either is null or empty, for
            // example an empty mGudaiModels from cache, a full getRecommendBooks runs instead.
            if(ListUtils.isListValued(mXiandaiModels) && ListUtils.isListValued(mGudaiModels))
                mPresenter.getRefreshBooks();
            else
                mPresenter.getRecommendBooks();
        });
    }

    @Override
    public void getRecommendBookSuccess(RecommendModel recommendModel) {
        // The cache is written before the views are updated, so the next launch starts from this
        // copy even if the views are gone.
        LocalListCache.saveJson(JSON_RECOMMEND, RemoteHelper.getInstance().getGson().toJson(recommendModel));
        binding.srlRefresh.setRefreshing(false);
        mXiandaiModels = recommendModel.getXdBooks();
        mXdAdapter.setData(mXiandaiModels);
        mGudaiModels = recommendModel.getGdBooks();
        mGdAdapter.setData(mGudaiModels);
    }

    @Override
    public void showError() {
        // An error only stops the spinner; both grids keep whatever they showed before.
        binding.srlRefresh.setRefreshing(false);
    }

    @Override
    public void complete() {

    }

    @Override
    public void onClick(View view) {
        if(view == binding.tvGudaiMore){
            Intent intent = new Intent(getActivity(), TypeActivity.class);
            // Each shortcut opens TypeActivity with a different "type" extra: 2 here, 1 for
            // tvXiandaiMore and 0 for llType.
            intent.putExtra("type", 2);
            startActivity(intent);
        }
        else if(view == binding.tvXiandaiMore){
            Intent intent = new Intent(getActivity(), TypeActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
        else if(view == binding.llType){
            Intent intent = new Intent(getActivity(), TypeActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
        else if(view == binding.llLike){
            startActivity(new Intent(getActivity(), LikeAuthorActivity.class));
        }
        else if(view == binding.llHistory){
            startActivity(new Intent(getActivity(), ReadHistoryActivity.class));
        }
    }
}
