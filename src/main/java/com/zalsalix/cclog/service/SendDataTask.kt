/*
 * Sends stored event and page-online records from the local database to the server when started
 * through startTask. onHandleIntent opens the DAO and reads each table, then hands every non-empty
 * list to Respository, which clears the rows after a "0000" reply. Exceptions inside the block are
 * printed and swallowed.
 */
package com.zalsalix.cclog.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.datalog.db.CivaDataBase
import com.zalsalix.cclog.request.Respository
import com.zalsalix.cclog.util.Utils

class SendDataTask : IntentService("post-service") {
    override fun onHandleIntent(intent: Intent?) {
        ioThread {
            try {
                val civaDao = CivaDataBase.getCivaDatabase(this).civaDao()
                val eventDataList = civaDao.getEventDataList()
                // isNullOrEmpty skips the request for a null or empty query result.
                if(!eventDataList.isNullOrEmpty()){
                    Respository.sendEventData(eventDataList,civaDao,Utils.getUserId(this),Utils.getAppId(this))
                }
                // This query runs whichever way the event branch went.
                val pageOnlineData = civaDao.getPageOnlineData()
                if(!pageOnlineData.isNullOrEmpty()){
                    Respository.sendPageOnlineData(pageOnlineData,civaDao,Utils.getUserId(this),Utils.getAppId(this))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    companion object {
        fun startTask(context: Context) {
            val intent = Intent(context,SendDataTask::class.java)
            // Every call starts the service with an explicit intent carrying no extras, and
            // onHandleIntent never reads the intent.
            context.startService(intent)
        }
    }
}
