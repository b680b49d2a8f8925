/*
 * Sends a book error report to the remote repository and tells the view how it went. The request
 * runs on the io scheduler, and its result is observed on the Android main thread, so complete and
 * showError can touch the view. The subscription handle goes to the RxPresenter base through
 * addDisposable.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.server.data.model.BookErrorModel;
import com.teltavik.yqxs.ui.presenter.contract.BookErrorContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BookErrorPresenter extends RxPresenter<BookErrorContract.View>
        implements BookErrorContract.Presenter {
    @Override
    public void addReport(BookErrorModel model) {
        RemoteRepository.getInstance().addBookError(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is registered as soon as the request starts, before any
                        // result can arrive.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                });
    }
}
