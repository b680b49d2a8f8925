/*
 * Loads one page of an author's books from the remote repository and hands it to the view on the
 * Android main thread. The request runs on the io scheduler, and its handle is given to the
 * RxPresenter base through addDisposable. On success the view gets the list together with the
 * start offset of the request; on failure it only shows a toast, with no error detail.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.ui.presenter.contract.BookListContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BookListPresenter extends RxPresenter<BookListContract.View>
        implements BookListContract.Presenter {
    @Override
    public void getBooksByAuthor(String authorId, int start, int limit) {
        // authorId, start and limit are forwarded unchanged; no paging arithmetic happens here.
        RemoteRepository.getInstance().getBooksByAuthor(authorId, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CollBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<CollBookBean> data) {
                        // start is the captured method argument, not a value read from the
                        // response, so each page stays paired with the offset that asked for it,
                        // even when several pages are in flight.
                        mView.getListSuccess(start,data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast();
                    }
                });
    }
}
