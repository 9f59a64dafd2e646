/*
 * OkHttp interceptor that works on each response after the call has run. It stores any returned
 * authorization header in preferences, where RequestHeaderInterceptor reads it for later requests.
 * When the server marks the body as encrypted, it decrypts the result field and hands a rebuilt
 * plain JSON body downstream. The body is read whole and replaced with a new ResponseBody of the
 * same content type.
 */
package com.zalsalix.cclib.request.common

import android.text.TextUtils

import com.zalsalix.cclib.LibConstant
import com.zalsalix.cclib.application.BaseApplication
import com.zalsalix.cclib.utils.PreferenceUtils
import com.zalsalix.civapalmpass.utils.RSAUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

open class ResponseHeaderInterceptor : Interceptor {
    /**
     * The type token and the Gson instance are created once in init and reused for every response.
     */
    private val plantType: Type
    private val gson: Gson
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val authorization = response.header(LibConstant.AUTHORIZATION)
        if (!TextUtils.isEmpty(authorization)) {
            PreferenceUtils.setPrefString(BaseApplication.getInstances().application, LibConstant.AUTHORIZATION, authorization)
        }
        val source = if (response.body() != null) response.body()!!.source() else null
        source?.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source?.buffer()
        // Reading from a clone leaves the buffered bytes in the original source untouched.
        var json = buffer?.clone()?.readString(Charset.forName("UTF-8"))
        if (json != null) {
            val plantResponse = gson.fromJson<com.zalsalix.cclib.request.Response<Any>>(json, plantType)
            //获取返回参数是否需要加密
            val isEncry = plantResponse.encrypt
            if (isEncry) {
                val decryptContent = RSAUtils.decryptByPublicKey(plantResponse.result.toString(), plantResponse.systemId)
                plantResponse.result = decryptContent
                // The rebuilt body inserts result without quotes, so the decrypted text goes in as
                // raw JSON. Code, description and systemId are wrapped in quotes without escaping,
                // and the success flag is written under the key isSuccess.
                json = "{" +
                        "    \"code\": \"" + plantResponse.code + "\"," +
                        "    \"description\": \"" + plantResponse.description + "\"," +
                        "    \"result\": " + plantResponse.result + "," +
                        "    \"encrypt\": " + plantResponse.encrypt + "," +
                        "    \"isSuccess\": " + plantResponse.success + "," +
                        "    \"systemId\": \"" + plantResponse.systemId + "\"" +
                        "}"
            }
        }
        val type = if (response.body() != null) response.body()!!.contentType() else null
        return response.newBuilder().body(ResponseBody.create(type, json)).build()
    }

    init {
        plantType = object : TypeToken<com.zalsalix.cclib.request.Response<*>?>() {}.type
        gson = Gson()
    }
}
