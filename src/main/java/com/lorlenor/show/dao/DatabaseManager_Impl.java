/*
 * Concrete database behind DatabaseManager. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates the two tables, and createInvalidationTracker registers
 * those tables for change tracking. The two Dao getters lazily build one Dao each per database.
 * The identity hash written in createAllTables must equal the one passed to RoomOpenHelper for an
 * existing file to open without migration. Both Dao classes and clearAllTables run their writes
 * through this database's beginTransaction and endTransaction.
 */
package com.lorlenor.show.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseManager_Impl extends DatabaseManager {
  /**
   * Cached Dao, created once under the lock in getPianoCourseDao. It is volatile so the unlocked
   * first check sees a complete object.
   */
  private volatile PianoCourseDao _pianoCourseDao;

  private volatile PianoInfoDao _pianoInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version; a database file with a different version
    // goes through RoomOpenHelper's migration handling.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column lists must match onValidateSchema below and the INSERT and UPDATE
        // statements in the Dao classes. Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a row
        // inserted with a null _id gets a new id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PianoCourseEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `img` TEXT, `titleUrl` TEXT, `content` TEXT, `watch` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PianoInfoEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `content` TEXT, `watch` TEXT)");
        // Row 42 of room_master_table stores the identity hash, which is compared with the hash
        // given to RoomOpenHelper on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27f9f4ec0c55645b80e0a8492897a8d2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables, then tells each registered callback through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `PianoCourseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PianoInfoEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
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
        // Order matters: the live database is recorded and change tracking is set up on it before
        // any user onOpen callback runs.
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
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // For each table, builds the expected columns (declared type, not-null false, primary key
        // position 1 only for _id) and compares them with what TableInfo.read finds on disk. The
        // first table that differs returns a failed result showing expected and found, so
        // PianoInfoEntity is checked only after PianoCourseEntity matches.
        final HashMap<String, TableInfo.Column> _columnsPianoCourseEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPianoCourseEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPianoCourseEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPianoCourseEntity.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPianoCourseEntity.put("titleUrl", new TableInfo.Column("titleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPianoCourseEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPianoCourseEntity.put("watch", new TableInfo.Column("watch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPianoCourseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPianoCourseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPianoCourseEntity = new TableInfo("PianoCourseEntity", _columnsPianoCourseEntity, _foreignKeysPianoCourseEntity, _indicesPianoCourseEntity);
        final TableInfo _existingPianoCourseEntity = TableInfo.read(_db, "PianoCourseEntity");
        if (! _infoPianoCourseEntity.equals(_existingPianoCourseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PianoCourseEntity(com.lorlenor.show.entitys.PianoCourseEntity).\n"
                  + " Expected:\n" + _infoPianoCourseEntity + "\n"
                  + " Found:\n" + _existingPianoCourseEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPianoInfoEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPianoInfoEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPianoInfoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPianoInfoEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPianoInfoEntity.put("watch", new TableInfo.Column("watch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPianoInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPianoInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPianoInfoEntity = new TableInfo("PianoInfoEntity", _columnsPianoInfoEntity, _foreignKeysPianoInfoEntity, _indicesPianoInfoEntity);
        final TableInfo _existingPianoInfoEntity = TableInfo.read(_db, "PianoInfoEntity");
        if (! _infoPianoInfoEntity.equals(_existingPianoInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PianoInfoEntity(com.lorlenor.show.entitys.PianoInfoEntity).\n"
                  + " Expected:\n" + _infoPianoInfoEntity + "\n"
                  + " Found:\n" + _existingPianoInfoEntity);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "27f9f4ec0c55645b80e0a8492897a8d2", "6750c034c06bb35623443b68156c0ff7");
    // The helper comes from the configured factory and uses the database name given to
    // Room.databaseBuilder, with the delegate above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the two entity tables are tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PianoCourseEntity","PianoInfoEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, even though the builder allows ordinary queries there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PianoCourseEntity`");
      _db.execSQL("DELETE FROM `PianoInfoEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete. It checkpoints the write-ahead log, then runs
      // VACUUM to shrink the file only when no outer transaction is still open, because SQLite
      // rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations, and the set of required specs below is empty to match.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records, for each Dao, the converter classes it reports; PianoCourseDao_Impl returns an
    // empty list.
    _typeConvertersMap.put(PianoCourseDao.class, PianoCourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PianoInfoDao.class, PianoInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PianoCourseDao getPianoCourseDao() {
    // Same double-checked pattern as getInstance, locking on this database, so each database holds
    // at most one PianoCourseDao_Impl.
    if (_pianoCourseDao != null) {
      return _pianoCourseDao;
    } else {
      synchronized(this) {
        if(_pianoCourseDao == null) {
          _pianoCourseDao = new PianoCourseDao_Impl(this);
        }
        return _pianoCourseDao;
      }
    }
  }

  @Override
  public PianoInfoDao getPianoInfoDao() {
    // Same lazy, locked creation as getPianoCourseDao, giving one PianoInfoDao_Impl per database.
    if (_pianoInfoDao != null) {
      return _pianoInfoDao;
    } else {
      synchronized(this) {
        if(_pianoInfoDao == null) {
          _pianoInfoDao = new PianoInfoDao_Impl(this);
        }
        return _pianoInfoDao;
      }
    }
  }
}
