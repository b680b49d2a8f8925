/*
 * Builds one OkHttp client and one Retrofit lazily on the first getInstance call. The server
 * property is read only then, so setting it later has no effect on the running instance. The same
 * Gson instance backs Retrofit's JSON converter and is handed out by getGson, so callers parse
 * JSON the same way the requests do.
 */
package com.teltavik.yqxs.server;

import com.google.gson.Gson;
import com.teltavik.yqxs.constant.Constant;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit and Gson of the app.
 */
public class RemoteHelper {
    /**
     * A system property naming another book server, e.g. "http://127.0.0.1:8080". When it is set,
     * every request, the base URL's and the absolute ones alike, goes to that server with its path
     * unchanged.
     */
    public static final String SERVER_PROPERTY = "yqxs.server";

    private static RemoteHelper sInstance;
    private final Gson mGson = new Gson();
    private final Retrofit mRetrofit;

    private RemoteHelper() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
            // URL, so a malformed property makes the first getInstance call fail.
            HttpUrl target = HttpUrl.get(server);
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.API_BASE_URL)
                .client(client.build())
                // Scalars first, so that addBookError's Single<String> gets the body as it is.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one client and one Retrofit.
     */
    public static synchronized RemoteHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RemoteHelper();
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public Gson getGson() {
        return mGson;
    }
}
