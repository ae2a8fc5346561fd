package developers.nicotom.nt25.databases;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerDao_Impl implements PlayerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayerEntity> __insertionAdapterOfPlayerEntity;

  public PlayerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerEntity = new EntityInsertionAdapter<PlayerEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that breaks a uniqueness constraint deletes the row
        // already stored and takes its place, so inserting the same entity twice never throws. The
        // column list order fixes the 1-based bind indexes below: `id` is 1 and `playStyle5` is
        // 28. Add, drop or reorder a column here and in bind() together.
        return "INSERT OR REPLACE INTO `playerDatabase` (`id`,`year`,`league`,`club`,`nation`,`rating`,`rating1`,`rating2`,`rating3`,`rating4`,`rating5`,`rating6`,`fullName`,`shortName`,`cardName`,`position`,`cardType`,`altPosition1`,`altPosition2`,`altPosition3`,`set`,`sbcSquads`,`sbcFirstSquadRating`,`playStyle1`,`playStyle2`,`playStyle3`,`playStyle4`,`playStyle5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlayerEntity value) {
        // Each boxed field is checked for null before binding because auto-unboxing a null Integer
        // would throw NullPointerException. A null field is stored as SQL NULL, not as 0 or an
        // empty string.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.year);
        }
        if (value.league == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.league);
        }
        if (value.club == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.club);
        }
        if (value.nation == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.nation);
        }
        if (value.rating == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.rating);
        }
        if (value.rating1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.rating1);
        }
        if (value.rating2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.rating2);
        }
        if (value.rating3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.rating3);
        }
        if (value.rating4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.rating4);
        }
        if (value.rating5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.rating5);
        }
        if (value.rating6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.rating6);
        }
        if (value.fullName == null) {
          // Text columns use bindString, and numeric ones use bindLong, widening Integer to long.
          // Indexes 13 to 20 are the only string slots.
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fullName);
        }
        if (value.shortName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.shortName);
        }
        if (value.cardName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.cardName);
        }
        if (value.position == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.position);
        }
        if (value.cardType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.cardType);
        }
        if (value.altPosition1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.altPosition1);
        }
        if (value.altPosition2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.altPosition2);
        }
        if (value.altPosition3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.altPosition3);
        }
        if (value.set == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.set);
        }
        if (value.sbcSquads == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.sbcSquads);
        }
        if (value.sbcFirstSquadRating == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.sbcFirstSquadRating);
        }
        if (value.playStyle1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.playStyle1);
        }
        if (value.playStyle2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.playStyle2);
        }
        if (value.playStyle3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.playStyle3);
        }
        if (value.playStyle4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.playStyle4);
        }
        if (value.playStyle5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.playStyle5);
        }
      }
    };
  }

  @Override
  public void insertPlayers(final PlayerEntity... players) {
    // Throws if called from inside a suspending transaction, where this blocking call on the same
    // connection could deadlock.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch, so either every player is written or none is. If
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the batch back.
    // An empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerEntity.insert(players);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPlayers(final List<PlayerEntity> players) {
    // Same all-or-nothing contract as the varargs overload, applied to a List.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerEntity.insert(players);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> dummyQuery() {
    // LIKE with no wildcards compares the year's text form, so only rows whose year reads exactly
    // "25" match. DISTINCT keeps each league value once. The order of the results is not fixed.
    final String _sql = "SELECT DISTINCT league FROM playerDatabase WHERE year like 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor into memory, and the null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count so adding rows never makes it grow.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL league comes back as a null element. getInt alone would turn it into 0 and make
        // it look like a real league.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both steps run even when
      // reading throws. Releasing the statement returns it to a shared pool, so it must not be
      // used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSize() {
    // COUNT(ID) counts only rows whose id is not NULL. SQLite matches column names regardless of
    // case, so ID refers to the `id` column.
    final String _sql = "SELECT COUNT(ID) FROM playerDatabase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the 0 fallback only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayerEntity> getAll() {
    final String _sql = "SELECT * FROM playerDatabase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order SELECT * returns does not matter. If a column is
      // renamed or missing, this throws IllegalArgumentException before any row is read.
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
      // The list is presized to the row count. An empty table returns an empty list, never null.
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerEntity _item;
        // Each row gets a new entity, and every field is assigned on both branches. A NULL column
        // therefore overwrites any default set in PlayerEntity with null.
        _item = new PlayerEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          // getInt reads the stored integer as a Java int. A value outside the int range would not
          // survive this read intact.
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
        // String columns keep NULL as null and an empty text value as an empty string. The two are
        // never merged.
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
        // `set` is read as an integer even though it sits after the string columns. The read type
        // follows each field, not the column's position.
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
      // The same close-then-release order as the other queries applies, and it runs even if
      // building an entity throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

}
