/*
 * Error report contract: addReport takes a BookErrorModel, and the View adds nothing beyond
 * showError and complete.
 */
package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.server.data.model.BookErrorModel;

public interface BookErrorContract extends BaseContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void addReport(BookErrorModel bem);
    }
}
