/*
 * Wraps the Retrofit service in a lazily created, process-wide singleton and forwards each
 * request, returning the service's Single through an identity map that leaves values and errors
 * unchanged. Construction needs RemoteHelper to already supply a configured Retrofit. It also runs
 * file downloads. startDownload prepares the target file and enqueues the call. A new thread then
 * streams the response to disk, sending progress, success or failure to a listener. The latest
 * download call is kept in a field, so cancelDownload can stop it.
 */
package com.teltavik.yqxs.server;

import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.ChapterInfoBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.server.data.model.AuthorModel;
import com.teltavik.yqxs.server.data.model.BookErrorModel;
import com.teltavik.yqxs.server.data.model.RecommendModel;
import com.teltavik.yqxs.server.data.model.TxtRequestModel;
import com.teltavik.yqxs.server.data.model.VersionModel;
import com.teltavik.yqxs.server.data.response.CommonResult;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.HttpCallBack;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemoteRepository {
    /**
     * Taken from RemoteHelper once, in the constructor, and used only to build the service proxy.
     */
    private Retrofit mRetrofit;
    private BookApi mBookApi;
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly built object.
     */
    private static volatile RemoteRepository sInstance = null;
    // 下载任务的call
    private Call<ResponseBody> downCalls;

    /**
     * onFail can arrive from the Retrofit failure callback or from the writer thread started in
     * startDownload, so implementations should not assume which thread calls them.
     */
    public interface DownloadListener {
        void onProgress(int progress);
        void onSuccess();
        void onFail();
    }


    private RemoteRepository() {
        this.mRetrofit = RemoteHelper.getInstance().getRetrofit();
        this.mBookApi = mRetrofit.create(BookApi.class);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance; after the first creation every call returns the same object without
     * locking.
     */
    public static RemoteRepository getInstance() {
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteRepository();
                    return sInstance;
                }
            }
        }
        return sInstance;
    }

    /*************************************
     * BookApi 中接口实现
     ***************************************/
    public Single<RecommendModel> getRecommend() {
        // The mapping function returns its input, so subscribers get exactly what the service
        // emits, and network or parse errors pass through untouched.
        return this.mBookApi.getRecommend().map(new Function<RecommendModel, RecommendModel>() {
            @Override
            public RecommendModel apply(@NonNull RecommendModel recommendModel) throws Exception {
                return recommendModel;
            }
        });
    }

    public Single<RecommendModel> getRefresh() {
        return this.mBookApi.getRefresh().map(new Function<RecommendModel, RecommendModel>() {
            @Override
            public RecommendModel apply(@NonNull RecommendModel recommendModel) throws Exception {
                return recommendModel;
            }
        });
    }

    public Single<List<AuthorModel>> getAllAuthor() {
        return this.mBookApi.getAllAuthor().map(new Function<List<AuthorModel>, List<AuthorModel>>() {
            @Override
            public List<AuthorModel> apply(@NonNull List<AuthorModel> models) throws Exception {
                return models;
            }
        });
    }

    public Single<List<CollBookBean>> getBooksByAuthor(String authorId, int startPos, int size) {
        return this.mBookApi.getBooksByAuthor(authorId, startPos, size).map(new Function<List<CollBookBean>, List<CollBookBean>>() {
            @Override
            public List<CollBookBean> apply(@NonNull List<CollBookBean> collBookBeans) throws Exception {
                return collBookBeans;
            }
        });
    }

    public Single<CommonResult> followBook(CollBookBean collBookBean){
        // getId is read when this method is called, so a null bean throws here, before any Single
        // exists.
        return this.mBookApi.followTaiyanBook(collBookBean.getId()).map(new Function<CommonResult, CommonResult>() {
            @Override
            public CommonResult apply(@NonNull CommonResult commonResult) throws Exception {
                return commonResult;
            }
        });
    }

    public Single<List<CollBookBean>> getSearchBook(String keyWord, int startPos, int size) {
        return this.mBookApi.getSearchBook(keyWord, startPos, size).map(new Function<List<CollBookBean>, List<CollBookBean>>() {
            @Override
            public List<CollBookBean> apply(@NonNull List<CollBookBean> collBookBeans) throws Exception {
                return collBookBeans;
            }
        });
    }

    public Single<List<AuthorModel>> getSearchAuthor(String keyWord, int startPos, int size) {
        return this.mBookApi.getSearchAuthor(keyWord, startPos, size).map(new Function<List<AuthorModel>, List<AuthorModel>>() {
            @Override
            public List<AuthorModel> apply(@NonNull List<AuthorModel> models) throws Exception {
                return models;
            }
        });
    }

    public Single<String> addBookError(BookErrorModel error) {
        return this.mBookApi.addBookError(error).map(new Function<String, String>() {
            @Override
            public String apply(@NonNull String s) throws Exception {
                return s;
            }
        });
    }


    public Single<List<BookChapterBean>> getBookChapter(TxtRequestModel txtRequestModel) {
        return this.mBookApi.getBookChapter(txtRequestModel).map(new Function<List<BookChapterBean>, List<BookChapterBean>>() {
            @Override
            public List<BookChapterBean> apply(@NonNull List<BookChapterBean> bookChapterBeans) throws Exception {
                return bookChapterBeans;
            }
        });
    }

    public Single<CollBookBean> getBookById(String id) {
        // The second query value is always 0 on this path.
        return this.mBookApi.getBookById(id, 0).map(new Function<CollBookBean, CollBookBean>() {
            @Override
            public CollBookBean apply(@NonNull CollBookBean bookBean) throws Exception {
                return bookBean;
            }
        });
    }


    public Single<List<CollBookBean>> getBookByType(int type, int order, int startPos, int size) {
        return this.mBookApi.getBookByType(type, order, startPos, size).map(new Function<List<CollBookBean>, List<CollBookBean>>() {
            @Override
            public List<CollBookBean> apply(@NonNull List<CollBookBean> collBookBeans) throws Exception {
                return collBookBeans;
            }
        });
    }



    /**
     * size is the progress value treated as completion: onSuccess fires only when a progress
     * report equals it exactly, and every other report goes to onProgress.
     */
    public void startDownload(String url, String fileDir, String fileName, DownloadListener downloadListener,final int size) {
        File dir = new File(fileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File file = new File(dir, fileName);
        // Any earlier file of the same name is removed first, so old bytes never mix with the new
        // download; if createNewFile fails, the error is only printed and the download still goes
        // ahead.
        if (file.exists()) {
            file.delete();

        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Storing the call lets cancelDownload reach it; a later startDownload replaces the
        // reference, so cancel then affects only the newest download.
        downCalls = mBookApi.downLoadFile(url);
        downCalls.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // The stream read and disk write run on their own thread, so they never block the
                // thread that delivered the response.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        boolean written = FileUtils.writeFile2Disk(response, file, new HttpCallBack() {
                            @Override
                            public void onLoading(int progress, long total) {
                                // 更新进度条
                                if(progress==size){
                                    // Clearing the call once it completes makes a later
                                    // cancelDownload a no-op, unless a newer download holds it.
                                    if (downCalls == call)
                                        downCalls = null;
                                    downloadListener.onSuccess();
                                }else{
                                    downloadListener.onProgress(progress);
                                }

                            }
                        });
                        // A failed read or write reports onFail, so the partial file is not
                        // taken as done.
                        if (!written)
                            downloadListener.onFail();
                    }
                }.start();
            }

            // OkHttp also reports a cancelled call here, so cancelDownload leads to onFail rather
            // than silence.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // The identity check clears the field only if this call is still the stored one,
                // so an older call failing does not erase a newer download.
                if (downCalls == call)
                    downCalls = null;
                if (downloadListener != null) {
                    downloadListener.onFail();
                }
            }
        });
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Nothing happens when no call is stored, which is the case after a finished or failed
        // download, or when it was already cancelled.
        if (downCalls != null && !downCalls.isCanceled()) {
            downCalls.cancel();
        }
    }


    public Single<ChapterInfoBean> getChapterInfo(TxtRequestModel txtRequestModel) {
        // The three path segments come from the request model's author, book name and chapter
        // fields, in that order.
        return this.mBookApi.getTaiwanChapterContent(txtRequestModel.getAuthor(),txtRequestModel.getBookName(),txtRequestModel.getChapter()).map(new Function<ChapterInfoBean, ChapterInfoBean>() {
            @Override
            public ChapterInfoBean apply(@NonNull ChapterInfoBean chapterBeans) throws Exception {
                return chapterBeans;
            }
        });
    }

    /**
     * The result is passed through unchanged.
     */
    public Single<VersionModel> getVersion(String packageName){
        return this.mBookApi.getVersion(packageName).map(new Function<VersionModel, VersionModel>() {
            @Override
            public VersionModel apply(@NonNull VersionModel version) throws Exception {
                return version;
            }
        });
    }
}
