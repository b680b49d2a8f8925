/*
 * Subclasses must call super.initView() before anything else in their own initView, so that
 * mPresenter exists by the time initData uses it. On teardown, the presenter is detached only
 * after the activity's own onDestroy work has run.
 */
package com.teltavik.yqxs.ui.activity;

import com.teltavik.yqxs.ui.presenter.contract.BaseContract;

/**
 * A screen with a presenter: initView creates it and attaches the screen as its view, and
 * onDestroy detaches it.
 */
public abstract class BaseMVPActivity<T extends BaseContract.BasePresenter> extends BaseSActivity {
    protected T mPresenter;

    protected abstract T bindPresenter();

    /**
     * BasePresenter is used here as a raw type, so attachView(this) is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
