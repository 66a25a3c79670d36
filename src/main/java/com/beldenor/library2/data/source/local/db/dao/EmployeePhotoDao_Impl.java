/*
 * Room DAO for employee photos keyed by employee number that writes one photo row, deletes all
 * rows, and loads a single photo by number. Dates go through a DateConverter in both directions:
 * lastUpdated becomes a Long for storage and is turned back into a Date when read. Each write runs
 * in its own transaction on the shared database passed in, and the delete reuses one pooled
 * statement acquired and released around each call.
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

import com.beldenor.library2.data.source.local.db.converter.DateConverter;
import com.beldenor.library2.data.source.local.db.entity.EmployeePhotoEntity;

import java.util.Date;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployeePhotoDao_Impl implements EmployeePhotoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEmployeePhotoEntity;

  // One converter per DAO, used by both the insert binding and the query mapping.
  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EmployeePhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployeePhotoEntity = new EntityInsertionAdapter<EmployeePhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // number is the primary key, so inserting a photo for a number that already exists
        // replaces the earlier row instead of failing.
        return "INSERT OR REPLACE INTO `beldenor_photo_user`(`number`,`photoBase64`,`lastUpdated`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeePhotoEntity value) {
        // Nulls are bound as NULL here instead of throwing. All three columns are NOT NULL, so
        // SQLite rejects such a row when the insert executes.
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
        if (value.getPhotoBase64() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoBase64());
        }
        // Only a non-null converter result is bound as a long. A null result binds NULL and falls
        // under the same NOT NULL rule.
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.getLastUpdated());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM beldenor_photo_user";
        return _query;
      }
    };
  }

  @Override
  public void insertPhoto(EmployeePhotoEntity photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployeePhotoEntity.insert(photo);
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
  public EmployeePhotoEntity loadPhotoByEmployeeNumber(String employeeNumber) {
    final String _sql = "SELECT * FROM beldenor_photo_user WHERE number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number binds NULL. Since number=NULL is never true in SQL, that call finds no row and
    // returns null.
    if (employeeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, employeeNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoBase64");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final EmployeePhotoEntity _result;
      // Because number is the primary key, at most one row matches. When moveToFirst is false
      // there is no match, and the result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpPhotoBase64;
        _tmpPhotoBase64 = _cursor.getString(_cursorIndexOfPhotoBase64);
        final Long _tmp;
        // getLong cannot signal NULL, so isNull decides whether the converter gets null or the
        // stored long.
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdated);
        }
        final Date _tmpLastUpdated;
        _tmpLastUpdated = __dateConverter.toDate(_tmp);
        _result = new EmployeePhotoEntity(_tmpNumber,_tmpPhotoBase64,_tmpLastUpdated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
