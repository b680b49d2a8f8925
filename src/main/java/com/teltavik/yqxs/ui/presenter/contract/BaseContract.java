/*
 * Pairs a presenter that attaches and detaches a view with a view that reports errors and
 * completion.
 */
package com.teltavik.yqxs.ui.presenter.contract;

public interface BaseContract {
    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }

    interface BaseView {
        void showError();

        void complete();
    }
}
