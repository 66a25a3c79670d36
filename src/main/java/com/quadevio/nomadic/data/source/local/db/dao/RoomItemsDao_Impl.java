/*
 * Reads and writes RoomItemEntity rows of the room_items table, each with a string room_item_id
 * and an int room_parent_id pointing at its room. Inserts and updates bind their three columns
 * through bindItem, and the two delete statements are shared statements that each call acquires
 * and releases. Each write runs in its own transaction that commits only if nothing throws.
 * getItemsForRoom, which RoomWithItemsDao_Impl also calls, maps a cursor into a new list.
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

import com.quadevio.nomadic.data.source.local.db.entity.RoomItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of RoomItemsDao over the `room_items` table that AppDatabase_Impl creates;
 * a room's items are those whose room_parent_id is the room's id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomItemsDao_Impl implements RoomItemsDao {
  private final RoomDatabase __db;

  // A row that clashes on the primary key or a unique column is replaced rather than rejected.
  private final EntityInsertionAdapter __insertionAdapterOfRoomItemEntity;

  // UPDATE OR IGNORE matched on room_item_id: a row whose new values break a constraint is skipped
  // without an error.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomItemEntity;

  // Deletes one room's items; its single parameter is bound on each deleteRoomItems call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoomItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoomItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomItemEntity = new EntityInsertionAdapter<RoomItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `room_items`(`room_item_id`,`room_item_name`,`room_parent_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomItemEntity value) {
        bindItem(stmt, value);
      }
    };
    this.__updateAdapterOfRoomItemEntity = new EntityDeletionOrUpdateAdapter<RoomItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `room_items` SET `room_item_id` = ?,`room_item_name` = ?,`room_parent_id` = ? WHERE `room_item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomItemEntity value) {
        bindItem(stmt, value);
        // The fourth parameter is the WHERE key; a null id binds NULL, which no row equals, so
        // that update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteRoomItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_items WHERE room_parent_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_items";
        return _query;
      }
    };
  }

  // Positions 1 to 3 follow the column order of both the insert and update texts; a null id or
  // name becomes SQL NULL, and the parent room id is bound as a long.
  private static void bindItem(SupportSQLiteStatement stmt, RoomItemEntity value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    stmt.bindLong(3, value.getRoomId());
  }

  @Override
  public void insertRoomItem(final RoomItemEntity roomItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomItemEntity.insert(roomItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRoomItems(final List<RoomItemEntity> roomItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if the fourth of ten items fails, the three before
      // it are rolled back too.
      __insertionAdapterOfRoomItemEntity.insert(roomItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoomItem(final RoomItemEntity roomItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomItemEntity.handle(roomItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoomItems(final List<RoomItemEntity> roomItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomItemEntity.handleMultiple(roomItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRoomItems(final String roomId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts, and the release in finally frees the
    // shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoomItems.acquire();
    // NULL equals no room_parent_id, so a null roomId deletes nothing; zero matching rows is not
    // an error.
    if (roomId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoomItems.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<RoomItemEntity> getItemsForRoom(final String roomId) {
    final String _sql = "SELECT * FROM room_items WHERE room_parent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (roomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, roomId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name; a missing one throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_item_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_item_name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_parent_id");
      final List<RoomItemEntity> _result = new ArrayList<RoomItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // getString returns null for a NULL id or name, matching how bindItem stores them.
        _result.add(new RoomItemEntity(_cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfRoomId)));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query object goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
