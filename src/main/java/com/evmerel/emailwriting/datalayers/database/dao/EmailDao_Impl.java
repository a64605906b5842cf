/*
 * Provides EmailDao on a Room database by turning each DAO call into SQL against the
 * CategoryTable, MailTable and SubcategoryTable tables. The constructor builds one adapter for
 * each insert, delete or update the interface offers, plus a shared delete-by-id statement. Each
 * write method wraps its adapter call in its own transaction on the shared RoomDatabase. Reads
 * come in two kinds. Methods returning LiveData register a Callable with the invalidation tracker,
 * so the query runs again whenever its table changes. Plain methods run once on the calling thread
 * and free their query at once. Rows are mapped back to models by looking up each column index
 * once and then walking the cursor, keeping SQL NULL as Java null for text columns.
 */
package com.evmerel.emailwriting.datalayers.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evmerel.emailwriting.datalayers.database.model.CategoryModel;
import com.evmerel.emailwriting.datalayers.database.model.MailModel;
import com.evmerel.emailwriting.datalayers.database.model.SubcategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailDao_Impl implements EmailDao {
  // Database that every adapter, statement and transaction in this class runs against. It also
  // supplies the invalidation tracker behind the LiveData queries.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a constraint clash such as a duplicate key throws instead of
  // replacing the row. The enclosing transaction then rolls back.
  private final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;

  // Writes all eight MailTable columns. The same abort-on-conflict rule applies.
  private final EntityInsertionAdapter<MailModel> __insertionAdapterOfMailModel;

  // Writes all five SubcategoryTable columns, with the same abort-on-conflict rule.
  private final EntityInsertionAdapter<SubcategoryModel> __insertionAdapterOfSubcategoryModel;

  // Deletes by mailid alone; every other field of the passed MailModel is ignored.
  private final EntityDeletionOrUpdateAdapter<MailModel> __deletionAdapterOfMailModel;

  // Deletes by subcategoryid alone; the other fields of the model play no part.
  private final EntityDeletionOrUpdateAdapter<SubcategoryModel> __deletionAdapterOfSubcategoryModel;

  // Finds the row by categoryid and rewrites all four columns from the model.
  private final EntityDeletionOrUpdateAdapter<CategoryModel> __updateAdapterOfCategoryModel;

  // Finds the row by mailid and rewrites all eight columns from the model.
  private final EntityDeletionOrUpdateAdapter<MailModel> __updateAdapterOfMailModel;

  // Compiled once and handed out through acquire and release, so repeated deleteCategory calls can
  // reuse one statement rather than compile SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategory;

  // Only builds the adapter objects. Each compiles its SQL from createQuery when first acquired,
  // so constructing this class runs no SQL.
  public EmailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A new CategoryModel still holding categoryid 0
        // goes in with a NULL key, which SQLite fills with a new rowid when the column is the
        // integer primary key. A model with id 7 is stored with 7.
        return "INSERT OR ABORT INTO `CategoryTable` (`categoryid`,`categoryname`,`isremovable`,`categoryicon`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        // Placeholder indexes start at 1 and follow the column list in createQuery. Changing the
        // order in one place but not the other would put values in the wrong columns.
        stmt.bindLong(1, value.getCategoryid());
        // Text fields may be null and are bound as SQL NULL. The int fields cannot be null, so
        // they are always bound as longs.
        if (value.getCategoryname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryname());
        }
        stmt.bindLong(3, value.getIsremovable());
        stmt.bindLong(4, value.getCategoryicon());
      }
    };
    this.__insertionAdapterOfMailModel = new EntityInsertionAdapter<MailModel>(__db) {
      @Override
      public String createQuery() {
        // mailid gets the same nullif treatment. time is stored as text, which decides how the
        // ORDER BY time queries below sort.
        return "INSERT OR ABORT INTO `MailTable` (`mailid`,`issentmail`,`issavedmail`,`subjectname`,`body`,`frommail`,`tomail`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailModel value) {
        stmt.bindLong(1, value.getMailid());
        // These two integer flags are the columns that the count and list queries further down
        // filter on.
        stmt.bindLong(2, value.getIssentmail());
        stmt.bindLong(3, value.getIssavedmail());
        if (value.getSubjectname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubjectname());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getFrommail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrommail());
        }
        if (value.getTomail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTomail());
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
      }
    };
    this.__insertionAdapterOfSubcategoryModel = new EntityInsertionAdapter<SubcategoryModel>(__db) {
      @Override
      public String createQuery() {
        // subcategoryid gets the nullif treatment. categoryid is bound as given and is the value
        // that getAllSubCategory and the existence checks filter by.
        return "INSERT OR ABORT INTO `SubcategoryTable` (`subcategoryid`,`categoryid`,`subject`,`subjectname`,`body`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoryModel value) {
        stmt.bindLong(1, value.getSubcategoryid());
        stmt.bindLong(2, value.getCategoryid());
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getSubjectname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubjectname());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
      }
    };
    this.__deletionAdapterOfMailModel = new EntityDeletionOrUpdateAdapter<MailModel>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound. The delete matches only rows with that mailid, so an id absent
        // from the table removes nothing.
        return "DELETE FROM `MailTable` WHERE `mailid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailModel value) {
        stmt.bindLong(1, value.getMailid());
      }
    };
    this.__deletionAdapterOfSubcategoryModel = new EntityDeletionOrUpdateAdapter<SubcategoryModel>(__db) {
      @Override
      public String createQuery() {
        // Same key-only delete, applied to SubcategoryTable.
        return "DELETE FROM `SubcategoryTable` WHERE `subcategoryid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoryModel value) {
        stmt.bindLong(1, value.getSubcategoryid());
      }
    };
    this.__updateAdapterOfCategoryModel = new EntityDeletionOrUpdateAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 set the new values and placeholder 5 picks the row. Both get the
        // same categoryid, so the key keeps its value, and a model with an unknown id updates
        // nothing.
        return "UPDATE OR ABORT `CategoryTable` SET `categoryid` = ?,`categoryname` = ?,`isremovable` = ?,`categoryicon` = ? WHERE `categoryid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        stmt.bindLong(1, value.getCategoryid());
        if (value.getCategoryname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryname());
        }
        stmt.bindLong(3, value.getIsremovable());
        stmt.bindLong(4, value.getCategoryicon());
        // This second binding of the id feeds the WHERE clause, not the SET list.
        stmt.bindLong(5, value.getCategoryid());
      }
    };
    this.__updateAdapterOfMailModel = new EntityDeletionOrUpdateAdapter<MailModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw rather than silently skip the row. Placeholder
        // 9 is the WHERE key and receives the same mailid as placeholder 1.
        return "UPDATE OR ABORT `MailTable` SET `mailid` = ?,`issentmail` = ?,`issavedmail` = ?,`subjectname` = ?,`body` = ?,`frommail` = ?,`tomail` = ?,`time` = ? WHERE `mailid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailModel value) {
        stmt.bindLong(1, value.getMailid());
        stmt.bindLong(2, value.getIssentmail());
        stmt.bindLong(3, value.getIssavedmail());
        if (value.getSubjectname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubjectname());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getFrommail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrommail());
        }
        if (value.getTomail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTomail());
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
        // Binds mailid again for the WHERE clause, so a mail is matched by the id it already has.
        stmt.bindLong(9, value.getMailid());
      }
    };
    this.__preparedStmtOfDeleteCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the id as its only placeholder, so the caller needs just the key and no
        // CategoryModel.
        final String _query = "DELETE FROM CategoryTable WHERE categoryid = ?";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. setTransactionSuccessful is reached only if insert
  // returns, so a thrown constraint error leaves the transaction unmarked and endTransaction in
  // finally rolls it back. assertNotSuspendingTransaction is Room's check that this blocking call
  // is not made from inside a coroutine-based transaction.
  @Override
  public void insertCategory(final CategoryModel category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryModel.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertCategory. A MailModel with mailid 0 gets a key assigned by
  // the database, while a nonzero mailid is inserted as given.
  @Override
  public void insertEmail(final MailModel mailmodel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailModel.insert(mailmodel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, for SubcategoryModel. A subcategoryid of 0 lets the database assign
  // the key.
  @Override
  public void insertSubCategory(final SubcategoryModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoryModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows removed, but that count is dropped here, so callers cannot
  // tell whether the mail existed.
  @Override
  public void deleteMail(final MailModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMailModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as deleteMail. Only the model's subcategoryid decides which row goes.
  @Override
  public void deleteSubCategory(final SubcategoryModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubcategoryModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the matching categoryid. A null categoryname in the
  // model replaces the stored name with NULL.
  @Override
  public void updateCategory(final CategoryModel category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoryModel.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all mail columns, so a field left null in the model clears that stored value.
  @Override
  public void updateMail(final MailModel mail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMailModel.handle(mail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Borrows the shared statement and binds the id before opening the transaction. It hands the
  // statement back in finally after the transaction ends, so it is released even when
  // executeUpdateDelete throws. Without release, later calls could not reuse it.
  @Override
  public void deleteCategory(final int categoryid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategory.acquire();
    int _argIndex = 1;
    // Rebinding placeholder 1 on each call overwrites the id left by the previous caller of this
    // shared statement.
    _stmt.bindLong(_argIndex, categoryid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategory.release(_stmt);
    }
  }

  // Returns LiveData that runs the query on Room's background executor once it is observed, and
  // again after any committed write to CategoryTable. The false argument means the query is not
  // wrapped in a transaction.
  @Override
  public LiveData<List<CategoryModel>> getAllCategory() {
    final String _sql = "SELECT * FROM CategoryTable";
    // Acquired once for each LiveData and reused by every rerun of call, so it cannot be released
    // after each query. The finalize below frees it once the Callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CategoryTable"}, false, new Callable<List<CategoryModel>>() {
      @Override
      public List<CategoryModel> call() throws Exception {
        // maybeCopy is false, so rows are read straight from the database cursor. The null signal
        // means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws if the
          // result lacks a column, for example after a schema change that drops one.
          final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
          final int _cursorIndexOfCategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryname");
          final int _cursorIndexOfIsremovable = CursorUtil.getColumnIndexOrThrow(_cursor, "isremovable");
          final int _cursorIndexOfCategoryicon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryicon");
          // getCount presizes the list. An empty table yields an empty list, never null.
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryModel _item;
            final int _tmpCategoryid;
            _tmpCategoryid = _cursor.getInt(_cursorIndexOfCategoryid);
            final String _tmpCategoryname;
            if (_cursor.isNull(_cursorIndexOfCategoryname)) {
              _tmpCategoryname = null;
            } else {
              _tmpCategoryname = _cursor.getString(_cursorIndexOfCategoryname);
            }
            final int _tmpIsremovable;
            _tmpIsremovable = _cursor.getInt(_cursorIndexOfIsremovable);
            final int _tmpCategoryicon;
            _tmpCategoryicon = _cursor.getInt(_cursorIndexOfCategoryicon);
            // Arguments must follow CategoryModel's constructor order: id, name, removable flag,
            // icon.
            _item = new CategoryModel(_tmpCategoryid,_tmpCategoryname,_tmpIsremovable,_tmpCategoryicon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once nothing can call the Callable any more.
        _statement.release();
      }
    });
  }

  // Lists mails whose issentmail equals the argument. The value is bound once when the LiveData is
  // built, so a different flag needs a new call, and each MailTable change reruns the same filter.
  @Override
  public LiveData<List<MailModel>> getAllDraftMail(final int issentmail) {
    // time is written and read as text, so DESC compares strings character by character. For
    // example "9" sorts above "10", so the order follows real time only when all values share one
    // fixed-width format.
    final String _sql = "SELECT * FROM MailTable where issentmail=? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issentmail);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MailTable"}, false, new Callable<List<MailModel>>() {
      @Override
      public List<MailModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMailid = CursorUtil.getColumnIndexOrThrow(_cursor, "mailid");
          final int _cursorIndexOfIssentmail = CursorUtil.getColumnIndexOrThrow(_cursor, "issentmail");
          final int _cursorIndexOfIssavedmail = CursorUtil.getColumnIndexOrThrow(_cursor, "issavedmail");
          final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfFrommail = CursorUtil.getColumnIndexOrThrow(_cursor, "frommail");
          final int _cursorIndexOfTomail = CursorUtil.getColumnIndexOrThrow(_cursor, "tomail");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<MailModel> _result = new ArrayList<MailModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailModel _item;
            // MailModel is built empty and then filled through setters, unlike the two other
            // models, which are built through their constructors.
            _item = new MailModel();
            final int _tmpMailid;
            _tmpMailid = _cursor.getInt(_cursorIndexOfMailid);
            _item.setMailid(_tmpMailid);
            final int _tmpIssentmail;
            _tmpIssentmail = _cursor.getInt(_cursorIndexOfIssentmail);
            _item.setIssentmail(_tmpIssentmail);
            final int _tmpIssavedmail;
            _tmpIssavedmail = _cursor.getInt(_cursorIndexOfIssavedmail);
            _item.setIssavedmail(_tmpIssavedmail);
            final String _tmpSubjectname;
            // Each text column keeps SQL NULL as Java null rather than turning it into an empty
            // string.
            if (_cursor.isNull(_cursorIndexOfSubjectname)) {
              _tmpSubjectname = null;
            } else {
              _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
            }
            _item.setSubjectname(_tmpSubjectname);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
            final String _tmpFrommail;
            if (_cursor.isNull(_cursorIndexOfFrommail)) {
              _tmpFrommail = null;
            } else {
              _tmpFrommail = _cursor.getString(_cursorIndexOfFrommail);
            }
            _item.setFrommail(_tmpFrommail);
            final String _tmpTomail;
            if (_cursor.isNull(_cursorIndexOfTomail)) {
              _tmpTomail = null;
            } else {
              _tmpTomail = _cursor.getString(_cursorIndexOfTomail);
            }
            _item.setTomail(_tmpTomail);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists every subcategory with the given categoryid as LiveData. It is tied only to
  // SubcategoryTable, so changes to CategoryTable do not trigger a rerun.
  @Override
  public LiveData<List<SubcategoryModel>> getAllSubCategory(final int categoryid) {
    // The rows come in whatever order SQLite returns them, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM SubcategoryTable where categoryid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryid);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SubcategoryTable"}, false, new Callable<List<SubcategoryModel>>() {
      @Override
      public List<SubcategoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSubcategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryid");
          final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final List<SubcategoryModel> _result = new ArrayList<SubcategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubcategoryModel _item;
            final int _tmpSubcategoryid;
            _tmpSubcategoryid = _cursor.getInt(_cursorIndexOfSubcategoryid);
            final int _tmpCategoryid;
            _tmpCategoryid = _cursor.getInt(_cursorIndexOfCategoryid);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpSubjectname;
            if (_cursor.isNull(_cursorIndexOfSubjectname)) {
              _tmpSubjectname = null;
            } else {
              _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            // Arguments follow SubcategoryModel's constructor order: subcategory id, category id,
            // subject, subjectname, body.
            _item = new SubcategoryModel(_tmpSubcategoryid,_tmpCategoryid,_tmpSubject,_tmpSubjectname,_tmpBody);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs once on the calling thread and returns a plain list. Room's query path rejects
  // main-thread calls unless the database allows them, so callers need a background thread.
  @Override
  public List<SubcategoryModel> getRandomSubcategoryList(final int categoryid) {
    // ORDER BY RANDOM() LIMIT 2 returns at most two rows in random order. A category with five
    // subcategories gives two of them, one with a single subcategory gives a one-item list, and an
    // empty category gives an empty list. Separate calls may return the same pair.
    final String _sql = "SELECT *  FROM SubcategoryTable where categoryid =? ORDER BY RANDOM() LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubcategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryid");
      final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final List<SubcategoryModel> _result = new ArrayList<SubcategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubcategoryModel _item;
        final int _tmpSubcategoryid;
        _tmpSubcategoryid = _cursor.getInt(_cursorIndexOfSubcategoryid);
        final int _tmpCategoryid;
        _tmpCategoryid = _cursor.getInt(_cursorIndexOfCategoryid);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSubjectname;
        if (_cursor.isNull(_cursorIndexOfSubjectname)) {
          _tmpSubjectname = null;
        } else {
          _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item = new SubcategoryModel(_tmpSubcategoryid,_tmpCategoryid,_tmpSubject,_tmpSubjectname,_tmpBody);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is single-use here, so it returns to the pool as soon as the cursor closes.
      _statement.release();
    }
  }

  // Counts mails whose issentmail equals the argument and re-emits after each MailTable change. It
  // filters on the same column as getSentMailCount, so both give the same count for the same
  // argument.
  @Override
  public LiveData<Integer> getDraftMailCount(final int issentmail) {
    final String _sql = "SELECT count( * ) FROM MailTable where issentmail =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issentmail);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MailTable"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one row holding a non-null number. The null branches
          // only guard a missing row, so a table with no matches emits 0, not null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts categories whose isremovable equals ids. The lowercase table name still reaches
  // CategoryTable because SQLite matches table names without regard to case.
  @Override
  public int getDefaultCategoryCount(final int ids) {
    final String _sql = "SELECT count( * ) FROM categorytable where isremovable =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ids);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The 0 fallback covers a missing row, which count(*) never produces, so an empty match
      // already arrives as 0 from the query itself.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the categoryid of a category whose lowercased name equals the argument, or 0 when none
  // matches. Only the stored side is lowercased, so callers must pass a lowercase name: stored
  // "Work" matches "work" but not "Work". SQLite's built-in LOWER folds only ASCII letters.
  @Override
  public int isCategoryExists(final String categoryname) {
    final String _sql = "SELECT categoryid FROM CategoryTable where LOWER(categoryName) =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and = NULL is never true in SQL, so the lookup finds nothing and
    // returns 0.
    if (categoryname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With several matching names only the first row's id is returned, and the query sets no
      // order among them.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same LiveData counting pattern as getDraftMailCount, but filtered on issavedmail.
  @Override
  public LiveData<Integer> getSavedMailCount(final int issavedmail) {
    final String _sql = "SELECT count( * ) FROM MailTable where issavedmail =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issavedmail);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MailTable"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking list of mails whose issavedmail equals the argument, newest first under the same text
  // ordering of time described above. The trailing space in the SQL has no effect.
  @Override
  public List<MailModel> getAllSavedMail(final int issavedmail) {
    final String _sql = "SELECT * FROM MailTable where issavedmail=? ORDER BY time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issavedmail);
    // Must not run inside a coroutine transaction, since the query blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailid = CursorUtil.getColumnIndexOrThrow(_cursor, "mailid");
      final int _cursorIndexOfIssentmail = CursorUtil.getColumnIndexOrThrow(_cursor, "issentmail");
      final int _cursorIndexOfIssavedmail = CursorUtil.getColumnIndexOrThrow(_cursor, "issavedmail");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfFrommail = CursorUtil.getColumnIndexOrThrow(_cursor, "frommail");
      final int _cursorIndexOfTomail = CursorUtil.getColumnIndexOrThrow(_cursor, "tomail");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<MailModel> _result = new ArrayList<MailModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MailModel _item;
        _item = new MailModel();
        final int _tmpMailid;
        _tmpMailid = _cursor.getInt(_cursorIndexOfMailid);
        _item.setMailid(_tmpMailid);
        final int _tmpIssentmail;
        _tmpIssentmail = _cursor.getInt(_cursorIndexOfIssentmail);
        _item.setIssentmail(_tmpIssentmail);
        final int _tmpIssavedmail;
        _tmpIssavedmail = _cursor.getInt(_cursorIndexOfIssavedmail);
        _item.setIssavedmail(_tmpIssavedmail);
        final String _tmpSubjectname;
        if (_cursor.isNull(_cursorIndexOfSubjectname)) {
          _tmpSubjectname = null;
        } else {
          _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        }
        _item.setSubjectname(_tmpSubjectname);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final String _tmpFrommail;
        if (_cursor.isNull(_cursorIndexOfFrommail)) {
          _tmpFrommail = null;
        } else {
          _tmpFrommail = _cursor.getString(_cursorIndexOfFrommail);
        }
        _item.setFrommail(_tmpFrommail);
        final String _tmpTomail;
        if (_cursor.isNull(_cursorIndexOfTomail)) {
          _tmpTomail = null;
        } else {
          _tmpTomail = _cursor.getString(_cursorIndexOfTomail);
        }
        _item.setTomail(_tmpTomail);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows by issentmail, exactly as getDraftMailCount does, emitting again after each
  // MailTable write.
  @Override
  public LiveData<Integer> getSentMailCount(final int issentmail) {
    final String _sql = "SELECT  count( * ) FROM MailTable where issentmail =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issentmail);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MailTable"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter and order as getAllDraftMail, but runs once and returns a plain list instead of
  // LiveData.
  @Override
  public List<MailModel> getAllSentMail(final int issentmail) {
    final String _sql = "SELECT * FROM MailTable where issentmail=? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issentmail);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMailid = CursorUtil.getColumnIndexOrThrow(_cursor, "mailid");
      final int _cursorIndexOfIssentmail = CursorUtil.getColumnIndexOrThrow(_cursor, "issentmail");
      final int _cursorIndexOfIssavedmail = CursorUtil.getColumnIndexOrThrow(_cursor, "issavedmail");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfFrommail = CursorUtil.getColumnIndexOrThrow(_cursor, "frommail");
      final int _cursorIndexOfTomail = CursorUtil.getColumnIndexOrThrow(_cursor, "tomail");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<MailModel> _result = new ArrayList<MailModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MailModel _item;
        _item = new MailModel();
        final int _tmpMailid;
        _tmpMailid = _cursor.getInt(_cursorIndexOfMailid);
        _item.setMailid(_tmpMailid);
        final int _tmpIssentmail;
        _tmpIssentmail = _cursor.getInt(_cursorIndexOfIssentmail);
        _item.setIssentmail(_tmpIssentmail);
        final int _tmpIssavedmail;
        _tmpIssavedmail = _cursor.getInt(_cursorIndexOfIssavedmail);
        _item.setIssavedmail(_tmpIssavedmail);
        final String _tmpSubjectname;
        if (_cursor.isNull(_cursorIndexOfSubjectname)) {
          _tmpSubjectname = null;
        } else {
          _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        }
        _item.setSubjectname(_tmpSubjectname);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final String _tmpFrommail;
        if (_cursor.isNull(_cursorIndexOfFrommail)) {
          _tmpFrommail = null;
        } else {
          _tmpFrommail = _cursor.getString(_cursorIndexOfFrommail);
        }
        _item.setFrommail(_tmpFrommail);
        final String _tmpTomail;
        if (_cursor.isNull(_cursorIndexOfTomail)) {
          _tmpTomail = null;
        } else {
          _tmpTomail = _cursor.getString(_cursorIndexOfTomail);
        }
        _item.setTomail(_tmpTomail);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The list is fully built before the cursor closes, so the returned models stay valid
      // afterwards.
      _statement.release();
    }
  }

  // Looks for a subcategory in the given category whose lowercased subjectname equals subname,
  // with the same lowercase-input rule as isCategoryExists. It selects categoryid, so a match
  // returns the argument itself: checking category 3 returns 3 on a match and 0 otherwise.
  @Override
  public int isSubCategoryExists(final String subname, final int categoryid) {
    final String _sql = "SELECT categoryid FROM SubCategoryTable where LOWER(subjectname) =? and categoryid=?";
    // SubCategoryTable differs from SubcategoryTable only in case, which SQLite ignores for table
    // names.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subname);
    }
    // Placeholder 2 restricts the name check to one category, so the same subjectname may exist
    // under other categories without counting as a match.
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one subcategory by id, blocking the calling thread, and returns null when no row has
  // that id.
  @Override
  public SubcategoryModel getSubCategoryData(final int subcategoryid) {
    final String _sql = "SELECT * FROM SubcategoryTable where subcategoryid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subcategoryid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubcategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryid");
      final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfSubjectname = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectname");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final SubcategoryModel _result;
      // Only the first row is read. With no match the result is null, so callers must check before
      // use.
      if(_cursor.moveToFirst()) {
        final int _tmpSubcategoryid;
        _tmpSubcategoryid = _cursor.getInt(_cursorIndexOfSubcategoryid);
        final int _tmpCategoryid;
        _tmpCategoryid = _cursor.getInt(_cursorIndexOfCategoryid);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpSubjectname;
        if (_cursor.isNull(_cursorIndexOfSubjectname)) {
          _tmpSubjectname = null;
        } else {
          _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _result = new SubcategoryModel(_tmpSubcategoryid,_tmpCategoryid,_tmpSubject,_tmpSubjectname,_tmpBody);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the query to the pool even when reading a column throws.
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps to int or String, which Room binds
  // directly without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
