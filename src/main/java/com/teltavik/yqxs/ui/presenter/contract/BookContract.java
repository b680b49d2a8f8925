/*
 * Contract for the book detail screen. The presenter fetches a book and its chapters, pulls
 * chapter text, adds to the shelf, follows a book, and can cancel a download. The View offers
 * callbacks for the book, the chapter list, a finished chapter index, shelf states, a follow text
 * and failures. Nothing here fixes a call order beyond attachView from BaseContract, which hands
 * the presenter its View.
 */
package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.TxtChapter;
import com.teltavik.yqxs.server.data.model.TxtRequestModel;

import java.util.List;

public interface BookContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        //显示书籍信息
        void getBookSuccess(CollBookBean bookBean);

        void getBookFail();

        void showToast();

        //数据获取成功
        void getData(List<BookChapterBean> chapterBeans);

        //完成任务
        void finishChapter(int currentChapter);

        //请等待后续章节载入完成
        void waitToBookShelf();

        //已成功加入书架
        void succeedToBookShelf();

        void errorChapter();

        //错误：加入书架失败
        void errorToBookShelf();

        void addFollowSuccess(String followInfo);
    }

    interface Presenter extends BaseContract.BasePresenter<BookContract.View> {
        //书籍信息
        void getBookById(String bookId);

        void getChapters(CollBookBean book);

        //加入到书架
        void addToBookShelf(CollBookBean collBook);

        //从服务器上拉取章节
        void loadChapter(String bookId, TxtRequestModel requestModel
                , List<TxtChapter> chapters);

        //取消目录拉去
        void cancelDownload();
        void followBook(CollBookBean book);
    }
}
