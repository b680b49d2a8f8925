/*
 * Serves the book detail screen. It fetches a book and its chapter list, adds the book to the
 * local shelf, follows it remotely and downloads chapter bodies into the local book repository.
 * Remote calls run on the io scheduler and report to the view on the Android main thread.
 * Single-result requests are tracked through addDisposable. The chapter download is a Reactive
 * Streams Subscription kept in mChapterSub, which loadChapter cancels before it starts a new batch
 * and which cancelDownload and detachView also cancel.
 */
package com.teltavik.yqxs.ui.presenter;

import com.teltavik.yqxs.green.BookRepository;
import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.ChapterInfoBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.read.RxPresenter;
import com.teltavik.yqxs.read.TxtChapter;
import com.teltavik.yqxs.server.RemoteRepository;
import com.teltavik.yqxs.server.data.model.TxtRequestModel;
import com.teltavik.yqxs.server.data.response.CommonResult;
import com.teltavik.yqxs.ui.presenter.contract.BookContract;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.MD5Utils;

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

public class BookPresenter extends RxPresenter<BookContract.View>
        implements BookContract.Presenter{
    /**
     * Subscription of the latest chapter-download batch. It is set in onSubscribe and never passed
     * to addDisposable, so it has to be cancelled by hand.
     */
    private Subscription mChapterSub;

    @Override
    public void addToBookShelf(CollBookBean book) {
        TxtRequestModel model = new TxtRequestModel(book);

        // The io subscribeOn sits nearest the source, so the network call runs on io. The outer
        // main-thread subscribeOn makes doOnSubscribe, and so waitToBookShelf, run on the main
        // thread before the request starts.
        addDisposable(RemoteRepository.getInstance()
                .getBookChapter(model)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.waitToBookShelf())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookChapterBeans -> {
                    // Each chapter's link is built from the book and the chapter title, and its id
                    // is then computed from that link with MD5Utils.strToMd5By16. The link must be
                    // set first because the id reads it back through getLink.
                    for (BookChapterBean chapterBean:bookChapterBeans) {
                        chapterBean.setLink(FileUtils.getDownloadLink(book,chapterBean.getTitle()));
                        chapterBean.setId(MD5Utils.strToMd5By16(chapterBean.getLink()));
                    }
                    book.setBookChapters(bookChapterBeans);
                    BookRepository.getInstance()
                            .saveCollBookWithAsync(book);
                    // The new reading record points at the first chapter of the fetched list and
                    // is keyed by the book's id.
                    BookRecordBean bookRecord = new BookRecordBean();
                    bookRecord.setBookId(book.getId());
                    bookRecord.setChapterName(bookChapterBeans.get(0).getTitle());
                    BookRepository.getInstance().saveBookRecord(bookRecord);
                    mView.succeedToBookShelf();
                },e->{mView.errorToBookShelf();})
        );
    }

    @Override
    public void getChapters(CollBookBean book) {
        TxtRequestModel model = new TxtRequestModel(book);
        // Fetches the chapter list only. Unlike addToBookShelf, it sets no links or ids, saves
        // nothing and hands the raw list to the view.
        RemoteRepository.getInstance().getBookChapter(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<BookChapterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<BookChapterBean> data) {
                        mView.getData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                });
    }

    @Override
    public void followBook(CollBookBean book) {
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
                        mView.addFollowSuccess(data.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast();
                    }
                });
    }

    @Override
    public void getBookById(String bookId) {
        RemoteRepository.getInstance().getBookById(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CollBookBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CollBookBean data) {
                        mView.getBookSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getBookFail();
                    }
                });
    }

    /**
     * Requests the body of each given chapter in list order and saves each body under bookId.
     * Progress is reported to the view as the chapter's 1-based position.
     */
    @Override
    public void loadChapter(String bookId, TxtRequestModel model,
                            List<TxtChapter> bookChapters) {
        final int size = bookChapters.size();

        // 将之前的停止。
        Subscription chapterSub = mChapterSub;
        // Cancelling the previous batch stops it from saving chapters and reporting progress
        // alongside the new one. mChapterSub is replaced once the new batch subscribes.
        if (chapterSub != null) {
            chapterSub.cancel();
        }

        // 异步转同步。建立回调。否则直接for循环就行了。
        List<Single<ChapterInfoBean>> chapterInfos = new ArrayList<>(bookChapters.size());
        Deque<String> titles = new ArrayDeque<>(bookChapters.size());
        // One Single is built per chapter up front, reusing the same model with its chapter set to
        // each title before getChapterInfo is called. titles is filled in the same order so that
        // the subscriber can pair each result with its title.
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
                    // Title of the chapter whose result is expected next. With chapters A, B and C
                    // it starts at A, moves to B after A's body is saved, and then to C.
                    String title = titles.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for up to Integer.MAX_VALUE results in one call, so concat issues
                        // the chapter requests one after another without any further request
                        // calls.
                        s.request(Integer.MAX_VALUE);
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(ChapterInfoBean chapterInfoBean) {
                        // 存储数据。
                        BookRepository.getInstance()
                                .saveChapterInfo(bookId, title, chapterInfoBean.getBody());
                        // 回调加载成功
                        for(int i = 0; i < bookChapters.size(); i++) {
                            // Progress is matched by the title in the response, not by the queued
                            // title, and is sent as a 1-based position. A match at index 2 sends
                            // finishChapter(3); if no title matches, no progress is sent.
                            if(bookChapters.get(i).getTitle().equals(chapterInfoBean.getTitle())) {
                                mView.finishChapter(i + 1);
                                break;
                            }
                        }

                        // Moves to the next queued title. This relies on concat emitting results
                        // in list order.
                        title = titles.poll();
                    }

                    // concat stops at the first failure, which leaves title on the chapter that
                    // failed. errorChapter fires only when that is the first chapter, so with
                    // chapters A, B and C a failure on B is silent.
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
    public void cancelDownload() {
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }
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
