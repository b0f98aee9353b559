/*
 * Stores and reads BeanDict rows in a Room-managed SQLite table, as the implementation of DictDao.
 * Writes go through two shared objects built once in the constructor: an insertion adapter that
 * replaces conflicting rows, and a reusable delete statement. Each write runs inside a transaction
 * on the same RoomDatabase. Reads bind their arguments into a pooled RoomSQLiteQuery, run it
 * through DBUtil.query, and copy each cursor row into a new BeanDict column by column. Every read
 * closes its cursor and releases its query in a finally block. Most lookups filter by dictTypeCode
 * and keep only rows whose status is 'Y'.
 */
package com.talravan.transport.driverl.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talravan.transport.driverl.bean.BeanDict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method shares the database handle, the adapter and the delete statement held in the final
 * fields below. The adapter and statement are created once per instance, so their SQL is prepared
 * for reuse across calls rather than rebuilt each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DictDao_Impl implements DictDao {
  // The database every query and transaction here runs against. It is also passed to the adapter
  // and shared statement, which need it to compile their SQL.
  private final RoomDatabase __db;

  // Turns one BeanDict into the nine-placeholder INSERT OR REPLACE. Both put and insertList go
  // through it, so its null handling applies to every write.
  private final EntityInsertionAdapter<BeanDict> __insertionAdapterOfBeanDict;

  // Reusable "delete from BeanDict" statement. Each acquire must be matched by a release, as clear
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeanDict = new EntityInsertionAdapter<BeanDict>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a primary key or unique constraint, SQLite deletes the old row and
        // inserts this one, so writing an existing key overwrites instead of failing. `desc` and
        // `order` are backquoted because both are SQL keywords.
        return "INSERT OR REPLACE INTO `BeanDict` (`dictId`,`defineCode`,`defineValue`,`desc`,`dictTypeCode`,`status`,`defineOrder`,`order`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeanDict value) {
        // Placeholder positions 1 to 9 follow the column list in createQuery. Adding or reordering
        // a column means changing both in step.
        stmt.bindLong(1, value.getDictId());
        // A null defineCode, defineValue or dictTypeCode is written as an empty string, not NULL.
        // For example, a bean saved with a null defineCode reads back with "" from the get
        // methods, and a lookup by that code must pass "" rather than null.
        if (value.getDefineCode() == null) {
          stmt.bindString(2, "");
        } else {
          stmt.bindString(2, value.getDefineCode());
        }
        if (value.getDefineValue() == null) {
          stmt.bindString(3, "");
        } else {
          stmt.bindString(3, value.getDefineValue());
        }
        if (value.getDesc() == null) {
          // desc, status and createTime keep SQL NULL. A row saved with a null status can never
          // satisfy status = 'Y', so the filtered lookups below never return it.
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getDictTypeCode() == null) {
          stmt.bindString(5, "");
        } else {
          stmt.bindString(5, value.getDictTypeCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        // defineOrder and order are written with bindLong, but every read below fetches them with
        // getInt.
        stmt.bindLong(7, value.getDefineOrder());
        stmt.bindLong(8, value.getOrder());
        // A NULL createTime sorts before every value in SQLite's ascending order and after every
        // value in descending order. That decides where such rows land in the ordered queries
        // below.
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateTime());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BeanDict";
        return _query;
      }
    };
  }

  // Inserts one bean in its own transaction and returns the id the adapter reports. If the insert
  // throws, setTransactionSuccessful is skipped, and endTransaction in the finally rolls the write
  // back.
  @Override
  public long put(final BeanDict bean) {
    // Room's check that this blocking call is not being made from inside a suspending transaction.
    // It runs before beginTransaction, so a failed check leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId reports the rowid SQLite assigned to the inserted row. When OR REPLACE
      // removed an older row, this is the id of the new row.
      long _result = __insertionAdapterOfBeanDict.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either every bean is stored or, if any bind or
  // insert throws, none are. Rows are inserted in list order, and each one is an INSERT OR
  // REPLACE. As a result, a later entry that conflicts with an earlier entry in the same list
  // replaces it.
  @Override
  public void insertList(final List<BeanDict> dicList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeanDict.insert(dicList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released only after
    // endTransaction, inside the finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used; clear reports
      // nothing to its caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Looks up a row by dictId regardless of its status. Returns null when no row matches. If
  // several rows matched, moveToFirst means only the first would be read.
  @Override
  public BeanDict get(final long dictId) {
    final String _sql = "select * from BeanDict where dictId = (?)";
    // Takes a query object from Room's pool, sized for one argument. The release in the finally
    // returns it to the pool, so nothing may keep or use it after the method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dictId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db with no cancellation signal. The cursor it returns must be closed by
    // this method, which the finally does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the table lacks any of these nine columns, so the schema and BeanDict must stay
      // in step.
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictId");
      final int _cursorIndexOfDefineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "defineCode");
      final int _cursorIndexOfDefineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defineValue");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDictTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDefineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "defineOrder");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final BeanDict _result;
      // moveToFirst is false for an empty result. That is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new BeanDict();
        final long _tmpDictId;
        _tmpDictId = _cursor.getLong(_cursorIndexOfDictId);
        _result.setDictId(_tmpDictId);
        final String _tmpDefineCode;
        // Each text column is tested with isNull first, so a SQL NULL becomes a Java null. Values
        // the adapter stored as "" still come back as "".
        if (_cursor.isNull(_cursorIndexOfDefineCode)) {
          _tmpDefineCode = null;
        } else {
          _tmpDefineCode = _cursor.getString(_cursorIndexOfDefineCode);
        }
        _result.setDefineCode(_tmpDefineCode);
        final String _tmpDefineValue;
        if (_cursor.isNull(_cursorIndexOfDefineValue)) {
          _tmpDefineValue = null;
        } else {
          _tmpDefineValue = _cursor.getString(_cursorIndexOfDefineValue);
        }
        _result.setDefineValue(_tmpDefineValue);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDictTypeCode;
        if (_cursor.isNull(_cursorIndexOfDictTypeCode)) {
          _tmpDictTypeCode = null;
        } else {
          _tmpDictTypeCode = _cursor.getString(_cursorIndexOfDictTypeCode);
        }
        _result.setDictTypeCode(_tmpDictTypeCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final int _tmpDefineOrder;
        // A numeric column has no null check, so the bean always receives a number from getInt.
        _tmpDefineOrder = _cursor.getInt(_cursorIndexOfDefineOrder);
        _result.setDefineOrder(_tmpDefineOrder);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both steps sit in finally, so an
      // exception while mapping a row still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns active rows of one type, ordered by createTime and then by `order` when createTime
  // values are equal. For example, rows (createTime A, order 2), (A, 1) and (B, 0), with A sorting
  // before B, come back as (A,1), (A,2), (B,0).
  @Override
  public List<BeanDict> getByTypeCode(final String dictTypeCode) {
    final String _sql = "select * from BeanDict where dictTypeCode = (?) and status = 'Y' order by createTime, `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null dictTypeCode binds NULL, and dictTypeCode = NULL is never true in SQL, so the result
    // is an empty list. Rows written with a null type hold "" and need "" here instead.
    if (dictTypeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dictTypeCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictId");
      final int _cursorIndexOfDefineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "defineCode");
      final int _cursorIndexOfDefineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defineValue");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDictTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDefineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "defineOrder");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // The cursor's row count presizes the list. An empty result gives an empty list, never null.
      final List<BeanDict> _result = new ArrayList<BeanDict>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanDict _item;
        _item = new BeanDict();
        final long _tmpDictId;
        _tmpDictId = _cursor.getLong(_cursorIndexOfDictId);
        _item.setDictId(_tmpDictId);
        final String _tmpDefineCode;
        if (_cursor.isNull(_cursorIndexOfDefineCode)) {
          _tmpDefineCode = null;
        } else {
          _tmpDefineCode = _cursor.getString(_cursorIndexOfDefineCode);
        }
        _item.setDefineCode(_tmpDefineCode);
        final String _tmpDefineValue;
        if (_cursor.isNull(_cursorIndexOfDefineValue)) {
          _tmpDefineValue = null;
        } else {
          _tmpDefineValue = _cursor.getString(_cursorIndexOfDefineValue);
        }
        _item.setDefineValue(_tmpDefineValue);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDictTypeCode;
        if (_cursor.isNull(_cursorIndexOfDictTypeCode)) {
          _tmpDictTypeCode = null;
        } else {
          _tmpDictTypeCode = _cursor.getString(_cursorIndexOfDictTypeCode);
        }
        _item.setDictTypeCode(_tmpDictTypeCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final int _tmpDefineOrder;
        _tmpDefineOrder = _cursor.getInt(_cursorIndexOfDefineOrder);
        _item.setDefineOrder(_tmpDefineOrder);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the SQL at call time because the IN list length depends on names. For three names the
  // text contains "defineCode in (?,?,?)" and _argCount is 4, with dictTypeCode at position 1 and
  // the names at positions 2 to 4. A null names list throws NullPointerException at names.size()
  // before any query runs.
  @Override
  public List<BeanDict> getByTypeAndCodes(final String dictTypeCode, final List<String> names) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from BeanDict where dictTypeCode = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and defineCode in (");
    final int _inputSize = names.size();
    // Appends _inputSize comma-separated "?" markers. An empty names list appends none, leaving
    // "in ()" and an argument count of 1. Very long lists can exceed SQLite's limit on bound
    // parameters.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and status = 'Y' order by createTime, `order` asc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (dictTypeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dictTypeCode);
    }
    // Names start at position 2 because position 1 holds dictTypeCode. A null entry binds NULL,
    // which by itself matches no row in an IN test, while the other entries still match normally.
    _argIndex = 2;
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictId");
      final int _cursorIndexOfDefineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "defineCode");
      final int _cursorIndexOfDefineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defineValue");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDictTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDefineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "defineOrder");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Results follow the same createTime-then-`order` ordering as getByTypeCode. Several rows
      // sharing one defineCode all appear; nothing here removes duplicates.
      final List<BeanDict> _result = new ArrayList<BeanDict>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanDict _item_1;
        _item_1 = new BeanDict();
        final long _tmpDictId;
        _tmpDictId = _cursor.getLong(_cursorIndexOfDictId);
        _item_1.setDictId(_tmpDictId);
        final String _tmpDefineCode;
        if (_cursor.isNull(_cursorIndexOfDefineCode)) {
          _tmpDefineCode = null;
        } else {
          _tmpDefineCode = _cursor.getString(_cursorIndexOfDefineCode);
        }
        _item_1.setDefineCode(_tmpDefineCode);
        final String _tmpDefineValue;
        if (_cursor.isNull(_cursorIndexOfDefineValue)) {
          _tmpDefineValue = null;
        } else {
          _tmpDefineValue = _cursor.getString(_cursorIndexOfDefineValue);
        }
        _item_1.setDefineValue(_tmpDefineValue);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.setDesc(_tmpDesc);
        final String _tmpDictTypeCode;
        if (_cursor.isNull(_cursorIndexOfDictTypeCode)) {
          _tmpDictTypeCode = null;
        } else {
          _tmpDictTypeCode = _cursor.getString(_cursorIndexOfDictTypeCode);
        }
        _item_1.setDictTypeCode(_tmpDictTypeCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final int _tmpDefineOrder;
        _tmpDefineOrder = _cursor.getInt(_cursorIndexOfDefineOrder);
        _item_1.setDefineOrder(_tmpDefineOrder);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same construction and binding as getByTypeAndCodes, but the IN list is tested against
  // defineValue instead of defineCode. Values the adapter stored as "" are matched only by ""
  // entries in names.
  @Override
  public List<BeanDict> getByTypeAndValues(final String dictTypeCode, final List<String> names) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from BeanDict where dictTypeCode = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and defineValue in (");
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and status = 'Y' order by createTime, `order` asc");
    final String _sql = _stringBuilder.toString();
    // One argument for dictTypeCode plus one per name. For example, two values give _argCount 3,
    // and the query object is acquired with that size so every position from 1 to 3 gets bound.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (dictTypeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dictTypeCode);
    }
    _argIndex = 2;
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictId");
      final int _cursorIndexOfDefineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "defineCode");
      final int _cursorIndexOfDefineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defineValue");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDictTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDefineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "defineOrder");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<BeanDict> _result = new ArrayList<BeanDict>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanDict _item_1;
        _item_1 = new BeanDict();
        final long _tmpDictId;
        _tmpDictId = _cursor.getLong(_cursorIndexOfDictId);
        _item_1.setDictId(_tmpDictId);
        final String _tmpDefineCode;
        if (_cursor.isNull(_cursorIndexOfDefineCode)) {
          _tmpDefineCode = null;
        } else {
          _tmpDefineCode = _cursor.getString(_cursorIndexOfDefineCode);
        }
        _item_1.setDefineCode(_tmpDefineCode);
        final String _tmpDefineValue;
        if (_cursor.isNull(_cursorIndexOfDefineValue)) {
          _tmpDefineValue = null;
        } else {
          _tmpDefineValue = _cursor.getString(_cursorIndexOfDefineValue);
        }
        _item_1.setDefineValue(_tmpDefineValue);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.setDesc(_tmpDesc);
        final String _tmpDictTypeCode;
        if (_cursor.isNull(_cursorIndexOfDictTypeCode)) {
          _tmpDictTypeCode = null;
        } else {
          _tmpDictTypeCode = _cursor.getString(_cursorIndexOfDictTypeCode);
        }
        _item_1.setDictTypeCode(_tmpDictTypeCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final int _tmpDefineOrder;
        _tmpDefineOrder = _cursor.getInt(_cursorIndexOfDefineOrder);
        _item_1.setDefineOrder(_tmpDefineOrder);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest active row for one type and defineValue: createTime descending with limit
  // 1. Of two matches with createTime values X and Y, where Y sorts after X, only the Y row is
  // returned. Returns null when nothing matches, including when either argument is null.
  @Override
  public BeanDict getByTypeAndDefineValue(final String dictTypeCode, final String defineValue) {
    final String _sql = "select * from BeanDict where dictTypeCode = (?) and defineValue = (?) and status = 'Y' order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dictTypeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dictTypeCode);
    }
    _argIndex = 2;
    // defineValue is bound at position 2 after dictTypeCode at position 1, matching the order of
    // the two placeholders in _sql.
    if (defineValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defineValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictId");
      final int _cursorIndexOfDefineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "defineCode");
      final int _cursorIndexOfDefineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defineValue");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDictTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDefineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "defineOrder");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final BeanDict _result;
      // With limit 1 the cursor holds at most one row. Any other rows with the same type and value
      // are ignored, even if their `order` differs.
      if(_cursor.moveToFirst()) {
        _result = new BeanDict();
        final long _tmpDictId;
        _tmpDictId = _cursor.getLong(_cursorIndexOfDictId);
        _result.setDictId(_tmpDictId);
        final String _tmpDefineCode;
        if (_cursor.isNull(_cursorIndexOfDefineCode)) {
          _tmpDefineCode = null;
        } else {
          _tmpDefineCode = _cursor.getString(_cursorIndexOfDefineCode);
        }
        _result.setDefineCode(_tmpDefineCode);
        final String _tmpDefineValue;
        if (_cursor.isNull(_cursorIndexOfDefineValue)) {
          _tmpDefineValue = null;
        } else {
          _tmpDefineValue = _cursor.getString(_cursorIndexOfDefineValue);
        }
        _result.setDefineValue(_tmpDefineValue);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDictTypeCode;
        if (_cursor.isNull(_cursorIndexOfDictTypeCode)) {
          _tmpDictTypeCode = null;
        } else {
          _tmpDictTypeCode = _cursor.getString(_cursorIndexOfDictTypeCode);
        }
        _result.setDictTypeCode(_tmpDictTypeCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final int _tmpDefineOrder;
        _tmpDefineOrder = _cursor.getInt(_cursorIndexOfDefineOrder);
        _result.setDefineOrder(_tmpDefineOrder);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getByTypeAndDefineValue, but matching defineCode. Because NULLs sort last in
  // descending order, a match with a null createTime is returned only when no other match has a
  // createTime.
  @Override
  public BeanDict getByTypeAndDefineCode(final String dictTypeCode, final String defineCode) {
    final String _sql = "select * from BeanDict where dictTypeCode = (?) and defineCode = (?) and status = 'Y' order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dictTypeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dictTypeCode);
    }
    _argIndex = 2;
    // A null defineCode binds NULL and yields null. A bean whose defineCode was null when written
    // is stored with "" and must be looked up with "".
    if (defineCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defineCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictId");
      final int _cursorIndexOfDefineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "defineCode");
      final int _cursorIndexOfDefineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defineValue");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDictTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDefineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "defineOrder");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final BeanDict _result;
      if(_cursor.moveToFirst()) {
        _result = new BeanDict();
        final long _tmpDictId;
        _tmpDictId = _cursor.getLong(_cursorIndexOfDictId);
        _result.setDictId(_tmpDictId);
        final String _tmpDefineCode;
        if (_cursor.isNull(_cursorIndexOfDefineCode)) {
          _tmpDefineCode = null;
        } else {
          _tmpDefineCode = _cursor.getString(_cursorIndexOfDefineCode);
        }
        _result.setDefineCode(_tmpDefineCode);
        final String _tmpDefineValue;
        if (_cursor.isNull(_cursorIndexOfDefineValue)) {
          _tmpDefineValue = null;
        } else {
          _tmpDefineValue = _cursor.getString(_cursorIndexOfDefineValue);
        }
        _result.setDefineValue(_tmpDefineValue);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDictTypeCode;
        if (_cursor.isNull(_cursorIndexOfDictTypeCode)) {
          _tmpDictTypeCode = null;
        } else {
          _tmpDictTypeCode = _cursor.getString(_cursorIndexOfDictTypeCode);
        }
        _result.setDictTypeCode(_tmpDictTypeCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final int _tmpDefineOrder;
        _tmpDefineOrder = _cursor.getInt(_cursorIndexOfDefineOrder);
        _result.setDefineOrder(_tmpDefineOrder);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row per distinct defineCode among active rows of the type, ordered by `order`
  // ascending. Because select * is grouped without an aggregate, SQLite fills the other columns
  // from one row of each group, and the query does not say which. For example, two active rows
  // with defineCode "a" produce a single bean.
  @Override
  public List<BeanDict> getByTypeCodeGroup(final String dictTypeCode) {
    final String _sql = "select * from BeanDict where dictTypeCode = (?) and status = 'Y' group by defineCode order by `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dictTypeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dictTypeCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictId");
      final int _cursorIndexOfDefineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "defineCode");
      final int _cursorIndexOfDefineValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defineValue");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDictTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDefineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "defineOrder");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Unlike the other list queries, this ordering ignores createTime, so rows with equal
      // `order` values come back in no order the SQL fixes.
      final List<BeanDict> _result = new ArrayList<BeanDict>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanDict _item;
        _item = new BeanDict();
        final long _tmpDictId;
        _tmpDictId = _cursor.getLong(_cursorIndexOfDictId);
        _item.setDictId(_tmpDictId);
        final String _tmpDefineCode;
        if (_cursor.isNull(_cursorIndexOfDefineCode)) {
          _tmpDefineCode = null;
        } else {
          _tmpDefineCode = _cursor.getString(_cursorIndexOfDefineCode);
        }
        _item.setDefineCode(_tmpDefineCode);
        final String _tmpDefineValue;
        if (_cursor.isNull(_cursorIndexOfDefineValue)) {
          _tmpDefineValue = null;
        } else {
          _tmpDefineValue = _cursor.getString(_cursorIndexOfDefineValue);
        }
        _item.setDefineValue(_tmpDefineValue);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDictTypeCode;
        if (_cursor.isNull(_cursorIndexOfDictTypeCode)) {
          _tmpDictTypeCode = null;
        } else {
          _tmpDictTypeCode = _cursor.getString(_cursorIndexOfDictTypeCode);
        }
        _item.setDictTypeCode(_tmpDictTypeCode);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final int _tmpDefineOrder;
        _tmpDefineOrder = _cursor.getInt(_cursorIndexOfDefineOrder);
        _item.setDefineOrder(_tmpDefineOrder);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest createTime across all rows, whatever their status or type. Returns null
  // when the table is empty. Since NULLs sort last in descending order, it also returns null only
  // when every row's createTime is NULL.
  @Override
  public String getLatestTime() {
    final String _sql = "select createTime from BeanDict order by createTime desc limit 1";
    // The SQL has no placeholders, so the query object is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position because the query selects only createTime; no name lookup
        // is needed.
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

  // Reports that this DAO needs no type converters. Every BeanDict column it touches is bound and
  // read directly as a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
