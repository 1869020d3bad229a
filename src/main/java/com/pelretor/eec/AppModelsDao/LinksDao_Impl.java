/*
 * Implements LinksDao over a RoomDatabase. A single insertion adapter serves both add and addAll,
 * each call wrapped in a transaction. A query joins links with departments for one department
 * code. Results are built by creating an empty Links and filling its public fields from the
 * cursor. The cursor is then closed and the pooled query released.
 */
package com.pelretor.eec.AppModelsDao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelretor.eec.AppModels.Links;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class LinksDao_Impl implements LinksDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLinks;

  public LinksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinks = new EntityInsertionAdapter<Links>(__db) {
      @Override
      public String createQuery() {
        // The key, LDCODE, is inserted as given; OR ABORT makes a constraint conflict throw and
        // roll back the transaction.
        return "INSERT OR ABORT INTO `links`(`LDCODE`,`name`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Links value) {
        // Each String field is bound as NULL when null. Positions 1 to 3 follow the column order
        // in createQuery.
        if (value.LDCODE == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.LDCODE);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
      }
    };
  }

  @Override
  public void add(final Links link) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLinks.insert(link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAll(final List<Links> linksList) {
    __db.beginTransaction();
    try {
      // The list is inserted in one transaction, so a single conflicting row rolls back all of
      // them.
      __insertionAdapterOfLinks.insert(linksList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Links> getDepartmentLinks(final String dcode) {
    // The join keeps only links whose LDCODE has a matching departments row. A link appears once
    // for each departments row carrying that DCODE.
    final String _sql = "SELECT * FROM links, departments WHERE ( departments.DCODE = links.LDCODE AND links.LDCODE = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null dcode binds NULL, which no "= ?" comparison matches, so the result is an empty list.
    if (dcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dcode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLDCODE = _cursor.getColumnIndexOrThrow("LDCODE");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("name");
      // Presized to the row count. No match gives an empty list, not null.
      final List<Links> _result = new ArrayList<Links>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Links _item;
        _item = new Links();
        _item.LDCODE = _cursor.getString(_cursorIndexOfLDCODE);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.name = _cursor.getString(_cursorIndexOfName_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
