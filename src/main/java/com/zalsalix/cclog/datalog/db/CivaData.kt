package com.zalsalix.cclog.datalog.db

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

//普通数据库
@Entity(tableName = "t_civadata")
data class CivaData(@PrimaryKey val id: String, @ColumnInfo(name = "studentId") val studentId: String
                    , @ColumnInfo(name = "eventId") val eventId: String, @ColumnInfo(name = "attachedValue") val attachedValue: String
                    , @ColumnInfo(name = "createYmd") val createYmd: Int, @ColumnInfo(name = "createHms") val createHms: Int
                    , @ColumnInfo(name = "relationId") val relationId: String? = ""
                    , @ColumnInfo(name = "relationType") val relationType: String? = ""
                    , @ColumnInfo(name = "remark") val remark: String? = ""
                    , @ColumnInfo(name = "resultId") val resultId: String? = "") {

}
