/*
 * Stores and reads flowing-water records in a Room-managed SQLite table, and reads them joined
 * with their category, asset account and book names. The constructor builds reusable insert,
 * delete and update helpers tied to the shared RoomDatabase. Each write method wraps its helper in
 * a begin, mark-successful, end transaction so that a failure rolls the write back. Each read
 * method first binds its arguments to a pooled RoomSQLiteQuery, then runs it and maps every cursor
 * row into FlowingWaterEntity or FlowingWaterWithDetails objects, and finally closes the cursor
 * and releases the query. Two read methods return LiveData instead, which re-runs the same bound
 * query whenever any of the four joined tables changes.
 */
package com.book.catbooking.dao;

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

import com.book.catbooking.entitys.FlowingWaterEntity;
import com.book.catbooking.entitys.FlowingWaterWithDetails;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlowingWaterDao_Impl implements FlowingWaterDao {
  // Database that every helper and query in this class runs against, so all methods share its
  // connection, its transactions and its invalidation tracking; the LiveData queries depend on
  // that tracking to learn about writes made through the other methods.
  private final RoomDatabase __db;

  // Insert helper that compiles the INSERT OR REPLACE statement and binds one entity's twelve
  // columns per row; insertEntity and insert both go through it.
  private final EntityInsertionAdapter<FlowingWaterEntity> __insertionAdapterOfFlowingWaterEntity;

  // Delete helper keyed only on id, so every field of the passed entity other than its id is
  // ignored when a row is deleted.
  private final EntityDeletionOrUpdateAdapter<FlowingWaterEntity> __deletionAdapterOfFlowingWaterEntity;

  // Update helper that rewrites all twelve columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<FlowingWaterEntity> __updateAdapterOfFlowingWaterEntity;

  // Shared compiled DELETE-by-id statement, handed out by acquire and returned by release so that
  // repeated deleteById calls reuse it instead of building a new statement each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the helper objects here; each one keeps a reference to the same database, and each
  // supplies its SQL text through createQuery.
  public FlowingWaterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlowingWaterEntity = new EntityInsertionAdapter<FlowingWaterEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that collides with an existing unique key replaces that row
        // instead of failing. nullif(?, 0) stores an id of 0 as NULL, so an entity that still has
        // id 0 is written without that literal key and the database picks one, while an entity
        // with id 15 is written as 15.
        return "INSERT OR REPLACE INTO `FlowingWaterEntity` (`id`,`categoryId`,`time`,`remarks`,`amount`,`type`,`bookId`,`assetAccountsId`,`income`,`belongingYear`,`belongingMonth`,`belongingDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlowingWaterEntity value) {
        // Parameter positions must match the column order in the statement: 1 id, 2 categoryId, 3
        // time, 4 remarks, 5 amount, 6 type, 7 bookId, 8 assetAccountsId, 9 income, 10
        // belongingYear, 11 belongingMonth, 12 belongingDate. Changing that column list means
        // changing these indexes as well.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getTime());
        // bindString does not accept null, so each nullable text column is checked first and bound
        // with bindNull instead. A null remarks value is therefore stored as SQL NULL, not as an
        // empty string.
        if (value.getRemarks() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemarks());
        }
        // The amount column is written as text, not as a number, so any arithmetic on amounts
        // takes place outside these queries.
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmount());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        // The int and long fields are bound directly with no null check, because primitives always
        // hold a value.
        stmt.bindLong(7, value.getBookId());
        stmt.bindLong(8, value.getAssetAccountsId());
        if (value.getIncome() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIncome());
        }
        if (value.getBelongingYear() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBelongingYear());
        }
        if (value.getBelongingMonth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBelongingMonth());
        }
        if (value.getBelongingDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBelongingDate());
        }
      }
    };
    this.__deletionAdapterOfFlowingWaterEntity = new EntityDeletionOrUpdateAdapter<FlowingWaterEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; deleting an entity whose id is not in the table matches no row and
        // raises no error.
        return "DELETE FROM `FlowingWaterEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlowingWaterEntity value) {
        // The only parameter is the entity's id; nothing else about the entity is read.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFlowingWaterEntity = new EntityDeletionOrUpdateAdapter<FlowingWaterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation during the update raise an error and undo this
        // statement's changes. The SET list also rewrites id, which is why id is bound twice
        // below.
        return "UPDATE OR ABORT `FlowingWaterEntity` SET `id` = ?,`categoryId` = ?,`time` = ?,`remarks` = ?,`amount` = ?,`type` = ?,`bookId` = ?,`assetAccountsId` = ?,`income` = ?,`belongingYear` = ?,`belongingMonth` = ?,`belongingDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlowingWaterEntity value) {
        // Parameters 1 to 12 use the same order as the insert helper's binding, so the two bind
        // methods must stay in step whenever a column is added or moved.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getTime());
        if (value.getRemarks() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemarks());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmount());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        stmt.bindLong(7, value.getBookId());
        stmt.bindLong(8, value.getAssetAccountsId());
        if (value.getIncome() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIncome());
        }
        if (value.getBelongingYear() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBelongingYear());
        }
        if (value.getBelongingMonth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBelongingMonth());
        }
        if (value.getBelongingDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBelongingDate());
        }
        // Parameter 13 fills the WHERE id placeholder. It gets the same value as parameter 1, so
        // the row keeps its key and only its other columns change.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled by deleteById at position 1.
        final String _query = "DELETE FROM FlowingWaterEntity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FlowingWaterEntity";
        return _query;
      }
    };
  }

  // Returns an empty list because no column in this table needs a type converter: every column
  // maps straight to an int, a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertEntity(final FlowingWaterEntity dbEntity) {
    // This check makes Room reject a blocking call made while a suspending transaction is open on
    // this thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction. If it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlowingWaterEntity.insert(dbEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, whether it ends in a
      // commit or a rollback.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<FlowingWaterEntity> dbEntitys) {
    // Follows the same transaction pattern as insertEntity, but the whole list goes through one
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, none of the list is kept, because the whole transaction rolls back.
      // An empty list commits with no rows written.
      __insertionAdapterOfFlowingWaterEntity.insert(dbEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FlowingWaterEntity... dbEntitys) {
    // Deletes every given entity in one transaction, so either all of the deletions apply or none
    // of them do.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each entity by its id. The count of affected rows it produces is
      // not returned, so callers cannot tell which ids actually existed.
      __deletionAdapterOfFlowingWaterEntity.handleMultiple(dbEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> updateEntity(final FlowingWaterEntity dbEntity) {
    // No database work happens until the Single is subscribed, and each subscription runs the
    // update again. The work runs on whichever scheduler the subscriber chooses.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the update changed: 1 when a row has the entity's id, and
          // 0 when none does. The Single emits that number.
          int _total = __updateAdapterOfFlowingWaterEntity.handle(dbEntity);
          __db.setTransactionSuccessful();
          // The count is returned from inside the try block, but the finally block still runs
          // endTransaction, which commits because the transaction was already marked successful.
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which is why it must be released again
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id fills placeholder 1 before the transaction begins, and the binding stays in place
    // until the statement is released.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id that is not in the table deletes nothing and raises no error; the number of rows
      // affected is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally, after endTransaction, returns the shared statement even when the
      // delete throws, so later calls can acquire it again.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<FlowingWaterEntity> getAllEntities() {
    // Takes every row with no filter, sorted by time in descending order, so a larger time value
    // comes first.
    final String _sql = "SELECT * FROM FlowingWaterEntity  ORDER BY time DESC, time DESC";
    // The query has zero placeholders, so no arguments are bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, so rows are read straight from the live cursor
    // inside the try block. The cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, so the mapping does not
      // depend on the column order that SELECT * returns. A missing column throws here, before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfAssetAccountsId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountsId");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfBelongingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingYear");
      final int _cursorIndexOfBelongingMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingMonth");
      final int _cursorIndexOfBelongingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingDate");
      // The list is pre-sized to the row count; for an empty table it is simply an empty list.
      final List<FlowingWaterEntity> _result = new ArrayList<FlowingWaterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlowingWaterEntity _item;
        final int _tmpCategoryId;
        // categoryId, bookId and assetAccountsId are read as plain ints, with no null check.
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpRemarks;
        // Each nullable text column is tested with isNull first, so a NULL in the database becomes
        // a null field rather than a string.
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpAssetAccountsId;
        _tmpAssetAccountsId = _cursor.getInt(_cursorIndexOfAssetAccountsId);
        final String _tmpIncome;
        if (_cursor.isNull(_cursorIndexOfIncome)) {
          _tmpIncome = null;
        } else {
          _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
        }
        // The five-argument constructor covers only categoryId, remarks, bookId, assetAccountsId
        // and income. The remaining seven columns are filled in through setters right after
        // construction.
        _item = new FlowingWaterEntity(_tmpCategoryId,_tmpRemarks,_tmpBookId,_tmpAssetAccountsId,_tmpIncome);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // time is read as a long to match the long bound by the insert helper.
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpBelongingYear;
        if (_cursor.isNull(_cursorIndexOfBelongingYear)) {
          _tmpBelongingYear = null;
        } else {
          _tmpBelongingYear = _cursor.getString(_cursorIndexOfBelongingYear);
        }
        _item.setBelongingYear(_tmpBelongingYear);
        final String _tmpBelongingMonth;
        if (_cursor.isNull(_cursorIndexOfBelongingMonth)) {
          _tmpBelongingMonth = null;
        } else {
          _tmpBelongingMonth = _cursor.getString(_cursorIndexOfBelongingMonth);
        }
        _item.setBelongingMonth(_tmpBelongingMonth);
        final String _tmpBelongingDate;
        if (_cursor.isNull(_cursorIndexOfBelongingDate)) {
          _tmpBelongingDate = null;
        } else {
          _tmpBelongingDate = _cursor.getString(_cursorIndexOfBelongingDate);
        }
        _item.setBelongingDate(_tmpBelongingDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even when
      // the mapping throws. After release, _statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FlowingWaterWithDetails>> observeByBookAndMonth(final int bookId,
      final String belongingMonth) {
    // All three LEFT JOINs keep a flowing-water row even when no matching category, asset or book
    // exists; the joined name columns then come back as NULL. For example, a row with categoryId 7
    // and no BookCategory with id 7 still appears, with null categoryName and categoryKey. The
    // select list has no categoryId or bookId.
    final String _sql = "SELECT f.id, f.amount, f.type, f.time, f.remarks, f.income,f.assetAccountsId,f.belongingYear,f.belongingMonth,f.belongingDate,c.name AS categoryName, c.bookKey AS categoryKey,a.assetName AS assetAccountName,b.name AS bookName FROM FlowingWaterEntity AS f LEFT JOIN BookCategory AS c ON f.categoryId = c.id LEFT JOIN AssetDataEntity AS a ON f.assetAccountsId = a.assetId LEFT JOIN Book AS b ON f.bookId = b.id WHERE f.bookId = ? AND f.belongingMonth =? ORDER BY f.time DESC, time DESC";
    // 2 is the number of placeholders: bookId goes in position 1 and belongingMonth in position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // A null month is bound as SQL NULL. Because f.belongingMonth = NULL is never true in SQL, a
    // null argument makes the LiveData emit an empty list.
    if (belongingMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongingMonth);
    }
    // The query re-runs whenever any of the four named tables is invalidated while the LiveData
    // has active observers, so a rename in BookCategory, AssetDataEntity or Book also refreshes
    // the list. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FlowingWaterEntity","BookCategory","AssetDataEntity","Book"}, false, new Callable<List<FlowingWaterWithDetails>>() {
      @Override
      public List<FlowingWaterWithDetails> call() throws Exception {
        // Every refresh opens a new cursor from the same statement, whose arguments were bound
        // once above, so every refresh runs with the original bookId and month.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The indexes use the aliases from the select list, such as categoryName for c.name, so
          // renaming an alias in the SQL means renaming it here too.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAssetAccountsId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountsId");
          final int _cursorIndexOfBelongingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingYear");
          final int _cursorIndexOfBelongingMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingMonth");
          final int _cursorIndexOfBelongingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingDate");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
          final int _cursorIndexOfAssetAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountName");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          // A new list is built on every run, so each emission is a separate list object.
          final List<FlowingWaterWithDetails> _result = new ArrayList<FlowingWaterWithDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FlowingWaterWithDetails _item;
            // The no-argument constructor is used and every field is set through a setter. Fields
            // for columns that are not selected are never assigned here.
            _item = new FlowingWaterWithDetails();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            _item.setAmount(_tmpAmount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            // time and assetAccountsId are read without a null check, as primitives.
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpIncome;
            if (_cursor.isNull(_cursorIndexOfIncome)) {
              _tmpIncome = null;
            } else {
              _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
            }
            _item.setIncome(_tmpIncome);
            _item.setAssetAccountsId(_cursor.getInt(_cursorIndexOfAssetAccountsId));
            final String _tmpBelongingYear;
            if (_cursor.isNull(_cursorIndexOfBelongingYear)) {
              _tmpBelongingYear = null;
            } else {
              _tmpBelongingYear = _cursor.getString(_cursorIndexOfBelongingYear);
            }
            _item.setBelongingYear(_tmpBelongingYear);
            final String _tmpBelongingMonth;
            if (_cursor.isNull(_cursorIndexOfBelongingMonth)) {
              _tmpBelongingMonth = null;
            } else {
              _tmpBelongingMonth = _cursor.getString(_cursorIndexOfBelongingMonth);
            }
            _item.setBelongingMonth(_tmpBelongingMonth);
            final String _tmpBelongingDate;
            if (_cursor.isNull(_cursorIndexOfBelongingDate)) {
              _tmpBelongingDate = null;
            } else {
              _tmpBelongingDate = _cursor.getString(_cursorIndexOfBelongingDate);
            }
            _item.setBelongingDate(_tmpBelongingDate);
            final String _tmpCategoryName;
            // categoryName, categoryKey, assetAccountName and bookName come from the LEFT JOINs,
            // so they are the fields most likely to be null when the referenced row is missing.
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _item.setCategoryName(_tmpCategoryName);
            final String _tmpCategoryKey;
            if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
              _tmpCategoryKey = null;
            } else {
              _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            }
            _item.setCategoryKey(_tmpCategoryKey);
            final String _tmpAssetAccountName;
            if (_cursor.isNull(_cursorIndexOfAssetAccountName)) {
              _tmpAssetAccountName = null;
            } else {
              _tmpAssetAccountName = _cursor.getString(_cursorIndexOfAssetAccountName);
            }
            _item.setAssetAccountName(_tmpAssetAccountName);
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            _item.setBookName(_tmpBookName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays bound because later
          // refreshes run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected, which can happen
        // long after the last observer has gone.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FlowingWaterWithDetails>> observeByTypeBookMonth(final int bookId,
      final String type, final String belongingMonth) {
    // This query adds a type filter to the book-and-month query and returns the same joined
    // columns, sorted by time in descending order.
    final String _sql = "SELECT f.id, f.amount, f.type, f.time, f.remarks, f.income,f.assetAccountsId,f.belongingYear,f.belongingMonth,f.belongingDate,c.name AS categoryName, c.bookKey AS categoryKey,a.assetName AS assetAccountName,b.name AS bookName FROM FlowingWaterEntity AS f LEFT JOIN BookCategory AS c ON f.categoryId = c.id LEFT JOIN AssetDataEntity AS a ON f.assetAccountsId = a.assetId LEFT JOIN Book AS b ON f.bookId = b.id WHERE  f.type = ? AND f.bookId = ? AND f.belongingMonth = ?  ORDER BY f.time DESC, time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders follow their order in the WHERE clause, not the order of the method's
    // parameters: type is 1, bookId is 2, belongingMonth is 3.
    int _argIndex = 1;
    // A null type or a null month is bound as NULL, and an equality test against NULL never
    // matches, so the result is then always empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    if (belongingMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongingMonth);
    }
    // This uses the same four-table invalidation set as observeByBookAndMonth, so changes to any
    // joined table refresh the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FlowingWaterEntity","BookCategory","AssetDataEntity","Book"}, false, new Callable<List<FlowingWaterWithDetails>>() {
      @Override
      public List<FlowingWaterWithDetails> call() throws Exception {
        // Every refresh uses the type, bookId and month that were bound when the LiveData was
        // created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAssetAccountsId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountsId");
          final int _cursorIndexOfBelongingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingYear");
          final int _cursorIndexOfBelongingMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingMonth");
          final int _cursorIndexOfBelongingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingDate");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
          final int _cursorIndexOfAssetAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountName");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
          final List<FlowingWaterWithDetails> _result = new ArrayList<FlowingWaterWithDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FlowingWaterWithDetails _item;
            _item = new FlowingWaterWithDetails();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            _item.setAmount(_tmpAmount);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpIncome;
            if (_cursor.isNull(_cursorIndexOfIncome)) {
              _tmpIncome = null;
            } else {
              _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
            }
            _item.setIncome(_tmpIncome);
            _item.setAssetAccountsId(_cursor.getInt(_cursorIndexOfAssetAccountsId));
            final String _tmpBelongingYear;
            if (_cursor.isNull(_cursorIndexOfBelongingYear)) {
              _tmpBelongingYear = null;
            } else {
              _tmpBelongingYear = _cursor.getString(_cursorIndexOfBelongingYear);
            }
            _item.setBelongingYear(_tmpBelongingYear);
            final String _tmpBelongingMonth;
            if (_cursor.isNull(_cursorIndexOfBelongingMonth)) {
              _tmpBelongingMonth = null;
            } else {
              _tmpBelongingMonth = _cursor.getString(_cursorIndexOfBelongingMonth);
            }
            _item.setBelongingMonth(_tmpBelongingMonth);
            final String _tmpBelongingDate;
            if (_cursor.isNull(_cursorIndexOfBelongingDate)) {
              _tmpBelongingDate = null;
            } else {
              _tmpBelongingDate = _cursor.getString(_cursorIndexOfBelongingDate);
            }
            _item.setBelongingDate(_tmpBelongingDate);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _item.setCategoryName(_tmpCategoryName);
            final String _tmpCategoryKey;
            if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
              _tmpCategoryKey = null;
            } else {
              _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            }
            _item.setCategoryKey(_tmpCategoryKey);
            final String _tmpAssetAccountName;
            if (_cursor.isNull(_cursorIndexOfAssetAccountName)) {
              _tmpAssetAccountName = null;
            } else {
              _tmpAssetAccountName = _cursor.getString(_cursorIndexOfAssetAccountName);
            }
            _item.setAssetAccountName(_tmpAssetAccountName);
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            _item.setBookName(_tmpBookName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is kept for the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to the pool only when this callable is finalized by the
        // garbage collector.
        _statement.release();
      }
    });
  }

  @Override
  public List<FlowingWaterWithDetails> getDetailsByBookAndMonth(final int bookId,
      final String belongingMonth) {
    // This runs the same join and filter as observeByBookAndMonth, but only once, synchronously,
    // and returns a plain list instead of LiveData.
    final String _sql = "SELECT f.id, f.amount, f.type, f.time, f.remarks, f.income,f.assetAccountsId,f.belongingYear,f.belongingMonth,f.belongingDate,c.name AS categoryName, c.bookKey AS categoryKey,a.assetName AS assetAccountName,b.name AS bookName FROM FlowingWaterEntity AS f LEFT JOIN BookCategory AS c ON f.categoryId = c.id LEFT JOIN AssetDataEntity AS a ON f.assetAccountsId = a.assetId LEFT JOIN Book AS b ON f.bookId = b.id WHERE f.bookId = ? AND f.belongingMonth = ? ORDER BY f.time DESC, time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // bookId fills placeholder 1 and belongingMonth fills placeholder 2. A null month yields an
    // empty list because = NULL never matches.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    if (belongingMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongingMonth);
    }
    // The query runs on the calling thread, so callers must use a background thread unless the
    // database permits main-thread queries.
    __db.assertNotSuspendingTransaction();
    // No invalidation tracking is attached, so the returned list is a snapshot and does not update
    // on later writes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfAssetAccountsId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountsId");
      final int _cursorIndexOfBelongingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingYear");
      final int _cursorIndexOfBelongingMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingMonth");
      final int _cursorIndexOfBelongingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingDate");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
      final int _cursorIndexOfAssetAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountName");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      // The list is pre-sized to the number of matching rows and is empty when no row matches.
      final List<FlowingWaterWithDetails> _result = new ArrayList<FlowingWaterWithDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlowingWaterWithDetails _item;
        _item = new FlowingWaterWithDetails();
        // id is read as an int; every other field follows the same isNull-then-getString pattern
        // used in the LiveData queries.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpIncome;
        if (_cursor.isNull(_cursorIndexOfIncome)) {
          _tmpIncome = null;
        } else {
          _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
        }
        _item.setIncome(_tmpIncome);
        _item.setAssetAccountsId(_cursor.getInt(_cursorIndexOfAssetAccountsId));
        final String _tmpBelongingYear;
        if (_cursor.isNull(_cursorIndexOfBelongingYear)) {
          _tmpBelongingYear = null;
        } else {
          _tmpBelongingYear = _cursor.getString(_cursorIndexOfBelongingYear);
        }
        _item.setBelongingYear(_tmpBelongingYear);
        final String _tmpBelongingMonth;
        if (_cursor.isNull(_cursorIndexOfBelongingMonth)) {
          _tmpBelongingMonth = null;
        } else {
          _tmpBelongingMonth = _cursor.getString(_cursorIndexOfBelongingMonth);
        }
        _item.setBelongingMonth(_tmpBelongingMonth);
        final String _tmpBelongingDate;
        if (_cursor.isNull(_cursorIndexOfBelongingDate)) {
          _tmpBelongingDate = null;
        } else {
          _tmpBelongingDate = _cursor.getString(_cursorIndexOfBelongingDate);
        }
        _item.setBelongingDate(_tmpBelongingDate);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryKey;
        if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
          _tmpCategoryKey = null;
        } else {
          _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
        }
        _item.setCategoryKey(_tmpCategoryKey);
        final String _tmpAssetAccountName;
        if (_cursor.isNull(_cursorIndexOfAssetAccountName)) {
          _tmpAssetAccountName = null;
        } else {
          _tmpAssetAccountName = _cursor.getString(_cursorIndexOfAssetAccountName);
        }
        _item.setAssetAccountName(_tmpAssetAccountName);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here is correct because this statement is not
      // reused after the call returns.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FlowingWaterWithDetails> getDetailsByBookAndDate(final int bookId,
      final String belongingDate) {
    // Filters on belongingDate instead of belongingMonth. The comparison is exact text equality,
    // so the argument must match the stored date string character for character.
    final String _sql = "SELECT f.id, f.amount, f.type, f.time, f.remarks, f.income,f.assetAccountsId,f.belongingYear,f.belongingMonth,f.belongingDate,c.name AS categoryName, c.bookKey AS categoryKey,a.assetName AS assetAccountName,b.name AS bookName FROM FlowingWaterEntity AS f LEFT JOIN BookCategory AS c ON f.categoryId = c.id LEFT JOIN AssetDataEntity AS a ON f.assetAccountsId = a.assetId LEFT JOIN Book AS b ON f.bookId = b.id WHERE f.bookId = ? AND f.belongingDate = ? ORDER BY f.time DESC, time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // bookId is placeholder 1 and belongingDate is placeholder 2, matching their order in the
    // WHERE clause.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // A null date is bound as NULL and matches no row, so the result is an empty list.
    if (belongingDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongingDate);
    }
    // The same blocking read as getDetailsByBookAndMonth; it is checked against an open suspending
    // transaction before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfAssetAccountsId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountsId");
      final int _cursorIndexOfBelongingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingYear");
      final int _cursorIndexOfBelongingMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingMonth");
      final int _cursorIndexOfBelongingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingDate");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
      final int _cursorIndexOfAssetAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountName");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      // The list is sized from the cursor count; the result is a snapshot of the moment of the
      // call.
      final List<FlowingWaterWithDetails> _result = new ArrayList<FlowingWaterWithDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlowingWaterWithDetails _item;
        _item = new FlowingWaterWithDetails();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        // time is kept as a long, so callers can re-sort or group by it without parsing.
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpIncome;
        if (_cursor.isNull(_cursorIndexOfIncome)) {
          _tmpIncome = null;
        } else {
          _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
        }
        _item.setIncome(_tmpIncome);
        _item.setAssetAccountsId(_cursor.getInt(_cursorIndexOfAssetAccountsId));
        final String _tmpBelongingYear;
        if (_cursor.isNull(_cursorIndexOfBelongingYear)) {
          _tmpBelongingYear = null;
        } else {
          _tmpBelongingYear = _cursor.getString(_cursorIndexOfBelongingYear);
        }
        _item.setBelongingYear(_tmpBelongingYear);
        final String _tmpBelongingMonth;
        if (_cursor.isNull(_cursorIndexOfBelongingMonth)) {
          _tmpBelongingMonth = null;
        } else {
          _tmpBelongingMonth = _cursor.getString(_cursorIndexOfBelongingMonth);
        }
        _item.setBelongingMonth(_tmpBelongingMonth);
        final String _tmpBelongingDate;
        if (_cursor.isNull(_cursorIndexOfBelongingDate)) {
          _tmpBelongingDate = null;
        } else {
          _tmpBelongingDate = _cursor.getString(_cursorIndexOfBelongingDate);
        }
        _item.setBelongingDate(_tmpBelongingDate);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryKey;
        if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
          _tmpCategoryKey = null;
        } else {
          _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
        }
        _item.setCategoryKey(_tmpCategoryKey);
        final String _tmpAssetAccountName;
        if (_cursor.isNull(_cursorIndexOfAssetAccountName)) {
          _tmpAssetAccountName = null;
        } else {
          _tmpAssetAccountName = _cursor.getString(_cursorIndexOfAssetAccountName);
        }
        _item.setAssetAccountName(_tmpAssetAccountName);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query returns it to Room's pool; this is safe because no LiveData holds on
      // to it.
      _statement.release();
    }
  }

  @Override
  public List<FlowingWaterWithDetails> getDetailsByTypeBookMonth(final int bookId,
      final String type, final String belongingMonth) {
    // A one-time, synchronous version of observeByTypeBookMonth, with the same three filters and
    // the same descending time order.
    final String _sql = "SELECT f.id, f.amount, f.type, f.time, f.remarks, f.income,f.assetAccountsId,f.belongingYear,f.belongingMonth,f.belongingDate,c.name AS categoryName, c.bookKey AS categoryKey,a.assetName AS assetAccountName,b.name AS bookName FROM FlowingWaterEntity AS f LEFT JOIN BookCategory AS c ON f.categoryId = c.id LEFT JOIN AssetDataEntity AS a ON f.assetAccountsId = a.assetId LEFT JOIN Book AS b ON f.bookId = b.id WHERE  f.type = ? AND f.bookId = ? AND f.belongingMonth = ? ORDER BY f.time DESC, time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholder order follows the WHERE clause: type is 1, bookId is 2 and belongingMonth is 3,
    // even though the method takes bookId first.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // bookId is bound as a long; an int argument widens without any loss.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    // A null month yields no rows, because equality with NULL never holds.
    if (belongingMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongingMonth);
    }
    // The query blocks the calling thread until every row has been mapped.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfAssetAccountsId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountsId");
      final int _cursorIndexOfBelongingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingYear");
      final int _cursorIndexOfBelongingMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingMonth");
      final int _cursorIndexOfBelongingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingDate");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
      final int _cursorIndexOfAssetAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountName");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      // A fresh list is returned; callers may change it without affecting the database.
      final List<FlowingWaterWithDetails> _result = new ArrayList<FlowingWaterWithDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlowingWaterWithDetails _item;
        _item = new FlowingWaterWithDetails();
        // The mapping is identical to that of the other detail queries, so a column added to the
        // select list must be mapped in every one of them.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpIncome;
        if (_cursor.isNull(_cursorIndexOfIncome)) {
          _tmpIncome = null;
        } else {
          _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
        }
        _item.setIncome(_tmpIncome);
        _item.setAssetAccountsId(_cursor.getInt(_cursorIndexOfAssetAccountsId));
        final String _tmpBelongingYear;
        if (_cursor.isNull(_cursorIndexOfBelongingYear)) {
          _tmpBelongingYear = null;
        } else {
          _tmpBelongingYear = _cursor.getString(_cursorIndexOfBelongingYear);
        }
        _item.setBelongingYear(_tmpBelongingYear);
        final String _tmpBelongingMonth;
        if (_cursor.isNull(_cursorIndexOfBelongingMonth)) {
          _tmpBelongingMonth = null;
        } else {
          _tmpBelongingMonth = _cursor.getString(_cursorIndexOfBelongingMonth);
        }
        _item.setBelongingMonth(_tmpBelongingMonth);
        final String _tmpBelongingDate;
        if (_cursor.isNull(_cursorIndexOfBelongingDate)) {
          _tmpBelongingDate = null;
        } else {
          _tmpBelongingDate = _cursor.getString(_cursorIndexOfBelongingDate);
        }
        _item.setBelongingDate(_tmpBelongingDate);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryKey;
        if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
          _tmpCategoryKey = null;
        } else {
          _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
        }
        _item.setCategoryKey(_tmpCategoryKey);
        final String _tmpAssetAccountName;
        if (_cursor.isNull(_cursorIndexOfAssetAccountName)) {
          _tmpAssetAccountName = null;
        } else {
          _tmpAssetAccountName = _cursor.getString(_cursorIndexOfAssetAccountName);
        }
        _item.setAssetAccountName(_tmpAssetAccountName);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FlowingWaterWithDetails> getDetailsByIncomeBookYear(final int bookId,
      final String income, final String belongingYear) {
    // Filters by income value, book and year instead of by month. Both income and belongingYear
    // are compared as text, so their argument strings must be written exactly as stored.
    final String _sql = "SELECT f.id, f.amount, f.type, f.time, f.remarks, f.income,f.assetAccountsId,f.belongingYear,f.belongingMonth,f.belongingDate,c.name AS categoryName, c.bookKey AS categoryKey,a.assetName AS assetAccountName,b.name AS bookName FROM FlowingWaterEntity AS f LEFT JOIN BookCategory AS c ON f.categoryId = c.id LEFT JOIN AssetDataEntity AS a ON f.assetAccountsId = a.assetId LEFT JOIN Book AS b ON f.bookId = b.id WHERE  f.income = ?   AND f.bookId = ? AND f.belongingYear =? ORDER BY f.time DESC, time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // income is placeholder 1, bookId is 2 and belongingYear is 3, the same order as in the WHERE
    // clause.
    int _argIndex = 1;
    // A null income value is bound as NULL, which matches no row, so the call returns an empty
    // list.
    if (income == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, income);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    // A null year behaves the same way: the query then returns no rows.
    if (belongingYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongingYear);
    }
    // Rejected while a suspending transaction is open; otherwise it runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy, and stays open until the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfAssetAccountsId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountsId");
      final int _cursorIndexOfBelongingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingYear");
      final int _cursorIndexOfBelongingMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingMonth");
      final int _cursorIndexOfBelongingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belongingDate");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
      final int _cursorIndexOfAssetAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAccountName");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      // The result covers a whole year, so it can be much larger than the month queries' results;
      // the list is still pre-sized exactly from the cursor count.
      final List<FlowingWaterWithDetails> _result = new ArrayList<FlowingWaterWithDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlowingWaterWithDetails _item;
        _item = new FlowingWaterWithDetails();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpIncome;
        if (_cursor.isNull(_cursorIndexOfIncome)) {
          _tmpIncome = null;
        } else {
          _tmpIncome = _cursor.getString(_cursorIndexOfIncome);
        }
        // income is read back as text, matching how it was bound when the row was inserted.
        _item.setIncome(_tmpIncome);
        _item.setAssetAccountsId(_cursor.getInt(_cursorIndexOfAssetAccountsId));
        final String _tmpBelongingYear;
        if (_cursor.isNull(_cursorIndexOfBelongingYear)) {
          _tmpBelongingYear = null;
        } else {
          _tmpBelongingYear = _cursor.getString(_cursorIndexOfBelongingYear);
        }
        _item.setBelongingYear(_tmpBelongingYear);
        final String _tmpBelongingMonth;
        if (_cursor.isNull(_cursorIndexOfBelongingMonth)) {
          _tmpBelongingMonth = null;
        } else {
          _tmpBelongingMonth = _cursor.getString(_cursorIndexOfBelongingMonth);
        }
        _item.setBelongingMonth(_tmpBelongingMonth);
        final String _tmpBelongingDate;
        if (_cursor.isNull(_cursorIndexOfBelongingDate)) {
          _tmpBelongingDate = null;
        } else {
          _tmpBelongingDate = _cursor.getString(_cursorIndexOfBelongingDate);
        }
        _item.setBelongingDate(_tmpBelongingDate);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryKey;
        if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
          _tmpCategoryKey = null;
        } else {
          _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
        }
        _item.setCategoryKey(_tmpCategoryKey);
        final String _tmpAssetAccountName;
        if (_cursor.isNull(_cursorIndexOfAssetAccountName)) {
          _tmpAssetAccountName = null;
        } else {
          _tmpAssetAccountName = _cursor.getString(_cursorIndexOfAssetAccountName);
        }
        _item.setAssetAccountName(_tmpAssetAccountName);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the other methods: the cursor is closed first, then the pooled query
      // is released.
      _cursor.close();
      _statement.release();
    }
  }
}
