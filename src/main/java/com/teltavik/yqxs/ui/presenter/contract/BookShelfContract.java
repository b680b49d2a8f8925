/*
 * Shelf refresh contract: refreshCollBooks takes no arguments and finishRefresh gets a
 * CollBookBean list; only the nested types use BaseContract.
 */
package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.green.bean.CollBookBean;

import java.util.List;

public interface BookShelfContract {
    interface View extends BaseContract.BaseView {
        void finishRefresh(List<CollBookBean> collBookBeans);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void refreshCollBooks();
    }

}
