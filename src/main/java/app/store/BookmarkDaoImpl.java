/*
 * Runs the bookmark queries against the given Room database, keeping one statement adapter per
 * write so each call reuses a prepared statement. Every method refuses to run on the main thread.
 * Each write runs inside a transaction that is marked successful only after its statement returns,
 * so a throw rolls the write back. The two reads build a list of Bookmark objects from a cursor by
 * mapping columns by name, and they always close the cursor and return the query object to its
 * pool. The adapters are created once in the constructor and shared by all later calls.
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

public final class BookmarkDaoImpl implements BookmarkDao {
  public final RoomDatabase __db;

  public final BookmarkInsertAdapter insertionAdapter;

  public final BookmarkClearAdapter deleteAllAdapter;

  public BookmarkDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new BookmarkInsertAdapter(__db);

    new AtomicBoolean(false);
    this.deleteByIdAdapter = new BookmarkDeleteByIdAdapter(__db);
    this.deleteAllAdapter = new BookmarkClearAdapter(__db);
  }

  @Override
  public void insertAll(final Bookmark... bookmarks) {
    // Throws when called on the main thread, unless the database was built to allow that.
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // INSERT OR IGNORE skips a bookmark that breaks a table constraint without raising an error,
      // so the other bookmarks in the same call are still written.
      this.insertionAdapter.insert(bookmarks);
      // Reached only if every insert returned. If one throws, endTransaction runs without this
      // mark and rolls back every insert of the call.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  public final BookmarkDeleteByIdAdapter deleteByIdAdapter;

  @Override
  public void deleteByBookmarkId(final String bookmarkId) {
    this.__db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteByIdAdapter.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because bookmarkId = NULL is never true in SQL,
    // deleteByBookmarkId(null) removes nothing.
    if (bookmarkId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookmarkId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released after the transaction ends, on success or failure, so the next call can reuse the
      // shared statement.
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
  public List<Bookmark> getAll() {
    // Returns rows newest key first: rows with uid 1, 2 and 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM Bookmarks  ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotMainThread();
    final Cursor _cursor = this.__db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
      final int _cursorIndexOfWebsiteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteTitle");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(_cursor, "favicon");
      // Sized to the row count so the list does not grow while it is filled.
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bookmark _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpBookmarkId;
        // SQL NULL in any text column becomes a null field on the Bookmark.
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getString(_cursorIndexOfBookmarkId);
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
        _item = new Bookmark(_tmpUid,_tmpBookmarkId,_tmpWebsiteTitle,_tmpUrl,_tmpFavicon);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception. The cursor is closed and the query object goes back to
      // Room's pool, and neither may be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Bookmark> findByUrl(final String url) {
    final String _sql = "SELECT * FROM Bookmarks  WHERE Url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null url the WHERE clause compares against NULL, which matches no row, so the result
    // is an empty list.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    this.__db.assertNotMainThread();
    final Cursor _cursor = this.__db.query(_statement);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
      final int _cursorIndexOfWebsiteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteTitle");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(_cursor, "favicon");
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bookmark _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpBookmarkId;
        if (_cursor.isNull(_cursorIndexOfBookmarkId)) {
          _tmpBookmarkId = null;
        } else {
          _tmpBookmarkId = _cursor.getString(_cursorIndexOfBookmarkId);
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
        _item = new Bookmark(_tmpUid,_tmpBookmarkId,_tmpWebsiteTitle,_tmpUrl,_tmpFavicon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
