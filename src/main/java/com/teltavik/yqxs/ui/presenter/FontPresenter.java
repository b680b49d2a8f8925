/*
 * Adds nothing to RxPresenter beyond binding the font contract's view and presenter types.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.ui.presenter.contract.FontContract;

public class FontPresenter extends RxPresenter<FontContract.View>
        implements FontContract.Presenter {
}
