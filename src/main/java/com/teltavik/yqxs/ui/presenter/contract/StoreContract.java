/*
 * getAllAuthor takes no paging arguments; the View gets an AuthorModel list through getData or an
 * error text through showErrorTip.
 */
package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.server.data.model.AuthorModel;

import java.util.List;

public interface StoreContract {
    interface View extends BaseContract.BaseView {
        void getData(List<AuthorModel> ams);

        void showErrorTip(String error);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getAllAuthor();
    }
}
