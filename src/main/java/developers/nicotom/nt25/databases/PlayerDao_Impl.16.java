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
 * Reads players from the playerDatabase table through `__db`. Both queries map every column of a
 * row onto a new PlayerEntity, keeping SQL NULL as Java null.
 */
public final class PlayerDao_Impl implements PlayerDao {
  /**
   * All queries run against this database. Every method here performs a blocking read on the
   * calling thread.
   */
  private final RoomDatabase __db;

  /**
   * Reads the players whose rating lies in the given range and whose card type is one of
   * the given card types.
   */
  @Override
  public List<PlayerEntity> packPlayerSpecific(final int minimumOverall, final int maximumOverall,
      final String[] cardType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both bounds are inclusive. If the minimum exceeds the maximum, no row can match and the
    // result is empty.
    _stringBuilder.append("SELECT * FROM playerDatabase WHERE rating >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND rating <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cardType in (");
    // A null array still gets one placeholder, bound to NULL further down, so the SQL stays valid.
    // In SQL, `cardType IN (NULL)` is never true, so a null array returns an empty list rather
    // than every card type.
    final int _inputSize = cardType == null ? 1 : cardType.length;
    // An empty array appends no placeholders and leaves `IN ()`. SQLite treats that as matching no
    // rows, and the argument count drops to 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are two rating bounds plus one argument per card type. For example, three card types
    // give 2 + 3 = 5 arguments, bound at indices 1 to 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1. The minimum goes to 1, the maximum to 2, and card types
    // start at 3, in the same order as the placeholders appended above.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minimumOverall);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maximumOverall);
    _argIndex = 3;
    if (cardType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each element fills the next placeholder in array order. Duplicate entries only repeat a
      // value inside the IN list and do not duplicate rows.
      for (String _item : cardType) {
        // A null element is bound as NULL. It can never equal a stored card type, so it matches
        // nothing.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Room fails this check when the call is made inside a suspending transaction, because this
    // blocking read would not be part of that transaction.
    __db.assertNotSuspendingTransaction();
    // Passing false reads the live cursor without copying it, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved once, before the row loop. A missing column throws here
      // before any row is read, so a schema that drops or renames a column fails fast instead of
      // returning partial entities.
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
      // The list is sized to the cursor's row count, so it never grows while the rows are added.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      // Rows are added in cursor order. The query has no ORDER BY, so callers must not depend on
      // any particular order.
      while (_cursor.moveToNext()) {
        final PlayerEntity _item_1;
        // Every row yields a fresh entity, and every mapped column is assigned, whether or not it
        // is null.
        _item_1 = new PlayerEntity();
        final Integer _tmpId;
        // The NULL check comes first because getInt cannot return null. Reading it directly would
        // turn a missing value into an ordinary number in the Integer field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.id = _tmpId;
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _item_1.year = _tmpYear;
        final Integer _tmpLeague;
        if (_cursor.isNull(_cursorIndexOfLeague)) {
          _tmpLeague = null;
        } else {
          _tmpLeague = _cursor.getInt(_cursorIndexOfLeague);
        }
        _item_1.league = _tmpLeague;
        final Integer _tmpClub;
        if (_cursor.isNull(_cursorIndexOfClub)) {
          _tmpClub = null;
        } else {
          _tmpClub = _cursor.getInt(_cursorIndexOfClub);
        }
        _item_1.club = _tmpClub;
        final Integer _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getInt(_cursorIndexOfNation);
        }
        _item_1.nation = _tmpNation;
        final Integer _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        }
        _item_1.rating = _tmpRating;
        final Integer _tmpRating1;
        if (_cursor.isNull(_cursorIndexOfRating1)) {
          _tmpRating1 = null;
        } else {
          _tmpRating1 = _cursor.getInt(_cursorIndexOfRating1);
        }
        _item_1.rating1 = _tmpRating1;
        final Integer _tmpRating2;
        if (_cursor.isNull(_cursorIndexOfRating2)) {
          _tmpRating2 = null;
        } else {
          _tmpRating2 = _cursor.getInt(_cursorIndexOfRating2);
        }
        _item_1.rating2 = _tmpRating2;
        final Integer _tmpRating3;
        if (_cursor.isNull(_cursorIndexOfRating3)) {
          _tmpRating3 = null;
        } else {
          _tmpRating3 = _cursor.getInt(_cursorIndexOfRating3);
        }
        _item_1.rating3 = _tmpRating3;
        final Integer _tmpRating4;
        if (_cursor.isNull(_cursorIndexOfRating4)) {
          _tmpRating4 = null;
        } else {
          _tmpRating4 = _cursor.getInt(_cursorIndexOfRating4);
        }
        _item_1.rating4 = _tmpRating4;
        final Integer _tmpRating5;
        if (_cursor.isNull(_cursorIndexOfRating5)) {
          _tmpRating5 = null;
        } else {
          _tmpRating5 = _cursor.getInt(_cursorIndexOfRating5);
        }
        _item_1.rating5 = _tmpRating5;
        final Integer _tmpRating6;
        if (_cursor.isNull(_cursorIndexOfRating6)) {
          _tmpRating6 = null;
        } else {
          _tmpRating6 = _cursor.getInt(_cursorIndexOfRating6);
        }
        _item_1.rating6 = _tmpRating6;
        final String _tmpFullName;
        // For text columns, NULL is kept as null rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item_1.fullName = _tmpFullName;
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item_1.shortName = _tmpShortName;
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item_1.cardName = _tmpCardName;
        final String _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        }
        _item_1.position = _tmpPosition;
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        _item_1.cardType = _tmpCardType;
        final String _tmpAltPosition1;
        if (_cursor.isNull(_cursorIndexOfAltPosition1)) {
          _tmpAltPosition1 = null;
        } else {
          _tmpAltPosition1 = _cursor.getString(_cursorIndexOfAltPosition1);
        }
        _item_1.altPosition1 = _tmpAltPosition1;
        final String _tmpAltPosition2;
        if (_cursor.isNull(_cursorIndexOfAltPosition2)) {
          _tmpAltPosition2 = null;
        } else {
          _tmpAltPosition2 = _cursor.getString(_cursorIndexOfAltPosition2);
        }
        _item_1.altPosition2 = _tmpAltPosition2;
        final String _tmpAltPosition3;
        if (_cursor.isNull(_cursorIndexOfAltPosition3)) {
          _tmpAltPosition3 = null;
        } else {
          _tmpAltPosition3 = _cursor.getString(_cursorIndexOfAltPosition3);
        }
        _item_1.altPosition3 = _tmpAltPosition3;
        final Integer _tmpSet;
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _tmpSet = null;
        } else {
          _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        }
        _item_1.set = _tmpSet;
        final Integer _tmpSbcSquads;
        if (_cursor.isNull(_cursorIndexOfSbcSquads)) {
          _tmpSbcSquads = null;
        } else {
          _tmpSbcSquads = _cursor.getInt(_cursorIndexOfSbcSquads);
        }
        _item_1.sbcSquads = _tmpSbcSquads;
        final Integer _tmpSbcFirstSquadRating;
        if (_cursor.isNull(_cursorIndexOfSbcFirstSquadRating)) {
          _tmpSbcFirstSquadRating = null;
        } else {
          _tmpSbcFirstSquadRating = _cursor.getInt(_cursorIndexOfSbcFirstSquadRating);
        }
        _item_1.sbcFirstSquadRating = _tmpSbcFirstSquadRating;
        final Integer _tmpPlayStyle1;
        if (_cursor.isNull(_cursorIndexOfPlayStyle1)) {
          _tmpPlayStyle1 = null;
        } else {
          _tmpPlayStyle1 = _cursor.getInt(_cursorIndexOfPlayStyle1);
        }
        _item_1.playStyle1 = _tmpPlayStyle1;
        final Integer _tmpPlayStyle2;
        if (_cursor.isNull(_cursorIndexOfPlayStyle2)) {
          _tmpPlayStyle2 = null;
        } else {
          _tmpPlayStyle2 = _cursor.getInt(_cursorIndexOfPlayStyle2);
        }
        _item_1.playStyle2 = _tmpPlayStyle2;
        final Integer _tmpPlayStyle3;
        if (_cursor.isNull(_cursorIndexOfPlayStyle3)) {
          _tmpPlayStyle3 = null;
        } else {
          _tmpPlayStyle3 = _cursor.getInt(_cursorIndexOfPlayStyle3);
        }
        _item_1.playStyle3 = _tmpPlayStyle3;
        final Integer _tmpPlayStyle4;
        if (_cursor.isNull(_cursorIndexOfPlayStyle4)) {
          _tmpPlayStyle4 = null;
        } else {
          _tmpPlayStyle4 = _cursor.getInt(_cursorIndexOfPlayStyle4);
        }
        _item_1.playStyle4 = _tmpPlayStyle4;
        final Integer _tmpPlayStyle5;
        if (_cursor.isNull(_cursorIndexOfPlayStyle5)) {
          _tmpPlayStyle5 = null;
        } else {
          _tmpPlayStyle5 = _cursor.getInt(_cursorIndexOfPlayStyle5);
        }
        _item_1.playStyle5 = _tmpPlayStyle5;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. After release, the statement may be
      // reused by another query and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the players whose rating lies in the given range, leaving out several special
   * card types.
   */
  @Override
  public List<PlayerEntity> packPlayerRare(final int minimumOverall, final int maximumOverall) {
    // The '%icon%' pattern excludes any card type containing that text anywhere, while the other
    // three patterns have no wildcard and so act as whole-value matches. SQLite's LIKE ignores
    // case for ASCII letters, so differently capitalised card types are excluded too. A NULL
    // cardType makes NOT LIKE yield NULL, so such rows are dropped as well.
    final String _sql = "SELECT * FROM playerDatabase WHERE rating >= ? AND rating <= ? AND cardType NOT LIKE '%icon%'AND cardType NOT LIKE 'fut25 gold libertadores' AND cardType NOT LIKE 'fut25 gold sudamericana'AND cardType NOT LIKE 'fut25 gold non-rare nif'";
    // This must equal the number of `?` in the query above. Adding a placeholder to the SQL
    // without raising this count leaves it unbound.
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minimumOverall);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maximumOverall);
    // Same check as in the other query: this blocking read must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Column lookup and row mapping follow the same rules as in packPlayerSpecific. Any column
    // that is added must be read in both methods.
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
      // Pre-sizing and cursor order work as in the other query, and an empty range returns an
      // empty list, not null.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerEntity _item;
        _item = new PlayerEntity();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, for the same reason as in
      // packPlayerSpecific.
      _cursor.close();
      _statement.release();
    }
  }
}
