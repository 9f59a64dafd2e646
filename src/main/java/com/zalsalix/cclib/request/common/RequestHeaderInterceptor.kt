/*
 * OkHttp interceptor that rewrites each outgoing request. It attaches the stored authorization
 * token, defaults terminalType to android, and can redirect the request to a URL taken from a
 * header. It always sends the body as a JSON POST, encrypted through RSAUtils when the request
 * asks for it. The control headers are read from the incoming request and remain on the forwarded
 * one.
 */
package com.zalsalix.cclib.request.common

import android.text.TextUtils

import com.zalsalix.cclib.LibConstant
import com.zalsalix.cclib.application.BaseApplication
import com.zalsalix.cclib.bodyToString
import com.zalsalix.cclib.utils.PreferenceUtils
import com.zalsalix.civapalmpass.utils.RSAUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

open class RequestHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val encryption = request.header("encryption")
        val terminalType = request.header("terminalType")
        val encryptionAppId = request.header("encryptionAppId")
        val targetUrl = request.header("targetUrl")
        // Encryption is on only when the header is exactly the lowercase string true.
        val isEncry = java.lang.Boolean.TRUE.toString() == encryption
        val oldJson = bodyToString(request)
        val baseApplication = BaseApplication.getInstances()
        val appId = PreferenceUtils.getPrefString(baseApplication.application, LibConstant.APPID, "")
        // The key is the app id, then the literal android_, then either the app id again or the
        // encryptionAppId header; for example, app id A1 with header B2 gives A1android_B2.
        var encryptCode = appId + "android_" + appId
        if (!TextUtils.isEmpty(encryptionAppId)) {
            encryptCode = appId + "android_" + encryptionAppId
        }
        var url = request.url().toString()
        if (!TextUtils.isEmpty(targetUrl) && targetUrl!!.startsWith("http")) {
            url = targetUrl //当Header包含targetUrl时定向Host。
        }
        // When encrypting, the body becomes an object with a content field and an encryptCode
        // field.
        return chain.proceed(request.newBuilder().header(LibConstant.AUTHORIZATION, PreferenceUtils.getPrefString(BaseApplication.getInstances().application, LibConstant.AUTHORIZATION, "")).header("terminalType", terminalType?:"android").url(url).post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), if (isEncry) "{" +
                "\"content\": \"" + RSAUtils.encryptByPublicKey(oldJson, encryptCode) + "\"," +
                "\"encryptCode\": \"" + encryptCode + "\"" +
                "}" else oldJson)).build())
    }
}
