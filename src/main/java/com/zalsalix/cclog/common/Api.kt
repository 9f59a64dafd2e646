package com.zalsalix.cclog.common

object Api {

    const val DEBUG = "1"
    const val PRE_RELEASE = "2"
    const val RELEASE = "3"

    /**
     * The setting pointread.server, when given, stands here in place of a model: every URL then
     * goes to the replacement server.
     */
    var devModel = System.getProperty("pointread.server")?.trimEnd('/') ?: RELEASE

    private fun getHostUrl(): String {
        return when (devModel) {
            DEBUG -> {
                "http://192.168.0.202:8092"
            }
            PRE_RELEASE -> {
                "http://203.0.113.23:9093"
            }
            RELEASE -> {
                "https://datacoll.example"
            }
            else -> if (devModel.startsWith("http")) devModel else ""
        }
    }

    /**
     * These vals, like the functions below, read devModel on every use, so a devModel set after
     * Api is first used still holds.
     */
    val CRASHREPORTURL get() = getHostUrl() + "/datacollect/v1/androidLogCollection.do"

    val DATAREPORTURL get() = getHostUrl() + "/datacollect/v1/dataBuryingPoint.do"

    val USERONLINETIME_HOST get() = getHostUrl() + "/datacollect/v1/userOnlineTimeProd"

    val USERONLINETIME_DEBUG get() = getHostUrl() + "/datacollect/v1/userOnlineTime"

    val USERONLINETIME_PRE get() = getHostUrl() + "/datacollect/v1/userOnlineTime"

    fun USER_EVENT(): String = getHostUrl() + "/datacollect/v1/collectUserEvent"

    fun USER_PAGEONLINE(): String = getHostUrl() + "/datacollect/v1/collectUserPage"

    fun COLLECTDEVICEINFO(): String = getHostUrl() + "/datacollect/v1/collectDeviceInfo"
}
