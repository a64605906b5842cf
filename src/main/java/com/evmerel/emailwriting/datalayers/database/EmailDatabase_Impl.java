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

import n0.i_2;
import n0.j_2;

/**
 * Room implementation of EmailDatabase for CategoryTable, SubcategoryTable and MailTable.
 */
public final class EmailDatabase_Impl extends EmailDatabase {
  private volatile EmailDao _emailDao;

  @Override
  protected j_2 createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The identity hash passed after this delegate must equal the one written
    // into room_master_table, or Room treats the stored schema as different.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(i_2 db) {
        db.i("CREATE TABLE IF NOT EXISTS `CategoryTable` (`categoryid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryname` TEXT NOT NULL, `isremovable` INTEGER NOT NULL, `categoryicon` INTEGER NOT NULL)");
        // Deleting a category cascades to its subcategories, but only because foreign keys are
        // switched on in onOpen.
        db.i("CREATE TABLE IF NOT EXISTS `SubcategoryTable` (`subcategoryid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryid` INTEGER NOT NULL, `subject` TEXT NOT NULL, `subjectname` TEXT NOT NULL, `body` TEXT NOT NULL, FOREIGN KEY(`categoryid`) REFERENCES `CategoryTable`(`categoryid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.i("CREATE TABLE IF NOT EXISTS `MailTable` (`mailid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issentmail` INTEGER NOT NULL, `issavedmail` INTEGER NOT NULL, `subjectname` TEXT, `body` TEXT, `frommail` TEXT, `tomail` TEXT, `time` TEXT)");
        db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single slot for the identity hash. INSERT OR REPLACE keeps it to one row.
        db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e796979c7f494da2cc18d43071b8e77')");
      }

      @Override
      public void dropAllTables(i_2 db) {
        db.i("DROP TABLE IF EXISTS `CategoryTable`");
        db.i("DROP TABLE IF EXISTS `SubcategoryTable`");
        db.i("DROP TABLE IF EXISTS `MailTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void onCreate(i_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(i_2 db) {
        mDatabase = db;
        // SQLite leaves foreign keys off per connection, so this must run on every open for ON
        // DELETE CASCADE to take effect.
        db.i("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(i_2 db) {
        l0.b_2.a(db);
      }

      @Override
      public void onPostMigrate(i_2 db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(i_2 db) {
        final HashMap<String, l0.e_2.a_2> _columnsCategoryTable = new HashMap<String, l0.e_2.a_2>(4);
        // These column entries must stay in step with the CREATE statements in createAllTables.
        // Columns declared NOT NULL there carry true here.
        _columnsCategoryTable.put("categoryid", new l0.e_2.a_2("categoryid", "INTEGER", true, 1, null, 1));
        _columnsCategoryTable.put("categoryname", new l0.e_2.a_2("categoryname", "TEXT", true, 0, null, 1));
        _columnsCategoryTable.put("isremovable", new l0.e_2.a_2("isremovable", "INTEGER", true, 0, null, 1));
        _columnsCategoryTable.put("categoryicon", new l0.e_2.a_2("categoryicon", "INTEGER", true, 0, null, 1));
        final HashSet<l0.e_2.c_2> _foreignKeysCategoryTable = new HashSet<l0.e_2.c_2>(0);
        final HashSet<l0.e_2.e_3> _indicesCategoryTable = new HashSet<l0.e_2.e_3>(0);
        final l0.e_2 _infoCategoryTable = new l0.e_2("CategoryTable", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final l0.e_2 _existingCategoryTable = l0.e_2.a(db, "CategoryTable");
        if (! _infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryTable(com.evmerel.emailwriting.datalayers.database.model.CategoryModel).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        final HashMap<String, l0.e_2.a_2> _columnsSubcategoryTable = new HashMap<String, l0.e_2.a_2>(5);
        _columnsSubcategoryTable.put("subcategoryid", new l0.e_2.a_2("subcategoryid", "INTEGER", true, 1, null, 1));
        _columnsSubcategoryTable.put("categoryid", new l0.e_2.a_2("categoryid", "INTEGER", true, 0, null, 1));
        _columnsSubcategoryTable.put("subject", new l0.e_2.a_2("subject", "TEXT", true, 0, null, 1));
        _columnsSubcategoryTable.put("subjectname", new l0.e_2.a_2("subjectname", "TEXT", true, 0, null, 1));
        _columnsSubcategoryTable.put("body", new l0.e_2.a_2("body", "TEXT", true, 0, null, 1));
        final HashSet<l0.e_2.c_2> _foreignKeysSubcategoryTable = new HashSet<l0.e_2.c_2>(1);
        // Must mirror the FOREIGN KEY clause: CASCADE on delete, NO ACTION on update, categoryid
        // to categoryid.
        _foreignKeysSubcategoryTable.add(new l0.e_2.c_2("CategoryTable", "CASCADE", "NO ACTION", Arrays.asList("categoryid"), Arrays.asList("categoryid")));
        final HashSet<l0.e_2.e_3> _indicesSubcategoryTable = new HashSet<l0.e_2.e_3>(0);
        final l0.e_2 _infoSubcategoryTable = new l0.e_2("SubcategoryTable", _columnsSubcategoryTable, _foreignKeysSubcategoryTable, _indicesSubcategoryTable);
        final l0.e_2 _existingSubcategoryTable = l0.e_2.a(db, "SubcategoryTable");
        if (! _infoSubcategoryTable.equals(_existingSubcategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SubcategoryTable(com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel).\n"
                  + " Expected:\n" + _infoSubcategoryTable + "\n"
                  + " Found:\n" + _existingSubcategoryTable);
        }
        final HashMap<String, l0.e_2.a_2> _columnsMailTable = new HashMap<String, l0.e_2.a_2>(8);
        _columnsMailTable.put("mailid", new l0.e_2.a_2("mailid", "INTEGER", true, 1, null, 1));
        _columnsMailTable.put("issentmail", new l0.e_2.a_2("issentmail", "INTEGER", true, 0, null, 1));
        _columnsMailTable.put("issavedmail", new l0.e_2.a_2("issavedmail", "INTEGER", true, 0, null, 1));
        // The MailTable text columns were created without NOT NULL, so they are expected as
        // nullable.
        _columnsMailTable.put("subjectname", new l0.e_2.a_2("subjectname", "TEXT", false, 0, null, 1));
        _columnsMailTable.put("body", new l0.e_2.a_2("body", "TEXT", false, 0, null, 1));
        _columnsMailTable.put("frommail", new l0.e_2.a_2("frommail", "TEXT", false, 0, null, 1));
        _columnsMailTable.put("tomail", new l0.e_2.a_2("tomail", "TEXT", false, 0, null, 1));
        _columnsMailTable.put("time", new l0.e_2.a_2("time", "TEXT", false, 0, null, 1));
        final HashSet<l0.e_2.c_2> _foreignKeysMailTable = new HashSet<l0.e_2.c_2>(0);
        final HashSet<l0.e_2.e_3> _indicesMailTable = new HashSet<l0.e_2.e_3>(0);
        final l0.e_2 _infoMailTable = new l0.e_2("MailTable", _columnsMailTable, _foreignKeysMailTable, _indicesMailTable);
        final l0.e_2 _existingMailTable = l0.e_2.a(db, "MailTable");
        if (! _infoMailTable.equals(_existingMailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MailTable(com.evmerel.emailwriting.datalayers.database.model.MailModel).\n"
                  + " Expected:\n" + _infoMailTable + "\n"
                  + " Found:\n" + _existingMailTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e796979c7f494da2cc18d43071b8e77", "e7aa5205c5ca57622927dc87a2f05cd7");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final j_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are tracked for change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryTable","SubcategoryTable","MailTable");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final i_2 _db = super.getOpenHelper().C();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the delete order cannot break the
      // subcategory-to-category reference mid-transaction.
      _db.i("PRAGMA defer_foreign_keys = TRUE");
      _db.i("DELETE FROM `CategoryTable`");
      _db.i("DELETE FROM `SubcategoryTable`");
      _db.i("DELETE FROM `MailTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even if a delete failed. The returned cursor is
      // closed straight away.
      _db.E("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.V()) {
        // VACUUM cannot run inside a transaction, so it comes after endTransaction.
        _db.i("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmailDao.class, EmailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<k0.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // No automatic migrations are registered.
    return Arrays.asList();
  }

  @Override
  public EmailDao emailDao() {
    // Double-checked lazy creation. Because the field is volatile, other threads see the fully
    // built DAO once it is set.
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
