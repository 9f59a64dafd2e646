/*
 * Builds JSON request bodies for user events, page-online records and device details, and posts
 * them through HttpSender. The event and page-online sends take rows already read from
 * CivaDataDao. They delete those same rows only when the server replies with code "0000", so a
 * rejected reply or an error leaves the rows stored. Device details come from the Application
 * context, Build constants and a VERSION_CODE field read by reflection from a class the caller
 * supplies. They are posted inside an ioThread block, and the reply is ignored.
 */
package com.zalsalix.cclog.request

import android.app.Application
import android.content.Context
import android.os.Build
import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.HttpSenderCallBack
import com.zalsalix.cclog.common.Response
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.datalog.DeviceInfoRequestBody
import com.zalsalix.cclog.datalog.PageOnlineReuqestBody
import com.zalsalix.cclog.datalog.UserEventRequestBody
import com.zalsalix.cclog.datalog.db.CivaDataDao
import com.zalsalix.cclog.datalog.db.EventBean
import com.zalsalix.cclog.datalog.db.PageOnlineData
import com.zalsalix.cclog.util.DataSetUtils
import com.zalsalix.cclog.util.GsonUtils
import com.zalsalix.cclog.util.LogUtils
import com.zalsalix.cclog.util.Utils

object Respository {
    /**
     * The list is sent as given, with no emptiness check here, so callers filter out empty lists
     * themselves.
     */
    fun sendEventData(eventList: List<EventBean>, dao: CivaDataDao,userId: String,appId: String) {
        val body = UserEventRequestBody()
        body.appId = appId
        body.userId = userId
        body.userEvents = eventList
        val json = GsonUtils.toJson(body)
        HttpSender.postJsonObjData(Api.USER_EVENT(), json, object :HttpSenderCallBack{
            override fun success(response: Response) {
                LogUtils.getInstance().d(response.toString())
                // The reply is logged before this check whatever the outcome, and any code other
                // than "0000" keeps the rows.
                if(response.code == "0000")
                    // Hands back exactly the list that was serialized, so only the rows that were
                    // sent are passed for deletion.
                    dao.clearEventData(mList = eventList)
            }

            override fun onError() {
            }
        })

    }

    /**
     * Follows the same flow as sendEventData, but logs the response only when the code is not
     * "0000".
     */
    fun sendPageOnlineData(pageOnlineData: List<PageOnlineData>, dao: CivaDataDao,userId: String,appId: String) {
        val body = PageOnlineReuqestBody()
        body.appId = appId
        body.userId = userId
        body.userPages = pageOnlineData
        val json = GsonUtils.toJson(body)
        HttpSender.postJsonObjData(Api.USER_PAGEONLINE(), json, object :HttpSenderCallBack{
            override fun success(response: Response) {
                if(response.code == "0000")
                    dao.clearPageOnlineData(mList = pageOnlineData )
                else
                    LogUtils.getInstance().d(response.toString())
            }

            override fun onError() {
            }
        })
    }

    /**
     * The body is built and serialized inside the ioThread block, so the reflective read below
     * also happens there.
     */
    fun <T > sendDivicesInfo(application: Application,cls:Class<T>){
        ioThread {
            val json = GsonUtils.toJson(getDivicesRequestBody(application,cls))
            HttpSender.postJsonObjData(Api.COLLECTDEVICEINFO(),json,object :HttpSenderCallBack{
                override fun success(response: Response) {

                }
                override fun onError() {
                }
            })
        }
    }



    private fun <T> getDivicesRequestBody(application: Application, classz: Class<T>

    ):DeviceInfoRequestBody {
        // The app version is read from the VERSION_CODE field of the given class
        val appVersion = classz.getDeclaredField("VERSION_CODE")
            .get(classz.newInstance()).toString()
        val context: Context = application
        val deviceInfoRequestBody = DeviceInfoRequestBody()
        deviceInfoRequestBody.appId = Utils.getAppId(context)
        deviceInfoRequestBody.userId = Utils.getUserId(context)
        deviceInfoRequestBody.appVersion = appVersion
        deviceInfoRequestBody.deviceId = Utils.getDiviceId(context)
        // For brand "acme" and model "X1" this gives "acme-X1".
        deviceInfoRequestBody.deviceBand = Build.BRAND + "-" + Build.MODEL
        deviceInfoRequestBody.systemVersion = Build.VERSION.RELEASE
        deviceInfoRequestBody.systemType = Utils.ANDROID
        deviceInfoRequestBody.timeStamp =
            DataSetUtils.getYYYYMMDDHHMMSS(System.currentTimeMillis())
        deviceInfoRequestBody.trackId = Utils.getTrackId(context)
        return deviceInfoRequestBody
    }

}
