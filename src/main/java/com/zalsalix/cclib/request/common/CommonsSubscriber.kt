/*
 * Base RxJava 1 subscriber that turns each emitted item and each error into a success callback, a
 * login redirect or a short toast. For items of type Response, onNext sends a success code to the
 * subclass's onSuccess, sends the force-login code to the application's needLogin, and passes any
 * other code through the two onFail overloads. onError maps the throwable to a message and an
 * error code, then takes the same two-argument onFail path, so network failures and server
 * failures end in the same place.
 */
package com.zalsalix.cclib.request.common

import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.zalsalix.cclib.LibConstant
import com.zalsalix.cclib.application.BaseApplication
import com.zalsalix.cclib.execption.CommonsException
import com.zalsalix.cclib.request.Response
import com.zalsalix.cclib.utils.ToastUtils
import com.google.gson.Gson

import java.net.ConnectException
import java.net.SocketTimeoutException

import retrofit2.HttpException

import rx.Subscriber

/**
 * 抽象可通用的Subscriber，处理共有错误。
 */
@Deprecated(message = "已经切换到Rxjava2，推荐使用 Rx2CommonsSubscriber")
abstract class CommonsSubscriber<T> : Subscriber<T>() {
    override fun onStart() {
        super.onStart()
    }

    override fun onCompleted() {

    }

    /**
     * Any exception thrown from onSuccess or from the failure handling is printed and swallowed
     * here, so it never reaches onError and the stream keeps going.
     */
    override fun onNext(t: T) {
        try {
            if (t is Response<*>) {
                if (t.code == LibConstant.HTTP_SUCCESS) {
                    onSuccess(t)
                    tips(t.description, t.code)
                } else if (t.code == LibConstant.FORCE_LOGIIN) {
                    BaseApplication.getInstances().needLogin(LibConstant.FORCE_LOGIIN, "你需要")
                } else {
                    onFail(t.code, t.description)
                    // This overload and tips have empty bodies, so they add no behaviour here.
                    onFail(
                        t.code,
                        t.description,
                        Gson().toJson(t)
                    )
                }
            } else {
                onSuccess(t)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    protected abstract fun onSuccess(t: T)

    override fun onError(e: Throwable) {
        Log.e(TAG, "onError: " + e.message)
        e.printStackTrace()
        var msg = ""
        var errorCode = ""
        // Branches are tested in order and the first match wins. Only CommonsException sets
        // errorCode. The else branch leaves msg empty, so an error that lands there shows no toast
        // in onFail.
        when (e) {
            is CommonsException -> {
                msg = e.msg
                errorCode = e.code
            }
            is SocketTimeoutException -> msg = "服务器连超时,请稍后再试"
            is ConnectException -> msg = "服务器连接失败"
            is HttpException -> msg = e.message()
            is RuntimeException -> msg = "程序发生错误，请联系开发人员"
            else -> {
                e.printStackTrace()
            }
        }
        onFail(errorCode, msg)
    }

    fun onFail(errorCode: String, message: String) {
        if (errorCode == LibConstant.FORCE_LOGIIN) {
            BaseApplication.getInstances().needLogin(LibConstant.FORCE_LOGIIN, message)
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(
                BaseApplication.getInstances().application,
                message,
                Toast.LENGTH_SHORT
            )
        }

    }

    fun onFail(errorCode: String, message: String, responseJson: String) {

    }

    fun tips(tips: String, returnNo: String) {

    }

    companion object {
        val TAG = "CommonsSubscriber"
    }
}
