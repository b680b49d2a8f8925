package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.server.data.model.VersionModel;

public interface MainContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getListFail();

        void getVersion(VersionModel versionModel,boolean isToast);
    }

    /**
     * checkVersion and getVersion both carry isToast, so the caller's flag can reach the view.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void checkVersion(String packageName,boolean isToast);
    }
}
