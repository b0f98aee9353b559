/*
 * Opens the SQLite file behind DbCreator through Room, checks it, and hands out the DAO
 * implementations. createOpenHelper supplies a delegate whose callbacks create or drop the six
 * entity tables, compare each table's columns with the entity definitions, and pass create, open
 * and destructive-migration events to the registered callbacks. createInvalidationTracker watches
 * the same six tables so that observers learn of writes. Each DAO getter builds its implementation
 * on first use and returns that same instance afterwards. clearAllTables empties all six tables in
 * one transaction and then compacts the file.
 */
package com.talravan.transport.driverl.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database behind DbCreator (driver_room.db, version 5): its tables are the ones the
 * DAO implementations read and write, named after the entity classes and their fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbCreator_Impl extends DbCreator {
  // Each DAO field is volatile, so a thread that reads it as non-null outside the lock also sees a
  // fully built DAO.
  private volatile AreaDao _areaDao;

  private volatile AppConfigDao _appConfigDao;

  private volatile DictDao _dictDao;

  private volatile LocalhostDataDao _localhostDataDao;

  private volatile VehicleTypeDao _vehicleTypeDao;

  private volatile TempCacheDao _tempCacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // On open, RoomOpenHelper compares the two hash strings passed after this delegate with the
    // row stored in room_master_table. That comparison decides whether the file already has the
    // schema this class describes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags here must match the expectations in
        // onValidateSchema below; otherwise even a freshly created database fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeanAddressArea` (`areaId` INTEGER NOT NULL, `areaName` TEXT NOT NULL, `creator` TEXT, `modifier` TEXT, `createTime` TEXT, `modifyTime` TEXT, `parentId` INTEGER NOT NULL, `shortName` TEXT NOT NULL, `levelType` INTEGER NOT NULL, `cityCode` TEXT, `zipCode` TEXT, `mergerName` TEXT NOT NULL, `areaLng` TEXT, `areaLat` TEXT, `pingYin` TEXT, PRIMARY KEY(`areaId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_system_config` (`id` INTEGER NOT NULL, `config_key` TEXT, `value` TEXT, `modify_time` TEXT, PRIMARY KEY(`id`))");
        // desc and order are SQL keywords; the backticks around every name let them work as column
        // names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeanDict` (`dictId` INTEGER NOT NULL, `defineCode` TEXT NOT NULL, `defineValue` TEXT NOT NULL, `desc` TEXT, `dictTypeCode` TEXT NOT NULL, `status` TEXT, `defineOrder` INTEGER NOT NULL, `order` INTEGER NOT NULL, `createTime` TEXT, PRIMARY KEY(`dictId`))");
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a null id gets a
        // new id from SQLite and an id from a deleted row is not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeanLocalhostData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `createTime` TEXT, `jsonDate` TEXT, `accountID` TEXT, `interfaceName` TEXT)");
        // select is also a keyword, and the backticks make it usable as a column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeanVehicleType` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `updateTime` TEXT, `enabled` INTEGER NOT NULL, `select` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeanTempCache` (`k` TEXT NOT NULL, `v` TEXT, PRIMARY KEY(`k`))");
        // room_master_table holds one fixed row with the identity hash, which Room reads back on
        // later opens to recognise this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1ed1c7c809b3d86751aef70dc92808d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the six entity tables are dropped. room_master_table stays, and the INSERT OR
        // REPLACE in createAllTables rewrites its row.
        db.execSQL("DROP TABLE IF EXISTS `BeanAddressArea`");
        db.execSQL("DROP TABLE IF EXISTS `t_system_config`");
        db.execSQL("DROP TABLE IF EXISTS `BeanDict`");
        db.execSQL("DROP TABLE IF EXISTS `BeanLocalhostData`");
        db.execSQL("DROP TABLE IF EXISTS `BeanVehicleType`");
        db.execSQL("DROP TABLE IF EXISTS `BeanTempCache`");
        // mCallbacks is copied to a local first, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Tells each registered callback that the stored rows were discarded rather than
            // migrated.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called after createAllTables when the file is first created, so callbacks can already
        // write to the new tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is recorded and change tracking is set up on it before the registered
        // onOpen callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's full-text-search sync triggers are dropped before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each block builds the expected TableInfo for one entity and compares it with what
        // TableInfo.read finds in the file. The first table that differs returns false with the
        // expected and found descriptions, and the later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsBeanAddressArea = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are the name, the SQL type, whether it is NOT NULL, its position in the
        // primary key (1 for the first key column, 0 for none) and a default value. For example,
        // areaId is a NOT NULL INTEGER and the only key column.
        _columnsBeanAddressArea.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("areaName", new TableInfo.Column("areaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("modifier", new TableInfo.Column("modifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("levelType", new TableInfo.Column("levelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("mergerName", new TableInfo.Column("mergerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("areaLng", new TableInfo.Column("areaLng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("areaLat", new TableInfo.Column("areaLat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanAddressArea.put("pingYin", new TableInfo.Column("pingYin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBeanAddressArea = new TableInfo("BeanAddressArea", _columnsBeanAddressArea, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBeanAddressArea = TableInfo.read(db, "BeanAddressArea");
        if (!_infoBeanAddressArea.equals(_existingBeanAddressArea)) {
          return new RoomOpenHelper.ValidationResult(false, "BeanAddressArea(com.talravan.transport.driverl.bean.BeanAddressArea).\n"
                  + " Expected:\n" + _infoBeanAddressArea + "\n" + " Found:\n" + _existingBeanAddressArea);
        }
        final HashMap<String, TableInfo.Column> _columnsSystemConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsSystemConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemConfig.put("config_key", new TableInfo.Column("config_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemConfig.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemConfig.put("modify_time", new TableInfo.Column("modify_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSystemConfig = new TableInfo("t_system_config", _columnsSystemConfig, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSystemConfig = TableInfo.read(db, "t_system_config");
        if (!_infoSystemConfig.equals(_existingSystemConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "t_system_config(com.talravan.transport.driverl.bean.AppConfig).\n"
                  + " Expected:\n" + _infoSystemConfig + "\n" + " Found:\n" + _existingSystemConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsBeanDict = new HashMap<String, TableInfo.Column>(9);
        _columnsBeanDict.put("dictId", new TableInfo.Column("dictId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanDict.put("defineCode", new TableInfo.Column("defineCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanDict.put("defineValue", new TableInfo.Column("defineValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanDict.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanDict.put("dictTypeCode", new TableInfo.Column("dictTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanDict.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanDict.put("defineOrder", new TableInfo.Column("defineOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanDict.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanDict.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBeanDict = new TableInfo("BeanDict", _columnsBeanDict, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBeanDict = TableInfo.read(db, "BeanDict");
        if (!_infoBeanDict.equals(_existingBeanDict)) {
          return new RoomOpenHelper.ValidationResult(false, "BeanDict(com.talravan.transport.driverl.bean.BeanDict).\n"
                  + " Expected:\n" + _infoBeanDict + "\n" + " Found:\n" + _existingBeanDict);
        }
        final HashMap<String, TableInfo.Column> _columnsBeanLocalhostData = new HashMap<String, TableInfo.Column>(5);
        // Here the key column is not marked NOT NULL, matching the nullable AUTOINCREMENT id in
        // createAllTables; marking it true would make every existing file fail this check.
        _columnsBeanLocalhostData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanLocalhostData.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanLocalhostData.put("jsonDate", new TableInfo.Column("jsonDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanLocalhostData.put("accountID", new TableInfo.Column("accountID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanLocalhostData.put("interfaceName", new TableInfo.Column("interfaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBeanLocalhostData = new TableInfo("BeanLocalhostData", _columnsBeanLocalhostData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBeanLocalhostData = TableInfo.read(db, "BeanLocalhostData");
        if (!_infoBeanLocalhostData.equals(_existingBeanLocalhostData)) {
          return new RoomOpenHelper.ValidationResult(false, "BeanLocalhostData(com.talravan.transport.driverl.bean.BeanLocalhostData).\n"
                  + " Expected:\n" + _infoBeanLocalhostData + "\n" + " Found:\n" + _existingBeanLocalhostData);
        }
        final HashMap<String, TableInfo.Column> _columnsBeanVehicleType = new HashMap<String, TableInfo.Column>(5);
        // This table is keyed by a TEXT id rather than an integer.
        _columnsBeanVehicleType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanVehicleType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanVehicleType.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanVehicleType.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanVehicleType.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBeanVehicleType = new TableInfo("BeanVehicleType", _columnsBeanVehicleType, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBeanVehicleType = TableInfo.read(db, "BeanVehicleType");
        if (!_infoBeanVehicleType.equals(_existingBeanVehicleType)) {
          return new RoomOpenHelper.ValidationResult(false, "BeanVehicleType(com.talravan.transport.driverl.bean.BeanVehicleType).\n"
                  + " Expected:\n" + _infoBeanVehicleType + "\n" + " Found:\n" + _existingBeanVehicleType);
        }
        final HashMap<String, TableInfo.Column> _columnsBeanTempCache = new HashMap<String, TableInfo.Column>(2);
        // k is the TEXT primary key and v may be NULL.
        _columnsBeanTempCache.put("k", new TableInfo.Column("k", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeanTempCache.put("v", new TableInfo.Column("v", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBeanTempCache = new TableInfo("BeanTempCache", _columnsBeanTempCache, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBeanTempCache = TableInfo.read(db, "BeanTempCache");
        if (!_infoBeanTempCache.equals(_existingBeanTempCache)) {
          return new RoomOpenHelper.ValidationResult(false, "BeanTempCache(com.talravan.transport.driverl.bean.BeanTempCache).\n"
                  + " Expected:\n" + _infoBeanTempCache + "\n" + " Found:\n" + _existingBeanTempCache);
        }
        // All six tables matched, so the file can be used as it is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1ed1c7c809b3d86751aef70dc92808d", "13e43423673d0428a27374606c01a27c");
    // config.name names the file, and the helper built by the configured factory drives the open
    // callback defined above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These six names are the tables watched for changes; a table left out of this list would not
    // notify observers when it is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BeanAddressArea","t_system_config","BeanDict","BeanLocalhostData","BeanVehicleType","BeanTempCache");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so if one fails every table keeps its rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BeanAddressArea`");
      _db.execSQL("DELETE FROM `t_system_config`");
      _db.execSQL("DELETE FROM `BeanDict`");
      _db.execSQL("DELETE FROM `BeanLocalhostData`");
      _db.execSQL("DELETE FROM `BeanVehicleType`");
      _db.execSQL("DELETE FROM `BeanTempCache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies logged pages into the main file first. VACUUM then rebuilds the file
      // to release the freed space, but SQLite refuses VACUUM inside a transaction, hence the
      // inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the converter classes it needs, keyed by its interface; AppConfigDao_Impl
    // reports none.
    _typeConvertersMap.put(AreaDao.class, AreaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DictDao.class, DictDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalhostDataDao.class, LocalhostDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleTypeDao.class, VehicleTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempCacheDao.class, TempCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so the spec set here and the migration list below are both
    // empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public AreaDao areaDao() {
    // Double-checked creation: the unlocked read serves every call after the first, and the second
    // check inside synchronized stops two threads from each building a DAO.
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

  @Override
  public AppConfigDao appConfigDao() {
    // appConfigDao is created the same way as areaDao and returns the AppConfigDao_Impl that reads
    // and writes t_system_config.
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }

  @Override
  public DictDao dictDao() {
    // The DictDao_Impl is created once, on first use, under the database's lock.
    if (_dictDao != null) {
      return _dictDao;
    } else {
      synchronized(this) {
        if(_dictDao == null) {
          _dictDao = new DictDao_Impl(this);
        }
        return _dictDao;
      }
    }
  }

  @Override
  public LocalhostDataDao localHostDataDao() {
    // localHostDataDao returns the single LocalhostDataDao_Impl, created on first use.
    if (_localhostDataDao != null) {
      return _localhostDataDao;
    } else {
      synchronized(this) {
        if(_localhostDataDao == null) {
          _localhostDataDao = new LocalhostDataDao_Impl(this);
        }
        return _localhostDataDao;
      }
    }
  }

  @Override
  public VehicleTypeDao vehicleTypeDao() {
    // The VehicleTypeDao_Impl is built once, on first use, in the same double-checked way.
    if (_vehicleTypeDao != null) {
      return _vehicleTypeDao;
    } else {
      synchronized(this) {
        if(_vehicleTypeDao == null) {
          _vehicleTypeDao = new VehicleTypeDao_Impl(this);
        }
        return _vehicleTypeDao;
      }
    }
  }

  @Override
  public TempCacheDao tempCacheDao() {
    // tempCacheDao returns the one TempCacheDao_Impl instance, created on first use like the other
    // DAOs.
    if (_tempCacheDao != null) {
      return _tempCacheDao;
    } else {
      synchronized(this) {
        if(_tempCacheDao == null) {
          _tempCacheDao = new TempCacheDao_Impl(this);
        }
        return _tempCacheDao;
      }
    }
  }
}
