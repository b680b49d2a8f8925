/*
 * Shows author search results for the keyword from a shared search box. The keyword arrives as a
 * bus event, which stores it and starts the refresh layout's auto refresh. The refresh listener
 * asks the presenter for up to 50 authors from offset 0. getAuthorSuccess then replaces the list
 * and shows either the list or the empty view. Tapping an author opens that author's book list.
 */
package com.teltavik.yqxs.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.databinding.FragmentSearchResultBinding;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.activity.BookListActivity;
import com.teltavik.yqxs.ui.adapter.SearchAuthorsAdapter;
import com.teltavik.yqxs.ui.presenter.BaseMVPFragment;
import com.teltavik.yqxs.ui.presenter.SearchPresenter;
import com.teltavik.yqxs.ui.presenter.contract.SearchContract;
import com.teltavik.yqxs.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAuthorFragment extends BaseMVPFragment<SearchContract.Presenter> implements SearchContract.View {
    //当前的key
    private String mKeyword;
    //作者列表
    private List<AuthorModel> mListAuthors;
    private SearchAuthorsAdapter mAuthorAdapter;
    FragmentSearchResultBinding binding;

    //搜索框搜索关键词传递
    private EventReceiver mEventReceiver = new EventReceiver() {
        @Override
        public void onEvent(String channel, Object event) {
            // Only the search-content channel is handled, and its payload must be a String or the
            // cast fails.
            if (channel.equals(Constant.EVENT_SEARCH_CONTENT)) {
                mKeyword = (String) event;
                //自动搜索
                binding.srlRefresh.autoRefresh();
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the view is inflated and removed in onDestroyView before super,
        // pairing the two calls over one view lifetime.
        EventBus.registerReceiver(mEventReceiver);
        binding = FragmentSearchResultBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    protected SearchContract.Presenter bindPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Starts empty; each result batch in getAuthorSuccess replaces it.
        mListAuthors = new ArrayList<>();
        binding.rclBook.setLayoutManager(new LinearLayoutManager(getActivity()));
        //作者列表
        mAuthorAdapter = new SearchAuthorsAdapter(getActivity(), null);
        binding.rclBook.setAdapter(mAuthorAdapter);
        mAuthorAdapter.setOnItemClickListener(pos -> {
            Intent intent = new Intent(getActivity(), BookListActivity.class);
            // pos indexes mListAuthors, the same list last passed to the adapter, so the row and
            // the author stay aligned.
            intent.putExtra("authorModel", mListAuthors.get(pos));
            startActivity(intent);

        });
        //设置刷新OnRefreshListener
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The adapter and mListAuthors keep the old rows until getAuthorSuccess replaces both.
            mPresenter.searchAuthor(mKeyword, 0, 50);
        });
        // With load-more off, only the first 50 matches for a keyword are shown.
        binding.srlRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterReceiver(mEventReceiver);
        super.onDestroyView();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void getListSuccess(int start, List<CollBookBean> ignoredBooks) {
    }

    @Override
    public void getAuthorSuccess(int start, List<AuthorModel> authorModels) {
        // Both the load-more and the refresh indicator are finished, whichever one is running.
        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.finishRefresh();
        // A new list keeps the last keyword's results from being appended to.
        mListAuthors = new ArrayList<>();
        mListAuthors.addAll(authorModels);
        // An empty result shows the empty view instead; the list is made INVISIBLE, not GONE, so
        // it keeps its layout space.
        if (ListUtils.isListValued(mListAuthors)) {
            binding.rclBook.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.INVISIBLE);
        } else {
            binding.rclBook.setVisibility(View.INVISIBLE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
        mAuthorAdapter.setData(mListAuthors);
    }

    @Override
    public void showErrorTip(String error) {
        // On error the indicators stop and the earlier results stay visible.
        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.finishRefresh();
    }
}
