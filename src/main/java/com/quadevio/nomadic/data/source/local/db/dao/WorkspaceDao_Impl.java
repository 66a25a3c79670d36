/*
 * Stores and reads workplace rows in the SQLite table `workplaces` through Room, mapping each row
 * to and from a WorkplaceEntity. The constructor builds three reusable statement helpers tied to
 * the same database, and the write methods run each helper call inside a begin/success/end
 * transaction. The read methods look up every column index by name and copy the row field by field
 * into a new entity. Updates and the single-row lookup identify a row by `workplace_code`. Every
 * public method first asserts that it is not running inside a suspending transaction.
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

import com.quadevio.nomadic.data.source.local.db.entity.WorkplaceEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkspaceDao_Impl implements WorkspaceDao {
  // Database shared by all statements below; all transactions here are begun and ended on it.
  private final RoomDatabase __db;

  // Writes one entity or a list with INSERT OR IGNORE, so a row that violates a constraint is
  // skipped rather than raising an error.
  private final EntityInsertionAdapter __insertionAdapterOfWorkplaceEntity;

  // Runs the keyed UPDATE for one entity or for each entity in a list.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkplaceEntity;

  // Holds one compiled DELETE statement that deleteAll acquires and releases on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkspaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The binding order in bind must follow the column order in createQuery, because parameters
    // are matched by position (1-based), not by name.
    this.__insertionAdapterOfWorkplaceEntity = new EntityInsertionAdapter<WorkplaceEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, inserting an entity that clashes with an existing row on a unique or
        // primary-key constraint leaves the existing row unchanged and does not throw.
        return "INSERT OR IGNORE INTO `workplaces`(`workplace_isAvailable`,`workplace_descCity`,`workplace_floorDesc`,`workplace_buildingName`,`workplace_descAddress`,`workplace_buildingLatitude`,`workplace_buildingLongitude`,`workplace_code`,`workplace_descArea`,`workplace_buildingPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkplaceEntity value) {
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0; the readers below turn
        // any nonzero value back into true.
        _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Each nullable string is bound as SQL NULL when absent, because bindString does not take
        // a null value.
        if (value.getDescCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescCity());
        }
        if (value.getFloorDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFloorDesc());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBuildingName());
        }
        if (value.getDescAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescAddress());
        }
        // Latitude and longitude are primitive doubles, so they are bound directly with no null
        // branch.
        stmt.bindDouble(6, value.getBuildingLatitude());
        stmt.bindDouble(7, value.getBuildingLongitude());
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getDescArea() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescArea());
        }
        if (value.getBuildingPhoto() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuildingPhoto());
        }
      }
    };
    // Uses the same ten-column binding as the insert adapter, plus an eleventh parameter for the
    // WHERE key.
    this.__updateAdapterOfWorkplaceEntity = new EntityDeletionOrUpdateAdapter<WorkplaceEntity>(__db) {
      @Override
      public String createQuery() {
        // The code appears twice: as a SET value (parameter 8) and as the WHERE key (parameter
        // 11), so the code column is rewritten with the value it was matched on.
        return "UPDATE OR IGNORE `workplaces` SET `workplace_isAvailable` = ?,`workplace_descCity` = ?,`workplace_floorDesc` = ?,`workplace_buildingName` = ?,`workplace_descAddress` = ?,`workplace_buildingLatitude` = ?,`workplace_buildingLongitude` = ?,`workplace_code` = ?,`workplace_descArea` = ?,`workplace_buildingPhoto` = ? WHERE `workplace_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkplaceEntity value) {
        final int _tmp;
        _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getDescCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescCity());
        }
        if (value.getFloorDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFloorDesc());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBuildingName());
        }
        if (value.getDescAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescAddress());
        }
        stmt.bindDouble(6, value.getBuildingLatitude());
        stmt.bindDouble(7, value.getBuildingLongitude());
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getDescArea() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescArea());
        }
        if (value.getBuildingPhoto() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuildingPhoto());
        }
        // A null code binds NULL here, and `workplace_code = NULL` is never true in SQL, so such
        // an entity updates no row.
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
      }
    };
    // The DELETE has no parameters, so the one compiled statement can be reused unchanged on every
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM workplaces";
        return _query;
      }
    };
  }

  @Override
  public void insertWorkplace(WorkplaceEntity workplaceEntity) {
    // Each write repeats the same pattern: the insert only takes effect if
    // setTransactionSuccessful runs before endTransaction; an exception skips it, and the finally
    // block rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkplaceEntity.insert(workplaceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWorkplaces(List<WorkplaceEntity> workplaceEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through leaves none of
      // the list's rows in place.
      __insertionAdapterOfWorkplaceEntity.insert(workplaceEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorkplace(WorkplaceEntity workplaceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; an entity whose code matches no row changes
      // nothing.
      __updateAdapterOfWorkplaceEntity.handle(workplaceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorkplaces(List<WorkplaceEntity> workplaceEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn within the single surrounding transaction.
      __updateAdapterOfWorkplaceEntity.handleMultiple(workplaceEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // the shared compiled statement is returned even when the delete throws.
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
  public List<WorkplaceEntity> loadWorkplaces() {
    final String _sql = "SELECT * from workplaces";
    // The query has no bind arguments, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // This read is not wrapped in a transaction, unlike loadWorkplaceById.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_isAvailable");
      final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_descCity");
      final int _cursorIndexOfFloorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_floorDesc");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_buildingName");
      final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_descAddress");
      final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_buildingLatitude");
      final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_buildingLongitude");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_code");
      final int _cursorIndexOfDescArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_descArea");
      final int _cursorIndexOfBuildingPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_buildingPhoto");
      // The list is sized from the row count; an empty table returns an empty list, not null.
      final List<WorkplaceEntity> _result = new ArrayList<WorkplaceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkplaceEntity _item;
        final boolean _tmpIsAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
        // Example: a stored 1 gives true, a stored 0 gives false, and any other nonzero value also
        // gives true.
        _tmpIsAvailable = _tmp != 0;
        final String _tmpDescCity;
        _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
        final String _tmpFloorDesc;
        _tmpFloorDesc = _cursor.getString(_cursorIndexOfFloorDesc);
        final String _tmpBuildingName;
        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
        final String _tmpDescAddress;
        _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
        final double _tmpBuildingLatitude;
        _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
        final double _tmpBuildingLongitude;
        _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpDescArea;
        _tmpDescArea = _cursor.getString(_cursorIndexOfDescArea);
        final String _tmpBuildingPhoto;
        _tmpBuildingPhoto = _cursor.getString(_cursorIndexOfBuildingPhoto);
        // Constructor arguments follow the same ten-field order used by the insert binding.
        _item = new WorkplaceEntity(_tmpIsAvailable,_tmpDescCity,_tmpFloorDesc,_tmpBuildingName,_tmpDescAddress,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpCode,_tmpDescArea,_tmpBuildingPhoto);
        _result.add(_item);
      }
      // The cursor and the pooled query object are released in the finally block, even when
      // mapping throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WorkplaceEntity loadWorkplaceById(String workplaceCode) {
    // LIMIT 1 makes the query return at most one row, even if several rows share the code.
    final String _sql = "SELECT * from workplaces WHERE workplace_code=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, which matches no row, so the method then returns null.
    if (workplaceCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workplaceCode);
    }
    __db.assertNotSuspendingTransaction();
    // The lookup runs inside a transaction that the inner block marks successful before it
    // returns.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_isAvailable");
        final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_descCity");
        final int _cursorIndexOfFloorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_floorDesc");
        final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_buildingName");
        final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_descAddress");
        final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_buildingLatitude");
        final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_buildingLongitude");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_code");
        final int _cursorIndexOfDescArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_descArea");
        final int _cursorIndexOfBuildingPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_buildingPhoto");
        final WorkplaceEntity _result;
        // moveToFirst is false when no row matched, in which case the result is null rather than
        // an exception.
        if(_cursor.moveToFirst()) {
          final boolean _tmpIsAvailable;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
          _tmpIsAvailable = _tmp != 0;
          final String _tmpDescCity;
          _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
          final String _tmpFloorDesc;
          _tmpFloorDesc = _cursor.getString(_cursorIndexOfFloorDesc);
          final String _tmpBuildingName;
          _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
          final String _tmpDescAddress;
          _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
          final double _tmpBuildingLatitude;
          _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
          final double _tmpBuildingLongitude;
          _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpDescArea;
          _tmpDescArea = _cursor.getString(_cursorIndexOfDescArea);
          final String _tmpBuildingPhoto;
          _tmpBuildingPhoto = _cursor.getString(_cursorIndexOfBuildingPhoto);
          _result = new WorkplaceEntity(_tmpIsAvailable,_tmpDescCity,_tmpFloorDesc,_tmpBuildingName,_tmpDescAddress,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpCode,_tmpDescArea,_tmpBuildingPhoto);
        } else {
          _result = null;
        }
        // This is reached only after the row has been mapped; an exception during mapping skips
        // it, so endTransaction then ends the transaction without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The outer finally runs after the inner one has closed the cursor and released the
      // statement, so the transaction ends last.
      __db.endTransaction();
    }
  }
}
