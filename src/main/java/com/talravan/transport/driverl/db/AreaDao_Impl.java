/*
 * Implements the AreaDao interface with Room for a single SQLite table, BeanAddressArea, whose
 * rows hold an area id, a parent id, a level number, names, codes and coordinates. Writes use one
 * insertion adapter built on INSERT OR REPLACE and one shared delete statement, and each write
 * runs in a transaction on the RoomDatabase held in __db. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments, runs it through DBUtil.query and maps rows to
 * BeanAddressArea objects column by column. A finally block then closes the cursor and releases
 * the query. Optional filters passed as Integer or Long are bound twice, so the SQL can skip a
 * condition when its value is null.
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

import com.talravan.transport.driverl.bean.BeanAddressArea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread against the one database given to the
 * constructor. The only fields are that database and two reusable write helpers, so no query
 * result is cached between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDao_Impl implements AreaDao {
  // Database that every statement and query in this class runs against. It also supplies
  // beginTransaction, setTransactionSuccessful and endTransaction to the three write methods.
  private final RoomDatabase __db;

  // Writer used by put and insertList. It holds one compiled INSERT OR REPLACE statement, built
  // from createQuery, and fills it for each entity through bind.
  private final EntityInsertionAdapter<BeanAddressArea> __insertionAdapterOfBeanAddressArea;

  // Reusable statement that empties the table. Each clear call acquires it before use and releases
  // it afterwards, so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Connects the two write helpers to the given database and runs no SQL itself. Room compiles
  // each helper's statement from its createQuery text when the helper is first used.
  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery to compile the statement, then calls bind once for each entity before
    // executing it.
    this.__insertionAdapterOfBeanAddressArea = new EntityInsertionAdapter<BeanAddressArea>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an entity that breaks a uniqueness constraint on an existing row makes
        // SQLite delete that row and insert the new one, so loading the same area twice overwrites
        // it instead of throwing. The fifteen placeholders must keep the same order as the column
        // list, because bind fills them by position.
        return "INSERT OR REPLACE INTO `BeanAddressArea` (`areaId`,`areaName`,`creator`,`modifier`,`createTime`,`modifyTime`,`parentId`,`shortName`,`levelType`,`cityCode`,`zipCode`,`mergerName`,`areaLng`,`areaLat`,`pingYin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the compiled statement for one entity. It must be changed together with the column
      // list whenever a column is added or reordered.
      @Override
      public void bind(SupportSQLiteStatement stmt, BeanAddressArea value) {
        // Positions start at 1 and follow the column list above: areaId is 1, parentId 7,
        // levelType 9 and pingYin 15. areaId is bound with bindLong and has no null branch.
        stmt.bindLong(1, value.getAreaId());
        // Each text field is checked first because passing a null Java string to bindString
        // throws. A null field is stored as SQL NULL instead, and the read methods turn it back
        // into null.
        if (value.getAreaName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAreaName());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreator());
        }
        if (value.getModifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModifier());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifyTime());
        }
        // parentId and levelType are bound with bindLong and no null branch, so these getters must
        // always yield a number.
        stmt.bindLong(7, value.getParentId());
        if (value.getShortName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortName());
        }
        stmt.bindLong(9, value.getLevelType());
        if (value.getCityCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCityCode());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getZipCode());
        }
        if (value.getMergerName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMergerName());
        }
        if (value.getAreaLng() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAreaLng());
        }
        if (value.getAreaLat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAreaLat());
        }
        if (value.getPingYin() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPingYin());
        }
      }
    };
    // Statement with no parameters and no WHERE clause, so executing it removes every row of the
    // table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      // Room compiles this text once and hands the same compiled statement back through acquire
      // for each clear call.
      @Override
      public String createQuery() {
        final String _query = "delete from BeanAddressArea";
        return _query;
      }
    };
  }

  // Inserts or replaces one area in its own transaction and returns the row id that
  // insertAndReturnId reports for the executed insert.
  @Override
  public long put(final BeanAddressArea bean) {
    // Room's guard against making this blocking call from inside a coroutine-held transaction. It
    // runs before beginTransaction, so a failure here leaves nothing open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured inside the try block and returned only after the finally block has
      // ended the transaction.
      long _result = __insertionAdapterOfBeanAddressArea.insertAndReturnId(bean);
      // Setting the success flag before endTransaction is what commits the change. An exception
      // thrown by the insert skips this line, and endTransaction then rolls the transaction back
      // before the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so if any element fails, none of the list's rows
  // remain. An empty list opens and commits a transaction that writes nothing. When two elements
  // collide on a uniqueness constraint, OR REPLACE keeps the later one.
  @Override
  public void insertList(final List<BeanAddressArea> areaList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert loops over the list and rebinds and executes the same compiled statement for each
      // entity, instead of compiling one statement per row.
      __insertionAdapterOfBeanAddressArea.insert(areaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in one transaction and returns nothing. The number of deleted rows reported
  // by executeUpdateDelete is discarded.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and is released only after
    // endTransaction in the finally block, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // An empty table is not an error here: the delete affects zero rows and the transaction
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after the transaction ends lets the next clear call reuse the compiled
      // statement.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Looks up one area by id and returns it, or null when no row has that id. Only the first cursor
  // row is mapped, so if several rows shared an id, the rest would be ignored.
  @Override
  public BeanAddressArea get(final long areaId) {
    // A placeholder written in parentheses is still a single bind argument and behaves like a
    // plain question mark.
    final String _sql = "select * from BeanAddressArea where areaId = (?)";
    // Takes a pooled query object with one argument slot. It must be released exactly once, which
    // the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // areaId is a primitive long, so it is always bound and needs no null branch.
    _statement.bindLong(_argIndex, areaId);
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor into memory, and null passes no
    // cancellation signal. This method owns the returned cursor and must close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on column order. A missing column throws IllegalArgumentException rather than
      // reading the wrong data.
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfMergerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mergerName");
      final int _cursorIndexOfAreaLng = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLng");
      final int _cursorIndexOfAreaLat = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLat");
      final int _cursorIndexOfPingYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pingYin");
      // Declared final but left unassigned so that each branch below must set it exactly once:
      // either a mapped entity or null.
      final BeanAddressArea _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new BeanAddressArea();
        // areaId, parentId and levelType are read without an isNull check, so a SQL NULL in those
        // columns comes back from Android's SQLite cursor as 0.
        _result.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        // Text columns are tested with isNull so that SQL NULL becomes Java null. The same pattern
        // repeats for every text column below.
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _result.setAreaName(null);
        } else {
          _result.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        }
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _result.setCreator(null);
        } else {
          _result.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _result.setModifier(null);
        } else {
          _result.setModifier(_cursor.getString(_cursorIndexOfModifier));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.setCreateTime(null);
        } else {
          _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _result.setModifyTime(null);
        } else {
          _result.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
        }
        _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _result.setShortName(null);
        } else {
          _result.setShortName(_cursor.getString(_cursorIndexOfShortName));
        }
        _result.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _result.setCityCode(null);
        } else {
          _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _result.setZipCode(null);
        } else {
          _result.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
        }
        if (_cursor.isNull(_cursorIndexOfMergerName)) {
          _result.setMergerName(null);
        } else {
          _result.setMergerName(_cursor.getString(_cursorIndexOfMergerName));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLng)) {
          _result.setAreaLng(null);
        } else {
          _result.setAreaLng(_cursor.getString(_cursorIndexOfAreaLng));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLat)) {
          _result.setAreaLat(null);
        } else {
          _result.setAreaLat(_cursor.getString(_cursorIndexOfAreaLat));
        }
        if (_cursor.isNull(_cursorIndexOfPingYin)) {
          _result.setPingYin(null);
        } else {
          _result.setPingYin(_cursor.getString(_cursorIndexOfPingYin));
        }
      } else {
        // No matching id gives null, not an empty entity, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even when
      // mapping throws, for example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists areas matching two optional filters, where a null levelType or parentId turns that
  // condition off, so (null, null) returns every row. For example, levelType 2 with parentId null
  // binds 2, 2, NULL, NULL, and the WHERE clause reduces to levelType = 2. The query has no ORDER
  // BY, so rows come back in whatever order SQLite produces.
  @Override
  public List<BeanAddressArea> getAreaList(final Integer levelType, final Long parentId) {
    // Each filter needs two placeholders: the first feeds the is-null test and the second the
    // comparison. SQLite numbers them separately, so the same value is bound at positions 1 and 2,
    // and again at 3 and 4.
    final String _sql = "select * from BeanAddressArea where (? is null or levelType = (?)) and (? is null or parentId = (?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // levelType is a boxed Integer, so it is checked for null before being unboxed into bindLong.
    // Binding NULL makes the first test true, which satisfies the OR whatever the comparison
    // gives.
    if (levelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, levelType);
    }
    _argIndex = 2;
    if (levelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, levelType);
    }
    _argIndex = 3;
    // The same pairing for parentId fills positions 3 and 4, and its Long value is unboxed for
    // bindLong.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentId);
    }
    _argIndex = 4;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    // The four arguments are bound before the query runs, since binding must be complete before
    // DBUtil executes the statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfMergerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mergerName");
      final int _cursorIndexOfAreaLng = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLng");
      final int _cursorIndexOfAreaLat = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLat");
      final int _cursorIndexOfPingYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pingYin");
      // The list is pre-sized to the row count. An empty result yields an empty list, never null.
      final List<BeanAddressArea> _result = new ArrayList<BeanAddressArea>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and maps each
      // into a new BeanAddressArea.
      while(_cursor.moveToNext()) {
        final BeanAddressArea _item;
        _item = new BeanAddressArea();
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _item.setAreaName(null);
        } else {
          _item.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        }
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _item.setCreator(null);
        } else {
          _item.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _item.setModifier(null);
        } else {
          _item.setModifier(_cursor.getString(_cursorIndexOfModifier));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.setCreateTime(null);
        } else {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _item.setModifyTime(null);
        } else {
          _item.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
        }
        _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.setShortName(null);
        } else {
          _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
        }
        _item.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _item.setCityCode(null);
        } else {
          _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _item.setZipCode(null);
        } else {
          _item.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
        }
        if (_cursor.isNull(_cursorIndexOfMergerName)) {
          _item.setMergerName(null);
        } else {
          _item.setMergerName(_cursor.getString(_cursorIndexOfMergerName));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLng)) {
          _item.setAreaLng(null);
        } else {
          _item.setAreaLng(_cursor.getString(_cursorIndexOfAreaLng));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLat)) {
          _item.setAreaLat(null);
        } else {
          _item.setAreaLat(_cursor.getString(_cursorIndexOfAreaLat));
        }
        if (_cursor.isNull(_cursorIndexOfPingYin)) {
          _item.setPingYin(null);
        } else {
          _item.setPingYin(_cursor.getString(_cursorIndexOfPingYin));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches areaName with a LIKE pattern, among rows whose levelType is greater than 0. The
  // argument is used as the pattern itself, so the caller must add any % or _ wildcards; without
  // them only equal names match. SQLite's default LIKE ignores case only for ASCII letters.
  @Override
  public List<BeanAddressArea> queryArea(final String areaName) {
    final String _sql = "select * from BeanAddressArea where areaName like ? and levelType > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern is bound as NULL, and areaName LIKE NULL is never true, so the result is an
    // empty list.
    if (areaName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaName);
    }
    __db.assertNotSuspendingTransaction();
    // The levelType > 0 condition is fixed in the SQL, so rows at level 0 or below never appear,
    // whatever the pattern.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfMergerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mergerName");
      final int _cursorIndexOfAreaLng = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLng");
      final int _cursorIndexOfAreaLat = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLat");
      final int _cursorIndexOfPingYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pingYin");
      final List<BeanAddressArea> _result = new ArrayList<BeanAddressArea>(_cursor.getCount());
      // Each match is copied field by field, and text columns that are NULL stay null in the
      // entity.
      while(_cursor.moveToNext()) {
        final BeanAddressArea _item;
        _item = new BeanAddressArea();
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _item.setAreaName(null);
        } else {
          _item.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        }
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _item.setCreator(null);
        } else {
          _item.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _item.setModifier(null);
        } else {
          _item.setModifier(_cursor.getString(_cursorIndexOfModifier));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.setCreateTime(null);
        } else {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _item.setModifyTime(null);
        } else {
          _item.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
        }
        _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.setShortName(null);
        } else {
          _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
        }
        _item.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _item.setCityCode(null);
        } else {
          _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _item.setZipCode(null);
        } else {
          _item.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
        }
        if (_cursor.isNull(_cursorIndexOfMergerName)) {
          _item.setMergerName(null);
        } else {
          _item.setMergerName(_cursor.getString(_cursorIndexOfMergerName));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLng)) {
          _item.setAreaLng(null);
        } else {
          _item.setAreaLng(_cursor.getString(_cursorIndexOfAreaLng));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLat)) {
          _item.setAreaLat(null);
        } else {
          _item.setAreaLat(_cursor.getString(_cursorIndexOfAreaLat));
        }
        if (_cursor.isNull(_cursorIndexOfPingYin)) {
          _item.setPingYin(null);
        } else {
          _item.setPingYin(_cursor.getString(_cursorIndexOfPingYin));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the ids of rows at levelType 2 whose shortName is one of five fixed literals written
  // in the SQL. It takes no arguments, so the query is acquired with zero bind slots, and the list
  // is empty when no row matches.
  @Override
  public List<Long> getDirectlyAreaId() {
    // IN compares each literal for exact equality with shortName, so changing the set means
    // editing this string.
    final String _sql = "select areaId from BeanAddressArea where shortName in ('直辖','北京','天津','上海','重庆') and levelType = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No parameters are bound. The SQL string alone fully defines this query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column, areaId. A NULL there is added to the list as a
        // null Long rather than skipped, so code that unboxes the elements must allow for it.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose shortName or areaName matches the LIKE pattern, or null when none
  // does. With no ORDER BY, SQLite decides which row comes first when several match, unlike
  // getAreaMergerNameLike, which sorts by areaId.
  @Override
  public BeanAddressArea getAreaNameLike(final String name) {
    final String _sql = "select * from BeanAddressArea where (shortName like (?)) or (areaName like (?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same pattern fills both placeholders, one for each column. A null name binds NULL twice
    // and matches nothing.
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The OR means a row qualifies if either column matches, so a pattern can hit a short name, a
    // full name or both.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfMergerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mergerName");
      final int _cursorIndexOfAreaLng = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLng");
      final int _cursorIndexOfAreaLat = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLat");
      final int _cursorIndexOfPingYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pingYin");
      final BeanAddressArea _result;
      // Only the first row is mapped, and any other matches are dropped when the cursor is closed.
      if(_cursor.moveToFirst()) {
        _result = new BeanAddressArea();
        _result.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _result.setAreaName(null);
        } else {
          _result.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        }
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _result.setCreator(null);
        } else {
          _result.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _result.setModifier(null);
        } else {
          _result.setModifier(_cursor.getString(_cursorIndexOfModifier));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.setCreateTime(null);
        } else {
          _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _result.setModifyTime(null);
        } else {
          _result.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
        }
        _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _result.setShortName(null);
        } else {
          _result.setShortName(_cursor.getString(_cursorIndexOfShortName));
        }
        _result.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _result.setCityCode(null);
        } else {
          _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _result.setZipCode(null);
        } else {
          _result.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
        }
        if (_cursor.isNull(_cursorIndexOfMergerName)) {
          _result.setMergerName(null);
        } else {
          _result.setMergerName(_cursor.getString(_cursorIndexOfMergerName));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLng)) {
          _result.setAreaLng(null);
        } else {
          _result.setAreaLng(_cursor.getString(_cursorIndexOfAreaLng));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLat)) {
          _result.setAreaLat(null);
        } else {
          _result.setAreaLat(_cursor.getString(_cursorIndexOfAreaLat));
        }
        if (_cursor.isNull(_cursorIndexOfPingYin)) {
          _result.setPingYin(null);
        } else {
          _result.setPingYin(_cursor.getString(_cursorIndexOfPingYin));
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

  // Lists rows whose levelType and areaName both equal the arguments, and = does no wildcard
  // matching. For example, the arguments ("X", 3) bind 3 at position 1 and "X" at position 2,
  // following the order of the placeholders in the SQL.
  @Override
  public List<BeanAddressArea> getAreaListByName(final String areaName, final int levelType) {
    final String _sql = "select * from BeanAddressArea where levelType = (?) and areaName = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // levelType is a primitive int, so this filter cannot be switched off the way it can in
    // getAreaList.
    _statement.bindLong(_argIndex, levelType);
    _argIndex = 2;
    // A null areaName binds NULL, and areaName = NULL is never true, so the list comes back empty.
    if (areaName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaName);
    }
    __db.assertNotSuspendingTransaction();
    // Both conditions must hold, so an empty list means no row has this name at this level.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfMergerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mergerName");
      final int _cursorIndexOfAreaLng = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLng");
      final int _cursorIndexOfAreaLat = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLat");
      final int _cursorIndexOfPingYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pingYin");
      final List<BeanAddressArea> _result = new ArrayList<BeanAddressArea>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanAddressArea _item;
        _item = new BeanAddressArea();
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _item.setAreaName(null);
        } else {
          _item.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        }
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _item.setCreator(null);
        } else {
          _item.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _item.setModifier(null);
        } else {
          _item.setModifier(_cursor.getString(_cursorIndexOfModifier));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.setCreateTime(null);
        } else {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _item.setModifyTime(null);
        } else {
          _item.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
        }
        _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.setShortName(null);
        } else {
          _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
        }
        _item.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _item.setCityCode(null);
        } else {
          _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _item.setZipCode(null);
        } else {
          _item.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
        }
        if (_cursor.isNull(_cursorIndexOfMergerName)) {
          _item.setMergerName(null);
        } else {
          _item.setMergerName(_cursor.getString(_cursorIndexOfMergerName));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLng)) {
          _item.setAreaLng(null);
        } else {
          _item.setAreaLng(_cursor.getString(_cursorIndexOfAreaLng));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLat)) {
          _item.setAreaLat(null);
        } else {
          _item.setAreaLat(_cursor.getString(_cursorIndexOfAreaLat));
        }
        if (_cursor.isNull(_cursorIndexOfPingYin)) {
          _item.setPingYin(null);
        } else {
          _item.setPingYin(_cursor.getString(_cursorIndexOfPingYin));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows whose shortName equals the argument, optionally narrowed by levelType. A null
  // levelType turns that filter off through the paired placeholders at positions 1 and 2, while
  // shortName takes position 3.
  @Override
  public List<BeanAddressArea> getAreaListByShortName(final String shortName,
      final Integer levelType) {
    final String _sql = "select * from BeanAddressArea where (? is null or levelType = (?)) and shortName = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (levelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, levelType);
    }
    _argIndex = 2;
    if (levelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, levelType);
    }
    _argIndex = 3;
    // shortName has no is-null escape in the SQL, unlike levelType, so a null here returns an
    // empty list rather than every row.
    if (shortName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfMergerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mergerName");
      final int _cursorIndexOfAreaLng = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLng");
      final int _cursorIndexOfAreaLat = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLat");
      final int _cursorIndexOfPingYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pingYin");
      final List<BeanAddressArea> _result = new ArrayList<BeanAddressArea>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanAddressArea _item;
        _item = new BeanAddressArea();
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _item.setAreaName(null);
        } else {
          _item.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        }
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _item.setCreator(null);
        } else {
          _item.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _item.setModifier(null);
        } else {
          _item.setModifier(_cursor.getString(_cursorIndexOfModifier));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.setCreateTime(null);
        } else {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _item.setModifyTime(null);
        } else {
          _item.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
        }
        _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.setShortName(null);
        } else {
          _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
        }
        _item.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _item.setCityCode(null);
        } else {
          _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _item.setZipCode(null);
        } else {
          _item.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
        }
        if (_cursor.isNull(_cursorIndexOfMergerName)) {
          _item.setMergerName(null);
        } else {
          _item.setMergerName(_cursor.getString(_cursorIndexOfMergerName));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLng)) {
          _item.setAreaLng(null);
        } else {
          _item.setAreaLng(_cursor.getString(_cursorIndexOfAreaLng));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLat)) {
          _item.setAreaLat(null);
        } else {
          _item.setAreaLat(_cursor.getString(_cursorIndexOfAreaLat));
        }
        if (_cursor.isNull(_cursorIndexOfPingYin)) {
          _item.setPingYin(null);
        } else {
          _item.setPingYin(_cursor.getString(_cursorIndexOfPingYin));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the single row with the lowest areaId whose mergerName matches the LIKE pattern, or
  // null. Ordering by areaId ascending with limit 1 gives the same answer each time when many rows
  // match, and the limit keeps the cursor to at most one row.
  @Override
  public BeanAddressArea getAreaMergerNameLike(final String mergerName) {
    final String _sql = "select * from BeanAddressArea where mergerName like ? order by areaId asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern matches no row, so the method returns null.
    if (mergerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mergerName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfMergerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mergerName");
      final int _cursorIndexOfAreaLng = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLng");
      final int _cursorIndexOfAreaLat = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLat");
      final int _cursorIndexOfPingYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pingYin");
      final BeanAddressArea _result;
      // With limit 1 the cursor holds zero rows or one, so moveToFirst alone decides between a
      // mapped entity and null.
      if(_cursor.moveToFirst()) {
        _result = new BeanAddressArea();
        _result.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _result.setAreaName(null);
        } else {
          _result.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        }
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _result.setCreator(null);
        } else {
          _result.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _result.setModifier(null);
        } else {
          _result.setModifier(_cursor.getString(_cursorIndexOfModifier));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.setCreateTime(null);
        } else {
          _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _result.setModifyTime(null);
        } else {
          _result.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
        }
        _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _result.setShortName(null);
        } else {
          _result.setShortName(_cursor.getString(_cursorIndexOfShortName));
        }
        _result.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _result.setCityCode(null);
        } else {
          _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _result.setZipCode(null);
        } else {
          _result.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
        }
        if (_cursor.isNull(_cursorIndexOfMergerName)) {
          _result.setMergerName(null);
        } else {
          _result.setMergerName(_cursor.getString(_cursorIndexOfMergerName));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLng)) {
          _result.setAreaLng(null);
        } else {
          _result.setAreaLng(_cursor.getString(_cursorIndexOfAreaLng));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLat)) {
          _result.setAreaLat(null);
        } else {
          _result.setAreaLat(_cursor.getString(_cursorIndexOfAreaLat));
        }
        if (_cursor.isNull(_cursorIndexOfPingYin)) {
          _result.setPingYin(null);
        } else {
          _result.setPingYin(_cursor.getString(_cursorIndexOfPingYin));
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

  // Returns the greatest modifyTime in the table, or null when the table is empty. modifyTime is
  // stored as text, so the descending sort compares strings. It finds the latest time only when
  // the strings sort in time order, as fixed-width formats that start with the year do.
  @Override
  public String getLatestModifyTime() {
    final String _sql = "select modifyTime from BeanAddressArea order by modifyTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A descending sort in SQLite puts NULLs last, so column 0 is NULL here only when every
      // row's modifyTime is NULL.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // The table has no rows, so there is no time to report.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows at the given levelType, or all rows when levelType is null. For example,
  // countBy(null) on a table of 40 rows returns 40, and countBy(5) returns how many of those 40
  // have levelType 5.
  @Override
  public int countBy(final Integer levelType) {
    // count(*) always yields exactly one row, even on an empty table, where the value is 0.
    final String _sql = "select count(*) from BeanAddressArea where (? is null or levelType = (?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (levelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, levelType);
    }
    _argIndex = 2;
    // The second slot repeats the value for the comparison, as in getAreaList. Binding only one
    // slot would leave the other unbound, which SQLite treats as NULL.
    if (levelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, levelType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the single count from column 0, and the else branch returns 0 if the cursor holds no
      // row.
      if(_cursor.moveToFirst()) {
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

  // Lists the other rows that share a shortName with a given area: rows with an equal shortName
  // but a different areaId. For example, shortName "A" with areaId 7 returns every "A" row except
  // id 7, and an empty list when id 7 is the only one.
  @Override
  public List<BeanAddressArea> getAreaByShortNameBut(final String shortName, final long areaId) {
    final String _sql = "select * from BeanAddressArea where shortName = (?) and areaId != (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null shortName matches nothing, because = NULL is never true.
    if (shortName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortName);
    }
    _argIndex = 2;
    // areaId is bound as a long after the text argument, matching the placeholder order in the
    // SQL.
    _statement.bindLong(_argIndex, areaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfMergerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mergerName");
      final int _cursorIndexOfAreaLng = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLng");
      final int _cursorIndexOfAreaLat = CursorUtil.getColumnIndexOrThrow(_cursor, "areaLat");
      final int _cursorIndexOfPingYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pingYin");
      final List<BeanAddressArea> _result = new ArrayList<BeanAddressArea>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeanAddressArea _item;
        _item = new BeanAddressArea();
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _item.setAreaName(null);
        } else {
          _item.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        }
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _item.setCreator(null);
        } else {
          _item.setCreator(_cursor.getString(_cursorIndexOfCreator));
        }
        if (_cursor.isNull(_cursorIndexOfModifier)) {
          _item.setModifier(null);
        } else {
          _item.setModifier(_cursor.getString(_cursorIndexOfModifier));
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.setCreateTime(null);
        } else {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _item.setModifyTime(null);
        } else {
          _item.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
        }
        _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.setShortName(null);
        } else {
          _item.setShortName(_cursor.getString(_cursorIndexOfShortName));
        }
        _item.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _item.setCityCode(null);
        } else {
          _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        }
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _item.setZipCode(null);
        } else {
          _item.setZipCode(_cursor.getString(_cursorIndexOfZipCode));
        }
        if (_cursor.isNull(_cursorIndexOfMergerName)) {
          _item.setMergerName(null);
        } else {
          _item.setMergerName(_cursor.getString(_cursorIndexOfMergerName));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLng)) {
          _item.setAreaLng(null);
        } else {
          _item.setAreaLng(_cursor.getString(_cursorIndexOfAreaLng));
        }
        if (_cursor.isNull(_cursorIndexOfAreaLat)) {
          _item.setAreaLat(null);
        } else {
          _item.setAreaLat(_cursor.getString(_cursorIndexOfAreaLat));
        }
        if (_cursor.isNull(_cursorIndexOfPingYin)) {
          _item.setPingYin(null);
        } else {
          _item.setPingYin(_cursor.getString(_cursorIndexOfPingYin));
        }
        _result.add(_item);
      }
      // The list may be empty but is never null, and it lists rows in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is bound and read with plain string and number
  // calls, so Room needs no TypeConverter classes for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
