/*
 * Loads the author list from the remote repository on the io scheduler and delivers it to the view
 * on the Android main thread. The request handle is registered through addDisposable. A failure
 * reaches showErrorTip as the exception's toString text.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.ui.presenter.contract.StoreContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StorePresenter extends RxPresenter<StoreContract.View>
        implements StoreContract.Presenter {

    @Override
    public void getAllAuthor() {
        // No paging arguments are passed, so the view gets whatever single list the call returns.
        RemoteRepository.getInstance().getAllAuthor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<AuthorModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<AuthorModel> authorModels) {
                        mView.getData(authorModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorTip(e.toString());
                    }
                });
    }
}
