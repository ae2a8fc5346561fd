package developers.nicotom.nt25.databases;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the playerDatabase table into PlayerEntity objects. Each query takes a statement
 * from the pool and returns it in a finally block, so no path leaves a cursor open or a statement
 * held.
 */
public final class PlayerDao_Impl implements PlayerDao {
  private final RoomDatabase __db;

  @Override
  public List<PlayerEntity> findByClub(final int clubSearch) {
    // The bound value is an integer with no % or _ wildcard, so LIKE matches only when the club's
    // text form equals the number's. For example, 12 matches a club of 12 but not 112 or 120.
    final String _sql = "SELECT * FROM playerDatabase WHERE club LIKE ?";
    // The argument count passed to acquire must equal the number of ? placeholders in the SQL. The
    // statement comes from a shared pool and must be released once, in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clubSearch);
    // A blocking DAO call is not allowed inside a suspending transaction on this database, and
    // this check fails before any query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything from here on is inside try, so the cursor is closed and the statement released
    // even if a column lookup or a row conversion throws.
    try {
      // Column indexes are looked up by name once, before the loop. If a column is renamed or
      // dropped in the table, the query throws here even when it matches no rows.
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
      // Sized from the row count. A query with no matches returns an empty list, never null.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayerEntity _item;
        _item = new PlayerEntity();
        // Each integer field is boxed, and the isNull check keeps a SQL NULL as null. Reading it
        // with getInt would give 0, which a caller could not tell apart from a stored 0.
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
        // Text columns use the same null check, so every field follows one rule: NULL in the row
        // becomes null on the entity.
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
        // Rows are added in the order the cursor returns them. The SQL has no ORDER BY, so callers
        // should not depend on that order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and the statement is not
      // used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayerEntity> findByClubAndLeague(final int clubSearch, final int leagueSearch) {
    // Both conditions must hold. Each integer is compared as text with no wildcard, so this
    // matches only rows whose club and league both equal the given numbers.
    final String _sql = "SELECT * FROM playerDatabase WHERE club LIKE ? AND league LIKE ?";
    // Two placeholders, so two arguments. Adding a condition to the SQL means raising this count
    // and binding the new value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is the club placeholder, the first ? in the SQL.
    _statement.bindLong(_argIndex, clubSearch);
    _argIndex = 2;
    // Index 2 is the league placeholder. Swapping the two binds would silently search for the club
    // number as a league and the league number as a club.
    _statement.bindLong(_argIndex, leagueSearch);
    // This blocking call fails fast if it is made inside a suspending transaction, before the
    // statement runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These name lookups must match the table's column names exactly. A missing name throws
      // before any row is read.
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
      // A search with no matches gives an empty list, never null.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayerEntity _item;
        _item = new PlayerEntity();
        // A NULL column stays null on the entity instead of becoming 0, the same as in findByClub.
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
      _cursor.close();
      _statement.release();
    }
  }

}
