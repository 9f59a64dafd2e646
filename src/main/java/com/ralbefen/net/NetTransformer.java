/*
 * Wraps a network call whose items are Response objects so that subscribers get only the payload
 * on the main thread, and reports failures to the user. The request runs on the IO scheduler, then
 * map unwraps each Response, and doOnError turns a throwable into a short toast or, for one
 * NetException code, an EventBus event. doOnError only observes the error, so the error still
 * travels on to the subscriber.
 */
package com.ralbefen.net;

import android.util.Log;
import android.widget.Toast;

import com.zalsalix.cclib.request.Response;
import com.ralbefen.application.MainApplication;
import com.ralbefen.bean.MessageEvent;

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
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * T is the wrapper type and R the payload it carries, so the transformer turns a stream of T into
 * a stream of R.
 */
public class NetTransformer<T extends Response<R>, R> implements ObservableTransformer<T, R> {

    public static final String TAG = "NetTransformer";

    @Override
    public ObservableSource<R> apply(@NonNull Observable<T> upstream) {
        // subscribeOn chooses where the request runs, while observeOn moves every later step to
        // the main thread. As a result, map and the error handler below run there, which the Toast
        // call needs.
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<T, R>() {
                    @Override
                    public R apply(T t) throws Exception {
                        try {
                            // A non-null result passes through unchanged; when getResult is null a
                            // bare Object is emitted, so the stream still yields one item.
                            if (t.getResult() != null)
                                return t.getResult();
                            return (R) new Object();
                        } catch (Exception e) {
                            throw e;
                        }

                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "onError: " + throwable.getMessage());
                        throwable.printStackTrace();
                        String s = "";
                        // A throwable takes the text of the first branch it matches, so this order
                        // matters. The RuntimeException branch leaves out HttpException, a subclass
                        // of it tested further down.
                        if (throwable instanceof NetException) {
                            s = ((NetException) throwable).getMsg();
                            // For this code the user sees no toast. A MessageEvent with code 3 is
                            // posted on the default EventBus for whatever subscriber listens for
                            // it, and the handler returns.
                            if ("9001".equalsIgnoreCase(((NetException) throwable).getCode())) {
                                MessageEvent messageEvent=new MessageEvent();
                                messageEvent.setCode(3);
                                EventBus.getDefault().post(messageEvent);
                                return;
                            } else if (((NetException) throwable).getCode().equals("0011")) {
                                // This code ends the handler silently, with neither a toast nor an
                                // event.
                                return;
                            }
                        } else if (throwable instanceof SocketTimeoutException) {
                            s = "服务器连超时,请稍后再试";
                        } else if (throwable instanceof ConnectException) {
                            s = "网络错误，请检查网络情况";
                        } else if (throwable instanceof RuntimeException && !(throwable instanceof HttpException)) {
                            s = "程序发生错误，请联系开发人员";
                        } else if (throwable instanceof HttpException) {
                            s = ((HttpException) throwable).getMessage();
                        } else if (throwable instanceof UnknownHostException) {
                            s = "网络错误，请检查网络情况";
                        } else {
                            throwable.printStackTrace();
                        }
                        // Every path that reaches here shows a short toast on the application
                        // context; a throwable that matches no branch shows it with s still empty.
                        Toast.makeText(MainApplication.getInstance(), s, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
