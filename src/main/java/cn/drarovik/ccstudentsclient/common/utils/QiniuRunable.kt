/*
 * Uploads one local file to Qiniu on whatever thread runs this Runnable, then reports the result
 * to an UploadCallBack along with the file path and the caller's type tag. Those two values let
 * one callback tell several concurrent uploads apart. The companion builds the UploadManager that
 * callers pass to the constructor.
 */
package cn.drarovik.ccstudentsclient.common.utils

import android.util.Log
import com.qiniu.android.collect.Config
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import org.json.JSONObject

class QiniuRunable(val uploadManager: UploadManager, val filePath: String, val token: String, val callback: UploadCallBack, val type: Int) : Runnable {
    override fun run() {
        // Both the key and the upload options are passed as null, so no explicit key or options
        // are sent with the file.
        uploadManager.put(filePath, null, token, object : UpCompletionHandler {
            override fun complete(key: String?, Qiniuinfo: ResponseInfo?, res: JSONObject?) {
                Log.w("22==>", "key = [$key], Qiniuinfo = [$Qiniuinfo], res = [$res]")
                // status is null when no ResponseInfo arrives, so callers must handle true, false
                // and null.
                callback.result(Qiniuinfo?.isOK, res, filePath, type)
            }

        }, null)
    }

    companion object {
        /**
         * Uploads to the replacement server that the setting pointread.server names, in place of
         * Qiniu's upload host, and keeps the SDK's upload logs local; without the setting, to Qiniu.
         */
        fun uploadManager(): UploadManager {
            val server = System.getProperty("pointread.server") ?: return UploadManager()
            Config.isUpload = false
            val host = server.substringAfter("://").trimEnd('/')
            return UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(host))).build())
        }
    }

    interface UploadCallBack {
        fun result(status: Boolean?, key: JSONObject?, filePath: String, type: Int)
        fun progress(qiniuKey: String?, filePath: String, percent: Double, type: Int)
        fun isCancle(): Boolean
    }
}
