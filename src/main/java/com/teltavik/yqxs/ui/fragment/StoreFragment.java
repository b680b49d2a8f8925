/*
 * Shows the list of authors with a letter side bar, first from a locally cached JSON copy and then
 * from the presenter when the cache is empty or due for refresh. Each time data arrives, the
 * authors are wrapped in AuthorListModel rows and sorted by pinyin or by the other ordering,
 * following a saved setting. The resulting tags then go to the side bar and the item decoration
 * before the adapter gets the rows. A bus event switches the sort mode, re-sorts the same rows and
 * saves the new mode, and tapping a row opens that author's book list.
 */
package com.teltavik.yqxs.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.teltavik.yqxs.R;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.constant.LocalListCache;
import com.teltavik.yqxs.databinding.FragmentStoreBinding;
import com.teltavik.yqxs.read.ReadSettingManager;
import com.teltavik.yqxs.server.RemoteHelper;
import com.teltavik.yqxs.server.data.model.AuthorListModel;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.activity.BookListActivity;
import com.teltavik.yqxs.ui.adapter.ContactAdapter;
import com.teltavik.yqxs.ui.presenter.BaseMVPFragment;
import com.teltavik.yqxs.ui.presenter.StorePresenter;
import com.teltavik.yqxs.ui.presenter.contract.StoreContract;
import com.teltavik.yqxs.utils.CommonUtil;
import com.teltavik.yqxs.utils.ToastUtils;
import com.teltavik.yqxs.widget.CustomItemDecoration;
import com.teltavik.yqxs.widget.SlideInOutLeftItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseMVPFragment<StoreContract.Presenter> implements View.OnClickListener, StoreContract.View {
    /**
     * Cache key for the author list JSON; getData writes it and initData reads it back.
     */
    public static final String JSON_AUTHOR = "author_2.0";
    private LinearLayoutManager layoutManager;
    private Context mContext;
    private ContactAdapter mAdapter;
    /**
     * True when rows are sorted by pinyin; read from ReadSettingManager in initView, then flipped
     * and saved by the order event.
     */
    private boolean usePinyin;

    /**
     * Rows in displayed order. The side bar lookup and item clicks index into it by position, so
     * it has to stay in the adapter's order.
     */
    private List<AuthorListModel> nameList = new ArrayList<>();
    /**
     * Kept so that every later re-sort can pass it the new rows and tags.
     */
    private CustomItemDecoration decoration;
    FragmentStoreBinding binding;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStoreBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    protected StoreContract.Presenter bindPresenter() {
        return new StorePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so order events reach the fragment
        // only while its view is alive.
        EventBus.registerReceiver(receiver);
        // mContext must be set before initView, which builds the adapter, layout manager and
        // decoration from it. initView must run before initData, which needs those objects and
        // usePinyin.
        mContext = getActivity();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mAdapter = new ContactAdapter(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        binding.rclRecycleView.setLayoutManager(layoutManager);
        binding.rclRecycleView.addItemDecoration(decoration = new CustomItemDecoration(mContext));
        binding.rclRecycleView.setItemAnimator(new SlideInOutLeftItemAnimator(binding.rclRecycleView));
        binding.rclRecycleView.setAdapter(mAdapter);
        usePinyin = ReadSettingManager.getInstance().isUsePinyin();
    }

    private void initData() {
        // A missing or empty cache goes to the else branch, which fetches from the presenter with
        // the refresh spinner on.
        String contactStr = LocalListCache.loadJson(JSON_AUTHOR);
        if (!TextUtils.isEmpty(contactStr)) {
            List<AuthorModel> contactModelList = RemoteHelper.getInstance().getGson().fromJson(contactStr, new TypeToken<ArrayList<AuthorModel>>() {
            }.getType());

            AuthorListModel model;
            nameList = new ArrayList<>();
            for (AuthorModel authorModel : contactModelList) {
                model = new AuthorListModel();
                model.setAuthorModel(authorModel);
                nameList.add(model);
            }
            // Sorting happens before the tags are taken and before the adapter gets the rows, so
            // the side bar, decoration and list all see one order.
            if (usePinyin) {
                CommonUtil.sortDataPy(nameList);
            } else {
                CommonUtil.sortData(nameList);
            }
            String tags = CommonUtil.getTags(nameList);
            binding.sideBar.setIndexStr(tags);
            decoration.setDatas(nameList, tags);
            mAdapter.addAll(nameList);
            // Cached rows are already on screen; shouldRefresh decides whether to fetch fresh data
            // as well, which getData then shows in their place.
            if (LocalListCache.shouldRefresh(JSON_AUTHOR)) {
                binding.srl.setRefreshing(true);
                mPresenter.getAllAuthor();
            }
        } else {
            binding.srl.setRefreshing(true);
            mPresenter.getAllAuthor();
        }
    }

    private void initListener() {
        /*侧边选择栏监听*/
        binding.sideBar.setIndexChangeListener(index -> {
            // Linear scan for the first row whose index tag equals the chosen letter, which is
            // scrolled to the top with zero offset. An empty index, an empty list or a letter no
            // row carries scrolls nothing.
            if (!TextUtils.isEmpty(index) && nameList.size() > 0)
                for (int i = 0; i < nameList.size(); i++) {
                    String tag = nameList.get(i).getIndexTag();
                    if (index.equals(tag)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
        });
        mAdapter.setOnItemClickListener(pos -> {
            Intent intent = new Intent(mContext, BookListActivity.class);
            // pos is used directly as an index into nameList, so this relies on the adapter
            // showing nameList in the same order.
            intent.putExtra("authorModel", nameList.get(pos).getAuthorModel());
            startActivity(intent);
        });
        binding.srl.setOnRefreshListener(() -> {
            // Pull-to-refresh always refetches; getData or showErrorTip stops the spinner.
            binding.srl.setRefreshing(true);
            mPresenter.getAllAuthor();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregisterReceiver(receiver);
    }

    /**
     * 排序
     */
    private EventReceiver receiver = new EventReceiver() {
        @Override
        public void onEvent(String channel, Object event) {
            switch (channel) {
                // The branches sort by the mode being switched to. With usePinyin true the rows
                // get the other ordering, then the flag is flipped and saved. The rows are
                // re-sorted in place without a refetch.
                case Constant.EVENT_ORDER:
                    if (usePinyin) {
                        CommonUtil.sortData(nameList);
                    } else {
                        CommonUtil.sortDataPy(nameList);
                    }
                    String tags = CommonUtil.getTags(nameList);
                    binding.sideBar.setIndexStr(tags);
                    decoration.setDatas(nameList, tags);
                    mAdapter.addAll(nameList);
                    usePinyin = !usePinyin;
                    ReadSettingManager.getInstance().setUsePinyin(usePinyin);
                    break;
            }
        }
    };

    @Override
    public void getData(List<AuthorModel> authorModels) {
        // The fresh list is cached first so the next initData can show it at once; then follow the
        // same wrap, sort, tag and fill steps as in initData.
        LocalListCache.saveJson(JSON_AUTHOR, authorModels);
        binding.srl.setRefreshing(false);
        AuthorListModel model;
        // A new list replaces the old rows instead of adding to them, so a repeated refresh does
        // not duplicate authors in nameList.
        nameList = new ArrayList<>();
        for (AuthorModel authorModel : authorModels) {
            model = new AuthorListModel();
            model.setAuthorModel(authorModel);
            nameList.add(model);
        }
        if (usePinyin) {
            CommonUtil.sortDataPy(nameList);
        } else {
            CommonUtil.sortData(nameList);
        }
        String tags = CommonUtil.getTags(nameList);
        binding.sideBar.setIndexStr(tags);
        decoration.setDatas(nameList, tags);
        mAdapter.addAll(nameList);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showErrorTip(String error) {
        // Stops the spinner and shows a no-network toast; rows already on screen, such as cached
        // ones, stay.
        binding.srl.setRefreshing(false);
        ToastUtils.show(getString(R.string.no_net));
    }

    @Override
    public void onClick(View v) {

    }
}
