/*
 * Reader screen contract. The presenter takes a CollBookBean for the table of contents, takes a
 * book id, request model and TxtChapter list for chapter text, and follows a book. The View
 * declares showCategory for a BookChapterBean list, plus finishChapter, loadCategoryFail and
 * errorChapter, none of which take arguments.
 */
package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.TxtChapter;
import com.teltavik.yqxs.server.data.model.TxtRequestModel;

import java.util.List;

public interface ReadContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        //显示目录
        void showCategory(List<BookChapterBean> chapters);
        //完成任务
        void finishChapter();
        //错误
        void loadCategoryFail();
        void errorChapter();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        //从服务器上拖动目录
        void loadCategory(CollBookBean collBookBean);

        //从服务器上拉取章节
        void loadChapter(String bookId, TxtRequestModel requestModel
                , List<TxtChapter> chapters);
        void followBook(CollBookBean book);
    }
}
