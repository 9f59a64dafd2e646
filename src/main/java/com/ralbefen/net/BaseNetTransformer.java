/*
 * Turns an Observable of server Response wrappers into an Observable of their results. The request
 * runs on the IO scheduler and results are delivered on the Android main thread. The map step
 * unwraps each response. doOnError shows a toast chosen by exception type but does not consume the
 * error, so the subscriber still receives onError.
 */
package com.ralbefen.net;

import android.util.Log;
import android.widget.Toast;

import com.zalsalix.cclib.request.Response;
import com.ralbefen.application.MainApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * R is the payload type; T must be a Response of R, which every Observable method in NetApi
 * returns.
 */
public class BaseNetTransformer<T extends Response<R>, R> implements ObservableTransformer<T, R> {
    public static final String TAG = "NetTransformer";

    @Override
    public ObservableSource<R> apply(@NonNull Observable<T> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<T, R>() {
                    @Override
                    public R apply(T response) throws Exception {
                        try {
                            if (response.getResult() != null) {
                                return response.getResult();
                            } else {
                                // RxJava 2 forbids map from emitting null, so a null result is
                                // replaced by a bare Object; the cast is unchecked, so subscribers
                                // receive that Object in place of an R.
                                return (R) new Object();
                            }

                        } catch (Exception e) {
                            // Rethrown unchanged, so a failure in getResult reaches doOnError and
                            // the subscriber as an ordinary error.
                            throw e;
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e(TAG, "onError: " + e.getMessage());
                        String toastContent = "";
                        e.printStackTrace();
                        // NetException is tested first, so its own message is used even if it is
                        // also a RuntimeException.
                        if (e instanceof NetException) {
                            NetException netException = (NetException) e;
                            toastContent = netException.getMsg();
                            if ("1024".equalsIgnoreCase(netException.getCode())) {
                            }
                        } else if (e instanceof SocketTimeoutException) { //请求超时
                            toastContent = "\u670d\u52a1\u5668\u8fde\u8d85\u65f6,\u8bf7\u7a0d\u540e\u518d\u8bd5";
                        } else if (e instanceof ConnectException) {
                            toastContent = "\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25";
                        } else if (e instanceof RuntimeException && !(e instanceof HttpException)) {
                            toastContent = "\u7a0b\u5e8f\u53d1\u751f\u9519\u8bef\uff0c\u8bf7\u8054\u7cfb\u5f00\u53d1\u4eba\u5458";
                        } else if (e instanceof HttpException) {
                            // Retrofit builds this message from the HTTP status code and reason
                            // phrase.
                            toastContent = ((HttpException) e).getMessage();
                        } else {
                            // For any other error the text stays empty, yet the toast below is
                            // still shown.
                            e.printStackTrace();
                        }

                        Toast.makeText(MainApplication.getInstance(), toastContent, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
