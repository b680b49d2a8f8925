/*
 * Two argument-free fetch methods feed a View that takes a RecommendModel; the outer interface
 * doesn't extend BaseContract, only its members do.
 */
package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.server.data.model.RecommendModel;

public interface RecommendContract {
    interface View extends BaseContract.BaseView {
        void getRecommendBookSuccess(RecommendModel rm);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        void getRecommendBooks();
        void getRefreshBooks();
    }
}
