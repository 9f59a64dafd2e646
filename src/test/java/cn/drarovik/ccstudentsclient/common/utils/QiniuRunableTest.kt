/*
 * Runs one upload against the ServerRule server with a token that the test builds itself. It
 * checks that the callback reports failure and that the server logged status 401.
 */
package cn.drarovik.ccstudentsclient.common.utils

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ServerRule
import server.ServerRule.waitFor
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class QiniuRunableTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aTokenTheServerDidNotGiveIsRefused() {
        // 100 zero bytes written to the app cache.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "take.mp3").apply { writeBytes(ByteArray(100)) }
        // The token's three colon-separated parts end with this URL-safe Base64 policy.
        val policy = Base64.getUrlEncoder().encodeToString("{\"scope\":\"pointread\",\"deadline\":4102444800}".toByteArray())
        var status: Boolean? = null
        QiniuRunable(QiniuRunable.uploadManager(), file.path, "pointread:forged:$policy", object : QiniuRunable.UploadCallBack {
            override fun result(status0: Boolean?, key: JSONObject?, filePath: String, type: Int) {
                status = status0
            }

            override fun progress(qiniuKey: String?, filePath: String, percent: Double, type: Int) {}

            override fun isCancle() = false
        }, 1).run()
        waitFor { status != null }
        assertEquals(false, status)
        assertEquals("401", server.lastLogged("qiniu upload -> (\\d+)"))
    }
}
