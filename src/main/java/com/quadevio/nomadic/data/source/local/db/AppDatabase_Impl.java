/*
 * Defines the app's local SQLite schema on top of the Room library and hands out the data-access
 * objects that read and write it. createOpenHelper wires a RoomOpenHelper delegate into the SQLite
 * open helper, so the tables are created on first use, checked after migrations, and opened with
 * foreign keys switched on. createInvalidationTracker lists the same nine tables so that observers
 * are told when any of them changes. clearAllTables empties every table in one transaction. Each
 * DAO accessor builds its implementation lazily against this database and caches it in a volatile
 * field.
 */
package com.quadevio.nomadic.data.source.local.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quadevio.nomadic.data.source.local.db.dao.AreaDao;
import com.quadevio.nomadic.data.source.local.db.dao.AreaDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.CityDao;
import com.quadevio.nomadic.data.source.local.db.dao.CityDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.FloorDao;
import com.quadevio.nomadic.data.source.local.db.dao.FloorDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.FreeSeatingDao;
import com.quadevio.nomadic.data.source.local.db.dao.FreeSeatingDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.OfficeDao;
import com.quadevio.nomadic.data.source.local.db.dao.OfficeDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.ReservationDao;
import com.quadevio.nomadic.data.source.local.db.dao.ReservationDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.RoomDao;
import com.quadevio.nomadic.data.source.local.db.dao.RoomDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.RoomItemsDao;
import com.quadevio.nomadic.data.source.local.db.dao.RoomItemsDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.RoomWithItemsDao;
import com.quadevio.nomadic.data.source.local.db.dao.RoomWithItemsDao_Impl;
import com.quadevio.nomadic.data.source.local.db.dao.WorkspaceDao;
import com.quadevio.nomadic.data.source.local.db.dao.WorkspaceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every table name in createAllTables, dropAllTables, validateMigration, createInvalidationTracker
 * and clearAllTables must stay in step; adding or renaming a table means editing each of these
 * places.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance, null until cityDao is first called; volatile so that a thread skipping
   * the lock still sees the fully built object.
   */
  private volatile CityDao _cityDao;

  /**
   * Lazily created by officeDao; like every DAO field here, it is written only inside the
   * synchronized block.
   */
  private volatile OfficeDao _officeDao;

  /**
   * Lazily created by floorDao.
   */
  private volatile FloorDao _floorDao;

  /**
   * Lazily created by areaDao.
   */
  private volatile AreaDao _areaDao;

  /**
   * Lazily created by workplaceDao, which returns this WorkspaceDao type.
   */
  private volatile WorkspaceDao _workspaceDao;

  /**
   * Lazily created by freeSeatingDao.
   */
  private volatile FreeSeatingDao _freeSeatingDao;

  /**
   * Lazily created by roomDao.
   */
  private volatile RoomDao _roomDao;

  /**
   * Lazily created by reservationDao.
   */
  private volatile ReservationDao _reservationDao;

  /**
   * Lazily created by roomItemsDao.
   */
  private volatile RoomItemsDao _roomItemsDao;

  /**
   * Lazily created by roomWithItemsDao.
   */
  private volatile RoomWithItemsDao _roomWithItemsDao;

  /**
   * Builds the helper that opens the database file, with a RoomOpenHelper acting as its callback
   * so that create, open and migrate events reach the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version. A device holding a different version goes through the configured
    // migrations, and then validateMigration checks the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs on a database that has no schema yet. It builds every table and index, then records
      // the identity hash so that later opens can detect schema drift.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only city_country is nullable; city_id is the text primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`city_id` TEXT NOT NULL, `city_name` TEXT NOT NULL, `city_country` TEXT, PRIMARY KEY(`city_id`))");
        // The office_id integer is the primary key that floors.parent_office_id points at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offices` (`office_show` INTEGER NOT NULL, `office_id` INTEGER NOT NULL, `office_descName` TEXT NOT NULL, `office_descAddress` TEXT, `office_descCity ` TEXT, `office_buildingLatitude` REAL NOT NULL, `office_buildingLongitude` REAL NOT NULL, `office_image_url` TEXT, PRIMARY KEY(`office_id`))");
        // With foreign keys on, NO ACTION makes deleting or re-keying an office fail at statement
        // end while any floor still references it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `floors` (`id` TEXT NOT NULL, `floor_name` TEXT NOT NULL, `parent_office_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_office_id`) REFERENCES `offices`(`office_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the foreign-key column so that lookups of floors by office avoid a full scan;
        // validateMigration expects this exact index name.
        _db.execSQL("CREATE  INDEX `index_floors_parent_office_id` ON `floors` (`parent_office_id`)");
        // Areas carry the parent floor's id and name as plain columns, with no foreign key, so
        // nothing stops an area from pointing at a missing floor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `areas` (`area_id` INTEGER NOT NULL, `area_name` TEXT NOT NULL, `parent_floor_name` TEXT NOT NULL, `parent_floor_id` TEXT NOT NULL, PRIMARY KEY(`area_id`))");
        // The index is on parent_floor_name, not parent_floor_id, and validateMigration checks it
        // under this name.
        _db.execSQL("CREATE  INDEX `index_areas_parent_floor_name` ON `areas` (`parent_floor_name`)");
        // Each workplace row is keyed by its text code, and every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workplaces` (`workplace_isAvailable` INTEGER NOT NULL, `workplace_descCity` TEXT NOT NULL, `workplace_floorDesc` TEXT NOT NULL, `workplace_buildingName` TEXT NOT NULL, `workplace_descAddress` TEXT NOT NULL, `workplace_buildingLatitude` REAL NOT NULL, `workplace_buildingLongitude` REAL NOT NULL, `workplace_code` TEXT NOT NULL, `workplace_descArea` TEXT NOT NULL, `workplace_buildingPhoto` TEXT NOT NULL, PRIMARY KEY(`workplace_code`))");
        // A single-column table of codes, where the code is also the primary key, so inserting a
        // duplicate code breaks the primary-key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `freeSeating` (`freeSeating_code` TEXT NOT NULL, PRIMARY KEY(`freeSeating_code`))");
        // Rooms reference areas with NO ACTION, so an area cannot be deleted while it still has
        // rooms.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rooms` (`room_id` INTEGER NOT NULL, `room_name` TEXT NOT NULL, `room_code` TEXT, `room_capacity` INTEGER NOT NULL, `parent_area_id` INTEGER NOT NULL, PRIMARY KEY(`room_id`), FOREIGN KEY(`parent_area_id`) REFERENCES `areas`(`area_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the rooms-to-areas foreign key, the column that joins rooms to their area.
        _db.execSQL("CREATE  INDEX `index_rooms_parent_area_id` ON `rooms` (`parent_area_id`)");
        // Reservations have no foreign keys and are stored with their building and area details
        // copied in, so a row stays readable after the related office or workplace rows are gone.
        // Start and end dates are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reservations` (`reservation_id` TEXT NOT NULL, `reservation_start_date` TEXT NOT NULL, `reservation_end_date` TEXT NOT NULL, `reservation_freeSeatingCode` TEXT NOT NULL, `reservation_isChecked` INTEGER NOT NULL, `reservation_isCanceledBySytem` INTEGER NOT NULL, `reservation_descCity` TEXT NOT NULL, `reservation_floorDesc` TEXT NOT NULL, `reservation_buildingName` TEXT NOT NULL, `reservation_descAddress` TEXT NOT NULL, `reservation_name` TEXT NOT NULL, `reservation_buildingLatitude` REAL NOT NULL, `reservation_buildingLongitude` REAL NOT NULL, `reservation_buildingPhoto` TEXT NOT NULL, `reservation_descArea` TEXT NOT NULL, `reservation_isRoom` INTEGER NOT NULL, PRIMARY KEY(`reservation_id`))");
        // Non-unique index, so several reservations may share one free-seating code.
        _db.execSQL("CREATE  INDEX `index_reservations_reservation_freeSeatingCode` ON `reservations` (`reservation_freeSeatingCode`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_items` (`room_item_id` TEXT NOT NULL, `room_item_name` TEXT NOT NULL, `room_parent_id` INTEGER NOT NULL, PRIMARY KEY(`room_item_id`), FOREIGN KEY(`room_parent_id`) REFERENCES `rooms`(`room_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing room_parent_id also keeps the cascade from scanning the whole room_items table
        // when a room is deleted.
        _db.execSQL("CREATE  INDEX `index_room_items_room_parent_id` ON `room_items` (`room_parent_id`)");
        // Room's bookkeeping table holds the schema identity hash; it is not listed in
        // dropAllTables or clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed to RoomOpenHelper below; the helper
        // compares the stored value with it when opening in order to detect a schema change made
        // without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b390667c342c63e79980289608f6baff')");
      }

      // Used when Room falls back to rebuilding the schema destructively; it drops the nine data
      // tables, and createAllTables then recreates them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping a table also drops its indexes, so no separate DROP INDEX statements are
        // needed.
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `offices`");
        _db.execSQL("DROP TABLE IF EXISTS `floors`");
        _db.execSQL("DROP TABLE IF EXISTS `areas`");
        _db.execSQL("DROP TABLE IF EXISTS `workplaces`");
        _db.execSQL("DROP TABLE IF EXISTS `freeSeating`");
        _db.execSQL("DROP TABLE IF EXISTS `rooms`");
        _db.execSQL("DROP TABLE IF EXISTS `reservations`");
        _db.execSQL("DROP TABLE IF EXISTS `room_items`");
      }

      // Forwards the first-creation event to any callbacks registered on the database builder, in
      // registration order, after the tables exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder registered no callbacks, so the null check must
        // stay.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the base class, which the DAOs and transactions then use.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the tracked tables are
        // seen by observers once the database is in use.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes Room's FTS sync triggers; no table in this
      // schema is declared as FTS.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the migrated file against the expected schema one table at a time and throws on the
      // first mismatch, which stops the open rather than letting DAOs run against wrong columns.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, NOT NULL flag and position in the primary key,
        // with 0 meaning the column is not part of the key. For example, city_id is TEXT, not
        // null, key position 1.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(3);
        _columnsCities.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 1));
        _columnsCities.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0));
        _columnsCities.put("city_country", new TableInfo.Column("city_country", "TEXT", false, 0));
        // Empty sets mean the check also fails if a migration added a foreign key or index to
        // cities.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        // Reads the live column, foreign-key and index definitions for the table, so a table the
        // migration never created also fails the equals check.
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        // Equality covers the table name, the column map, the foreign keys and the indices, so a
        // wrong nullability or a missing index fails just as a missing column does.
        if (! _infoCities.equals(_existingCities)) {
          throw new IllegalStateException("Migration didn't properly handle cities(com.quadevio.nomadic.data.source.local.db.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        final HashMap<String, TableInfo.Column> _columnsOffices = new HashMap<String, TableInfo.Column>(8);
        _columnsOffices.put("office_show", new TableInfo.Column("office_show", "INTEGER", true, 0));
        // office_id is the single primary-key column, so its key position is 1.
        _columnsOffices.put("office_id", new TableInfo.Column("office_id", "INTEGER", true, 1));
        _columnsOffices.put("office_descName", new TableInfo.Column("office_descName", "TEXT", true, 0));
        _columnsOffices.put("office_descAddress", new TableInfo.Column("office_descAddress", "TEXT", false, 0));
        _columnsOffices.put("office_descCity ", new TableInfo.Column("office_descCity ", "TEXT", false, 0));
        _columnsOffices.put("office_buildingLatitude", new TableInfo.Column("office_buildingLatitude", "REAL", true, 0));
        _columnsOffices.put("office_buildingLongitude", new TableInfo.Column("office_buildingLongitude", "REAL", true, 0));
        _columnsOffices.put("office_image_url", new TableInfo.Column("office_image_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffices = new TableInfo("offices", _columnsOffices, _foreignKeysOffices, _indicesOffices);
        final TableInfo _existingOffices = TableInfo.read(_db, "offices");
        if (! _infoOffices.equals(_existingOffices)) {
          throw new IllegalStateException("Migration didn't properly handle offices(com.quadevio.nomadic.data.source.local.db.entity.OfficeEntity).\n"
                  + " Expected:\n" + _infoOffices + "\n"
                  + " Found:\n" + _existingOffices);
        }
        final HashMap<String, TableInfo.Column> _columnsFloors = new HashMap<String, TableInfo.Column>(3);
        // The primary-key column here is named plain id, unlike the prefixed names in the other
        // tables.
        _columnsFloors.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsFloors.put("floor_name", new TableInfo.Column("floor_name", "TEXT", true, 0));
        _columnsFloors.put("parent_office_id", new TableInfo.Column("parent_office_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloors = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, ON DELETE, ON UPDATE, the local columns
        // and the referenced columns, in that order; they must mirror the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysFloors.add(new TableInfo.ForeignKey("offices", "NO ACTION", "NO ACTION", Arrays.asList("parent_office_id"), Arrays.asList("office_id")));
        final HashSet<TableInfo.Index> _indicesFloors = new HashSet<TableInfo.Index>(1);
        // The false marks the index as non-unique, which matches the plain CREATE INDEX statement.
        _indicesFloors.add(new TableInfo.Index("index_floors_parent_office_id", false, Arrays.asList("parent_office_id")));
        final TableInfo _infoFloors = new TableInfo("floors", _columnsFloors, _foreignKeysFloors, _indicesFloors);
        final TableInfo _existingFloors = TableInfo.read(_db, "floors");
        if (! _infoFloors.equals(_existingFloors)) {
          throw new IllegalStateException("Migration didn't properly handle floors(com.quadevio.nomadic.data.source.local.db.entity.FloorEntity).\n"
                  + " Expected:\n" + _infoFloors + "\n"
                  + " Found:\n" + _existingFloors);
        }
        // Capacity 4 matches the four area columns; the capacities in this method only size the
        // maps and play no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsAreas = new HashMap<String, TableInfo.Column>(4);
        _columnsAreas.put("area_id", new TableInfo.Column("area_id", "INTEGER", true, 1));
        _columnsAreas.put("area_name", new TableInfo.Column("area_name", "TEXT", true, 0));
        _columnsAreas.put("parent_floor_name", new TableInfo.Column("parent_floor_name", "TEXT", true, 0));
        _columnsAreas.put("parent_floor_id", new TableInfo.Column("parent_floor_id", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreas = new HashSet<TableInfo.ForeignKey>(0);
        // Areas expect one index and, through the empty set above, no foreign keys.
        final HashSet<TableInfo.Index> _indicesAreas = new HashSet<TableInfo.Index>(1);
        _indicesAreas.add(new TableInfo.Index("index_areas_parent_floor_name", false, Arrays.asList("parent_floor_name")));
        final TableInfo _infoAreas = new TableInfo("areas", _columnsAreas, _foreignKeysAreas, _indicesAreas);
        final TableInfo _existingAreas = TableInfo.read(_db, "areas");
        if (! _infoAreas.equals(_existingAreas)) {
          throw new IllegalStateException("Migration didn't properly handle areas(com.quadevio.nomadic.data.source.local.db.entity.AreaEntity).\n"
                  + " Expected:\n" + _infoAreas + "\n"
                  + " Found:\n" + _existingAreas);
        }
        // All ten workplace columns are expected NOT NULL, and workplace_code alone is the key.
        final HashMap<String, TableInfo.Column> _columnsWorkplaces = new HashMap<String, TableInfo.Column>(10);
        _columnsWorkplaces.put("workplace_isAvailable", new TableInfo.Column("workplace_isAvailable", "INTEGER", true, 0));
        _columnsWorkplaces.put("workplace_descCity", new TableInfo.Column("workplace_descCity", "TEXT", true, 0));
        _columnsWorkplaces.put("workplace_floorDesc", new TableInfo.Column("workplace_floorDesc", "TEXT", true, 0));
        _columnsWorkplaces.put("workplace_buildingName", new TableInfo.Column("workplace_buildingName", "TEXT", true, 0));
        _columnsWorkplaces.put("workplace_descAddress", new TableInfo.Column("workplace_descAddress", "TEXT", true, 0));
        _columnsWorkplaces.put("workplace_buildingLatitude", new TableInfo.Column("workplace_buildingLatitude", "REAL", true, 0));
        _columnsWorkplaces.put("workplace_buildingLongitude", new TableInfo.Column("workplace_buildingLongitude", "REAL", true, 0));
        _columnsWorkplaces.put("workplace_code", new TableInfo.Column("workplace_code", "TEXT", true, 1));
        _columnsWorkplaces.put("workplace_descArea", new TableInfo.Column("workplace_descArea", "TEXT", true, 0));
        _columnsWorkplaces.put("workplace_buildingPhoto", new TableInfo.Column("workplace_buildingPhoto", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkplaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkplaces = new TableInfo("workplaces", _columnsWorkplaces, _foreignKeysWorkplaces, _indicesWorkplaces);
        final TableInfo _existingWorkplaces = TableInfo.read(_db, "workplaces");
        if (! _infoWorkplaces.equals(_existingWorkplaces)) {
          throw new IllegalStateException("Migration didn't properly handle workplaces(com.quadevio.nomadic.data.source.local.db.entity.WorkplaceEntity).\n"
                  + " Expected:\n" + _infoWorkplaces + "\n"
                  + " Found:\n" + _existingWorkplaces);
        }
        // The freeSeating table is checked as one TEXT key column with nothing else.
        final HashMap<String, TableInfo.Column> _columnsFreeSeating = new HashMap<String, TableInfo.Column>(1);
        _columnsFreeSeating.put("freeSeating_code", new TableInfo.Column("freeSeating_code", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFreeSeating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFreeSeating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFreeSeating = new TableInfo("freeSeating", _columnsFreeSeating, _foreignKeysFreeSeating, _indicesFreeSeating);
        final TableInfo _existingFreeSeating = TableInfo.read(_db, "freeSeating");
        if (! _infoFreeSeating.equals(_existingFreeSeating)) {
          throw new IllegalStateException("Migration didn't properly handle freeSeating(com.quadevio.nomadic.data.source.local.db.entity.FreeSeatingEntity).\n"
                  + " Expected:\n" + _infoFreeSeating + "\n"
                  + " Found:\n" + _existingFreeSeating);
        }
        // room_code is the only nullable column in rooms.
        final HashMap<String, TableInfo.Column> _columnsRooms = new HashMap<String, TableInfo.Column>(5);
        _columnsRooms.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 1));
        _columnsRooms.put("room_name", new TableInfo.Column("room_name", "TEXT", true, 0));
        _columnsRooms.put("room_code", new TableInfo.Column("room_code", "TEXT", false, 0));
        _columnsRooms.put("room_capacity", new TableInfo.Column("room_capacity", "INTEGER", true, 0));
        _columnsRooms.put("parent_area_id", new TableInfo.Column("parent_area_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRooms = new HashSet<TableInfo.ForeignKey>(1);
        // This must match the rooms FOREIGN KEY clause in createAllTables exactly, including both
        // NO ACTION rules.
        _foreignKeysRooms.add(new TableInfo.ForeignKey("areas", "NO ACTION", "NO ACTION", Arrays.asList("parent_area_id"), Arrays.asList("area_id")));
        final HashSet<TableInfo.Index> _indicesRooms = new HashSet<TableInfo.Index>(1);
        _indicesRooms.add(new TableInfo.Index("index_rooms_parent_area_id", false, Arrays.asList("parent_area_id")));
        final TableInfo _infoRooms = new TableInfo("rooms", _columnsRooms, _foreignKeysRooms, _indicesRooms);
        final TableInfo _existingRooms = TableInfo.read(_db, "rooms");
        if (! _infoRooms.equals(_existingRooms)) {
          throw new IllegalStateException("Migration didn't properly handle rooms(com.quadevio.nomadic.data.source.local.db.entity.RoomEntity).\n"
                  + " Expected:\n" + _infoRooms + "\n"
                  + " Found:\n" + _existingRooms);
        }
        // Sixteen columns, all NOT NULL, with reservation_id as the text key.
        final HashMap<String, TableInfo.Column> _columnsReservations = new HashMap<String, TableInfo.Column>(16);
        _columnsReservations.put("reservation_id", new TableInfo.Column("reservation_id", "TEXT", true, 1));
        _columnsReservations.put("reservation_start_date", new TableInfo.Column("reservation_start_date", "TEXT", true, 0));
        _columnsReservations.put("reservation_end_date", new TableInfo.Column("reservation_end_date", "TEXT", true, 0));
        _columnsReservations.put("reservation_freeSeatingCode", new TableInfo.Column("reservation_freeSeatingCode", "TEXT", true, 0));
        _columnsReservations.put("reservation_isChecked", new TableInfo.Column("reservation_isChecked", "INTEGER", true, 0));
        // The column name is matched as spelled in createAllTables; a migration that renames it
        // would fail this check.
        _columnsReservations.put("reservation_isCanceledBySytem", new TableInfo.Column("reservation_isCanceledBySytem", "INTEGER", true, 0));
        _columnsReservations.put("reservation_descCity", new TableInfo.Column("reservation_descCity", "TEXT", true, 0));
        _columnsReservations.put("reservation_floorDesc", new TableInfo.Column("reservation_floorDesc", "TEXT", true, 0));
        _columnsReservations.put("reservation_buildingName", new TableInfo.Column("reservation_buildingName", "TEXT", true, 0));
        _columnsReservations.put("reservation_descAddress", new TableInfo.Column("reservation_descAddress", "TEXT", true, 0));
        _columnsReservations.put("reservation_name", new TableInfo.Column("reservation_name", "TEXT", true, 0));
        _columnsReservations.put("reservation_buildingLatitude", new TableInfo.Column("reservation_buildingLatitude", "REAL", true, 0));
        _columnsReservations.put("reservation_buildingLongitude", new TableInfo.Column("reservation_buildingLongitude", "REAL", true, 0));
        _columnsReservations.put("reservation_buildingPhoto", new TableInfo.Column("reservation_buildingPhoto", "TEXT", true, 0));
        _columnsReservations.put("reservation_descArea", new TableInfo.Column("reservation_descArea", "TEXT", true, 0));
        _columnsReservations.put("reservation_isRoom", new TableInfo.Column("reservation_isRoom", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservations = new HashSet<TableInfo.ForeignKey>(0);
        // Reservations expect only the non-unique index on reservation_freeSeatingCode.
        final HashSet<TableInfo.Index> _indicesReservations = new HashSet<TableInfo.Index>(1);
        _indicesReservations.add(new TableInfo.Index("index_reservations_reservation_freeSeatingCode", false, Arrays.asList("reservation_freeSeatingCode")));
        final TableInfo _infoReservations = new TableInfo("reservations", _columnsReservations, _foreignKeysReservations, _indicesReservations);
        final TableInfo _existingReservations = TableInfo.read(_db, "reservations");
        if (! _infoReservations.equals(_existingReservations)) {
          throw new IllegalStateException("Migration didn't properly handle reservations(com.quadevio.nomadic.data.source.local.db.entity.ReservationEntity).\n"
                  + " Expected:\n" + _infoReservations + "\n"
                  + " Found:\n" + _existingReservations);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomItems = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomItems.put("room_item_id", new TableInfo.Column("room_item_id", "TEXT", true, 1));
        _columnsRoomItems.put("room_item_name", new TableInfo.Column("room_item_name", "TEXT", true, 0));
        _columnsRoomItems.put("room_parent_id", new TableInfo.Column("room_parent_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomItems = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE here is the ON DELETE rule and NO ACTION the ON UPDATE rule, matching ON UPDATE
        // NO ACTION ON DELETE CASCADE in the table definition.
        _foreignKeysRoomItems.add(new TableInfo.ForeignKey("rooms", "CASCADE", "NO ACTION", Arrays.asList("room_parent_id"), Arrays.asList("room_id")));
        final HashSet<TableInfo.Index> _indicesRoomItems = new HashSet<TableInfo.Index>(1);
        _indicesRoomItems.add(new TableInfo.Index("index_room_items_room_parent_id", false, Arrays.asList("room_parent_id")));
        final TableInfo _infoRoomItems = new TableInfo("room_items", _columnsRoomItems, _foreignKeysRoomItems, _indicesRoomItems);
        final TableInfo _existingRoomItems = TableInfo.read(_db, "room_items");
        if (! _infoRoomItems.equals(_existingRoomItems)) {
          throw new IllegalStateException("Migration didn't properly handle room_items(com.quadevio.nomadic.data.source.local.db.entity.RoomItemEntity).\n"
                  + " Expected:\n" + _infoRoomItems + "\n"
                  + " Found:\n" + _existingRoomItems);
        }
      }

      // Empty, so nothing runs after a migration step in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b390667c342c63e79980289608f6baff", "b54505fcb01ef53a5f5c66869ceeb912");
    // The database file name from the builder configuration is passed through, and the
    // RoomOpenHelper is set as the callback so the delegate methods above are invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The actual helper comes from the factory in the configuration, so the SQLite backend can be
    // swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks changes to the listed tables so that observable queries on them are re-run after
   * writes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so each of the nine tables is tracked under its own name with no FTS
    // shadow table or view mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Any new table must be added to this list, or queries on it will not be notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cities","offices","floors","areas","workplaces","freeSeating","rooms","reservations","room_items");
  }

  /**
   * Deletes every row from the nine data tables in one transaction while keeping the schema.
   */
  @Override
  public void clearAllTables() {
    // Fails straight away when called on the main thread, because the deletes, checkpoint and
    // VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Chooses how to stop foreign-key errors while the deletes run: from Lollipop the checks are
    // deferred to commit, and on older devices enforcement is switched off for the duration.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys only applies to the current transaction and resets at commit, so it
        // must be set after beginTransaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The order here lets children such as floors come after or before their parents, because
      // foreign keys are checked only at commit; by then every table is empty, so no check fails.
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `floors`");
      _db.execSQL("DELETE FROM `offices`");
      _db.execSQL("DELETE FROM `rooms`");
      _db.execSQL("DELETE FROM `areas`");
      _db.execSQL("DELETE FROM `workplaces`");
      _db.execSQL("DELETE FROM `freeSeating`");
      _db.execSQL("DELETE FROM `reservations`");
      // Deleting rooms earlier has already cascaded to room_items, so this statement removes
      // whatever is left.
      _db.execSQL("DELETE FROM `room_items`");
      // Without this mark, endTransaction would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so a failed clear leaves no open transaction.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores the enforcement that onOpen turned on, on the older devices where it was
        // switched off above.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint writes the WAL contents back into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped if the caller had one open; in that
      // case the freed pages are not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the fast path reads the volatile field without locking, and only
   * the first callers take the lock.
   */
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      // All the DAO getters lock on this same database object, so creating one DAO briefly blocks
      // the first creation of another.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and entering the block; this keeps exactly one instance.
        if(_cityDao == null) {
          // The DAO receives this database and runs its queries through it.
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as cityDao.
   */
  @Override
  public OfficeDao officeDao() {
    if (_officeDao != null) {
      return _officeDao;
    } else {
      synchronized(this) {
        if(_officeDao == null) {
          _officeDao = new OfficeDao_Impl(this);
        }
        return _officeDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as cityDao.
   */
  @Override
  public FloorDao floorDao() {
    if (_floorDao != null) {
      return _floorDao;
    } else {
      synchronized(this) {
        if(_floorDao == null) {
          _floorDao = new FloorDao_Impl(this);
        }
        return _floorDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as cityDao.
   */
  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  /**
   * The method is named workplaceDao but caches and returns a WorkspaceDao, stored in
   * _workspaceDao.
   */
  @Override
  public WorkspaceDao workplaceDao() {
    if (_workspaceDao != null) {
      return _workspaceDao;
    } else {
      synchronized(this) {
        if(_workspaceDao == null) {
          _workspaceDao = new WorkspaceDao_Impl(this);
        }
        return _workspaceDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as cityDao.
   */
  @Override
  public FreeSeatingDao freeSeatingDao() {
    if (_freeSeatingDao != null) {
      return _freeSeatingDao;
    } else {
      synchronized(this) {
        if(_freeSeatingDao == null) {
          _freeSeatingDao = new FreeSeatingDao_Impl(this);
        }
        return _freeSeatingDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as cityDao.
   */
  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as cityDao.
   */
  @Override
  public ReservationDao reservationDao() {
    if (_reservationDao != null) {
      return _reservationDao;
    } else {
      synchronized(this) {
        if(_reservationDao == null) {
          _reservationDao = new ReservationDao_Impl(this);
        }
        return _reservationDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as cityDao.
   */
  @Override
  public RoomItemsDao roomItemsDao() {
    if (_roomItemsDao != null) {
      return _roomItemsDao;
    } else {
      synchronized(this) {
        if(_roomItemsDao == null) {
          _roomItemsDao = new RoomItemsDao_Impl(this);
        }
        return _roomItemsDao;
      }
    }
  }

  /**
   * Same pattern as the other getters; no table in the schema is named for this DAO, and its
   * implementation also gets only this database.
   */
  @Override
  public RoomWithItemsDao roomWithItemsDao() {
    if (_roomWithItemsDao != null) {
      return _roomWithItemsDao;
    } else {
      synchronized(this) {
        if(_roomWithItemsDao == null) {
          _roomWithItemsDao = new RoomWithItemsDao_Impl(this);
        }
        return _roomWithItemsDao;
      }
    }
  }
}
