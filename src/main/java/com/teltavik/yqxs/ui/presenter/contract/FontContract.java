/*
 * Empty font contract holding only the attach, detach, showError and complete members from
 * BaseContract.
 */
package com.teltavik.yqxs.ui.presenter.contract;

public interface FontContract extends BaseContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }


}
