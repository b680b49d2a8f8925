package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.green.bean.CollBookBean;

import java.util.List;

public interface TypeContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getListSuccess(int start,List<CollBookBean> collBeans);

        void showErrorTip(String errorMsg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Filters by type and order, a page of limit books from start.
         */
        void getBookByType(int type, int order, int start, int limit);
    }
}
