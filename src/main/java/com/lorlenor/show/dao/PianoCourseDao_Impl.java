/*
 * Implements PianoCourseDao over a RoomDatabase. Three statement adapters built in the constructor
 * bind entity fields to INSERT OR REPLACE, DELETE and UPDATE statements, and each write method
 * runs its adapter inside a database transaction. The read methods run SELECTs through
 * DBUtil.query and map each cursor row back to a PianoCourseEntity. Only the content field passes
 * through ContentConver, with objectToString on write and stringToObject on read; the other
 * columns are stored as they are.
 */
package com.lorlenor.show.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlenor.show.entitys.PianoCourseEntity;
import com.lorlenor.show.utils.ContentConver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PianoCourseDao_Impl implements PianoCourseDao {
  /**
   * The database this Dao works against; all transactions and queries go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PianoCourseEntity> __insertionAdapterOfPianoCourseEntity;

  private final EntityDeletionOrUpdateAdapter<PianoCourseEntity> __deletionAdapterOfPianoCourseEntity;

  private final EntityDeletionOrUpdateAdapter<PianoCourseEntity> __updateAdapterOfPianoCourseEntity;

  /**
   * One converter per Dao, shared by both write adapters and both read methods.
   */
  private final ContentConver converter = new ContentConver();

  public PianoCourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The order of columns in the INSERT fixes the bind indexes 1 to 6 below, so adding or moving
    // a column means changing both together.
    this.__insertionAdapterOfPianoCourseEntity = new EntityInsertionAdapter<PianoCourseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PianoCourseEntity` (`_id`,`title`,`img`,`titleUrl`,`content`,`watch`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PianoCourseEntity entity) {
        // A null field binds SQL NULL instead of calling bindLong or bindString. For _id this lets
        // AUTOINCREMENT assign the key.
        if (entity.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.get_id());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        if (entity.getImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getImg());
        }
        if (entity.getTitleUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTitleUrl());
        }
        // content is converted to a string first, and the null check applies to the converted
        // value rather than to the field itself.
        final String _tmp = converter.objectToString(entity.getContent());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (entity.getWatch() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getWatch());
        }
      }
    };
    // Delete binds only _id. An entity with a null _id binds NULL, and `_id = NULL` matches no
    // row, so nothing is deleted.
    this.__deletionAdapterOfPianoCourseEntity = new EntityDeletionOrUpdateAdapter<PianoCourseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PianoCourseEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PianoCourseEntity entity) {
        if (entity.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.get_id());
        }
      }
    };
    // UPDATE OR ABORT aborts the statement on a constraint conflict. Placeholders 1 to 6 set the
    // columns and 7 is the WHERE key; both use the same _id, so the key itself never changes.
    this.__updateAdapterOfPianoCourseEntity = new EntityDeletionOrUpdateAdapter<PianoCourseEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PianoCourseEntity` SET `_id` = ?,`title` = ?,`img` = ?,`titleUrl` = ?,`content` = ?,`watch` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PianoCourseEntity entity) {
        if (entity.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.get_id());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        if (entity.getImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getImg());
        }
        if (entity.getTitleUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTitleUrl());
        }
        final String _tmp = converter.objectToString(entity.getContent());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (entity.getWatch() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getWatch());
        }
        // Placeholder 7 repeats _id for the WHERE clause, so a null _id updates no row.
        if (entity.get_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.get_id());
        }
      }
    };
  }

  /**
   * Empty list; DatabaseManager_Impl stores it as this Dao's required converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(PianoCourseEntity... entity) {
    // Write pattern shared by all six write methods: check that no suspending transaction is
    // active, then wrap the whole batch in one transaction. If any entity fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back the entire call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPianoCourseEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<PianoCourseEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPianoCourseEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PianoCourseEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once for each entity in the batch.
      __deletionAdapterOfPianoCourseEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<PianoCourseEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPianoCourseEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PianoCourseEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once for each entity, all inside the enclosing transaction.
      __updateAdapterOfPianoCourseEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<PianoCourseEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPianoCourseEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long count2() {
    final String _sql = "SELECT count(*)  FROM PianoCourseEntity  ";
    // acquire takes a pooled statement with no arguments, and the finally block must release it
    // along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) with no GROUP BY yields exactly one row; the 0 branch covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PianoCourseEntity> selectRandom(int limit) {
    final String _sql = "SELECT * FROM PianoCourseEntity  ORDER  BY  RANDOM() LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // LIMIT is bound as a long at index 1. A negative limit makes SQLite return all rows.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfTitleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleUrl");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "watch");
      // Sized from the cursor's row count, so an empty table gives an empty list, not null.
      final List<PianoCourseEntity> _result = new ArrayList<PianoCourseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PianoCourseEntity _item;
        _item = new PianoCourseEntity();
        final Long _tmp;
        // Each column is checked with isNull first, so a NULL stays null instead of being read as
        // a number or string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImg);
        }
        _item.setImg(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTitleUrl)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTitleUrl);
        }
        _item.setTitleUrl(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContent);
        }
        // The stored string, or null for a NULL column, is turned back into the content object by
        // the converter.
        _item.setContent(converter.stringToObject(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWatch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWatch);
        }
        _item.setWatch(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PianoCourseEntity> selectAllRandom() {
    // Same mapping as selectRandom but without LIMIT, so the whole table comes back shuffled.
    final String _sql = "SELECT * FROM PianoCourseEntity   ORDER  BY  RANDOM()  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfTitleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleUrl");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "watch");
      final List<PianoCourseEntity> _result = new ArrayList<PianoCourseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PianoCourseEntity _item;
        _item = new PianoCourseEntity();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImg);
        }
        _item.setImg(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTitleUrl)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTitleUrl);
        }
        _item.setTitleUrl(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(converter.stringToObject(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWatch)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWatch);
        }
        _item.setWatch(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
