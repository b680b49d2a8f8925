/*
 * Runs paged searches against the remote repository, one for books and one for authors, and
 * returns the results to the view on the Android main thread. Both requests run on the io
 * scheduler and register their handle through addDisposable. Each success carries the captured
 * start offset back with its list. Each failure passes e.toString() to showErrorTip, which gives
 * the exception class name, followed by its message when there is one.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.presenter.contract.SearchContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter extends RxPresenter<SearchContract.View>
        implements SearchContract.Presenter {
    @Override
    public void searchTaiyan(String content, int start, int limit) {
        RemoteRepository.getInstance().getSearchBook(content, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CollBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<CollBookBean> data) {
                        // start comes from the method argument, so a page stays tied to the offset
                        // that asked for it. For example, start 20 comes back as
                        // getListSuccess(20, data).
                        mView.getListSuccess(start,data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorTip(e.toString());
                    }
                });
    }

    @Override
    public void searchAuthor(String content, int start, int limit) {
        // The author search mirrors the book search but reports through getAuthorSuccess with
        // AuthorModel items.
        RemoteRepository.getInstance().getSearchAuthor(content, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<AuthorModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<AuthorModel> data) {
                        mView.getAuthorSuccess(start, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorTip(e.toString());
                    }
                });
    }
}
