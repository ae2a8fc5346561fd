package developers.nicotom.nt25.databases;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of the player queries. Each full search builds a filtered query,
 * binds its arguments, and maps each returned row into a PlayerEntity.
 */
public final class PlayerDao_Impl implements PlayerDao {
  private final RoomDatabase __db;

  /**
   * Filters by league, club, nation, position and card type. Passing -1 for an int filter or "ANY"
   * for a string filter turns that filter off. A null position or cardType returns an empty list.
   * NULL makes both sides of its OR unknown, so the WHERE clause is never true. The result is an
   * empty list, never null, when nothing matches.
   */
  @Override
  public List<PlayerEntity> fullSearch(final int league, final int club, final int nation,
      final String position, final String cardType) {
    // Each filter uses two placeholders, one for the column compare and one for the wildcard test,
    // so every value is bound twice. With league = -1 the OR is true even for rows whose league is
    // NULL. With any other value, rows with a NULL league drop out. Example: (13, -1, -1, "ST",
    // "ANY") binds 13, 13, -1, -1, -1, -1, "ST", "ST", "ANY", "ANY". That returns rows with league
    // 13 and position "ST", for any club, nation and card type.
    final String _sql = "SELECT * FROM playerDatabase WHERE ((league = ? OR ? = -1) AND (club = ? OR ? = -1) AND (nation = ? OR ? = -1) AND (position = ? OR ? = 'ANY') AND (cardType = ? OR ? = 'ANY'))";
    // The 10 must equal the number of placeholders in the SQL. Adding a filter means raising it
    // and appending two bindings in the same order as the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    // Indices are 1-based and follow placeholder order from left to right. Swapping a pair would
    // compare a column against the wrong argument.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, league);
    _argIndex = 2;
    _statement.bindLong(_argIndex, league);
    _argIndex = 3;
    _statement.bindLong(_argIndex, club);
    _argIndex = 4;
    _statement.bindLong(_argIndex, club);
    _argIndex = 5;
    _statement.bindLong(_argIndex, nation);
    _argIndex = 6;
    _statement.bindLong(_argIndex, nation);
    _argIndex = 7;
    // A null is bound as SQL NULL rather than rejected. The method note explains why that yields
    // no rows.
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, position);
    }
    _argIndex = 8;
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, position);
    }
    _argIndex = 9;
    // Same rule as position: a null cardType empties the result.
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardType);
    }
    _argIndex = 10;
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardType);
    }
    // Guards against running this blocking query inside a suspending transaction. The query itself
    // runs synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The cancellation signal is null, so once started this query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once, before the loop, not per row. Each lookup throws if the
      // result lacks that column. A renamed or dropped column therefore fails here, before any row
      // is read.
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
      // Presized from the row count. A query with no matches gives an empty list.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerEntity _item;
        _item = new PlayerEntity();
        // isNull is checked before getInt because getInt yields 0 for a NULL column. The check
        // keeps an absent value distinct from 0 in the nullable Integer fields. The same pattern
        // repeats for every integer column below.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _item.year = _tmpYear;
        final Integer _tmpLeague;
        if (_cursor.isNull(_cursorIndexOfLeague)) {
          _tmpLeague = null;
        } else {
          _tmpLeague = _cursor.getInt(_cursorIndexOfLeague);
        }
        _item.league = _tmpLeague;
        final Integer _tmpClub;
        if (_cursor.isNull(_cursorIndexOfClub)) {
          _tmpClub = null;
        } else {
          _tmpClub = _cursor.getInt(_cursorIndexOfClub);
        }
        _item.club = _tmpClub;
        final Integer _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getInt(_cursorIndexOfNation);
        }
        _item.nation = _tmpNation;
        final Integer _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        }
        _item.rating = _tmpRating;
        final Integer _tmpRating1;
        if (_cursor.isNull(_cursorIndexOfRating1)) {
          _tmpRating1 = null;
        } else {
          _tmpRating1 = _cursor.getInt(_cursorIndexOfRating1);
        }
        _item.rating1 = _tmpRating1;
        final Integer _tmpRating2;
        if (_cursor.isNull(_cursorIndexOfRating2)) {
          _tmpRating2 = null;
        } else {
          _tmpRating2 = _cursor.getInt(_cursorIndexOfRating2);
        }
        _item.rating2 = _tmpRating2;
        final Integer _tmpRating3;
        if (_cursor.isNull(_cursorIndexOfRating3)) {
          _tmpRating3 = null;
        } else {
          _tmpRating3 = _cursor.getInt(_cursorIndexOfRating3);
        }
        _item.rating3 = _tmpRating3;
        final Integer _tmpRating4;
        if (_cursor.isNull(_cursorIndexOfRating4)) {
          _tmpRating4 = null;
        } else {
          _tmpRating4 = _cursor.getInt(_cursorIndexOfRating4);
        }
        _item.rating4 = _tmpRating4;
        final Integer _tmpRating5;
        if (_cursor.isNull(_cursorIndexOfRating5)) {
          _tmpRating5 = null;
        } else {
          _tmpRating5 = _cursor.getInt(_cursorIndexOfRating5);
        }
        _item.rating5 = _tmpRating5;
        final Integer _tmpRating6;
        if (_cursor.isNull(_cursorIndexOfRating6)) {
          _tmpRating6 = null;
        } else {
          _tmpRating6 = _cursor.getInt(_cursorIndexOfRating6);
        }
        _item.rating6 = _tmpRating6;
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.fullName = _tmpFullName;
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.shortName = _tmpShortName;
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item.cardName = _tmpCardName;
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        _item.position = _tmpPosition;
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item.cardType = _tmpCardType;
        final String _tmpAltPosition1;
        if (_cursor.isNull(_cursorIndexOfAltPosition1)) {
          _tmpAltPosition1 = null;
        } else {
          _tmpAltPosition1 = _cursor.getString(_cursorIndexOfAltPosition1);
        }
        _item.altPosition1 = _tmpAltPosition1;
        final String _tmpAltPosition2;
        if (_cursor.isNull(_cursorIndexOfAltPosition2)) {
          _tmpAltPosition2 = null;
        } else {
          _tmpAltPosition2 = _cursor.getString(_cursorIndexOfAltPosition2);
        }
        _item.altPosition2 = _tmpAltPosition2;
        final String _tmpAltPosition3;
        if (_cursor.isNull(_cursorIndexOfAltPosition3)) {
          _tmpAltPosition3 = null;
        } else {
          _tmpAltPosition3 = _cursor.getString(_cursorIndexOfAltPosition3);
        }
        _item.altPosition3 = _tmpAltPosition3;
        final Integer _tmpSet;
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _tmpSet = null;
        } else {
          _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        }
        _item.set = _tmpSet;
        final Integer _tmpSbcSquads;
        if (_cursor.isNull(_cursorIndexOfSbcSquads)) {
          _tmpSbcSquads = null;
        } else {
          _tmpSbcSquads = _cursor.getInt(_cursorIndexOfSbcSquads);
        }
        _item.sbcSquads = _tmpSbcSquads;
        final Integer _tmpSbcFirstSquadRating;
        if (_cursor.isNull(_cursorIndexOfSbcFirstSquadRating)) {
          _tmpSbcFirstSquadRating = null;
        } else {
          _tmpSbcFirstSquadRating = _cursor.getInt(_cursorIndexOfSbcFirstSquadRating);
        }
        _item.sbcFirstSquadRating = _tmpSbcFirstSquadRating;
        final Integer _tmpPlayStyle1;
        if (_cursor.isNull(_cursorIndexOfPlayStyle1)) {
          _tmpPlayStyle1 = null;
        } else {
          _tmpPlayStyle1 = _cursor.getInt(_cursorIndexOfPlayStyle1);
        }
        _item.playStyle1 = _tmpPlayStyle1;
        final Integer _tmpPlayStyle2;
        if (_cursor.isNull(_cursorIndexOfPlayStyle2)) {
          _tmpPlayStyle2 = null;
        } else {
          _tmpPlayStyle2 = _cursor.getInt(_cursorIndexOfPlayStyle2);
        }
        _item.playStyle2 = _tmpPlayStyle2;
        final Integer _tmpPlayStyle3;
        if (_cursor.isNull(_cursorIndexOfPlayStyle3)) {
          _tmpPlayStyle3 = null;
        } else {
          _tmpPlayStyle3 = _cursor.getInt(_cursorIndexOfPlayStyle3);
        }
        _item.playStyle3 = _tmpPlayStyle3;
        final Integer _tmpPlayStyle4;
        if (_cursor.isNull(_cursorIndexOfPlayStyle4)) {
          _tmpPlayStyle4 = null;
        } else {
          _tmpPlayStyle4 = _cursor.getInt(_cursorIndexOfPlayStyle4);
        }
        _item.playStyle4 = _tmpPlayStyle4;
        final Integer _tmpPlayStyle5;
        if (_cursor.isNull(_cursorIndexOfPlayStyle5)) {
          _tmpPlayStyle5 = null;
        } else {
          _tmpPlayStyle5 = _cursor.getInt(_cursorIndexOfPlayStyle5);
        }
        _item.playStyle5 = _tmpPlayStyle5;
        // Rows are added in cursor order. The SQL has no ORDER BY, so callers must not rely on any
        // particular order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws. The cursor is closed before the statement is released
      // back to the shared pool. Neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as the overload above, but the card-type filter is replaced by a minimum rating.
   * The position wildcard here is the empty-string literal in the SQL, not "ANY". Passing "ANY" to
   * this overload therefore matches only rows whose position is literally "ANY".
   */
  @Override
  public List<PlayerEntity> fullSearch(final int league, final int club, final int nation,
      final String position, final int minRating) {
    // The rating test has no wildcard, so rows with a NULL rating never match, whatever minRating
    // is. To include every rated row, pass a value at or below the lowest stored rating. Example:
    // (-1, -1, -1, "", 85) binds -1 six times, the empty string twice, then 85. That returns every
    // row rated 85 or higher.
    final String _sql = "SELECT * FROM playerDatabase WHERE ((league = ? OR ? = -1) AND (club = ? OR ? = -1) AND (nation = ? OR ? = -1) AND (position = ? OR ? = '')AND (rating >= ?))";
    // Nine placeholders: the three int filters twice each, position twice and minRating once. This
    // count must change with the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, league);
    _argIndex = 2;
    _statement.bindLong(_argIndex, league);
    _argIndex = 3;
    _statement.bindLong(_argIndex, club);
    _argIndex = 4;
    _statement.bindLong(_argIndex, club);
    _argIndex = 5;
    _statement.bindLong(_argIndex, nation);
    _argIndex = 6;
    _statement.bindLong(_argIndex, nation);
    _argIndex = 7;
    // As in the other overload, a null position makes the WHERE clause never true, so the result
    // is empty.
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, position);
    }
    _argIndex = 8;
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, position);
    }
    // minRating is the last placeholder. It must stay bound after the two position slots to line
    // up with the SQL.
    _argIndex = 9;
    _statement.bindLong(_argIndex, minRating);
    // Guards against running this blocking query inside a suspending transaction. It executes
    // synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up up front and each lookup throws if the column is missing. Schema
      // changes to the table surface here, not partway through the rows.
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
      // Presized from the row count. No matches gives an empty list, not null.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerEntity _item;
        _item = new PlayerEntity();
        // isNull comes first so a NULL column maps to null instead of the 0 that getInt returns.
        // Every integer column below follows the same rule.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _item.year = _tmpYear;
        final Integer _tmpLeague;
        if (_cursor.isNull(_cursorIndexOfLeague)) {
          _tmpLeague = null;
        } else {
          _tmpLeague = _cursor.getInt(_cursorIndexOfLeague);
        }
        _item.league = _tmpLeague;
        final Integer _tmpClub;
        if (_cursor.isNull(_cursorIndexOfClub)) {
          _tmpClub = null;
        } else {
          _tmpClub = _cursor.getInt(_cursorIndexOfClub);
        }
        _item.club = _tmpClub;
        final Integer _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getInt(_cursorIndexOfNation);
        }
        _item.nation = _tmpNation;
        final Integer _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        }
        _item.rating = _tmpRating;
        final Integer _tmpRating1;
        if (_cursor.isNull(_cursorIndexOfRating1)) {
          _tmpRating1 = null;
        } else {
          _tmpRating1 = _cursor.getInt(_cursorIndexOfRating1);
        }
        _item.rating1 = _tmpRating1;
        final Integer _tmpRating2;
        if (_cursor.isNull(_cursorIndexOfRating2)) {
          _tmpRating2 = null;
        } else {
          _tmpRating2 = _cursor.getInt(_cursorIndexOfRating2);
        }
        _item.rating2 = _tmpRating2;
        final Integer _tmpRating3;
        if (_cursor.isNull(_cursorIndexOfRating3)) {
          _tmpRating3 = null;
        } else {
          _tmpRating3 = _cursor.getInt(_cursorIndexOfRating3);
        }
        _item.rating3 = _tmpRating3;
        final Integer _tmpRating4;
        if (_cursor.isNull(_cursorIndexOfRating4)) {
          _tmpRating4 = null;
        } else {
          _tmpRating4 = _cursor.getInt(_cursorIndexOfRating4);
        }
        _item.rating4 = _tmpRating4;
        final Integer _tmpRating5;
        if (_cursor.isNull(_cursorIndexOfRating5)) {
          _tmpRating5 = null;
        } else {
          _tmpRating5 = _cursor.getInt(_cursorIndexOfRating5);
        }
        _item.rating5 = _tmpRating5;
        final Integer _tmpRating6;
        if (_cursor.isNull(_cursorIndexOfRating6)) {
          _tmpRating6 = null;
        } else {
          _tmpRating6 = _cursor.getInt(_cursorIndexOfRating6);
        }
        _item.rating6 = _tmpRating6;
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.fullName = _tmpFullName;
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.shortName = _tmpShortName;
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item.cardName = _tmpCardName;
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        _item.position = _tmpPosition;
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item.cardType = _tmpCardType;
        final String _tmpAltPosition1;
        if (_cursor.isNull(_cursorIndexOfAltPosition1)) {
          _tmpAltPosition1 = null;
        } else {
          _tmpAltPosition1 = _cursor.getString(_cursorIndexOfAltPosition1);
        }
        _item.altPosition1 = _tmpAltPosition1;
        final String _tmpAltPosition2;
        if (_cursor.isNull(_cursorIndexOfAltPosition2)) {
          _tmpAltPosition2 = null;
        } else {
          _tmpAltPosition2 = _cursor.getString(_cursorIndexOfAltPosition2);
        }
        _item.altPosition2 = _tmpAltPosition2;
        final String _tmpAltPosition3;
        if (_cursor.isNull(_cursorIndexOfAltPosition3)) {
          _tmpAltPosition3 = null;
        } else {
          _tmpAltPosition3 = _cursor.getString(_cursorIndexOfAltPosition3);
        }
        _item.altPosition3 = _tmpAltPosition3;
        final Integer _tmpSet;
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _tmpSet = null;
        } else {
          _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        }
        _item.set = _tmpSet;
        final Integer _tmpSbcSquads;
        if (_cursor.isNull(_cursorIndexOfSbcSquads)) {
          _tmpSbcSquads = null;
        } else {
          _tmpSbcSquads = _cursor.getInt(_cursorIndexOfSbcSquads);
        }
        _item.sbcSquads = _tmpSbcSquads;
        final Integer _tmpSbcFirstSquadRating;
        if (_cursor.isNull(_cursorIndexOfSbcFirstSquadRating)) {
          _tmpSbcFirstSquadRating = null;
        } else {
          _tmpSbcFirstSquadRating = _cursor.getInt(_cursorIndexOfSbcFirstSquadRating);
        }
        _item.sbcFirstSquadRating = _tmpSbcFirstSquadRating;
        final Integer _tmpPlayStyle1;
        if (_cursor.isNull(_cursorIndexOfPlayStyle1)) {
          _tmpPlayStyle1 = null;
        } else {
          _tmpPlayStyle1 = _cursor.getInt(_cursorIndexOfPlayStyle1);
        }
        _item.playStyle1 = _tmpPlayStyle1;
        final Integer _tmpPlayStyle2;
        if (_cursor.isNull(_cursorIndexOfPlayStyle2)) {
          _tmpPlayStyle2 = null;
        } else {
          _tmpPlayStyle2 = _cursor.getInt(_cursorIndexOfPlayStyle2);
        }
        _item.playStyle2 = _tmpPlayStyle2;
        final Integer _tmpPlayStyle3;
        if (_cursor.isNull(_cursorIndexOfPlayStyle3)) {
          _tmpPlayStyle3 = null;
        } else {
          _tmpPlayStyle3 = _cursor.getInt(_cursorIndexOfPlayStyle3);
        }
        _item.playStyle3 = _tmpPlayStyle3;
        final Integer _tmpPlayStyle4;
        if (_cursor.isNull(_cursorIndexOfPlayStyle4)) {
          _tmpPlayStyle4 = null;
        } else {
          _tmpPlayStyle4 = _cursor.getInt(_cursorIndexOfPlayStyle4);
        }
        _item.playStyle4 = _tmpPlayStyle4;
        final Integer _tmpPlayStyle5;
        if (_cursor.isNull(_cursorIndexOfPlayStyle5)) {
          _tmpPlayStyle5 = null;
        } else {
          _tmpPlayStyle5 = _cursor.getInt(_cursorIndexOfPlayStyle5);
        }
        _item.playStyle5 = _tmpPlayStyle5;
        // No ORDER BY is applied, so the list follows whatever order the database returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, even if mapping fails. The cursor is closed first, then the statement goes
      // back to the pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }
}
