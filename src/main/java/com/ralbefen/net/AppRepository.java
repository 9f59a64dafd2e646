/*
 * Builds and caches two Retrofit proxies of NetApi, and supplies the header and body maps that
 * callers send with each request. Each getter first runs setUrl, which picks the base URL from a
 * system property or the build setting. It then builds an OkHttp client and a Retrofit instance
 * that share the same converter and RxJava 2 call adapter. getNetApi adds the request and response
 * header interceptors through RetrofitUtils, while getNetApi_No_Interceptor keeps only logging and
 * ResponseMoreBaseUrInterceptor. The static URL fields are shared state: a proxy keeps the base
 * URL it was built with, even if setUrl later rewrites the fields.
 */
package com.ralbefen.net;

import android.text.TextUtils;

import com.zalsalix.cclib.request.common.RequestHeaderInterceptor;
import com.zalsalix.cclib.request.common.ResponseHeaderInterceptor;
import com.zalsalix.cclib.request.common.RetrofitUtils;
import com.zalsalix.cclib.utils.DateUtils;
import com.zalsalix.cclib.utils.PreferenceUtils;
import com.ralbefen.BuildConfig;
import com.ralbefen.application.MainApplication;
import com.ralbefen.base.ResponseMoreBaseUrInterceptor;
import com.ralbefen.utils.BaseUtils2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import plugins.CustomGsonConverterFactory;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * describe: 网络接口管理
 */

public class AppRepository {
    /**
     * Web address chosen by setUrl together with the API base; nothing in this class reads it.
     */
    public static String HTTP_WEB_URL;
    /**
     * Base URL of both Retrofit instances; it is valid only after setUrl has run.
     */
    public static String HTTP_HEAD_URL;
    /**
     * Cached proxies, each created lazily by its getter and then reused for the rest of the
     * process.
     */
    private static NetApi netApi, netApiNoInterceptor;

    public static NetApi getNetApi() {
        // Built only on the first call; later calls return the same proxy even if the server
        // setting has changed since.
        if (null == netApi) {
            // Must run before baseUrl below, because until then HTTP_HEAD_URL may still be null
            // and Retrofit would reject it.
            setUrl();
            OkHttpClient client = RetrofitUtils.getInstance().addInterceptor(new RequestHeaderInterceptor())
                    .addInterceptor(new ResponseHeaderInterceptor())
                    .addHttpLog(HttpLoggingInterceptor.Level.BODY)
                    .addInterceptor(new ResponseMoreBaseUrInterceptor())
                    .addTimeOut(60)
                    .build();
            Retrofit retrofit = new Retrofit.Builder().client(client)
                    .baseUrl(HTTP_HEAD_URL)
                    .addConverterFactory(initConverter())
                    .addCallAdapterFactory(initCallAdapter())
                    .build();
            netApi = retrofit.create(NetApi.class);
        }
        return netApi;
    }

    public static NetApi getNetApi_No_Interceptor() {
        if (null == netApiNoInterceptor) {
            setUrl();
            // Uses a plain OkHttp builder instead of RetrofitUtils, so this client lacks the
            // request and response header interceptors; the Retrofit setup is otherwise the same
            // as in getNetApi.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//请求Log信息
            builder.addInterceptor(httpLoggingInterceptor);

            // OkHttp runs interceptors in the order they are added, so the logger sees each
            // request before ResponseMoreBaseUrInterceptor handles it.
            builder.addInterceptor(new ResponseMoreBaseUrInterceptor());
            // Read, write and connect each allow 60 seconds before the call fails with a timeout.
            builder.readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = builder.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(HTTP_HEAD_URL)
                    .addConverterFactory(initConverter())
                    .addCallAdapterFactory(initCallAdapter())
                    .build();
            netApiNoInterceptor = retrofit.create(NetApi.class);
        }
        return netApiNoInterceptor;
    }

    public static void setUrl() {
        // BuildConfig.UrlAddress 对应的服务器; the setting pointread.server (a base URL ending in "/")
        // points both at the replacement server instead.
        String type = System.getProperty("pointread.server", BuildConfig.UrlAddress);
        // Values "0" to "3" select fixed servers, and any other value is used as the URL itself;
        // for example "3" sets both fields to the same fixed address.
        switch (type) {
            // Only the API base is set here; HTTP_WEB_URL keeps its previous value, which is null
            // if nothing set it before.
            case "0":
                HTTP_HEAD_URL = "http://192.168.0.200:8029/";
                break;
            case "1":
                HTTP_HEAD_URL = "http://192.168.0.202:8029/";
                HTTP_WEB_URL = "http://192.168.0.202:8022/";
                break;
            case "2":
                HTTP_HEAD_URL = "https://staging.example/";
                HTTP_WEB_URL = "https://staging.example/";
                break;
            case "3":
                HTTP_HEAD_URL = "https://prod.example/";
                HTTP_WEB_URL = "https://prod.example/";
                break;
            default:
                // Retrofit's baseUrl requires a trailing slash, so a custom value without one
                // makes the getters throw.
                HTTP_HEAD_URL = type;
                HTTP_WEB_URL = type;
        }
    }

    /**
     * The stored student token becomes Authorization, or an empty string if no token is saved, so
     * the header is always present.
     */
    public static HashMap<String, String> getBaseHeaders() {
        HashMap<String, String> headsMap = new HashMap<>();
        headsMap.put("Authorization", PreferenceUtils.getPrefString(MainApplication.getInstance().getApplicationContext(), "key_new_student_token", ""));
        headsMap.put("Content-type", "application/json");
        headsMap.put("terminalType", "Android");
        return headsMap;
    }

    public static HashMap<String, String> getBaseBody() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // Built by concatenation, appId is "29" and systemId is "29android".
        bodyMap.put("appId", 29 + "");
        bodyMap.put("systemId", 29 + "android");
        // The timestamp is taken on each call, so every request needs a freshly built map.
        bodyMap.put("nowTime", DateUtils.getCurDateStr());
        bodyMap.put("sysVersion", BaseUtils2.getSystemVersion());
        bodyMap.put("terminalType", "Android");
        bodyMap.put("token", PreferenceUtils.getPrefString(MainApplication.getInstance().getApplicationContext(), "key_new_student_token", ""));
        String id = PreferenceUtils.getPrefString(MainApplication.getInstance().getApplicationContext(), "key_new_student_userid", "");
        bodyMap.put("userId", id);
        // userName and classId are added only when a user id is saved; with an empty id the map
        // holds seven entries with userId "", otherwise nine.
        if (!TextUtils.isEmpty(id)) {
            bodyMap.put("userName", PreferenceUtils.getPrefString(MainApplication.getInstance().getApplicationContext(), "key_new_student_username", ""));
            bodyMap.put("classId", PreferenceUtils.getPrefString(MainApplication.getInstance().getApplicationContext(), "key_class_id", ""));
        }
        return bodyMap;
    }


    /**
     * Ignores method and url and returns the same map as the no-argument version.
     */
    public static HashMap<String, String> getBaseHeaders(String method, String url) {
        return getBaseHeaders();
    }

    /**
     * Shared by both proxies, so both convert bodies the same way.
     */
    public static Converter.Factory initConverter() {
        return CustomGsonConverterFactory.create();
    }

    /**
     * Lets NetApi methods return RxJava 2 Observables; download, declared as a plain Call, still
     * works because Retrofit handles Call itself.
     */
    public static CallAdapter.Factory initCallAdapter() {
        return RxJava2CallAdapterFactory.create();
    }

}
