/*
 * Builds the SQLite open helper for the player database and supplies the schema steps that the
 * Room open helper runs. The delegate creates the single playerDatabase table and writes the
 * identity row into room_master_table; on each open it compares the on-disk table with the
 * expected 28 columns and fails the open on any mismatch. Registered Room callbacks are relayed on
 * create, open and destructive migration. The invalidation tracker watches only playerDatabase,
 * clearAllTables empties it, and playerDao() creates the DAO once and hands the same instance to
 * every caller.
 */
package developers.nicotom.nt25.databases;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerDatabase_Impl extends PlayerDatabase {
  // Cached DAO; volatile so the unlocked first read in playerDao() sees an instance only after it
  // is fully constructed.
  private volatile PlayerDao _playerDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives the callbacks below when the database is opened: createAllTables and
    // onCreate for a new file, onValidateSchema to check the existing table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(630) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is nullable and id is the primary key; `set` is backtick-quoted because SET
        // is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playerDatabase` (`id` INTEGER, `year` INTEGER, `league` INTEGER, `club` INTEGER, `nation` INTEGER, `rating` INTEGER, `rating1` INTEGER, `rating2` INTEGER, `rating3` INTEGER, `rating4` INTEGER, `rating5` INTEGER, `rating6` INTEGER, `fullName` TEXT, `shortName` TEXT, `cardName` TEXT, `position` TEXT, `cardType` TEXT, `altPosition1` TEXT, `altPosition2` TEXT, `altPosition3` TEXT, `set` INTEGER, `sbcSquads` INTEGER, `sbcFirstSquadRating` INTEGER, `playStyle1` INTEGER, `playStyle2` INTEGER, `playStyle3` INTEGER, `playStyle4` INTEGER, `playStyle5` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, so re-running
        // creation overwrites it instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8873e7758aafb0eb43a9023badddd06d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the player table; callbacks are told of the destructive migration afterwards
        // so they can react to the now-empty schema.
        db.execSQL("DROP TABLE IF EXISTS `playerDatabase`");
        // Copies mCallbacks into a local so the null check and the loop use the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the handle before the tracker is set up and before user callbacks run, so both
        // work against this open database.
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
        // Removes any full-text-search sync triggers before migrations run, so they cannot fire
        // while tables are being rewritten.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected schema; capacity 28 equals the column count (12 integer ids and ratings, 8 text
        // fields, set, the two SBC columns, 5 play styles).
        final HashMap<String, TableInfo.Column> _columnsPlayerDatabase = new HashMap<String, TableInfo.Column>(28);
        // Arguments are name, SQL type, notNull, primary-key position and default; only id has key
        // position 1, and notNull false lets every column hold null.
        _columnsPlayerDatabase.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("league", new TableInfo.Column("league", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("club", new TableInfo.Column("club", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("nation", new TableInfo.Column("nation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating1", new TableInfo.Column("rating1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating2", new TableInfo.Column("rating2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating3", new TableInfo.Column("rating3", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating4", new TableInfo.Column("rating4", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating5", new TableInfo.Column("rating5", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("rating6", new TableInfo.Column("rating6", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("cardName", new TableInfo.Column("cardName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("altPosition1", new TableInfo.Column("altPosition1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("altPosition2", new TableInfo.Column("altPosition2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("altPosition3", new TableInfo.Column("altPosition3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("set", new TableInfo.Column("set", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("sbcSquads", new TableInfo.Column("sbcSquads", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("sbcFirstSquadRating", new TableInfo.Column("sbcFirstSquadRating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("playStyle1", new TableInfo.Column("playStyle1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("playStyle2", new TableInfo.Column("playStyle2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("playStyle3", new TableInfo.Column("playStyle3", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("playStyle4", new TableInfo.Column("playStyle4", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerDatabase.put("playStyle5", new TableInfo.Column("playStyle5", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on the table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerDatabase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerDatabase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerDatabase = new TableInfo("playerDatabase", _columnsPlayerDatabase, _foreignKeysPlayerDatabase, _indicesPlayerDatabase);
        // Reads the table's actual structure from the database and compares it with the expected
        // one.
        final TableInfo _existingPlayerDatabase = TableInfo.read(db, "playerDatabase");
        if (!_infoPlayerDatabase.equals(_existingPlayerDatabase)) {
          // A false result makes the open fail, with the message giving the expected and the found
          // schema side by side.
          return new RoomOpenHelper.ValidationResult(false, "playerDatabase(developers.nicotom.nt25.databases.PlayerEntity).\n"
                  + " Expected:\n" + _infoPlayerDatabase + "\n"
                  + " Found:\n" + _existingPlayerDatabase);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8873e7758aafb0eb43a9023badddd06d", "da298d4daf252580e700eba76d00443b");
    // The database name from the configuration goes to the helper factory; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are involved, so only changes to playerDatabase reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playerDatabase");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; endTransaction in finally commits only if
      // setTransactionSuccessful was reached, otherwise it rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `playerDatabase`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing the write-ahead log after the transaction moves the deletions into the main
      // file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still open
      // on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes that PlayerDao_Impl reports, so Room can check
    // they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayerDao.class, PlayerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist; a new empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist; a new empty list is returned on each call.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PlayerDao playerDao() {
    // Fast path without locking once the DAO exists.
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        // Second check inside the lock, so two threads racing past the first check still create
        // only one PlayerDao_Impl.
        if(_playerDao == null) {
          _playerDao = new PlayerDao_Impl(this);
        }
        return _playerDao;
      }
    }
  }
}
