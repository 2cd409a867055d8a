/*
 * Writes, deletes and reads PianoInfoEntity rows through one RoomDatabase. Each write method wraps
 * its adapter call in a transaction, so a whole batch commits or none of it does. Each read runs
 * one query and maps every cursor row to a fresh entity, then closes the cursor and releases the
 * statement in finally. The content property crosses the database as a string through the shared
 * ContentConver: objectToString on every insert and update, stringToObject on every read. The
 * column order `_id`, `name`, `content`, `watch` must match between the SQL strings and the bind
 * positions.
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

import com.lorlenor.show.entitys.PianoInfoEntity;
import com.lorlenor.show.utils.ContentConver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PianoInfoDao, in the same form as PianoCourseDao_Impl.
 */
public final class PianoInfoDao_Impl implements PianoInfoDao {
  /**
   * Every statement, query and transaction in this DAO goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Its statement is INSERT OR REPLACE, so inserting an entity whose _id already exists overwrites
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<PianoInfoEntity> __insertionAdapterOfPianoInfoEntity;

  /**
   * Matches rows by _id alone; the entity's other properties play no part in a delete.
   */
  private final EntityDeletionOrUpdateAdapter<PianoInfoEntity> __deletionAdapterOfPianoInfoEntity;

  /**
   * Rewrites all four columns of the row found by the entity's _id; with OR ABORT, a constraint
   * failure stops the statement.
   */
  private final EntityDeletionOrUpdateAdapter<PianoInfoEntity> __updateAdapterOfPianoInfoEntity;

  /**
   * One converter instance serves inserts, updates and both select methods for the content column.
   */
  private final ContentConver converter = new ContentConver();

  public PianoInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPianoInfoEntity = new EntityInsertionAdapter<PianoInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PianoInfoEntity` (`_id`,`name`,`content`,`watch`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PianoInfoEntity entity) {
        // Each nullable property is bound as SQL NULL rather than passed to bindLong or
        // bindString; name, content and watch follow the same pattern.
        if (entity.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.get_id());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        // content is first turned into a string by the converter, and a null result is stored as
        // NULL.
        final String _tmp = converter.objectToString(entity.getContent());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (entity.getWatch() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getWatch());
        }
      }
    };
    this.__deletionAdapterOfPianoInfoEntity = new EntityDeletionOrUpdateAdapter<PianoInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PianoInfoEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PianoInfoEntity entity) {
        if (entity.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.get_id());
        }
      }
    };
    this.__updateAdapterOfPianoInfoEntity = new EntityDeletionOrUpdateAdapter<PianoInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PianoInfoEntity` SET `_id` = ?,`name` = ?,`content` = ?,`watch` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PianoInfoEntity entity) {
        if (entity.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.get_id());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        final String _tmp = converter.objectToString(entity.getContent());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (entity.getWatch() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getWatch());
        }
        // _id is bound twice, at position 1 for SET and position 5 for WHERE, so the row is found
        // by the entity's own id. A null id makes WHERE `_id` = NULL, which matches no row, so
        // nothing changes.
        if (entity.get_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.get_id());
        }
      }
    };
  }

  /**
   * Lists no converters for the database to supply, because this DAO creates its ContentConver
   * itself in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(PianoInfoEntity... entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction. The
    // insert then runs in its own transaction, which commits only if setTransactionSuccessful is
    // reached before endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any entity fails, the exception skips setTransactionSuccessful, and endTransaction in
      // finally rolls back every row of the batch.
      __insertionAdapterOfPianoInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<PianoInfoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPianoInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PianoInfoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per entity; an entity with no matching row
      // changes nothing, and the returned count is discarded.
      __deletionAdapterOfPianoInfoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<PianoInfoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPianoInfoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PianoInfoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-entity loop with the update statement; as with delete, an entity whose _id
      // matches no row is passed over without error.
      __updateAdapterOfPianoInfoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<PianoInfoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPianoInfoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long count3() {
    // count(*) always yields one row, so an empty table returns 0 from the cursor; the else branch
    // only covers a cursor with no row at all.
    final String _sql = "SELECT count(*)  FROM PianoInfoEntity  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when reading throws,
      // so a failed count leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PianoInfoEntity> selectRandom(int limit) {
    // ORDER BY RANDOM() shuffles every row before LIMIT takes the first limit of them. For
    // example, limit 5 on a 3-row table returns all 3 in random order. In SQLite a negative limit
    // means no upper bound.
    final String _sql = "SELECT * FROM PianoInfoEntity  ORDER  BY  RANDOM() LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "watch");
      // Presized to the row count, so filling it never grows the list.
      final List<PianoInfoEntity> _result = new ArrayList<PianoInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PianoInfoEntity _item;
        _item = new PianoInfoEntity();
        final Long _tmp;
        // Each column is null-checked before it is read, so a NULL _id stays null instead of
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContent);
        }
        // The stored string, possibly null, is turned back into the content object by the same
        // converter that wrote it.
        _item.setContent(converter.stringToObject(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWatch)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatch);
        }
        _item.setWatch(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PianoInfoEntity> selectAllRandom() {
    // Same row mapping as selectRandom but with no limit: the whole table comes back shuffled, and
    // an empty table gives an empty list.
    final String _sql = "SELECT * FROM PianoInfoEntity   ORDER  BY  RANDOM()  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "watch");
      final List<PianoInfoEntity> _result = new ArrayList<PianoInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PianoInfoEntity _item;
        _item = new PianoInfoEntity();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(converter.stringToObject(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWatch)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfWatch);
        }
        _item.setWatch(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
