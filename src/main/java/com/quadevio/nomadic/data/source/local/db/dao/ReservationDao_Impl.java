/*
 * Implements ReservationDao over a Room database. Every read and write runs SQL against the
 * reservations table, and three lookups join it to the workplaces table by matching the
 * free-seating code to the workplace code. Entity writes go through adapters that bind each
 * ReservationEntity field to a numbered placeholder. The fixed deletes reuse shared statements,
 * each acquired, run inside a transaction and then released. Reads look up column indexes by name,
 * rebuild ReservationEntity objects row by row and turn stored 0/1 integers back into booleans,
 * and every Date argument passes through one DateConverter before it is bound.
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

import com.quadevio.nomadic.data.source.local.db.converter.DateConverter;
import com.quadevio.nomadic.data.source.local.db.entity.ReservationEntity;
import com.quadevio.nomadic.data.source.local.db.entity.ReservationWorkplace;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each adapter, shared statement and the converter is created once in the constructor and reused
 * on every call. Each one is tied to the single database instance passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationDao_Impl implements ReservationDao {
  // Database that owns every transaction and query below. Each public method opens and closes its
  // own work on it.
  private final RoomDatabase __db;

  // Adapter used by insertReservation; its SQL and its 16-slot binding order are defined in the
  // constructor.
  private final EntityInsertionAdapter<ReservationEntity> __insertionAdapterOfReservationEntity;

  // Adapter that deletes rows by reservation_id only, so the other fields of the passed entities
  // play no part in which rows go.
  private final EntityDeletionOrUpdateAdapter<ReservationEntity> __deletionAdapterOfReservationEntity;

  // Adapter that rewrites all 16 columns of the row whose reservation_id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ReservationEntity> __updateAdapterOfReservationEntity;

  // Reusable statement for clearing the whole table; acquired and released around each deleteAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with one placeholder, bound fresh on each deleteReservation call before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReservation;

  // Reusable statement that removes only rows whose room flag was stored as 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoomReservation;

  // Reusable statement that removes only rows whose room flag was stored as 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkPlacesReservation;

  // Reusable statement whose single placeholder takes the converted cut-off date.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReservationsBefore;

  // Converts Date arguments to Long values for binding; the queries here only ever call its
  // toTimestamp direction.
  private final DateConverter __dateConverter = new DateConverter();

  // Wires every adapter and shared statement to the given database. None of them runs SQL yet,
  // because each is only executed when a DAO method uses it.
  public ReservationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The binding order must match the column list in createQuery exactly. Slot 1 is the id, slots
    // 2 to 4 are the dates and the code, 5 and 6 are flags, 7 to 11 and 14 to 15 are text, 12 and
    // 13 are coordinates, and 16 is the room flag.
    this.__insertionAdapterOfReservationEntity = new EntityInsertionAdapter<ReservationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a table constraint is skipped without an error, so an
        // existing conflicting row stays as it was; changing it needs updateReservation instead.
        return "INSERT OR IGNORE INTO `reservations`(`reservation_id`,`reservation_start_date`,`reservation_end_date`,`reservation_freeSeatingCode`,`reservation_isChecked`,`reservation_isCanceledBySytem`,`reservation_descCity`,`reservation_floorDesc`,`reservation_buildingName`,`reservation_descAddress`,`reservation_name`,`reservation_buildingLatitude`,`reservation_buildingLongitude`,`reservation_buildingPhoto`,`reservation_descArea`,`reservation_isRoom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every nullable String field goes through the same test. A null value binds SQL NULL, and
      // anything else binds as text.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndDate());
        }
        if (value.getFreeSeatingCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFreeSeatingCode());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, which is the form the
        // isRoom deletes and the reads below rely on.
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanceledBySytem() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getDescCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescCity());
        }
        if (value.getFloorDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFloorDesc());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuildingName());
        }
        if (value.getDescAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        // Coordinates are primitive doubles, so they are bound directly with no null branch.
        stmt.bindDouble(12, value.getBuildingLatitude());
        stmt.bindDouble(13, value.getBuildingLongitude());
        if (value.getBuildingPhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBuildingPhoto());
        }
        if (value.getDescArea() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescArea());
        }
        // The room flag is stored as 1 or 0 as well. deleteRoomReservation and
        // deleteWorkPlacesReservation match on exactly these two values.
        final int _tmp_2;
        _tmp_2 = value.isRoom() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
      }
    };
    // Only the id is bound, so a delete removes whatever row has that reservation_id, whatever the
    // entity's other fields hold.
    this.__deletionAdapterOfReservationEntity = new EntityDeletionOrUpdateAdapter<ReservationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reservations` WHERE `reservation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationEntity value) {
        // A null id binds NULL, and "reservation_id = NULL" is never true in SQL, so such an
        // entity deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Same 16-column binding as the insertion adapter, plus a 17th slot that repeats the id for
    // the WHERE clause.
    this.__updateAdapterOfReservationEntity = new EntityDeletionOrUpdateAdapter<ReservationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an error instead of
        // silently skipping it, unlike the insert above.
        return "UPDATE OR ABORT `reservations` SET `reservation_id` = ?,`reservation_start_date` = ?,`reservation_end_date` = ?,`reservation_freeSeatingCode` = ?,`reservation_isChecked` = ?,`reservation_isCanceledBySytem` = ?,`reservation_descCity` = ?,`reservation_floorDesc` = ?,`reservation_buildingName` = ?,`reservation_descAddress` = ?,`reservation_name` = ?,`reservation_buildingLatitude` = ?,`reservation_buildingLongitude` = ?,`reservation_buildingPhoto` = ?,`reservation_descArea` = ?,`reservation_isRoom` = ? WHERE `reservation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReservationEntity value) {
        // Slot 1 sets the id column to the entity's own id, so the key of the matched row is
        // written back unchanged.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndDate());
        }
        if (value.getFreeSeatingCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFreeSeatingCode());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanceledBySytem() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getDescCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescCity());
        }
        if (value.getFloorDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFloorDesc());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuildingName());
        }
        if (value.getDescAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        stmt.bindDouble(12, value.getBuildingLatitude());
        stmt.bindDouble(13, value.getBuildingLongitude());
        if (value.getBuildingPhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBuildingPhoto());
        }
        if (value.getDescArea() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescArea());
        }
        final int _tmp_2;
        _tmp_2 = value.isRoom() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // Slot 17 selects the row to update. The id goes in both slot 1 and slot 17, so an entity
        // whose id is absent from the table updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // No WHERE clause, so executing this empties the reservations table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from reservations";
        return _query;
      }
    };
    // Its one placeholder is bound by deleteReservation each time it runs.
    this.__preparedStmtOfDeleteReservation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from reservations where reservation_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoomReservation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows stored with 1 match; the insertion adapter writes only 1 or 0 here.
        final String _query = "DELETE from reservations where reservation_isRoom = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWorkPlacesReservation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Complement of the room delete for values written by this DAO: a row written by the
        // insertion or update adapter is matched by exactly one of the two.
        final String _query = "DELETE from reservations where reservation_isRoom = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReservationsBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with an end date strictly less than the bound value are removed; a row whose end
        // equals the cut-off is kept.
        final String _query = "DELETE from reservations where reservation_end_date < ?";
        return _query;
      }
    };
  }

  // Inserts a single reservation inside its own transaction. A constraint conflict is ignored by
  // the SQL, so the call returns normally and leaves the existing row in place.
  @Override
  public void insertReservation(final ReservationEntity reservation) {
    // Room's guard against calling this blocking method while a suspending transaction is open; it
    // comes before beginTransaction so nothing is opened when the check fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReservationEntity.insert(reservation);
      // Marks the work to be committed. If the insert throws first, this is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by id inside one transaction, so either every delete commits or, if
  // one throws, none do. An empty list runs no delete.
  @Override
  public void deleteReservations(final List<ReservationEntity> reservation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReservationEntity.handleMultiple(reservation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row matching the entity's id with all of its current field values, inside
  // its own transaction.
  @Override
  public void updateReservation(final ReservationEntity reservation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReservationEntity.handle(reservation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table. The shared statement is acquired before the transaction begins and released
  // only after it ends, so it is never given back while still running.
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
      // Releasing in the finally block returns the statement for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the row with the given id. A null id binds NULL, which matches no row, so the call
  // then deletes nothing.
  @Override
  public void deleteReservation(final String id) {
    __db.assertNotSuspendingTransaction();
    // The binding is applied to the acquired statement on each call, so a value left from an
    // earlier call is replaced before the delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReservation.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReservation.release(_stmt);
    }
  }

  // Removes every reservation whose room flag is 1, inside its own transaction.
  @Override
  public void deleteRoomReservation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoomReservation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoomReservation.release(_stmt);
    }
  }

  // Removes every reservation whose room flag is 0, inside its own transaction.
  @Override
  public void deleteWorkPlacesReservation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkPlacesReservation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorkPlacesReservation.release(_stmt);
    }
  }

  // Removes reservations whose stored end date is below the converted cut-off.
  @Override
  public void deleteReservationsBefore(final Date beforeDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReservationsBefore.acquire();
    // When the converter yields null, NULL is bound; "end < NULL" is never true in SQL, so no row
    // is deleted.
    final Long _tmp = __dateConverter.toTimestamp(beforeDate);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReservationsBefore.release(_stmt);
    }
  }

  // Returns every reservation, sorted ascending by the stored start-date value, or an empty list
  // when the table has no rows. It runs without an explicit transaction, unlike the join queries
  // below.
  @Override
  public List<ReservationEntity> loadReservations() {
    final String _sql = "SELECT * from reservations ORDER BY reservation_start_date";
    // Zero arguments, since the SQL has no placeholders; the query object is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow fails fast if a
      // named column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_end_date");
      final int _cursorIndexOfFreeSeatingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_freeSeatingCode");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isChecked");
      final int _cursorIndexOfIsCanceledBySytem = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isCanceledBySytem");
      final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descCity");
      final int _cursorIndexOfFloorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_floorDesc");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingName");
      final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descAddress");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_name");
      final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLatitude");
      final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLongitude");
      final int _cursorIndexOfBuildingPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingPhoto");
      final int _cursorIndexOfDescArea = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descArea");
      final int _cursorIndexOfIsRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isRoom");
      // The list is sized from the row count, and each loop pass moves the cursor one row forward
      // until the rows run out.
      final List<ReservationEntity> _result = new ArrayList<ReservationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReservationEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpFreeSeatingCode;
        _tmpFreeSeatingCode = _cursor.getString(_cursorIndexOfFreeSeatingCode);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false, mirroring
        // how the adapters wrote them.
        _tmpIsChecked = _tmp != 0;
        final boolean _tmpIsCanceledBySytem;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCanceledBySytem);
        _tmpIsCanceledBySytem = _tmp_1 != 0;
        final String _tmpDescCity;
        _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
        final String _tmpFloorDesc;
        _tmpFloorDesc = _cursor.getString(_cursorIndexOfFloorDesc);
        final String _tmpBuildingName;
        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
        final String _tmpDescAddress;
        _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpBuildingLatitude;
        _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
        final double _tmpBuildingLongitude;
        _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
        final String _tmpBuildingPhoto;
        _tmpBuildingPhoto = _cursor.getString(_cursorIndexOfBuildingPhoto);
        final String _tmpDescArea;
        _tmpDescArea = _cursor.getString(_cursorIndexOfDescArea);
        final boolean _tmpIsRoom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRoom);
        _tmpIsRoom = _tmp_2 != 0;
        // Argument order must match ReservationEntity's constructor: id, dates, code, two flags,
        // five text fields, two coordinates, photo, area, room flag.
        _item = new ReservationEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpFreeSeatingCode,_tmpIsChecked,_tmpIsCanceledBySytem,_tmpDescCity,_tmpFloorDesc,_tmpBuildingName,_tmpDescAddress,_tmpName,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpBuildingPhoto,_tmpDescArea,_tmpIsRoom);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query object are freed on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one ReservationWorkplace per joined row, matching reservation_freeSeatingCode to
  // workplace_code and sorted by start date. A reservation whose code matches no workplace is
  // absent from the inner join.
  @Override
  public List<ReservationWorkplace> loadReservationsWithWorkplace() {
    // SELECT * pulls in the workplace columns as well, but only the sixteen reservation columns
    // are read by name below.
    final String _sql = "SELECT * from reservations, workplaces  WHERE reservations.reservation_freeSeatingCode = workplaces.workplace_code ORDER BY reservation_start_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. The cursor is closed and the query released by the inner
    // finally before the outer finally ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_start_date");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_end_date");
        final int _cursorIndexOfFreeSeatingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_freeSeatingCode");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isChecked");
        final int _cursorIndexOfIsCanceledBySytem = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isCanceledBySytem");
        final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descCity");
        final int _cursorIndexOfFloorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_floorDesc");
        final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingName");
        final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descAddress");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_name");
        final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLatitude");
        final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLongitude");
        final int _cursorIndexOfBuildingPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingPhoto");
        final int _cursorIndexOfDescArea = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descArea");
        final int _cursorIndexOfIsRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isRoom");
        final List<ReservationWorkplace> _result = new ArrayList<ReservationWorkplace>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ReservationWorkplace _item;
          final ReservationEntity _tmpReservation;
          // The reservation is built only when at least one of its sixteen columns is non-null. If
          // all are null, the wrapper receives a null reservation rather than an entity full of
          // defaults.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFreeSeatingCode) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfIsCanceledBySytem) && _cursor.isNull(_cursorIndexOfDescCity) && _cursor.isNull(_cursorIndexOfFloorDesc) && _cursor.isNull(_cursorIndexOfBuildingName) && _cursor.isNull(_cursorIndexOfDescAddress) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBuildingLatitude) && _cursor.isNull(_cursorIndexOfBuildingLongitude) && _cursor.isNull(_cursorIndexOfBuildingPhoto) && _cursor.isNull(_cursorIndexOfDescArea) && _cursor.isNull(_cursorIndexOfIsRoom))) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpFreeSeatingCode;
            _tmpFreeSeatingCode = _cursor.getString(_cursorIndexOfFreeSeatingCode);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp != 0;
            final boolean _tmpIsCanceledBySytem;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCanceledBySytem);
            _tmpIsCanceledBySytem = _tmp_1 != 0;
            final String _tmpDescCity;
            _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
            final String _tmpFloorDesc;
            _tmpFloorDesc = _cursor.getString(_cursorIndexOfFloorDesc);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            final String _tmpDescAddress;
            _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpBuildingLatitude;
            _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
            final double _tmpBuildingLongitude;
            _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
            final String _tmpBuildingPhoto;
            _tmpBuildingPhoto = _cursor.getString(_cursorIndexOfBuildingPhoto);
            final String _tmpDescArea;
            _tmpDescArea = _cursor.getString(_cursorIndexOfDescArea);
            final boolean _tmpIsRoom;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRoom);
            _tmpIsRoom = _tmp_2 != 0;
            _tmpReservation = new ReservationEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpFreeSeatingCode,_tmpIsChecked,_tmpIsCanceledBySytem,_tmpDescCity,_tmpFloorDesc,_tmpBuildingName,_tmpDescAddress,_tmpName,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpBuildingPhoto,_tmpDescArea,_tmpIsRoom);
          }  else  {
            _tmpReservation = null;
          }
          // A wrapper is added for every row, even when its reservation came out null.
          _item = new ReservationWorkplace(_tmpReservation);
          _result.add(_item);
        }
        // Marked successful only after every row has been read; an exception in the loop skips
        // this, and the transaction ends without it.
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

  // Returns the first joined row whose workplace code equals name and whose stored start and end
  // dates enclose date, or null when no row matches.
  @Override
  public ReservationWorkplace loadReservationByNameAndDate(final String name, final Date date) {
    // With LIMIT 1 and no ORDER BY, which of several matching rows comes back is up to SQLite.
    final String _sql = "SELECT *  from reservations, workplaces WHERE reservations.reservation_freeSeatingCode = workplaces.workplace_code and workplaces.workplace_code = ? and reservation_start_date <= ? and reservation_end_date >= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name binds NULL, and "workplace_code = NULL" is never true, so the method then
    // returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The same date fills both range tests. A stored start of 100 and end of 200 would match a
    // date bound as 150, but not one bound as 250.
    _argIndex = 2;
    final Long _tmp = __dateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1 = __dateConverter.toTimestamp(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_start_date");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_end_date");
        final int _cursorIndexOfFreeSeatingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_freeSeatingCode");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isChecked");
        final int _cursorIndexOfIsCanceledBySytem = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isCanceledBySytem");
        final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descCity");
        final int _cursorIndexOfFloorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_floorDesc");
        final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingName");
        final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descAddress");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_name");
        final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLatitude");
        final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLongitude");
        final int _cursorIndexOfBuildingPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingPhoto");
        final int _cursorIndexOfDescArea = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descArea");
        final int _cursorIndexOfIsRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isRoom");
        final ReservationWorkplace _result;
        // moveToFirst is false on an empty result, which sends the method to the null branch
        // instead of returning a wrapper.
        if(_cursor.moveToFirst()) {
          final ReservationEntity _tmpReservation;
          // Same all-columns-null rule as the list query: a wrapper with a null reservation is
          // returned, not an entity built from defaults.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFreeSeatingCode) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfIsCanceledBySytem) && _cursor.isNull(_cursorIndexOfDescCity) && _cursor.isNull(_cursorIndexOfFloorDesc) && _cursor.isNull(_cursorIndexOfBuildingName) && _cursor.isNull(_cursorIndexOfDescAddress) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBuildingLatitude) && _cursor.isNull(_cursorIndexOfBuildingLongitude) && _cursor.isNull(_cursorIndexOfBuildingPhoto) && _cursor.isNull(_cursorIndexOfDescArea) && _cursor.isNull(_cursorIndexOfIsRoom))) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpFreeSeatingCode;
            _tmpFreeSeatingCode = _cursor.getString(_cursorIndexOfFreeSeatingCode);
            final boolean _tmpIsChecked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp_2 != 0;
            final boolean _tmpIsCanceledBySytem;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCanceledBySytem);
            _tmpIsCanceledBySytem = _tmp_3 != 0;
            final String _tmpDescCity;
            _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
            final String _tmpFloorDesc;
            _tmpFloorDesc = _cursor.getString(_cursorIndexOfFloorDesc);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            final String _tmpDescAddress;
            _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpBuildingLatitude;
            _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
            final double _tmpBuildingLongitude;
            _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
            final String _tmpBuildingPhoto;
            _tmpBuildingPhoto = _cursor.getString(_cursorIndexOfBuildingPhoto);
            final String _tmpDescArea;
            _tmpDescArea = _cursor.getString(_cursorIndexOfDescArea);
            final boolean _tmpIsRoom;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRoom);
            _tmpIsRoom = _tmp_4 != 0;
            _tmpReservation = new ReservationEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpFreeSeatingCode,_tmpIsChecked,_tmpIsCanceledBySytem,_tmpDescCity,_tmpFloorDesc,_tmpBuildingName,_tmpDescAddress,_tmpName,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpBuildingPhoto,_tmpDescArea,_tmpIsRoom);
          }  else  {
            _tmpReservation = null;
          }
          _result = new ReservationWorkplace(_tmpReservation);
        } else {
          // Null here means no matching row at all. A non-null wrapper holding a null reservation
          // instead comes from the all-null check.
          _result = null;
        }
        // The transaction commits on both the found and not-found paths, and is left uncommitted
        // only when an exception is thrown.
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

  // Same as the name-and-date lookup without the workplace-code filter: it returns the first
  // joined reservation whose stored range encloses date, or null when none does.
  @Override
  public ReservationWorkplace loadReservationByDate(final Date date) {
    final String _sql = "SELECT * from reservations, workplaces WHERE reservations.reservation_freeSeatingCode = workplaces.workplace_code  and reservation_start_date <= ? and reservation_end_date >= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The converted date fills placeholder 1 (start <= date) and placeholder 2 (end >= date). A
    // null conversion binds NULL to both, and no row can then match.
    final Long _tmp = __dateConverter.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __dateConverter.toTimestamp(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_start_date");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_end_date");
        final int _cursorIndexOfFreeSeatingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_freeSeatingCode");
        final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isChecked");
        final int _cursorIndexOfIsCanceledBySytem = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isCanceledBySytem");
        final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descCity");
        final int _cursorIndexOfFloorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_floorDesc");
        final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingName");
        final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descAddress");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_name");
        final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLatitude");
        final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLongitude");
        final int _cursorIndexOfBuildingPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingPhoto");
        final int _cursorIndexOfDescArea = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descArea");
        final int _cursorIndexOfIsRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isRoom");
        final ReservationWorkplace _result;
        // An empty result gives null. Otherwise the single row is mapped through the same all-null
        // check as the other join queries.
        if(_cursor.moveToFirst()) {
          final ReservationEntity _tmpReservation;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfFreeSeatingCode) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfIsCanceledBySytem) && _cursor.isNull(_cursorIndexOfDescCity) && _cursor.isNull(_cursorIndexOfFloorDesc) && _cursor.isNull(_cursorIndexOfBuildingName) && _cursor.isNull(_cursorIndexOfDescAddress) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBuildingLatitude) && _cursor.isNull(_cursorIndexOfBuildingLongitude) && _cursor.isNull(_cursorIndexOfBuildingPhoto) && _cursor.isNull(_cursorIndexOfDescArea) && _cursor.isNull(_cursorIndexOfIsRoom))) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpFreeSeatingCode;
            _tmpFreeSeatingCode = _cursor.getString(_cursorIndexOfFreeSeatingCode);
            final boolean _tmpIsChecked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp_2 != 0;
            final boolean _tmpIsCanceledBySytem;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCanceledBySytem);
            _tmpIsCanceledBySytem = _tmp_3 != 0;
            final String _tmpDescCity;
            _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
            final String _tmpFloorDesc;
            _tmpFloorDesc = _cursor.getString(_cursorIndexOfFloorDesc);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            final String _tmpDescAddress;
            _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpBuildingLatitude;
            _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
            final double _tmpBuildingLongitude;
            _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
            final String _tmpBuildingPhoto;
            _tmpBuildingPhoto = _cursor.getString(_cursorIndexOfBuildingPhoto);
            final String _tmpDescArea;
            _tmpDescArea = _cursor.getString(_cursorIndexOfDescArea);
            final boolean _tmpIsRoom;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRoom);
            _tmpIsRoom = _tmp_4 != 0;
            _tmpReservation = new ReservationEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpFreeSeatingCode,_tmpIsChecked,_tmpIsCanceledBySytem,_tmpDescCity,_tmpFloorDesc,_tmpBuildingName,_tmpDescAddress,_tmpName,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpBuildingPhoto,_tmpDescArea,_tmpIsRoom);
          }  else  {
            _tmpReservation = null;
          }
          _result = new ReservationWorkplace(_tmpReservation);
        } else {
          _result = null;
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

  // Reads reservations only, with no join and no transaction, and returns the first row the filter
  // accepts or null when none does.
  @Override
  public ReservationEntity loadReservationBetweenDates(final Date startDate, final Date endDate) {
    final String _sql = "SELECT * from reservations where (reservation_start_date <= ? or reservation_end_date >= ?) and (reservation_start_date <= ? or reservation_end_date >= ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders 1, 2 and 3 receive the converted startDate and placeholder 4 receives the
    // converted endDate, in the order they appear in the SQL.
    int _argIndex = 1;
    final Long _tmp = __dateConverter.toTimestamp(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __dateConverter.toTimestamp(startDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final Long _tmp_2 = __dateConverter.toTimestamp(startDate);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    final Long _tmp_3 = __dateConverter.toTimestamp(endDate);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_end_date");
      final int _cursorIndexOfFreeSeatingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_freeSeatingCode");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isChecked");
      final int _cursorIndexOfIsCanceledBySytem = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isCanceledBySytem");
      final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descCity");
      final int _cursorIndexOfFloorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_floorDesc");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingName");
      final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descAddress");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_name");
      final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLatitude");
      final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingLongitude");
      final int _cursorIndexOfBuildingPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_buildingPhoto");
      final int _cursorIndexOfDescArea = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_descArea");
      final int _cursorIndexOfIsRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_isRoom");
      final ReservationEntity _result;
      // A row with a stored start at or before startDate passes both bracketed groups, whatever
      // its end, because the first test of each group is true.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpFreeSeatingCode;
        _tmpFreeSeatingCode = _cursor.getString(_cursorIndexOfFreeSeatingCode);
        final boolean _tmpIsChecked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_4 != 0;
        final boolean _tmpIsCanceledBySytem;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCanceledBySytem);
        _tmpIsCanceledBySytem = _tmp_5 != 0;
        final String _tmpDescCity;
        _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
        final String _tmpFloorDesc;
        _tmpFloorDesc = _cursor.getString(_cursorIndexOfFloorDesc);
        final String _tmpBuildingName;
        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
        final String _tmpDescAddress;
        _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpBuildingLatitude;
        _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
        final double _tmpBuildingLongitude;
        _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
        final String _tmpBuildingPhoto;
        _tmpBuildingPhoto = _cursor.getString(_cursorIndexOfBuildingPhoto);
        final String _tmpDescArea;
        _tmpDescArea = _cursor.getString(_cursorIndexOfDescArea);
        final boolean _tmpIsRoom;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRoom);
        _tmpIsRoom = _tmp_6 != 0;
        // Unlike the join queries, there is no all-null check: a found row always yields an
        // entity.
        _result = new ReservationEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpFreeSeatingCode,_tmpIsChecked,_tmpIsCanceledBySytem,_tmpDescCity,_tmpFloorDesc,_tmpBuildingName,_tmpDescAddress,_tmpName,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpBuildingPhoto,_tmpDescArea,_tmpIsRoom);
      } else {
        _result = null;
      }
      // Null only when moveToFirst found no row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
