/*
 * Stores and reads BeanLocalhostData rows through Room, each row holding an id, a creation time, a
 * JSON text, an account ID and an interface name. Writes go through one insertion adapter that
 * upserts with INSERT OR REPLACE, and through a shared delete statement that filters by account
 * and interface. Reads build a fresh query and copy each cursor column into a new bean. Each write
 * runs inside its own transaction on the given RoomDatabase, and each read closes its cursor and
 * releases its query in a finally block.
 */
package com.talravan.transport.driverl.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talravan.transport.driverl.bean.BeanLocalhostData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalhostDataDao_Impl implements LocalhostDataDao {
  /**
   * The database that every method's transactions and queries run against; the adapter and the
   * statement below are built from it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by put and insertList; it binds the five bean fields in column order.
   */
  private final EntityInsertionAdapter<BeanLocalhostData> __insertionAdapterOfBeanLocalhostData;

  /**
   * One compiled delete statement reused across calls; every acquire must be paired with a release
   * so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNameAndAccountId;

  public LocalhostDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeanLocalhostData = new EntityInsertionAdapter<BeanLocalhostData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a key or unique constraint is removed and the new row
        // takes its place, so writing the same bean twice does not fail.
        return "INSERT OR REPLACE INTO `BeanLocalhostData` (`id`,`createTime`,`jsonDate`,`accountID`,`interfaceName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanLocalhostData value) {
        // Each field is tested for null first: a null Long cannot be unboxed for bindLong, and
        // bindNull stores SQL NULL rather than 0 or an empty string.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateTime());
        }
        if (value.getJsonDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJsonDate());
        }
        if (value.getAccountID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountID());
        }
        if (value.getInterfaceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInterfaceName());
        }
      }
    };
    this.__preparedStmtOfDeleteByNameAndAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each filter value is bound twice: once for the "is not null" test and once for the
        // comparison, so a null argument matches no row and nothing is deleted.
        String _query = "delete from BeanLocalhostData where (? is not null and accountID = (?)) and (? is not null and interfaceName = ?)";
        return _query;
      }
    };
  }

  @Override
  public long put(final BeanLocalhostData bean) {
    // Room rejects a blocking call made from inside a suspending transaction, so this check comes
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID of the inserted row; the write commits only if setTransactionSuccessful
      // runs before endTransaction.
      long _result = __insertionAdapterOfBeanLocalhostData.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert throws, endTransaction runs without the success flag and the write is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final ArrayList<BeanLocalhostData> dicList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are inserted in one transaction, so either every row is committed or, if one
      // insert throws, none is; beans that collide on a key replace one another, and the later
      // bean wins.
      __insertionAdapterOfBeanLocalhostData.insert(dicList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByNameAndAccountId(final String accountID, final String interfaceName) {
    __db.assertNotSuspendingTransaction();
    // The parameters are bound before the transaction starts, and the statement stays checked out
    // until the release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNameAndAccountId.acquire();
    int _argIndex = 1;
    // For accountID "A" and interfaceName "login", the four slots receive "A", "A", "login" and
    // "login", so only rows with exactly those two values are deleted.
    if (accountID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountID);
    }
    _argIndex = 2;
    if (accountID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountID);
    }
    _argIndex = 3;
    if (interfaceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, interfaceName);
    }
    _argIndex = 4;
    if (interfaceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, interfaceName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the shared statement is handed back even when
      // the delete throws.
      __preparedStmtOfDeleteByNameAndAccountId.release(_stmt);
    }
  }

  @Override
  public BeanLocalhostData get(final long id) {
    // Rows are matched by id alone.
    final String _sql = "select * from BeanLocalhostData where id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before any row is read; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJsonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonDate");
      final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "accountID");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final BeanLocalhostData _result;
      // Only the first row is read; if no row has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new BeanLocalhostData();
        final Long _tmpId;
        // isNull is checked first because getLong would turn NULL into 0 and lose the difference.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpJsonDate;
        if (_cursor.isNull(_cursorIndexOfJsonDate)) {
          _tmpJsonDate = null;
        } else {
          _tmpJsonDate = _cursor.getString(_cursorIndexOfJsonDate);
        }
        _result.setJsonDate(_tmpJsonDate);
        final String _tmpAccountID;
        if (_cursor.isNull(_cursorIndexOfAccountID)) {
          _tmpAccountID = null;
        } else {
          _tmpAccountID = _cursor.getString(_cursorIndexOfAccountID);
        }
        _result.setAccountID(_tmpAccountID);
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        _result.setInterfaceName(_tmpInterfaceName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BeanLocalhostData> getByNameAndAccountId(final String accountID,
      final String interfaceName) {
    // Same equality filter as the delete: a null argument matches no row and returns an empty
    // list.
    final String _sql = "select * from BeanLocalhostData where (? is not null and accountID = (?)) and (? is not null and interfaceName = ?)";
    // Four argument slots are needed because each of the two filter values fills two of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (accountID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountID);
    }
    _argIndex = 2;
    if (accountID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountID);
    }
    _argIndex = 3;
    if (interfaceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, interfaceName);
    }
    _argIndex = 4;
    if (interfaceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, interfaceName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfJsonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonDate");
      final int _cursorIndexOfAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "accountID");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      // The list is sized from the cursor's row count; when nothing matches, the result is an
      // empty list, never null.
      final List<BeanLocalhostData> _result = new ArrayList<BeanLocalhostData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanLocalhostData _item;
        _item = new BeanLocalhostData();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpJsonDate;
        if (_cursor.isNull(_cursorIndexOfJsonDate)) {
          _tmpJsonDate = null;
        } else {
          _tmpJsonDate = _cursor.getString(_cursorIndexOfJsonDate);
        }
        _item.setJsonDate(_tmpJsonDate);
        final String _tmpAccountID;
        if (_cursor.isNull(_cursorIndexOfAccountID)) {
          _tmpAccountID = null;
        } else {
          _tmpAccountID = _cursor.getString(_cursorIndexOfAccountID);
        }
        _item.setAccountID(_tmpAccountID);
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        _item.setInterfaceName(_tmpInterfaceName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a Long or a String.
    return Collections.emptyList();
  }
}
