/*
 * Posts JSON strings to a given URL and reports the outcome through an optional
 * HttpSenderCallBack. Both public methods go through sender, which writes the body and, on HTTP
 * 200, reads the whole reply and parses it with Gson into Response before calling success. Other
 * statuses and exceptions call onError.
 */
package com.zalsalix.cclog.common

import com.zalsalix.cclog.util.LogUtils
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

object HttpSender {

    /**
     * Each sender call overwrites this one shared field and disconnects it in its finally block,
     * so it refers to the most recent request.
     */
    lateinit var urlConnect: HttpURLConnection
    val REQUEST_POST = "POST"

    /**
     * 网络请求发射
     */
    private fun sender(url: String, requestJson:String, callBack: HttpSenderCallBack?) {
        LogUtils.getInstance().d("url = [${url}], requestJson = [${requestJson}]")
        try {
            val mURL = URL(url)
            urlConnect = mURL.openConnection() as HttpURLConnection
            urlConnect.requestMethod = REQUEST_POST
            urlConnect.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
            urlConnect.doOutput = true
            // Bounds only the time spent establishing the connection: 30 * 1000 = 30000 ms.
            urlConnect.connectTimeout = 30 * 1000


            // The body has to be written and closed before responseCode is read, because reading
            // the status completes the request.
            val writer = OutputStreamWriter(urlConnect.outputStream)
            writer.write(requestJson)
            writer.flush()
            writer.close()

            // Only HTTP 200 counts as success. Any other code, or an exception, calls onError.
            if (urlConnect.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = urlConnect.inputStream
                val data = readResponse(inputStream)
                inputStream.close()
                val response = Gson().fromJson(data, Response::class.java)
                LogUtils.getInstance().d("[request success onResponse = ${response}]")
                callBack?.success(response)
            } else {
                LogUtils.getInstance().e("[ request error ]")
                callBack?.onError()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.onError()
        } finally {
            urlConnect.disconnect()
        }
    }

    /**
     * Joins the lines with their line breaks dropped; a null stream yields an empty string.
     */
    private fun readResponse(inputStream: InputStream?): String {
        var data: String = ""
        if (inputStream != null) {
            var reader = BufferedReader(InputStreamReader(inputStream))
            val result = StringBuffer()
            var line = reader.readLine()
            while (line != null) {
                result.append(line)
                line = reader.readLine()
            }
            data = result.toString()
            reader.close()
        }
        return data
    }

    fun postJsonData(url: String, data: String, callBack: HttpSenderCallBack?) {
        // Wraps data as the elements of a content array: data {"a":1} becomes
        // {"content":[{"a":1}]}, and comma-separated items become several elements.
        sender(url, "{\"content\":[$data]}", callBack)
    }

    fun postJsonObjData(url: String, data: String, callBack: HttpSenderCallBack?) {
        sender(url, data, callBack)
    }
}
