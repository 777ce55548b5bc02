package com.calladex.motherbook.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the app's server once. The base URL is the setting
 * "motherbook.server" (a system property), by default the machine's own stand-in on port 8096.
 */
public class NetClient {

    private static final String DEFAULT_SERVER = "http://localhost:8096/";

    private static volatile NetClient instance;

    private final NetApi netApi;

    private NetClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DataEncryptInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        netApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("motherbook.server", DEFAULT_SERVER))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetApi.class);
    }

    public static NetClient getInstance() {
        if (instance == null) {
            synchronized (NetClient.class) {
                if (instance == null) {
                    instance = new NetClient();
                }
            }
        }
        return instance;
    }

    public NetApi getNetApi() {
        return netApi;
    }

    /**
     * The /recommend/... endpoints; the stand-in serves them on the same host.
     */
    public NetApi getCommentNetApi() {
        return netApi;
    }
}
