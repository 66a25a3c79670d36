/*
 * Implements AreaDao on the areas table with Room. The constructor prepares insert, delete and
 * update adapters that bind an AreaEntity's getters to statement parameters. Each write method
 * runs one adapter inside its own transaction, which commits only if no exception occurs, and
 * loadAreasFromFloor maps cursor rows back into new AreaEntity objects. Every method first runs
 * Room's guard against suspending transactions.
 */
package com.quadevio.nomadic.data.source.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevio.nomadic.data.source.local.db.entity.AreaEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDao_Impl implements AreaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAreaEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAreaEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAreaEntity;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR IGNORE, a row that would break a table constraint, such as a repeated
    // key, is skipped silently instead of throwing, so re-inserting an existing area leaves the
    // stored row unchanged.
    this.__insertionAdapterOfAreaEntity = new EntityInsertionAdapter<AreaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `areas`(`area_id`,`area_name`,`parent_floor_name`,`parent_floor_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaEntity value) {
        // Parameter positions follow the column list in the query: 1 area_id, 2 area_name, 3
        // parent_floor_name, 4 parent_floor_id. Null strings are bound with bindNull rather than
        // being passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFloor_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFloor_name());
        }
        if (value.getFloor_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFloor_id());
        }
      }
    };
    this.__deletionAdapterOfAreaEntity = new EntityDeletionOrUpdateAdapter<AreaEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `areas` WHERE `area_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAreaEntity = new EntityDeletionOrUpdateAdapter<AreaEntity>(__db) {
      @Override
      public String createQuery() {
        // Because of UPDATE OR ABORT, a constraint conflict fails the statement with an exception.
        // That skips setTransactionSuccessful in the calling method and rolls the whole
        // transaction back.
        return "UPDATE OR ABORT `areas` SET `area_id` = ?,`area_name` = ?,`parent_floor_name` = ?,`parent_floor_id` = ? WHERE `area_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFloor_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFloor_name());
        }
        if (value.getFloor_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFloor_id());
        }
        // The id is bound both as the new value and as the WHERE key, so an entity with id 7
        // rewrites row 7 and keeps id 7. An update therefore never changes an id, and an id with
        // no stored row updates nothing.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertArea(final AreaEntity area) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally then commits, or rolls back after an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreaEntity.insert(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAreas(final List<AreaEntity> areas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreaEntity.insert(areas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAreas(final List<AreaEntity> areas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched only by its id; an id absent from the table deletes nothing and
      // raises no error.
      __deletionAdapterOfAreaEntity.handleMultiple(areas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateArea(final AreaEntity area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAreaEntity.handle(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAreas(final List<AreaEntity> areas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAreaEntity.handleMultiple(areas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AreaEntity> loadAreasFromFloor(final String floorId) {
    // In SQL, comparing with NULL never matches. A null floorId therefore returns an empty list.
    final String _sql = "SELECT * FROM areas WHERE parent_floor_id=? ORDER BY area_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (floorId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, floorId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are located by name, so the order in which SELECT * returns them does not matter;
      // a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_floor_name");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_floor_id");
      // The list is presized to the row count and is empty, never null, when no row matches.
      final List<AreaEntity> _result = new ArrayList<AreaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFloor_name;
        _tmpFloor_name = _cursor.getString(_cursorIndexOfFloorName);
        final String _tmpFloor_id;
        _tmpFloor_id = _cursor.getString(_cursorIndexOfFloorId);
        _item = new AreaEntity(_tmpId,_tmpName,_tmpFloor_name,_tmpFloor_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room's pool even when reading
      // throws; the statement must not be used after it is released.
      _cursor.close();
      _statement.release();
    }
  }
}
