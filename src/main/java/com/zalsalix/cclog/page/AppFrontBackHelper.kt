/*
 * setTimeOnlineData registers the singleton on the application only once and opens the first span;
 * later calls only replace bean and model, which report reads when the span closes. The start and
 * stop callbacks keep a set of identity hashes together with frontTime. When the set empties,
 * report posts the span on the IO thread to the model's URL, and frontTime goes back to 0.
 */
package com.zalsalix.cclog.page

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.util.DataSetUtils
import java.util.UUID

/**
 * Reports how long the app stays in front: each span from setTimeOnlineData, or from the first
 * started activity, to the moment none of the activities it saw start is still started, is posted
 * as a start and end pair to the model's online-time endpoint.
 */
class AppFrontBackHelper private constructor() : Application.ActivityLifecycleCallbacks {
    private var bean: TimeOnlineBean? = null
    private var model = TimeOnlineModel.RELEASE
    private var application: Application? = null
    /**
     * Identity hashes keep the set from holding the activities themselves.
     */
    private val startedActivities = HashSet<Int>()
    /**
     * 0 means that no span is open.
     */
    private var frontTime = 0L

    fun setTimeOnlineData(bean: TimeOnlineBean, model: TimeOnlineModel, activity: Activity) {
        this.bean = bean
        this.model = model
        if (application == null) {
            application = activity.application
            application!!.registerActivityLifecycleCallbacks(this)
            // Called while the activity is being created: the app is in front from now.
            frontTime = System.currentTimeMillis()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Moving from A to B, B starts before A stops, so the set never empties and the span goes
        // on: A starts (the span opens), B starts, A stops, B stops (the span is reported).
        if (startedActivities.isEmpty() && frontTime == 0L) {
            frontTime = System.currentTimeMillis()
        }
        startedActivities.add(System.identityHashCode(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        // Activities started before the helper was set up are not counted.
        if (startedActivities.remove(System.identityHashCode(activity)) && startedActivities.isEmpty()) {
            report(frontTime, System.currentTimeMillis())
            frontTime = 0L
        }
    }

    private fun report(startTime: Long, endTime: Long) {
        // Without a bean nothing is posted, but the caller still closes the span.
        val bean = bean ?: return
        val url = model.url()
        val data = DataSetUtils.getUserTimeData(bean.userId ?: "", bean.appId ?: "", UUID.randomUUID(), startTime, endTime)
        ioThread { HttpSender.postJsonData(url, data, null) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppFrontBackHelper()

        fun getInstance(): AppFrontBackHelper = instance
    }
}
