/*
 * Reads and writes AppConfig rows in t_system_config through Room. insertList writes every entry
 * in one transaction through an insertion adapter. get and getByKey each bind one argument and
 * pass the statement to queryOne, which maps the first matching row or returns null.
 * getLatestModifyTime reads a single aggregate value. Each read releases its cursor and its pooled
 * statement in a finally block.
 */
package com.talravan.transport.driverl.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talravan.transport.driverl.bean.AppConfig;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the AppConfig table t_system_config; each query binds its arguments and maps the
 * row into a new AppConfig.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDao_Impl implements AppConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

  public AppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entry whose id is already stored overwrite the old row, so storing
        // the same entries again does not fail on the primary key.
        return "INSERT OR REPLACE INTO `t_system_config` (`id`,`config_key`,`value`,`modify_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfig value) {
        // The id field is a non-null Long and binds directly. The other three fields are nullable
        // and bind SQL NULL when unset.
        stmt.bindLong(1, value.getId());
        if (value.getConfig_key() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfig_key());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getModify_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModify_time());
        }
      }
    };
  }

  @Override
  public void insertList(final List<AppConfig> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: either every row is written or, if an insert throws,
    // none of them is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfig.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppConfig get(final long id) {
    final String _sql = "SELECT * FROM t_system_config  where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return queryOne(_statement);
  }

  @Override
  public AppConfig getByKey(final String key) {
    final String _sql = "SELECT * FROM t_system_config  where config_key =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and config_key = NULL is never true in SQL, so getByKey(null) always
    // returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // config_key has no unique constraint; if several rows share a key, queryOne keeps the first
    // row the cursor returns.
    return queryOne(_statement);
  }

  // Maps the first row of the query, or returns null when there is none.
  private AppConfig queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * returns them in table order; a missing
      // column throws instead of being read from the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "config_key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
      final AppConfig _result;
      // Only the first row is mapped, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AppConfig();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfConfigKey)) {
          _result.setConfig_key(null);
        } else {
          _result.setConfig_key(_cursor.getString(_cursorIndexOfConfigKey));
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _result.setValue(null);
        } else {
          _result.setValue(_cursor.getString(_cursorIndexOfValue));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _result.setModify_time(null);
        } else {
          _result.setModify_time(_cursor.getString(_cursorIndexOfModifyTime));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to Room's pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // modify_time is text, so max() is the greatest string; null for an empty table.
  @Override
  public String getLatestModifyTime() {
    final String _sql = "select max(modify_time) from t_system_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // This also yields null when every stored modify_time is NULL, because max() skips NULL
        // values.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The AppConfig columns are all types Room maps by itself, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
