/*
 * Builds the SQLite layer for a three-table store under Room. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and checks the t_civadata, t_event and t_pageonline
 * tables, then hands its callback to the open-helper factory from the configuration.
 * createInvalidationTracker registers the same three tables so Room can notify observers after
 * writes, and clearAllTables empties them in one transaction. civaDao lazily builds one
 * CivaDataDao_Impl bound to this database and shares it across threads. Table names and column
 * lists repeat across several methods here and in the DAO, so a schema change must be made in each
 * of them together.
 */
package com.zalsalix.cclog.datalog.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class CivaDataBase_Impl extends CivaDataBase{
  /**
   * Written only under the lock in civaDao; volatile so a thread that reads a non-null value on
   * the unlocked fast path also sees a fully constructed DAO.
   */
  private volatile CivaDataDao _civaDataDao;
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 1 is the schema version the delegate reports; of the two strings passed after
    // the delegate, the first must equal the value inserted into room_master_table in
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the TableInfo entries built in
        // validateMigration, or opening an upgraded database throws IllegalStateException.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_civadata` (`id` TEXT NOT NULL, `studentId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `attachedValue` TEXT NOT NULL, `createYmd` INTEGER NOT NULL, `createHms` INTEGER NOT NULL, `relationId` TEXT, `relationType` TEXT, `remark` TEXT, `resultId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_event` (`id` TEXT NOT NULL, `eventId` TEXT NOT NULL, `eventValue` TEXT, `trackId` TEXT NOT NULL, `timeStamp` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_pageonline` (`id` TEXT NOT NULL, `pageId` TEXT NOT NULL, `startTime` TEXT NOT NULL, `trackId` TEXT NOT NULL, `endTime` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running creation again
        // overwrites the stored value instead of failing on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3063e00a51d276f9aacbf77841b005c9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three data tables; room_master_table stays and is overwritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `t_civadata`");
        _db.execSQL("DROP TABLE IF EXISTS `t_event`");
        _db.execSQL("DROP TABLE IF EXISTS `t_pageonline`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; otherwise each registered callback
        // is told in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker so the tracker and later
        // queries use this open connection; registered onOpen callbacks run last, after tracking
        // is set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table check builds the expected TableInfo (column name, type, not-null flag, and
        // primary-key position, where 1 marks id as the only key column) and compares it with
        // TableInfo.read of the live table; the first mismatch throws with both descriptions, so
        // later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsTCivadata = new HashMap<String, TableInfo.Column>(10);
        _columnsTCivadata.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTCivadata.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 0));
        _columnsTCivadata.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0));
        _columnsTCivadata.put("attachedValue", new TableInfo.Column("attachedValue", "TEXT", true, 0));
        _columnsTCivadata.put("createYmd", new TableInfo.Column("createYmd", "INTEGER", true, 0));
        _columnsTCivadata.put("createHms", new TableInfo.Column("createHms", "INTEGER", true, 0));
        _columnsTCivadata.put("relationId", new TableInfo.Column("relationId", "TEXT", false, 0));
        _columnsTCivadata.put("relationType", new TableInfo.Column("relationType", "TEXT", false, 0));
        _columnsTCivadata.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsTCivadata.put("resultId", new TableInfo.Column("resultId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCivadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCivadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCivadata = new TableInfo("t_civadata", _columnsTCivadata, _foreignKeysTCivadata, _indicesTCivadata);
        // Example: if an upgrade left remark declared NOT NULL, the read column has notNull true
        // while the expected one has false, equals fails and the exception text shows both
        // schemas.
        final TableInfo _existingTCivadata = TableInfo.read(_db, "t_civadata");
        if (! _infoTCivadata.equals(_existingTCivadata)) {
          throw new IllegalStateException("Migration didn't properly handle t_civadata(com.zalsalix.cclog.datalog.db.CivaData).\n"
                  + " Expected:\n" + _infoTCivadata + "\n"
                  + " Found:\n" + _existingTCivadata);
        }
        final HashMap<String, TableInfo.Column> _columnsTEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsTEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0));
        _columnsTEvent.put("eventValue", new TableInfo.Column("eventValue", "TEXT", false, 0));
        _columnsTEvent.put("trackId", new TableInfo.Column("trackId", "TEXT", true, 0));
        _columnsTEvent.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTEvent = new TableInfo("t_event", _columnsTEvent, _foreignKeysTEvent, _indicesTEvent);
        final TableInfo _existingTEvent = TableInfo.read(_db, "t_event");
        if (! _infoTEvent.equals(_existingTEvent)) {
          throw new IllegalStateException("Migration didn't properly handle t_event(com.zalsalix.cclog.datalog.db.EventBean).\n"
                  + " Expected:\n" + _infoTEvent + "\n"
                  + " Found:\n" + _existingTEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsTPageonline = new HashMap<String, TableInfo.Column>(5);
        _columnsTPageonline.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTPageonline.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0));
        _columnsTPageonline.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0));
        _columnsTPageonline.put("trackId", new TableInfo.Column("trackId", "TEXT", true, 0));
        _columnsTPageonline.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPageonline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPageonline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPageonline = new TableInfo("t_pageonline", _columnsTPageonline, _foreignKeysTPageonline, _indicesTPageonline);
        final TableInfo _existingTPageonline = TableInfo.read(_db, "t_pageonline");
        if (! _infoTPageonline.equals(_existingTPageonline)) {
          throw new IllegalStateException("Migration didn't properly handle t_pageonline(com.zalsalix.cclog.datalog.db.PageOnlineData).\n"
                  + " Expected:\n" + _infoTPageonline + "\n"
                  + " Found:\n" + _existingTPageonline);
        }
      }
    }, "3063e00a51d276f9aacbf77841b005c9", "0fc864b3cf8b783a276377a8f267f443");
    // The factory from the configuration decides the concrete SQLite implementation; this method
    // supplies only the database name and the callback that drives the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables in createAllTables; the tracker watches only these three
    // tables for changes.
    return new InvalidationTracker(this, "t_civadata","t_event","t_pageonline");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit together: if any throws, setTransactionSuccessful is skipped and
      // endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_civadata`");
      _db.execSQL("DELETE FROM `t_event`");
      _db.execSQL("DELETE FROM `t_pageonline`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete; the checkpoint's cursor is closed at once
      // because only its side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, as when clearAllTables is called from inside another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CivaDataDao civaDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two racing threads from each building one.
    if (_civaDataDao != null) {
      return _civaDataDao;
    } else {
      synchronized(this) {
        if(_civaDataDao == null) {
          _civaDataDao = new CivaDataDao_Impl(this);
        }
        return _civaDataDao;
      }
    }
  }
}
