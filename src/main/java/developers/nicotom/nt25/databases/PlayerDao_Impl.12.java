package developers.nicotom.nt25.databases;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of PlayerDao. Holds the two lookups that read player rows from the
 * player table: one by full name for a single match, and one that returns up to one
 * hundred matches. Both map each column onto a PlayerEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerDao_Impl implements PlayerDao {
  // Database that both lookups query; each method checks its transaction state before opening a
  // cursor.
  private final RoomDatabase __db;

  // Returns the first row whose fullName matches the pattern in name, or null when no row does.
  // The pattern reaches LIKE unchanged, so % and _ inside name act as wildcards, and SQLite
  // compares ASCII letters without regard to case, so "messi" also finds "Messi". With no ORDER
  // BY, which row comes back when several match is left to SQLite.
  @Override
  public PlayerEntity findByLongName(final String name) {
    final String _sql = "SELECT * FROM playerDatabase WHERE fullName LIKE ? LIMIT 1";
    // Statement taken from Room's shared pool with one argument slot. It must go back through
    // release() in the finally block and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based and match the single ? in the SQL.
    int _argIndex = 1;
    if (name == null) {
      // A NULL pattern makes LIKE yield NULL for every row, so nothing matches and the method
      // returns null rather than throwing.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Room throws here if this blocking query runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A column
      // missing from the table throws IllegalArgumentException here, even when no row matched,
      // because this runs before the cursor moves.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "league");
      final int _cursorIndexOfClub = CursorUtil.getColumnIndexOrThrow(_cursor, "club");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating1");
      final int _cursorIndexOfRating2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating2");
      final int _cursorIndexOfRating3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating3");
      final int _cursorIndexOfRating4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating4");
      final int _cursorIndexOfRating5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5");
      final int _cursorIndexOfRating6 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating6");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfAltPosition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "altPosition1");
      final int _cursorIndexOfAltPosition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "altPosition2");
      final int _cursorIndexOfAltPosition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "altPosition3");
      final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
      final int _cursorIndexOfSbcSquads = CursorUtil.getColumnIndexOrThrow(_cursor, "sbcSquads");
      final int _cursorIndexOfSbcFirstSquadRating = CursorUtil.getColumnIndexOrThrow(_cursor, "sbcFirstSquadRating");
      final int _cursorIndexOfPlayStyle1 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle1");
      final int _cursorIndexOfPlayStyle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle2");
      final int _cursorIndexOfPlayStyle3 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle3");
      final int _cursorIndexOfPlayStyle4 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle4");
      final int _cursorIndexOfPlayStyle5 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle5");
      final PlayerEntity _result;
      // The cursor starts before the first row; moveToFirst is false only for an empty result,
      // which leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new PlayerEntity();
        // The isNull check keeps a NULL column as null in the Integer field. getInt alone reads
        // NULL as 0, so a row with no rating would come back rated 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _result.year = null;
        } else {
          _result.year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfLeague)) {
          _result.league = null;
        } else {
          _result.league = _cursor.getInt(_cursorIndexOfLeague);
        }
        if (_cursor.isNull(_cursorIndexOfClub)) {
          _result.club = null;
        } else {
          _result.club = _cursor.getInt(_cursorIndexOfClub);
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _result.nation = null;
        } else {
          _result.nation = _cursor.getInt(_cursorIndexOfNation);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _result.rating = null;
        } else {
          _result.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfRating1)) {
          _result.rating1 = null;
        } else {
          _result.rating1 = _cursor.getInt(_cursorIndexOfRating1);
        }
        if (_cursor.isNull(_cursorIndexOfRating2)) {
          _result.rating2 = null;
        } else {
          _result.rating2 = _cursor.getInt(_cursorIndexOfRating2);
        }
        if (_cursor.isNull(_cursorIndexOfRating3)) {
          _result.rating3 = null;
        } else {
          _result.rating3 = _cursor.getInt(_cursorIndexOfRating3);
        }
        if (_cursor.isNull(_cursorIndexOfRating4)) {
          _result.rating4 = null;
        } else {
          _result.rating4 = _cursor.getInt(_cursorIndexOfRating4);
        }
        if (_cursor.isNull(_cursorIndexOfRating5)) {
          _result.rating5 = null;
        } else {
          _result.rating5 = _cursor.getInt(_cursorIndexOfRating5);
        }
        if (_cursor.isNull(_cursorIndexOfRating6)) {
          _result.rating6 = null;
        } else {
          _result.rating6 = _cursor.getInt(_cursorIndexOfRating6);
        }
        // Text columns carry NULL through to null in the same way.
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _result.fullName = null;
        } else {
          _result.fullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _result.shortName = null;
        } else {
          _result.shortName = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _result.cardName = null;
        } else {
          _result.cardName = _cursor.getString(_cursorIndexOfCardName);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getString(_cursorIndexOfPosition);
        }
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _result.cardType = null;
        } else {
          _result.cardType = _cursor.getString(_cursorIndexOfCardType);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition1)) {
          _result.altPosition1 = null;
        } else {
          _result.altPosition1 = _cursor.getString(_cursorIndexOfAltPosition1);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition2)) {
          _result.altPosition2 = null;
        } else {
          _result.altPosition2 = _cursor.getString(_cursorIndexOfAltPosition2);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition3)) {
          _result.altPosition3 = null;
        } else {
          _result.altPosition3 = _cursor.getString(_cursorIndexOfAltPosition3);
        }
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _result.set = null;
        } else {
          _result.set = _cursor.getInt(_cursorIndexOfSet);
        }
        if (_cursor.isNull(_cursorIndexOfSbcSquads)) {
          _result.sbcSquads = null;
        } else {
          _result.sbcSquads = _cursor.getInt(_cursorIndexOfSbcSquads);
        }
        if (_cursor.isNull(_cursorIndexOfSbcFirstSquadRating)) {
          _result.sbcFirstSquadRating = null;
        } else {
          _result.sbcFirstSquadRating = _cursor.getInt(_cursorIndexOfSbcFirstSquadRating);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle1)) {
          _result.playStyle1 = null;
        } else {
          _result.playStyle1 = _cursor.getInt(_cursorIndexOfPlayStyle1);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle2)) {
          _result.playStyle2 = null;
        } else {
          _result.playStyle2 = _cursor.getInt(_cursorIndexOfPlayStyle2);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle3)) {
          _result.playStyle3 = null;
        } else {
          _result.playStyle3 = _cursor.getInt(_cursorIndexOfPlayStyle3);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle4)) {
          _result.playStyle4 = null;
        } else {
          _result.playStyle4 = _cursor.getInt(_cursorIndexOfPlayStyle4);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle5)) {
          _result.playStyle5 = null;
        } else {
          _result.playStyle5 = _cursor.getInt(_cursorIndexOfPlayStyle5);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally also runs when a column lookup
      // or a read throws, so no cursor stays open and no pooled statement stays held.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to 100 rows whose full name matches the pattern, under the same LIKE rules as
  // findByLongName. The result is never null: it is empty when nothing matches or when name is
  // null.
  @Override
  public List<PlayerEntity> findByName(final String name) {
    // Lowercase fullname names the same column as fullName, because SQLite column names are not
    // case-sensitive.
    final String _sql = "SELECT * FROM playerDatabase WHERE fullname LIKE ? LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as findByLongName, again done before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "league");
      final int _cursorIndexOfClub = CursorUtil.getColumnIndexOrThrow(_cursor, "club");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating1");
      final int _cursorIndexOfRating2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating2");
      final int _cursorIndexOfRating3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating3");
      final int _cursorIndexOfRating4 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating4");
      final int _cursorIndexOfRating5 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5");
      final int _cursorIndexOfRating6 = CursorUtil.getColumnIndexOrThrow(_cursor, "rating6");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfAltPosition1 = CursorUtil.getColumnIndexOrThrow(_cursor, "altPosition1");
      final int _cursorIndexOfAltPosition2 = CursorUtil.getColumnIndexOrThrow(_cursor, "altPosition2");
      final int _cursorIndexOfAltPosition3 = CursorUtil.getColumnIndexOrThrow(_cursor, "altPosition3");
      final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
      final int _cursorIndexOfSbcSquads = CursorUtil.getColumnIndexOrThrow(_cursor, "sbcSquads");
      final int _cursorIndexOfSbcFirstSquadRating = CursorUtil.getColumnIndexOrThrow(_cursor, "sbcFirstSquadRating");
      final int _cursorIndexOfPlayStyle1 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle1");
      final int _cursorIndexOfPlayStyle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle2");
      final int _cursorIndexOfPlayStyle3 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle3");
      final int _cursorIndexOfPlayStyle4 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle4");
      final int _cursorIndexOfPlayStyle5 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle5");
      // getCount walks the whole result to count it; LIMIT 100 keeps this capacity at 100 or less.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, and the loop
      // body never runs on an empty result.
      while(_cursor.moveToNext()) {
        final PlayerEntity _item;
        _item = new PlayerEntity();
        // Each row gets its own PlayerEntity, and every NULL column becomes null rather than 0 or
        // an empty value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item.year = null;
        } else {
          _item.year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfLeague)) {
          _item.league = null;
        } else {
          _item.league = _cursor.getInt(_cursorIndexOfLeague);
        }
        if (_cursor.isNull(_cursorIndexOfClub)) {
          _item.club = null;
        } else {
          _item.club = _cursor.getInt(_cursorIndexOfClub);
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _item.nation = null;
        } else {
          _item.nation = _cursor.getInt(_cursorIndexOfNation);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfRating1)) {
          _item.rating1 = null;
        } else {
          _item.rating1 = _cursor.getInt(_cursorIndexOfRating1);
        }
        if (_cursor.isNull(_cursorIndexOfRating2)) {
          _item.rating2 = null;
        } else {
          _item.rating2 = _cursor.getInt(_cursorIndexOfRating2);
        }
        if (_cursor.isNull(_cursorIndexOfRating3)) {
          _item.rating3 = null;
        } else {
          _item.rating3 = _cursor.getInt(_cursorIndexOfRating3);
        }
        if (_cursor.isNull(_cursorIndexOfRating4)) {
          _item.rating4 = null;
        } else {
          _item.rating4 = _cursor.getInt(_cursorIndexOfRating4);
        }
        if (_cursor.isNull(_cursorIndexOfRating5)) {
          _item.rating5 = null;
        } else {
          _item.rating5 = _cursor.getInt(_cursorIndexOfRating5);
        }
        if (_cursor.isNull(_cursorIndexOfRating6)) {
          _item.rating6 = null;
        } else {
          _item.rating6 = _cursor.getInt(_cursorIndexOfRating6);
        }
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item.fullName = null;
        } else {
          _item.fullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item.shortName = null;
        } else {
          _item.shortName = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _item.cardName = null;
        } else {
          _item.cardName = _cursor.getString(_cursorIndexOfCardName);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getString(_cursorIndexOfPosition);
        }
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _item.cardType = null;
        } else {
          _item.cardType = _cursor.getString(_cursorIndexOfCardType);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition1)) {
          _item.altPosition1 = null;
        } else {
          _item.altPosition1 = _cursor.getString(_cursorIndexOfAltPosition1);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition2)) {
          _item.altPosition2 = null;
        } else {
          _item.altPosition2 = _cursor.getString(_cursorIndexOfAltPosition2);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition3)) {
          _item.altPosition3 = null;
        } else {
          _item.altPosition3 = _cursor.getString(_cursorIndexOfAltPosition3);
        }
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _item.set = null;
        } else {
          _item.set = _cursor.getInt(_cursorIndexOfSet);
        }
        if (_cursor.isNull(_cursorIndexOfSbcSquads)) {
          _item.sbcSquads = null;
        } else {
          _item.sbcSquads = _cursor.getInt(_cursorIndexOfSbcSquads);
        }
        if (_cursor.isNull(_cursorIndexOfSbcFirstSquadRating)) {
          _item.sbcFirstSquadRating = null;
        } else {
          _item.sbcFirstSquadRating = _cursor.getInt(_cursorIndexOfSbcFirstSquadRating);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle1)) {
          _item.playStyle1 = null;
        } else {
          _item.playStyle1 = _cursor.getInt(_cursorIndexOfPlayStyle1);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle2)) {
          _item.playStyle2 = null;
        } else {
          _item.playStyle2 = _cursor.getInt(_cursorIndexOfPlayStyle2);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle3)) {
          _item.playStyle3 = null;
        } else {
          _item.playStyle3 = _cursor.getInt(_cursorIndexOfPlayStyle3);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle4)) {
          _item.playStyle4 = null;
        } else {
          _item.playStyle4 = _cursor.getInt(_cursorIndexOfPlayStyle4);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle5)) {
          _item.playStyle5 = null;
        } else {
          _item.playStyle5 = _cursor.getInt(_cursorIndexOfPlayStyle5);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as in findByLongName; a partly filled list is dropped when a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
