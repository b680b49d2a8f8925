/*
 * Serves the reading screen. It loads a book's chapter list, downloads chapter bodies into the
 * local book repository and follows the book remotely. loadChapter runs one request per chapter in
 * order through concat and keeps its Subscription in mChapterSub, so that the next call and
 * detachView can cancel it. The other requests register their Disposable through addDisposable.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.ChapterInfoBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.read.TxtChapter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.server.data.model.TxtRequestModel;
import com.teltavik.yqxs.server.data.response.CommonResult;
import com.teltavik.yqxs.ui.presenter.contract.ReadContract;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.MD5Utils;
import com.teltavik.yqxs.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReadPresenter extends RxPresenter<ReadContract.View>
        implements ReadContract.Presenter {
    private Subscription mChapterSub;

    @Override
    public void loadCategory(CollBookBean bookBean) {
        TxtRequestModel model = new TxtRequestModel(bookBean);

        // The chapter beans are completed in doOnSuccess, before compose and subscribe, so
        // showCategory receives them with the link, id and owning book id already set. The
        // threading comes only from RxUtils.toSimpleSingle.
        addDisposable(RemoteRepository.getInstance()
                .getBookChapter(model)
                .doOnSuccess(bookChapterBeans -> {
                    for(BookChapterBean bean:bookChapterBeans) {
                        bean.setLink(FileUtils.getDownloadLink(bookBean,bean.getTitle()));
                        // The id is computed from the link, so the link must be assigned first.
                        bean.setId(MD5Utils.strToMd5By16(bean.getLink()));
                        bean.setBookId(bookBean.getId());
                    }
                })
                .compose(RxUtils::toSimpleSingle)
                .subscribe(bookChapterBeans -> mView.showCategory(bookChapterBeans),
                        throwable -> mView.loadCategoryFail())
        );
    }

    /**
     * Requests each chapter body in list order and stores it under bookId with the title queued
     * for it. Unlike the detail screen, progress here is a bare finishChapter() call for each
     * saved chapter.
     */
    @Override
    public void loadChapter(String bookId, TxtRequestModel model, List<TxtChapter> bookChapters) {
        final int size = bookChapters.size();

        // 将之前的停止。
        Subscription chapterSub = mChapterSub;
        if (chapterSub != null) {
            chapterSub.cancel();
        }

        // 异步转同步。建立回调。否则直接for循环就行了。
        List<Single<ChapterInfoBean>> chapterInfos = new ArrayList<>(bookChapters.size());
        Deque<String> titles = new ArrayDeque<>(bookChapters.size());
        // The shared model is pointed at each title before getChapterInfo is called. titles
        // mirrors the order of chapterInfos so the results can be paired with their titles.
        for (int i = 0; i < size; i ++) {
            TxtChapter chapter = bookChapters.get(i);
            model.setChapter(chapter.getTitle());
            chapterInfos.add(RemoteRepository.getInstance().getChapterInfo(model));
            titles.add(chapter.getTitle());

        }

        // 进行请求。
        Single.concat(chapterInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChapterInfoBean>() {
                    // Title expected for the next result. With chapters A, B and C it is A first,
                    // then B after A's body is saved, then C.
                    String title = titles.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        // A single request for up to Integer.MAX_VALUE results lets concat run all
                        // the chapter requests back to back.
                        s.request(Integer.MAX_VALUE);
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(ChapterInfoBean chapterInfoBean) {
                        // 存储数据。
                        BookRepository.getInstance()
                                .saveChapterInfo(bookId, title, chapterInfoBean.getBody());
                        // 回调加载成功
                        mView.finishChapter();

                        // Moves to the next queued title, relying on concat emitting results in
                        // list order.
                        title = titles.poll();
                    }

                    // concat ends at the first failure, which leaves title on the failed chapter.
                    // errorChapter fires only if that is the first chapter, so with chapters A, B
                    // and C a failure on B is silent.
                    @Override
                    public void onError(Throwable e) {
                        // 只有第一个错误才提示。
                        if (bookChapters.get(0).getTitle().equals(title)) {
                            // 提示加载错误
                            mView.errorChapter();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void followBook(CollBookBean book) {
        // Following reports only complete or showError here; the CommonResult body is not read.
        RemoteRepository.getInstance()
                .followBook(book)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResult data) {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // This subscription never went through addDisposable, so it is cancelled here after the
        // base class detaches.
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }
    }
}
