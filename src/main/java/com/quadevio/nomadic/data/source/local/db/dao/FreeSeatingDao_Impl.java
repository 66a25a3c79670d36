/*
 * Stores and reads free-seating codes in the freeSeating table through Room, with one text column
 * per row. Each write or read opens a transaction on the shared RoomDatabase, runs either a
 * statement built once in the constructor or a query built per call, marks success, and ends the
 * transaction in a finally block. If a step throws, the transaction ends without being marked
 * successful, so its work is rolled back. The statement that clears the table is pooled and is
 * released after each use.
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

import com.quadevio.nomadic.data.source.local.db.entity.FreeSeatingEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FreeSeatingDao_Impl implements FreeSeatingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFreeSeatingEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFreeSeatingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FreeSeatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFreeSeatingEntity = new EntityInsertionAdapter<FreeSeatingEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that would break a table constraint, such as a repeated key, be
        // skipped without raising an error. The row already stored is then left as it was.
        return "INSERT OR IGNORE INTO `freeSeating`(`freeSeating_code`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreeSeatingEntity value) {
        // bindString cannot take null, so a missing code is bound as SQL NULL instead.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfFreeSeatingEntity = new EntityDeletionOrUpdateAdapter<FreeSeatingEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `freeSeating` SET `freeSeating_code` = ? WHERE `freeSeating_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreeSeatingEntity value) {
        // Both placeholders get the same code, so the row is found by its code and that code is
        // written back. With a null code the WHERE clause compares against NULL, which matches no
        // row, so nothing changes.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM freeSeating";
        return _query;
      }
    };
  }

  @Override
  public void insertFreeSeating(final FreeSeatingEntity freeSeating) {
    // Fails fast when the caller is inside a suspending Room transaction, which this blocking
    // transaction must not run in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFreeSeatingEntity.insert(freeSeating);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFreeSeatings(final List<FreeSeatingEntity> freeSeatings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written under one transaction, so an error partway rolls back the codes
      // already inserted from it. An empty list writes nothing.
      __insertionAdapterOfFreeSeatingEntity.insert(freeSeatings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFreeSeating(final FreeSeatingEntity freeSeating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFreeSeatingEntity.handle(freeSeating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is taken before the transaction and handed back in finally after the
    // transaction ends, so it is returned even when the delete throws.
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
  public List<FreeSeatingEntity> loadFreeSeating() {
    final String _sql = "SELECT * from freeSeating ORDER BY freeSeating.freeSeating_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction so the cursor sees one state of the table. The list is sized
    // from the row count, ordered by code, and empty rather than null when the table has no rows.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "freeSeating_code");
        final List<FreeSeatingEntity> _result = new ArrayList<FreeSeatingEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final FreeSeatingEntity _item;
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          _item = new FreeSeatingEntity(_tmpCode);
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
}
