package developers.nicotom.nt25.databases;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

// Runs Room queries and maps result rows onto PlayerEntity objects for the SBC player lists.
public final class PlayerDao_Impl implements PlayerDao {
  /**
   * The database every query in this class runs against; its connection pool and transaction state
   * govern each call below.
   */
  private final RoomDatabase __db;

  /**
   * Returns every player row whose sbcSquads is not zero, with all columns mapped. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<PlayerEntity> findAllSBCs() {
    // LIKE compares both sides as text, so only rows whose sbcSquads reads exactly as "0" are
    // dropped (0 is out, 2 is in). A NULL sbcSquads makes the whole condition NULL, so such rows
    // are dropped as well.
    final String _sql = "SELECT * FROM playerDatabase WHERE sbcSquads NOT LIKE 0";
    // The 0 is the number of bind arguments; it must match the count of ? markers in the SQL,
    // which here is none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if a suspending transaction is active, because this blocking read would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    // The null means no cancellation signal, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once per cursor, so the column order produced by
      // SELECT * does not matter. If any named column is absent, the call throws before any row is
      // read.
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
      // Presized to the cursor's row count, so adding rows never grows the list.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      // Each row becomes a new PlayerEntity, and rows keep the order the cursor returns them in.
      while(_cursor.moveToNext()) {
        final PlayerEntity _item;
        _item = new PlayerEntity();
        // Checking isNull first keeps SQL NULL as a null Integer. Calling getInt on a NULL column
        // would return 0 instead, which could not be told apart from a stored 0.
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
        // Text columns follow the same rule, so a NULL stays null rather than becoming an empty
        // string.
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
        // Rows selected by the query never hold 0 or NULL here, but the null check stays so every
        // column is mapped the same way.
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
      // Closing the cursor and releasing the statement happen in finally, so both run even if a
      // column lookup throws. Releasing returns the statement to the shared pool, so it must not
      // be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findAllSBCs, but also keeps only rows whose cardType matches the given LIKE pattern.
   */
  @Override
  public List<PlayerEntity> findAllSBCsByType(final String cardType) {
    // SQLite's LIKE ignores case for ASCII letters, so "abc" also matches "ABC". Any % or _ in
    // cardType acts as a wildcard, so "%abc%" matches every value containing abc.
    final String _sql = "SELECT * FROM playerDatabase WHERE sbcSquads NOT LIKE 0 AND cardType LIKE ?";
    // One bind argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, not 0.
    int _argIndex = 1;
    // A null cardType is bound as SQL NULL. Then cardType LIKE NULL is never true, and the result
    // is an empty list rather than every SBC row.
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardType);
    }
    __db.assertNotSuspendingTransaction();
    // The statement must be fully bound before this call, since the query runs immediately.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups and the row mapping below match findAllSBCs, so any column added to
      // PlayerEntity has to be mapped in both methods.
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
      // An empty result, including the null-cardType case, still returns an empty list.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as in findAllSBCs, and the finally block runs whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
