/*
 * Runs the history queries against the given Room database. There is one shared statement adapter
 * per write, and a main-thread check on every call. Each write sits in a transaction that is
 * marked successful only after its statement returns, so a throw rolls it back. getAll maps six
 * columns, including timeStamp, into HistoryEntry objects, and always closes its cursor and
 * releases its query.
 */
package app.store;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  public final HistoryInsertAdapter insertionAdapter;

  public final HistoryDeleteByIdAdapter deleteByIdAdapter;

  public final HistoryClearAdapter deleteAllAdapter;

  public HistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new HistoryInsertAdapter(__db);

    new AtomicBoolean(false);
    this.deleteByIdAdapter = new HistoryDeleteByIdAdapter(__db);
    this.deleteAllAdapter = new HistoryClearAdapter(__db);
  }

  @Override
  public void insertAll(final HistoryEntry... historyFile) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // Uses INSERT OR ABORT, so an entry that breaks a table constraint throws. The transaction
      // is then not marked successful, and every entry already inserted in this call is rolled
      // back.
      this.insertionAdapter.insert(historyFile);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByHistoryId(final String historyId) {
    this.__db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteByIdAdapter.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, which historyId = ? never matches, so nothing is deleted.
    if (historyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, historyId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Returned after the transaction ends, whether the delete succeeded or threw, so later calls
      // can reuse it.
      deleteByIdAdapter.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      deleteAllAdapter.release(_stmt);
    }
  }

  @Override
  public List<HistoryEntry> getAll() {
    // Returns the highest uid first; the ordering uses uid, not timeStamp.
    final String _sql = "SELECT * FROM HistoryFile  ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotMainThread();
    final Cursor _cursor = this.__db.query(_statement);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfWebsiteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteTitle");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(_cursor, "favicon");
      // timeStamp is read as text like the other columns, and no date parsing happens here.
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntry _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getString(_cursorIndexOfHistoryId);
        }
        final String _tmpWebsiteTitle;
        if (_cursor.isNull(_cursorIndexOfWebsiteTitle)) {
          _tmpWebsiteTitle = null;
        } else {
          _tmpWebsiteTitle = _cursor.getString(_cursorIndexOfWebsiteTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpFavicon;
        if (_cursor.isNull(_cursorIndexOfFavicon)) {
          _tmpFavicon = null;
        } else {
          _tmpFavicon = _cursor.getString(_cursorIndexOfFavicon);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        _item = new HistoryEntry(_tmpUid,_tmpHistoryId,_tmpWebsiteTitle,_tmpUrl,_tmpFavicon,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exception, closing the cursor and handing the query object back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
