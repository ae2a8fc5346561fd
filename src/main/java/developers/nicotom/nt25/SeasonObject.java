/*
 * Tracks one ten-game league season in a division numbered 1 to 10, where a lower number is a
 * higher tier. Each result updates the win/tie/loss counts, the 3/1/0 division points, a W/D/L
 * form string and a lifetime record string kept in TinyDB. The per-division point thresholds
 * decide three things: whether the season is already settled (checkSeason), which of relegation,
 * staying or promotion applies, and which pack and coin reward goes with it. endSeason pays that
 * reward and stores a fresh SeasonObject for the next division under "currentSeason". Opponent
 * club ids come from a fixed table with one row per division, shuffled when the season is built.
 * Two static helpers query the player database and print club data to standard output.
 */
package developers.nicotom.nt25;

import android.content.Context;

import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * endSeason stores instances whole in TinyDB under "currentSeason", so every field here is part of
 * the saved season.
 */
public class SeasonObject implements Serializable {

    public int wins;
    public int losses;
    public int ties;
    public int division;
    public int seasonLength; //10 games

    public int gamesPlayed;
    /**
     * Only ever increases (3 per win, 1 per tie, nothing for a loss), so it starts at 0 and never
     * goes negative.
     */
    public int divisionPoints; // 3/1/0
    public int gamesLeft;

    /**
     * One character per game in play order: W, D or L. It is never trimmed, and getForm shows only
     * its tail.
     */
    public StringBuilder form;

    public Context mcontext;
    public String[] fixtures;
    public int[] fixturesInts;

    // {promotion points, relegation points} for divisions 1 to 10
    public int[][] divisionThresholds = {
            {0, 0},
            {23, 13},
            {21, 11},
            {20, 11},
            {19, 9},
            {18, 9},
            {18, 9},
            {17, 7},
            {15, 7},
            {13, 5},
            {12, 0}};

    /**
     * Indexed directly by division. Row 0 is empty so that division 1 maps to row 1. Each row is
     * {pack name, coin amount}, and the amount is a decimal string read with Integer.parseInt.
     */
    public static String[][] promotionRewards = {
            {},
            {"JUMBO RARE PLAYERS PACK", "150000"},
            {"RARE PLAYERS PACK", "140000"},
            {"GUARANTEED INFORM PACK", "130000"},
            {"GUARANTEED INFORM PACK", "120000"},
            {"PREMIUM GOLD PACK", "100000"},
            {"PREMIUM GOLD PACK", "90000"},
            {"PREMIUM GOLD PACK", "80000"},
            {"PREMIUM GOLD PACK", "70000"},
            {"GOLD PACK", "60000"},
            {"GOLD PACK", "50000"},
    };

    /**
     * Reward for finishing with points from the relegation threshold up to, but not including, the
     * promotion threshold.
     */
    public static String[][] stagnationRewards = {
            {},
            {"JUMBO PREMIUM GOLD PACK", "50000"},
            {"PREMIUM GOLD PACK", "25000"},
            {"PREMIUM GOLD PACK", "15000"},
            {"PREMIUM GOLD PACK", "10000"},
            {"GOLD PACK", "10000"},
            {"GOLD PACK", "10000"},
            {"GOLD PACK", "5000"},
            {"COMMON PACK", "2500"},
            {"COMMON PACK", "2500"},
            {"COMMON PACK", "100"}
    };

    /**
     * Reward for finishing below the relegation threshold, indexed like promotionRewards.
     */
    public static String[][] relegationRewards = {
            {},
            {"GOLD PACK", "2500"},
            {"GOLD PACK", "1500"},
            {"COMMON PACK", "1000"},
            {"COMMON PACK", "500"},
            {"COMMON PACK", "500"},
            {"COMMON PACK", "500"},
            {"COMMON PACK", "500"},
            {"COMMON PACK", "500"},
            {"COMMON PACK", "100"},
            {}
    };

    /**
     * Ten rows of ten club ids each. setFixtureInts reads row division - 1, so row 0 is used for
     * division 1. Each id is one game of the ten-game season, and checkOpponents confirms that
     * every id has at least 11 players.
     */
    public static int[][] opponentInts = {
            {112658, 114605, 243, 10, 241, 21, 5, 44, 1 , 73},
            {1 , 73, 9, 111140, 66, 240, 116309, 32, 22, 47},
            {144, 47, 175, 116310, 11, 18, 2, 52, 605, 48},
            {48, 607, 325, 45, 448, 116304, 13, 461, 112172, 111817},
            {111817, 457, 116312, 237, 1808, 1824, 116307, 116306, 236, 69},
            {69, 327, 326, 245, 110062, 46, 54, 1876, 234, 39},
            {39, 483, 116036, 7, 19, 116303, 10029, 25, 64, 449},
            {449, 453, 219, 246, 1799, 116311, 189, 480, 247, 36},
            {36, 65, 70, 14, 1925, 72, 1943, 481, 110374, 110},
            {110, 378, 479, 23, 95, 278, 280, 74, 1877, 38}
    };

    /**
     * Clamps the id to the range 1 to 10. For example, a relegation from division 10 asks for 11
     * and gets 10, and a promotion from division 1 asks for 0 and gets 1. The clamp has to come
     * before setFixtureInts, which indexes opponentInts[division - 1].
     */
    public SeasonObject(int divisionID) {
        wins = 0;
        losses = 0;
        ties = 0;
        division = divisionID;
        if (divisionID > 10) {
            division = 10;
        }
        if (division < 1) {
            division = 1;
        }
        divisionPoints = 0;
        seasonLength = 10;
        gamesLeft = 10;
        gamesPlayed = 0;

        setFixtureInts();

        form = new StringBuilder();
    }

    public String getSeasonRecord() {
        return wins + "-" + ties + "-" + losses;
    }

    /**
     * Passes the goal difference (for example, 3-1 gives 2) to the objectives first. It then
     * routes to exactly one of recordTie, recordWin or recordLoss and appends the matching form
     * letter; a draw is stored as D.
     */
    public void recordResult(int yourScore, int opponentScore, Context context1) {
        Objective.checkObjectives("seasons", yourScore - opponentScore);

        if (yourScore == opponentScore) {
            recordTie(context1);
            form.append("D");
        } else if (yourScore > opponentScore) {
            recordWin(context1);
            form.append("W");
        } else {
            recordLoss(context1);
            form.append("L");
        }
    }

    public String getForm() {
        StringBuilder showForm = new StringBuilder();
        // Keeps only the last ten results. For example, an 11-character form "LWWDLLWWWDW" copies
        // indexes 1 to 10 and returns "WWDLLWWWDW".
        if (form.length() > 10) {
            for (int i = form.length() - 10; i < form.length(); i++) {
                showForm.append(form.charAt(i));
            }
            return showForm.toString();
        }
        return form.toString();
    }

    /**
     * Updates this season's counts and then the lifetime record in TinyDB. That record is a
     * "wins-ties-losses" string in the same order as getSeasonRecord, and Integer.parseInt throws
     * NumberFormatException if a part is not an integer.
     */
    public void recordWin(Context context) {
        wins += 1;
        gamesPlayed += 1;
        divisionPoints += 3;
        gamesLeft -= 1;
        TinyDB tinyDB = new TinyDB(context);
        String[] currentRecord = tinyDB.getRecord().split("-");
        int seasonWins = Integer.parseInt(currentRecord[0]);
        int seasonTies = Integer.parseInt(currentRecord[1]);
        int seasonLosses = Integer.parseInt(currentRecord[2]);
        Objective.checkObjectives("seasons",true);
        tinyDB.putRecord((seasonWins + 1) + "-" + seasonTies + "-" + seasonLosses);
    }

    /**
     * Same read-modify-write of the TinyDB record as recordWin, bumping the middle (ties) part and
     * adding 1 division point.
     */
    public void recordTie(Context context) {
        ties += 1;
        gamesPlayed += 1;
        divisionPoints += 1;
        gamesLeft -= 1;
        TinyDB tinyDB = new TinyDB(context);
        String[] currentRecord = tinyDB.getRecord().split("-");
        int seasonWins = Integer.parseInt(currentRecord[0]);
        int seasonTies = Integer.parseInt(currentRecord[1]);
        int seasonLosses = Integer.parseInt(currentRecord[2]);
        tinyDB.putRecord(seasonWins + "-" + (seasonTies + 1) + "-" + seasonLosses);
    }

    /**
     * Same as recordTie but bumps the third (losses) part and adds no points.
     */
    public void recordLoss(Context context) {
        losses += 1;
        gamesPlayed += 1;
        gamesLeft -= 1;
        TinyDB tinyDB = new TinyDB(context);
        String[] currentRecord = tinyDB.getRecord().split("-");
        int seasonWins = Integer.parseInt(currentRecord[0]);
        int seasonTies = Integer.parseInt(currentRecord[1]);
        int seasonLosses = Integer.parseInt(currentRecord[2]);
        tinyDB.putRecord(seasonWins + "-" + seasonTies + "-" + (seasonLosses + 1));
    }

    /**
     * Extrapolates points per game over the games left and truncates toward zero. For example, 10
     * points from 5 games with 5 left gives 10 + 2.0 * 5 = 20. With no games played the double
     * division is 0/0.0, which is NaN, and casting NaN to int yields 0.
     */
    public int getProjectedPoints() {
        return (int)(divisionPoints + ((double)divisionPoints/gamesPlayed) * gamesLeft);
    }

    /**
     * Returns true once the outcome can no longer change or the season is over. Example in
     * division 5 (promotion 18, relegation 9): 10 points with 2 games left gives at most 16, which
     * is below 18 while 10 is at least 9, so the season is settled as a stay.
     */
    public boolean checkSeason() {
        int[] selectedDivisionThresholds = divisionThresholds[division];
        int relegationThresholds = selectedDivisionThresholds[1]; //red
        int promotionThreshold = selectedDivisionThresholds[0]; //gold

        int points = divisionPoints; //your division points
        int gamesLeft1 = gamesLeft;
        // Even winning every remaining game (3 points each) cannot reach the relegation threshold.
        if ((gamesLeft1 * 3) + points < relegationThresholds) {
            return true; // too low to stay in league
        }
        // Promotion is out of reach, but the points already meet the relegation threshold, and
        // points never drop.
        if (((gamesLeft * 3) + points < promotionThreshold) && (points >= relegationThresholds)) {
            return true; //too low to promote but not relegated
        }
        // Points never decrease, so reaching the promotion threshold early settles promotion.
        if (points >= promotionThreshold) {
            return true; // wins promotion
        }
        // Otherwise play continues until ten games have been played.
        if (gamesLeft > 0 && gamesPlayed < 10) {
            return false;
        }
        return true; // season's over basically
    }

    /**
     * Uses the same branch order as checkSeasonResult. Relegation moves to the next higher
     * division number, promotion to the next lower one, and the new SeasonObject clamps the result
     * to 1 to 10. The pack and coins are credited before the new season replaces the stored one.
     */
    public void endSeason(Context context) {
        int[] selectedDivisionThresholds = divisionThresholds[division];
        int relegationThresholds = selectedDivisionThresholds[1];
        int promotionThreshold = selectedDivisionThresholds[0];

        TinyDB tinyDB = new TinyDB(context);
        int nextLeague = division;
        if (divisionPoints < relegationThresholds) {
            tinyDB.putPack(relegationRewards[division][0]);
            tinyDB.addCoins(Integer.parseInt(relegationRewards[division][1]));
            nextLeague += 1;
        } else {
            if (divisionPoints >= promotionThreshold) {
                tinyDB.putPack(promotionRewards[division][0]);
                tinyDB.addCoins(Integer.parseInt(promotionRewards[division][1]));
                Objective.checkObjectives("seasons", "PROMOTED");
                nextLeague -= 1;
            } else {
                tinyDB.putPack(stagnationRewards[division][0]);
                tinyDB.addCoins(Integer.parseInt(stagnationRewards[division][1]));
            }
        }
        // Only the stored copy moves on; this object keeps the finished season's numbers.
        SeasonObject newSeason = new SeasonObject(nextLeague);
        tinyDB.putObject("currentSeason", newSeason);
        tinyDB.putInt("SeasonNumber", tinyDB.getInt("SeasonNumber") + 1);
        Objective.checkObjectives("seasons", newSeason);
    }

    /**
     * @return 0 when relegated, 1 when staying, 2 when promoted
     */
    public int checkSeasonResult() {
        // Relegation is tested before promotion, matching endSeason and getSeasonRewards, so all
        // three agree on the outcome for the same points.
        int[] selectedDivisionThresholds = divisionThresholds[division];
        int relegationThresholds = selectedDivisionThresholds[1];
        int promotionThreshold = selectedDivisionThresholds[0];
        if (divisionPoints < relegationThresholds) {
            return 0;
        }
        if (divisionPoints >= promotionThreshold) {
            return 2;
        }
        return 1;
    }

    /**
     * Returns the static table row itself rather than a copy, for example {"PREMIUM GOLD PACK",
     * "100000"} for promotion from division 5.
     */
    public String[] getSeasonRewards() {
        int[] selectedDivisionThresholds = divisionThresholds[division];
        int relegationThresholds = selectedDivisionThresholds[1];
        int promotionThreshold = selectedDivisionThresholds[0];

        if (divisionPoints < relegationThresholds) {
            return relegationRewards[division];
        }
        if (divisionPoints >= promotionThreshold) {
            return promotionRewards[division];
        }
        return stagnationRewards[division];
    }

    public void setFixtureInts() {
        // Copies the row into a List because Collections.shuffle works on lists, not int arrays.
        // The fixture order therefore differs for each new season.
        List<Integer> list = new ArrayList<>();
        for (int club : opponentInts[division - 1])
            list.add(club);
        Collections.shuffle(list);
        fixturesInts = new int[list.size()];
        for (int i = 0; i < fixturesInts.length; i++)
            fixturesInts[i] = list.get(i);
    }

    /**
     * For each club with at least 11 players, averages the ratings of the first 11 after sorting
     * with PlayerEntity.playerComparator, then prints each id, name and average. Nothing is stored
     * or returned.
     */
    static public void findOpponents() {
        PlayerDatabase playerDatabase = MyApplication.get25PlayersDb();
        List<Integer> allClubs = playerDatabase.playerDao().getAllClubs();

        ArrayList<Integer> clubInts = new ArrayList<>();
        ArrayList<Float> clubRatings = new ArrayList<>();

        for (Integer club : allClubs) {
            List<PlayerEntity> clubPlayers = playerDatabase.playerDao().findByClub(club);
            if (clubPlayers.size() < 11) {
                continue;
            }

            clubInts.add(club);
            Collections.sort(clubPlayers, PlayerEntity.playerComparator);
            int combinedRating = 0;
            for (int i = 0; i < 11; i++) {
                combinedRating += clubPlayers.get(i).rating;
            }
            // The float divisor forces a fractional average. For example, a combined rating of 880
            // gives 80.0.
            clubRatings.add(combinedRating / 11f);
        }

        for (int i = 0; i < clubInts.size(); i++) {
            System.out.println("FIND ME HERE clubint: " + clubInts.get(i));
            System.out.println("FIND ME HERE clubName: " + ClubsAndLeagues.clubHash.get(clubInts.get(i)));
            System.out.println("FIND ME HERE clubRating: " + clubRatings.get(i));
        }
    }

    static public void checkOpponents(){
        //checks all teams in opposition listed actually have 11 players available
        PlayerDatabase playerDatabase = MyApplication.get25PlayersDb();
        // Scans every division row, so an id that appears in two rows is checked and printed
        // twice.
        for (int[] array: opponentInts){
            for (int club:array){
                if (playerDatabase.playerDao().findByClub(club).size() < 11){
                    System.out.println("FIND ME HERE club "+club);
                }
            }
        }
    }

}
