/*
 * Stores, updates, deletes and reads floor rows in SQLite through Room, and builds joined
 * floor-and-office results that carry each floor's areas. The constructor builds three statement
 * adapters once, and each write method runs one adapter inside its own transaction. Each read
 * binds one argument, walks a cursor and maps columns by name into entities. The two area-loading
 * reads run inside a transaction: they first collect floor ids from the joined cursor, rewind it,
 * let fetchRelationshipAreas fill one list per id from the areas table, then walk the cursor again
 * and attach those lists to the results.
 */
package com.quadevio.nomadic.data.source.local.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevio.nomadic.data.source.local.db.entity.AreaEntity;
import com.quadevio.nomadic.data.source.local.db.entity.FloorAndAreas;
import com.quadevio.nomadic.data.source.local.db.entity.FloorEntity;
import com.quadevio.nomadic.data.source.local.db.entity.FloorOffice;
import com.quadevio.nomadic.data.source.local.db.entity.OfficeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloorDao_Impl implements FloorDao {
  // Database handle shared by every method and adapter; transactions, queries and statement
  // compilation all go through it.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR IGNORE, so a row that breaks a constraint such as a duplicate
  // id is skipped without an exception and the rest of a batch still goes in.
  private final EntityInsertionAdapter __insertionAdapterOfFloorEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFloorEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFloorEntity;

  public FloorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 3 must follow the column order in the INSERT text: id, floor_name,
    // parent_office_id.
    this.__insertionAdapterOfFloorEntity = new EntityInsertionAdapter<FloorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `floors`(`id`,`floor_name`,`parent_office_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloorEntity value) {
        // A null id or name is written as SQL NULL rather than failing in bindString.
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
        // The office id is a primitive, so it needs no null check and is always bound, widened to
        // a long.
        stmt.bindLong(3, value.getOfficeId());
      }
    };
    // Delete adapter that matches rows by id alone; the floor's other fields are ignored.
    this.__deletionAdapterOfFloorEntity = new EntityDeletionOrUpdateAdapter<FloorEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `floors` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloorEntity value) {
        // A null id binds NULL, and `id` = NULL matches no row, so such a floor deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter that rewrites all three columns of the row whose id matches; OR ABORT makes a
    // constraint violation end the statement with an exception, which then rolls back the caller's
    // transaction.
    this.__updateAdapterOfFloorEntity = new EntityDeletionOrUpdateAdapter<FloorEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `floors` SET `id` = ?,`floor_name` = ?,`parent_office_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloorEntity value) {
        // Positions 1 and 4 both come from getId, so the SET id and the WHERE id are always equal:
        // a floor's id cannot be changed through this update, only its name and office.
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
        stmt.bindLong(3, value.getOfficeId());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insertFloor(FloorEntity floor) {
    // Room's check that this blocking call is not being made from inside a suspending transaction,
    // where it could deadlock.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful runs; if insert throws, the finally
    // block ends the transaction without it and the change is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFloorEntity.insert(floor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFloors(List<FloorEntity> floorList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a thrown error undoes every row of the batch;
      // rows skipped by OR IGNORE do not count as errors.
      __insertionAdapterOfFloorEntity.insert(floorList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFloors(List<FloorEntity> floorList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per floor inside one transaction; floors whose id matches nothing are
      // passed over.
      __deletionAdapterOfFloorEntity.handleMultiple(floorList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFloor(FloorEntity floorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates a single row; if no row has this id, nothing changes and no error is raised.
      __updateAdapterOfFloorEntity.handle(floorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FloorEntity> loadFloorsByOffice(String officeId) {
    // Floors of one office, sorted by floor_name as text.
    final String _sql = "SELECT * FROM floors WHERE parent_office_id=? ORDER BY floor_name";
    // The statement comes from Room's pool and must be released in the finally block, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null office id binds NULL; parent_office_id=NULL is never true, so the result is an empty
    // list.
    if (officeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, officeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_office_id");
      // Sizing the list from the row count avoids regrowth while the cursor is walked.
      final List<FloorEntity> _result = new ArrayList<FloorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FloorEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpOfficeId;
        _tmpOfficeId = _cursor.getInt(_cursorIndexOfOfficeId);
        // Each row becomes a new FloorEntity, keeping the query's floor_name order.
        _item = new FloorEntity(_tmpId,_tmpName,_tmpOfficeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FloorOffice loadFloorById(String officeName) {
    // Joins floors to their office and matches the argument against floor_name; LIMIT 1 keeps only
    // the first match, so duplicate names yield whichever row SQLite returns first.
    final String _sql = "SELECT * FROM floors, offices WHERE floors.parent_office_id == offices.office_id and floor_name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (officeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, officeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name because SELECT * over two tables has no fixed column order;
      // getColumnIndexOrThrow fails fast if a named column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_office_id");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "office_show");
      final int _cursorIndexOfOfficeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "office_id");
      final int _cursorIndexOfDescName = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descName");
      final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descAddress");
      final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descCity ");
      final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLatitude");
      final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLongitude");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "office_image_url");
      final FloorOffice _result;
      // No matching row gives a null result rather than an empty wrapper.
      if(_cursor.moveToFirst()) {
        final FloorEntity _tmpFloorEntity;
        // The floor is left null only when all three floor columns are NULL; any single non-null
        // value is enough to build it.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOfficeId))) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpOfficeId;
          _tmpOfficeId = _cursor.getInt(_cursorIndexOfOfficeId);
          _tmpFloorEntity = new FloorEntity(_tmpId,_tmpName,_tmpOfficeId);
        }  else  {
          _tmpFloorEntity = null;
        }
        final OfficeEntity _tmpOfficeEntity;
        // Likewise the office is built when at least one of its eight columns is non-null, and is
        // null otherwise.
        if (! (_cursor.isNull(_cursorIndexOfShow) && _cursor.isNull(_cursorIndexOfOfficeId_1) && _cursor.isNull(_cursorIndexOfDescName) && _cursor.isNull(_cursorIndexOfDescAddress) && _cursor.isNull(_cursorIndexOfDescCity) && _cursor.isNull(_cursorIndexOfBuildingLatitude) && _cursor.isNull(_cursorIndexOfBuildingLongitude) && _cursor.isNull(_cursorIndexOfImageUrl))) {
          final int _tmpOfficeId_1;
          _tmpOfficeId_1 = _cursor.getInt(_cursorIndexOfOfficeId_1);
          final String _tmpDescName;
          _tmpDescName = _cursor.getString(_cursorIndexOfDescName);
          final String _tmpDescAddress;
          _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
          final String _tmpDescCity;
          _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
          final double _tmpBuildingLatitude;
          _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
          final double _tmpBuildingLongitude;
          _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          _tmpOfficeEntity = new OfficeEntity(_tmpOfficeId_1,_tmpDescName,_tmpDescAddress,_tmpDescCity,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpImageUrl);
          final int _tmp;
          // office_show is stored as an integer and set after construction because the constructor
          // takes no such value; any nonzero value, e.g. 1 or 2, becomes true and 0 becomes false.
          _tmp = _cursor.getInt(_cursorIndexOfShow);
          _tmpOfficeEntity.setShow(_tmp != 0);
        }  else  {
          _tmpOfficeEntity = null;
        }
        // Both halves can be null on their own, but the wrapper itself exists whenever a row was
        // found.
        _result = new FloorOffice(_tmpFloorEntity,_tmpOfficeEntity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FloorAndAreas loadFloorWithAreasById(String officeName) {
    // Same single-row join as loadFloorById, but the result also carries the floor's areas, which
    // takes a second query.
    final String _sql = "SELECT * FROM floors, offices WHERE floors.parent_office_id == offices.office_id and floor_name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (officeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, officeName);
    }
    __db.assertNotSuspendingTransaction();
    // The floor query and the area query share one transaction, so the areas read belong to the
    // same database state as the floor row.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
        final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_office_id");
        final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "office_show");
        final int _cursorIndexOfOfficeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "office_id");
        final int _cursorIndexOfDescName = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descName");
        final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descAddress");
        final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descCity ");
        final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLatitude");
        final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLongitude");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "office_image_url");
        // Collect the floor ids first so their areas can be loaded in one pass
        final ArrayMap<String, ArrayList<AreaEntity>> _collectionAreas = new ArrayMap<String, ArrayList<AreaEntity>>();
        // First pass over all rows: gathers each distinct non-null floor id as a key with an empty
        // list; a repeated id keeps its first list, so the areas are fetched once per id.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (_collectionAreas.get(_tmpKey) == null) {
              _collectionAreas.put(_tmpKey, new ArrayList<AreaEntity>());
            }
          }
        }
        // Rewinds to before the first row so the second pass sees every row again after the first
        // pass has used up the cursor.
        _cursor.moveToPosition(-1);
        // Fills the lists already stored in the map in place; the lookups below read those same
        // list objects.
        fetchRelationshipAreas(_collectionAreas);
        final FloorAndAreas _result;
        if(_cursor.moveToFirst()) {
          final FloorOffice _tmpFloorOffice;
          // The FloorOffice is null only when every column of the row is NULL, floor and office
          // alike.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOfficeId) && _cursor.isNull(_cursorIndexOfShow) && _cursor.isNull(_cursorIndexOfOfficeId_1) && _cursor.isNull(_cursorIndexOfDescName) && _cursor.isNull(_cursorIndexOfDescAddress) && _cursor.isNull(_cursorIndexOfDescCity) && _cursor.isNull(_cursorIndexOfBuildingLatitude) && _cursor.isNull(_cursorIndexOfBuildingLongitude) && _cursor.isNull(_cursorIndexOfImageUrl))) {
            final FloorEntity _tmpFloorEntity;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOfficeId))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final int _tmpOfficeId;
              _tmpOfficeId = _cursor.getInt(_cursorIndexOfOfficeId);
              _tmpFloorEntity = new FloorEntity(_tmpId,_tmpName,_tmpOfficeId);
            }  else  {
              _tmpFloorEntity = null;
            }
            final OfficeEntity _tmpOfficeEntity;
            if (! (_cursor.isNull(_cursorIndexOfShow) && _cursor.isNull(_cursorIndexOfOfficeId_1) && _cursor.isNull(_cursorIndexOfDescName) && _cursor.isNull(_cursorIndexOfDescAddress) && _cursor.isNull(_cursorIndexOfDescCity) && _cursor.isNull(_cursorIndexOfBuildingLatitude) && _cursor.isNull(_cursorIndexOfBuildingLongitude) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final int _tmpOfficeId_1;
              _tmpOfficeId_1 = _cursor.getInt(_cursorIndexOfOfficeId_1);
              final String _tmpDescName;
              _tmpDescName = _cursor.getString(_cursorIndexOfDescName);
              final String _tmpDescAddress;
              _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
              final String _tmpDescCity;
              _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
              final double _tmpBuildingLatitude;
              _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
              final double _tmpBuildingLongitude;
              _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _tmpOfficeEntity = new OfficeEntity(_tmpOfficeId_1,_tmpDescName,_tmpDescAddress,_tmpDescCity,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpImageUrl);
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfShow);
              _tmpOfficeEntity.setShow(_tmp != 0);
            }  else  {
              _tmpOfficeEntity = null;
            }
            _tmpFloorOffice = new FloorOffice(_tmpFloorEntity,_tmpOfficeEntity);
          }  else  {
            _tmpFloorOffice = null;
          }
          ArrayList<AreaEntity> _tmpAreasCollection = null;
          // A row with a null floor id cannot be a map key, so it is left to get an empty list
          // below.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpAreasCollection = _collectionAreas.get(_cursor.getString(_cursorIndexOfId));
          }
          // A floor with no areas gets an empty list, so getAreas on the result never yields null
          // from this path.
          if (_tmpAreasCollection == null) {
            _tmpAreasCollection = new ArrayList<AreaEntity>();
          }
          _result = new FloorAndAreas();
          _result.setFloorOffice(_tmpFloorOffice);
          _result.setAreas(_tmpAreasCollection);
        } else {
          _result = null;
        }
        // Marked successful only after the result is fully built; an exception in the mapping ends
        // the transaction without it.
        __db.setTransactionSuccessful();
        // Returning inside the try still runs both finally blocks: cursor closed and statement
        // released first, then the transaction ended.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FloorAndAreas> loadFloorsWithAreasByOffice(final int idOffice) {
    // Every floor of one office joined to that office, filtered by the integer office_id and
    // sorted by floor_name.
    final String _sql = "SELECT * FROM floors, offices WHERE floors.parent_office_id == offices.office_id and  office_id=? ORDER BY floor_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive int, so it is bound as a long with no null branch.
    _statement.bindLong(_argIndex, idOffice);
    __db.assertNotSuspendingTransaction();
    // One transaction covers the joined query and every area query fetchRelationshipAreas issues
    // for it.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
        final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_office_id");
        final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "office_show");
        final int _cursorIndexOfOfficeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "office_id");
        final int _cursorIndexOfDescName = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descName");
        final int _cursorIndexOfDescAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descAddress");
        final int _cursorIndexOfDescCity = CursorUtil.getColumnIndexOrThrow(_cursor, "office_descCity ");
        final int _cursorIndexOfBuildingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLatitude");
        final int _cursorIndexOfBuildingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "office_buildingLongitude");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "office_image_url");
        // Collect the floor ids first so their areas can be loaded in one pass
        final ArrayMap<String, ArrayList<AreaEntity>> _collectionAreas = new ArrayMap<String, ArrayList<AreaEntity>>();
        // Collects the distinct non-null floor ids across all rows so that all their areas are
        // loaded by IN queries instead of one query per floor.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (_collectionAreas.get(_tmpKey) == null) {
              _collectionAreas.put(_tmpKey, new ArrayList<AreaEntity>());
            }
          }
        }
        // Back to before the first row, since the loop below starts with moveToNext and would
        // otherwise find no rows.
        _cursor.moveToPosition(-1);
        fetchRelationshipAreas(_collectionAreas);
        final List<FloorAndAreas> _result = new ArrayList<FloorAndAreas>(_cursor.getCount());
        // Second pass builds one FloorAndAreas per joined row, in floor_name order, taking each
        // floor's list from the map filled above.
        while(_cursor.moveToNext()) {
          final FloorOffice _tmpFloorOffice;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOfficeId) && _cursor.isNull(_cursorIndexOfShow) && _cursor.isNull(_cursorIndexOfOfficeId_1) && _cursor.isNull(_cursorIndexOfDescName) && _cursor.isNull(_cursorIndexOfDescAddress) && _cursor.isNull(_cursorIndexOfDescCity) && _cursor.isNull(_cursorIndexOfBuildingLatitude) && _cursor.isNull(_cursorIndexOfBuildingLongitude) && _cursor.isNull(_cursorIndexOfImageUrl))) {
            final FloorEntity _tmpFloorEntity;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOfficeId))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final int _tmpOfficeId;
              _tmpOfficeId = _cursor.getInt(_cursorIndexOfOfficeId);
              _tmpFloorEntity = new FloorEntity(_tmpId,_tmpName,_tmpOfficeId);
            }  else  {
              _tmpFloorEntity = null;
            }
            final OfficeEntity _tmpOfficeEntity;
            if (! (_cursor.isNull(_cursorIndexOfShow) && _cursor.isNull(_cursorIndexOfOfficeId_1) && _cursor.isNull(_cursorIndexOfDescName) && _cursor.isNull(_cursorIndexOfDescAddress) && _cursor.isNull(_cursorIndexOfDescCity) && _cursor.isNull(_cursorIndexOfBuildingLatitude) && _cursor.isNull(_cursorIndexOfBuildingLongitude) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final int _tmpOfficeId_1;
              _tmpOfficeId_1 = _cursor.getInt(_cursorIndexOfOfficeId_1);
              final String _tmpDescName;
              _tmpDescName = _cursor.getString(_cursorIndexOfDescName);
              final String _tmpDescAddress;
              _tmpDescAddress = _cursor.getString(_cursorIndexOfDescAddress);
              final String _tmpDescCity;
              _tmpDescCity = _cursor.getString(_cursorIndexOfDescCity);
              final double _tmpBuildingLatitude;
              _tmpBuildingLatitude = _cursor.getDouble(_cursorIndexOfBuildingLatitude);
              final double _tmpBuildingLongitude;
              _tmpBuildingLongitude = _cursor.getDouble(_cursorIndexOfBuildingLongitude);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _tmpOfficeEntity = new OfficeEntity(_tmpOfficeId_1,_tmpDescName,_tmpDescAddress,_tmpDescCity,_tmpBuildingLatitude,_tmpBuildingLongitude,_tmpImageUrl);
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfShow);
              _tmpOfficeEntity.setShow(_tmp != 0);
            }  else  {
              _tmpOfficeEntity = null;
            }
            _tmpFloorOffice = new FloorOffice(_tmpFloorEntity,_tmpOfficeEntity);
          }  else  {
            _tmpFloorOffice = null;
          }
          ArrayList<AreaEntity> _tmpAreasCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            // Looks up the list for this floor's id; rows sharing an id get the same list object.
            _tmpAreasCollection = _collectionAreas.get(_cursor.getString(_cursorIndexOfId));
          }
          // Floors without areas, or rows with a null id, get a fresh empty list.
          if (_tmpAreasCollection == null) {
            _tmpAreasCollection = new ArrayList<AreaEntity>();
          }
          final FloorAndAreas _item = new FloorAndAreas();
          _item.setFloorOffice(_tmpFloorOffice);
          _item.setAreas(_tmpAreasCollection);
          _result.add(_item);
        }
        // Commits the read transaction only once every row has been mapped.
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

  // Fills each list in the given map with the areas whose parent_floor_id equals that list's key;
  // it returns nothing and works only by adding to those lists, so callers must put empty lists in
  // first.
  private void fetchRelationshipAreas(ArrayMap<String, ArrayList<AreaEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to look up, and an empty IN () list is not valid SQL, so it returns
    // early.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into maps of at most the bind limit and recurses on each; if the limit
      // were 999, 2100 keys would go as chunks of 999, 999 and 102. The chunks hold the same list
      // objects as _map, so areas added to a chunk land in the caller's lists.
      ArrayMap<String, ArrayList<AreaEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AreaEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchRelationshipAreas(_tmpInnerMap);
          // A fresh chunk map is started after each full chunk, so keys from the last chunk are
          // not queried twice.
          _tmpInnerMap = new ArrayMap<String, ArrayList<AreaEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole chunk.
      if(_tmpIndex > 0) {
        fetchRelationshipAreas(_tmpInnerMap);
      }
      // Stops here so the full key set is never bound in one oversized statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names the four area columns explicitly, which keeps the column lookups below independent of
    // the table's full layout.
    _stringBuilder.append("SELECT `area_id`,`area_name`,`parent_floor_name`,`parent_floor_id` FROM `areas` WHERE `parent_floor_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one "?" per key, comma-separated, e.g. three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one bound argument per key; no other parameters appear in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order; order does not matter for an IN list, only the count must match
    // the placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Opens no transaction of its own; both callers already hold one around this call.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // _itemIndexOfFloorId should never be -1 since we select that column explicitly in the query above
      final int _itemIndexOfFloorId = CursorUtil.getColumnIndex(_cursor, "parent_floor_id");
      // If the column were somehow absent, no area could be matched to a key, so the lists are
      // left as they are.
      if (_itemIndexOfFloorId == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_floor_name");
      final int _cursorIndexOfFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_floor_id");
      while(_cursor.moveToNext()) {
        // Areas with a NULL parent_floor_id cannot match any key and are skipped.
        if (!_cursor.isNull(_itemIndexOfFloorId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemIndexOfFloorId);
          final ArrayList<AreaEntity> _tmpRelation = _map.get(_tmpKey);
          // Skips an area whose floor id is not a key of this map, so each list receives only
          // areas of its own floor.
          if (_tmpRelation != null) {
            final AreaEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpFloorName;
            _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
            final String _tmpFloorId;
            _tmpFloorId = _cursor.getString(_cursorIndexOfFloorId);
            // Areas are appended in the order the query returns them; the SQL has no ORDER BY, so
            // that order is not defined.
            _item_1 = new AreaEntity(_tmpId,_tmpName,_tmpFloorName,_tmpFloorId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Always closes the cursor, including on the early return after the column check.
      _cursor.close();
    }
  }
}
