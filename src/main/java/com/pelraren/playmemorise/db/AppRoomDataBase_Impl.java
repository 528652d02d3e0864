/*
 * Implements AppRoomDataBase for Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates CdsItemTable and the master table on first open, checks the on-disk columns against the
 * expected list, and forwards create, open and destructive-migration events to the registered
 * callbacks. The invalidation tracker watches CdsItemTable. clearAllTables empties CdsItemTable
 * inside a transaction and then compacts the file. The auto-migration and spec lists are empty.
 * getCdsItemDao lazily creates one CdsItemDao_Impl per database instance and shares it.
 */
package com.pelraren.playmemorise.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelraren.playmemorise.db.dao.CdsItemDao;
import com.pelraren.playmemorise.db.dao.CdsItemDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDataBase_Impl extends AppRoomDataBase {
  // Volatile so the unlocked read in getCdsItemDao sees a DAO that was fully constructed under the
  // lock.
  private volatile CdsItemDao _cdsItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The two strings passed after the delegate
    // are the identity hashes that RoomOpenHelper compares with the value stored in
    // room_master_table, to tell whether the on-disk schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mTitle is the NOT NULL primary key, so there is at most one row per title. size, state,
        // updateTimestamp and transProgress are NOT NULL integers. This column list must stay
        // identical to the one in onValidateSchema, or opening the database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CdsItemTable` (`mTitle` TEXT NOT NULL, `mID` TEXT, `size` INTEGER NOT NULL, `cover` TEXT, `videoTime` TEXT, `state` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL, `cameraSSID` TEXT, `transProgress` INTEGER NOT NULL, PRIMARY KEY(`mTitle`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the master table at a single row and stores the same identity
        // hash that is passed to RoomOpenHelper, so later opens see a match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea14c93d27d087e1ac3f3c1684cc9d80')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CdsItemTable`");
        // The loop runs only when a callback list exists, and each callback learns that the table
        // was dropped and its data lost.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised, because the
        // tracker works on this open database.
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

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes its name, SQL type, not-null flag, primary-key position and no
        // default. mTitle is position 1 and every other column is 0. A difference in any of these,
        // or an extra column on disk, makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsCdsItemTable = new HashMap<String, TableInfo.Column>(9);
        _columnsCdsItemTable.put("mTitle", new TableInfo.Column("mTitle", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCdsItemTable.put("mID", new TableInfo.Column("mID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCdsItemTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCdsItemTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCdsItemTable.put("videoTime", new TableInfo.Column("videoTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCdsItemTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCdsItemTable.put("updateTimestamp", new TableInfo.Column("updateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCdsItemTable.put("cameraSSID", new TableInfo.Column("cameraSSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCdsItemTable.put("transProgress", new TableInfo.Column("transProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCdsItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCdsItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCdsItemTable = new TableInfo("CdsItemTable", _columnsCdsItemTable, _foreignKeysCdsItemTable, _indicesCdsItemTable);
        final TableInfo _existingCdsItemTable = TableInfo.read(_db, "CdsItemTable");
        // For example, if the on-disk mID were NOT NULL, the two TableInfo objects would differ
        // and the result would carry both descriptions, so the mismatch is visible.
        if (! _infoCdsItemTable.equals(_existingCdsItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CdsItemTable(com.pelraren.playmemorise.db.entry.CdsItemEntry).\n"
                  + " Expected:\n" + _infoCdsItemTable + "\n"
                  + " Found:\n" + _existingCdsItemTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea14c93d27d087e1ac3f3c1684cc9d80", "31ba9dbba9be7b4792f73363f2cda3e3");
    // The helper uses the configuration's name, so the file it opens is the one named in
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only CdsItemTable is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CdsItemTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must use a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CdsItemTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction. VACUUM runs only when no outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters the DAO asks for, so Room can check they were supplied to the
    // builder.
    _typeConvertersMap.put(CdsItemDao.class, CdsItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty because no auto-migrations are declared, which matches the empty spec set returned
    // above.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public CdsItemDao getCdsItemDao() {
    // Fast path without locking. The second null check inside synchronized stops two threads from
    // each creating a DAO.
    if (_cdsItemDao != null) {
      return _cdsItemDao;
    } else {
      synchronized(this) {
        if(_cdsItemDao == null) {
          _cdsItemDao = new CdsItemDao_Impl(this);
        }
        return _cdsItemDao;
      }
    }
  }
}
