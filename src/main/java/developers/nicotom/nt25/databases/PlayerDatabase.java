/*
 * Room database base class whose single DAO, PlayerDao, is returned by playerDao().
 */
package developers.nicotom.nt25.databases;

import androidx.room.RoomDatabase;

public abstract class PlayerDatabase extends RoomDatabase {
    public static int version = 35;
    public abstract PlayerDao playerDao();
}
