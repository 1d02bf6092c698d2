package com.syvavel.ch.smartnewcountryside.retrofit;

import com.syvavel.ch.smartnewcountryside.API;
import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.retrofit.config.BaseUrlInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit on HttpConfig.BASE_URL; requests with the url_type header are sent on by
 * BaseUrlInterceptor.
 */
public class RetrofitFactory {
    private static RetrofitFactory instance;
    private final API api;

    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .connectTimeout(HttpConfig.DEFAULT_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.DEFAULT_TIME, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(HttpConfig.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(API.class);
    }

    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public API API() {
        return api;
    }
}
