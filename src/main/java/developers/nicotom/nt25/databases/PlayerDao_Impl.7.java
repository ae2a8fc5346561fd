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
 * Runs PlayerDao queries against __db, binding every argument by position and mapping each row of
 * playerDatabase onto a PlayerEntity.
 */
public final class PlayerDao_Impl implements PlayerDao {
  private final RoomDatabase __db;

  /**
   * Filters players by league, club, nation, position and card type. Passing -1 for league, club
   * or nation, "ANY" as cardType, or an array holding "ANY" as positions switches that filter off.
   * A null cardType matches no row, since both its comparisons are NULL.
   */
  @Override
  public List<PlayerEntity> fullSearch(final int league, final int club, final int nation,
      final String[] positions, final String cardType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each id is bound twice: once against the column and once against -1, so one query serves
    // both a filtered and an unfiltered search.
    _stringBuilder.append("SELECT * FROM playerDatabase WHERE ((league = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = -1) AND (club = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = -1) AND (nation = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = -1) AND (position IN (");
    // The positions array is spliced into five IN lists, each with one placeholder per element. A
    // null array still gets one placeholder, bound to NULL. An empty array adds no placeholders
    // and binds nothing to these lists.
    final int _inputSize = positions == null ? 1 : positions.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Lets a caller disable the position filter by putting "ANY" anywhere in positions.
    _stringBuilder.append(") OR 'ANY' IN (");
    final int _inputSize_1 = positions == null ? 1 : positions.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") OR altPosition1 IN (");
    final int _inputSize_2 = positions == null ? 1 : positions.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") OR altPosition2 IN (");
    final int _inputSize_3 = positions == null ? 1 : positions.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(") OR altPosition3 IN (");
    final int _inputSize_4 = positions == null ? 1 : positions.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")) AND (cardType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'ANY'))");
    final String _sql = _stringBuilder.toString();
    // Eight fixed arguments plus five copies of the positions list. With two positions: 8 + 5 * 2
    // = 18 arguments. League takes 1-2, club 3-4, nation 5-6, the position lists 7-8, 9-10, 11-12,
    // 13-14 and 15-16, and cardType 17-18.
    final int _argCount = 8 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Arguments are 1-based and must be bound in the same order their placeholders appear in _sql.
    // Reordering either side alone shifts every later value into the wrong slot.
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
    // A null element binds NULL, which never equals any column in an IN list. The other elements
    // can still match.
    if (positions == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : positions) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Each list's start index is recomputed from the sizes rather than carried over from the
    // previous loop. A null array still advances the index by one, matching its single
    // placeholder.
    _argIndex = 7 + _inputSize;
    if (positions == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : positions) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    _argIndex = 7 + _inputSize + _inputSize_1;
    if (positions == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_2 : positions) {
        if (_item_2 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_2);
        }
        _argIndex++;
      }
    }
    _argIndex = 7 + _inputSize + _inputSize_1 + _inputSize_2;
    if (positions == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_3 : positions) {
        if (_item_3 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_3);
        }
        _argIndex++;
      }
    }
    _argIndex = 7 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    if (positions == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_4 : positions) {
        if (_item_4 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_4);
        }
        _argIndex++;
      }
    }
    // cardType fills the last two slots, the column comparison first and then the 'ANY' check.
    _argIndex = 7 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardType);
    }
    _argIndex = 8 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardType);
    }
    // Room rejects this blocking query if called while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the row loop. A column missing from
      // playerDatabase throws here, before any row is read.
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
      // Pre-sized to the row count so the list never grows while rows are added. No rows gives an
      // empty list, never null.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayerEntity _item_5;
        _item_5 = new PlayerEntity();
        final Integer _tmpId;
        // Each nullable column is checked before reading, because getInt would read NULL as 0.
        // This keeps a missing value distinct from a real zero in every Integer field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_5.id = _tmpId;
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _item_5.year = _tmpYear;
        final Integer _tmpLeague;
        if (_cursor.isNull(_cursorIndexOfLeague)) {
          _tmpLeague = null;
        } else {
          _tmpLeague = _cursor.getInt(_cursorIndexOfLeague);
        }
        _item_5.league = _tmpLeague;
        final Integer _tmpClub;
        if (_cursor.isNull(_cursorIndexOfClub)) {
          _tmpClub = null;
        } else {
          _tmpClub = _cursor.getInt(_cursorIndexOfClub);
        }
        _item_5.club = _tmpClub;
        final Integer _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getInt(_cursorIndexOfNation);
        }
        _item_5.nation = _tmpNation;
        final Integer _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        }
        _item_5.rating = _tmpRating;
        final Integer _tmpRating1;
        if (_cursor.isNull(_cursorIndexOfRating1)) {
          _tmpRating1 = null;
        } else {
          _tmpRating1 = _cursor.getInt(_cursorIndexOfRating1);
        }
        _item_5.rating1 = _tmpRating1;
        final Integer _tmpRating2;
        if (_cursor.isNull(_cursorIndexOfRating2)) {
          _tmpRating2 = null;
        } else {
          _tmpRating2 = _cursor.getInt(_cursorIndexOfRating2);
        }
        _item_5.rating2 = _tmpRating2;
        final Integer _tmpRating3;
        if (_cursor.isNull(_cursorIndexOfRating3)) {
          _tmpRating3 = null;
        } else {
          _tmpRating3 = _cursor.getInt(_cursorIndexOfRating3);
        }
        _item_5.rating3 = _tmpRating3;
        final Integer _tmpRating4;
        if (_cursor.isNull(_cursorIndexOfRating4)) {
          _tmpRating4 = null;
        } else {
          _tmpRating4 = _cursor.getInt(_cursorIndexOfRating4);
        }
        _item_5.rating4 = _tmpRating4;
        final Integer _tmpRating5;
        if (_cursor.isNull(_cursorIndexOfRating5)) {
          _tmpRating5 = null;
        } else {
          _tmpRating5 = _cursor.getInt(_cursorIndexOfRating5);
        }
        _item_5.rating5 = _tmpRating5;
        final Integer _tmpRating6;
        if (_cursor.isNull(_cursorIndexOfRating6)) {
          _tmpRating6 = null;
        } else {
          _tmpRating6 = _cursor.getInt(_cursorIndexOfRating6);
        }
        _item_5.rating6 = _tmpRating6;
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item_5.fullName = _tmpFullName;
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item_5.shortName = _tmpShortName;
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item_5.cardName = _tmpCardName;
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        _item_5.position = _tmpPosition;
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item_5.cardType = _tmpCardType;
        final String _tmpAltPosition1;
        if (_cursor.isNull(_cursorIndexOfAltPosition1)) {
          _tmpAltPosition1 = null;
        } else {
          _tmpAltPosition1 = _cursor.getString(_cursorIndexOfAltPosition1);
        }
        _item_5.altPosition1 = _tmpAltPosition1;
        final String _tmpAltPosition2;
        if (_cursor.isNull(_cursorIndexOfAltPosition2)) {
          _tmpAltPosition2 = null;
        } else {
          _tmpAltPosition2 = _cursor.getString(_cursorIndexOfAltPosition2);
        }
        _item_5.altPosition2 = _tmpAltPosition2;
        final String _tmpAltPosition3;
        if (_cursor.isNull(_cursorIndexOfAltPosition3)) {
          _tmpAltPosition3 = null;
        } else {
          _tmpAltPosition3 = _cursor.getString(_cursorIndexOfAltPosition3);
        }
        _item_5.altPosition3 = _tmpAltPosition3;
        final Integer _tmpSet;
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _tmpSet = null;
        } else {
          _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        }
        _item_5.set = _tmpSet;
        final Integer _tmpSbcSquads;
        if (_cursor.isNull(_cursorIndexOfSbcSquads)) {
          _tmpSbcSquads = null;
        } else {
          _tmpSbcSquads = _cursor.getInt(_cursorIndexOfSbcSquads);
        }
        _item_5.sbcSquads = _tmpSbcSquads;
        final Integer _tmpSbcFirstSquadRating;
        if (_cursor.isNull(_cursorIndexOfSbcFirstSquadRating)) {
          _tmpSbcFirstSquadRating = null;
        } else {
          _tmpSbcFirstSquadRating = _cursor.getInt(_cursorIndexOfSbcFirstSquadRating);
        }
        _item_5.sbcFirstSquadRating = _tmpSbcFirstSquadRating;
        final Integer _tmpPlayStyle1;
        if (_cursor.isNull(_cursorIndexOfPlayStyle1)) {
          _tmpPlayStyle1 = null;
        } else {
          _tmpPlayStyle1 = _cursor.getInt(_cursorIndexOfPlayStyle1);
        }
        _item_5.playStyle1 = _tmpPlayStyle1;
        final Integer _tmpPlayStyle2;
        if (_cursor.isNull(_cursorIndexOfPlayStyle2)) {
          _tmpPlayStyle2 = null;
        } else {
          _tmpPlayStyle2 = _cursor.getInt(_cursorIndexOfPlayStyle2);
        }
        _item_5.playStyle2 = _tmpPlayStyle2;
        final Integer _tmpPlayStyle3;
        if (_cursor.isNull(_cursorIndexOfPlayStyle3)) {
          _tmpPlayStyle3 = null;
        } else {
          _tmpPlayStyle3 = _cursor.getInt(_cursorIndexOfPlayStyle3);
        }
        _item_5.playStyle3 = _tmpPlayStyle3;
        final Integer _tmpPlayStyle4;
        if (_cursor.isNull(_cursorIndexOfPlayStyle4)) {
          _tmpPlayStyle4 = null;
        } else {
          _tmpPlayStyle4 = _cursor.getInt(_cursorIndexOfPlayStyle4);
        }
        _item_5.playStyle4 = _tmpPlayStyle4;
        final Integer _tmpPlayStyle5;
        if (_cursor.isNull(_cursorIndexOfPlayStyle5)) {
          _tmpPlayStyle5 = null;
        } else {
          _tmpPlayStyle5 = _cursor.getInt(_cursorIndexOfPlayStyle5);
        }
        _item_5.playStyle5 = _tmpPlayStyle5;
        _result.add(_item_5);
      }
      return _result;
    } finally {
      // Runs even if mapping throws. The cursor is closed before the statement is released back to
      // Room's pool, and the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
