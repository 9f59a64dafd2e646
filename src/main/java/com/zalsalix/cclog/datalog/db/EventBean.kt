package com.zalsalix.cclog.datalog.db

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * 存数据库时候的装载数据结构
 */
@Entity(tableName = "t_event")
class EventBean(@PrimaryKey val id: String, @ColumnInfo(name = "eventId") val eventId: String
                     , @ColumnInfo(name = "eventValue") val eventValue: String?= null
                     , @ColumnInfo(name = "trackId") val trackId: String
                     , @ColumnInfo(name = "timeStamp") val timeStamp: String) {


}
