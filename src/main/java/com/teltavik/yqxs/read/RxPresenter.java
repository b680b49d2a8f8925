/*
 * Subclass presenters register each request with addDisposable and reach the screen through mView.
 * attachView must come before any request whose result uses mView.
 */
package com.teltavik.yqxs.read;

import com.teltavik.yqxs.ui.presenter.contract.BaseContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the requests made for it; detaching disposes the requests, so a late result
 * reaches no view.
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {
    protected T mView;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear() disposes the current requests but leaves the container usable. A presenter
        // attached again can still add new ones, which a disposed container would dispose at once.
        mDisposable.clear();
        mView = null;
    }
}
