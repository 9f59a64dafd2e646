/*
 * Builds one shared Retrofit client with Gson and RxJava2 adapters, and unwraps reply envelopes
 * into plain Rx streams. newInstance must run before createApi, because createApi reads the
 * companion-held retrofit that init sets. Both transformers flatMap each reply to its payload or a
 * CommonsException error, subscribe upstream on the io scheduler and deliver on the Android main
 * thread.
 */
package com.zalsalix.cclib.request

import com.zalsalix.cclib.execption.CommonsException
import com.zalsalix.cclib.request.common.RetrofitUtils

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RxRequest private constructor(hostUrl: String, httpClient: RetrofitUtils){
    companion object {
        /**
         * Volatile so that the unlocked first read in newInstance sees a fully published instance.
         */
        @Volatile
        private var INSTANCE : RxRequest? = null

        // Shared by all instances; set when the singleton is built
        private var retrofit: Retrofit? = null

        /**
         * Double-checked lock: only the first call builds the client, and later calls return it
         * and ignore their hostUrl and httpClient.
         */
        fun newInstance(hostUrl: String, httpClient: RetrofitUtils): RxRequest {
            var instance = INSTANCE
            if (instance == null) {
                    synchronized(this) {
                        instance = INSTANCE
                        if (instance == null) {
                            instance = RxRequest(hostUrl, httpClient)
                            INSTANCE = instance
                        }
                    }
            }
            return instance!!
        }

        fun <T> handleResult(): ObservableTransformer<Response<T>, T> {
            return ObservableTransformer { upstream ->
                    upstream.flatMap {
                        // A successful reply with a null result completes with no items rather
                        // than failing.
                        if (it.isSuccess()) createData(it.result)
                        else createError(it.code, it.description)
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }

        fun <T> handleResultOld(): ObservableTransformer<OResponse<T>, T> {
            return ObservableTransformer { upstream ->
                upstream.flatMap {
                    if (it.isSuccess()) createData(it.content)
                    else createError(it.returnNo, it.returnInfo)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }

        /**
         * Turns a payload into a one-item stream, or an empty stream for null, so a subscriber's
         * onNext never receives null.
         */
        internal fun <T> createData(data: T?) : Observable<T> {
            return try {
                if (data != null) {
                    Observable.just(data)
                } else {
                    Observable.empty()
                }
            } catch (e: Exception) {
                Observable.error(CommonsException(code = "9999", message = "程序异常,请检查"))
            }
        }

        internal fun <T> createError(code: String, msg: String): Observable<T> {
            return try {
                // The error carries the server's code and description so that subscribers can read
                // them from the CommonsException.
                Observable.create { emitter -> emitter.onError(CommonsException(code, msg)) }
            } catch (e: Exception) {
                Observable.error(CommonsException(code = "9999", message = "程序异常,请检查"))
            }
        }

    }

    init {
        retrofit = Retrofit.Builder()
            .baseUrl(hostUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Throws if newInstance was never called, because retrofit is still null then.
     */
    fun <T> createApi(cls: Class<T>): T = retrofit!!.create(cls)

}
