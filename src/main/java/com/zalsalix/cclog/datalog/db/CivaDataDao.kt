/*
 * Declares the Room queries for the three log tables: each table gets a single-row insert, a read
 * of every row and a delete of a given list, and only t_civadata also gets a batch update.
 */
package com.zalsalix.cclog.datalog.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

@Dao
interface CivaDataDao {

    /**
     * Uses the default conflict strategy, which aborts, so inserting an id that is already stored
     * throws.
     */
    @Insert
    fun insertData(mCivaData: CivaData)

    @Query("select * from t_civadata")
    fun getAllData(): List<CivaData>

    /**
     * Removes only the rows whose primary keys match the list's elements, not the whole table.
     */
    @Delete
    fun deleteAll(mList: List<CivaData>)

    @Update
    fun update(mList: List<CivaData>)


    @Insert
    fun insertEventBean(mEventBean: EventBean)

    @Query("select * from t_event")
    fun getEventDataList(): List<EventBean>

    @Delete
    fun clearEventData(mList: List<EventBean>)


    @Insert
    fun insertPageOnlineTime(mPageOnlineData: PageOnlineData)

    @Delete
    fun clearPageOnlineData(mList: List<PageOnlineData>)

    @Query("select * from t_pageonline")
    fun getPageOnlineData(): List<PageOnlineData>
}
