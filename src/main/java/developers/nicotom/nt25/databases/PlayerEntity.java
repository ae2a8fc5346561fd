/*
 * Holds one player card row, with public boxed fields that match the playerDatabase columns, plus
 * static comparators for sorting card lists. Two comparators order by rating; two others order by
 * each card's index in the club list that TinyDB returns. The copy constructor and the full
 * constructor both replace alternative positions based on the main position when year is below 23.
 * Identity rests on id alone: equals and hashCode use only id, and equals also accepts a Player
 * with the same id.
 */
package developers.nicotom.nt25.databases;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.data.TinyDB;

import java.util.ArrayList;
import java.util.Comparator;

public class PlayerEntity {

    /**
     * The lambda names its parameters in reverse, so the result is second.rating minus
     * first.rating and sorting is highest rating first: ratings 80 and 90 give 90 - 80 = 10,
     * placing the 90 ahead. A null rating throws on unboxing.
     */
    public static Comparator<PlayerEntity> playerComparator = (c2, c1) -> (c1.rating - c2.rating);
    /**
     * Same swap, but first minus second, so lists sort lowest rating first.
     */
    public static Comparator<PlayerEntity> playerComparatorReverse = (c2, c1) -> (c2.rating - c1.rating);

    /**
     * Each comparator's TinyDB is made during static initialization of PlayerEntity, so
     * MyApplication.getContext() must already be usable then. The club list is read again on
     * each comparison, so later changes are seen.
     */
    public static Comparator<PlayerEntity> playerComparatorNew = new Comparator<PlayerEntity>() {
        final private TinyDB tinyDB = new TinyDB(MyApplication.getContext());

        @Override
        public int compare(PlayerEntity a, PlayerEntity b) {
            // Sorts by descending index in the club list; an id not in the list gets -1 and lands
            // last. With a at index 2 and b at index 5 the result is 5 - 2 = 3, so b comes first.
            ArrayList<Integer> myCards = tinyDB.getMyClubPlayers();
            int x = myCards.indexOf(a.id);
            int y = myCards.indexOf(b.id);
            // Writes the card name of any card missing from the club list to standard output; the
            // comparison still goes ahead using -1.
            if (x == -1)
                System.out.println("FIND ME HERE " + a.cardName);
            if (y == -1)
                System.out.println("FIND ME HERE " + b.cardName);
            return y - x;
        }
    };

    public static Comparator<PlayerEntity> playerComparatorOld = new Comparator<PlayerEntity>() {
        final private TinyDB tinyDB = new TinyDB(MyApplication.getContext());

        @Override
        public int compare(PlayerEntity a, PlayerEntity b) {
            ArrayList<Integer> myCards = tinyDB.getMyClubPlayers();
            // Ascending club-list index, so a missing card (index -1) sorts before all listed
            // ones: indices 2 and 5 give 2 - 5 = -3, placing a first.
            return myCards.indexOf(a.id) - myCards.indexOf(b.id);
        }
    };

    /**
     * All fields are boxed so a column can hold null; any arithmetic or comparison on them unboxes
     * and throws when the value is null.
     */
    public Integer id;
    public Integer year;
    public Integer league;
    public Integer club;
    public Integer nation;
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;
    public String fullName;
    public String shortName;
    public String cardName;
    public String position;
    public String cardType;
    public String altPosition1;
    public String altPosition2;
    public String altPosition3;
    public Integer set;
    public Integer sbcSquads;
    public Integer sbcFirstSquadRating;
    public Integer playStyle1;
    public Integer playStyle2;
    public Integer playStyle3;
    public Integer playStyle4;
    public Integer playStyle5;

    /**
     * Leaves every field null.
     */
    public PlayerEntity() {
    }

    /**
     * Copies every field by reference; Integer and String values are immutable, so the copy shares
     * no state that can change under it.
     */
    public PlayerEntity(PlayerEntity ent) {
        id = ent.id;
        year = ent.year;
        league = ent.league;
        club = ent.club;
        nation = ent.nation;
        rating = ent.rating;
        rating1 = ent.rating1;
        rating2 = ent.rating2;
        rating3 = ent.rating3;
        rating4 = ent.rating4;
        rating5 = ent.rating5;
        rating6 = ent.rating6;
        fullName = ent.fullName;
        shortName = ent.shortName;
        cardName = ent.cardName;
        position = ent.position;
        cardType = ent.cardType;
        altPosition1 = ent.altPosition1;
        altPosition2 = ent.altPosition2;
        altPosition3 = ent.altPosition3;
        set = ent.set;
        sbcSquads = ent.sbcSquads;
        sbcFirstSquadRating = ent.sbcFirstSquadRating;
        playStyle1 = ent.playStyle1;
        playStyle2 = ent.playStyle2;
        playStyle3 = ent.playStyle3;
        playStyle4 = ent.playStyle4;
        playStyle5 = ent.playStyle5;

        // Requires non-null year, and position as well when year is below 23, since unboxing or
        // switching on null throws. Only the listed slots are overwritten: year 22 with CDM sets
        // altPosition1 to CM and keeps the copied altPosition2 and altPosition3; positions not
        // listed, such as GK, keep all copied values.
        if (year < 23) {
            switch (position) {
                case "CAM":
                    altPosition1 = "CF";
                    altPosition2 = "CM";
                    break;
                case "CM":
                    altPosition1 = "CAM";
                    altPosition2 = "CDM";
                    break;
                case "CDM":
                    altPosition1 = "CM";
                    break;
                case "CF":
                    altPosition1 = "ST";
                    altPosition2 = "CAM";
                    break;
                case "ST":
                    altPosition1 = "CF";
                    break;
                case "LM":
                    altPosition1 = "LW";
                    break;
                case "LW":
                    altPosition1 = "LM";
                    break;
                case "LB":
                    altPosition1 = "LWB";
                    break;
                case "LWB":
                    altPosition1 = "LB";
                    break;
                case "RM":
                    altPosition1 = "RW";
                    break;
                case "RW":
                    altPosition1 = "RM";
                    break;
                case "RB":
                    altPosition1 = "RWB";
                    break;
                case "RWB":
                    altPosition1 = "RB";
                    break;
            }
        }
    }

    /**
     * Same alternative-position rule as the copy constructor, applied after the field assignments
     * so the derived values replace the passed ones; it reads the year and position parameters, so
     * the same null rules apply.
     */
    public PlayerEntity(Integer id, Integer year, Integer league, Integer club, Integer nation, Integer rating, Integer rating1, Integer rating2, Integer rating3, Integer rating4, Integer rating5, Integer rating6, String fullName, String shortName, String cardName, String position, String cardType, String altPosition1, String altPosition2, String altPosition3, Integer set, Integer sbcSquads, Integer sbcFirstSquadRating, Integer playStyle1, Integer playStyle2, Integer playStyle3, Integer playStyle4, Integer playStyle5) {
        this.id = id;
        this.year = year;
        this.league = league;
        this.club = club;
        this.nation = nation;
        this.rating = rating;
        this.rating1 = rating1;
        this.rating2 = rating2;
        this.rating3 = rating3;
        this.rating4 = rating4;
        this.rating5 = rating5;
        this.rating6 = rating6;
        this.fullName = fullName;
        this.shortName = shortName;
        this.cardName = cardName;
        this.position = position;
        this.cardType = cardType;
        this.altPosition1 = altPosition1;
        this.altPosition2 = altPosition2;
        this.altPosition3 = altPosition3;
        this.set = set;
        this.sbcSquads = sbcSquads;
        this.sbcFirstSquadRating = sbcFirstSquadRating;
        this.playStyle1 = playStyle1;
        this.playStyle2 = playStyle2;
        this.playStyle3 = playStyle3;
        this.playStyle4 = playStyle4;
        this.playStyle5 = playStyle5;
        if (year < 23) {
            switch (position) {
                case "CAM":
                    this.altPosition1 = "CF";
                    this.altPosition2 = "CM";
                    break;
                case "CM":
                    this.altPosition1 = "CAM";
                    this.altPosition2 = "CDM";
                    break;
                case "CDM":
                    this.altPosition1 = "CM";
                    break;
                case "CF":
                    this.altPosition1 = "ST";
                    this.altPosition2 = "CAM";
                    break;
                case "ST":
                    this.altPosition1 = "CF";
                    break;
                case "LM":
                    this.altPosition1 = "LW";
                    break;
                case "LW":
                    this.altPosition1 = "LM";
                    break;
                case "LB":
                    this.altPosition1 = "LWB";
                    break;
                case "LWB":
                    this.altPosition1 = "LB";
                    break;
                case "RM":
                    this.altPosition1 = "RW";
                    break;
                case "RW":
                    this.altPosition1 = "RM";
                    break;
                case "RB":
                    this.altPosition1 = "RWB";
                    break;
                case "RWB":
                    this.altPosition1 = "RB";
                    break;
            }
        }
    }

    @Override
    public boolean equals(Object u) {
        if (u == null)
            return false;
        // The exact class check means subclasses are never equal; an equal id makes the entity
        // equal to a PlayerEntity or a Player, and a null id on the other object throws
        // NullPointerException.
        if (u.getClass() == PlayerEntity.class) {
            return (((PlayerEntity) u).id.equals(id));
        }
        if (u.getClass() == Player.class) {
            return (((Player) u).id.equals(id));
        }
        return false;
    }

    /**
     * False when either name is missing; otherwise an exact, case-sensitive comparison of full
     * names.
     */
    public boolean sameName(PlayerEntity other) {
        if (fullName == null)
            return false;
        if (other == null)
            return false;
        return fullName.equals(other.fullName);
    }

    @Override
    public int hashCode() {
        // Uses id only, matching equals for PlayerEntity; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }
}
