package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.green.bean.CollBookBean;

import java.util.List;

public interface TypeContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getListSuccess(int action,List<CollBookBean> collBeans);

        void showErrorTip(String errorMsg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Filters by gender and status, paged from start. action goes along with the request.
         */
        void getBookByType(int bookGender, int status, int start, int action);
    }
}
