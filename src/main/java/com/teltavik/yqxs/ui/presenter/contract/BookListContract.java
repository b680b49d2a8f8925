package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.green.bean.CollBookBean;

import java.util.List;

/**
 * Lists books by one author, paged from start. action goes along with the request and comes back
 * with the list.
 */
public interface BookListContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void showToast();

        void getListSuccess(int action,List<CollBookBean> collBeans);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBooksByAuthor(String authorName, int start, int action);
    }
}
