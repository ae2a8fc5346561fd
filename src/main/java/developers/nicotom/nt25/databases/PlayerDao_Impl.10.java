package developers.nicotom.nt25.databases;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of playerDatabase onto PlayerEntity for the PlayerDao queries. Every column is read by
 * name, and each nullable column keeps SQL NULL as Java null.
 */
@SuppressWarnings("unchecked")
public final class PlayerDao_Impl implements PlayerDao {
  /**
   * All queries in this class run against this database.
   */
  private final RoomDatabase __db;

  /**
   * Returns the row whose id matches Id, or null when none does. Blocks the calling thread while
   * the query runs.
   */
  @Override
  public PlayerEntity findByID(int Id) {
    // LIKE compares the text forms of both sides, and a bound integer holds no % or _ wildcards,
    // so this acts as an exact match. For example, 5 matches an id of 5 but not 15 or 50. LIMIT 1
    // keeps at most one row.
    final String _sql = "SELECT * FROM playerDatabase WHERE id LIKE ? LIMIT 1";
    // Takes a pooled statement sized for one argument. The release in the finally block must stay,
    // or the statement is never returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Id);
    // Room throws here if this blocking call is made inside a suspending transaction, rather than
    // risk a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db with no cancellation signal and without asking for an in-memory copy
    // of the cursor. Reads below come straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before any row is read. getColumnIndexOrThrow throws
      // if a column is absent, so a table lacking any of these names fails here instead of filling
      // fields from the wrong column.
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
      // The cursor lookup takes the plain column name, so no backticks are needed here, unlike in
      // the query text.
      final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
      final int _cursorIndexOfSbcSquads = CursorUtil.getColumnIndexOrThrow(_cursor, "sbcSquads");
      final int _cursorIndexOfSbcFirstSquadRating = CursorUtil.getColumnIndexOrThrow(_cursor, "sbcFirstSquadRating");
      final int _cursorIndexOfPlayStyle1 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle1");
      final int _cursorIndexOfPlayStyle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle2");
      final int _cursorIndexOfPlayStyle3 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle3");
      final int _cursorIndexOfPlayStyle4 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle4");
      final int _cursorIndexOfPlayStyle5 = CursorUtil.getColumnIndexOrThrow(_cursor, "playStyle5");
      final PlayerEntity _result;
      // moveToFirst is false when no row matched. In that case no entity is built.
      if(_cursor.moveToFirst()) {
        _result = new PlayerEntity();
        // Cursor.getInt returns 0 for an SQL NULL, so isNull is checked first to keep a missing
        // value as null rather than 0. Each integer field therefore has to accept null. The same
        // pattern repeats for every column below.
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
        // Text columns follow the same null check, so a NULL stays null rather than becoming any
        // string value.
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
        // A missing id yields null, never an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when a column lookup or read throws. The cursor is closed before the statement
      // goes back to Room's pool, and a released statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose set matches Set. The list is empty when none match. Blocks the calling
   * thread while the query runs.
   */
  @Override
  public List<PlayerEntity> findBySet(int Set) {
    // The column name set is an SQL keyword, so it must stay in backticks here. There is no LIMIT
    // or ORDER BY, so every matching row comes back in whatever order SQLite yields. LIKE with a
    // bound integer matches only the same number, so set 3 does not match 13.
    final String _sql = "SELECT * FROM playerDatabase WHERE `set` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Set);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The capacity comes from the row count. When nothing matches, the result is an empty list,
      // never null.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one. The
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final PlayerEntity _item;
        _item = new PlayerEntity();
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
        // Entities are added in cursor order. A fresh object per row means no two list entries
        // share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
