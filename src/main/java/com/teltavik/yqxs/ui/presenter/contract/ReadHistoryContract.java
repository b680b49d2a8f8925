/*
 * Pages through read history: getHistory takes start and count, and getListSuccess gives start
 * back with the ReadHistoryModel list, so each page carries its own offset.
 */
package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;

import java.util.List;

public interface ReadHistoryContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getListSuccess(int start,List<ReadHistoryModel> rhms);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getHistory(int start, int count);
    }
}
