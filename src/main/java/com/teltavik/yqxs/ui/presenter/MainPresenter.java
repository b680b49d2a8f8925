/*
 * Asks the remote repository for the version record of the given package and passes it to the
 * view. The request runs on the io scheduler and answers on the Android main thread. Any failure
 * only calls getListFail.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.server.data.model.VersionModel;
import com.teltavik.yqxs.ui.presenter.contract.MainContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends RxPresenter<MainContract.View>
        implements MainContract.Presenter {
    /**
     * isToast is not read here. It is captured and handed back to the view unchanged, together
     * with the result.
     */
    @Override
    public void checkVersion(final String packageName, final boolean isToast) {
        RemoteRepository.getInstance().getVersion(packageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VersionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(VersionModel version) {
                        // Version comparison is not done here; packageName only goes into the
                        // request.
                        mView.getVersion(version, isToast);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getListFail();
                    }
                });
    }
}
