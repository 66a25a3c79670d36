/*
 * Persists office records in the offices table through Room and reads them back as OfficeEntity
 * objects. Writes go through three statement adapters built once in the constructor (insert,
 * delete by id and update by id) plus a pooled statement that clears the table. Each write runs
 * inside its own transaction, so a failure rolls back everything that call wrote. Reads map cursor
 * rows to entities column by column; the show flag is stored as 1 or 0 and is set on each entity
 * after construction, because the constructor does not take it. Both list reads sort by city,
 * while the single-row lookup returns null when no row has the given id.
 */
package com.quadevio.nomadic.data.source.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevio.nomadic.data.source.local.db.entity.OfficeEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfficeDao_Impl implements OfficeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOfficeEntity;

  // Deletes rows matched only by office_id; the entity's other fields play no part in the match.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOfficeEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOfficeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OfficeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfficeEntity = new EntityInsertionAdapter<OfficeEntity>(__db) {
      @Override
      public String createQuery() {
        // The city column name ends in a space, so every statement and column lookup in this class
        // must quote it with that space or the column will not be found. OR IGNORE skips a row
        // that breaks a table constraint, such as a repeated key, instead of raising an error, so
        // the stored row is not overwritten.
        return "INSERT OR IGNORE INTO `offices`(`office_show`,`office_id`,`office_descName`,`office_descAddress`,`office_descCity `,`office_buildingLatitude`,`office_buildingLongitude`,`office_image_url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficeEntity value) {
        final int _tmp;
        // SQLite has no boolean type, so show is stored as 1 for true and 0 for false. The reads
        // turn any nonzero value back into true.
        _tmp = value.getShow() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
        // The text fields may be null and are then bound as SQL NULL, because bindString cannot
        // take null.
        if (value.getDescName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescName());
        }
        if (value.getDescAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescAddress());
        }
        if (value.getDescCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescCity());
        }
        // Latitude and longitude are bound as REAL values with no null branch.
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
      }
    };
    this.__deletionAdapterOfOfficeEntity = new EntityDeletionOrUpdateAdapter<OfficeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `offices` WHERE `office_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficeEntity value) {
        // Only the id is bound. For example, an entity with id 7 deletes the row whose office_id
        // is 7, whatever its name or coordinates hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfficeEntity = new EntityDeletionOrUpdateAdapter<OfficeEntity>(__db) {
      @Override
      public String createQuery() {
        // There are nine placeholders. The first eight set every column, office_id included, and
        // the ninth selects the row by the entity's id. The id column is therefore rewritten with
        // its own value, and an id with no row changes nothing and raises no error.
        return "UPDATE OR ABORT `offices` SET `office_show` = ?,`office_id` = ?,`office_descName` = ?,`office_descAddress` = ?,`office_descCity ` = ?,`office_buildingLatitude` = ?,`office_buildingLongitude` = ?,`office_image_url` = ? WHERE `office_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficeEntity value) {
        final int _tmp;
        _tmp = value.getShow() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
        if (value.getDescName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescName());
        }
        if (value.getDescAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescAddress());
        }
        if (value.getDescCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescCity());
        }
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        // This binding feeds the WHERE clause. For id 7, both placeholder 2 and placeholder 9
        // receive 7.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offices";
        return _query;
      }
    };
  }

  @Override
  public void insertOffice(final OfficeEntity office) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfficeEntity.insert(office);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOffices(final List<OfficeEntity> offices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written under one transaction, so an error on any office rolls back the
      // ones inserted before it.
      __insertionAdapterOfOfficeEntity.insert(offices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOffices(final List<OfficeEntity> offices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each entity in the list inside this single
      // transaction, so either every matching row goes or none does. An id with no row deletes
      // nothing and raises no error.
      __deletionAdapterOfOfficeEntity.handleMultiple(offices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOffice(final OfficeEntity office) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but that count is not passed back, so the caller
      // cannot tell whether any row matched.
      __updateAdapterOfOfficeEntity.handle(office);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired before the transaction and released in finally after it
    // ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OfficeEntity> loadOffices() {
    // The sort uses the city column, whose quoted name keeps its trailing space.
    final String _sql = "SELECT * from offices ORDER BY offices.`office_descCity `";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Column positions are looked up once per query by name. getColumnIndexOrThrow throws if a
        // name, including the spaced city name, does not match the result set.
        final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "office_show");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "office_id");
        final int _cursorIndexOfDescName = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descName");
        final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descAddress");
        final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descCity ");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLatitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLongitude");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "office_image_url");
        // The list is presized from the row count and stays empty, not null, when the table has no
        // rows.
        final List<OfficeEntity> _result = new ArrayList<OfficeEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final OfficeEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpDescName;
          _tmpDescName = _cursor.getString(_cursorIndexOfDescName);
          final String _tmpDescAddress;
          _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
          final String _tmpDescCity;
          _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          // The constructor does not take show, so the flag is read separately and applied after
          // the entity is built.
          _item = new OfficeEntity(_tmpId,_tmpDescName,_tmpDescAddress,_tmpDescCity,_tmpLatitude,_tmpLongitude,_tmpImageUrl);
          final boolean _tmpShow;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShow);
          // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
          _tmpShow = _tmp != 0;
          _item.setShow(_tmpShow);
          _result.add(_item);
        }
        // Success is marked before returning. The inner finally then closes the cursor and
        // releases the query, and only after that does the outer finally end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OfficeEntity> loadOfficesToShow() {
    // This read keeps only rows whose show column is stored as 1, which is the value insert and
    // update write for true. Mapping and ordering match loadOffices.
    final String _sql = "SELECT * from offices WHERE office_show = 1 ORDER BY offices.`office_descCity `";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "office_show");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "office_id");
        final int _cursorIndexOfDescName = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descName");
        final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descAddress");
        final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descCity ");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLatitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLongitude");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "office_image_url");
        final List<OfficeEntity> _result = new ArrayList<OfficeEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final OfficeEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpDescName;
          _tmpDescName = _cursor.getString(_cursorIndexOfDescName);
          final String _tmpDescAddress;
          _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
          final String _tmpDescCity;
          _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          _item = new OfficeEntity(_tmpId,_tmpDescName,_tmpDescAddress,_tmpDescCity,_tmpLatitude,_tmpLongitude,_tmpImageUrl);
          final boolean _tmpShow;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShow);
          _tmpShow = _tmp != 0;
          _item.setShow(_tmpShow);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OfficeEntity loadOffice(final int officeId) {
    final String _sql = "SELECT * from offices WHERE office_id=?";
    // The query has one bound argument; the int officeId is widened to long when it is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officeId);
    __db.assertNotSuspendingTransaction();
    // Unlike the list reads, this lookup runs as a single query without opening its own
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "office_show");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "office_id");
      final int _cursorIndexOfDescName = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descName");
      final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descAddress");
      final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descCity ");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLatitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLongitude");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "office_image_url");
      final OfficeEntity _result;
      // Only the first row is read. When no row matches, the method returns null, so callers must
      // handle a missing office.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDescName;
        _tmpDescName = _cursor.getString(_cursorIndexOfDescName);
        final String _tmpDescAddress;
        _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
        final String _tmpDescCity;
        _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result = new OfficeEntity(_tmpId,_tmpDescName,_tmpDescAddress,_tmpDescCity,_tmpLatitude,_tmpLongitude,_tmpImageUrl);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _tmpShow = _tmp != 0;
        _result.setShow(_tmpShow);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
