/*
 * Records speech through the Tencent oral evaluation SDK, scores it, and reports to React Native
 * as "receiveNativeMsg" events. While the SDK streams results, each audio chunk is appended to an
 * mp3 cache file on a single-thread writer, in arrival order. When the final chunk arrives, the
 * score is computed and `upload` sends the file to Qiniu. The resulting key, score, raw JSON and
 * duration go back as one map, and every failure path sends "0". `init` must run before any
 * duration lookup because it creates the shared MediaPlayer. `closeRecord` sets a flag that makes
 * the listener drop the next final result, while `stopRecord` lets it be scored.
 */
package com.ralbefen.ui.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import cn.drarovik.ccstudentsclient.common.utils.QiniuRunable
import com.zalsalix.cclib.utils.PreferenceUtils
import com.facebook.react.bridge.Arguments
import com.google.gson.Gson
import com.ralbefen.application.App
import com.ralbefen.net.NetObserver
import com.ralbefen.net.ProtocolBill
import com.ralbefen.net.bean.QiNiuBean
import com.ralbefen.rn.ReactToNativeModule
import com.tencent.taisdk.TAIError
import com.tencent.taisdk.TAIOralEvaluation
import com.tencent.taisdk.TAIOralEvaluationCallback
import com.tencent.taisdk.TAIOralEvaluationData
import com.tencent.taisdk.TAIOralEvaluationListener
import com.tencent.taisdk.TAIOralEvaluationParam
import com.tencent.taisdk.TAIOralEvaluationRet
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * 录音识别管理类
 */

class RecordManager {
    //文件列表
    val list = ArrayList<String>()
    //判断录音是否取消
    var isCancelled = false
    //当前activity
    var activity: Activity? = null
    //腾讯语音评测
    var oral: TAIOralEvaluation? = null
    // mp3缓存文件名称
    lateinit var mp3FileName: String
    // mp3播放器对象
    lateinit var mPlayer: MediaPlayer
    // 错误提示控制，避免频繁提示
    var errTime: Long = 0
    /**
     * Start time of the current recording in milliseconds, set in start and compared against a 59
     * second limit.
     */
    var longTime: Long = 0
    //录音关闭的标识，录音关闭后不再进行识别
    var closeBool = false
    // 录音写文件线程：音频块按到达顺序逐个写入
    private val writer = Executors.newSingleThreadExecutor()

    /**
     * Must be called before getMp3Time. Without it the lateinit player access throws, is caught
     * there, and the reported duration becomes 0.
     */
    @SuppressLint("CheckResult")
    fun init(activity: Activity) {
        this.activity = activity
        mPlayer = MediaPlayer()
    }

    /**
     * Keeps the activity in the field as well, because upload uses that field, not a parameter,
     * for its Toast.
     */
    @SuppressLint("CheckResult")
    fun startRecord(activity: Activity, words: String, fileName: String, isWord: String) {
        this.activity = activity
        start(activity, words, fileName, isWord)
    }

    /**
     * 开始录音
     */
    private fun start(activity: Activity, words: String, fileName: String, isWord: String) {
        // One SDK instance is created lazily and reused for all recordings; only its listener is
        // replaced on each start.
        if (oral == null)
            oral = TAIOralEvaluation()
        // 判断录音机是否保持录音状态，否则开始录制音频
        if (oral!!.isRecording) {
            // A second start while the SDK is still recording is ignored, so the running session
            // keeps its file name and listener.
            return
        }

        //创建缓存文件
        mp3FileName = String.format("read_%s.mp3", System.currentTimeMillis())
        // The millisecond timestamp gives each recording its own name; upload rebuilds the same
        // path from this shared field.
        val filePath = App.DIR_IMG + File.separator + mp3FileName
        val file = File(filePath)
        // Chunks are only ever appended, so any leftover file with this name is removed to make
        // the recording start from an empty file.
        if (file.exists()) {
            file.delete()
        }
        longTime = System.currentTimeMillis()
        // 录音回调
        oral!!.setListener(object : TAIOralEvaluationListener {

            override fun onEvaluationData(data: TAIOralEvaluationData, ret: TAIOralEvaluationRet, e: TAIError) {
                // 本地实时录音回调
                val audio = data.audio
                // The separator is prefixed because writeFileToSDCard joins folder and name by
                // plain concatenation; append is true and autoLine false, so raw audio bytes
                // follow each other.
                writeFileToSDCard(audio, App.DIR_IMG, File.separator + mp3FileName, true, false)
                activity.runOnUiThread {
                    // Error reports are throttled to one every 60 * 100 = 6000 ms; errTime starts
                    // at 0, so the first error is always sent.
                    if (e.code != 0 && System.currentTimeMillis() - errTime >= 60 * 100) {
                        errTime = System.currentTimeMillis()
                        ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "receiveNativeMsg", "0")
                        //识别失败
                    }
                    // Gson serialises the whole SDK result object; this string is passed through
                    // untouched as "totaljson".
                    val json = Gson().toJson(ret)
                    // From 59 * 1000 ms after start, every incoming chunk calls stopRecord, which
                    // does nothing once the SDK reports it is no longer recording.
                    if (System.currentTimeMillis() - longTime >= 59 * 1000) {
                        stopRecord(activity)
                    }
                    // Every piece of the stream carries a result, but only the last (bEnd) holds the
                    // whole recording, so scoring and upload wait for it.
                    if (data.bEnd && json != null && json != "null") {
                        //如果录音关闭了，则不进行处理
                        if (closeBool) {
                            // The flag is cleared here so the recording after a close is scored
                            // normally.
                            closeBool = false
                            return@runOnUiThread
                        }
                        if (isWord == "1") {
                            // For question type "1" completion is forced to 1.0, so the score
                            // below equals the accuracy alone.
                            ret.pronCompletion = 1.0
                        }
                        // 综合准确度与完整度计算总分
                        val totalScore = (ret.pronAccuracy * ret.pronCompletion * (2 - ret.pronCompletion)).toInt()
                        ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "receiveNativeMsg", "1")
                        // Runs on the UI thread, after "1" has told the script side that scoring
                        // finished.
                        upload(totalScore, json)
                    }
                }
            }
        })

        // 启动语音
        val param = TAIOralEvaluationParam()
        param.context = activity
        // A fresh random session id per recording keeps sessions apart on the service side.
        param.sessionId = UUID.randomUUID().toString()
        param.appId = ""
        // Credentials come from preferences, falling back to "0" when the keys were never stored.
        param.secretId = PreferenceUtils.getPrefString(activity, "key_tencentid", "0")
        param.secretKey = PreferenceUtils.getPrefString(activity, "key_tencentkey", "0")
        param.token = ""
        param.serverType = 0                                    //识别服务类型
        param.workMode = 0                                      //0:流式输入 1:分片上传模式
        // 根据题型设置评测模式
        when (isWord) {
            "1" -> param.evalMode = 0
            "2" -> param.evalMode = 2
            "3" -> param.evalMode = 2
            "4" -> param.evalMode = 2
        }
        // Question types other than "1" to "4" leave evalMode at the SDK default, since the when
        // above has no else branch.
        param.textMode = 0
        // workMode was set to 0 just above, so streaming mode uses the first branch: a 5 second
        // timeout with 5 retries.
        if (param.workMode == 0) {
            param.timeout = 5
            param.retryTimes = 5
        } else {
            param.timeout = 30
            param.retryTimes = 0
        }
        param.storageMode = 0                                   //默认是0
        // File type 3 matches the .mp3 extension chosen for the cache file.
        param.fileType = 3                                      //3:mp3
        param.scoreCoeff = 1.0
        param.refText = words                   //待评估文本
        //语音模块参数配置
        oral!!.setFragSize(1024)
        // The start result is not acted on, because the UI block is empty; errors only surface
        // through the listener's TAIError.
        oral!!.startRecordAndEvaluation(param, object : TAIOralEvaluationCallback {
            override fun onResult(err: TAIError) {
                // 异步返回开启评测结果
                activity.runOnUiThread {
                }
            }
        })
    }

    /**
     * 上传录音文件到七牛
     */
    fun upload(totalScore: Int, json: String) {
        // Waits until the chunks still queued for writing are in the file, so the whole recording is
        // checked, uploaded and timed.
        writer.submit(Runnable {}).get()
        // Same path that start built, so it points at the file the writer has just finished.
        val filePath = App.DIR_IMG + File.separator + mp3FileName
        val file = File(filePath)
        // A missing or empty file means no audio was saved, so "0" and a Toast are shown and no
        // token is requested.
        if (!file.exists() || file.length() <= 0) {
            ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "receiveNativeMsg", "0")
            Toast.makeText(activity, "\u6587\u4ef6\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u5f00\u542f\u5f55\u97f3\u6743\u9650\u6216\u91cd\u65b0\u5f55\u5236", Toast.LENGTH_SHORT).show()
            return
        }

        // A Qiniu upload token is fetched first; the file is only sent from onNext when a token
        // came back.
        val call = ProtocolBill.getInstance().qiniuToken
        call.subscribe(object : NetObserver<QiNiuBean>() {
            override fun onNext(bean: QiNiuBean) {
                if (bean.qiNiuToken != null) {
                    QiniuRunable(
                        QiniuRunable.uploadManager(), file.absolutePath,//file路径
                        bean.qiNiuToken,//七牛云TOken
                        object : QiniuRunable.UploadCallBack {
                            override fun result(status: Boolean?, key: JSONObject?, filePath: String, type: Int) {
                                // On success the key from Qiniu's response JSON names the stored
                                // file. The duration is read from the local copy, in milliseconds
                                // as MediaPlayer reports it.
                                if (status!!) {
                                    //识别成功
                                    val recordName = key!!.getString("key")
                                    val writableMap = Arguments.createMap()
                                    writableMap.putString("key", recordName)
                                    writableMap.putString("score", totalScore.toString())
                                    writableMap.putString("totaljson", json)
                                    writableMap.putString("time", getMp3Time(file).toString())
                                    ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "receiveNativeMsg", writableMap)
                                } else {
                                    //识别失败
                                    ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "receiveNativeMsg", "0")
                                }
                            }

                            override fun progress(qiniuKey: String?, filePath: String, percent: Double, type: Int) {

                            }

                            override fun isCancle(): Boolean {
                                return true
                            }
                        }, 1
                    ).run()
                } else {
                    // A response without a token is reported as failure, just like a failed
                    // upload.
                    ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "receiveNativeMsg", "0")
                }
            }
        })

    }

    /**
     * 获取本地音频文件时间
     */
    fun getMp3Time(file: File): Int {
        try {
            // reset returns the shared player to idle so it can take a new data source on every
            // call; prepare is synchronous, so duration is ready on return.
            mPlayer.reset()
            mPlayer.setDataSource(file.toString())
            mPlayer.prepare()
            return mPlayer.duration
        } catch (e: Exception) {
            // Failure sends "0" and yields 0, yet the caller still sends its success map, now with
            // a time of "0".
            ReactToNativeModule.sendEvent(ReactToNativeModule.getInstance(), "receiveNativeMsg", "0")
        }

        return 0
    }

    /**
     * 录音存本地
     */
    @Synchronized
    fun writeFileToSDCard(buffer: ByteArray, folder: String, fileName: String, append: Boolean, autoLine: Boolean) {
        // The writes run one after another on the writer thread, in the order the chunks came, so the
        // SDK callback is not blocked by file I/O.
        writer.execute(Runnable {
            // When external storage is not mounted the chunk is dropped without notice.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                // An empty folder falls back to the storage root with a trailing separator; a
                // given folder is used as-is, so callers must start fileName with a separator.
                val dirPath = if (TextUtils.isEmpty(folder)) {
                    Environment.getExternalStorageDirectory().toString() + File.separator
                } else {
                    folder
                }
                val dir = File(dirPath)
                // The directory is created on demand; if that fails, the chunk is skipped.
                if (dir.exists() || dir.mkdirs()) {
                    val file = File(
                        if (TextUtils.isEmpty(fileName)) {
                            dirPath + "app_log.txt"
                        } else {
                            dirPath + fileName
                        }
                    )
                    var raf: RandomAccessFile? = null
                    var out: FileOutputStream? = null
                    try {
                        if (!append) {
                            out = FileOutputStream(file)
                            out.write(buffer)
                            out.flush()
                        } else {
                            // Mode "rw" creates the file if it is missing, and seeking to its
                            // length makes each write an append.
                            raf = RandomAccessFile(file, "rw")
                            raf.seek(file.length())
                            raf.write(buffer)
                            if (autoLine) {
                                raf.write("\n".toByteArray())
                            }
                        }
                    } catch (e: IOException) {
                        // I/O errors are only logged, so later chunks are still written and the
                        // file can miss a piece.
                        e.printStackTrace()
                    } finally {
                        try {
                            raf?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            out?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    /**
     * 关闭录音
     */
    fun stopRecord(activity: Activity) {
        // closeBool is left untouched, so a final result delivered after stopping is still scored
        // and uploaded.
        if (oral != null) {
            if (oral!!.isRecording) {
                oral!!.stopRecordAndEvaluation(object : TAIOralEvaluationCallback {
                    override fun onResult(taiError: TAIError) {
                        activity.runOnUiThread {
                        }
                    }
                })
            }
        }
    }

    /**
     * 关闭录音
     */
    fun closeRecord(activity: Activity) {
        if (oral != null) {
            if (oral!!.isRecording) {
                // The flag is raised before stopping, and only while recording, so the listener
                // discards the next final result instead of uploading it.
                closeBool = true
                oral!!.stopRecordAndEvaluation(object : TAIOralEvaluationCallback {
                    override fun onResult(taiError: TAIError) {
                        activity.runOnUiThread {
                        }
                    }
                })
            }
        }
    }


    companion object {
        /**
         * Both branches open the general system settings screen, not an app-specific permission
         * page; below LOLLIPOP nothing is started.
         */
        fun requestPermission(activity: Activity) {
            val intent: Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
                intent = Intent(Settings.ACTION_SETTINGS)
                activity.startActivity(intent)
                return
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = Intent(Settings.ACTION_SETTINGS)
                activity.startActivity(intent)
            }
        }
    }
}
