/*
 * Keeps one process-wide Room database for the three entity tables, built on the first
 * getCivaDatabase call and reused after that; civaDao exposes the single DAO for all of them.
 */
package com.zalsalix.cclog.datalog.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

@Database(entities = [CivaData::class, EventBean::class, PageOnlineData::class], version = 1)
abstract class CivaDataBase : RoomDatabase() {

    abstract fun civaDao(): CivaDataDao

    companion object {
        private const val DATABASENAME = "ccLog.db"
        @Volatile
        private var mINSTANCE: CivaDataBase? = null

        private fun buildDatabase(context: Context): CivaDataBase {
            return Room.databaseBuilder(context.applicationContext, CivaDataBase::class.java, DATABASENAME).build()
        }

        fun getCivaDatabase(context: Context): CivaDataBase {
            // The volatile field is read without locking, and only when it is null is it checked
            // again under the class lock, so callers racing on first use still build just one
            // instance.
            return mINSTANCE ?: synchronized(CivaDataBase::class) {
                mINSTANCE ?: buildDatabase(context).also { mINSTANCE = it }
            }
        }
    }

    fun destroyDbInstance(){
    }
}
