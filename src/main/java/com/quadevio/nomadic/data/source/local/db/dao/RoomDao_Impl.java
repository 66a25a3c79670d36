/*
 * Reads and writes RoomEntity rows of the rooms table through one RoomDatabase. Each write runs in
 * its own transaction, which commits only when the statement finishes without throwing, so a
 * failing list write leaves none of its rows behind. Inserts and updates bind their five columns
 * through bindRoom, in the order both SQL texts list them. Reads go through the static query
 * method, which RoomWithItemsDao_Impl also calls; it closes the cursor and releases the statement
 * it is given.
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

import com.quadevio.nomadic.data.source.local.db.entity.RoomEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of RoomDao over the `rooms` table that AppDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements RoomDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that clashes on the primary key or a unique column is replaced
  // by the new one instead of being rejected.
  private final EntityInsertionAdapter __insertionAdapterOfRoomEntity;

  // Rows are matched by room_id; OR IGNORE skips a row whose new values would break a constraint,
  // and an entity with no matching room_id changes nothing.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomEntity = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rooms`(`room_id`,`room_name`,`room_code`,`room_capacity`,`parent_area_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        bindRoom(stmt, value);
      }
    };
    this.__updateAdapterOfRoomEntity = new EntityDeletionOrUpdateAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `rooms` SET `room_id` = ?,`room_name` = ?,`room_code` = ?,`room_capacity` = ?,`parent_area_id` = ? WHERE `room_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        bindRoom(stmt, value);
        // The same id goes into the WHERE clause, so a row is found by the entity's id and its
        // room_id never changes.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rooms";
        return _query;
      }
    };
  }

  // Positions 1 to 5 follow the column order of both the insert and update texts; a null name or
  // code becomes SQL NULL, while id, capacity and areaId are bound as longs.
  private static void bindRoom(SupportSQLiteStatement stmt, RoomEntity value) {
    stmt.bindLong(1, value.getId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getCode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCode());
    }
    stmt.bindLong(4, value.getCapacity());
    stmt.bindLong(5, value.getAreaId());
  }

  @Override
  public void insertRoom(final RoomEntity room) {
    // Room's guard against making this blocking call inside a suspending transaction, checked
    // before any work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomEntity.insert(room);
      // If insert throws, this line is skipped and endTransaction rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRooms(final List<RoomEntity> rooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if the third of five rooms fails, the first two are
      // rolled back as well.
      __insertionAdapterOfRoomEntity.insert(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoom(final RoomEntity room) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomEntity.handle(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRooms(final List<RoomEntity> rooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomEntity.handleMultiple(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is free for
    // the next call even when the delete throws.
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
  public List<RoomEntity> loadRooms() {
    final String _sql = "SELECT * FROM rooms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(__db, _statement);
  }

  @Override
  public List<RoomEntity> loadRoomById(final String roomId) {
    // The argument is matched against room_code, not room_id.
    final String _sql = "SELECT * FROM rooms WHERE room_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (roomId == null) {
      // SQL = NULL matches no row, so a null roomId yields an empty list.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, roomId);
    }
    return query(__db, _statement);
  }

  // Package-private so RoomWithItemsDao_Impl can map its own rooms query; it releases the
  // statement itself, so callers must not reuse or release it afterwards.
  static List<RoomEntity> query(RoomDatabase __db, RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so SELECT * works whatever their order; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "room_code");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "room_capacity");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_area_id");
      final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // getString returns null for a NULL name or code, the way bindRoom stores them.
        _result.add(new RoomEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfCode), _cursor.getInt(_cursorIndexOfCapacity),
            _cursor.getInt(_cursorIndexOfAreaId)));
      }
      return _result;
    } finally {
      // Runs even when mapping throws; release hands the query object back to Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }
}
