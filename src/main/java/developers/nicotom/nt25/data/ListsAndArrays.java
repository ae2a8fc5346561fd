/*
 * Keeps the game's fixed tables and a few stateless helpers that other classes call statically.
 * The per-formation arrays are parallel: one formation id picks a row of slotPlaces, chem1List,
 * chem2List, chem3List, links_list and draftList and an entry in each of the three name arrays, so
 * a new formation needs a row in each at the same index. getChemistryAndRating checks each starter
 * against chem1List to find who is in position, builds league, club and nation counters from them,
 * and turns the counts into points through thresholdChem and
 * ChemistryThresholdsLayout.chemThresholds. The card type keys of cardTypesHash are the strings
 * that quickSellPrice and the chemistry code test with contains. The layout getters scale the
 * per-mille slotPlaces into pixel positions for a given box, and the text helpers measure with an
 * Android Paint at whatever size it already has.
 */
package developers.nicotom.nt25.data;

import android.graphics.Paint;

import developers.nicotom.nt25.ChemistryThresholdsLayout;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.databases.PlayerEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TreeMap;

/**
 * Static game tables and small text and price helpers.
 *
 * Every per-formation table is indexed by the same formation id, 0 to 22. Slots 0 to 10 are the
 * starting eleven, ordered from the goalkeeper forwards and left to right inside each line; in
 * every formation one of slots 8 to 10 is an "ST" (the duel draft starts there). Formation 22 is
 * the 4-4-2 the starter squad and the cups assume: GK, LB, CB, CB, RB, LM, CM, CM, RM, ST, ST.
 */
public class ListsAndArrays {

    /**
     * Thousands separated by commas: 5000 gives "5,000", 1000000 gives "1,000,000", 0 gives "0".
     */
    public static String coinString(int coins) {
        // Negates through long so Integer.MIN_VALUE works: -(long) -2147483648 is 2147483648,
        // which formats as "2,147,483,648" before the minus is put in front; negating the int
        // itself would stay negative.
        if (coins < 0)
            return "-" + coinString(String.valueOf(-(long) coins));
        // Non-negative values go straight to the digit-string overload; anything up to 999 has at
        // most three digits and comes back unchanged.
        return coinString(String.valueOf(coins));
    }

    /**
     * Same as coinString(int) for a string of digits, e.g. "150000" gives "150,000".
     */
    public static String coinString(String coins) {
        // Recursive: the last three digits are kept and everything before them is formatted again,
        // so "1234567" becomes coinString("1234") + ",567", then "1" + ",234" + ",567" =
        // "1,234,567". The input must not be null and should hold only digits, because this
        // overload treats every character as a digit.
        return coins.length() < 4 ? coins : coinString(coins.substring(0, coins.length() - 3)) + "," + coins.substring(coins.length() - 3);
    }

    /**
     * Sets the paint to maxSize, then shrinks it until text is at most maxWidth wide. The size
     * never drops below 1. A null text only sets maxSize.
     */
    public static void setFontSize(Paint paint, String text, int maxSize, int maxWidth) {
        // The size is set before any check, so every early return below leaves the paint at
        // exactly maxSize.
        paint.setTextSize(maxSize);
        // At a maxSize of 1 or below there is nothing to shrink toward, so measuring is skipped.
        if (text == null || maxSize <= 1)
            return;
        // Measured once at maxSize; this width is the basis of the proportional guess below.
        float width = paint.measureText(text);
        if (width <= maxWidth)
            return;
        // Width grows with the size, so one proportional step lands close; the loop then steps
        // down past any rounding.
        float size = Math.max(1, (float) Math.floor(maxSize * Math.max(0, maxWidth) / width));
        paint.setTextSize(size);
        // Steps down one unit at a time until the text fits or the size reaches 1; at size 1 the
        // loop ends even if the text is still wider than maxWidth.
        while (size > 1 && paint.measureText(text) > maxWidth) {
            size--;
            paint.setTextSize(size);
        }
    }

    /**
     * Word wrap at the paint's current size: words are joined while the line stays within
     * maxWidth, and a single word wider than that gets a line of its own. The lines are appended
     * to lines, or to a new list when it is null. Non-null text gives at least one line.
     */
    public static ArrayList<String> brokenUpString(Paint paint, String text, int maxWidth, ArrayList<String> lines) {
        // Appending to a caller's list lets several texts be wrapped into one list, one call after
        // another.
        ArrayList<String> result = lines != null ? lines : new ArrayList<>();
        if (text == null)
            return result;
        String line = "";
        // Trimming first keeps the split from producing a leading empty word; only empty or
        // all-whitespace text leaves an empty token, which the check below skips.
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty())
                continue;
            // The first word of a line is taken without measuring, which is how a word wider than
            // maxWidth still gets a line of its own instead of being lost.
            if (line.isEmpty())
                line = word;
            else if (paint.measureText(line + " " + word) <= maxWidth)
                line = line + " " + word;
            else {
                // The joined text would exceed maxWidth, so the finished line is stored and this
                // word opens the next one. Example: if "Team of the" fits but "Team of the Week"
                // does not, the lines are "Team of the" and "Week".
                result.add(line);
                line = word;
            }
        }
        // Adds the last open line. For blank text it adds one empty line, but only while the
        // result list is still empty, so blank text appended to a non-empty caller list adds
        // nothing.
        if (!line.isEmpty() || result.isEmpty())
            result.add(line);
        return result;
    }

    /**
     * Two halves, cut at the space nearest the middle (or in the middle when there is no space).
     * Always two elements.
     */
    public static String[] split(String text) {
        // Null gives two empty halves rather than throwing, keeping the two-element rule.
        if (text == null)
            return new String[]{"", ""};
        int middle = text.length() / 2;
        // -1 means no space has been seen yet.
        int cut = -1;
        for (int i = 0; i < text.length(); i++) {
            // Keeps the space nearest the middle; the strict < keeps the earlier space on a tie.
            // For "Team of the Week" (length 16, middle 8) the spaces at 4, 7 and 11 lie 4, 1 and
            // 3 away, so the cut is at 7.
            if (text.charAt(i) == ' ' && (cut == -1 || Math.abs(i - middle) < Math.abs(cut - middle)))
                cut = i;
        }
        // Without a space the text is halved by characters: "Messi" (middle 2) gives "Me" and
        // "ssi", and an empty string gives two empty strings.
        if (cut == -1)
            return new String[]{text.substring(0, middle), text.substring(middle)};
        // The space at the cut belongs to neither half, so the example above yields "Team of" and
        // "the Week".
        return new String[]{text.substring(0, cut), text.substring(cut + 1)};
    }

    /**
     * The lines of brokenUpString, padded with empty strings to at least two elements.
     */
    public static String[] split(String text, Paint paint, int maxWidth) {
        // A null text gives an empty list here, which the padding below turns into two empty
        // strings.
        ArrayList<String> lines = brokenUpString(paint, text, maxWidth, null);
        while (lines.size() < 2)
            lines.add("");
        // Text that wraps into three or more lines keeps every line, so the array can have more
        // than two elements.
        return lines.toArray(new String[0]);
    }

    /**
     * Coins paid for discarding a card. Follows the card-type branches of
     * MarketResultsActivity.housePrice, with (rating - 60)^3 / 10 in place of (rating - 60)^4 and
     * 10 per rating point in place of 500 for commons, so it stays below the house price of every
     * card rated above 60 (at 60 and below both are 0). Examples: 75 rare 337, 85 rare 1,562,
     * 90 icon 10,800, 70 common 700.
     */
    public static int quickSellPrice(Player player) {
        // Everything below is integer arithmetic, so the division of the cube truncates.
        int rating = player.rating;
        // Tested before "nif" because "fut25 gold non-rare nif" also contains "nif"; with the
        // checks the other way round commons would get the cube formula. The max turns a negative
        // rating into 0.
        if (player.cardType.contains("non-rare"))
            return Math.max(0, rating * 10);
        // Ratings of 60 or less give 0 for every type except commons.
        int over = Math.max(0, rating - 60);
        // Example: rating 75 gives over 15, 15^3 = 3375, and 3375 / 10 = 337 after truncation.
        int price = over * over * over / 10;
        // Rares and every retro "futNN gold nif" type take the base price unchanged: an 85 gives
        // 25^3 / 10 = 1562.
        if (player.cardType.contains("nif"))
            return price;
        // Icons get four times the base: a 90 gives 30^3 / 10 = 2700, times 4 = 10,800.
        if (player.cardType.contains("icon"))
            return price * 4;
        // Every other type, such as "fut25 gold if" (which contains no "nif") or a hero, gets
        // three times the base: an 80 gives 800 * 3 = 2400.
        return price * 3;
    }

    /**
     * Returns {rating, chemistry} of a squad list (starting eleven first, then the bench; nulls
     * allowed, 11 to 23 entries) in the given formation, as a squad view shows it:
     * rating as SquadView.getChemistryandRating, where withBench plays the part of benchAdded
     * (slots 11 to 17); chemistry on the 0 to 33 scale of ChemistryThresholdsLayout (new
     * chemistry), where only players whose position or an alternative position equals the
     * formation slot's position count (SquadView.setSquadPosition gives them that usedPosition).
     */
    public static int[] getChemistryAndRating(ArrayList<PlayerEntity> squad, int formation, boolean withBench) {
        // Only the first 18 entries are read, eleven starters and seven bench players; entries
        // from 18 on never count. A shorter list leaves the missing places null.
        PlayerEntity[] players = new PlayerEntity[18];
        for (int i = 0; i < players.length && i < squad.size(); i++)
            players[i] = squad.get(i);

        // Rating: the average, plus every excess over the average (bench excess counts half),
        // over eleven plus the bench players present.
        float base = 0;
        // The divisor starts at 11 whatever the starters are: an empty starting slot adds 0 to the
        // sum but still counts, which lowers the average. With withBench each bench player present
        // adds one to it.
        int total = 11;
        for (int i = 0; i < 11; i++)
            if (players[i] != null)
                base += players[i].rating;
        if (withBench)
            for (int i = 11; i < 18; i++)
                if (players[i] != null) {
                    base += players[i].rating;
                    total++;
                }
        // Float division, so the average keeps its fraction in the comparisons below.
        float avg = base / total;
        float add = 0;
        // Only ratings above the average add anything; players at or below it add nothing here.
        for (int i = 0; i < 11; i++)
            if (players[i] != null && players[i].rating > avg)
                add += (players[i].rating - avg);
        // A bench player above the average adds half of its excess.
        if (withBench)
            for (int i = 11; i < 18; i++)
                if (players[i] != null && players[i].rating > avg)
                    add += ((players[i].rating - avg) / 2);
        // The cast applies to (base + add) before the integer division, so the value is truncated
        // twice. Example: ten 80s and one 91 without bench give base 891, avg 81, add 10, and
        // (int) 901 / 11 = 81.
        int rating = (int) (base + add) / total;

        // Chemistry: one counter per distinct league (not from icons), club (not from icons or
        // heroes) and nation among the players in position, counted as ChemistryThresholdsLayout.set.
        boolean[] inPosition = new boolean[11];
        // Counters are created in the order their values first appear among the starting slots;
        // the three lists below keep each value to one counter per type.
        ArrayList<int[]> counters = new ArrayList<>(); // {type 0 league / 1 club / 2 nation, value, count}
        ArrayList<Integer> leagues = new ArrayList<>();
        ArrayList<Integer> clubs = new ArrayList<>();
        ArrayList<Integer> nations = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            PlayerEntity p = players[i];
            // formation must be a valid row of chem1List, 0 to 22, or this indexing throws.
            String slot = chem1List[formation][i];
            // A null player, or one whose position and three alternatives all differ from the
            // slot, is out of position: it gets no chemistry and feeds no counter. A null position
            // field just fails equals, because the call is made on the slot string.
            inPosition[i] = p != null && (slot.equals(p.position) || slot.equals(p.altPosition1) || slot.equals(p.altPosition2) || slot.equals(p.altPosition3));
            if (!inPosition[i])
                continue;
            // Icons open no league counter of their own; the next loop counts them into every
            // league counter instead.
            if (!leagues.contains(p.league) && !p.cardType.contains("icon")) {
                leagues.add(p.league);
                counters.add(new int[]{0, p.league, 0});
            }
            // Icons and heroes open no club counter, yet such a player still counts toward a club
            // counter opened by someone else with the same club, because the club test in the next
            // loop checks only the club value.
            if (!clubs.contains(p.club) && !p.cardType.contains("icon") && !p.cardType.contains("hero")) {
                clubs.add(p.club);
                counters.add(new int[]{1, p.club, 0});
            }
            // Every in-position player opens or shares a nation counter, whatever its card type.
            if (!nations.contains(p.nation)) {
                nations.add(p.nation);
                counters.add(new int[]{2, p.nation, 0});
            }
        }
        // Second pass: counts are added only after every counter exists, so a player's
        // contribution does not depend on its slot order.
        for (int i = 0; i < 11; i++) {
            if (!inPosition[i])
                continue;
            PlayerEntity p = players[i];
            String type = p.cardType;
            for (int[] c : counters) {
                // An icon adds to every league counter, not only one for its own league; hero,
                // premium and radioactive types add one more.
                if (c[0] == 0 && (c[1] == p.league || type.contains("icon"))) {
                    c[2]++;
                    if (type.contains("hero") || type.contains("premium") || type.contains("radioactive"))
                        c[2]++;
                }
                if (c[0] == 1 && c[1] == p.club) {
                    c[2]++;
                    if (type.contains("radioactive"))
                        c[2]++;
                    // The leading space means " ice" matches only where a space comes right before
                    // "ice" in the card type; a match adds four more to the club counter.
                    if (type.contains(" ice"))
                        c[2] += 4;
                }
                if (c[0] == 2 && c[1] == p.nation) {
                    c[2]++;
                    // Icons and radioactive cards count twice toward their nation counter.
                    if (type.contains("icon") || type.contains("radioactive"))
                        c[2]++;
                    // As with " ice", the match needs the leading space; it adds four more.
                    if (type.contains(" fire"))
                        c[2] += 4;
                    // Either text adds four to the nation counter, on top of any fire bonus, so a
                    // card can add up to ten here.
                    if (type.contains(" ptg") || type.contains("make your mark"))
                        c[2] += 4;
                }
            }
        }
        // Per player: nation, league and club points (icons get full league and club points,
        // heroes and premiums full club points), capped at 3.
        int chemistry = 0;
        // Third pass: each in-position player sums the threshold points of the counters for its
        // own nation, league and club.
        for (int i = 0; i < 11; i++) {
            if (!inPosition[i])
                continue;
            PlayerEntity p = players[i];
            int nationChem = 0, leagueChem = 0, clubChem = 0;
            for (int[] c : counters) {
                // Exactly one nation counter matches, because nation values are kept distinct and
                // every in-position player opened or shared one.
                if (c[0] == 2 && c[1] == p.nation)
                    nationChem += thresholdChem(2, c[2]);
                // For icons whatever this adds is replaced by the override below.
                if (c[0] == 0 && c[1] == p.league)
                    leagueChem += thresholdChem(0, c[2]);
                if (c[0] == 1 && c[1] == p.club)
                    clubChem += thresholdChem(1, c[2]);
            }
            // Icons get full league and club points whatever their counters hold.
            if (p.cardType.contains("icon")) {
                leagueChem = 3;
                clubChem = 3;
            }
            // Heroes and premiums get full club points even though heroes open no club counter.
            if (p.cardType.contains("hero") || p.cardType.contains("premium"))
                clubChem = 3;
            // Each player adds at most 3, so eleven players in position give at most 33; nation 1,
            // league 2 and club 3 still add only 3.
            chemistry += Math.min(3, nationChem + leagueChem + clubChem);
        }
        return new int[]{rating, chemistry};
    }

    // ChemistryThresholdsLayout.ChemistryView.getChem for a counter of the given type.
    private static int thresholdChem(int type, int count) {
        // type selects the row of ChemistryThresholdsLayout.chemThresholds, using the same
        // numbering as the counters: 0 league, 1 club, 2 nation.
        int chem = 0;
        int thresh = 0;
        // Index 0 of the row is skipped; each later entry is an increment, and every running total
        // the count reaches is worth one point. With entries 2, 3 and 3 after index 0 the totals
        // are 2, 5 and 8, so a count of 5 gives 2 points and a count of 1 gives 0.
        for (int i = 1; i < ChemistryThresholdsLayout.chemThresholds[type].length; i++) {
            thresh += ChemistryThresholdsLayout.chemThresholds[type][i];
            if (count >= thresh)
                chem++;
        }
        return chem;
    }

    /**
     * Card places of slots 0 to 10 for every formation in a portrait pitch box of width x height
     * (5:7): [formation][slot] = {x of the card centre, y of the card bottom}. Cards are width/5 by
     * height/5 and always lie inside the box.
     */
    public static int[][][] places_list_getter_portrait(int width, int height) {
        // Example: a 500 by 700 box gives 100 by 140 cards, and the goalkeeper slot {500, 1000}
        // lands at x = 50 + 500 * 400 / 1000 = 250 and y = 140 + 1000 * 560 / 1000 = 700, the
        // bottom middle.
        return places(width, height, width / 5, height / 5);
    }

    /**
     * As places_list_getter_portrait for a landscape box (7:5) with width/7 by 5*height/18 cards.
     */
    public static int[][][] places_list_getter_landscape(int width, int height) {
        // Multiplying before dividing keeps more of the card height: a height of 500 gives 2500 /
        // 18 = 138.
        return places(width, height, width / 7, (height * 5) / 18);
    }

    private static int[][][] places(int width, int height, int cardWidth, int cardHeight) {
        // A new array is built on every call, so a caller can change its result without touching
        // the table or other callers' results.
        int[][][] places = new int[slotPlaces.length][11][2];
        for (int f = 0; f < slotPlaces.length; f++) {
            for (int i = 0; i < 11; i++) {
                // Per mille 0 puts the card's left edge on the box's left edge and 1000 its right
                // edge on the right edge, because the centre moves only across width minus one
                // card width. Multiplying before dividing by 1000 keeps the precision.
                places[f][i][0] = cardWidth / 2 + slotPlaces[f][i][0] * (width - cardWidth) / 1000;
                // Depth 0 puts the card's top at the top of the box (its bottom at cardHeight),
                // and 1000 puts its bottom on the bottom edge.
                places[f][i][1] = cardHeight + slotPlaces[f][i][1] * (height - cardHeight) / 1000;
            }
        }
        return places;
    }

    // Per formation and slot: {x from the left touchline, depth from the front line (1000 = goal
    // line)}, both per mille of the free space left by one card.
    private static final int[][][] slotPlaces = {
            {{500, 1000}, {220, 740}, {500, 740}, {780, 740}, {500, 560}, {20, 380}, {340, 380}, {660, 380}, {980, 380}, {320, 0}, {680, 0}},
            {{500, 1000}, {220, 740}, {500, 740}, {780, 740}, {20, 480}, {340, 480}, {660, 480}, {980, 480}, {500, 230}, {300, 0}, {700, 0}},
            {{500, 1000}, {220, 740}, {500, 740}, {780, 740}, {20, 480}, {340, 480}, {660, 480}, {980, 480}, {260, 220}, {740, 220}, {500, 0}},
            {{500, 1000}, {220, 740}, {500, 740}, {780, 740}, {20, 420}, {340, 420}, {660, 420}, {980, 420}, {100, 0}, {500, 0}, {900, 0}},
            {{500, 1000}, {220, 740}, {500, 740}, {780, 740}, {320, 540}, {680, 540}, {20, 280}, {500, 280}, {980, 280}, {320, 0}, {680, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {500, 540}, {60, 400}, {940, 400}, {500, 220}, {300, 0}, {700, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {500, 540}, {220, 400}, {780, 400}, {500, 220}, {300, 0}, {700, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {500, 540}, {30, 300}, {350, 300}, {650, 300}, {970, 300}, {500, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {320, 520}, {680, 520}, {60, 250}, {500, 250}, {940, 250}, {500, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {320, 520}, {680, 520}, {150, 250}, {850, 250}, {320, 0}, {680, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {320, 420}, {680, 420}, {30, 0}, {350, 0}, {650, 0}, {970, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {200, 480}, {500, 480}, {800, 480}, {500, 230}, {300, 0}, {700, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {200, 480}, {500, 480}, {800, 480}, {260, 220}, {740, 220}, {500, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {200, 420}, {500, 420}, {800, 420}, {100, 0}, {500, 0}, {900, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {500, 540}, {250, 340}, {750, 340}, {100, 0}, {500, 0}, {900, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {250, 540}, {750, 540}, {500, 340}, {100, 0}, {500, 0}, {900, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {250, 480}, {750, 480}, {500, 260}, {100, 0}, {500, 0}, {900, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {30, 460}, {350, 460}, {650, 460}, {970, 460}, {500, 220}, {500, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {0, 360}, {250, 360}, {500, 360}, {750, 360}, {1000, 360}, {500, 0}},
            {{500, 1000}, {0, 720}, {250, 720}, {500, 720}, {750, 720}, {1000, 720}, {300, 480}, {700, 480}, {500, 240}, {300, 0}, {700, 0}},
            {{500, 1000}, {0, 720}, {250, 720}, {500, 720}, {750, 720}, {1000, 720}, {200, 400}, {500, 400}, {800, 400}, {320, 0}, {680, 0}},
            {{500, 1000}, {0, 720}, {250, 720}, {500, 720}, {750, 720}, {1000, 720}, {30, 380}, {350, 380}, {650, 380}, {970, 380}, {500, 0}},
            {{500, 1000}, {50, 740}, {350, 740}, {650, 740}, {950, 740}, {30, 400}, {350, 400}, {650, 400}, {970, 400}, {300, 0}, {700, 0}}
    };

    // Formation spinner names.
    public static String[] formations = {
            "3-1-4-2",
            "3-4-1-2",
            "3-4-2-1",
            "3-4-3",
            "3-5-2",
            "4-1-2-1-2",
            "4-1-2-1-2 (2)",
            "4-1-4-1",
            "4-2-3-1",
            "4-2-2-2",
            "4-2-4",
            "4-3-1-2",
            "4-3-2-1",
            "4-3-3",
            "4-3-3 (2)",
            "4-3-3 (3)",
            "4-3-3 (4)",
            "4-4-1-1",
            "4-5-1",
            "5-2-1-2",
            "5-3-2",
            "5-4-1",
            "4-4-2"
    };

    // Names in the draft formation pickers.
    public static String[] formationNames = {
            "3-1-4-2 Anchor",
            "3-4-1-2 Diamond Tip",
            "3-4-2-1 Twin Tens",
            "3-4-3 Wide Front",
            "3-5-2 Double Pivot",
            "4-1-2-1-2 Wide",
            "4-1-2-1-2 Narrow",
            "4-1-4-1 Screen",
            "4-2-3-1 Wide",
            "4-2-2-2 Box",
            "4-2-4 All Out",
            "4-3-1-2 Playmaker",
            "4-3-2-1 Christmas Tree",
            "4-3-3 Flat",
            "4-3-3 Holding",
            "4-3-3 Defend",
            "4-3-3 Attack",
            "4-4-1-1 Second Striker",
            "4-5-1 Packed Middle",
            "5-2-1-2 Wing Backs",
            "5-3-2 Wall",
            "5-4-1 Low Block",
            "4-4-2 Classic"
    };

    // Short labels drawn on cards and squad headers.
    public static String[] formations_short = {
            "3-1-4-2",
            "3-4-1-2",
            "3-4-2-1",
            "3-4-3",
            "3-5-2",
            "4-1-2-1-2",
            "4-1-2-1-2",
            "4-1-4-1",
            "4-2-3-1",
            "4-2-2-2",
            "4-2-4",
            "4-3-1-2",
            "4-3-2-1",
            "4-3-3",
            "4-3-3",
            "4-3-3",
            "4-3-3",
            "4-4-1-1",
            "4-5-1",
            "5-2-1-2",
            "5-3-2",
            "5-4-1",
            "4-4-2"
    };

    // The 15 positions in the order of the search position picker (slot k shows positions[k - 1]).
    public static String[] positions = {"GK", "LWB", "LB", "CB", "RB", "RWB", "CDM", "LM", "CM", "RM", "CAM", "CF", "LW", "ST", "RW"};

    // Position of each starting slot.
    public static String[][] chem1List = {
            {"GK", "CB", "CB", "CB", "CDM", "LM", "CM", "CM", "RM", "ST", "ST"}, // 0 3-1-4-2
            {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "CAM", "ST", "ST"}, // 1 3-4-1-2
            {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "CF", "CF", "ST"}, // 2 3-4-2-1
            {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "LW", "ST", "RW"}, // 3 3-4-3
            {"GK", "CB", "CB", "CB", "CDM", "CDM", "LM", "CAM", "RM", "ST", "ST"}, // 4 3-5-2
            {"GK", "LB", "CB", "CB", "RB", "CDM", "LM", "RM", "CAM", "ST", "ST"}, // 5 4-1-2-1-2
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CM", "CAM", "ST", "ST"}, // 6 4-1-2-1-2 (2)
            {"GK", "LB", "CB", "CB", "RB", "CDM", "LM", "CM", "CM", "RM", "ST"}, // 7 4-1-4-1
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "LM", "CAM", "RM", "ST"}, // 8 4-2-3-1
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "CAM", "CAM", "ST", "ST"}, // 9 4-2-2-2
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "LW", "ST", "ST", "RW"}, // 10 4-2-4
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "CAM", "ST", "ST"}, // 11 4-3-1-2
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "CF", "CF", "ST"}, // 12 4-3-2-1
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LW", "ST", "RW"}, // 13 4-3-3
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CM", "LW", "ST", "RW"}, // 14 4-3-3 (2)
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "CM", "LW", "ST", "RW"}, // 15 4-3-3 (3)
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CAM", "LW", "ST", "RW"}, // 16 4-3-3 (4)
            {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "CF", "ST"}, // 17 4-4-1-1
            {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "CM", "RM", "ST"}, // 18 4-5-1
            {"GK", "LWB", "CB", "CB", "CB", "RWB", "CM", "CM", "CAM", "ST", "ST"}, // 19 5-2-1-2
            {"GK", "LWB", "CB", "CB", "CB", "RWB", "CM", "CM", "CM", "ST", "ST"}, // 20 5-3-2
            {"GK", "LWB", "CB", "CB", "CB", "RWB", "LM", "CM", "CM", "RM", "ST"}, // 21 5-4-1
            {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "ST", "ST"} // 22 4-4-2
    };

    // Positions that fit a slot well (positional fit 2).
    public static String[][][] chem2List = {
            {{}, {"CDM"}, {"CDM"}, {"CDM"}, {"CM"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"CF"}, {"CF"}},
            {{}, {"CDM"}, {"CDM"}, {"CDM"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"CM", "CF"}, {"CF"}, {"CF"}},
            {{}, {"CDM"}, {"CDM"}, {"CDM"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"ST", "CAM"}, {"ST", "CAM"}, {"CF"}},
            {{}, {"CDM"}, {"CDM"}, {"CDM"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"LM"}, {"CF"}, {"RM"}},
            {{}, {"CDM"}, {"CDM"}, {"CDM"}, {"CM"}, {"CM"}, {"LW"}, {"CM", "CF"}, {"RW"}, {"CF"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CM"}, {"LW"}, {"RW"}, {"CM", "CF"}, {"CF"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CM"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CM", "CF"}, {"CF"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CM"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CM"}, {"CM"}, {"LW"}, {"CM", "CF"}, {"RW"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CM"}, {"CM"}, {"CM", "CF"}, {"CM", "CF"}, {"CF"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"LM"}, {"CF"}, {"CF"}, {"RM"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CM", "CF"}, {"CF"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"ST", "CAM"}, {"ST", "CAM"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"LM"}, {"CF"}, {"RM"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CM"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"LM"}, {"CF"}, {"RM"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CM"}, {"CM"}, {"CDM", "CAM"}, {"LM"}, {"CF"}, {"RM"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CM", "CF"}, {"LM"}, {"CF"}, {"RM"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"ST", "CAM"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"CF"}},
            {{}, {"LB"}, {"CDM"}, {"CDM"}, {"CDM"}, {"RB"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CM", "CF"}, {"CF"}, {"CF"}},
            {{}, {"LB"}, {"CDM"}, {"CDM"}, {"CDM"}, {"RB"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"CF"}, {"CF"}},
            {{}, {"LB"}, {"CDM"}, {"CDM"}, {"CDM"}, {"RB"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"CF"}},
            {{}, {"LWB"}, {"CDM"}, {"CDM"}, {"RWB"}, {"LW"}, {"CDM", "CAM"}, {"CDM", "CAM"}, {"RW"}, {"CF"}, {"CF"}}
    };

    // Positions that fit a slot a little (positional fit 1).
    public static String[][][] chem3List = {
            {{}, {"LB", "RB"}, {"LB", "RB"}, {"LB", "RB"}, {"CB", "CAM"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LB", "RB"}, {"LB", "RB"}, {"LB", "RB"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"ST", "CDM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LB", "RB"}, {"LB", "RB"}, {"LB", "RB"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"LW", "RW"}, {"LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LB", "RB"}, {"LB", "RB"}, {"LB", "RB"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"ST", "LWB"}, {"CAM", "LW", "RW"}, {"ST", "RWB"}},
            {{}, {"LB", "RB"}, {"LB", "RB"}, {"LB", "RB"}, {"CB", "CAM"}, {"CB", "CAM"}, {"LWB", "CM"}, {"ST", "CDM"}, {"RWB", "CM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"CB", "CAM"}, {"LWB", "CM"}, {"RWB", "CM"}, {"ST", "CDM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"CB", "CAM"}, {"LM", "RM"}, {"LM", "RM"}, {"ST", "CDM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"CB", "CAM"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"CB", "CAM"}, {"CB", "CAM"}, {"LWB", "CM"}, {"ST", "CDM"}, {"RWB", "CM"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"CB", "CAM"}, {"CB", "CAM"}, {"ST", "CDM"}, {"ST", "CDM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"LM", "RM"}, {"LM", "RM"}, {"ST", "LWB"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}, {"ST", "RWB"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"LM", "RM"}, {"LM", "RM"}, {"LM", "RM"}, {"ST", "CDM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"LM", "RM"}, {"LM", "RM"}, {"LM", "RM"}, {"LW", "RW"}, {"LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"LM", "RM"}, {"LM", "RM"}, {"LM", "RM"}, {"ST", "LWB"}, {"CAM", "LW", "RW"}, {"ST", "RWB"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"CB", "CAM"}, {"LM", "RM"}, {"LM", "RM"}, {"ST", "LWB"}, {"CAM", "LW", "RW"}, {"ST", "RWB"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"CB", "CAM"}, {"CB", "CAM"}, {"LM", "RM"}, {"ST", "LWB"}, {"CAM", "LW", "RW"}, {"ST", "RWB"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"LM", "RM"}, {"LM", "RM"}, {"ST", "CDM"}, {"ST", "LWB"}, {"CAM", "LW", "RW"}, {"ST", "RWB"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "LW"}, {"LB", "RB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "RW"}, {"LM", "RM"}, {"LM", "RM"}, {"ST", "CDM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "LW"}, {"LB", "RB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "RW"}, {"LM", "RM"}, {"LM", "RM"}, {"LM", "RM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "LW"}, {"LB", "RB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "RW"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"CAM", "LW", "RW"}},
            {{}, {"LM", "CB"}, {"LB", "RB"}, {"LB", "RB"}, {"RM", "CB"}, {"LWB", "CM"}, {"LM", "RM"}, {"LM", "RM"}, {"RWB", "CM"}, {"CAM", "LW", "RW"}, {"CAM", "LW", "RW"}}
    };

    // Old-chemistry links between starting slots; every link is listed at both ends.
    public static int[][][] links_list = {
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 4}, {0, 2, 4}, {1, 2, 3, 6, 7}, {6, 9}, {4, 5, 7, 9}, {4, 6, 8, 10}, {7, 10}, {5, 6, 10}, {7, 8, 9}},
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 5, 6}, {0, 2, 6, 7}, {1, 5}, {1, 2, 4, 6, 8}, {2, 3, 5, 7, 8}, {3, 6}, {5, 6, 9, 10}, {8, 10}, {8, 9}},
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 5, 6}, {0, 2, 6, 7}, {1, 5, 8}, {1, 2, 4, 6, 8}, {2, 3, 5, 7, 9}, {3, 6, 9}, {4, 5, 9, 10}, {6, 7, 8, 10}, {8, 9}},
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 5, 6}, {0, 2, 6, 7}, {1, 5, 8}, {1, 2, 4, 6, 8, 9}, {2, 3, 5, 7, 9, 10}, {3, 6, 10}, {4, 5, 9}, {5, 6, 8, 10}, {6, 7, 9}},
            {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 4, 5}, {0, 2, 5}, {1, 2, 5, 6, 7}, {2, 3, 4, 7, 8}, {4, 7, 9}, {4, 5, 6, 8, 9, 10}, {5, 7, 10}, {6, 7, 10}, {7, 8, 9}},
            {{2, 3}, {2, 6}, {0, 1, 3, 5}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7}, {1, 5, 7, 8}, {4, 5, 6, 8}, {6, 7, 9, 10}, {8, 10}, {8, 9}},
            {{2, 3}, {2, 6}, {0, 1, 3, 5}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7}, {1, 5, 7, 8}, {4, 5, 6, 8}, {6, 7, 9, 10}, {8, 10}, {8, 9}},
            {{2, 3}, {2, 6}, {0, 1, 3, 5}, {0, 2, 4, 5}, {3, 9}, {2, 3, 7, 8}, {1, 7}, {5, 6, 8, 10}, {5, 7, 9, 10}, {4, 8}, {7, 8}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 6}, {1, 2, 6, 7, 8}, {3, 4, 5, 8, 9}, {5, 8}, {5, 6, 7, 9, 10}, {6, 8}, {8}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 6}, {1, 2, 6, 7}, {3, 4, 5, 8}, {5, 8, 9}, {6, 7, 10}, {7, 10}, {8, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 6}, {1, 2, 6, 7, 8}, {3, 4, 5, 9, 10}, {5, 8}, {5, 7, 9}, {6, 8, 10}, {6, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5, 6}, {0, 2, 4, 6, 7}, {3, 7}, {1, 2, 6, 8}, {2, 3, 5, 7, 8}, {3, 4, 6, 8}, {5, 6, 7, 9, 10}, {8, 10}, {8, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5, 6}, {0, 2, 4, 6, 7}, {3, 7}, {1, 2, 6, 8}, {2, 3, 5, 7, 8, 9}, {3, 4, 6, 9}, {5, 6, 9, 10}, {6, 7, 8, 10}, {8, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5, 6}, {0, 2, 4, 6, 7}, {3, 7}, {1, 2, 6, 8}, {2, 3, 5, 7, 9}, {3, 4, 6, 10}, {5, 9}, {6, 8, 10}, {7, 9}},
            {{2, 3}, {2, 6}, {0, 1, 3, 5}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7}, {1, 5, 7, 8, 9}, {4, 5, 6, 9, 10}, {6, 9}, {6, 7, 8, 10}, {7, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 6}, {1, 2, 6, 7, 8}, {3, 4, 5, 7, 10}, {5, 6, 9}, {5, 9}, {7, 8, 10}, {6, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 6}, {3, 6}, {1, 2, 6, 7, 8}, {3, 4, 5, 7, 10}, {5, 6, 9}, {5, 9}, {7, 8, 10}, {6, 9}},
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6}, {2, 5, 7, 9}, {3, 6, 8, 9}, {4, 7}, {6, 7, 10}, {9}},
            {{2, 3}, {2, 5, 6}, {0, 1, 3, 6, 7}, {0, 2, 4, 7, 8}, {3, 8, 9}, {1, 6}, {1, 2, 5, 7, 10}, {2, 3, 6, 8, 10}, {3, 4, 7, 9, 10}, {4, 8}, {6, 7, 8}},
            {{2, 3, 4}, {2, 6}, {0, 1, 3, 6}, {0, 2, 4, 6, 7}, {0, 3, 5, 7}, {4, 7}, {1, 2, 3, 7, 8}, {3, 4, 5, 6, 8}, {6, 7, 9, 10}, {8, 10}, {8, 9}},
            {{2, 3, 4}, {2, 6}, {0, 1, 3, 6}, {0, 2, 4, 7}, {0, 3, 5, 8}, {4, 8}, {1, 2, 7, 9}, {3, 6, 8, 9, 10}, {4, 5, 7, 10}, {6, 7, 10}, {7, 8, 9}},
            {{2, 3, 4}, {2, 6}, {0, 1, 3, 7}, {0, 2, 4, 7, 8}, {0, 3, 5, 8}, {4, 9}, {1, 7}, {2, 3, 6, 8, 10}, {3, 4, 7, 9, 10}, {5, 8}, {7, 8}},
            {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {2, 5, 7, 9}, {3, 6, 8, 10}, {4, 7, 10}, {5, 6, 10}, {7, 8, 9}}
    };

    // Draft pool of each of the 23 slots: the eleven slot positions, then the bench (GK, DEF, DEF,
    // MID, MID, ATT, ATT) and the reserves (DEF, MID, ATT and two free picks, "ANY").
    public static String[][] draftList = {
            {"GK", "CB", "CB", "CB", "CDM", "LM", "CM", "CM", "RM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "CAM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "CF", "CF", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "LW", "ST", "RW", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "CB", "CB", "CB", "CDM", "CDM", "LM", "CAM", "RM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "LM", "RM", "CAM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CM", "CAM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "LM", "CM", "CM", "RM", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "LM", "CAM", "RM", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "CAM", "CAM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "LW", "ST", "ST", "RW", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "CAM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "CF", "CF", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LW", "ST", "RW", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CM", "LW", "ST", "RW", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "CM", "LW", "ST", "RW", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CAM", "LW", "ST", "RW", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "CF", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "CM", "RM", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LWB", "CB", "CB", "CB", "RWB", "CM", "CM", "CAM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LWB", "CB", "CB", "CB", "RWB", "CM", "CM", "CM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LWB", "CB", "CB", "CB", "RWB", "LM", "CM", "CM", "RM", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"},
            {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "ST", "ST", "GK", "DEF", "DEF", "MID", "MID", "ATT", "ATT", "DEF", "MID", "ATT", "ANY", "ANY"}
    };

    // Card type -> label, in the order of the card type picker.
    public static LinkedHashMap<String, String> cardTypesHash = new LinkedHashMap<String, String>() {{
        // The card type matches by contains in the price and chemistry code: this key contains
        // "nif", so it takes the base quick sell price.
        put("fut25 gold nif", "Rare");
        // Contains both "non-rare" and "nif"; quickSellPrice tests "non-rare" first, so this type
        // gets 10 coins per rating point.
        put("fut25 gold non-rare nif", "Common");
        // Contains none of "nif", "icon" or "hero", so it takes the triple quick sell price and no
        // chemistry extras.
        put("fut25 gold if", "Team of the Week");
        // Contains "icon": no own league or club counter, counts in every league counter and twice
        // for nation, full league and club points, and four times the quick sell base.
        put("fut25 gold icon", "Icon");
        // Contains "hero": no own club counter, one extra toward its league counter, full club
        // points and the triple quick sell price.
        put("fut25 gold origin hero", "Hero");
        put("fut25 gold flashback", "Flashback");
        put("fut25 gold objective", "Objective");
        put("fut25 gold ntchamps", "NT Champs");
        put("fut25 gold arena", "Arena");
        put("fut25 gold concept", "Concept");
        // The evolution types contain none of the tested substrings, so chemistry counts them as
        // plain cards and they take the triple quick sell price.
        put("fut25 gold evo i", "Evolution I");
        put("fut25 gold evo ii", "Evolution II");
        put("fut25 gold evo iii", "Evolution III");
        put("fut25 gold red evo i", "Red Evolution I");
        // Every retro key ends in "gold nif", so each is priced like a current rare; LinkedHashMap
        // keeps them after the current types in iteration order.
        put("fut24 gold nif", "Retro 2024");
        put("fut23 gold nif", "Retro 2023");
        put("fut22 gold nif", "Retro 2022");
        put("fut21 gold nif", "Retro 2021");
        put("fut20 gold nif", "Retro 2020");
        put("fut19 gold nif", "Retro 2019");
        put("fut18 gold nif", "Retro 2018");
        put("fut17 gold nif", "Retro 2017");
        put("fut16 gold nif", "Retro 2016");
        put("fut15 gold nif", "Retro 2015");
        put("fut14 gold nif", "Retro 2014");
        put("fut13 gold nif", "Retro 2013");
        put("fut12 gold nif", "Retro 2012");
        put("fut11 gold nif", "Retro 2011");
    }};

    // Card set -> title. Sets 0 and 1 are counted by club, the others are collections.
    public static LinkedHashMap<Integer, String> setHash = new LinkedHashMap<Integer, String>() {{
        // Insertion order makes iteration run from set 0 to set 6.
        put(0, "Base Cards");
        put(1, "Commons");
        put(2, "Team of the Week");
        put(3, "Icons");
        put(4, "Heroes");
        put(5, "Level Up Rewards");
        put(6, "Flashback SBCs");
    }};

    // Play style (0-based) -> icon.
    public static HashMap<Integer, Integer> playStyleHash = new HashMap<Integer, Integer>() {{
        // Only keys 0 to 2 are present; any other style number gives null from get.
        put(0, R.drawable.fire);
        put(1, R.drawable.lightening);
        put(2, R.drawable.star);
    }};

    // New cards pages: title, formation and up to 23 player ids (starting eleven first) per page.
    public static String[] newCardTitles = {"TEAM OF THE WEEK", "NT CHAMPS REDS", "ICONS AND HEROES"};
    /**
     * Parallel to newCardTitles and newCardsIds: formation 13 is 4-3-3 and 22 is 4-4-2 in the
     * formation tables.
     */
    public static int[] newCardFormations = {13, 22, 22};
    /**
     * Each row holds 23 ids, one per slot of a draftList row; row 1 is the page NTChampsIndex
     * selects.
     */
    public static int[][] newCardsIds = {
            {201046, 201000, 201012, 201001, 201030, 201006, 201004, 201028, 201007, 201019, 201009, 201029, 201039, 201003, 201010, 201035, 201031, 201044, 201002, 201008, 201014, 201020, 201091},
            {200108, 200032, 200055, 200110, 200035, 201414, 201323, 200203, 200094, 200074, 200073, 200043, 200079, 200098, 201166, 201191, 201208, 201210, 201216, 201261, 201266, 201307, 201366},
            {200001, 200002, 200003, 200004, 200005, 200006, 200007, 200008, 200009, 200010, 200011, 200023, 200026, 200019, 200024, 200027, 200017, 200020, 200022, 200025, 200018, 200021, 200028}
    };

    // The new cards page whose players the NT Champs packs hand out.
    public static int NTChampsIndex = 1;

    // NT Champs runs Friday to Sunday between these hours (inclusive).
    public static int NTChampsStartTime = 12;
    /**
     * With both bounds inclusive, the hours 12 through 22 give eleven hour values inside the
     * window.
     */
    public static int NTChampsEndTime = 22;

    // Face update number -> player ids whose saved face images are dropped, in ascending order.
    public static TreeMap<Integer, int[]> refreshedFaces = new TreeMap<Integer, int[]>() {{
        // A TreeMap iterates its keys in ascending order, so face updates come back from the
        // lowest number up.
        put(1, new int[]{90451, 90452, 90371});
    }};
}
