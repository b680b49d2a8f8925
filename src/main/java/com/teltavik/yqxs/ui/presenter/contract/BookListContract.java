package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.green.bean.CollBookBean;

import java.util.List;

/**
 * Lists books by one author, a page of limit books from start. start comes back with the list.
 */
public interface BookListContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void showToast();

        void getListSuccess(int start,List<CollBookBean> collBeans);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBooksByAuthor(String authorId, int start, int limit);
    }
}
