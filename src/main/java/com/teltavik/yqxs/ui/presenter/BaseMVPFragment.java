package com.teltavik.yqxs.ui.presenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltavik.yqxs.ui.presenter.contract.BaseContract;

/**
 * A fragment with a presenter, attached once the view is created and detached when it goes.
 */
public abstract class BaseMVPFragment<T extends BaseContract.BasePresenter> extends Fragment {
    protected T mPresenter;

    protected abstract T bindPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }
}
