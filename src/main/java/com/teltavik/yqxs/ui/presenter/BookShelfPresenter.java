/*
 * Reads the saved collection books from the local book repository and passes them straight to the
 * view. The query runs synchronously on the calling thread, with no Rx scheduling.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.ui.presenter.contract.BookShelfContract;

import java.util.List;

public class BookShelfPresenter extends RxPresenter<BookShelfContract.View>
        implements BookShelfContract.Presenter {
    @Override
    public void refreshCollBooks() {
        // 数据库查询收藏列表
        List<CollBookBean> collBookBeans = BookRepository.getInstance().getCollBooks();
        mView.finishRefresh(collBookBeans);
    }
}
