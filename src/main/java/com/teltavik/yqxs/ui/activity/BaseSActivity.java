/*
 * Subclasses supply the root view and three init hooks. onCreate runs them in a fixed order: views
 * are built before data is loaded, and data is loaded before listeners that may use it are set.
 * The activity also owns a CompositeDisposable whose subscriptions end with it.
 */
package com.teltavik.yqxs.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Shows the view from getLayoutRes, then runs initView, initData and initListener in that order.
 */
public abstract class BaseSActivity extends AppCompatActivity {
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    protected abstract View getLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutRes is called here, before initView, so binding fields assigned inside it are
        // ready for all three hooks.
        setContentView(getLayoutRes());
        initView();
        initData();
        initListener();
    }

    /**
     * Disposed when the activity is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        mDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose() rather than clear(), because the activity is not reused; anything added after
        // this point is disposed at once.
        mDisposable.dispose();
    }
}
