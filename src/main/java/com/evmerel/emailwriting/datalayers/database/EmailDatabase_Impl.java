/*
 * Room implementation of EmailDatabase. Its open helper creates three tables at schema version 1,
 * turns on foreign keys at every open, and checks an existing file table by table against the
 * expected columns and foreign keys. It also provides an invalidation tracker over the same three
 * tables, a clearAllTables routine, and a DAO created lazily. Room calls createOpenHelper and
 * createInvalidationTracker while building the database; callers then reach queries through
 * emailDao.
 */
package com.evmerel.emailwriting.datalayers.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.evmerel.emailwriting.datalayers.database.dao.EmailDao;
import com.evmerel.emailwriting.datalayers.database.dao.EmailDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class EmailDatabase_Impl extends EmailDatabase {
  /**
   * volatile makes a DAO published by one thread visible to others through the unlocked check in
   * emailDao.
   */
  private volatile EmailDao _emailDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's argument is the schema version; the two strings after the delegate are
    // identity hashes that Room compares with the one stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryTable` (`categoryid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryname` TEXT NOT NULL, `isremovable` INTEGER NOT NULL, `categoryicon` INTEGER NOT NULL)");
        // ON DELETE CASCADE removes a category's subcategories when the category is deleted, but
        // SQLite applies it only while foreign keys are enabled, which onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubcategoryTable` (`subcategoryid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryid` INTEGER NOT NULL, `subject` TEXT NOT NULL, `subjectname` TEXT NOT NULL, `body` TEXT NOT NULL, FOREIGN KEY(`categoryid`) REFERENCES `CategoryTable`(`categoryid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MailTable` (`mailid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issentmail` INTEGER NOT NULL, `issavedmail` INTEGER NOT NULL, `subjectname` TEXT, `body` TEXT, `frommail` TEXT, `tomail` TEXT, `time` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash so later opens can tell whether the file matches this
        // schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e796979c7f494da2cc18d43071b8e77')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops happen when Room rebuilds the schema destructively; registered callbacks are then
        // told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `CategoryTable`");
        db.execSQL("DROP TABLE IF EXISTS `SubcategoryTable`");
        db.execSQL("DROP TABLE IF EXISTS `MailTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite leaves foreign key enforcement off per connection, so it is switched on at each
        // open; without it the cascade on SubcategoryTable would not run.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so observers of the three tables are notified
        // of writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before a migration runs; this schema itself declares no
        // full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, type, not-null flag and primary-key position. Here categoryid is
        // key position 1 and every column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryTable.put("categoryid", new TableInfo.Column("categoryid", "INTEGER", true, 1, null, 1));
        _columnsCategoryTable.put("categoryname", new TableInfo.Column("categoryname", "TEXT", true, 0, null, 1));
        _columnsCategoryTable.put("isremovable", new TableInfo.Column("isremovable", "INTEGER", true, 0, null, 1));
        _columnsCategoryTable.put("categoryicon", new TableInfo.Column("categoryicon", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("CategoryTable", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(db, "CategoryTable");
        // Any difference in columns, types, nullability, keys or indices fails validation. The
        // message carries both shapes, so a database copied from the asset must match these
        // definitions exactly.
        if (! _infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryTable(com.evmerel.emailwriting.datalayers.database.model.CategoryModel).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSubcategoryTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSubcategoryTable.put("subcategoryid", new TableInfo.Column("subcategoryid", "INTEGER", true, 1, null, 1));
        _columnsSubcategoryTable.put("categoryid", new TableInfo.Column("categoryid", "INTEGER", true, 0, null, 1));
        _columnsSubcategoryTable.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, 1));
        _columnsSubcategoryTable.put("subjectname", new TableInfo.Column("subjectname", "TEXT", true, 0, null, 1));
        _columnsSubcategoryTable.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategoryTable = new HashSet<TableInfo.ForeignKey>(1);
        // Expected foreign key: categoryid references CategoryTable.categoryid, with CASCADE on
        // delete and NO ACTION on update, matching the CREATE statement.
        _foreignKeysSubcategoryTable.add(new TableInfo.ForeignKey("CategoryTable", "CASCADE", "NO ACTION", Arrays.asList("categoryid"), Arrays.asList("categoryid")));
        final HashSet<TableInfo.Index> _indicesSubcategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategoryTable = new TableInfo("SubcategoryTable", _columnsSubcategoryTable, _foreignKeysSubcategoryTable, _indicesSubcategoryTable);
        final TableInfo _existingSubcategoryTable = TableInfo.read(db, "SubcategoryTable");
        if (! _infoSubcategoryTable.equals(_existingSubcategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SubcategoryTable(com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel).\n"
                  + " Expected:\n" + _infoSubcategoryTable + "\n"
                  + " Found:\n" + _existingSubcategoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMailTable = new HashMap<String, TableInfo.Column>(8);
        _columnsMailTable.put("mailid", new TableInfo.Column("mailid", "INTEGER", true, 1, null, 1));
        _columnsMailTable.put("issentmail", new TableInfo.Column("issentmail", "INTEGER", true, 0, null, 1));
        _columnsMailTable.put("issavedmail", new TableInfo.Column("issavedmail", "INTEGER", true, 0, null, 1));
        // Unlike the id and flag columns, the text columns of MailTable may hold null.
        _columnsMailTable.put("subjectname", new TableInfo.Column("subjectname", "TEXT", false, 0, null, 1));
        _columnsMailTable.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsMailTable.put("frommail", new TableInfo.Column("frommail", "TEXT", false, 0, null, 1));
        _columnsMailTable.put("tomail", new TableInfo.Column("tomail", "TEXT", false, 0, null, 1));
        _columnsMailTable.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailTable = new TableInfo("MailTable", _columnsMailTable, _foreignKeysMailTable, _indicesMailTable);
        final TableInfo _existingMailTable = TableInfo.read(db, "MailTable");
        if (! _infoMailTable.equals(_existingMailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MailTable(com.evmerel.emailwriting.datalayers.database.model.MailModel).\n"
                  + " Expected:\n" + _infoMailTable + "\n"
                  + " Found:\n" + _existingMailTable);
        }
        // Validation succeeds only once all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e796979c7f494da2cc18d43071b8e77", "e7aa5205c5ca57622927dc87a2f05cd7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The open helper comes from the configured factory, so the same callback runs whichever
    // SQLite helper implementation is supplied.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these three tables for writes; there are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryTable","SubcategoryTable","MailTable");
  }

  @Override
  public void clearAllTables() {
    // Room's check that blocks this call on the main thread unless main-thread queries are
    // allowed, as EmailDatabase does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred to commit, so the deletes can run in any order without
      // failing partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `CategoryTable`");
      _db.execSQL("DELETE FROM `SubcategoryTable`");
      _db.execSQL("DELETE FROM `MailTable`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends even if a delete throws; rows are removed only when
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full checkpoint writes pending changes from the write-ahead log into the main file
      // before vacuuming.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO implementation needs, so Room can check they were supplied
    // when building.
    _typeConvertersMap.put(EmailDao.class, EmailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared, so this set is empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for this schema.
    return Arrays.asList();
  }

  @Override
  public EmailDao emailDao() {
    // The fast path avoids locking once the DAO exists; the second check inside the lock stops two
    // threads from each creating one.
    if (_emailDao != null) {
      return _emailDao;
    } else {
      synchronized(this) {
        if(_emailDao == null) {
          _emailDao = new EmailDao_Impl(this);
        }
        return _emailDao;
      }
    }
  }
}
