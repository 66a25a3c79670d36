/*
 * Stores and reads user profile rows in the e_profile table through Room. Writes go through an
 * insertion adapter that binds eighteen ProfileEntity fields to positional parameters, turning the
 * two Date fields into Long values with a shared DateConverter. Reads find cursor columns by name
 * and pass them to the ProfileEntity constructor, turning stored Longs back into Dates with the
 * same converter. Both writes and loadMentors run between beginTransaction and endTransaction, so
 * an exception before setTransactionSuccessful leaves nothing committed. Statements are built once
 * in the constructor and reused by later calls.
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
import com.beldenor.library2.data.source.local.db.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Concrete ProfileDao whose fields are all assigned once, at construction, from the supplied
 * RoomDatabase and then shared by every method call.
 */
public final class ProfileDao_Impl extends ProfileDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement text and the binding logic used by insertEmployee, so the column
   * list and parameter indices live in one place.
   */
  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  /**
   * One converter instance serves both directions: toTimestamp when binding and toDate when
   * reading, so a stored value comes back through the matching conversion.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Reusable DELETE statement; callers must pair acquire with release, as deleteAll does, so the
   * compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key replaces the existing row
        // instead of raising a constraint error. The column order here fixes the parameter numbers
        // 1 to 18 used in bind, so the two must change together.
        return "INSERT OR REPLACE INTO `e_profile`(`user`,`email`,`name`,`lastname1`,`lastname2`,`phone`,`phone2`,`phoneExtension`,`birthDate`,`number`,`registerDate`,`photoBase64`,`category`,`area`,`subgroupprofessional`,`predefinedLocationID`,`predefinedLocationName`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // bindString does not accept null, so each nullable String is checked first and written as
        // SQL NULL through bindNull.
        if (value.getUser() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLastname1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastname1());
        }
        if (value.getLastname2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastname2());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getPhone2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone2());
        }
        if (value.getPhoneExtension() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneExtension());
        }
        // The birth date is stored as whatever Long the converter returns; if the converter
        // returns null, column 9 is written as NULL.
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.getBirthDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // Parameter 10 is the number column, which sits between the two date columns in the INSERT
        // list, so the index here must follow that order and not the order of the getters.
        if (value.getNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber());
        }
        final Long _tmp_1;
        // Register date goes through the same converter as the birth date and lands in parameter
        // 11, matching the registerDate position in the column list.
        _tmp_1 = __dateConverter.toTimestamp(value.getRegisterDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getPhotoBase64() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhotoBase64());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategory());
        }
        if (value.getArea() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getArea());
        }
        if (value.getSubgroupprofessional() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSubgroupprofessional());
        }
        if (value.getPredefinedLocationID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPredefinedLocationID());
        }
        if (value.getPredefinedLocationName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPredefinedLocationName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountry());
        }
      }
    };
    // The DELETE has no WHERE clause, so running it clears the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM e_profile";
        return _query;
      }
    };
  }

  @Override
  public void insertEmployee(final ProfileEntity profile) {
    // Stops this blocking call from running while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction makes the write all-or-nothing: endTransaction
    // in the finally block commits only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileEntity.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProfileEntity> loadMentors() {
    // Runs the inherited loadMentors inside one transaction, so any queries it makes see the same
    // database state. Unlike the other methods, this one does not call
    // assertNotSuspendingTransaction first.
    __db.beginTransaction();
    try {
      List<ProfileEntity> _result = super.loadMentors();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded; an empty table simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ProfileEntity loadUser() {
    // The query has no WHERE, ORDER BY or LIMIT, so loadUser reads only the first row the cursor
    // yields.
    final String _sql = "SELECT * from e_profile";
    // Zero bound arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so SELECT * may return them in any order; a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastname1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname1");
      final int _cursorIndexOfLastname2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname2");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone2");
      final int _cursorIndexOfPhoneExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneExtension");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registerDate");
      final int _cursorIndexOfPhotoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoBase64");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfSubgroupprofessional = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupprofessional");
      final int _cursorIndexOfPredefinedLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "predefinedLocationID");
      final int _cursorIndexOfPredefinedLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "predefinedLocationName");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final ProfileEntity _result;
      // On an empty table moveToFirst returns false and the method returns null. With two stored
      // profiles, only the first row is read and the other is ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLastname1;
        _tmpLastname1 = _cursor.getString(_cursorIndexOfLastname1);
        final String _tmpLastname2;
        _tmpLastname2 = _cursor.getString(_cursorIndexOfLastname2);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpPhone2;
        _tmpPhone2 = _cursor.getString(_cursorIndexOfPhone2);
        final String _tmpPhoneExtension;
        _tmpPhoneExtension = _cursor.getString(_cursorIndexOfPhoneExtension);
        final Long _tmp;
        // getLong cannot signal NULL, so isNull is checked first to keep a missing date as null
        // rather than a number passed to toDate.
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
        }
        final Date _tmpBirthDate;
        // toDate receives the raw Long or null and supplies the Date used in the entity.
        _tmpBirthDate = __dateConverter.toDate(_tmp);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRegisterDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRegisterDate);
        }
        final Date _tmpRegisterDate;
        _tmpRegisterDate = __dateConverter.toDate(_tmp_1);
        final String _tmpPhotoBase64;
        _tmpPhotoBase64 = _cursor.getString(_cursorIndexOfPhotoBase64);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpArea;
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
        final String _tmpSubgroupprofessional;
        _tmpSubgroupprofessional = _cursor.getString(_cursorIndexOfSubgroupprofessional);
        final String _tmpPredefinedLocationID;
        _tmpPredefinedLocationID = _cursor.getString(_cursorIndexOfPredefinedLocationID);
        final String _tmpPredefinedLocationName;
        _tmpPredefinedLocationName = _cursor.getString(_cursorIndexOfPredefinedLocationName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        // Constructor arguments follow the same field order as the INSERT column list: user first,
        // country last.
        _result = new ProfileEntity(_tmpUser,_tmpEmail,_tmpName,_tmpLastname1,_tmpLastname2,_tmpPhone,_tmpPhone2,_tmpPhoneExtension,_tmpBirthDate,_tmpNumber,_tmpRegisterDate,_tmpPhotoBase64,_tmpCategory,_tmpArea,_tmpSubgroupprofessional,_tmpPredefinedLocationID,_tmpPredefinedLocationName,_tmpCountry);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProfileEntity> loadAll$elibrary2_release() {
    // Same query and column mapping as loadUser, but every row is collected into a list.
    final String _sql = "SELECT * from e_profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastname1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname1");
      final int _cursorIndexOfLastname2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname2");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phone2");
      final int _cursorIndexOfPhoneExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneExtension");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRegisterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registerDate");
      final int _cursorIndexOfPhotoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoBase64");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfSubgroupprofessional = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroupprofessional");
      final int _cursorIndexOfPredefinedLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "predefinedLocationID");
      final int _cursorIndexOfPredefinedLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "predefinedLocationName");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      // The list is sized to the row count up front, so adding each row does not trigger resizing.
      final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. An empty table
      // yields an empty list, not null, unlike loadUser.
      while(_cursor.moveToNext()) {
        final ProfileEntity _item;
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLastname1;
        _tmpLastname1 = _cursor.getString(_cursorIndexOfLastname1);
        final String _tmpLastname2;
        _tmpLastname2 = _cursor.getString(_cursorIndexOfLastname2);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpPhone2;
        _tmpPhone2 = _cursor.getString(_cursorIndexOfPhone2);
        final String _tmpPhoneExtension;
        _tmpPhoneExtension = _cursor.getString(_cursorIndexOfPhoneExtension);
        final Long _tmp;
        // Same NULL check as in loadUser, so a row without a birth date produces an entity with a
        // null Date.
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
        }
        final Date _tmpBirthDate;
        _tmpBirthDate = __dateConverter.toDate(_tmp);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRegisterDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRegisterDate);
        }
        final Date _tmpRegisterDate;
        _tmpRegisterDate = __dateConverter.toDate(_tmp_1);
        final String _tmpPhotoBase64;
        _tmpPhotoBase64 = _cursor.getString(_cursorIndexOfPhotoBase64);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpArea;
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
        final String _tmpSubgroupprofessional;
        _tmpSubgroupprofessional = _cursor.getString(_cursorIndexOfSubgroupprofessional);
        final String _tmpPredefinedLocationID;
        _tmpPredefinedLocationID = _cursor.getString(_cursorIndexOfPredefinedLocationID);
        final String _tmpPredefinedLocationName;
        _tmpPredefinedLocationName = _cursor.getString(_cursorIndexOfPredefinedLocationName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item = new ProfileEntity(_tmpUser,_tmpEmail,_tmpName,_tmpLastname1,_tmpLastname2,_tmpPhone,_tmpPhone2,_tmpPhoneExtension,_tmpBirthDate,_tmpNumber,_tmpRegisterDate,_tmpPhotoBase64,_tmpCategory,_tmpArea,_tmpSubgroupprofessional,_tmpPredefinedLocationID,_tmpPredefinedLocationName,_tmpCountry);
        // Rows are added in cursor order; with no ORDER BY, that order is whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens in finally, so a failure partway through the loop still closes the cursor
      // and releases the query.
      _cursor.close();
      _statement.release();
    }
  }
}
