/*
 * Builds RoomWithItems values by reading the matching rooms through RoomDao_Impl.query and then
 * each room's items through its own RoomItemsDao_Impl on the same database. Both reads run inside
 * one transaction, so a room and its items are read together.
 */
package com.quadevio.nomadic.data.source.local.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.quadevio.nomadic.data.source.local.db.entity.RoomEntity;
import com.quadevio.nomadic.data.source.local.db.entity.RoomWithItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of RoomWithItemsDao: the room with the given id and the items whose
 * room_parent_id is its id, read in one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomWithItemsDao_Impl implements RoomWithItemsDao {
  private final RoomDatabase __db;

  private final RoomItemsDao_Impl __roomItemsDao;

  public RoomWithItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A private items DAO on the same database, used only for getItemsForRoom.
    this.__roomItemsDao = new RoomItemsDao_Impl(__db);
  }

  @Override
  public List<RoomWithItems> getRoomWithItems(final String roomId) {
    final String _sql = "SELECT * FROM rooms WHERE room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which matches no room, so the result is an empty list.
    if (roomId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, roomId);
    }
    __db.beginTransaction();
    try {
      // query releases _statement itself, so it is not released here.
      final List<RoomEntity> _rooms = RoomDao_Impl.query(__db, _statement);
      final List<RoomWithItems> _result = new ArrayList<RoomWithItems>(_rooms.size());
      for (RoomEntity _room : _rooms) {
        // The int id is turned into text for the items query; for example, id 12 becomes "12".
        _result.add(new RoomWithItems(_room, __roomItemsDao.getItemsForRoom(String.valueOf(_room.getId()))));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
