/*
 * Declares the read and insert operations on player cards that the rest of the program uses,
 * returning PlayerEntity rows or lists of integer and string column values. PlayerDatabase hands
 * out an instance through playerDao(), and PlayerDatabase_Impl builds one PlayerDao_Impl lazily
 * and reuses it for every later call. Many lookups are overloads that differ only in parameter
 * types, so the compile-time types of the arguments decide which one runs.
 */
package developers.nicotom.nt25.databases;

import java.util.List;

public interface PlayerDao {

    /**
     * Overload taking an array of ids; getAll() with no arguments and getAll(int) are separate
     * methods, and the single-id form still returns a list.
     */
    List<PlayerEntity> getAll(int[] IDs);

    List<PlayerEntity> findAllSBCsByType(String type);

    List<PlayerEntity> findAllSBCs();

    int getSize();

    List<PlayerEntity> getAllbyYear(int year);

    List<PlayerEntity> getAll();

    List<PlayerEntity> getAll(int id);

    List<PlayerEntity> getAllPlayersByLeague(int league);

    List<PlayerEntity> findByName(String name);

    /**
     * Returns a single entity rather than a list, as does findByLongName.
     */
    PlayerEntity findByID(int id);

    List<PlayerEntity> findByCardType(String type);

    PlayerEntity findByLongName(String name);

    List<PlayerEntity> findBySet(int set);

    List<PlayerEntity> findByClub(int club);

    List<PlayerEntity> findByClubAndLeague(int club, int league);

    List<PlayerEntity> draftSelectionRetro(int min, int max, String[] types);

    List<PlayerEntity> draftSelectionFreeRetro(int min, int max);

    List<PlayerEntity> draftSelectionFree(int min, int max, boolean icon);

    List<PlayerEntity> draftSelection(int min, int max, String[] types, boolean icon);

    List<PlayerEntity> packPlayerCommon();

    List<PlayerEntity> packPlayerRare(int min, int max);

    List<PlayerEntity> packPlayerSpecific(int min, int max, String[] types);

    List<PlayerEntity> packPlayerRareRetro(int min, int max, int[] TYPES);

    List<PlayerEntity> packPlayerCommonRetro(int[] TYPES);


    List<PlayerEntity> fullAltSearch(int min, int max, int length, String ability);

    List<PlayerEntity> fullAltSearch(int min, int max, int length, String ability, int league);


    /**
     * A single position String and a String[] of positions are distinct overloads, so a bare null
     * argument is ambiguous and needs a cast to pick one.
     */
    List<PlayerEntity> fullSearch(int min, int max, int length, String position);

    List<PlayerEntity> fullSearch(int min, int max, int length, String[] allPos);

    List<PlayerEntity> fullSearch(int min, int max, int length, String position, String nation);

    List<PlayerEntity> fullSearch(int min, int max, int length, String[] allPos, String nation);


    List<PlayerEntity> fullSearch(int min, int max, int length, String position, int league);

    List<PlayerEntity> fullSearch(int min, int max, int length, int league, String nation);

    /**
     * Clubs are passed as a boxed Integer[], unlike the int[] that getAll takes.
     */
    List<PlayerEntity> fullSearch(int min, int max, int length, String position, int league, Integer[] clubs);

    List<PlayerEntity> fullSearch(int min, int max, int length, int league, String nation, Integer[] clubs);


    List<Integer> getAllClubs();

    List<String> getAllCardTypes();

    List<Integer> getAllLeagues();

    List<Integer> getAllLeagues(int nation);

    List<Integer> getAllNations();

    List<Integer> getAllClubsbyLeague(int league, int nation);

    List<Integer> getAllClubsbyLeague(int league);

    void insertPlayers(List<PlayerEntity> data);

    /**
     * Varargs form accepts one or more entities or an existing array, while the List form above
     * takes a collection.
     */
    void insertPlayers(PlayerEntity... player);

    List<Integer> dummyQuery();
}
