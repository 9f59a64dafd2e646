/*
 * Stores logging identifiers in one private SharedPreferences file. User id, app id and track id
 * are read back as an empty string when absent, and generateTrackId replaces the track id with a
 * new random UUID. getDiviceId picks a device identifier according to API level and granted
 * permission.
 */
package com.zalsalix.cclog.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.support.v4.content.ContextCompat
import java.util.UUID

/**
 * desc:Utils 存储成员
 */
object Utils {


    const val SP_NAME = "cc_log"
    const val SP_USERID = "sp_userId"
    const val SP_APPID = "sp_appId"
    const val TRACKID = "sp_trackId"
    const val MAX_STORE_SIZE = 5
    const val ANDROID = "1"


    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun getUserId(context: Context): String {
        return getSharedPreferences(context).getString(SP_USERID, "")
    }

    fun getAppId(context: Context): String {
        return getSharedPreferences(context).getString(SP_APPID, "")
    }


    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so a
     * following getTrackId already returns the new value.
     */
    fun generateTrackId(context: Context) {
        getSharedPreferences(context).edit().putString(TRACKID, UUID.randomUUID().toString()).apply()
    }

    fun getTrackId(context: Context): String {
        return getSharedPreferences(context).getString(TRACKID, "")
    }

    @SuppressLint("HardwareIds")
    fun getDiviceId(context: Context): String? {
        // From API 26, Build.getSerial needs READ_PHONE_STATE, so without it the ANDROID_ID
        // setting is used instead, with null or one specific value replaced by a fixed unknown
        // string. Below API 26, Build.SERIAL is read directly.
        val serial: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                        .takeIf { it != null && it != "9774d56d682e549c" } ?: "unknown-9774d56d682e549c"
            } else {
                Build.getSerial()
            }
        } else {
            android.os.Build.SERIAL

        }
        return serial
    }


}
