/*
 * Declares the book server's HTTP endpoints as a Retrofit service interface, which Retrofit turns
 * into a working implementation at runtime from these annotations. Relative paths resolve against
 * the base URL of the Retrofit instance that creates the proxy. Every method except the download
 * returns an RxJava Single that emits the parsed body once or signals an error. The file download
 * returns a raw Call instead, so the caller can enqueue it and cancel it later.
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

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BookApi {

    //推荐推送接口
    @GET("store/recommend")
    Single<RecommendModel> getRecommend();

    //刷新推送接口
    @GET("store/refresh")
    Single<RecommendModel> getRefresh();

    //获取所有专辑接口
    @GET("getAllAuthor")
    Single<List<AuthorModel>> getAllAuthor();

    //获取某专辑的完整书籍列表
    @GET("taiyan/books")
    Single<List<CollBookBean>> getBooksByAuthor(@Query("authorId") String authorId,@Query("startPos") int startPos,@Query("size") int size);

    //关注某本书接口
    @GET("taiyan/follow")
    Single<CommonResult> followTaiyanBook(@Query("bookId") String bookId);

    //用书名搜索* 获取书籍列表
    @GET("search/taiyan")
    Single<List<CollBookBean>> getSearchBook(@Query("keyword") String keyword,@Query("startPos") int startPos,@Query("size")int size);

    //用专辑名搜索* 获取专辑列表接口
    @GET("search/searchAuthor")
    Single<List<AuthorModel>> getSearchAuthor(@Query("keyword") String keyword,@Query("startPos") int startPos,@Query("size")int size);

    //书籍报错
    @POST("bookError")
    Single<String> addBookError(@Body BookErrorModel bookErrorModel);

    //根据bookIdurl请求chapter
    @POST("chapter/chapters")
    Single<List<BookChapterBean>>getBookChapter(@Body TxtRequestModel txtRequestModel);

    //根据bookId获取小说信息
    @GET("search/book")
    Single<CollBookBean> getBookById(@Query("bookId") String id,@Query("from") int from);

    /**
     * The four arguments become query parameters in declaration order, e.g. type 2, order 1,
     * startPos 0, size 20 gives taiyan/getBookByType?type=2&order=1&startPos=0&size=20.
     */
    @GET("taiyan/getBookByType")
    Single<List<CollBookBean>> getBookByType(@Query("type") int type,@Query("order") int order,@Query("startPos") int startPos,@Query("size") int size);

    @Streaming
    @GET
    Call<ResponseBody> downLoadFile(@Url String fileUrl);

    /**
     * Each argument fills the placeholder with the matching name, and Retrofit URL-encodes the
     * values before building the path.
     */
    @GET("chapter/taiyanBook/{author}/{book}/{chapter}")
    Single<ChapterInfoBean> getTaiwanChapterContent(@Path("author") String author,@Path("book")String book,@Path("chapter")String chapter);

    /**
     * The package name is sent as the only query parameter.
     */
    @GET("getVersion")
    Single<VersionModel> getVersion(@Query("packageName") String packageName);
}
