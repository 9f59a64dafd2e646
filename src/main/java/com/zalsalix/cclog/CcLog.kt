/*
 * Gives the app one entry point for event, page-time and crash logging. init records the enable
 * flag and, when it is on, creates a track id, reads an asset config on the io thread and starts
 * CivaDataReport. The event, page and crash methods then forward to CivaDataReport or
 * CivaCrashReport and do nothing while the flag is false. User and app ids live in shared
 * preferences through Utils and are written even when logging is off. unRegisterUserId sends the
 * stored page-online rows with the saved ids on the io thread and clears the user id.
 */
package com.zalsalix.cclog

import android.app.Application
import android.content.Context
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.crashlog.CivaCrashReport
import com.zalsalix.cclog.datalog.CivaDataReport
import com.zalsalix.cclog.datalog.SendModel
import com.zalsalix.cclog.datalog.db.CivaDataBase
import com.zalsalix.cclog.request.Respository
import com.zalsalix.cclog.util.Utils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * @des 外部主要调用类
 */
object CcLog {

    /**
     * This stays false until init is called with enable true, so earlier calls are dropped.
     */
    private var status: Boolean = false

    fun <T> init(configClass: Class<T>, application: Application, enable: Boolean, logModel: SendModel): CcLog {
        status = enable
        // When disabled, there is no track id, config read or report setup, yet this is still
        // returned for chaining.
        if (status == false) return this
        Utils.generateTrackId(application)
        initDataPointConfig(application)
        CivaDataReport.initCivaData(application, logModel, configClass)
        return this
    }

    private fun initDataPointConfig(application: Application) {
        // The asset is read off the calling thread, its content is only printed, and a missing
        // file just logs the exception.
        ioThread {
            try {
                val inputStream = application.resources.assets.open("data.json")
                val json = readResponse(inputStream)
                inputStream.close()
                println("json = $json")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 读取字符串
     */
    @Throws(IOException::class)
    internal fun readResponse(inputStream: InputStream?): String {
        var rLine: String? = ""
        val sBuffer = StringBuffer()
        if (inputStream != null) {
            // Lines are joined without separators, e.g. "{\n \"a\":1\n}" becomes "{ \"a\":1}", and
            // a null stream gives an empty string.
            val bReader = BufferedReader(InputStreamReader(inputStream))
            rLine = bReader.readLine()
            while (rLine != null) {
                sBuffer.append(rLine)
                rLine = bReader.readLine()
            }
            rLine = sBuffer.toString()
            bReader.close()
        } else {
            rLine = ""
        }
        return rLine
    }

    /**
     * A call with three arguments resolves to this overload rather than the deprecated one with
     * defaults, and it forwards empty relation values.
     */
    fun postData(studentId: String, eventId: String, attachedValue: String) {
        if (!status) return
        postData(studentId, eventId, attachedValue, "", "")
    }

    /**
     * 存储埋点数据的方法
     *
     * @param attachedValue 埋点的额外值（预留字段）
     * @param relationType  埋点关联类型（预留字段）
     * @param relationId    埋点关联ID （预留字段）
     */
    @Deprecated("\u8bf7\u4f7f\u7528 stroeEvent() \u65b9\u6cd5")
    fun postData(studentId: String, eventId: String, attachedValue: String, relationType: String? = "", relationId: String? = "") {
        if (!status) return
        CivaDataReport.postData(studentId, eventId, attachedValue, relationType, relationId)
    }

    /**
     * 存储页面在线的方法
     * @param activityName 当前界面名称
     * @param startTime 界面创建时间
     * @param endTime 界面销毁的时间
     */
    fun storePageOnline(activityName: String, startTime: Long, endTime: Long) {
        if (status == false) return
        CivaDataReport.savePageOnlineTime(activityName, startTime, endTime)
    }

    /**
     * 存储事件的方法
     */
    @JvmOverloads
    fun stroeEvent(eventId: String, eventValue: String? = null) {
        // @JvmOverloads also gives Java a one-argument form, which passes a null event value.
        if (status == false) return
        CivaDataReport.storeEvent(eventId, eventValue)
    }


    /**
     * 添加自定义崩溃数据的方法
     *
     * @param key
     * @param value
     */
    fun putCustomData(key: String, value: String) {
        if (status == false) return
        CivaCrashReport.putCustomData(key, value)
    }

    /**
     * 处理主动捕获的异常的方法
     *
     * @param e 异常
     */
    fun handleException(e: Exception) {
        // A caught Exception resolves here as the more specific overload, and other throwables go
        // to the next one.
        if (status == false) return
        CivaCrashReport.handleException(e)
    }

    /**
     * 处理主动捕获的异常的方法
     *
     * @param e 异常
     */
    fun handleException(e: Throwable) {
        if (status == false) return
        CivaCrashReport.handleException(e)
    }

    /**
     * 注册用户id的方法
     * @param userId 用户ID
     */
    fun registerUserId(context: Context, userId: String): CcLog {
        // This is not gated by the enable flag. apply updates the in-memory preferences at once
        // and writes to disk later.
        Utils.getSharedPreferences(context).edit().putString(Utils.SP_USERID, userId).apply()
        return this
    }

    /**
     * 发送页面在线数据并清空userId 的方法
     */
    fun unRegisterUserId(context: Context): CcLog {
        // The ids are read before the userId is cleared below; the send runs later on the io thread.
        val userId = Utils.getUserId(context)
        val appId = Utils.getAppId(context)
        ioThread {
            // The page-online rows and their DAO are both handed to the repository.
            with(CivaDataBase.getCivaDatabase(context).civaDao()) {
                val detailList = this.getPageOnlineData()
                Respository.sendPageOnlineData(detailList, this, userId, appId)
            }
        }
        // The user id is overwritten with an empty string rather than removed.
        Utils.getSharedPreferences(context).edit().putString(Utils.SP_USERID, "").apply()
        return this
    }

    /**
     * app 唯一id
     */
    fun registerAppId(context: Context, appId: String) {
        Utils.getSharedPreferences(context).edit().putString(Utils.SP_APPID, appId).apply()
    }

}
