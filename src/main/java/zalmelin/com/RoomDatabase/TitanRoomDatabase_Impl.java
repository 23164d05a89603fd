/*
 * Room's generated implementation of the app database: schema version 1 with two tables, each an
 * autoincrement integer id plus one nullable text column. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and validates these tables, then passes it to the configured
 * SQLite helper factory. The same two table names appear in the invalidation tracker and in
 * clearAllTables, so a table added to the schema must be added in each of these places. The DAO is
 * created lazily and shared by all callers.
 */
package zalmelin.com.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TitanRoomDatabase_Impl extends TitanRoomDatabase {
  // volatile, so the unlocked read in noteDao only sees an instance that another thread has fully
  // built.
  private volatile NoteDao _noteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. RoomOpenHelper compares the first hash string with the one
    // stored in room_master_table when the database opens, so a schema change without a new
    // version and migration is rejected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileDetailListTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LiverService` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarketDetailsListTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LiveMarketList` TEXT)");
        // room_master_table keeps the schema identity in one row keyed 42. INSERT OR REPLACE keeps
        // it to that single row if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1eebbc6c797ad561322e8b7d0fd67aba\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ProfileDetailListTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MarketDetailsListTable`");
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
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so callbacks that query or observe tables find both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected columns: id is NOT NULL and first (position 1) in the primary key, and
        // LiverService is nullable and not part of the key. No foreign keys or indices are
        // expected.
        final HashMap<String, TableInfo.Column> _columnsProfileDetailListTable = new HashMap<String, TableInfo.Column>(2);
        _columnsProfileDetailListTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProfileDetailListTable.put("LiverService", new TableInfo.Column("LiverService", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileDetailListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileDetailListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileDetailListTable = new TableInfo("ProfileDetailListTable", _columnsProfileDetailListTable, _foreignKeysProfileDetailListTable, _indicesProfileDetailListTable);
        final TableInfo _existingProfileDetailListTable = TableInfo.read(_db, "ProfileDetailListTable");
        // TableInfo.read returns what SQLite reports for the table. Any difference in columns,
        // types, nullability, key position, foreign keys or indices aborts opening, with both
        // descriptions in the message.
        if (! _infoProfileDetailListTable.equals(_existingProfileDetailListTable)) {
          throw new IllegalStateException("Migration didn't properly handle ProfileDetailListTable(com.KalyanmatkasOfficials.RoomDatabase.ProfileDetailListTable).\n"
                  + " Expected:\n" + _infoProfileDetailListTable + "\n"
                  + " Found:\n" + _existingProfileDetailListTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMarketDetailsListTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMarketDetailsListTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMarketDetailsListTable.put("LiveMarketList", new TableInfo.Column("LiveMarketList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarketDetailsListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarketDetailsListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarketDetailsListTable = new TableInfo("MarketDetailsListTable", _columnsMarketDetailsListTable, _foreignKeysMarketDetailsListTable, _indicesMarketDetailsListTable);
        final TableInfo _existingMarketDetailsListTable = TableInfo.read(_db, "MarketDetailsListTable");
        if (! _infoMarketDetailsListTable.equals(_existingMarketDetailsListTable)) {
          throw new IllegalStateException("Migration didn't properly handle MarketDetailsListTable(com.KalyanmatkasOfficials.RoomDatabase.MarketDetailsListTable).\n"
                  + " Expected:\n" + _infoMarketDetailsListTable + "\n"
                  + " Found:\n" + _existingMarketDetailsListTable);
        }
      }
    }, "1eebbc6c797ad561322e8b7d0fd67aba", "11d8589dbfba4ce7c33d9f1de4c27347");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only of writes to these two tables.
    return new InvalidationTracker(this, "ProfileDetailListTable","MarketDetailsListTable");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProfileDetailListTable`");
      _db.execSQL("DELETE FROM `MarketDetailsListTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the log into the main file.
      // VACUUM then rebuilds the file, but it is skipped while an enclosing transaction is still
      // open, because SQLite does not allow VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    // Double-checked locking: the fast path takes no lock once the DAO exists, and the re-check
    // inside the lock stops two threads from each creating an instance.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }
}
