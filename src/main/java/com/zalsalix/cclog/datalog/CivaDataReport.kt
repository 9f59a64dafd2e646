/*
 * Records user events, page stay times and app events, either uploading them at once or storing
 * them in CivaDataBase tables for later batch upload. initCivaData keeps the Application and
 * SendModel in this object's fields, starts SendDataTask and sends device info. The storage paths
 * need that Application, so init must come first. savePageOnlineTime and storeEvent always insert
 * a row, then pass every stored row and the dao to Respository once the row count reaches the size
 * limit.
 */
package com.zalsalix.cclog.datalog

import android.app.Application
import android.util.Log

import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.crashlog.CivaCrashReport
import com.zalsalix.cclog.datalog.db.CivaData
import com.zalsalix.cclog.datalog.db.CivaDataBase
import com.zalsalix.cclog.datalog.db.EventBean
import com.zalsalix.cclog.datalog.db.PageOnlineData
import com.zalsalix.cclog.request.Respository
import com.zalsalix.cclog.service.SendDataTask
import com.zalsalix.cclog.util.DataSetUtils
import com.zalsalix.cclog.util.Utils

import java.util.UUID

/**
 * 数据收集对外入口类
 */
object CivaDataReport {

    /**
     * Null until initCivaData runs. Without it, saveItemData and storeEvent do nothing, while the
     * application!! in savePageOnlineTime throws.
     */
    private var application: Application? = null

    /**
     * Defaults to Online, so postData called before initCivaData still uploads directly and needs
     * no Application.
     */
    private var model = SendModel.Online

    /**
     * 数据采集 初始化入口
     *
     * application 上下文
     * model 发送模式
     * configClass 工程中BuildConfig 类
     */
    fun <T> initCivaData(application: Application, model: SendModel, configClass: Class<T>) {
        CivaDataReport.model = model
        CivaDataReport.application = application
        SendDataTask.startTask(application)
        // configClass is used only here, passed on to Respository.sendDivicesInfo together with
        // the Application.
        Respository.sendDivicesInfo(application, configClass)
    }

    fun postData(studentId: String, eventId: String, attachedValue: String) {
        postData(studentId, eventId, attachedValue, "", "")
    }

    /**
     * 记录用户事件。Online模式直接上传，否则插入数据库表。
     *
     * studentId 用户在系统中关联的用户编号
     * eventId 事件编号
     * attachedValue 附带的参数 Json字符串
     */
    fun postData(studentId: String,
                 eventId: String,
                 attachedValue: String,
                 relationType: String? = "",
                 relationId: String? = "") {
        try {
            // Only the exact empty string is rejected, so a value such as " " passes. relationType
            // and relationId are not checked and may be null.
            if ("" == studentId || "" == eventId || "" == attachedValue) {
                Log.e("CivaDataReport", "studentId ， eventId ，attachedValue 三个字段不能为空")
                return
            }
            if (CivaDataReport.model == SendModel.Online) {
                // HttpSender.postJsonData later wraps this item string into a content array.
                val item = DataSetUtils.getItemData(studentId, eventId, attachedValue, relationType, relationId)
                postRequest(item)
            } else {
                saveItemData(studentId, eventId, attachedValue, relationType, relationId)
            }
        } catch (e: Exception) {
            // Exceptions raised while building the item or scheduling the work go to
            // CivaCrashReport and are not passed to the caller.
            e.printStackTrace()
            CivaCrashReport.handleException(e)
        }
    }

    private fun saveItemData(studentId: String, eventId: String, attachedValue: String, relationType: String?, relationId: String?) {
        application?.apply {
            ioThread {
                val civaDataBase = CivaDataBase.getCivaDatabase(this)
                val dao = civaDataBase.civaDao()
                val time = System.currentTimeMillis()
                // Each row gets a random UUID key, and the date and time strings from DataSetUtils
                // are stored as ints through toInt.
                dao.insertData(CivaData(UUID.randomUUID().toString(),
                    studentId, eventId, attachedValue,
                    DataSetUtils.getYYYYMMDD(time).toInt(),
                    DataSetUtils.getHHMMSS(time).toInt(),
                    relationId,
                    relationType))
            }
        }
    }

    /**
     * 用户在线时长采集(页面停留时长)。 存入持数据库表
     *
     * activityName 页面名称
     * startTime 进入页面的时间
     * endTime 离开页面的时间
     */
    fun savePageOnlineTime(activityName: String, startTime: Long, endTime: Long) {
        ioThread {
            val dao = CivaDataBase.getCivaDatabase(application!!).civaDao()
            dao.insertPageOnlineTime(
                PageOnlineData(UUID.randomUUID().toString(), activityName,
                    DataSetUtils.getYYYYMMDDHHMMSS(startTime),
                    Utils.getTrackId(application!!),
                    DataSetUtils.getYYYYMMDDHHMMSS(endTime)
                )
            )

            // The whole table is read back after the insert, so the new row is counted.
            val pageOnlineData = dao.getPageOnlineData()
            pageOnlineData?.apply {
                // Sends only when the stored rows exceed MAX_STORE_SIZE, whereas storeEvent sends
                // as soon as the count equals it.
                if (isNotEmpty() && size > Utils.MAX_STORE_SIZE) {
                    val studentId = Utils.getUserId(application!!)
                    val appId = Utils.getAppId(application!!)
                    Respository.sendPageOnlineData(pageOnlineData, dao, studentId, appId)
                }
            }
        }
    }

    private fun postRequest(itemData: String) {
        ioThread {
            // With a null callback, the outcome of the upload is neither reported nor retried
            // here.
            HttpSender.postJsonData(Api.DATAREPORTURL, itemData, null)
        }
    }

    /**
     * 存储事件，(应用启动、应用退出等所有与用户无关或用户主动调用的事件。)
     * eventId 事件编号
     * eventValue 参数值
     */
    fun storeEvent(eventId: String, eventValue: String? = null) {
        ioThread {
            // The application check happens inside the scheduled work, so without init that work
            // runs but stores nothing.
            application?.apply {
                val dao = CivaDataBase.getCivaDatabase(this).civaDao()
                dao.insertEventBean(
                    EventBean(
                        UUID.randomUUID().toString(),
                        eventId,
                        eventValue,
                        Utils.getTrackId(application!!),
                        DataSetUtils.getYYYYMMDDHHMMSS(System.currentTimeMillis())
                    )
                )

                val eventBeans = dao.getEventDataList()
                // Uses >=, so the batch is sent as soon as the count reaches MAX_STORE_SIZE, one
                // row earlier than in the page-time path.
                if (eventBeans.size >= Utils.MAX_STORE_SIZE) {
                    Respository.sendEventData(eventBeans, dao, Utils.getUserId(application!!), Utils.getAppId(application!!))
                }
            }
        }
    }

    fun destoryCivaData() {
    }

}
