/*
 * Sends each reported throwable's stack trace, a copy of the custom data and a timestamp as JSON
 * from the shared IO thread.
 */
package com.zalsalix.cclog.crashlog

import android.util.Log
import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.util.DataSetUtils
import com.zalsalix.cclog.util.GsonUtils

/**
 * Sends caught exceptions, with the custom data put so far, to the crash log collection.
 */
object CivaCrashReport {

    private val customData = LinkedHashMap<String, String>()

    fun putCustomData(key: String, value: String) {
        synchronized(customData) { customData[key] = value }
    }

    fun handleException(e: Throwable) {
        val item = HashMap<String, Any>()
        // Copied under the lock, so puts made after this call stay out of this report.
        synchronized(customData) { item["customData"] = HashMap(customData) }
        item["exception"] = Log.getStackTraceString(e)
        item["timeStamp"] = DataSetUtils.getYYYYMMDDHHMMSS(System.currentTimeMillis())
        val json = GsonUtils.toJson(item)
        // The JSON is built on the caller's thread; only the network post moves to the IO thread.
        ioThread {
            HttpSender.postJsonData(Api.CRASHREPORTURL, json, null)
        }
    }
}
