/*
 * Implements RulesDao on a RoomDatabase. addRules writes one Rules row through an INSERT OR
 * REPLACE adapter inside its own transaction. getRules reads the whole rules table through a
 * cursor and closes the cursor and releases the query in finally.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Rules;

import java.util.ArrayList;
import java.util.List;

public class RulesDao_Impl implements RulesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRules;

  public RulesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRules = new EntityInsertionAdapter<Rules>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh object with id 0 lets SQLite pick
        // the key if id is an integer primary key. A nonzero id such as 5 makes OR REPLACE
        // overwrite the existing row 5 with the new title and text.
        return "INSERT OR REPLACE INTO `Rules`(`id`,`title`,`text`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rules value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.text == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.text);
        }
      }
    };
  }

  @Override
  public void addRules(Rules r) {
    __db.beginTransaction();
    try {
      // An exception before setTransactionSuccessful leaves the table as it was when
      // endTransaction runs.
      __insertionAdapterOfRules.insert(r);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Rules> getRules() {
    final String _sql = "SELECT * FROM rules";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final List<Rules> _result = new ArrayList<Rules>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Rules _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        // The constructor takes only title and text, so the stored id is copied onto the object on
        // the next line; without that step, every returned Rules would lose its key.
        _item = new Rules(_tmpTitle,_tmpText);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
