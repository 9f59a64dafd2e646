/*
 * Supplies a Retrofit converter factory whose converters both return null, so Retrofit moves on to
 * whatever factories are registered after it. The outer class overrides nothing and only holds the
 * nested factory, which is built through its companion create methods.
 */
package com.zalsalix.cclib.request.common

import com.google.gson.Gson

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class ByGsonConvertFactory : Converter.Factory() {

    class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

        companion object {
            fun create(): ByGsonConvertFactory.GsonConverterFactory {
                return ByGsonConvertFactory.GsonConverterFactory.Companion.create(Gson())
            }

            /**
             * A null Gson fails at once with a NullPointerException. The given instance is stored,
             * but neither converter reads it.
             */
            fun create(gson: Gson?): ByGsonConvertFactory.GsonConverterFactory {
                if (gson == null) throw NullPointerException("gson == null")
                return ByGsonConvertFactory.GsonConverterFactory(gson)
            }
        }

        /**
         * 返回null，不使用 gson converter
         */
        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
            return null
        }

        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            return null
        }
    }
}
