package developers.nicotom.nt25;

/**
 * Draft battle ladder record, stored in TinyDB under "onlineDraftObject" with Gson, so every field
 * is public and the no-argument constructor gives a new player at rank 1 with a 0-0 record. Ranks
 * run from 1 to 100; a win moves currentRankWins towards winsNeeded() and a loss never lowers the
 * rank.
 */
public class OnlineDraftObject {

    public int rank = 1;
    public int prestige = 0;
    public int wins = 0;
    public int losses = 0;
    public int currentRankWins = 0;
    public int streak = 0;
    public String form = ""; // last results, oldest first, "W" or "L", ten at most

    /**
     * One row per five ranks, {coins, pack key}: row r pays out on reaching ranks 5r+1 to 5r+5.
     * The coins must stay a plain integer for Integer.parseInt, and every pack key must be a key of
     * PackStoreActivity.Pack.packs.
     */
    public static String[][] rankRewards = {
            {"1000", "GOLD PACK"},
            {"1500", "PREMIUM GOLD PACK"},
            {"2000", "TWO PLAYERS PACK"},
            {"2500", "RARE PLAYER PICK"},
            {"3000", "JUMBO PREMIUM GOLD PACK"},
            {"4000", "81+ PLAYER PICK"},
            {"5000", "GUARANTEED INFORM PACK"},
            {"6000", "RARE PLAYERS PACK"},
            {"7500", "TOTW PLAYER PICK"},
            {"10000", "JUMBO RARE PLAYERS PACK"},
            {"12500", "85+ PLAYER PICK"},
            {"15000", "81+ x11 PACK"},
            {"17500", "ULTIMATE PACK"},
            {"20000", "10x 83+ Pack"},
            {"25000", "4x 85+ PACK"},
            {"30000", "11 TOTW PACK"},
            {"35000", "8x 85+ Pack"},
            {"40000", "25x 83+ Pack"},
            {"50000", "ICON PACK"},
            {"75000", "ICON PLAYER PICK"}};

    public OnlineDraftObject() {
    }

    /**
     * Wins needed to leave the current rank: 4 for ranks 1 to 25, then one more every 25 ranks.
     */
    public int winsNeeded() {
        return 4 + (rank - 1) / 25;
    }

    /**
     * A win adds to wins, streak and currentRankWins, and on reaching winsNeeded() moves up one rank
     * with the counter reset; rank 100 keeps counting wins but never moves. A loss adds to losses
     * and ends the streak.
     */
    public void recordResult(boolean win) {
        if (win) {
            wins++;
            streak++;
            if (rank < 100 && ++currentRankWins >= winsNeeded()) {
                rank++;
                currentRankWins = 0;
            }
        } else {
            losses++;
            streak = 0;
        }
        form = getForm() + (win ? "W" : "L");
        if (form.length() > 10) form = form.substring(form.length() - 10);
    }

    public String getForm() {
        return form == null ? "" : form;
    }

    public int getStreak() {
        return streak;
    }

    public String record() {
        return wins + "-" + losses;
    }

    /**
     * {coins, pack key} for reaching the next rank, rank + 1. Rank 100 reads the last row.
     */
    public String[] getRewards() {
        return rankRewards[Math.min(rank, 99) / 5];
    }
}
