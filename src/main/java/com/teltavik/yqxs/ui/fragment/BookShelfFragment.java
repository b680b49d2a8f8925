/*
 * Shows the saved books in a three-column grid and lets the user open or delete them. On every
 * resume the presenter reloads the collection and calls back finishRefresh. That method pairs each
 * book with its reading record by id, passes both lists to the adapter and switches between the
 * grid and an empty placeholder. An event-bus receiver, registered in onViewCreated and removed in
 * onDestroyView, toggles the adapter's delete mode on each edit event. A tap opens the reader; a
 * long press asks for confirmation, deletes through the repository and then reloads.
 */
package com.teltavik.yqxs.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.databinding.FragmentBookShelfBinding;
import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.ui.activity.ReadActivity;
import com.teltavik.yqxs.ui.adapter.BookShelfAdapter;
import com.teltavik.yqxs.ui.dialog.AskDialog;
import com.teltavik.yqxs.ui.presenter.BaseMVPFragment;
import com.teltavik.yqxs.ui.presenter.BookShelfPresenter;
import com.teltavik.yqxs.ui.presenter.contract.BookShelfContract;
import com.teltavik.yqxs.utils.RxUtils;
import com.teltavik.yqxs.widget.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BookShelfFragment extends BaseMVPFragment<BookShelfContract.Presenter> implements View.OnClickListener, BookShelfContract.View{

    FragmentBookShelfBinding binding;
    private BookShelfAdapter mAdapter;
    private List<BookRecordBean> mRecordModels;
    private List<CollBookBean> mCollBookBeans;

    /**
     * Starts off and is flipped by each edit event, so two events in a row restore the normal
     * view.
     */
    private boolean showDelete = false;

    /**
     * Only the edit key is handled; all other event keys fall through the switch and are ignored.
     */
    private EventReceiver receiver = new EventReceiver<Object>() {
        @Override
        public void onEvent(String key, Object value) {

            switch (key){
                case Constant.EVENT_EDIT:
                    showDelete = !showDelete;
                    // The adapter must already exist here, which holds because initView runs right
                    // after registration in onViewCreated.
                    mAdapter.setShowDelete(showDelete);
                    break;
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 初始化布局
        binding = FragmentBookShelfBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected BookShelfContract.Presenter bindPresenter() {
        return new BookShelfPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with unregisterReceiver in onDestroyView, so each view lifetime
        // has exactly one active receiver.
        EventBus.registerReceiver(receiver);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes books added or deleted elsewhere show up when the user
        // returns to this screen.
        mPresenter.refreshCollBooks();
    }

    private void initView() {
        binding.btnFindComic.setOnClickListener(this);
        binding.rclBook.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rclBook
                .addItemDecoration(new ListItemDecoration(32));
        // Starts with no data; finishRefresh supplies both lists once the presenter delivers the
        // books.
        mAdapter = new BookShelfAdapter(getActivity(), null);
        mAdapter.setOnItemClickListener(new BookShelfAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes mCollBookBeans, which lines up with the adapter because
                // finishRefresh passes that same list to it.
                CollBookBean collBook = mCollBookBeans.get(pos);
                ReadActivity.startActivity(getContext(), collBook, true);
            }

            @Override
            public void onItemLongClick(View view, int pos) {
                CollBookBean collBook = mCollBookBeans.get(pos);
                showDialog(collBook);
            }
        });
        binding.rclBook.setAdapter(mAdapter);

    }

    private void showDialog(CollBookBean collBook){
        AskDialog dialog = new AskDialog(getActivity(), getActivity().getString(R.string.confirm_delete));
        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                // The delete runs through RxUtils.toSimpleSingle, and the shelf is reloaded only
                // after it succeeds, so the grid never drops a book early.
                BookRepository.getInstance().deleteCollBookInRx(collBook)
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(object -> mPresenter.refreshCollBooks());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View view) {
        // The store switch is requested over the event bus rather than handled here.
        if(view == binding.btnFindComic){
            EventBus.postEvent(Constant.EVENT_TO_STORE);
        }
    }

    @Override
    public void finishRefresh(List<CollBookBean> list) {
        mCollBookBeans = list;
        mRecordModels = new ArrayList<>();
        // Fills one record per book at the same index, so three books give three records, and
        // record i belongs to book i.
        for (int i = 0; i < mCollBookBeans.size(); i++) {
            mRecordModels.add(BookRepository.getInstance()
                    .getBookRecord(mCollBookBeans.get(i).getId()));
        }
        mAdapter.setData(mCollBookBeans, mRecordModels);

        // With no books, the placeholder appears and the grid is hidden with INVISIBLE, which
        // keeps its layout space.
        if(mRecordModels == null || mRecordModels.size() == 0){
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rclBook.setVisibility(View.INVISIBLE);
        }
        else {
            binding.llEmpty.setVisibility(View.INVISIBLE);
            binding.rclBook.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Presenter errors leave the current grid and placeholder exactly as they were.
     */
    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
