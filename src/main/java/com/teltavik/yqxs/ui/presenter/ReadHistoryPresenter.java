/*
 * Reads one page of reading history from DbService's read-history DAO, synchronously on the
 * caller's thread, and hands it to the view along with its start offset.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;
import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.ui.presenter.contract.ReadHistoryContract;

import java.util.List;

public class ReadHistoryPresenter extends RxPresenter<ReadHistoryContract.View>
        implements ReadHistoryContract.Presenter {
    @Override
    public void getHistory(int start, int limit) {
        List<ReadHistoryModel> list = DbService.getInstance()
                .getReadHistoryDao()
                .queryData(start,limit);
        // The callback is skipped when no view is attached, so the query result is simply dropped.
        if(mView != null)
            mView.getListSuccess(start, list);
    }
}
