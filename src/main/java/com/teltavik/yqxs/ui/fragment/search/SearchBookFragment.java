/*
 * Shows book search results for the keyword from the shared search box, fetched SIZE books at a
 * time. A bus event stores the keyword and starts an auto refresh. A refresh resets the offset to
 * 0 and scrolls to the top, while load-more asks for the next page from startPos. getListSuccess
 * moves startPos on by the number of books received, starts a new list when the page came from
 * offset 0 and appends otherwise, then shows either the list or the empty view. Tapping a book
 * opens its detail screen.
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
import com.teltavik.yqxs.ui.activity.BookActivity;
import com.teltavik.yqxs.ui.adapter.AuthorBooksAdapter;
import com.teltavik.yqxs.ui.presenter.BaseMVPFragment;
import com.teltavik.yqxs.ui.presenter.SearchPresenter;
import com.teltavik.yqxs.ui.presenter.contract.SearchContract;
import com.teltavik.yqxs.utils.ListUtils;
import com.teltavik.yqxs.widget.MainItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchBookFragment extends BaseMVPFragment<SearchContract.Presenter> implements View.OnClickListener, SearchContract.View {
    /**
     * Number of books asked for in each search request.
     */
    private static final int SIZE = 20;

    //当前的key
    private String mKeyword;
    //开始刷新的起始
    private int startPos = 0;
    private AuthorBooksAdapter mResultAdapter;
    /**
     * All pages loaded for the current keyword, in adapter order; item clicks index into it.
     */
    private List<CollBookBean> mList;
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
        // Registered before inflation and removed in onDestroyView before super, pairing the two
        // calls over one view lifetime.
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
        mList = new ArrayList<>();
        binding.rclBook.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclBook.addItemDecoration(new MainItemDecoration(28));
        //搜索结果
        mResultAdapter = new AuthorBooksAdapter(getActivity(), null);
        binding.rclBook.setAdapter(mResultAdapter);
        mResultAdapter.setOnItemClickListener(new AuthorBooksAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BookActivity.class);
                // pos indexes mList, the same list last passed to setData, so the clicked row and
                // the book match.
                intent.putExtra("bookModel", mList.get(pos));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int pos) {

            }
        });
        //设置刷新OnRefreshListener
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts from offset 0 and scrolls to the top. mList keeps the shown rows
            // until the first page arrives.
            startPos = 0;
            binding.rclBook.scrollToPosition(0);
            mPresenter.searchTaiyan(mKeyword, startPos, SIZE);
        });
        //设置加载OnLoadMoreListener
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.searchTaiyan(mKeyword, startPos, SIZE));
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterReceiver(mEventReceiver);
        super.onDestroyView();
    }

    @Override
    public void getListSuccess(int start, List<CollBookBean> books) {
        // Example: a refresh sets startPos to 0, a first page of 20 books raises it to 20, and a
        // next page of 7 raises it to 27. A page that fails ListUtils.isListValued leaves it
        // unchanged, so load-more asks for the same offset again.
        if (ListUtils.isListValued(books))
            startPos += books.size();

        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.finishRefresh();

        // Pages accumulate here until the first page of a refresh replaces mList, so old pages are
        // not mixed in.
        if (start == 0)
            mList = new ArrayList<>();
        mList.addAll(books);
        // The empty view shows only when no page so far has given any book; the list is made
        // INVISIBLE rather than GONE.
        if (ListUtils.isListValued(mList)) {
            binding.rclBook.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.INVISIBLE);
        } else {
            binding.rclBook.setVisibility(View.INVISIBLE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
        mResultAdapter.setData(mList);
    }

    @Override
    public void getAuthorSuccess(int start, List<AuthorModel> authorModels) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showErrorTip(String error) {
        // Errors stop both indicators and leave startPos and the shown pages as they are, so the
        // next load-more asks for the same offset.
        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.finishRefresh();
    }

    @Override
    public void onClick(View v) {

    }
}
