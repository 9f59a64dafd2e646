/*
 * Rewrites each outgoing OkHttp request. It sets the Authorization header to the token stored
 * under "key_new_student_token", or to an empty string when none is stored. When the request
 * carries a "url_name" header of "user", it also swaps the URL's scheme, host and port for those
 * of the "pointread.server" system property (or a default), keeping the path and query.
 */
package com.ralbefen.base

import com.zalsalix.cclib.utils.PreferenceUtils
import com.ralbefen.application.MainApplication
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * @desc:动态添加url
 */
class ResponseMoreBaseUrInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        val instance = MainApplication.getInstance()
        val prefString = PreferenceUtils.getPrefString(
            instance.applicationContext, "key_new_student_token", ""
        )
        // Removing first keeps a single Authorization value, because addHeader appends rather than
        // replaces.
        builder.removeHeader("Authorization")
        builder.addHeader("Authorization", prefString)
        val pathSegment = originalRequest.headers("url_name")
        return if (pathSegment != null && pathSegment.size > 0) {
            val url = pathSegment[0]
            val httpUrl: HttpUrl? = when {
                url == "user" -> {
                    HttpUrl.parse(System.getProperty("pointread.server") ?: "https://user.service.example/")
                }
                else -> null
            }
            val urlBuilder = originalRequest.url().newBuilder()
            // Any url_name other than "user" leaves httpUrl null, so the request throws
            // NullPointerException instead of proceeding.
            httpUrl?.let {
                urlBuilder.scheme(it.scheme())
                    .host(it.host())
                    .port(it.port())
            } ?: throw NullPointerException()
            val build = urlBuilder.build()
            val newRequest = builder.url(build).build()
            chain.proceed(newRequest)
        } else {
            val newRequest = builder.url(originalRequest.url().toString()).build()
            chain.proceed(newRequest)

        }
    }
}
