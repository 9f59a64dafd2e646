/*
 * Wraps one OkHttpClient.Builder. Each add method changes the builder and returns this for
 * chaining, and build turns the settings made so far into a client.
 */
package com.zalsalix.cclib.request.common;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds an OkHttpClient; interceptors run in the order they are added.
 */
public class RetrofitUtils {
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /**
     * A new builder on every call, so chains never share interceptors.
     */
    public static RetrofitUtils getInstance() {
        return new RetrofitUtils();
    }

    public RetrofitUtils addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    /**
     * Added as an application interceptor at its place in the add order: placed after a
     * header-adding interceptor it logs those headers, placed before it does not.
     */
    public RetrofitUtils addHttpLog(HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(level);
        builder.addInterceptor(log);
        return this;
    }

    /**
     * Connect, read and write timeouts, in seconds.
     */
    public RetrofitUtils addTimeOut(int seconds) {
        // One value sets all three timeouts, and 0 means no timeout in OkHttp.
        builder.connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    public OkHttpClient build() {
        return builder.build();
    }
}
