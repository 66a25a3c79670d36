/*
 * Room database that holds three tables: profiles, employee photos and app languages.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and validates the schema
 * at version 5, then hands that callback to the configured SQLite open-helper factory. onOpen
 * stores the opened database and starts the invalidation tracker, which createInvalidationTracker
 * sets up to watch the same three tables. The DAO getters lazily build one DAO per database
 * instance and pass it this object, so every DAO shares its connection and transactions.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.beldenor.library2.data.source.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.beldenor.library2.data.source.local.db.dao.AppLanguageDao;
import com.beldenor.library2.data.source.local.db.dao.AppLanguageDao_Impl;
import com.beldenor.library2.data.source.local.db.dao.EmployeePhotoDao;
import com.beldenor.library2.data.source.local.db.dao.EmployeePhotoDao_Impl;
import com.beldenor.library2.data.source.local.db.dao.ProfileDao;
import com.beldenor.library2.data.source.local.db.dao.ProfileDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuadevioDatabase_Impl extends QuadevioDatabase {
  // The DAOs are cached here. The fields are volatile so that the unlocked first check in each
  // getter sees a fully built instance that another thread has published.
  private volatile ProfileDao _profileDao;

  private volatile EmployeePhotoDao _employeePhotoDao;

  private volatile AppLanguageDao _appLanguageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version given to RoomOpenHelper. The two identity hash strings after
    // this delegate are passed with it, and are checked against the hash stored in the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is number, not user, so two profiles with the same number cannot both
        // exist. Both dates are stored as INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `e_profile` (`user` TEXT NOT NULL, `email` TEXT, `name` TEXT, `lastname1` TEXT, `lastname2` TEXT, `phone` TEXT, `phone2` TEXT, `phoneExtension` TEXT, `birthDate` INTEGER, `number` TEXT NOT NULL, `registerDate` INTEGER, `photoBase64` TEXT, `category` TEXT, `area` TEXT, `subgroupprofessional` TEXT, `predefinedLocationID` TEXT, `predefinedLocationName` TEXT, `country` TEXT, PRIMARY KEY(`number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beldenor_photo_user` (`number` TEXT NOT NULL, `photoBase64` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beldenor_app_language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT NOT NULL)");
        // The master table records the schema identity hash. INSERT OR REPLACE on a fixed id keeps
        // that row single however often creation runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b89ff2bd99e57c5ec24ad1048b55b37e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and leaves the master table in place.
        _db.execSQL("DROP TABLE IF EXISTS `e_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `beldenor_photo_user`");
        _db.execSQL("DROP TABLE IF EXISTS `beldenor_app_language`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first, so the tracker set-up and the registered callbacks that
        // follow run against an assigned database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after a migration. For each table it rebuilds the expected columns and compares them
      // with TableInfo.read on the live file. On the first mismatch, checked in the order profile,
      // photo, language, it throws IllegalStateException with both descriptions.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEProfile = new HashMap<String, TableInfo.Column>(18);
        _columnsEProfile.put("user", new TableInfo.Column("user", "TEXT", true, 0));
        _columnsEProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsEProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEProfile.put("lastname1", new TableInfo.Column("lastname1", "TEXT", false, 0));
        _columnsEProfile.put("lastname2", new TableInfo.Column("lastname2", "TEXT", false, 0));
        _columnsEProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsEProfile.put("phone2", new TableInfo.Column("phone2", "TEXT", false, 0));
        _columnsEProfile.put("phoneExtension", new TableInfo.Column("phoneExtension", "TEXT", false, 0));
        _columnsEProfile.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0));
        // The last argument is the primary-key position: 1 for number and 0 for every other
        // column. A migrated table whose key differs fails the equals check below.
        _columnsEProfile.put("number", new TableInfo.Column("number", "TEXT", true, 1));
        _columnsEProfile.put("registerDate", new TableInfo.Column("registerDate", "INTEGER", false, 0));
        _columnsEProfile.put("photoBase64", new TableInfo.Column("photoBase64", "TEXT", false, 0));
        _columnsEProfile.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsEProfile.put("area", new TableInfo.Column("area", "TEXT", false, 0));
        _columnsEProfile.put("subgroupprofessional", new TableInfo.Column("subgroupprofessional", "TEXT", false, 0));
        _columnsEProfile.put("predefinedLocationID", new TableInfo.Column("predefinedLocationID", "TEXT", false, 0));
        _columnsEProfile.put("predefinedLocationName", new TableInfo.Column("predefinedLocationName", "TEXT", false, 0));
        _columnsEProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        // The empty sets mean this table is expected to have neither foreign keys nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEProfile = new TableInfo("e_profile", _columnsEProfile, _foreignKeysEProfile, _indicesEProfile);
        final TableInfo _existingEProfile = TableInfo.read(_db, "e_profile");
        if (! _infoEProfile.equals(_existingEProfile)) {
          throw new IllegalStateException("Migration didn't properly handle e_profile(com.beldenor.library2.data.source.local.db.entity.ProfileEntity).\n"
                  + " Expected:\n" + _infoEProfile + "\n"
                  + " Found:\n" + _existingEProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsBeldenorPhotoUser = new HashMap<String, TableInfo.Column>(3);
        _columnsBeldenorPhotoUser.put("number", new TableInfo.Column("number", "TEXT", true, 1));
        // Unlike the profile table, all three photo columns are NOT NULL, matching the CREATE
        // statement above.
        _columnsBeldenorPhotoUser.put("photoBase64", new TableInfo.Column("photoBase64", "TEXT", true, 0));
        _columnsBeldenorPhotoUser.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeldenorPhotoUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeldenorPhotoUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeldenorPhotoUser = new TableInfo("beldenor_photo_user", _columnsBeldenorPhotoUser, _foreignKeysBeldenorPhotoUser, _indicesBeldenorPhotoUser);
        final TableInfo _existingBeldenorPhotoUser = TableInfo.read(_db, "beldenor_photo_user");
        if (! _infoBeldenorPhotoUser.equals(_existingBeldenorPhotoUser)) {
          throw new IllegalStateException("Migration didn't properly handle beldenor_photo_user(com.beldenor.library2.data.source.local.db.entity.EmployeePhotoEntity).\n"
                  + " Expected:\n" + _infoBeldenorPhotoUser + "\n"
                  + " Found:\n" + _existingBeldenorPhotoUser);
        }
        final HashMap<String, TableInfo.Column> _columnsBeldenorAppLanguage = new HashMap<String, TableInfo.Column>(2);
        _columnsBeldenorAppLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBeldenorAppLanguage.put("language", new TableInfo.Column("language", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeldenorAppLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeldenorAppLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeldenorAppLanguage = new TableInfo("beldenor_app_language", _columnsBeldenorAppLanguage, _foreignKeysBeldenorAppLanguage, _indicesBeldenorAppLanguage);
        final TableInfo _existingBeldenorAppLanguage = TableInfo.read(_db, "beldenor_app_language");
        if (! _infoBeldenorAppLanguage.equals(_existingBeldenorAppLanguage)) {
          throw new IllegalStateException("Migration didn't properly handle beldenor_app_language(com.beldenor.library2.data.source.local.db.entity.AppLanguageEntity).\n"
                  + " Expected:\n" + _infoBeldenorAppLanguage + "\n"
                  + " Found:\n" + _existingBeldenorAppLanguage);
        }
      }
    }, "b89ff2bd99e57c5ec24ad1048b55b37e", "112187e463b1268da3b0ef9bec450292");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration, so the SQLite implementation is chosen
    // where the database is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because no FTS shadow tables or views are declared, so only the three
    // named tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "e_profile","beldenor_photo_user","beldenor_app_language");
  }

  @Override
  public void clearAllTables() {
    // This is blocking work, and the assertion rejects calls made on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so if one fails, every table is left as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `e_profile`");
      _db.execSQL("DELETE FROM `beldenor_photo_user`");
      _db.execSQL("DELETE FROM `beldenor_app_language`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run in finally, so they happen even when a delete throws. The full WAL
      // checkpoint writes logged pages back to the main file before VACUUM rebuilds it to release
      // the freed space.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an enclosing transaction is
      // still open, for example when this call was nested inside another.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // synchronized block checks again so two racing threads still create only one DAO. The two
    // getters below use the same pattern.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public EmployeePhotoDao employeePhotoDao() {
    if (_employeePhotoDao != null) {
      return _employeePhotoDao;
    } else {
      synchronized(this) {
        if(_employeePhotoDao == null) {
          _employeePhotoDao = new EmployeePhotoDao_Impl(this);
        }
        return _employeePhotoDao;
      }
    }
  }

  @Override
  public AppLanguageDao appLanguageDao() {
    if (_appLanguageDao != null) {
      return _appLanguageDao;
    } else {
      synchronized(this) {
        if(_appLanguageDao == null) {
          _appLanguageDao = new AppLanguageDao_Impl(this);
        }
        return _appLanguageDao;
      }
    }
  }
}
