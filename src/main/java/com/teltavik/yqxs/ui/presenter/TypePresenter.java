/*
 * Loads one page of books, selected by a type and an order code, from the remote repository and
 * hands it to the view on the Android main thread. The request runs on the io scheduler, and its
 * handle goes to addDisposable. Failures reach showErrorTip as e.toString().
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.ui.presenter.contract.TypeContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TypePresenter extends RxPresenter<TypeContract.View>
        implements TypeContract.Presenter {
    @Override
    public void getBookByType(int type, int order, int start, int limit) {
        // type, order, start and limit are forwarded unchanged. Only start is echoed back to the
        // view with the result.
        RemoteRepository.getInstance().getBookByType(type,order, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CollBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<CollBookBean> data) {
                        mView.getListSuccess(start,data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorTip(e.toString());
                    }
                });
    }
}
