/*
 * Builds log records as JSON text. getItemData yields one event object, and getUserTimeData yields
 * a pair of objects for the start and end of a track. Each object gets a fresh random UUID as its
 * id, plus date and time fields from the shared formatters below, which use the default locale and
 * time zone.
 */
package com.zalsalix.cclog.util

import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * desc:DataSetUtils  log 数据转为要的格式
 */
object DataSetUtils {

    private var simpleDateFormat1: SimpleDateFormat = SimpleDateFormat(
            "yyyyMMdd", Locale.getDefault())
    private var simpleDateFormat2: SimpleDateFormat = SimpleDateFormat(
            "HHmmss", Locale.getDefault())
    private var simpleDateFormat3: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * The clock is read once, so createYmd and createHms come from the same instant. A null
     * relationType or relationId becomes the text null through the string template before it
     * reaches GsonUtils.toJson, while the default empty string stays empty.
     */
    fun getItemData(studentId: String, eventId: String, attachedValue: String,
                    relationType: String? = "", relationId: String? = ""): String {
        val timeStamp = System.currentTimeMillis()
        return "{" +
                "\"id\":\"${UUID.randomUUID()}\",\"studentId\":${GsonUtils.toJson(studentId)},\"eventId\":${GsonUtils.toJson(eventId)},\"attachedValue\":${GsonUtils.toJson(attachedValue)}," +
                "\"relationType\":${GsonUtils.toJson("$relationType")},\"relationId\":${GsonUtils.toJson("$relationId")},\"createYmd\":\"${getYYYYMMDD(timeStamp)}\",\"createHms\":\"${getHHMMSS(timeStamp)}\"}"

    }

    /**
     * Values are inserted raw, without escaping, and timeStamp is written as a quoted number. The
     * two objects are joined by a comma with no enclosing brackets, so the text is valid JSON only
     * once wrapped in an array.
     */
    fun getUserTimeData(userId: String, systemId: String, trackId: UUID, startTime: Long, endTime: Long): String {
        return """    {
        "userId": "$userId",
        "systemId": "$systemId",
        "trackId": "$trackId",
        "timeStamp": "$startTime",
        "createYmd": "${getYYYYMMDD(startTime)}",
        "createHms": "${getHHMMSS(startTime)}",
        "id": "${UUID.randomUUID()}"
    },
    {
        "userId": "$userId",
        "systemId": "$systemId",
        "trackId": "$trackId",
        "timeStamp": "$endTime",
        "createYmd": "${getYYYYMMDD(endTime)}",
        "createHms": "${getHHMMSS(endTime)}",
        "id": "${UUID.randomUUID()}"
    }
"""
    }

    /**
     * Yields eight digits, year then month then day; getHHMMSS below yields six digits on a
     * 24-hour clock.
     */
    fun getYYYYMMDD(time: Long): String {
        return simpleDateFormat1.format(Date(time))
    }

    fun getHHMMSS(time: Long): String {
        return simpleDateFormat2.format(Date(time))
    }

    fun getYYYYMMDDHHMMSS(time: Long): String {
        return simpleDateFormat3.format(Date(time))
    }


}
