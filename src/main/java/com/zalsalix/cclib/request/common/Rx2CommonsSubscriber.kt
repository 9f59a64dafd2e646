/*
 * RxJava 2 observer base that gives subclasses a single onSuccess callback and turns every failure
 * into a numbered error code and a message. Exceptions thrown by onSuccess are routed into
 * onError. onError classifies the throwable, sends login-related codes to the application's
 * needLogin, and shows everything else as a short toast.
 */
package com.zalsalix.cclib.request.common

import android.widget.Toast

import com.zalsalix.cclib.LibConstant
import com.zalsalix.cclib.application.BaseApplication
import com.zalsalix.cclib.execption.CommonsException
import com.zalsalix.cclib.utils.ToastUtils
import com.google.gson.JsonSyntaxException

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException

import retrofit2.HttpException

/**
 * 抽象可通用的Subscriber，处理共有错误。
 */
abstract class Rx2CommonsSubscriber<T> : Observer<T> {

    protected abstract fun onSuccess(t: T)

    override fun onNext(t: T) {
        try {
             onSuccess(t)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        var msg = ""
        var errorCode = ""
        // The first match wins, so JsonSyntaxException, which Gson defines as a RuntimeException,
        // must stay before the RuntimeException branch to keep its -7 code. Only CommonsException
        // brings its own code from outside this method. The parsing, runtime and fallback messages
        // append the top stack frame.
        when (e) {
            is CommonsException -> {
                msg = e.msg
                errorCode = e.code
            }
            is SocketTimeoutException -> {
                msg = "服务器连超时,请稍后再试"
                errorCode = "-2"
            }
            is ConnectException -> {
                msg = "服务器连接失败"
                errorCode = "-3"
            }
            is JsonSyntaxException ->{
                msg = "返回数据解析异常 ${e.stackTrace[0]}"
                errorCode = "-7"
            }
            is HttpException -> {
                msg = "${e.message()}"
                errorCode = "-5"
            }
            is RuntimeException -> {
                msg = "程序发生错误，请联系开发人员${e.stackTrace[0]}"
                errorCode = "-4"
            }
            else -> {
                msg = "其他异常${e.stackTrace[0]}"
                errorCode = "-6"
            }
        }
        if (errorCode == LibConstant.FORCE_LOGIIN || errorCode == LibConstant.TIPS_LOGIN || errorCode == LibConstant.TOKENE_INVALID || errorCode == LibConstant.USER_NOT_FOUND) {
            BaseApplication.getInstances().needLogin(errorCode, msg)
        } else {
            onFailure(errorCode, msg)
        }
    }

    /**
     * The error code is ignored; only the message is shown.
     */
    fun onFailure(errorCode: String, errorMsg: String) {
        ToastUtils.show(BaseApplication.getInstances().application, errorMsg, Toast.LENGTH_SHORT)
    }

    fun outher(t: T) {}

    companion object {
        val TAG = "CommonsSubscriber"
    }
}
