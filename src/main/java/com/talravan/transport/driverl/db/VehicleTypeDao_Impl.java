/*
 * Maps BeanVehicleType rows to and from SQLite through Room. put and insertList write beans
 * through one shared insertion adapter, and disableAll changes the enabled flag on rows in place.
 * Every read builds a RoomSQLiteQuery and hands it to the private query helper, which turns cursor
 * rows into beans and then releases the statement. Each write runs in its own transaction on __db,
 * and every public method first asserts it is not inside a suspending transaction. The tank
 * queries sort rows only by the enabled flag and the id cast to an integer.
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

import com.talravan.transport.driverl.bean.BeanVehicleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the BeanVehicleType table. The bean has no type code, so the tank split follows
 * VehicleTypeDbApi: ids below 200 are tank types, 100 and 200 the two group rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleTypeDao_Impl implements VehicleTypeDao {
  private final RoomDatabase __db;

  // Writes one bean or a list through a single prepared INSERT OR REPLACE, so a row that clashes
  // on a key is overwritten instead of failing.
  private final EntityInsertionAdapter<BeanVehicleType> __insertionAdapterOfBeanVehicleType;

  // One compiled UPDATE, handed out by acquire and returned by release, serves every disableAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDisableAll;

  public VehicleTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeanVehicleType = new EntityInsertionAdapter<BeanVehicleType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BeanVehicleType` (`id`,`name`,`updateTime`,`enabled`,`select`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanVehicleType value) {
        // id and name are bound with bindString and no null check, so a bean missing either cannot
        // be written.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        // updateTime is the one optional column here: a null is stored as SQL NULL, and query
        // reads it back as null.
        if (value.getUpdateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdateTime());
        }
        stmt.bindLong(4, value.getEnabled());
        // The boolean is stored as 1 or 0, and query turns any non-zero value back into true.
        final int _tmp = value.getSelect() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDisableAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are only marked disabled, never deleted, so a later put or insertList of the same
        // row replaces it and takes enabled from the bean again.
        final String _query = "update BeanVehicleType set enabled = 0 where id > 0";
        return _query;
      }
    };
  }

  @Override
  public long put(final BeanVehicleType bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the SQLite rowid of the written row, not the bean's text id.
      long _result = __insertionAdapterOfBeanVehicleType.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<BeanVehicleType> dicList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row throws, endTransaction rolls back
      // all of them. An empty list commits with nothing written.
      __insertionAdapterOfBeanVehicleType.insert(dicList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void disableAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisableAll.release(_stmt);
    }
  }

  // id is a text column; the number is compared as its text, so 100 finds "100".
  @Override
  public BeanVehicleType get(final long id) {
    final String _sql = "select * from BeanVehicleType where id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only the first row is kept, and no match gives null.
    final List<BeanVehicleType> _list = query(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<BeanVehicleType> loadByEnable(final int enable) {
    final String _sql = "select * from BeanVehicleType where enabled = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, enable);
    return query(_statement);
  }

  @Override
  public BeanVehicleType loadByEnableAndName(final int enable, final String name) {
    // name is used as a LIKE pattern, so % and _ in it act as wildcards, and by SQLite's default
    // ASCII letters match regardless of case.
    final String _sql = "select * from BeanVehicleType where enabled = (?) and name like (?) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, enable);
    _argIndex = 2;
    // A null name binds NULL, and LIKE against NULL matches no row, so the method then returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final List<BeanVehicleType> _list = query(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<BeanVehicleType> loadByEnableTank() {
    // SQLite casts a non-numeric id to 0, so such a row counts as a tank type here. With ids 100,
    // 150 and 200 enabled, this returns 100 and 150.
    final String _sql = "select * from BeanVehicleType where enabled = 1 and cast(id as integer) < 200";
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<BeanVehicleType> loadByEnableTankExcludeBigClass() {
    // This is the same range as loadByEnableTank without 100: ids 100, 150 and 200 give only 150.
    final String _sql = "select * from BeanVehicleType where enabled = 1 and cast(id as integer) < 200 and cast(id as integer) != 100";
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<BeanVehicleType> loadByEnableUnTank() {
    // The >= keeps id 200 itself: ids 150, 200 and 250 give 200 and 250.
    final String _sql = "select * from BeanVehicleType where enabled = 1 and cast(id as integer) >= 200";
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<BeanVehicleType> loadByEnableUnTankExcludeBigClass() {
    // The strict > drops 200: ids 200 and 250 give only 250.
    final String _sql = "select * from BeanVehicleType where enabled = 1 and cast(id as integer) > 200";
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  // Runs the query and maps every row, in table order.
  private List<BeanVehicleType> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it is, with no copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of select * does not matter, and a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
      final List<BeanVehicleType> _result = new ArrayList<BeanVehicleType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanVehicleType _item = new BeanVehicleType();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.setUpdateTime(null);
        } else {
          _item.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
        }
        _item.setEnabled(_cursor.getInt(_cursorIndexOfEnabled));
        _item.setSelect(_cursor.getInt(_cursorIndexOfSelect) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is released here, so callers must not use it again after query returns.
      _cursor.close();
      _statement.release();
    }
  }

  // The bean's columns need no type converters, so this list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
