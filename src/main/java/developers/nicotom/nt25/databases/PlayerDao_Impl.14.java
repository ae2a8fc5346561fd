package developers.nicotom.nt25.databases;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of PlayerDao. Each query builds its SQL per call because the number
 * of position placeholders follows the length of the array passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerDao_Impl implements PlayerDao {
  // Database that every query here runs against. Each method acquires its own statement and cursor
  // and releases both before returning.
  private final RoomDatabase __db;

  // Returns players whose position is one of positions and whose rating lies in [lowerBound,
  // higherBound], both ends inclusive. A lowerBound above higherBound gives an empty list. When
  // icon is false, rows whose cardType contains "icon" or "hero" are also dropped.
  @Override
  public List<PlayerEntity> draftSelection(final int lowerBound, final int higherBound,
      final String[] positions, final boolean icon) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM playerDatabase WHERE position IN (");
    // A null array still gets one placeholder, bound to NULL below. "position IN (NULL)" matches
    // no row, so a null array yields an empty list. An empty array writes no placeholders, and the
    // rating bounds then start at index 1.
    final int _inputSize = (positions == null ? 1 : positions.length);
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND rating >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND rating <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (");
    _stringBuilder.append("?");
    // The bound flag is 1 or 0. With 1 the OR is always true, so every card type passes. With 0
    // only the NOT LIKE pair decides, and a row with a NULL cardType fails it, so such rows are
    // excluded too.
    _stringBuilder.append(" OR (cardType NOT LIKE '%icon%' AND cardType NOT LIKE '%hero%'))");
    final String _sql = _stringBuilder.toString();
    // Placeholder count must equal the number of '?' in _sql. Example: positions {"ST","CF"} gives
    // 2 + 3 = 5 arguments: positions at 1 and 2, lowerBound at 3, higherBound at 4, icon at 5.
    final int _argCount = 1 + 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (positions == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : positions) {
        // A null entry is bound as NULL and can never equal a position, so it adds no matches.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The index is reset from _inputSize rather than carried over from the loop. In the null-array
    // case the loop never advances it, and lowerBound must still land at index 2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, lowerBound);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, higherBound);
    _argIndex = 1 + _inputSize + 1 + 1;
    // The boolean is passed as an integer because SQLite has no boolean type.
    _statement.bindLong(_argIndex, icon ? 1 : 0);
    // Fails fast when called from inside a suspending transaction, where this blocking query must
    // not run.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, and no cancellation signal is passed, so the query runs to
    // completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the row loop. A missing column throws here, so
      // these names must match the playerDatabase schema.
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
      // Sized from the row count so the list does not regrow while rows are added.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayerEntity _item_1;
        _item_1 = new PlayerEntity();
        // Every field is boxed, and the isNull checks keep SQL NULL as null. Calling getInt on
        // NULL would silently give 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item_1.year = null;
        } else {
          _item_1.year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfLeague)) {
          _item_1.league = null;
        } else {
          _item_1.league = _cursor.getInt(_cursorIndexOfLeague);
        }
        if (_cursor.isNull(_cursorIndexOfClub)) {
          _item_1.club = null;
        } else {
          _item_1.club = _cursor.getInt(_cursorIndexOfClub);
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _item_1.nation = null;
        } else {
          _item_1.nation = _cursor.getInt(_cursorIndexOfNation);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item_1.rating = null;
        } else {
          _item_1.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfRating1)) {
          _item_1.rating1 = null;
        } else {
          _item_1.rating1 = _cursor.getInt(_cursorIndexOfRating1);
        }
        if (_cursor.isNull(_cursorIndexOfRating2)) {
          _item_1.rating2 = null;
        } else {
          _item_1.rating2 = _cursor.getInt(_cursorIndexOfRating2);
        }
        if (_cursor.isNull(_cursorIndexOfRating3)) {
          _item_1.rating3 = null;
        } else {
          _item_1.rating3 = _cursor.getInt(_cursorIndexOfRating3);
        }
        if (_cursor.isNull(_cursorIndexOfRating4)) {
          _item_1.rating4 = null;
        } else {
          _item_1.rating4 = _cursor.getInt(_cursorIndexOfRating4);
        }
        if (_cursor.isNull(_cursorIndexOfRating5)) {
          _item_1.rating5 = null;
        } else {
          _item_1.rating5 = _cursor.getInt(_cursorIndexOfRating5);
        }
        if (_cursor.isNull(_cursorIndexOfRating6)) {
          _item_1.rating6 = null;
        } else {
          _item_1.rating6 = _cursor.getInt(_cursorIndexOfRating6);
        }
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item_1.fullName = null;
        } else {
          _item_1.fullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item_1.shortName = null;
        } else {
          _item_1.shortName = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _item_1.cardName = null;
        } else {
          _item_1.cardName = _cursor.getString(_cursorIndexOfCardName);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item_1.position = null;
        } else {
          _item_1.position = _cursor.getString(_cursorIndexOfPosition);
        }
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _item_1.cardType = null;
        } else {
          _item_1.cardType = _cursor.getString(_cursorIndexOfCardType);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition1)) {
          _item_1.altPosition1 = null;
        } else {
          _item_1.altPosition1 = _cursor.getString(_cursorIndexOfAltPosition1);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition2)) {
          _item_1.altPosition2 = null;
        } else {
          _item_1.altPosition2 = _cursor.getString(_cursorIndexOfAltPosition2);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition3)) {
          _item_1.altPosition3 = null;
        } else {
          _item_1.altPosition3 = _cursor.getString(_cursorIndexOfAltPosition3);
        }
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _item_1.set = null;
        } else {
          _item_1.set = _cursor.getInt(_cursorIndexOfSet);
        }
        if (_cursor.isNull(_cursorIndexOfSbcSquads)) {
          _item_1.sbcSquads = null;
        } else {
          _item_1.sbcSquads = _cursor.getInt(_cursorIndexOfSbcSquads);
        }
        if (_cursor.isNull(_cursorIndexOfSbcFirstSquadRating)) {
          _item_1.sbcFirstSquadRating = null;
        } else {
          _item_1.sbcFirstSquadRating = _cursor.getInt(_cursorIndexOfSbcFirstSquadRating);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle1)) {
          _item_1.playStyle1 = null;
        } else {
          _item_1.playStyle1 = _cursor.getInt(_cursorIndexOfPlayStyle1);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle2)) {
          _item_1.playStyle2 = null;
        } else {
          _item_1.playStyle2 = _cursor.getInt(_cursorIndexOfPlayStyle2);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle3)) {
          _item_1.playStyle3 = null;
        } else {
          _item_1.playStyle3 = _cursor.getInt(_cursorIndexOfPlayStyle3);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle4)) {
          _item_1.playStyle4 = null;
        } else {
          _item_1.playStyle4 = _cursor.getInt(_cursorIndexOfPlayStyle4);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle5)) {
          _item_1.playStyle5 = null;
        } else {
          _item_1.playStyle5 = _cursor.getInt(_cursorIndexOfPlayStyle5);
        }
        _result.add(_item_1);
      }
      // An empty result set returns an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the statement handed back to Room's pool on every exit, including
      // a throw from the column lookups. The statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Same position and inclusive rating filter as draftSelection, but with no card-type condition,
  // so icon and hero cards are included. Null rating or position rows never match.
  @Override
  public List<PlayerEntity> draftSelectionRetro(final int lowerBound, final int higherBound,
      final String[] positions) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM playerDatabase WHERE position IN (");
    // As in draftSelection, a null array becomes one NULL placeholder and matches nothing, while
    // an empty array writes no placeholders.
    final int _inputSize = (positions == null ? 1 : positions.length);
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND rating >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND rating <= ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example: positions {"GK","CB","LB"} gives 3 + 2 = 5 arguments, with lowerBound at 4 and
    // higherBound at 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (positions == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : positions) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The index is recomputed from _inputSize so the bounds follow the position placeholders even
    // when the loop did not run.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, lowerBound);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, higherBound);
    // Fails fast when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column names must match the playerDatabase schema, or the lookup throws before any row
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
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayerEntity _item_1;
        _item_1 = new PlayerEntity();
        // SQL NULL is mapped to null rather than to getInt's 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item_1.year = null;
        } else {
          _item_1.year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfLeague)) {
          _item_1.league = null;
        } else {
          _item_1.league = _cursor.getInt(_cursorIndexOfLeague);
        }
        if (_cursor.isNull(_cursorIndexOfClub)) {
          _item_1.club = null;
        } else {
          _item_1.club = _cursor.getInt(_cursorIndexOfClub);
        }
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _item_1.nation = null;
        } else {
          _item_1.nation = _cursor.getInt(_cursorIndexOfNation);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item_1.rating = null;
        } else {
          _item_1.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfRating1)) {
          _item_1.rating1 = null;
        } else {
          _item_1.rating1 = _cursor.getInt(_cursorIndexOfRating1);
        }
        if (_cursor.isNull(_cursorIndexOfRating2)) {
          _item_1.rating2 = null;
        } else {
          _item_1.rating2 = _cursor.getInt(_cursorIndexOfRating2);
        }
        if (_cursor.isNull(_cursorIndexOfRating3)) {
          _item_1.rating3 = null;
        } else {
          _item_1.rating3 = _cursor.getInt(_cursorIndexOfRating3);
        }
        if (_cursor.isNull(_cursorIndexOfRating4)) {
          _item_1.rating4 = null;
        } else {
          _item_1.rating4 = _cursor.getInt(_cursorIndexOfRating4);
        }
        if (_cursor.isNull(_cursorIndexOfRating5)) {
          _item_1.rating5 = null;
        } else {
          _item_1.rating5 = _cursor.getInt(_cursorIndexOfRating5);
        }
        if (_cursor.isNull(_cursorIndexOfRating6)) {
          _item_1.rating6 = null;
        } else {
          _item_1.rating6 = _cursor.getInt(_cursorIndexOfRating6);
        }
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _item_1.fullName = null;
        } else {
          _item_1.fullName = _cursor.getString(_cursorIndexOfFullName);
        }
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _item_1.shortName = null;
        } else {
          _item_1.shortName = _cursor.getString(_cursorIndexOfShortName);
        }
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _item_1.cardName = null;
        } else {
          _item_1.cardName = _cursor.getString(_cursorIndexOfCardName);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item_1.position = null;
        } else {
          _item_1.position = _cursor.getString(_cursorIndexOfPosition);
        }
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _item_1.cardType = null;
        } else {
          _item_1.cardType = _cursor.getString(_cursorIndexOfCardType);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition1)) {
          _item_1.altPosition1 = null;
        } else {
          _item_1.altPosition1 = _cursor.getString(_cursorIndexOfAltPosition1);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition2)) {
          _item_1.altPosition2 = null;
        } else {
          _item_1.altPosition2 = _cursor.getString(_cursorIndexOfAltPosition2);
        }
        if (_cursor.isNull(_cursorIndexOfAltPosition3)) {
          _item_1.altPosition3 = null;
        } else {
          _item_1.altPosition3 = _cursor.getString(_cursorIndexOfAltPosition3);
        }
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _item_1.set = null;
        } else {
          _item_1.set = _cursor.getInt(_cursorIndexOfSet);
        }
        if (_cursor.isNull(_cursorIndexOfSbcSquads)) {
          _item_1.sbcSquads = null;
        } else {
          _item_1.sbcSquads = _cursor.getInt(_cursorIndexOfSbcSquads);
        }
        if (_cursor.isNull(_cursorIndexOfSbcFirstSquadRating)) {
          _item_1.sbcFirstSquadRating = null;
        } else {
          _item_1.sbcFirstSquadRating = _cursor.getInt(_cursorIndexOfSbcFirstSquadRating);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle1)) {
          _item_1.playStyle1 = null;
        } else {
          _item_1.playStyle1 = _cursor.getInt(_cursorIndexOfPlayStyle1);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle2)) {
          _item_1.playStyle2 = null;
        } else {
          _item_1.playStyle2 = _cursor.getInt(_cursorIndexOfPlayStyle2);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle3)) {
          _item_1.playStyle3 = null;
        } else {
          _item_1.playStyle3 = _cursor.getInt(_cursorIndexOfPlayStyle3);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle4)) {
          _item_1.playStyle4 = null;
        } else {
          _item_1.playStyle4 = _cursor.getInt(_cursorIndexOfPlayStyle4);
        }
        if (_cursor.isNull(_cursorIndexOfPlayStyle5)) {
          _item_1.playStyle5 = null;
        } else {
          _item_1.playStyle5 = _cursor.getInt(_cursorIndexOfPlayStyle5);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
