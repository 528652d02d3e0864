/*
 * Implements CdsItemDao on top of a RoomDatabase. The constructor builds two insertion adapters
 * that differ only in their conflict clause, one update adapter and three reusable delete
 * statements, all tied to the same database. Each write runs inside
 * begin/setTransactionSuccessful/endTransaction, so an exception anywhere in a call rolls back
 * every row that call touched. Each read acquires a pooled query, binds any argument and walks the
 * cursor, copying the nine columns of each row into a new CdsItemEntry. The cursor is closed and
 * the query released in finally. Every public method first asserts that no suspending transaction
 * is active.
 */
package com.pelraren.playmemorise.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelraren.playmemorise.db.entry.CdsItemEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CdsItemDao_Impl implements CdsItemDao {
  /**
   * The single database that every adapter, statement and query of this DAO runs against;
   * transactions opened here cover the adapters' statements too.
   */
  private final RoomDatabase __db;

  /**
   * Backs insert(); its INSERT OR IGNORE drops a clashing entry silently instead of throwing.
   */
  private final EntityInsertionAdapter<CdsItemEntry> __insertionAdapterOfCdsItemEntry;

  /**
   * Backs replace(); INSERT OR REPLACE deletes the clashing row and writes the new entry, so
   * fields such as state and transProgress are overwritten, not merged.
   */
  private final EntityInsertionAdapter<CdsItemEntry> __insertionAdapterOfCdsItemEntry_1;

  /**
   * Backs update(); its statement rewrites all columns of the row whose mTitle equals the entry's
   * mTitle.
   */
  private final EntityDeletionOrUpdateAdapter<CdsItemEntry> __updateAdapterOfCdsItemEntry;

  /**
   * Reusable statement for clearing the table; it takes no arguments, so acquire and execute is
   * all a call needs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement for removing state -1 rows; the filter value is fixed in the SQL text, so
   * nothing is bound per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFailureAllData;

  /**
   * Reusable statement with one ? for the title; it must be bound on every call before it is
   * executed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransFinishDataOnFileDelete;

  /**
   * Builds every adapter and shared statement once, up front, so the DAO methods only bind values
   * and execute.
   */
  public CdsItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCdsItemEntry = new EntityInsertionAdapter<CdsItemEntry>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indexes used below: 1 mTitle, 2 mID, 3 size, 4 cover, 5
        // videoTime, 6 state, 7 updateTimestamp, 8 cameraSSID, 9 transProgress.
        return "INSERT OR IGNORE INTO `CdsItemTable` (`mTitle`,`mID`,`size`,`cover`,`videoTime`,`state`,`updateTimestamp`,`cameraSSID`,`transProgress`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CdsItemEntry value) {
        if (value.mTitle == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mTitle);
        }
        if (value.mID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mID);
        }
        // size is a primitive long, so it is bound directly without a null branch.
        stmt.bindLong(3, value.size);
        if (value.cover == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cover);
        }
        if (value.videoTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoTime);
        }
        // state is an int widened to long for binding; the read methods turn it back into an int
        // with getInt.
        stmt.bindLong(6, value.state);
        stmt.bindLong(7, value.updateTimestamp);
        if (value.cameraSSID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.cameraSSID);
        }
        stmt.bindLong(9, value.transProgress);
      }
    };
    this.__insertionAdapterOfCdsItemEntry_1 = new EntityInsertionAdapter<CdsItemEntry>(__db) {
      @Override
      public String createQuery() {
        // Same columns and the same bind order as the ignoring adapter; only the conflict clause
        // differs.
        return "INSERT OR REPLACE INTO `CdsItemTable` (`mTitle`,`mID`,`size`,`cover`,`videoTime`,`state`,`updateTimestamp`,`cameraSSID`,`transProgress`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CdsItemEntry value) {
        // Mirrors the ignoring adapter's binding exactly; any column added to the table must be
        // added to both bind methods in the same position.
        if (value.mTitle == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mTitle);
        }
        if (value.mID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mID);
        }
        stmt.bindLong(3, value.size);
        if (value.cover == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cover);
        }
        if (value.videoTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoTime);
        }
        stmt.bindLong(6, value.state);
        stmt.bindLong(7, value.updateTimestamp);
        if (value.cameraSSID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.cameraSSID);
        }
        stmt.bindLong(9, value.transProgress);
      }
    };
    this.__updateAdapterOfCdsItemEntry = new EntityDeletionOrUpdateAdapter<CdsItemEntry>(__db) {
      @Override
      public String createQuery() {
        // SET mTitle and WHERE mTitle both take value.mTitle, so this statement cannot rename a
        // row: it rewrites the other eight columns of the row already holding that title. OR ABORT
        // makes a constraint violation throw and undo the statement.
        return "UPDATE OR ABORT `CdsItemTable` SET `mTitle` = ?,`mID` = ?,`size` = ?,`cover` = ?,`videoTime` = ?,`state` = ?,`updateTimestamp` = ?,`cameraSSID` = ?,`transProgress` = ? WHERE `mTitle` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CdsItemEntry value) {
        // Indexes 1 to 9 feed the SET list in the same order as the insert statements.
        if (value.mTitle == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mTitle);
        }
        if (value.mID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mID);
        }
        stmt.bindLong(3, value.size);
        if (value.cover == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cover);
        }
        if (value.videoTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoTime);
        }
        stmt.bindLong(6, value.state);
        stmt.bindLong(7, value.updateTimestamp);
        if (value.cameraSSID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.cameraSSID);
        }
        stmt.bindLong(9, value.transProgress);
        // Index 10 is the WHERE key. A null mTitle binds NULL, and since mTitle = NULL is never
        // true in SQL, the update then matches no row.
        if (value.mTitle == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mTitle);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in every state is removed.
        final String _query = "DELETE FROM CdsItemTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFailureAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes state -1 rows only; rows in state 0 or 1 are kept.
        final String _query = "DELETE FROM CdsItemTable WHERE state = -1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTransFinishDataOnFileDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when both conditions hold, so a title that is still in state 0 or
        // -1 survives this call.
        final String _query = "DELETE FROM CdsItemTable WHERE state = 1 AND mTitle = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the varargs entries one after another inside a single transaction. If any row throws,
   * endTransaction runs without setTransactionSuccessful and all rows from this call are rolled
   * back. Key clashes do not throw under OR IGNORE; those entries are simply left out. An empty
   * array commits an empty transaction.
   */
  @Override
  public void insert(final CdsItemEntry... cdsItemEntry) {
    // Fails fast before any transaction is opened if the caller is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCdsItemEntry.insert(cdsItemEntry);
      // Only reaching this line makes endTransaction commit; an exception thrown by insert skips
      // it, so the work is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing or rolling back according
      // to whether success was marked.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, but a clashing row is replaced, so sending an entry again
   * overwrites its stored values.
   */
  @Override
  public void replace(final CdsItemEntry... cdsItemEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCdsItemEntry_1.insert(cdsItemEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle() binds the entry and runs the UPDATE once inside the transaction. The affected-row
   * count is not passed back, so a caller cannot tell whether any row matched.
   */
  @Override
  public void update(final CdsItemEntry cdsItemEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCdsItemEntry.handle(cdsItemEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table in one transaction using the shared statement.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and returned in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but the method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Same acquire, transaction and release pattern as delete(), applied to the state -1 statement.
   */
  @Override
  public void deleteFailureAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFailureAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFailureAllData.release(_stmt);
    }
  }

  /**
   * Deletes the state 1 row or rows for one title in a single transaction.
   */
  @Override
  public void deleteTransFinishDataOnFileDelete(final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransFinishDataOnFileDelete.acquire();
    // The statement's only placeholder is index 1.
    int _argIndex = 1;
    // A null title binds NULL; because no mTitle = NULL comparison is true, nothing is deleted in
    // that case.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    // Binding happens before the transaction, so only execution and commit fall inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the bound statement is returned to the shared slot
      // only once its work is finished.
      __preparedStmtOfDeleteTransFinishDataOnFileDelete.release(_stmt);
    }
  }

  /**
   * Returns every row in cursor order. On an empty table the loop never runs and an empty,
   * non-null list comes back.
   */
  @Override
  public List<CdsItemEntry> getAllData() {
    final String _sql = "SELECT * FROM CdsItemTable";
    // The second argument is the number of ? arguments, 0 here. The query object comes from a pool
    // and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first; null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws here
      // instead of reading the wrong column for every row.
      final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
      final int _cursorIndexOfCameraSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraSSID");
      final int _cursorIndexOfTransProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "transProgress");
      // Pre-sized to the row count, so adding rows never has to grow the list.
      final List<CdsItemEntry> _result = new ArrayList<CdsItemEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CdsItemEntry _item;
        _item = new CdsItemEntry();
        // Nullable text columns are tested with isNull first, so a stored NULL becomes a null
        // field rather than being read through getString.
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _item.mTitle = null;
        } else {
          _item.mTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _item.mID = null;
        } else {
          _item.mID = _cursor.getString(_cursorIndexOfMID);
        }
        // size, state, updateTimestamp and transProgress are primitive fields, so they are read
        // straight from the cursor with no null branch.
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _item.videoTime = null;
        } else {
          _item.videoTime = _cursor.getString(_cursorIndexOfVideoTime);
        }
        // Read as an int to match the entry's field; it was widened to long only for binding.
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.updateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCameraSSID)) {
          _item.cameraSSID = null;
        } else {
          _item.cameraSSID = _cursor.getString(_cursorIndexOfCameraSSID);
        }
        _item.transProgress = _cursor.getLong(_cursorIndexOfTransProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on normal return and on exception alike. The cursor is closed first and then the
      // pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping and cleanup as getAllData; only the WHERE clause differs, keeping rows with state
   * -1.
   */
  @Override
  public List<CdsItemEntry> getTransFailData() {
    final String _sql = "SELECT * FROM CdsItemTable WHERE state = -1";
    // No arguments: the state filter is part of the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
      final int _cursorIndexOfCameraSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraSSID");
      final int _cursorIndexOfTransProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "transProgress");
      final List<CdsItemEntry> _result = new ArrayList<CdsItemEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CdsItemEntry _item;
        _item = new CdsItemEntry();
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _item.mTitle = null;
        } else {
          _item.mTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _item.mID = null;
        } else {
          _item.mID = _cursor.getString(_cursorIndexOfMID);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _item.videoTime = null;
        } else {
          _item.videoTime = _cursor.getString(_cursorIndexOfVideoTime);
        }
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.updateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCameraSSID)) {
          _item.cameraSSID = null;
        } else {
          _item.cameraSSID = _cursor.getString(_cursorIndexOfCameraSSID);
        }
        _item.transProgress = _cursor.getLong(_cursorIndexOfTransProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAllData, restricted to rows whose state is 1.
   */
  @Override
  public List<CdsItemEntry> getTransFinishData() {
    final String _sql = "SELECT * FROM CdsItemTable WHERE state = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
      final int _cursorIndexOfCameraSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraSSID");
      final int _cursorIndexOfTransProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "transProgress");
      final List<CdsItemEntry> _result = new ArrayList<CdsItemEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CdsItemEntry _item;
        _item = new CdsItemEntry();
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _item.mTitle = null;
        } else {
          _item.mTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _item.mID = null;
        } else {
          _item.mID = _cursor.getString(_cursorIndexOfMID);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _item.videoTime = null;
        } else {
          _item.videoTime = _cursor.getString(_cursorIndexOfVideoTime);
        }
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.updateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCameraSSID)) {
          _item.cameraSSID = null;
        } else {
          _item.cameraSSID = _cursor.getString(_cursorIndexOfCameraSSID);
        }
        _item.transProgress = _cursor.getLong(_cursorIndexOfTransProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAllData, restricted to rows whose state is 0.
   */
  @Override
  public List<CdsItemEntry> getTransIngData() {
    final String _sql = "SELECT * FROM CdsItemTable WHERE state = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
      final int _cursorIndexOfCameraSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraSSID");
      final int _cursorIndexOfTransProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "transProgress");
      final List<CdsItemEntry> _result = new ArrayList<CdsItemEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CdsItemEntry _item;
        _item = new CdsItemEntry();
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _item.mTitle = null;
        } else {
          _item.mTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _item.mID = null;
        } else {
          _item.mID = _cursor.getString(_cursorIndexOfMID);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _item.videoTime = null;
        } else {
          _item.videoTime = _cursor.getString(_cursorIndexOfVideoTime);
        }
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.updateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCameraSSID)) {
          _item.cameraSSID = null;
        } else {
          _item.cameraSSID = _cursor.getString(_cursorIndexOfCameraSSID);
        }
        _item.transProgress = _cursor.getLong(_cursorIndexOfTransProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the matching rows rather than a boolean, so the caller decides existence by whether
   * the list is empty. A null title binds NULL, matches no row and yields an empty list.
   */
  @Override
  public List<CdsItemEntry> isExistInTransFinish(final String title) {
    final String _sql = "SELECT * FROM CdsItemTable WHERE state = 1 AND mTitle = ? ";
    // One argument slot is reserved for the title, and it is bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // The assertion runs after binding but before the query is sent, so a misuse is reported
    // before any database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVideoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTime");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
      final int _cursorIndexOfCameraSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraSSID");
      final int _cursorIndexOfTransProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "transProgress");
      final List<CdsItemEntry> _result = new ArrayList<CdsItemEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CdsItemEntry _item;
        _item = new CdsItemEntry();
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _item.mTitle = null;
        } else {
          _item.mTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _item.mID = null;
        } else {
          _item.mID = _cursor.getString(_cursorIndexOfMID);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfVideoTime)) {
          _item.videoTime = null;
        } else {
          _item.videoTime = _cursor.getString(_cursorIndexOfVideoTime);
        }
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.updateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCameraSSID)) {
          _item.cameraSSID = null;
        } else {
          _item.cameraSSID = _cursor.getString(_cursorIndexOfCameraSSID);
        }
        _item.transProgress = _cursor.getLong(_cursorIndexOfTransProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every mapped column is a String, int or long that binds and
   * reads directly, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
