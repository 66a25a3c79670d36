/*
 * Room DAO for the app-language table that inserts a batch of language rows, deletes every row,
 * and reads all rows back as entities. Each write runs in its own transaction on the shared
 * database passed in. The delete reuses one pooled statement that is acquired and released around
 * each call.
 */
package com.beldenor.library2.data.source.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldenor.library2.data.source.local.db.entity.AppLanguageEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppLanguageDao_Impl implements AppLanguageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppLanguageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppLanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id and language in column order. An id of 0 becomes NULL through nullif, so SQLite
    // assigns the next AUTOINCREMENT id, while any other id replaces the row with that id. For
    // example, ids 0 and 7 give one new row and an overwrite of row 7.
    this.__insertionAdapterOfAppLanguageEntity = new EntityInsertionAdapter<AppLanguageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `beldenor_app_language`(`id`,`language`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLanguageEntity value) {
        stmt.bindLong(1, value.getId());
        // A null language binds NULL, which the NOT NULL column rejects when the insert executes.
        if (value.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM beldenor_app_language";
        return _query;
      }
    };
  }

  @Override
  public void insertLanguages(List<AppLanguageEntity> languages) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so if any row fails, none are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppLanguageEntity.insert(languages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
      // Released after the transaction ends, so the pooled statement is returned even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppLanguageEntity> loadLanguages() {
    final String _sql = "SELECT * FROM beldenor_app_language";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<AppLanguageEntity> _result = new ArrayList<AppLanguageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        // The constructor takes only the language, so the id is set afterwards from the same row.
        final AppLanguageEntity _item = new AppLanguageEntity(_tmpLanguage);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
