/*
 * Keeps a string key-value cache in the BeanTempCache table, with k as the key and v as the value.
 * put upserts a pair, delete removes the row whose k matches the given bean, deleteAll empties the
 * table, and get looks a value up by key. Each write runs in its own transaction on the shared
 * RoomDatabase, and get closes its cursor and releases its query before returning.
 */
package com.talravan.transport.driverl.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talravan.transport.driverl.bean.BeanTempCache;

import java.util.Collections;
import java.util.List;

public final class TempCacheDao_Impl implements TempCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeanTempCache> __insertionAdapterOfBeanTempCache;

  private final EntityDeletionOrUpdateAdapter<BeanTempCache> __deletionAdapterOfBeanTempCache;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TempCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeanTempCache = new EntityInsertionAdapter<BeanTempCache>(__db) {
      @Override
      public String createQuery() {
        // A row that breaks a key or unique constraint is replaced, so putting an existing key
        // overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `BeanTempCache` (`k`,`v`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanTempCache value) {
        // The key is read from a public field and the value through getV; either one is stored as
        // SQL NULL when it is null.
        if (value.k == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.k);
        }
        if (value.getV() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getV());
        }
      }
    };
    this.__deletionAdapterOfBeanTempCache = new EntityDeletionOrUpdateAdapter<BeanTempCache>(__db) {
      @Override
      public String createQuery() {
        // Only k is bound, so a bean with the same key deletes the row whatever its value; with a
        // null key, "k = NULL" matches nothing.
        return "DELETE FROM `BeanTempCache` WHERE `k` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanTempCache value) {
        if (value.k == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.k);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from BeanTempCache";
        return _query;
      }
    };
  }

  @Override
  public long put(final BeanTempCache bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBeanTempCache.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BeanTempCache cache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the count is dropped; a key with no row is
      // not an error.
      __deletionAdapterOfBeanTempCache.handle(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public BeanTempCache get(final String key) {
    final String _sql = "select * from BeanTempCache where k = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and since "k = NULL" is never true, the lookup then returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "k");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
      final BeanTempCache _result;
      // Only the first matching row is read; if there is none, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new BeanTempCache();
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _result.k = null;
        } else {
          _result.k = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setV(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, since both columns map directly to String.
    return Collections.emptyList();
  }
}
