/*
 * Persists the app's game state in the app's default SharedPreferences: counters, flags, currency,
 * owned player ids, packs, squads, transfer and selling lists, arena runs and evolutions. It also
 * has a few helpers that write bitmaps to files. The domain methods at the top build keys, often a
 * prefix plus an id or level, and delegate to the typed getters and putters near the bottom. Those
 * store lists as one string joined with a fixed separator, and objects as Gson JSON. Most updates
 * read the current value or list, change it and write it back. Squad edits touch both the numbered
 * saved squads and the separate "activeSquad" list, so card removals and evolutions walk through
 * both.
 */
package developers.nicotom.nt25.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.OnlineDraftObject;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.SeasonObject;
import developers.nicotom.nt25.activities.DraftArenaMenuActivity;
import developers.nicotom.nt25.activities.MyCardsActivity;
import developers.nicotom.nt25.activities.MySquadsActivity;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseBid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TinyDB {

    /**
     * Folder name under the external storage root. putImage sets it on each call and setupFullPath
     * reads it, so the folder must be assigned before the path is built.
     */
    private String DEFAULT_APP_IMAGEDATA_DIRECTORY;
    /**
     * Full path of the most recent image for which putImage built a non-empty path; it stays empty
     * until then.
     */
    private String lastImagePath = "";
    /**
     * Public, so callers can read or edit the same store directly, bypassing the null-key checks
     * in the put methods.
     */
    public SharedPreferences preferences;

    /**
     * Every instance opens the same default preferences for the app, so instances created in
     * different screens see one shared state.
     */
    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Returns 0 until a version has been stored, because getInt defaults to 0.
     */
    public int getDatabaseVersion() {
        return getInt("databaseVersion");
    }

    public void setDatabaseVersion(int val) {
        putInt("databaseVersion",val);
    }

    /**
     * Per-level counter under the key livePack_ plus the level. Each call reads the count and
     * stores it plus one, so level 3 going from 0 to 1 writes livePack_3 = 1.
     */
    public void openedLivePack(int level) {putInt("livePack_"+level,livePacksOpened(level)+1);}

    public int livePacksOpened(int level) {return getInt("livePack_"+level);}

    /**
     * Same read-plus-one pattern as openedLivePack, under rewardedAd_ plus the level.
     */
    public void watchedRewardedAd(int level) {putInt("rewardedAd_"+level,howManyTimesWatchedAd(level)+1);}

    public int howManyTimesWatchedAd(int level) {return getInt("rewardedAd_"+level);}

    /**
     * Counts completions of an objective rather than holding a yes/no flag; 0 means it was never
     * completed.
     */
    public int getObjectiveNumber(String id) {
        return getInt("objective_" + id);
    }

    public void completeObjective(String id) {
        int objectiveNum = getObjectiveNumber(id);
        putInt("objective_" + id, objectiveNum + 1);
    }

    public int getDemoXP() {
        return getInt("demoXP");
    }

    /**
     * Writes 0 instead of removing the key; getDemoXP reads 0 either way.
     */
    public void clearDemoXP() {
        putInt("demoXP", 0);
    }

    public int getXP() {
        return getInt("XP");
    }

    /**
     * A negative amount lowers XP, and there is no floor here, unlike removeCoins.
     */
    public void addXP(int amount) {
        putInt("XP", getXP() + amount);
    }

    /**
     * One boolean per level under reward_level_ plus the level; it reads false until claimed,
     * because getBoolean defaults to false.
     */
    public void claimLevelReward(int level) {
        putBoolean("reward_level_" + level, true);
    }

    public boolean claimedLevelReward(int level) {
        return getBoolean("reward_level_" + level);
    }

    public boolean hasRated() {
        return getBoolean("hasRated");
    }

    public void ratedApp() {
        putBoolean("hasRated", true);
    }

    /**
     * Counts calls to visitedMenu; 0 means the menu has never been reached.
     */
    public int getNewUserValue() {
        return getInt("newUserValue");
    }

    public void visitedMenu() {
        putInt("newUserValue", getNewUserValue() + 1);
    }

    /**
     * Uses "0-0-0" as its default instead of getString's empty string, so a fresh install still
     * yields a three-part record.
     */
    public String getRecord() {
        return preferences.getString("totalRecord","0-0-0");
    }

    /**
     * The int from getInt is boxed, so this is never null and is 0 when unset.
     */
    public Integer getBadgeInt() {return getInt("myBadgeInt");
    }

    public String getClubName() {return getString("myClubName");
    }

    public int getFormation() {return getInt("myFormation");
    }

    /**
     * Ids of owned cards in insertion order; an empty list when nothing is stored.
     */
    public ArrayList<Integer> getMyClubPlayers() {
        return getListInt("myClubPlayers");
    }

    /**
     * True only on Friday, Saturday or Sunday, and only while the local time of day lies between
     * the start and end hours from ListsAndArrays, both ends inclusive. Time of day is counted in
     * seconds since midnight. For a start hour of 18, start is 18 * 3600 = 64800 s, so 17:59:59
     * (64799 s) is closed and 18:00:00 is open.
     */
    public boolean NTChampsAvailable() {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        int hours = now.get(Calendar.HOUR_OF_DAY);
        int mins = now.get(Calendar.MINUTE);
        int secs = now.get(Calendar.SECOND);
        // Seconds since local midnight; 14:30:15 gives 50400 + 1800 + 15 = 52215.
        int nowTime = hours * 60 * 60 + mins * 60 + secs;
        int start = ListsAndArrays.NTChampsStartTime * 60 * 60;
        int end = ListsAndArrays.NTChampsEndTime * 60 * 60;
        return (day != Calendar.MONDAY) && (day != Calendar.TUESDAY) && (day != Calendar.WEDNESDAY) && (day != Calendar.THURSDAY) && (nowTime >= start) && (nowTime <= end);
    }

    /**
     * False until setChemSystem(true) has run.
     */
    public boolean newChemSystem() {return getBoolean("newChem");}

    public void setChemSystem(boolean New) {
        putBoolean("newChem", New);
    }

    public boolean getSquadLandscape() {
        return getBoolean("squadLandscape");
    }

    /**
     * Number of times cup cupNum was completed, under cups_ plus the number; putCupCompleted adds
     * one to it.
     */
    public int getCupsCompleted(int cupNum) {return getInt("cups_" + cupNum);}

    public void putCupCompleted(int cupNum) {
        putInt("cups_" + cupNum, getCupsCompleted(cupNum) + 1);
    }

    /**
     * Round reached in a cup, under round_ plus the number; putCupRound overwrites it, and it is 0
     * when unset.
     */
    public int getCupRound(int cupNum) {
        return getInt("round_" + cupNum);
    }

    public void putCupRound(int cupNum, int currentRound) {putInt("round_" + cupNum, currentRound);}

    public void putSquadLandscape(boolean landscape) {
        putBoolean("squadLandscape", landscape);
    }

    /**
     * Each of the four squads is stored as an int list under the cup number, an underscore and the
     * index 0 to 3; getCupSquads reads the same keys.
     */
    public void putCupSquads(int cupNum, int[][] squads) {
        if(squads == null) {
            for(int i = 0; i < 4; i++) {
                putListInt(cupNum + "_" + i, null);
            }
        }
        for(int i = 0; i < 4; i++) {
            ArrayList<Integer> list = new ArrayList<>();
            for(int num : squads[i]) {
                list.add(num);
            }
            putListInt(cupNum + "_" + i, list);
        }
    }

    /**
     * Rebuilds four squads of 11 from the lists under the cup number plus _0 to _3. It returns
     * null as soon as any list is empty, which is how an unsaved key reads. Only the first 11
     * entries of each list are used.
     */
    public int[][] getCupSquads(int cupNum) {
        int[][] theSquads = new int[4][11];
        for(int i = 0; i < 4; i++) {
            int[] thisSquad = new int[11];
            ArrayList<Integer> list = getListInt(cupNum + "_" + i);
            if(list.size() == 0) {return null;}
            for(int a = 0; a < 11; a++) {
                thisSquad[a] = list.get(a);
            }
            theSquads[i] = thisSquad;
        }
        return theSquads;
    }

    /**
     * Makes sure the key exists before reading. An absent key would read as an empty list anyway,
     * but after this the key shows up in contains() and getAll().
     */
    public ArrayList<Integer> getNTChampsCards() {
        if(!preferences.contains("NTChampsCards")) {
            putListInt("NTChampsCards",new ArrayList<Integer>());
        }
        return getListInt("NTChampsCards");
    }

    /**
     * The key is getNTchampsWins, which putNTChampsWins and addNTChampsWin also use.
     */
    public int getNTChampsWins() {
        return getInt("getNTchampsWins");
    }

    /**
     * The first win of a period schedules the next reset for 16:00 tomorrow; later wins leave that
     * time unchanged.
     */
    public void addNTChampsWin() {
        if(getNTChampsWins() == 0) {
            setChampsResetTime();
        }
        putInt("getNTchampsWins",getNTChampsWins()+1);
    }

    /**
     * Zeroes the win count once the stored reset time has passed, then schedules the next reset.
     * With no stored time, the default 0 is always in the past, so the first call resets.
     */
    public void resetChampsWins() {
        long champsResetTime = getLong("champsResetTime", 0);
        if (System.currentTimeMillis() >= champsResetTime){
            putNTChampsWins(0); // put in 0 NTChamps wins
            setChampsResetTime();
        }
    }

    /**
     * Today's date at 16:00:00 local time, moved forward one day. A call at 09:00 or at 20:00 on
     * the same day yields 16:00 on the following day either way.
     */
    public void setChampsResetTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 00);
        calendar.add(Calendar.DATE, 1);
        putLong("champsResetTime", calendar.getTimeInMillis());
    }

    public void putNTChampsWins(int wins) {putInt("getNTchampsWins", wins);}

    /**
     * Returns true on the first call of each calendar day. It compares today's dd-MMM-yyyy string
     * with the one stored at the last true result, and stores today's when they differ. The stored
     * value starts empty, so the very first call returns true.
     */
    public boolean newDay() {
        Calendar c = Calendar.getInstance();
        Date current_date = c.getTime();
        Date update = new Date();
        System.out.println("DATE IS " + update.toString());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String time = sdf.format(current_date);
        if (!getString("date").equals(time)) {
            putString("date", time);
            return true;
        }
        return false;
    }

    public int getDailyRewardsDayOn() {
        return getInt("dailyRewardDayOn");
    }

    /**
     * Advances the reward day through 0 to 6 and wraps: from day 6, 6 + 1 = 7 exceeds 6 and
     * becomes 0.
     */
    public void claimDailyRewards() {
        int current = getDailyRewardsDayOn() + 1;
        if(current > 6) {current = 0;}
        putInt("dailyRewardDayOn", current);
    }

    /**
     * Flag that rewardsReady sets and rewardsClaimed clears.
     */
    public boolean getRewardsReady() {return getBoolean("rewardsReady");}

    public void rewardsReady() {
        putBoolean("rewardsReady", true);
    }

    public void rewardsClaimed() {
        putBoolean("rewardsReady", false);
    }

    /**
     * Adds the id only if it is absent, so the list holds each NTChamps card id once.
     */
    public void addNTChampsCard(int id) {
        ArrayList<Integer> initialList = getNTChampsCards();
        if(!initialList.contains(id)) {
            initialList.add(id);
        }
        putListInt("NTChampsCards",initialList);
    }

    /**
     * Drops an NTChamps card id and clears every squad slot holding that id with a card type
     * containing "ntchamps". Cards of other types with the same id stay. If the id was not in the
     * list, nothing else happens.
     */
    public void removeNTChampsCards(int id) {
        ArrayList<Integer> initialList = getNTChampsCards();
        if(initialList.contains(id)) {
            initialList.remove((Integer) id);
            putListInt("NTChampsCards",initialList);
        } else {
            return;
        }
        // Walks the 23 slots of each saved squad. Each slot is turned into JSON and back into a
        // PlayerEntity so its id and cardType can be read, whatever object the squad list holds.
        // The edited squad is then written back under the same squad key.
        int squadAmount = getSquadList().size();
        for (int i = 0; i < squadAmount; i++) {
            MySquadsActivity.SquadObject mySquad = getSquad(i);
            for (int a = 0; a < 23; a++) {
                Object ob = mySquad.players.get(a);
                Gson gson = new Gson();
                String jsonString = gson.toJson(ob);
                PlayerEntity p = new Gson().fromJson(jsonString, new TypeToken<PlayerEntity>() {
                }.getType());
                if (p != null && p.id.equals(id) && p.cardType.contains("ntchamps")) { // ONLY REMOVE CARDS WITH NTCHAMPS CARDTYPE
                    mySquad.players.set(a, null);
                }
            }
            putObject("squad" + i, mySquad);
        }
        // DELETE FROM ACTIVE SQUAD
        ArrayList<PlayerEntity> active = getActiveSquad();
        // getActiveSquad reads the saved squad at the active index, which the loop above has
        // already cleared. The rebuilt 23-slot list is stored under the separate "activeSquad"
        // key.
        ArrayList<Object> nList = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            if (active.get(i) == null) {
                nList.add(null);
                continue;
            }
            PlayerEntity p = active.get(i);

            if (p.id.equals(id) && p.cardType.contains("ntchamps")) {
                nList.add(null);
                continue;
            }
            nList.add(active.get(i));
        }
        putActiveSquad(nList);
    }

    /**
     * Pack names, newest first, because putPack inserts at index 0.
     */
    public ArrayList<String> getPacks() {
        return getListString("myPacks");
    }

    public ArrayList<Integer> getSavedImages() {
        return getListInt("imagesSaved");
    }

    /**
     * Appends without a duplicate check; removeSavedImage removes only the first matching entry.
     */
    public void putSavedImage(int picNum) {
        ArrayList<Integer> initialList = getListInt("imagesSaved");
        initialList.add(picNum);
        putListInt("imagesSaved", initialList);
    }

    /**
     * Clears cached player images listed in ListsAndArrays.refreshedFaces for every key above the
     * stored facesUpdate marker, and moves the marker to each such key. With a marker of 3 and
     * keys 2, 4 and 5, the images under 4 and 5 are removed and the marker ends at the last of
     * those keys processed.
     */
    public void refreshImages() {
        int lastRegularFaces = getInt("facesUpdate");
        Integer[] keysArray = ListsAndArrays.refreshedFaces.keySet().toArray(new Integer[0]);
        for(int a = 0; a < keysArray.length; a++) {
            int face = keysArray[a];
            if(lastRegularFaces < face) {
                for(int fin : ListsAndArrays.refreshedFaces.get(face)) {
                    System.out.println("FIND ME refreshed" + fin);

                    removeSavedImage(fin);
                }
                putInt("facesUpdate", face);
            }
        }
    }

    /**
     * Deletes player_ plus the number plus .png from the app's internal files directory and drops
     * the number from the saved list, but only when the number is listed. The result of
     * File.delete is not used, so the list entry is removed whether or not a file was deleted.
     */
    public void removeSavedImage(int picNum) {
        ArrayList<Integer> initialList = getListInt("imagesSaved");
        if(initialList.contains(picNum)) {
            Context con = MyApplication.getContext();
            File file = new File(con.getFilesDir(), "player_" + picNum + ".png");
            file.delete();
            initialList.remove((Integer) picNum);
            putListInt("imagesSaved", initialList);
        }
    }

    public ArrayList<Integer> getSavedBadges() {
        return getListInt("badgesSaved");
    }

    /**
     * Appends without de-duplicating, like putSavedImage.
     */
    public void putSavedBadge(int badgeNum) {
        ArrayList<Integer> initialList = getListInt("badgesSaved");
        initialList.add(badgeNum);
        putListInt("badgesSaved", initialList);
    }

    public ArrayList<Integer> getSavedLeagues() {
        return getListInt("leaguesSaved");
    }

    /**
     * Same unchecked append as putSavedBadge, for league numbers.
     */
    public void putSavedLeague(int leagueNum) {
        ArrayList<Integer> initialList = getListInt("leaguesSaved");
        initialList.add(leagueNum);
        putListInt("leaguesSaved", initialList);
    }

    /**
     * Gson returns null for the empty string that an unset key reads as. A missing season
     * therefore surfaces as a NullPointerException rather than a null return, so a season must be
     * stored first or the exception caught.
     */
    public SeasonObject getSeason() {
        final String currentSeason = getString("currentSeason");
        SeasonObject season = new Gson().fromJson(currentSeason, SeasonObject.class);
        if (season == null)
            throw new NullPointerException();
        return season;
    }

    /**
     * Adds the card's id to the club list at most once; a null card or an already-owned id leaves
     * the list untouched.
     */
    public void putPlayer(PlayerEntity p) {
        if (p == null) {
            return;
        }
        ArrayList<Integer> initialList = getMyClubPlayers();
        if (initialList.contains(p.id)) {
            return;
        }
        initialList.add(p.id);
        putListInt("myClubPlayers", initialList);
    }

    /**
     * First-owner ids are kept in their own list; removePlayer also removes the id from it.
     */
    public boolean isFirstOwner(int playerId) {
        return getListInt("firstOwnerIds").contains(playerId);
    }

    /**
     * Writes the list back even when the id was already present, leaving it unchanged.
     */
    public void putFirstOwnerPlayer(int playerId) {
        ArrayList<Integer> initialList = getListInt("firstOwnerIds");
        if (!initialList.contains(playerId)) {
            initialList.add(playerId);
        }
        putListInt("firstOwnerIds", initialList);
    }

    public void removeFirstOwnerPlayer(int playerId) {
        ArrayList<Integer> initialList = getListInt("firstOwnerIds");
        if (initialList.contains(playerId)) {
            initialList.remove((Integer) playerId);
            putListInt("firstOwnerIds", initialList);
        }
    }

    /**
     * Marks one SBC squad of this player as done under the boolean key made of the id, an
     * underscore and the squad number. It then checks squads 0 to sbcSquads - 1, and if all are
     * set it adds the id to the new items and returns true. With sbcSquads = 3 and squads 0 and 1
     * set, completing 2 returns true; completing 1 while 2 is unset returns false.
     */
    public boolean putSBCCompleted(PlayerEntity p, int sbcSquad) {
        putBoolean(p.id + "_" + sbcSquad, true);
        boolean allCompleted = true;
        for (int i = 0; i < p.sbcSquads; i++) {
            if (!getBoolean(p.id + "_" + i)) {
                allCompleted = false;
                break;
            }
        }
        if (allCompleted) {
            addNewItem(p.id);
        }
        return allCompleted;
    }

    /**
     * Same logic for a Player, using the same id-underscore-number keys, so progress recorded
     * through either type is seen by the other.
     */
    public boolean putSBCCompleted(Player p, int sbcSquad) {
        putBoolean(p.id + "_" + sbcSquad, true);
        boolean allCompleted = true;
        for (int i = 0; i < p.sbcSquads; i++) {
            if (!getBoolean(p.id + "_" + i)) {
                allCompleted = false;
                break;
            }
        }
        if (allCompleted) {
            addNewItem(p.id);
        }
        return allCompleted;
    }

    /**
     * Reads one squad's flag; false when it was never completed.
     */
    public boolean checkSBCCompleted(int playerId, int sbcSquad) {
        return getBoolean(playerId + "_" + sbcSquad);
    }

    /**
     * Reads the achievement row as strings: index 6 holds the required match count and index 0 the
     * key of its done flag. Returns true when a count is given, matches played reach it and the
     * flag is unset. With "10" and 12 matches played it returns true until that flag becomes true.
     * A non-numeric index 6 throws NumberFormatException.
     */
    public boolean checkSeasonsAchievement(String[] achievement) {
        // FIRST HAS TO HAVE NONEMPTY NUMBER OF GAMES AND ACHIEVEMENT HASN'T BEEN DONE
        if (!achievement[6].equals("") && (getMatchesPlayed() >= Integer.parseInt(achievement[6])) && !getBoolean(achievement[0])) {
            return true;
        }
        return false;
    }

    /**
     * Id-only form of putPlayer(PlayerEntity), with the same no-duplicate rule.
     */
    public void putPlayer(int id) {
        ArrayList<Integer> initialList = getMyClubPlayers();
        if (initialList.contains(id)) {
            return;
        }
        initialList.add(id);
        putListInt("myClubPlayers", initialList);
    }

    /**
     * Removes an owned id, its first-owner mark, and every squad slot holding that id. Cards whose
     * type contains "ntchamps", "arena" or "evo" are kept. When the id is not owned, only the
     * unchanged list is rewritten.
     */
    public void removePlayer(Integer id) {
        ArrayList<Integer> initialList = getMyClubPlayers();
        if (initialList.contains(id)) {
            // The argument is an Integer, so List.remove(Object) removes the value rather than the
            // element at that position; an int here would remove by index.
            initialList.remove(id);

            removeFirstOwnerPlayer(id);
            // Same JSON round trip per slot as removeNTChampsCards, with the opposite card-type
            // test.
            int squadAmount = getSquadList().size();
            for (int i = 0; i < squadAmount; i++) {
                MySquadsActivity.SquadObject mySquad = getSquad(i);
                for (int a = 0; a < 23; a++) {
                    Object ob = mySquad.players.get(a);
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(ob);
                    PlayerEntity p = new Gson().fromJson(jsonString, new TypeToken<PlayerEntity>() {
                    }.getType());
                    if (p != null && p.id.equals(id) && !p.cardType.contains("ntchamps") && !p.cardType.contains("arena")
                    && !p.cardType.contains("evo")) {
                        mySquad.players.set(a, null);
                    }
                }
                putObject("squad" + i, mySquad);
            }
            // DELETE FROM ACTIVE SQUAD
            ArrayList<PlayerEntity> active = getActiveSquad();
            // Rebuilds the stored "activeSquad" list from the saved active squad, which the loop
            // has just cleared, with the same exclusions.
            ArrayList<Object> nList = new ArrayList<>();
            for (int i = 0; i < 23; i++) {
                if (active.get(i) == null) {
                    nList.add(null);
                    continue;
                }
                PlayerEntity p = active.get(i);

                if (p.id.equals(id) && !p.cardType.contains("ntchamps") && !p.cardType.contains("arena") && !p.cardType.contains("evo")) {
                    nList.add(null);
                    continue;
                }
                nList.add(active.get(i));
            }
            putActiveSquad(nList);
        }
        putListInt("myClubPlayers", initialList);
    }

    /**
     * Inserts at the front, so index 0 is always the most recently added pack; duplicates are
     * allowed.
     */
    public void putPack(String pack) {
        ArrayList<String> initialList = getListString("myPacks");
        initialList.add(0, pack);
        putListString("myPacks", initialList);
    }

    /**
     * Positions follow getPacks order; an index at or past the end does nothing.
     */
    public void removePack(int index) {
        ArrayList<String> initialList = getListString("myPacks");
        if (initialList.size() > index) {
            initialList.remove(index);
            putListString("myPacks", initialList);
        }
    }

    /**
     * Removes only the first pack with that name. Returning right after the removal stops the
     * for-each before it moves on over the changed list, which would throw
     * ConcurrentModificationException.
     */
    public void removePack(String theName) {
        ArrayList<String> initialList = getListString("myPacks");
        for (String str : initialList) {
            if (theName.equals(str)) {
                initialList.remove(str);
                putListString("myPacks", initialList);
                return;
            }
        }
    }

    public ArrayList<Integer> getTradeWishlist() {

        return getListInt("tradeWishlist");
    }

    /**
     * New ids go to the front; an id already present keeps its position.
     */
    public void addToTradeWishlist(int id) {
        ArrayList<Integer> initialList = getTradeWishlist();
        if (!initialList.contains(id)) {
            initialList.add(0, id);
        }
        putListInt("tradeWishlist", initialList);
    }

    public void removeFromTradeWishlist(int id) {
        ArrayList<Integer> initialList = getTradeWishlist();
        if (initialList.contains(id)) {
            initialList.remove((Integer) id);
        }
        putListInt("tradeWishlist", initialList);
    }

    /**
     * Each element is a TransferItem parsed from its own JSON string, so callers cast it.
     */
    public ArrayList<Object> getTransferList() {
        return getListObject("transferList", TransferListActivity.TransferItem.class);
    }

    /**
     * With fromClub, the card first leaves the club and every squad through removePlayer; then a
     * new TransferItem goes to the front of the list.
     */
    public void addToTransferList(int id, int price, boolean fromClub) {
        if(fromClub) {
            removePlayer(id);
        }
        ArrayList<Object> initialList = getTransferList();
        TransferListActivity.TransferItem trans = new TransferListActivity.TransferItem(id, price);
        initialList.add(0, trans);
        putListObject("transferList", initialList);
    }

    /**
     * Removes the first entry whose stamp and id both equal the given item's, and reports whether
     * one was found; the list is rewritten only on a match.
     */
    public boolean removeFromTransferList(TransferListActivity.TransferItem transferItem) {
        ArrayList<Object> initialList = getTransferList();
        for(int i = 0; i < initialList.size(); i++) {
            TransferListActivity.TransferItem item = (TransferListActivity.TransferItem) initialList.get(i);
            if (transferItem.stamp == item.stamp && transferItem.id == item.id) {
                initialList.remove(i);
                putListObject("transferList", initialList);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first listing for the id, whatever its stamp.
     */
    public boolean removeFromTransferList(int id) {
        ArrayList<Object> initialList = getTransferList();
        for(int i = 0; i < initialList.size(); i++) {
            if (id == ((TransferListActivity.TransferItem) initialList.get(i)).id) {
                initialList.remove(i);
                putListObject("transferList", initialList);
                return true;
            }
        }
        return false;
    }

    /**
     * Sold entries are matched on price and id, not on stamp; of two equal sales only the first is
     * removed.
     */
    public boolean removeFromSoldList(TransferListActivity.TransferItem transferItem) {
        ArrayList<Object> initialList = getSoldList();
        for(int i = 0; i < initialList.size(); i++) {
            TransferListActivity.TransferItem item = (TransferListActivity.TransferItem) initialList.get(i);
            if (transferItem.price == item.price && transferItem.id == item.id) {
                initialList.remove(i);
                putListObject("soldList", initialList);
                return true;
            }
        }
        return false;
    }

    public ArrayList<Object> getSoldList() {
        return getListObject("soldList", TransferListActivity.TransferItem.class);
    }

    public void addToSellingList(FirebaseBid bid) {
        ArrayList<Object> initialList = getSellingList();
        initialList.add(bid);
        putListObject("sellingList",initialList);
    }

    public ArrayList<Object> getSellingList() {
        return getListObject("sellingList", FirebaseBid.class);
    }

    /**
     * Matches on firebaseID, removes the first match and returns at once, which also ends the
     * for-each before it moves on over the changed list.
     */
    public boolean removeFromSellingList(FirebaseBid bid) {
        ArrayList<Object> initialList = getSellingList();
        for(Object ob : initialList) {
            FirebaseBid newBid = (FirebaseBid) ob;
            if(bid.firebaseID.equals(newBid.firebaseID)) {
                initialList.remove(ob);
                putListObject("sellingList", initialList);
                return true;
            }
        }
        return false;
    }

    public void clearSellingList() {
        putListObject("sellingList",new ArrayList<Object>());
    }

    public ArrayList<Integer> getNewItems() {
        return getListInt("newItems");
    }

    /**
     * Appends without a duplicate check; putSBCCompleted adds ids here.
     */
    public void addNewItem(Integer id) {
        ArrayList<Integer> initialList = getNewItems();
        initialList.add(id);
        putListInt("newItems",initialList);
    }

    public void clearNewItems() {
        putListInt("newItems",new ArrayList<Integer>());
    }

    public boolean getNewSold() {return getBoolean("newSold");
    }

    public void setNewSold(boolean newSold) {
        putBoolean("newSold", newSold);
    }

    /**
     * Credits the item's price to the coins and stores the sale, but unlike the (id, price)
     * overload it does not increase numPlayersSold.
     */
    public void addToSoldList(TransferListActivity.TransferItem item) {
        ArrayList<Object> initialList = getSoldList();
        initialList.add(item);
        addCoins(item.price);
        putListObject("soldList", initialList);
    }

    /**
     * Counts the sale, wraps it in a new TransferItem, credits the price and appends the item to
     * the sold list.
     */
    public void addToSoldList(int id, int price) {
        int amount = getInt("numPlayersSold");
        amount++;
        putInt("numPlayersSold",amount);
        TransferListActivity.TransferItem item = new TransferListActivity.TransferItem(id, price);
        ArrayList<Object> initialList = getSoldList();
        initialList.add(item);
        addCoins(price);
        putListObject("soldList", initialList);
    }

    public int getNumberOfPlayersBought() {return getInt("numPlayersBought");
    }

    public void boughtPlayer() {
        int amount = getNumberOfPlayersBought();
        amount++;
        putInt("numPlayersBought",amount);
    }

    public int getNumberOfPlayersSold() {return getInt("numPlayersSold");
    }

    public void soldPlayer() {
        int amount = getNumberOfPlayersSold();
        amount++;
        putInt("numPlayersSold",amount);
    }

    /**
     * Checked on both sides: an index outside 0 to size - 1 is ignored.
     */
    public void removeFromSoldList(int index) {
        ArrayList<Object> initialList = getSoldList();
        if (index < initialList.size() && index >= 0) {
            initialList.remove(index);
            putListObject("soldList", initialList);
        }
    }

    /**
     * Writes an empty list, which is stored as the empty string.
     */
    public void clearSoldList() {
        ArrayList<Object> initialList = getSoldList();
        initialList.clear();
        putListObject("soldList", initialList);
    }

    public void putBestDraft(int r) {putInt("bestDraft",r);
    }

    public void putBestNewDraft(int r) {putInt("bestNewDraft",r);
    }

    public int getBestDraft() {return getInt("bestDraft");
    }

    public int getBestNewDraft() {return getInt("bestNewDraft");
    }

    public void putBestRetroDraft(int r) {putInt("bestRetroDraft",r);
    }

    public int getBestRetroDraft() {return getInt("bestRetroDraft");
    }

    public void putBestRetroNewDraft(int r) {putInt("bestRetroNewDraft",r);
    }

    public int getBestRetroNewDraft() {return getInt("bestRetroNewDraft");
    }

    /**
     * Returns the 23 slots of the saved squad at the active index, each cast to PlayerEntity, with
     * null slots left null. Returns null when the active index is not below the squad count,
     * because getSquad reports no squad then.
     */
    public ArrayList<PlayerEntity> getActiveSquad() {
        final MySquadsActivity.SquadObject squad = getSquad(getActiveNum());
        if(squad == null) { // IN CASE HAVE NOT CHOOSEN FOR NEW CLUB
            return null;
        }
        final ArrayList<PlayerEntity> squadPlayers = new ArrayList<>();
        for(int i = 0; i < 23; i++) {
            Object ob = squad.players.get(i);
            squadPlayers.add((PlayerEntity) ob);
        }
        return squadPlayers;
    }

    /**
     * Stores under "activeSquad", a key separate from the numbered squad entries that
     * getActiveSquad reads.
     */
    public void putActiveSquad(ArrayList<Object> players) {

        putListObject("activeSquad", players);
    }

    /**
     * Deletes a squad by shifting every later squad down one key, removing the now-duplicated last
     * key and dropping the name from the list. The active squad cannot be deleted, and the active
     * index drops by one when it pointed past the deleted squad. With squads 0 to 3, active 3,
     * deleting 1: squad2 moves to key squad1, squad3 to squad2, key squad3 is removed and the
     * active index becomes 2.
     */
    public void deleteSquad(int squadNum) {
        ArrayList<String> squadList = getSquadList();
        int activeNumber = getActiveNum();
        if (squadNum == activeNumber) {
            return;
        }
        if(activeNumber > squadNum) {
            activeNumber--;
        }
        putActiveNumber(activeNumber);
        for (int i = squadNum + 1; i < squadList.size(); i++) {
            MySquadsActivity.SquadObject mySquad = getSquad(i);
            putObject("squad" + (i - 1), mySquad);
        }
        remove("squad" + (squadList.size() - 1));
        squadList.remove(squadNum);
        putSquadList(squadList);
    }

    /**
     * Stores the squad under squad plus the current squad count before appending its name, so each
     * list index equals its key number.
     */
    public void putSquad(developers.nicotom.nt25.activities.MySquadsActivity.SquadObject mySquad) {
        ArrayList<String> squadList = getSquadList();
        String name = mySquad.name;
        putObject("squad" + (squadList.size()), mySquad);
        squadList.add(name);
        putSquadList(squadList);
    }

    public ArrayList<String> getSquadList() {
        return getListString("squadList");
    }

    public void putSquadList(ArrayList<String> thelist) {putListString("squadList", thelist);
    }

    public void putActiveNumber(int num) {putInt("activeNumber", num);
    }

    public int getActiveNum() {return getInt("activeNumber");
    }

    /**
     * Null for an index at or beyond the saved squad count. Otherwise it uses getObject, which
     * throws NullPointerException if the key holds nothing.
     */
    public MySquadsActivity.SquadObject getSquad(int squadNum) {
        if(squadNum >= getSquadList().size()) { // IN CASE HAVE NOT CHOOSEN FOR NEW CLUB
            return null;
        }
        return getObject("squad"+ squadNum,MySquadsActivity.SquadObject.class);
    }

    public void putBadgeInt(int theBadge) {
        putInt("myBadgeInt",theBadge);
    }

    public void putClubName(String theName) {
        putString("myClubName", theName);
    }

    public void putFormation(int num) {
        putInt("myFormation", num);
    }

    /**
     * Counterpart of getRecord; the string is stored as given.
     */
    public void putRecord(String s) {
        putString("totalRecord",s);
    }

    public int getCoins() {
        return getInt("myCoins");
    }

    public void putCoins(int coins) {
        putInt("myCoins", coins);
    }

    public void putPacksOpened (int packs) {
        putInt("packsOpened", packs);
    }

    public void addPackOpened() {
        putInt("packsOpened", getPacksOpened() + 1);
    }

    public void putTradesDone(int trades) {
        putInt("tradesDone", trades);
    }

    public void addTradeDone() {
        putInt("tradesDone", getTradesDone() + 1);
    }

    public int getMatchesPlayed() {
        return getInt("matchesPlayed");
    }

    public void playedMatch() {
        putInt("matchesPlayed", getMatchesPlayed()+1);
    }

    public int getPacksOpened() {
        return getInt("packsOpened");
    }

    public int getTradesDone() {
        return getInt("tradesDone");
    }

    /**
     * No upper bound or overflow check; a negative value lowers the balance without the floor that
     * removeCoins applies.
     */
    public void addCoins(int coins) {
        putCoins(getCoins() + coins);
    }

    /**
     * Clamps at zero: 100 coins minus 250 leaves 0, not -150.
     */
    public void removeCoins(int coins) {
        int afterRemoving = getCoins() - coins;
        if (afterRemoving < 0) {
            afterRemoving = 0;
        }
        putInt("myCoins", afterRemoving);
    }

    public void setDailyPackResetTime(long time) {putLong("dailyPackTime",time);}

    public long getDailyPackResetTime() {
        return getLong("dailyPackTime", 0);
    }

    /**
     * Sets the remaining count directly; the reset time is kept under its own key.
     */
    public void resetDailyPacks(int packsLeft) {putInt("dailyPacksLeft", packsLeft);}

    public int getDailyPacks() {
        return getInt("dailyPacksLeft");
    }

    /**
     * Spends one pack; when the count falls below 1, the current time is stored as the daily pack
     * reset time.
     */
    public void useDailyPack() {
       putInt("dailyPacksLeft",getDailyPacks()-1);
        if(getDailyPacks() < 1) {
            setDailyPackResetTime(System.currentTimeMillis());
        }
    }

    public void setSpinResetTime(long time) {putLong("spinTime",time);}

    public long getSpinResetTime() {
        return getLong("spinTime", 0);
    }

    /**
     * Always refills to exactly 3 spins.
     */
    public void resetSpins() {putInt("spinsLeft", 3);}

    public int getSpins() {
        return getInt("spinsLeft");
    }

    /**
     * Has no floor at zero.
     */
    public void useSpin() {
        putInt("spinsLeft",getSpins()-1);
    }

    /**
     * Starts a token regeneration period at the current time.
     */
    public void setArenaResetTime() {putLong("arenaTime", System.currentTimeMillis());}

    /**
     * Returns -1 when arena tokens are full. Otherwise it first credits one token per whole
     * 30-minute period since the stored start, then returns the milliseconds already spent in the
     * current period. Tokens cap at 5, and the start moves forward by the credited periods so
     * leftover time carries over. With 2 tokens and a start 65 minutes ago (3,900,000 ms),
     * 3,900,000 / 1,800,000 = 2 tokens are added, making 4. The start moves 3,600,000 ms later and
     * 300,000 ms is returned.
     */
    public long getArenaResetTime() {
        int arenaTokens = getArenaTokens();
        if(arenaTokens == 5) {return -1;}
        long lastSetTime = getLong("arenaTime", 0);
        long currentTime = System.currentTimeMillis();
        long timePassed = currentTime - lastSetTime;
        // A start time in the future restarts the period now and recomputes; the second call sees
        // a non-negative gap, so the recursion ends.
        if(timePassed < 0) {
            setArenaResetTime();
            return getArenaResetTime();
        }
        // one token is regained every 30 minutes
        if(timePassed >= 1800000) {
            long timeToAdd = timePassed / 1800000;
            arenaTokens += (timeToAdd);
            if(arenaTokens > 5) {
                arenaTokens = 5;
            }
            // Stores the capped count; reaching 5 returns -1 without moving the start, since
            // nothing regenerates while full.
            putInt("arenaTokensLeft", arenaTokens);
            if(arenaTokens == 5) {return -1;}
            long timeToStartFrom = (lastSetTime + (timeToAdd * 1800000));
            lastSetTime = timeToStartFrom;
            putLong("arenaTime", lastSetTime);
            return currentTime - timeToStartFrom;
        } else {
            return timePassed;
        }
    }

    /**
     * May store more than 5; getArenaTokens clamps what it returns to 0 through 5.
     */
    public void addArenaTokens(int numTokens) {
        putInt("arenaTokensLeft", getArenaTokens()+numTokens);
    }

    public int getArenaTokens() {
        int arenaTokens = getInt("arenaTokensLeft");
        if(arenaTokens < 0) {
            arenaTokens = 0;
        }
        if(arenaTokens > 5) {
            arenaTokens = 5;
        }
        return arenaTokens;
    }

    /**
     * Spending from a full count starts the regeneration clock, because getArenaResetTime measures
     * nothing while tokens are full. The count never goes below 0.
     */
    public void useArenaToken() {
        int arenaTokens = getArenaTokens();
        if(arenaTokens == 5) {
            setArenaResetTime();
        }
        arenaTokens--;
        if(arenaTokens < 0) {
            arenaTokens = 0;
        }
        putInt("arenaTokensLeft", arenaTokens);
    }

    public boolean inArena() {return getBoolean("inArena");}

    /**
     * Starting a run clears the previous run's results.
     */
    public void enterArena() {
        putBoolean("inArena", true);
        putListInt("arenaResults",new ArrayList<Integer>());
    }

    public ArrayList<Integer> getArenaResults() {return getListInt("arenaResults");}

    /**
     * Returns 0 outside a run or with no results. An entry of 1 marks a loss: if one is present
     * the wins are the result count minus one, so four results including a 1 give 3 wins. Without
     * one, every result counts as a win.
     */
    public int getArenaWins() {
        if(!getBoolean("inArena")) {return 0;}
        ArrayList<Integer> results = getArenaResults();
        if(results == null) {return 0;}
        if(results.isEmpty()) {return 0;}
        if(results.contains(1)) { // HAS HAD A LOSS
            return results.size() - 1;
        } else {
            return results.size();
        }
    }

    /**
     * Grants the packs for the current win count and always ends the run. Row arenaWins of
     * arenaPackRewards is read as pack name, count, pack name, count, and each pack is added count
     * times through putPack, so they land at the front of the pack list. Win counts above 12 or
     * below 0 end the run with no rewards. A non-numeric count throws NumberFormatException.
     */
    public void claimArenaRewards() {
        ArrayList<Integer> results = getArenaResults();
        if(results == null) {putBoolean("inArena", false);return;}
        int arenaWins = getArenaWins();
        if(arenaWins > 12 || arenaWins < 0) {putBoolean("inArena", false);return;}
        String[] rewardsToClaim = DraftArenaMenuActivity.arenaPackRewards[arenaWins];
        String firstPack = rewardsToClaim[0];
        String secondPack = rewardsToClaim[2];
        int numFirst = Integer.valueOf(rewardsToClaim[1]);
        int numSecond = Integer.valueOf(rewardsToClaim[3]);
        for(int i = 0; i < numFirst; i++) {
            putPack(firstPack);
        }
        for(int i = 0; i < numSecond; i++) {
            putPack(secondPack);
        }
        putBoolean("inArena", false);
    }

    public boolean activeDraftBattle() {return getBoolean("inDraftBattle");}

    public boolean activeArenaDraft() {return getBoolean("inArenaDraft");}

    public void setActiveDraftBattle(boolean active) {putBoolean("inDraftBattle", active);}

    public void setActiveArenaDraft(boolean active) {putBoolean("inArenaDraft", active);}

    /**
     * Ignored outside a run. It also clears the draft-battle flag before appending the result.
     */
    public void recordArenaResult(int result) {
        if(!inArena()) {return;}
        putBoolean("inDraftBattle", false);
        ArrayList<Integer> arenaResults = getArenaResults();
        arenaResults.add(result);
        putListInt("arenaResults", arenaResults);
    }

    /**
     * Makes sure the key exists before reading, as getNTChampsCards does, for arena card ids.
     */
    public ArrayList<Integer> getArenaCards() {
        if(!preferences.contains("ArenaCards")) {
            putListInt("ArenaCards",new ArrayList<Integer>());
        }
        return getListInt("ArenaCards");
    }

    public void addArenaCard(int id) {
        ArrayList<Integer> initialList = getArenaCards();
        if(!initialList.contains(id)) {
            initialList.add(id);
        }
        putListInt("ArenaCards",initialList);
    }

    /**
     * Mirror of removeNTChampsCards for card types containing "arena". It drops the id from the
     * list and, only if it was there, clears matching slots in every saved squad and in the
     * rebuilt "activeSquad" list.
     */
    public void removeArenaCards(int id) {
        ArrayList<Integer> initialList = getArenaCards();
        if(initialList.contains(id)) {
            initialList.remove((Integer) id);
            putListInt("ArenaCards",initialList);
        } else {
            return;
        }
        int squadAmount = getSquadList().size();
        for (int i = 0; i < squadAmount; i++) {
            MySquadsActivity.SquadObject mySquad = getSquad(i);
            for (int a = 0; a < 23; a++) {
                Object ob = mySquad.players.get(a);
                Gson gson = new Gson();
                String jsonString = gson.toJson(ob);
                PlayerEntity p = new Gson().fromJson(jsonString, new TypeToken<PlayerEntity>() {
                }.getType());
                if (p != null && p.id.equals(id) && p.cardType.contains("arena")) { // ONLY REMOVE CARDS WITH Arena CARDTYPE
                    mySquad.players.set(a, null);
                }
            }
            putObject("squad" + i, mySquad);
        }
        // DELETE FROM ACTIVE SQUAD
        ArrayList<PlayerEntity> active = getActiveSquad();
        ArrayList<Object> nList = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            if (active.get(i) == null) {
                nList.add(null);
                continue;
            }
            PlayerEntity p = active.get(i);
            if (p.id.equals(id) && p.cardType.contains("arena")) {
                System.out.println("REMOVED " + active.get(i).cardName);
                nList.add(null);
                continue;
            }
            nList.add(active.get(i));
        }
        putActiveSquad(nList);
    }

    public int getPoints() {
        return getInt("myPoints");
    }

    public void putPoints(int points) {
        putInt("myPoints", points);
    }

    public void addPoints(int points) {
        putPoints(getPoints() + points);
    }

    /**
     * Clamped at zero, like removeCoins.
     */
    public void removePoints(int points) {
        int afterRemoving = getPoints() - points;
        if (afterRemoving < 0) {
            afterRemoving = 0;
        }
        putInt("myPoints", afterRemoving);
    }

    /**
     * Stored as one Gson JSON string.
     */
    public void putOnlineDraftObject(OnlineDraftObject object) {
        putString("onlineDraftObject", new Gson().toJson(object));
    }

    /**
     * An unset key reads as the empty string, which Gson parses to null, so this throws
     * NullPointerException when no draft is stored.
     */
    public OnlineDraftObject getOnlineDraftObject() {
        final OnlineDraftObject object = new Gson().fromJson(getString("onlineDraftObject"), OnlineDraftObject.class);
        if (object == null)
            throw new NullPointerException();
        return object;
    }

    /**
     * Overwrites the JSON that getSeason parses.
     */
    public void putSeason(SeasonObject theseason) {
        checkForNullKey("currentSeason");
        putString("currentSeason", new Gson().toJson(theseason));
    }

    public void putCurrentOnlineDraft(String userDraftId) {
        putString("currentOnlineDraft", userDraftId);
    }

    public String getCurrentOnlineDraft() {
        return getString("currentOnlineDraft");
    }

    public void putCurrentTrade(String userTradeId) {
        putString("currentTrade", userTradeId);
    }

    public String getCurrentTrade() {
        return getString("currentTrade");
    }

    public void putCurrentDuel(String userTradeId) {
        putString("currentDuel", userTradeId);
    }

    public String getCurrentDuel() {
        return getString("currentDuel");
    }

    /**
     * getObject throws NullPointerException when nothing is stored, and that case becomes a null
     * return here. Other parse failures still propagate.
     */
    public Timestamp getOnlineProfileLastModified() {
        try {
            return getObject("onlineProfileLastModified", Timestamp.class);
        } catch (NullPointerException npe) {
            return null;
        }
    }

    public void putOnlineProfileLastModified(Timestamp timestamp) {
        putObject("onlineProfileLastModified", timestamp);
    }

    public void putIsHomePlayer(boolean isHomePlayer) {
        putBoolean("isHomePlayer", isHomePlayer);
    }

    public boolean getIsHomePlayer() {
        return getBoolean("isHomePlayer");
    }

    public void putUserFlag(String userFlag) {
        putString("userFlag", userFlag);
    }

    public String getUserFlag() {
        return getString("userFlag");
    }

    /**
     * Passing null stores the JSON text "null", which getActiveEvolution reads back as no
     * evolution.
     */
    public void putActiveEvolution(MyCardsActivity.EvolutionObject evo) {
        putObject("activeEvolution", evo);
    }

    /**
     * Any failure yields null: no value, a stored null, or unparsable JSON. addEvolutionStat
     * treats null as nothing to record.
     */
    public MyCardsActivity.EvolutionObject getActiveEvolution() {
        MyCardsActivity.EvolutionObject evo = null;
        try {
             evo = getObject("activeEvolution", MyCardsActivity.EvolutionObject.class);
        } catch (Exception e) {
            // no active evolution stored
        }
        return evo;
    }

    /**
     * Returns five counters of one evolution in the order appearances, goals, assists, clean
     * sheets, clearances. Each key is the stat name joined directly to the id, such as goals7, and
     * each counter is 0 when unset.
     */
    public int[] getEvolutionStats(int evoId) {
        int[] evolutionStats = new int[5];
        int goals = getInt("goals" + evoId);
        int assists = getInt("assists" + evoId);
        int cleansheets = getInt("cleansheets" + evoId);
        int appearances = getInt("matches" + evoId);
        int clearances = getInt("clearances" + evoId);
        evolutionStats[0] = appearances;
        evolutionStats[1] = goals;
        evolutionStats[2] = assists;
        evolutionStats[3] = cleansheets;
        evolutionStats[4] = clearances;
        return evolutionStats;
    }

    /**
     * Adds one to a counter of the active evolution. Nothing is written without an active
     * evolution, or for a name other than goal, assist, cleansheet, match or clearance.
     */
    public void addEvolutionStat(String stat) {
        MyCardsActivity.EvolutionObject activeEvolution = getActiveEvolution();
        if (activeEvolution == null) {
            return;
        }
        if (stat.equals("goal")) {
            int goals = getInt("goals" + activeEvolution.id);
            goals++;
            putInt("goals" + activeEvolution.id, goals);
        }
        if (stat.equals("assist")) {
            int assists = getInt("assists" + activeEvolution.id);
            assists++;
            putInt("assists" + activeEvolution.id, assists);
        }
        if (stat.equals("cleansheet")) {
            int cleansheets = getInt("cleansheets" + activeEvolution.id);
            cleansheets++;
            putInt("cleansheets" + activeEvolution.id, cleansheets);
        }
        if (stat.equals("match")) {
            int matches = getInt("matches" + activeEvolution.id);
            matches++;
            putInt("matches" + activeEvolution.id, matches);
        }
        if (stat.equals("clearance")) {
            int clearances = getInt("clearances" + activeEvolution.id);
            clearances++;
            putInt("clearances" + activeEvolution.id, clearances);
        }
    }

    /**
     * The key is "evo " with a space before the id, so it cannot clash with the stat keys.
     */
    public void putEvoPlayerEntity(PlayerEntity ent, int evoId) {
        putObject("evo " + evoId, ent);
    }

    /**
     * Checks contains first, so a missing card gives null instead of getObject's
     * NullPointerException.
     */
    public PlayerEntity getEvoPlayerEntity(int evoId) {
        if(!preferences.contains("evo " + evoId)) {
            return null;
        }
        return getObject("evo " + evoId,PlayerEntity.class);
    }

    /**
     * Collects the stored card of each evolution id in evolutionHash, in that map's key order,
     * skipping ids with no stored card.
     */
    public ArrayList<PlayerEntity> getEvoCards() {
        ArrayList<PlayerEntity> cards = new ArrayList<>();
        for(int key : MyCardsActivity.EvolutionObject.evolutionHash.keySet()) {
            PlayerEntity acard = getEvoPlayerEntity(key);
            if(acard != null) {
                cards.add(acard);
            }
        }
        return cards;
    }

    /**
     * Like getEvoCards, but limited to ids in the finished list.
     */
    public ArrayList<PlayerEntity> getFinishedEvoCards() {
        ArrayList<PlayerEntity> cards = new ArrayList<>();
        ArrayList<Integer> data = getFinishedEvos();
        for(int key : MyCardsActivity.EvolutionObject.evolutionHash.keySet()) {
            if(!data.contains(key)) {
                continue;
            }
            PlayerEntity acard = getEvoPlayerEntity(key);
            if(acard != null) {
                cards.add(acard);
            }
        }
        return cards;
    }

    // THIS METHOD ALTERS A PLAYER CARD WITHIN A USER'S CLUB WITH A NEW STARTING OR FINISHED PLAYERENTITY

    public void changeEvoCard(MyCardsActivity.EvolutionObject evolutionObject, PlayerEntity ps, boolean starting) {
        // Builds a new PlayerEntity from the given card. When starting, it only takes a fixed evo
        // card type. When finishing, it takes the evolution's card type and each rating gains its
        // growth, capped at 99: a rating of 95 with growth 6 becomes 99, not 101.
        PlayerEntity toAdd = new PlayerEntity(ps);
        if(starting) {
            toAdd.cardType = "fut25 gold evo i";
        } else {
            toAdd.cardType = evolutionObject.cardtype;
            toAdd.rating =  Math.min(99, toAdd.rating + evolutionObject.growth);
            toAdd.rating1 = Math.min(99, toAdd.rating1 + evolutionObject.growthStat1);
            toAdd.rating2 = Math.min(99, toAdd.rating2 + evolutionObject.growthStat2);
            toAdd.rating3 = Math.min(99, toAdd.rating3 + evolutionObject.growthStat3);
            toAdd.rating4 = Math.min(99, toAdd.rating4 + evolutionObject.growthStat4);
            toAdd.rating5 = Math.min(99, toAdd.rating5 + evolutionObject.growthStat5);
            toAdd.rating6 = Math.min(99, toAdd.rating6 + evolutionObject.growthStat6);
        }
        // The result replaces whatever card this evolution id held, so finishing overwrites the
        // starting card.
        putEvoPlayerEntity(toAdd, evolutionObject.id);
        // ADD AND REMOVE FROM CLUB AS APPROPRIATE
        if(starting) {
            // When starting, a card equal in id, rating and card type to a finished evolution's
            // stored card is being evolved again, and that stored entry is removed. Only when no
            // such match exists is the base id taken out of the club list.
            boolean foundCardInFinished = false;
            for (int evoId : MyCardsActivity.EvolutionObject.evolutionHash.keySet()) {
                if (!getFinishedEvos().contains(evoId)) {
                    continue;
                }
                PlayerEntity retEvo = getEvoPlayerEntity(evoId);
                if (retEvo == null) {
                    continue;
                }
                if(Objects.equals(retEvo.rating, ps.rating) && retEvo.cardType.equals(ps.cardType) && Objects.equals(retEvo.id, ps.id)) {
                    preferences.edit().remove("evo " + evoId).apply();
                    foundCardInFinished = true;
                }
            }
            if(!foundCardInFinished) {
                ArrayList<Integer> initialList = getMyClubPlayers();
                if (initialList.contains(ps.id)) {
                    initialList.remove((Integer) ps.id);
                    putListInt("myClubPlayers", initialList);
                }
            }
        }
        // REPLACE MATCHING CARDS IN ALL SQUADS WITH THE NEW PLAYERENTITY
        int squadAmount = getSquadList().size();
        // Swaps every slot whose card matches the original on id, card type and rating for the new
        // card, using the same JSON round trip per slot as removePlayer. Other versions of the
        // same player stay.
        for (int i = 0; i < squadAmount; i++) {
            MySquadsActivity.SquadObject mySquad = getSquad(i);
            for (int a = 0; a < 23; a++) {
                Object ob = mySquad.players.get(a);
                Gson gson = new Gson();
                String jsonString = gson.toJson(ob);
                PlayerEntity p = new Gson().fromJson(jsonString, new TypeToken<PlayerEntity>() {
                }.getType());
                if (p != null && p.id.equals(ps.id) && p.cardType.equals(ps.cardType) && p.rating.equals(ps.rating)) {
                    mySquad.players.set(a, toAdd);
                }
            }
            putObject("squad" + i, mySquad);
        }
        // REPLACE IN ACTIVE SQUAD
        ArrayList<PlayerEntity> active = getActiveSquad();
        // The saved active squad was just updated by the loop above; the same match rule then
        // rebuilds the separate "activeSquad" list.
        ArrayList<Object> nList = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            if (active.get(i) == null) {
                nList.add(null);
                continue;
            }
            PlayerEntity p = active.get(i);

            if (p.id.equals(ps.id) && p.cardType.equals(ps.cardType) && p.rating.equals(ps.rating)) {
                nList.add(toAdd);
                continue;
            }
            nList.add(active.get(i));
        }
        putActiveSquad(nList);
    }

    /**
     * Records the evolution as active before storing the starting card, so addEvolutionStat counts
     * toward it from this point.
     */
    public void startEvolution(MyCardsActivity.EvolutionObject evolutionObject, PlayerEntity ps) {
        putActiveEvolution(evolutionObject);
        changeEvoCard(evolutionObject, ps, true);
    }

    /**
     * Clears the active evolution, then rebuilds the stored starting card with its growth. The
     * argument is read before changeEvoCard overwrites that evo entry. Squad slots hold the
     * starting card, so they receive the finished card. Finally the id joins the finished list.
     */
    public void finishEvolution(MyCardsActivity.EvolutionObject evolutionObject) {
        putActiveEvolution(null);
        changeEvoCard(evolutionObject, getEvoPlayerEntity(evolutionObject.id), false);
        addFinishedEvo(evolutionObject.id);
    }

    public ArrayList<Integer> getFinishedEvos() {
        return getListInt("finished_evos");
    }

    /**
     * Appended without a duplicate check.
     */
    public void addFinishedEvo(int evoId) {
        ArrayList<Integer> finished = getFinishedEvos();
        finished.add(evoId);
        putListInt("finished_evos", finished);
    }

    /* Image Section */

    /**
     * Get image at path
     *
     * @param path Path of image to get
     * @return decoded bitmap, or null if decoding failed
     */
    public Bitmap getImage(String path) {
        // Stays null if decodeFile fails or throws; the exception is only printed.
        Bitmap bitmapFromPath = null;

        try
        {
            bitmapFromPath = BitmapFactory.decodeFile(path);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return bitmapFromPath;
    }

    /**
     * Get full path of last saved image
     *
     * @return Full path including filname
     * @see {@link #putImage(String, String, Bitmap)}
     */
    public String getSavedImagePath() {
        return lastImagePath;
    }

    /**
     * Put image inside a folder located in external storage
     *
     * @param theFolder    only name of folder to be created in external storage, not full path
     * @param theImageName only name of created image
     * @param theBitmap    to be saved
     * @return full path of saved image
     */
    public String putImage(String theFolder, String theImageName, Bitmap theBitmap) {
        // Setup full path to save
        if (theFolder == null || theImageName == null || theBitmap == null) {
            return null;
        }

        // Kept in the field because setupFullPath reads the folder from there rather than taking
        // it as a parameter.
        DEFAULT_APP_IMAGEDATA_DIRECTORY = theFolder;
        String mFullPath = setupFullPath(theImageName);

        // An empty path means the folder could not be created: nothing is saved and the empty path
        // is returned. Otherwise saveBitmap's boolean is discarded, so the returned path does not
        // tell whether the write succeeded.
        if (!mFullPath.equals("")) {
            lastImagePath = mFullPath;
            saveBitmap(mFullPath, theBitmap);
        }

        return mFullPath;
    }

    /**
     * Put image into only path given, don't combine it with DEFAULT_APP_IMAGEDATA_DIRECTORY
     *
     * @param theFullPath of image to be saved (WITH file name)
     * @param theBitmap   to be saved
     * @return if saving process done without errors
     */
    public boolean putImageWithFullPath(String theFullPath, Bitmap theBitmap) {
        // Extra initial check
        if (theFullPath == null || theBitmap == null) {
            return false;
        }

        // Save it
        return saveBitmap(theFullPath, theBitmap);
    }

    /**
     * Setup full path of image to be saved
     *
     * @param theImageName name of image file
     * @return String of full path as Environment.getExternalStorageDirectory()/DEFAULT_APP_IMAGEDATA_DIRECTORY/theImageName, or "" on failure
     */
    private String setupFullPath(String theImageName) {
        // When storage is not mounted, the folder is neither checked nor created and success stays
        // true, so a path is still returned. Only a failed mkdirs yields the empty string.
        File file = new File(Environment.getExternalStorageDirectory(), DEFAULT_APP_IMAGEDATA_DIRECTORY);

        boolean success = true;
        if (isExternalStorageReadable() && isExternalStorageWritable()) {
            if (!file.exists()) {
                success = file.mkdirs();
            }
        }

        if (success) {
            return file.getPath() + "/" + theImageName;
        } else {
            Log.e("ERROR", "Failed to setup folder");
            return "";
        }
    }

    /**
     * @param theFullPath Full path to save with filename and extension
     * @param theBitmap   to save as file
     * @return If saving completed successfully or not
     */
    private boolean saveBitmap(String theFullPath, Bitmap theBitmap) {
        if (theFullPath == null || theBitmap == null) {
            return false;
        }
        boolean fileCreated = false;
        boolean bitmapCompressed = false;
        boolean streamClosed = false;

        File imageFile = new File(theFullPath);
        // An existing file is deleted first; if that delete fails, nothing is written and false is
        // returned.
        if (imageFile.exists()) {
            //delete file before saving
            if (!imageFile.delete()) {
                return false;
            }
        }

        // fileCreated stays false if createNewFile reports an existing file or throws, and the
        // result below is then false even when the stream write works.
        try {
            fileCreated = imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            // Compresses to PNG, a lossless format, at quality 100.
            bitmapCompressed = theBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            bitmapCompressed = false;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    streamClosed = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    streamClosed = false;
                }
            }
        }

        // True only if file creation, compression and closing all succeeded.
        return (fileCreated && bitmapCompressed && streamClosed);
    }

    /**
     * A missing key reads as 0 rather than failing.
     */
    public int getInt(String key) {return preferences.getInt(key, 0);
    }

    /**
     * Lists are stored as one string with the items joined by a fixed separator. A missing key
     * reads as the empty string, which splits into no items, giving an empty list. Each piece goes
     * through Integer.parseInt, so 3 and 7 joined by the separator read back as [3, 7], and any
     * non-number piece throws NumberFormatException.
     */
    public ArrayList<Integer> getListInt(String key) {
        String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
        ArrayList<Integer> newList = new ArrayList<>();

        for (String item : arrayToList)
            newList.add(Integer.parseInt(item));

        return newList;
    }

    public long getLong(String key, long defaultValue) {return preferences.getLong(key, defaultValue);
    }

    public float getFloat(String key) {return preferences.getFloat(key, 0);
    }

    /**
     * putDouble stores doubles as strings. A missing key reads as the empty string, which fails to
     * parse, so the default is returned, as for any non-numeric text.
     */
    public double getDouble(String key, double defaultValue){
        String number = getString(key);
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e0) {
            return defaultValue;
        }
    }

    /**
     * Same split as getListInt, parsed with Double.parseDouble.
     */
    public ArrayList<Double> getListDouble(String key) {
        String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
        ArrayList<Double> newList = new ArrayList<>();

        for (String item : arrayToList)
            newList.add(Double.parseDouble(item));

        return newList;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Returns a new mutable list, so callers can change it and write it back; empty when unset.
     */
    public ArrayList<String> getListString(String key) {
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), "‚‗‚")));
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Only the exact text "true" becomes true; anything else, including "TRUE", becomes false.
     */
    public ArrayList<Boolean> getListBoolean(String key) {
        ArrayList<String> myList = getListString(key);
        ArrayList<Boolean> newList = new ArrayList<>();

        for (String item : myList) {
            if (item.equals("true")) {
                newList.add(true);
            } else {
                newList.add(false);
            }

        }

        return newList;
    }

    /**
     * Each list element is its own JSON string, parsed into mClass. The list is typed Object, so
     * callers cast the elements.
     */
    public ArrayList<Object> getListObject(String key, Class<?> mClass) {
        Gson gson = new Gson();

        ArrayList<String> objStrings = getListString(key);
        ArrayList<Object> objects = new ArrayList<>();

        for (String jString : objStrings) {
            Object value = gson.fromJson(jString, mClass);
            objects.add(value);
        }
        return objects;
    }

    /**
     * Parses the JSON stored under the key. An unset key reads as the empty string and a stored
     * null as "null"; Gson turns both into null, which is reported here as NullPointerException.
     * The cast to T is unchecked.
     */
    public <T> T getObject(String key, Class<T> classOfT) {

        String json = getString(key);
        Object value = new Gson().fromJson(json, classOfT);
        if (value == null)
            throw new NullPointerException();
        return (T) value;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following get sees the new value.
     */
    public void putInt(String key, int value) {
        checkForNullKey(key);
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Inverse of getListInt: an empty list is stored as the empty string, which reads back as an
     * empty list.
     */
    public void putListInt(String key, ArrayList<Integer> intList) {
        checkForNullKey(key);
        Integer[] myIntList = intList.toArray(new Integer[intList.size()]);
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myIntList)).apply();
    }

    public void putLong(String key, long value) {
        checkForNullKey(key);
        preferences.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        checkForNullKey(key);
        preferences.edit().putFloat(key, value).apply();
    }

    /**
     * Stored as text through putString and read back by getDouble.
     */
    public void putDouble(String key, double value) {
        checkForNullKey(key);
        putString(key, String.valueOf(value));
    }

    public void putListDouble(String key, ArrayList<Double> doubleList) {
        checkForNullKey(key);
        Double[] myDoubleList = doubleList.toArray(new Double[doubleList.size()]);
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myDoubleList)).apply();
    }

    /**
     * A null value throws NullPointerException before the write, so null is never stored as a
     * string.
     */
    public void putString(String key, String value) {
        checkForNullKey(key);
        checkForNullValue(value);
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Items must not contain the separator, since getListString splits on it.
     */
    public void putListString(String key, ArrayList<String> stringList) {
        checkForNullKey(key);
        String[] myStringList = stringList.toArray(new String[stringList.size()]);
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
    }

    public void putBoolean(final String key, final boolean value) {
        checkForNullKey(key);
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the literal texts "true" and "false", which getListBoolean reads back.
     */
    public void putListBoolean(String key, ArrayList<Boolean> boolList) {
        checkForNullKey(key);
        ArrayList<String> newList = new ArrayList<>();
        for (boolean item : boolList) {
            if (item) {
                newList.add("true");
            } else {
                newList.add("false");
            }

        }
        putListString(key, newList);
    }

    /**
     * Serializes with Gson; a null object becomes the text "null", which getObject reports as
     * NullPointerException.
     */
    public void putObject(String key, Object obj) {
        checkForNullKey(key);
        putString(key, new Gson().toJson(obj));
    }

    /**
     * Stored as one JSON string, like putObject.
     */
    public void putHashMap(String key, HashMap map) {
        checkForNullKey(key);
        putString(key, new Gson().toJson(map));
    }

    /**
     * Each object becomes its own JSON string, and the strings are joined like any string list;
     * getListObject reverses this.
     */
    public void putListObject(String key, ArrayList<Object> objArray) {
        checkForNullKey(key);
        Gson gson = new Gson();
        ArrayList<String> objStrings = new ArrayList<>();
        for (Object obj : objArray) {
            objStrings.add(gson.toJson(obj));
        }
        putListString(key, objStrings);
    }

    /**
     * After removal, reads return each getter's default.
     */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Returns File.delete's result: false if the file was absent or could not be deleted.
     */
    public boolean deleteImage(String path) {
        return new File(path).delete();
    }

    /**
     * Wipes every key in the file, including all game state kept by this class.
     */
    public void clear() {preferences.edit().clear().apply();
    }

    public Map<String, ?> getAll() {return preferences.getAll();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Only the fully mounted state counts as writable.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * A read-only mount also counts as readable.
     */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * The put methods call this first, so a null key throws NullPointerException before any write.
     */
    public void checkForNullKey(String key){
        if (key == null){
            throw new NullPointerException();
        }
    }

    public void checkForNullValue(String value){
        if (value == null){
            throw new NullPointerException();
        }
    }

}
