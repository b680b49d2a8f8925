/*
 * Fetches recommended books from the remote repository, either the default list or a refreshed
 * one, and passes both to the view through getRecommendBookSuccess. Each request runs on the io
 * scheduler, answers on the Android main thread and registers its handle with addDisposable.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.server.data.model.RecommendModel;
import com.teltavik.yqxs.ui.presenter.contract.RecommendContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecommendPresenter extends RxPresenter<RecommendContract.View>
        implements RecommendContract.Presenter {
    @Override
    public void getRecommendBooks() {
        // Loads the initial recommendations. A failure only calls showError, with no error detail.
        RemoteRepository.getInstance().getRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RecommendModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(RecommendModel books) {
                        mView.getRecommendBookSuccess(books);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                });
    }

    @Override
    public void getRefreshBooks() {
        // Calls getRefresh instead of getRecommend but reports through the same success and error
        // callbacks, so the view cannot tell the two results apart by which callback fires.
        RemoteRepository.getInstance().getRefresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RecommendModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(RecommendModel books) {
                        mView.getRecommendBookSuccess(books);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                });
    }
}
