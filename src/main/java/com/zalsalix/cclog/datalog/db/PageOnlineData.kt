/*
 * One t_pageonline row, keyed by id, records a pageId with its start and end times and a trackId,
 * and every column is stored as text.
 */
package com.zalsalix.cclog.datalog.db

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "t_pageonline")
data class PageOnlineData(@PrimaryKey val id: String,
                          @ColumnInfo(name = "pageId") val pageId: String,
                          @ColumnInfo(name = "startTime") val startTime: String,
                          @ColumnInfo(name = "trackId") val trackId: String,
                          @ColumnInfo(name = "endTime") val endTime: String)
