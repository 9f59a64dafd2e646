/*
 * Maps three record types, CivaData, PageOnlineData and EventBean, to rows of t_civadata,
 * t_pageonline and t_event through SQL held in Room adapters. The constructor builds one adapter
 * per statement: an insert and a delete-by-id for each type, plus an update for CivaData only.
 * Each write method wraps one adapter call in a transaction on the shared RoomDatabase, and each
 * read method runs a select-all query and copies every cursor row into a new object. Bind
 * positions in each adapter follow the column order in its SQL text, so the two must change
 * together.
 */
package com.zalsalix.cclog.datalog.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CivaDataDao_Impl implements CivaDataDao {
  /**
   * The database passed in by CivaDataBase_Impl.civaDao; every adapter and query runs its
   * statements through it.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter field is built once in the constructor and reused by every call of the matching
   * method.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCivaData;

  private final EntityInsertionAdapter __insertionAdapterOfPageOnlineData;

  private final EntityInsertionAdapter __insertionAdapterOfEventBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCivaData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPageOnlineData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEventBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCivaData;

  public CivaDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT: inserting an id that already exists violates the primary key, aborts the
    // statement and throws out of insert, after which the transaction in insertData rolls back.
    this.__insertionAdapterOfCivaData = new EntityInsertionAdapter<CivaData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `t_civadata`(`id`,`studentId`,`eventId`,`attachedValue`,`createYmd`,`createHms`,`relationId`,`relationType`,`remark`,`resultId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CivaData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getAttachedValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttachedValue());
        }
        // createYmd and createHms are bound with bindLong and no null check; both columns are
        // INTEGER NOT NULL.
        stmt.bindLong(5, value.getCreateYmd());
        stmt.bindLong(6, value.getCreateHms());
        if (value.getRelationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRelationId());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRelationType());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getResultId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResultId());
        }
      }
    };
    this.__insertionAdapterOfPageOnlineData = new EntityInsertionAdapter<PageOnlineData>(__db) {
      @Override
      public String createQuery() {
        // Every column of t_pageonline is NOT NULL, so a null in any field of the object makes
        // this insert fail.
        return "INSERT OR ABORT INTO `t_pageonline`(`id`,`pageId`,`startTime`,`trackId`,`endTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageOnlineData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPageId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getTrackId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackId());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
      }
    };
    this.__insertionAdapterOfEventBean = new EntityInsertionAdapter<EventBean>(__db) {
      @Override
      public String createQuery() {
        // In t_event only eventValue may be null; a null in any other field fails its NOT NULL
        // constraint.
        return "INSERT OR ABORT INTO `t_event`(`id`,`eventId`,`eventValue`,`trackId`,`timeStamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        if (value.getEventValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventValue());
        }
        if (value.getTrackId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackId());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeStamp());
        }
      }
    };
    // Deletes match on id alone; the object's other fields are ignored, and an id that matches no
    // row deletes nothing without error.
    this.__deletionAdapterOfCivaData = new EntityDeletionOrUpdateAdapter<CivaData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_civadata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CivaData value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such an object removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfPageOnlineData = new EntityDeletionOrUpdateAdapter<PageOnlineData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_pageonline` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageOnlineData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfEventBean = new EntityDeletionOrUpdateAdapter<EventBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Sets every column, id included, and finds the row by id only; other columns of the stored
    // row are replaced by the object's values.
    this.__updateAdapterOfCivaData = new EntityDeletionOrUpdateAdapter<CivaData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_civadata` SET `id` = ?,`studentId` = ?,`eventId` = ?,`attachedValue` = ?,`createYmd` = ?,`createHms` = ?,`relationId` = ?,`relationType` = ?,`remark` = ?,`resultId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CivaData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getAttachedValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttachedValue());
        }
        stmt.bindLong(5, value.getCreateYmd());
        stmt.bindLong(6, value.getCreateHms());
        if (value.getRelationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRelationId());
        }
        if (value.getRelationType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRelationType());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getResultId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResultId());
        }
        // Position 11 is the WHERE key and reads the same getter as position 1, so an update
        // writes the row's id back unchanged and cannot move a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  /**
   * Single-row insert in its own transaction; if insert throws, setTransactionSuccessful is
   * skipped, endTransaction rolls back and the exception reaches the caller.
   */
  @Override
  public void insertData(CivaData data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCivaData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPageOnlineTime(PageOnlineData pageOnlineData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPageOnlineData.insert(pageOnlineData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventBean(EventBean eventBean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventBean.insert(eventBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per list element inside one transaction, so either every
   * listed row goes or, if one statement fails, none do; an empty list commits an empty
   * transaction.
   */
  @Override
  public void deleteAll(List<CivaData> civadatas) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCivaData.handleMultiple(civadatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing pattern as deleteAll, for t_pageonline rows matched by id.
   */
  @Override
  public void clearPageOnlineData(List<PageOnlineData> onlineData) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPageOnlineData.handleMultiple(onlineData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing pattern as deleteAll, for t_event rows matched by id.
   */
  @Override
  public void clearEventData(List<EventBean> eventBeans) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventBean.handleMultiple(eventBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each element updates the row holding its id; ids with no row change nothing, and any
   * constraint failure under UPDATE OR ABORT rolls back the whole list.
   */
  @Override
  public void update(List<CivaData> datas) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCivaData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CivaData> getAllData() {
    final String _sql = "select * from t_civadata";
    // acquire takes the SQL and the count of bind arguments, here 0; the statement comes from a
    // shared pool and is released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The whole table is read into memory at once, so the returned list holds every row present
    // when the query ran.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException here instead of reading the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("studentId");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfAttachedValue = _cursor.getColumnIndexOrThrow("attachedValue");
      final int _cursorIndexOfCreateYmd = _cursor.getColumnIndexOrThrow("createYmd");
      final int _cursorIndexOfCreateHms = _cursor.getColumnIndexOrThrow("createHms");
      final int _cursorIndexOfRelationId = _cursor.getColumnIndexOrThrow("relationId");
      final int _cursorIndexOfRelationType = _cursor.getColumnIndexOrThrow("relationType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfResultId = _cursor.getColumnIndexOrThrow("resultId");
      // Pre-sized to the row count; an empty table yields an empty list, not null.
      final List<CivaData> _result = new ArrayList<CivaData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CivaData _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpAttachedValue;
        _tmpAttachedValue = _cursor.getString(_cursorIndexOfAttachedValue);
        final int _tmpCreateYmd;
        // Read with getInt and no null check, since both time columns are INTEGER NOT NULL.
        _tmpCreateYmd = _cursor.getInt(_cursorIndexOfCreateYmd);
        final int _tmpCreateHms;
        _tmpCreateHms = _cursor.getInt(_cursorIndexOfCreateHms);
        final String _tmpRelationId;
        // relationId, relationType, remark and resultId are nullable columns; getString returns
        // null for SQL NULL and that null goes to the constructor unchanged.
        _tmpRelationId = _cursor.getString(_cursorIndexOfRelationId);
        final String _tmpRelationType;
        _tmpRelationType = _cursor.getString(_cursorIndexOfRelationType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpResultId;
        _tmpResultId = _cursor.getString(_cursorIndexOfResultId);
        _item = new CivaData(_tmpId,_tmpStudentId,_tmpEventId,_tmpAttachedValue,_tmpCreateYmd,_tmpCreateHms,_tmpRelationId,_tmpRelationType,_tmpRemark,_tmpResultId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup throws; the cursor is closed before the statement goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same read pattern as getAllData over t_pageonline; values reach the constructor in column
   * order id, pageId, startTime, trackId, endTime.
   */
  @Override
  public List<PageOnlineData> getPageOnlineData() {
    final String _sql = "select * from t_pageonline";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pageId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfTrackId = _cursor.getColumnIndexOrThrow("trackId");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final List<PageOnlineData> _result = new ArrayList<PageOnlineData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PageOnlineData _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPageId;
        _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpTrackId;
        _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item = new PageOnlineData(_tmpId,_tmpPageId,_tmpStartTime,_tmpTrackId,_tmpEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same read pattern over t_event; eventValue is the only nullable column, so it alone may come
   * back null.
   */
  @Override
  public List<EventBean> getEventDataList() {
    final String _sql = "select * from t_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfEventValue = _cursor.getColumnIndexOrThrow("eventValue");
      final int _cursorIndexOfTrackId = _cursor.getColumnIndexOrThrow("trackId");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
      final List<EventBean> _result = new ArrayList<EventBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventBean _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpEventValue;
        _tmpEventValue = _cursor.getString(_cursorIndexOfEventValue);
        final String _tmpTrackId;
        _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        _item = new EventBean(_tmpId,_tmpEventId,_tmpEventValue,_tmpTrackId,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
