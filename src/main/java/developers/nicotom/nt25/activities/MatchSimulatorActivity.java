/*
 * Runs a single simulated football match on screen, between the stored active squad and an
 * opponent built from the player database: for a season, the best eleven of the fixture's club;
 * for a cup, the stored squad for the round. onCreate loads both sides, their ratings and the
 * evolution card, then onResume starts the clock and onPause stops it. Every tick is a posted
 * Runnable on the main looper: playMinute moves the clock, simulateMinute picks chances and goals,
 * and at minute 90 fullTime adds penalties for a level cup match, stores the result and shows
 * PostGameView. The nested views hold no match logic of their own; they draw public fields that
 * the activity writes and then invalidates, and PostGameView reads the activity's fields and calls
 * leave when tapped.
 */
package developers.nicotom.nt25.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.SeasonObject;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.squadviews.SquadView;
import developers.nicotom.nt25.views.BasicView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Plays one match of the active squad, either the next season fixture (no extras) or a cup match
 * ("id" = cup 1-3, "round" = page 0-3). The match runs on the main looper: 90 match minutes take
 * TinyDB "gamesecs" seconds after a short pregame, each minute may give one side a chance, and the
 * side and the finish follow the two ratings and chemistries. Tapping your side (leftView) opens
 * MatchSimulatorSubActivity; at full time the result is stored and PostGameView leaves when tapped.
 */
public class MatchSimulatorActivity extends NTActivity {

    /**
     * Request and result code of MatchSimulatorSubActivity.
     */
    public static final int SUBS_CODE = 1234;

    /**
     * Time the headers are shown before kick off.
     */
    static final int PREGAME_MS = 1500;

    /**
     * Formation index used for every opponent: in bestEleven, the rating call, the squad view, the
     * field lines and all slot-line lookups. It indexes the ListsAndArrays formation tables, so it
     * must be a valid index there.
     */
    static final int THEIR_FORMATION = 22;

    /**
     * Indexed by the cup page (0-3) for headers and CupProgressView, and by round + 1 in
     * PostGameView, which only does that when round is below 3.
     */
    static final String[] ROUND_NAMES = {"Round 1", "Quarter Finals", "Semi Finals", "Finals"};

    // Position lines, from the slot positions of a formation.
    static final int GK = 0, DEF = 1, MID = 2, ATT = 3;

    // Per-line weights for who shoots, who assists and who clears a chance away.
    static final float[] SHOOT_WEIGHTS = {0f, 1f, 3f, 6f};
    /**
     * Each array is indexed by line (GK, DEF, MID, ATT). A keeper weight of 0 means pick never
     * returns the keeper slot as shooter or clearer, while a keeper can still rarely assist.
     */
    static final float[] ASSIST_WEIGHTS = {0.2f, 1f, 4f, 3f};
    static final float[] CLEAR_WEIGHTS = {0f, 5f, 1.5f, 0.2f};

    // About 11 chances a match, a quarter of them scored between equal sides.
    static final float CHANCE_PER_MINUTE = 0.12f;
    /**
     * Conversion chance when both sides have equal strength and the shooter is rated the same as
     * the keeper, because the exponent in simulateMinute is then zero; the result is then clamped
     * to 0.08-0.45.
     */
    static final float BASE_CONVERSION = 0.24f;

    TinyDB tinyDB;
    /**
     * The main looper runs the ticks on the UI thread, so playMinute and the code after it can
     * change the views directly.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * All match randomness comes from this one generator: chances, shooters, conversions,
     * clearances and penalties.
     */
    public Random random = new Random();

    /**
     * cupId 0 means a season fixture; any other value is a key into CupObject.cups. round picks
     * the row of the cup squads and the round name.
     */
    int cupId, round;
    CupsMenuActivity.CupObject cup;
    public SeasonObject season;
    /**
     * Set in recordResult from checkSeason once the result is stored; leave and PostGameView read
     * it.
     */
    public boolean seasonOver;

    /**
     * Slots 0-10 are your eleven in the formation's slot order, 11-17 the bench.
     */
    public PlayerEntity[] yourSquad = new PlayerEntity[18];
    /**
     * Replaced in the season branch by bestEleven, which also returns 11 slots; some of them may
     * be null if the club is short of players.
     */
    public PlayerEntity[] theirSquad = new PlayerEntity[11];
    public int yourFormation;
    /**
     * Your rating and chemistry are recomputed after every substitution; the opponent's are
     * computed once, since that side never changes.
     */
    public int yourRating, yourChemistry, theirRating, theirChemistry;
    public String yourName, theirName;

    /**
     * minute 0 means not kicked off yet, which resumeClock and ScoreView both check. subsLeft
     * starts at 3 and is then overwritten by the substitutions screen's answer.
     */
    public int yourScore, theirScore, yourPens, theirPens, minute, subsLeft = 3;
    /**
     * finished is set at full time, or when the season is already settled; every entry point
     * checks it so nothing runs twice. penalties is true only once shootout has run.
     */
    public boolean penalties, finished, win;
    /**
     * Guards against posting tick a second time while it is already pending.
     */
    boolean running;
    /**
     * Real duration of the 90 match minutes, not counting the pregame delay.
     */
    int matchMillis;

    // The active evolution's card and what it did while on the pitch, counted at full time.
    PlayerEntity evoPlayer;
    boolean evoPlayed;
    /**
     * Counted only while the evolution card is on your side of a chance, and written to TinyDB at
     * full time only if evoPlayed is set.
     */
    int evoGoals, evoAssists, evoClearances;

    PregameHeaderView header1, header2;
    SquadView squad1, squad2;
    ScoreView scoreView;
    FieldView fieldView;
    EventView eventView;
    ScrollView scroll;
    SeasonProgressView seasonProgress;
    CupProgressView cupProgress;
    PostGameView postGame;
    RelativeLayout leftView, rightView;

    /**
     * One Runnable instance, so that removeCallbacks(tick) in pauseClock can find and cancel the
     * copy that is posted; a new lambda on each post would not match it.
     */
    final Runnable tick = this::playMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_simulator);

        tinyDB = new TinyDB(this);

        cupId = getIntent().getIntExtra("id", 0);
        round = getIntent().getIntExtra("round", 0);

        // A stored value of zero or less, including a missing key if TinyDB reads that as 0, falls
        // back to 7 seconds, i.e. matchMillis 7000.
        int secs = tinyDB.getInt("gamesecs");
        matchMillis = (secs > 0 ? secs : 7) * 1000;

        header1 = findViewById(R.id.header1);
        header2 = findViewById(R.id.header2);
        squad1 = findViewById(R.id.squad1);
        squad2 = findViewById(R.id.squad2);
        scoreView = findViewById(R.id.scoreView);
        fieldView = findViewById(R.id.fieldView);
        eventView = findViewById(R.id.eventView);
        scroll = findViewById(R.id.scroll);
        seasonProgress = findViewById(R.id.seasonProgress);
        cupProgress = findViewById(R.id.cupProgress);
        postGame = findViewById(R.id.postGame);
        leftView = findViewById(R.id.leftView);
        rightView = findViewById(R.id.rightView);

        // Your side
        ArrayList<PlayerEntity> active = tinyDB.getActiveSquad();
        // The active squad must hold at least 18 entries; ArrayList.get throws on a shorter list.
        // Slots 0-10 start and 11-17 are the bench.
        for (int i = 0; i < 18; i++)
            yourSquad[i] = active.get(i);
        yourFormation = tinyDB.getFormation();
        yourName = tinyDB.getClubName();

        // Their side
        PlayerDatabase db = MyApplication.get25PlayersDb();
        if (cupId == 0) {
            // The season is read once here and stored back in recordResult after the result is
            // applied.
            season = tinyDB.getSeason();
            // A season that is already settled has no fixture left to play.
            if (season.checkSeason()) {
                // finished is set first, so the clock and the back button treat this screen as
                // already over while it closes.
                finished = true;
                startActivity(new Intent(this, SeasonsResultsActivity.class));
                finish();
                return;
            }
            // gamesPlayed points to the next fixture; that entry is the opponent's club id, used
            // for the players, the name and the badge.
            int club = season.fixturesInts[season.gamesPlayed];
            theirSquad = bestEleven(db.playerDao().findByClub(club));
            theirName = ClubsAndLeagues.clubHash.get(club);
            header2.set(theirName, "Division " + season.division, club);
            seasonProgress.season = season;
            cupProgress.setVisibility(View.GONE);
        } else {
            cup = CupsMenuActivity.CupObject.cups.get(cupId);
            // Rows are cup pages 0-3 and columns are the 11 player ids of that page's opponent.
            // When nothing is stored, the cup generates them first.
            int[][] squads = tinyDB.getCupSquads(cupId);
            if (squads == null) {
                cup.setOpponentTeams(this);
                squads = cup.opponentTeams;
            }
            for (int i = 0; i < 11; i++)
                theirSquad[i] = db.playerDao().findByID(squads[round][i]);
            theirName = cup.name;
            header2.set(theirName, ROUND_NAMES[round], cup.drawable);
            cupProgress.round = tinyDB.getCupRound(cupId);
            seasonProgress.setVisibility(View.GONE);
        }

        // The opponent's rating and chemistry are computed once, from its eleven in
        // THEIR_FORMATION.
        int[] chemAndRating = ListsAndArrays.getChemistryAndRating(new ArrayList<>(Arrays.asList(theirSquad)), THEIR_FORMATION, false);
        theirRating = chemAndRating[0];
        theirChemistry = chemAndRating[1];
        header2.setRatings(theirRating, theirChemistry, ListsAndArrays.formations_short[THEIR_FORMATION]);
        setSquadView(squad2, theirSquad, THEIR_FORMATION);

        // The subtitle set here is replaced by updateYourSide straight after, which builds the
        // same text again.
        header1.set(yourName, "Subs Left: " + subsLeft, tinyDB.getBadgeInt());
        updateYourSide();

        // The evolution card counts only where it plays.
        MyCardsActivity.EvolutionObject evolution = tinyDB.getActiveEvolution();
        if (evolution != null)
            evoPlayer = tinyDB.getEvoPlayerEntity(evolution.id);
        // Only the starting eleven counts here; a substitution that brings the card on sets
        // evoPlayed later.
        for (int i = 0; i < 11; i++)
            if (isEvo(yourSquad[i]))
                evoPlayed = true;

        scoreView.yourName = yourName;
        scoreView.theirName = theirName;

        // These per-line counts decide how many dots FieldView draws for each side.
        fieldView.yourLines = lines(yourFormation);
        fieldView.theirLines = lines(THEIR_FORMATION);

        // Your side opens the substitutions; the squad view itself is not clickable, so touches on
        // it reach this layout.
        leftView.setOnClickListener(v -> openSubstitutions());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player resources are cleared and set up again for both squad views each time the
        // screen comes back, before the clock restarts.
        Player.removeAllResources();
        Player.setResources(squad1);
        Player.setResources(squad2);
        resumeClock();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The clock stops while the substitutions screen (or anything else) covers the match.
        pauseClock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending tick, so no minute runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Until full time, back is refused, so a match can't be left without a stored result.
        if (finished)
            leave();
        else
            Toast.makeText(this, "Finish The Match First", Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves after full time. A season that the result settled goes on to its results first,
     * since SeasonsActivity only checks on create.
     */
    public void leave() {
        // Only a finished match can leave, whether the call comes from back or from the post-game
        // card.
        if (!finished)
            return;
        if (cupId == 0 && seasonOver)
            startActivity(new Intent(this, SeasonsResultsActivity.class));
        finish();
    }

    // ---------------------------------------------------------------------------------------
    // Squads

    /**
     * The best card for each slot of formation 22, best rated first: a natural fit, then a
     * player of the same line, then anyone. One card per player name.
     */
    static PlayerEntity[] bestEleven(List<PlayerEntity> players) {
        // The sort is done on a copy, so the caller's list is not reordered.
        ArrayList<PlayerEntity> pool = new ArrayList<>(players);
        Collections.sort(pool, PlayerEntity.playerComparator);
        PlayerEntity[] eleven = new PlayerEntity[11];
        // Each pass fills only the slots still empty, with looser rules each time. For example, a
        // striker slot with no striker in the pool but a winger whose position maps to ATT is
        // filled on pass 1. After pass 2 a slot stays null only when the pool has run out of
        // unpicked names.
        for (int pass = 0; pass < 3; pass++) {
            for (int i = 0; i < 11; i++) {
                if (eleven[i] != null)
                    continue;
                String slot = ListsAndArrays.chem1List[THEIR_FORMATION][i];
                // Since the pool is sorted, the first card that passes the tests is the one taken
                // for this slot.
                for (PlayerEntity p : pool) {
                    if (picked(eleven, p))
                        continue;
                    if (pass == 0 && !slot.equals(p.position))
                        continue;
                    if (pass == 1 && positionLine(slot) != positionLine(p.position))
                        continue;
                    eleven[i] = p;
                    break;
                }
            }
        }
        return eleven;
    }

    /**
     * Matches by identity or by sameName, so two cards of the same player can never both be
     * picked.
     */
    static boolean picked(PlayerEntity[] eleven, PlayerEntity p) {
        for (PlayerEntity e : eleven)
            if (e != null && (e == p || e.sameName(p)))
                return true;
        return false;
    }

    /**
     * A null position is treated as midfield. Any string not listed below, such as a striker or
     * winger code, falls to attack.
     */
    static int positionLine(String position) {
        if (position == null)
            return MID;
        switch (position) {
            case "GK":
                return GK;
            case "LWB":
            case "LB":
            case "CB":
            case "RB":
            case "RWB":
                return DEF;
            case "CDM":
            case "LM":
            case "CM":
            case "RM":
            case "CAM":
                return MID;
            default:
                return ATT;
        }
    }

    static int slotLine(int formation, int slot) {
        // The line comes from the position that the formation gives to the slot, not from the
        // player standing in it.
        return positionLine(ListsAndArrays.chem1List[formation][slot]);
    }

    /**
     * Number of players on each line (GK, DEF, MID, ATT) of a formation.
     */
    static int[] lines(int formation) {
        int[] lines = new int[4];
        for (int i = 0; i < 11; i++)
            lines[slotLine(formation, i)]++;
        return lines;
    }

    static void setSquadView(SquadView view, PlayerEntity[] players, int formation) {
        view.drawChemIndicators = false;
        view.landscape = true;
        view.drawPitch = false;
        // All 23 view slots are written: slots beyond the array (11-22 for the opponent, 18-22 for
        // you) or holding null are cleared, so no player is left over from an earlier call.
        for (int i = 0; i < 23; i++) {
            if (i < players.length && players[i] != null)
                view.setSquadPosition(new Player(players[i]), i, false);
            else
                view.setSquadPosition(null, i, false);
        }
        // The formation is set after the slots are filled, without animation.
        view.noAnimationSetFormation(formation);
    }

    /**
     * Rating and chemistry of your current eleven, shown in your header and used by the match.
     */
    void updateYourSide() {
        // Only slots 0-10 count; bench players don't change the rating.
        ArrayList<PlayerEntity> eleven = new ArrayList<>(Arrays.asList(yourSquad).subList(0, 11));
        int[] chemAndRating = ListsAndArrays.getChemistryAndRating(eleven, yourFormation, false);
        yourRating = chemAndRating[0];
        yourChemistry = chemAndRating[1];
        // The subtitle field is written directly; setRatings then calls invalidate, which draws
        // the new substitutions count too.
        header1.subtitle = "Subs Left: " + subsLeft;
        header1.setRatings(yourRating, yourChemistry, ListsAndArrays.formations_short[yourFormation]);
        // The whole 18-card squad goes to the view, bench included.
        setSquadView(squad1, yourSquad, yourFormation);
    }

    boolean isEvo(PlayerEntity p) {
        // Both the id and the card type must match, so another version of the same player is not
        // counted. Objects.equals also covers a null cardType.
        return evoPlayer != null && p != null && Objects.equals(p.id, evoPlayer.id) && Objects.equals(p.cardType, evoPlayer.cardType);
    }

    static String name(PlayerEntity p) {
        if (p == null)
            return "";
        // A card name, where there is one, is preferred to the player's short name; null gives an
        // empty string for event text.
        return p.cardName != null ? p.cardName : p.shortName;
    }

    // ---------------------------------------------------------------------------------------
    // Substitutions

    void openSubstitutions() {
        // After full time no substitutions can be opened.
        if (finished)
            return;
        int[] ids = new int[18];
        boolean[] champs = new boolean[18];
        boolean[] arena = new boolean[18];
        // Empty slots keep id 0 and false flags. Only ids and these two flags go across, so
        // special cards are rebuilt from them when they come back.
        for (int i = 0; i < 18; i++) {
            PlayerEntity p = yourSquad[i];
            if (p != null) {
                ids[i] = p.id;
                champs[i] = p.cardType != null && p.cardType.contains("ntchamps");
                arena[i] = p.cardType != null && p.cardType.contains("arena");
            }
        }
        Intent intent = new Intent(this, MatchSimulatorSubActivity.class);
        intent.putExtra("squad", ids);
        intent.putExtra("numOfSubs", subsLeft);
        intent.putExtra("champs", champs);
        intent.putExtra("arena", arena);
        // The clock stops in onPause when this screen opens, and restarts in onResume when it
        // closes.
        startActivityForResult(intent, SUBS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer is accepted by its result code, not its request code. Answers that arrive
        // after full time are ignored.
        if (resultCode != SUBS_CODE || data == null || finished)
            return;
        int[] ids = data.getIntArrayExtra("squad");
        if (ids == null || ids.length < 18)
            return;
        boolean[] champs = data.getBooleanArrayExtra("champs");
        boolean[] arena = data.getBooleanArrayExtra("arena");
        // If the extra is missing, the current count stays.
        subsLeft = data.getIntExtra("numOfSubs", subsLeft);

        // The same cards come back by id; a card not found among them is read again.
        PlayerEntity[] old = yourSquad.clone();
        // Each old card can be claimed by one slot only, so two slots holding the same id get two
        // separate instances.
        boolean[] used = new boolean[18];
        PlayerEntity[] squad = new PlayerEntity[18];
        for (int i = 0; i < 18; i++) {
            if (ids[i] == 0)
                continue;
            for (int j = 0; j < 18; j++) {
                // The same instances are reused on purpose: inEleven compares by identity, and a
                // fresh copy of an unchanged player would show up as both on and off.
                if (!used[j] && old[j] != null && old[j].id == ids[i]) {
                    squad[i] = old[j];
                    used[j] = true;
                    break;
                }
            }
            if (squad[i] == null) {
                PlayerEntity p = MyApplication.get25PlayersDb().playerDao().findByID(ids[i]);
                if (p != null) {
                    // The database card is copied before the flags change its type. If the lookup
                    // fails, the slot stays null.
                    p = new PlayerEntity(p);
                    if (champs != null && champs[i])
                        p.cardType = "fut25 gold ntchamps";
                    if (arena != null && arena[i])
                        Player.setEntArenaCard(p);
                }
                squad[i] = p;
            }
        }

        ArrayList<PlayerEntity> on = new ArrayList<>();
        ArrayList<PlayerEntity> off = new ArrayList<>();
        // Slots are compared by identity across the two elevens. For example, if old slot 3 held D
        // and the new slot 3 holds bench card L, then on = [L] and off = [D]. Moving a player to
        // another slot within the eleven, or reshuffling the bench, reports nothing.
        for (int i = 0; i < 11; i++) {
            if (squad[i] != null && !inEleven(old, squad[i]))
                on.add(squad[i]);
            if (old[i] != null && !inEleven(squad, old[i]))
                off.add(old[i]);
        }
        // Entries are paired in order; when the lists differ in length, the side without a partner
        // shows as an empty name.
        for (int k = 0; k < Math.max(on.size(), off.size()); k++) {
            String in = k < on.size() ? name(on.get(k)) : "";
            String out = k < off.size() ? name(off.get(k)) : "";
            eventView.add(new MatchEvent(minute, true, MatchEvent.SUB, in, out));
            if (k < on.size() && isEvo(on.get(k)))
                evoPlayed = true;
        }
        scrollDown();

        // The new squad is set before updateYourSide, which reads yourSquad.
        yourSquad = squad;
        updateYourSide();
    }

    static boolean inEleven(PlayerEntity[] squad, PlayerEntity p) {
        // Only slots 0-10 are searched, and by reference, not by id.
        for (int i = 0; i < 11; i++)
            if (squad[i] == p)
                return true;
        return false;
    }

    // ---------------------------------------------------------------------------------------
    // The match

    void resumeClock() {
        // A finished match never restarts, and a clock already running is not posted twice.
        if (finished || running)
            return;
        running = true;
        // Before kick off the headers get their pregame time again.
        handler.postDelayed(tick, minute == 0 ? PREGAME_MS + delayFor(0) : delayFor(minute));
    }

    void pauseClock() {
        // running is cleared as well as the callback removed, so the next resumeClock can post
        // again.
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Real time of match minute m + 1, so that the 90 minutes add up to matchMillis exactly.
     */
    long delayFor(int m) {
        // Integer division spreads the remainder over the minutes, and the sum telescopes to
        // matchMillis. For example, with 7000 ms, minute 0 gets 7000/90 = 77 and minute 1 gets 155
        // - 77 = 78.
        return (long) matchMillis * (m + 1) / 90 - (long) matchMillis * m / 90;
    }

    void playMinute() {
        // A tick still in the queue after full time does nothing.
        if (finished)
            return;
        // The minute goes up before the simulation, so events are labelled 1-90 and never 0.
        minute++;
        simulateMinute();
        // Half time is added after the minute is simulated, so a goal in minute 45 is already in
        // the half-time score.
        if (minute == 45)
            eventView.add(new MatchEvent(45, true, MatchEvent.INFO, "HALF TIME  " + yourScore + " - " + theirScore, null));
        scoreView.minute = minute;
        scoreView.yourScore = yourScore;
        scoreView.theirScore = theirScore;
        scoreView.invalidate();
        if (minute >= 90) {
            running = false;
            fullTime();
        } else
            handler.postDelayed(tick, delayFor(minute));
    }

    /**
     * A side's rating brought down by up to 8 for missing chemistry (0-33).
     */
    static float strength(int rating, int chemistry) {
        // Chemistry is clamped to 0-33. Rating 80 gives 80 at chemistry 33, 72 at 0, and about
        // 76.85 at 20.
        return rating - 8f * (1f - Math.min(33, Math.max(0, chemistry)) / 33f);
    }

    void simulateMinute() {
        float yours = strength(yourRating, yourChemistry);
        float theirs = strength(theirRating, theirChemistry);

        // About 88% of minutes have no chance; only the ball moves.
        if (random.nextFloat() >= CHANCE_PER_MINUTE) {
            // Midfield play, leaning towards the stronger side's attack.
            float lean = 0.5f + (yours - theirs) / 100f;
            fieldView.moveBall(Math.min(0.85f, Math.max(0.15f, lean + (random.nextFloat() - 0.5f) * 0.5f)), 0.15f + random.nextFloat() * 0.7f, delayFor(minute));
            return;
        }

        // 5 points of strength give the better side about 62% of the chances, 10 points about 73%.
        boolean yourChance = random.nextFloat() < 1f / (1f + (float) Math.exp((theirs - yours) / 10f));
        PlayerEntity[] attack = yourChance ? yourSquad : theirSquad;
        PlayerEntity[] defence = yourChance ? theirSquad : yourSquad;
        int attackFormation = yourChance ? yourFormation : THEIR_FORMATION;
        int defenceFormation = yourChance ? THEIR_FORMATION : yourFormation;

        // With SHOOT_WEIGHTS, only an eleven with no outfield player gives -1, and the chance is
        // then lost silently.
        int shooter = pick(attack, attackFormation, SHOOT_WEIGHTS, -1);
        if (shooter < 0)
            return;
        int keeperSlot = keeperSlot(defence, defenceFormation);
        // A side with no keeper in a GK slot defends as if it had a keeper rated 40.
        int keeperRating = keeperSlot < 0 ? 40 : defence[keeperSlot].rating;

        // For example, with equal strength and a shooter of 85 against a keeper of 80, exp(5/40) ≈
        // 1.133 gives about 0.272. A gap of 10 plus a 90 against 70 gives exp(0.7) ≈ 2.01, about
        // 0.48, which the clamp below cuts to 0.45.
        float conversion = BASE_CONVERSION * (float) Math.exp(((yourChance ? yours - theirs : theirs - yours) / 50f) + (attack[shooter].rating - keeperRating) / 40f);
        conversion = Math.min(0.45f, Math.max(0.08f, conversion));

        // You attack to the right, so your goals finish at x = 1 and theirs at x = 0.
        float goalX = yourChance ? 1f : 0f;
        float y = 0.5f + (random.nextFloat() - 0.5f) * 0.3f;

        if (random.nextFloat() < conversion) {
            // 70% of goals get an assist, and the shooter's slot is excluded from the draw.
            int assister = random.nextFloat() < 0.7f ? pick(attack, attackFormation, ASSIST_WEIGHTS, shooter) : -1;
            // Evolution goals and assists are counted only when your side scores.
            if (yourChance) {
                yourScore++;
                if (isEvo(attack[shooter]))
                    evoGoals++;
                if (assister >= 0 && isEvo(attack[assister]))
                    evoAssists++;
            } else
                theirScore++;
            eventView.add(new MatchEvent(minute, yourChance, MatchEvent.GOAL, name(attack[shooter]), assister >= 0 ? name(attack[assister]) : null));
            scrollDown();
            fieldView.moveBall(goalX, 0.5f, delayFor(minute));
            fieldView.flash("GOAL!", yourChance);
        } else if (random.nextFloat() < 0.5f || keeperSlot < 0) {
            // The keeper slot is excluded; CLEAR_WEIGHTS also gives a keeper no weight.
            int defender = pick(defence, defenceFormation, CLEAR_WEIGHTS, keeperSlot);
            // Clearances count only when your side is defending.
            if (defender >= 0 && !yourChance && isEvo(defence[defender]))
                evoClearances++;
            fieldView.moveBall(yourChance ? 0.82f : 0.18f, y, delayFor(minute));
            // The flash colour follows the defending side, so a clearance or save by you shows in
            // your colour.
            fieldView.flash("CLEARED", !yourChance);
        } else {
            fieldView.moveBall(yourChance ? 0.95f : 0.05f, y, delayFor(minute));
            fieldView.flash("SAVE", !yourChance);
        }
    }

    /**
     * Weighted draw of a slot of the eleven by line weight and rating; -1 when nobody fits.
     */
    int pick(PlayerEntity[] side, int formation, float[] lineWeights, int exclude) {
        float[] weights = new float[11];
        float total = 0;
        for (int i = 0; i < 11; i++) {
            if (side[i] == null || i == exclude)
                continue;
            // The weight is the line weight times (rating / 80)^4. For example, an attacker rated
            // 88 gets 6 × 1.464 ≈ 8.78, while a midfielder rated 80 gets 3.
            weights[i] = lineWeights[slotLine(formation, i)] * (float) Math.pow(side[i].rating / 80f, 4);
            total += weights[i];
        }
        if (total <= 0)
            return -1;
        // r falls in [0, total); the loop subtracts weights until r drops below 0.
        float r = random.nextFloat() * total;
        int last = -1;
        for (int i = 0; i < 11; i++) {
            if (weights[i] <= 0)
                continue;
            last = i;
            r -= weights[i];
            if (r < 0)
                return i;
        }
        // If float rounding leaves r at or above 0 after the loop, the last slot with weight wins.
        return last;
    }

    /**
     * The first slot that the formation marks as GK is returned, whoever is playing in it.
     */
    static int keeperSlot(PlayerEntity[] side, int formation) {
        for (int i = 0; i < 11; i++)
            if (side[i] != null && slotLine(formation, i) == GK)
                return i;
        return -1;
    }

    /**
     * A cup match needs a winner: five kicks each, then sudden death.
     */
    void shootout() {
        // Set first, so the score view and the full-time texts show the penalty score.
        penalties = true;
        int[] yourTakers = takers(yourSquad, yourFormation);
        int[] theirTakers = takers(theirSquad, THEIR_FORMATION);
        int yourKeeper = keeperSlot(yourSquad, yourFormation);
        int theirKeeper = keeperSlot(theirSquad, THEIR_FORMATION);
        eventView.add(new MatchEvent(90, true, MatchEvent.INFO, "PENALTIES", null));
        // At most 30 rounds, with your side always kicking first; takers repeat in order using the
        // modulo.
        for (int kick = 0; kick < 30; kick++) {
            PlayerEntity taker = yourSquad[yourTakers[kick % yourTakers.length]];
            boolean scored = penalty(taker, theirKeeper < 0 ? null : theirSquad[theirKeeper]);
            if (scored)
                yourPens++;
            eventView.add(new MatchEvent(-1, true, scored ? MatchEvent.PENALTY : MatchEvent.MISS, name(taker), null));
            // In the first five rounds the shootout can end after your kick, before theirs. For
            // example, at 4-1 after your fourth kick, they have two kicks left and can reach only
            // 3, so the shootout ends there.
            if (kick < 5 && decided(kick + 1, kick))
                break;
            taker = theirSquad[theirTakers[kick % theirTakers.length]];
            scored = penalty(taker, yourKeeper < 0 ? null : yourSquad[yourKeeper]);
            if (scored)
                theirPens++;
            eventView.add(new MatchEvent(-1, false, scored ? MatchEvent.PENALTY : MatchEvent.MISS, name(taker), null));
            // From the sixth round on, it is sudden death: it ends only after both sides have
            // kicked and the score differs.
            if (kick < 5 ? decided(kick + 1, kick + 1) : yourPens != theirPens)
                break;
        }
        // Thirty rounds level is settled by the better side.
        if (yourPens == theirPens) {
            if (strength(yourRating, yourChemistry) >= strength(theirRating, theirChemistry))
                yourPens++;
            else
                theirPens++;
        }
        scrollDown();
    }

    /**
     * True when one side can no longer be caught within five kicks each.
     */
    boolean decided(int yourKicks, int theirKicks) {
        // Each side's possible catch-up is its kicks left out of five. For example, decided(3, 3)
        // at 3-0: 3 > 0 + 2, so it is over.
        return yourPens > theirPens + (5 - theirKicks) || theirPens > yourPens + (5 - yourKicks);
    }

    boolean penalty(PlayerEntity taker, PlayerEntity keeper) {
        int keeperRating = keeper == null ? 40 : keeper.rating;
        // For example, a taker rated 90 against a keeper rated 80 scores with 0.8; the chance is
        // kept between 0.5 and 0.95.
        float p = 0.75f + (taker.rating - keeperRating) / 200f;
        return random.nextFloat() < Math.min(0.95f, Math.max(0.5f, p));
    }

    /**
     * Outfield slots, attackers first and best rated first within a line.
     */
    static int[] takers(PlayerEntity[] side, int formation) {
        ArrayList<Integer> slots = new ArrayList<>();
        for (int i = 0; i < 11; i++)
            if (side[i] != null && slotLine(formation, i) != GK)
                slots.add(i);
        // Only when no outfield player is left do the keepers take the kicks.
        if (slots.isEmpty())
            for (int i = 0; i < 11; i++)
                if (side[i] != null)
                    slots.add(i);
        Collections.sort(slots, (a, b) -> {
            // Lines are sorted in descending order, so ATT (3) comes before MID and DEF, then
            // higher rating first. Only non-null slots are in the list, so side[a] and side[b] are
            // never null.
            int lines = slotLine(formation, b) - slotLine(formation, a);
            return lines != 0 ? lines : side[b].rating - side[a].rating;
        });
        int[] takers = new int[slots.size()];
        for (int i = 0; i < takers.length; i++)
            takers[i] = slots.get(i);
        return takers;
    }

    void fullTime() {
        // finished is set before anything else, so a second call, or a late tick, can't record the
        // result twice.
        if (finished)
            return;
        finished = true;
        pauseClock();
        // Only level cup matches go to penalties; a level season match stays a draw, with win
        // false.
        if (cupId != 0 && yourScore == theirScore)
            shootout();
        win = yourScore > theirScore || (yourScore == theirScore && yourPens > theirPens);
        eventView.add(new MatchEvent(90, true, MatchEvent.INFO, "FULL TIME  " + yourScore + " - " + theirScore + (penalties ? "  (" + yourPens + " - " + theirPens + " P)" : ""), null));
        scrollDown();

        // The result is stored before the card is shown, since show reads seasonOver and the
        // updated season.
        recordResult();

        scoreView.penalties = penalties;
        scoreView.yourPens = yourPens;
        scoreView.theirPens = theirPens;
        scoreView.invalidate();

        postGame.show(this);
    }

    /**
     * Stores the result once: the season table, or the cup round (r = 2 * round + 1 becomes r + 2
     * on a win, r + 1 on a loss, 9 = cup won), then the match count and the evolution stats.
     */
    void recordResult() {
        if (cupId == 0) {
            // recordResult updates the season, which is then saved, and only after that is
            // checkSeason read for seasonOver.
            season.recordResult(yourScore, theirScore, this);
            tinyDB.putSeason(season);
            seasonOver = season.checkSeason();
            seasonProgress.season = season;
            seasonProgress.invalidate();
        } else {
            int stored = 2 * round + 1;
            // For example, the final is round 3, stored as 7: a win stores 9 and a loss stores 8.
            // Round 0 is stored as 1: a win stores 3, the next page to play.
            int next = win ? stored + 2 : stored + 1;
            tinyDB.putCupRound(cupId, next);
            // The objective fires only on winning the final.
            if (next == 9)
                Objective.checkObjectives("cups", "CUP WIN");
            cupProgress.round = next;
            cupProgress.invalidate();
        }
        tinyDB.playedMatch();

        // Nothing is written for an evolution card that never started or came on.
        if (evoPlayer != null && evoPlayed) {
            tinyDB.addEvolutionStat("match");
            for (int i = 0; i < evoGoals; i++)
                tinyDB.addEvolutionStat("goal");
            for (int i = 0; i < evoAssists; i++)
                tinyDB.addEvolutionStat("assist");
            for (int i = 0; i < evoClearances; i++)
                tinyDB.addEvolutionStat("clearance");
            // The clean sheet is counted if they scored no goals at all, whether or not the card
            // was on the pitch for the whole match.
            if (theirScore == 0)
                tinyDB.addEvolutionStat("cleansheet");
        }
    }

    void scrollDown() {
        // The scroll is posted, so it runs after the EventView that just grew has been laid out
        // again.
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    // ---------------------------------------------------------------------------------------
    // Views

    /**
     * One line of the match report. minute -1 marks a shoot-out kick.
     */
    public static class MatchEvent {
        /**
         * type decides how EventView draws a row; MISS is also its default case.
         */
        public static final int GOAL = 0, SUB = 1, INFO = 2, PENALTY = 3, MISS = 4;

        public final int minute, type;
        /**
         * yours decides which half of the report the row goes in, and the colour of a goal.
         */
        public final boolean yours;
        public final String text, detail;

        public MatchEvent(int minute, boolean yours, int type, String text, String detail) {
            this.minute = minute;
            this.yours = yours;
            this.type = type;
            this.text = text;
            this.detail = detail;
        }
    }

    /**
     * Club name, badge, formation, and rating and chemistry rings of one side.
     */
    public static class PregameHeaderView extends BasicView {
        /**
         * The text fields start empty, so onDraw never meets null from these defaults.
         */
        public String name = "", subtitle = "", formation = "";
        public int rating, chemistry;
        Drawable badge;
        /**
         * -1 marks a badge given as a Drawable, which onDraw never reloads.
         */
        int badgeId = -1;
        /**
         * Set once the badge file is known to be saved, so the check in onDraw stops.
         */
        boolean badgeSaved;
        TinyDB tinyDB;
        RectF outer = new RectF(), inner = new RectF();

        public PregameHeaderView(Context context) {
            super(context);
            tinyDB = new TinyDB(mcontext);
        }

        public PregameHeaderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);
        }

        public void set(String name, String subtitle, int badgeId) {
            // A null name becomes empty; the subtitle is kept as given, and onDraw handles null
            // there.
            this.name = name == null ? "" : name;
            this.subtitle = subtitle;
            this.badgeId = badgeId;
            // The saved state is taken at the same time, so onDraw knows whether to read the badge
            // again later.
            badge = MyApplication.getBadgeImg(badgeId, this);
            badgeSaved = tinyDB.getSavedBadges().contains(badgeId);
            invalidate();
        }

        public void set(String name, String subtitle, Drawable badge) {
            this.name = name == null ? "" : name;
            this.subtitle = subtitle;
            this.badge = badge;
            badgeId = -1;
            invalidate();
        }

        public void setRatings(int rating, int chemistry, String formation) {
            this.rating = rating;
            this.chemistry = chemistry;
            this.formation = formation;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A badge still downloading is read again once it has been saved.
            if (badgeId >= 0 && !badgeSaved && tinyDB.getSavedBadges().contains(badgeId)) {
                badge = MyApplication.getBadgeImg(badgeId, this);
                badgeSaved = true;
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp);
            paint.setColor(gray0);
            canvas.drawRoundRect(dp / 2, dp / 2, mwidth - dp / 2, mheight - dp / 2, dp * 5, dp * 5, paint);
            paint.setStyle(Paint.Style.FILL);

            // All sizes follow the height: the padding is 1/12 of it and the badge 9/20.
            int pad = mheight / 12;
            int badgeSize = mheight * 9 / 20;
            if (badge != null) {
                badge.setBounds(pad, pad, pad + badgeSize, pad + badgeSize);
                badge.draw(canvas);
            }

            int textLeft = pad * 2 + badgeSize;
            paint.setColor(white);
            ListsAndArrays.setFontSize(paint, name, mheight / 6, mwidth - textLeft - pad);
            canvas.drawText(name, textLeft, pad + badgeSize * 2 / 5, paint);
            paint.setColor(gray0);
            // The formation comes first; a null or empty subtitle leaves only the formation.
            String line2 = formation + (subtitle == null || subtitle.isEmpty() ? "" : "  " + subtitle);
            ListsAndArrays.setFontSize(paint, line2, mheight / 9, mwidth - textLeft - pad);
            canvas.drawText(line2, textLeft, pad + badgeSize * 4 / 5, paint);

            float radius = mheight / 6f;
            float cy = mheight - pad - radius;
            // OVR is out of 100 and CHEM out of 33, matching the chemistry range used elsewhere.
            drawRing(canvas, mwidth / 4f, cy, radius, rating, 100, "OVR");
            drawRing(canvas, mwidth * 5 / 8f, cy, radius, chemistry, 33, "CHEM");
        }

        void drawRing(Canvas canvas, float cx, float cy, float radius, int value, int max, String label) {
            outer.set(cx - radius, cy - radius, cx + radius, cy + radius);
            inner.set(cx - radius * 0.8f, cy - radius * 0.8f, cx + radius * 0.8f, cy + radius * 0.8f);
            paint.setColor(gray1);
            canvas.drawArc(outer, 0, 360, true, paint);
            paint.setColor(blue0);
            // The sweep starts at the top (270 degrees) and runs clockwise. For example, rating 75
            // of 100 gives 270 degrees. The value is clamped for the arc but shown unclamped as
            // text.
            canvas.drawArc(outer, 270, Math.min(max, Math.max(0, value)) * 360f / max, true, paint);
            paint.setColor(gray2);
            // The inner disc covers the middle, so the arc reads as a ring.
            canvas.drawArc(inner, 0, 360, true, paint);
            paint.setColor(white);
            paint.setTextSize(inner.height() * 2 / 3);
            drawText(canvas, String.valueOf(value), cx, CENTER, cy, CENTER);
            paint.setTextSize(radius * 0.8f);
            drawText(canvas, label, cx + radius * 1.25f, LEFT, cy, CENTER);
        }
    }

    /**
     * Score, minute and club names, with a bar for the time played.
     */
    public static class ScoreView extends BasicView {
        public String yourName = "", theirName = "";
        public int yourScore, theirScore, minute, yourPens, theirPens;
        public boolean penalties;

        public ScoreView(Context context) {
            super(context);
        }

        public ScoreView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(black);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, paint);
            paint.setColor(gray2);
            canvas.drawRoundRect(mwidth * 2 / 5f, 0, mwidth * 3 / 5f, mheight, dp * 5, dp * 5, paint);

            paint.setColor(white);
            paint.setTextSize(mheight * 2 / 5f);
            drawText(canvas, yourScore + " - " + theirScore, mwidth / 2f, CENTER, mheight * 2 / 5f, CENTER);

            paint.setTextSize(mheight / 5f);
            paint.setColor(green24);
            // Minute 0 shows kick off, 45 half time, and 90 full time, with the penalty score when
            // there was a shootout; any other minute shows its number.
            String time = minute == 0 ? "KICK OFF" : minute >= 90 ? (penalties ? "FT  (" + yourPens + " - " + theirPens + " P)" : "FT") : minute == 45 ? "HT" : minute + "'";
            ListsAndArrays.setFontSize(paint, time, mheight / 5, mwidth / 5 - (int) (dp * 4));
            drawText(canvas, time, mwidth / 2f, CENTER, mheight * 4 / 5f, CENTER);

            paint.setColor(white);
            String yours = yourName == null ? "" : yourName;
            String theirs = theirName == null ? "" : theirName;
            ListsAndArrays.setFontSize(paint, yours, mheight / 4, mwidth * 7 / 20);
            drawText(canvas, yours, mwidth * 19 / 50f, RIGHT, mheight / 2f, CENTER);
            ListsAndArrays.setFontSize(paint, theirs, mheight / 4, mwidth * 7 / 20);
            drawText(canvas, theirs, mwidth * 31 / 50f, LEFT, mheight / 2f, CENTER);

            paint.setColor(gray1);
            canvas.drawRect(dp * 5, mheight - dp * 3, mwidth - dp * 5, mheight - dp, paint);
            paint.setColor(blue0);
            // The bar fills in proportion to minute / 90, capped at 90.
            canvas.drawRect(dp * 5, mheight - dp * 3, dp * 5 + (mwidth - dp * 10) * Math.min(90, minute) / 90f, mheight - dp, paint);
        }
    }

    /**
     * The pitch seen from above: you attack to the right. Both sides' lines follow the ball.
     */
    public static class FieldView extends BasicView {
        /**
         * Per-line dot counts, replaced by the activity before the match starts.
         */
        public int[] yourLines = {1, 4, 4, 2}, theirLines = {1, 4, 4, 2};
        public float ballX = 0.5f, ballY = 0.5f;
        String flashText;
        boolean flashYours;
        int flashAlpha;
        ValueAnimator ballAnimator, flashAnimator;
        Paint linePaint = new Paint();
        int pitch1, pitch2;

        public FieldView(Context context) {
            super(context);
            setUp();
        }

        public FieldView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setUp();
        }

        void setUp() {
            pitch1 = ContextCompat.getColor(mcontext, R.color.matchPitch1);
            pitch2 = ContextCompat.getColor(mcontext, R.color.matchPitch2);
            linePaint.setAntiAlias(true);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(white);
            linePaint.setAlpha(170);
        }

        public void moveBall(float x, float y, long duration) {
            // The earlier animation is cancelled, and its current interpolated position becomes
            // the start of the new one.
            if (ballAnimator != null)
                ballAnimator.cancel();
            final float x0 = ballX, y0 = ballY;
            ballAnimator = ValueAnimator.ofFloat(0f, 1f);
            // The duration is at least 1 ms.
            ballAnimator.setDuration(Math.max(1, duration));
            ballAnimator.setInterpolator(new LinearInterpolator());
            ballAnimator.addUpdateListener(animation -> {
                float f = animation.getAnimatedFraction();
                ballX = x0 + (x - x0) * f;
                ballY = y0 + (y - y0) * f;
                invalidate();
            });
            ballAnimator.start();
        }

        public void flash(String text, boolean yours) {
            flashText = text;
            flashYours = yours;
            // A new flash restarts the fade; it goes from 255 to 0 alpha in 900 ms.
            if (flashAnimator != null)
                flashAnimator.cancel();
            flashAnimator = ValueAnimator.ofInt(255, 0);
            flashAnimator.setDuration(900);
            flashAnimator.addUpdateListener(animation -> {
                flashAlpha = (int) animation.getAnimatedValue();
                invalidate();
            });
            flashAnimator.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            // Everything is drawn inside the clip path, and the matching restore is at the end.
            canvas.clipPath(path);
            // Ten stripes of equal width, in two alternating pitch colours.
            for (int i = 0; i < 10; i++) {
                paint.setColor(i % 2 == 0 ? pitch1 : pitch2);
                canvas.drawRect(mwidth * i / 10f, 0, mwidth * (i + 1) / 10f, mheight, paint);
            }

            float m = dp * 6;
            linePaint.setStrokeWidth(dp * 1.5f);
            canvas.drawRect(m, m, mwidth - m, mheight - m, linePaint);
            canvas.drawLine(mwidth / 2f, m, mwidth / 2f, mheight - m, linePaint);
            canvas.drawCircle(mwidth / 2f, mheight / 2f, mheight / 6f, linePaint);
            float boxW = mwidth * 0.13f, boxH = mheight * 0.55f;
            canvas.drawRect(m, mheight / 2f - boxH / 2, m + boxW, mheight / 2f + boxH / 2, linePaint);
            canvas.drawRect(mwidth - m - boxW, mheight / 2f - boxH / 2, mwidth - m, mheight / 2f + boxH / 2, linePaint);
            canvas.drawRect(m - dp * 4, mheight * 0.42f, m, mheight * 0.58f, linePaint);
            canvas.drawRect(mwidth - m, mheight * 0.42f, mwidth - m + dp * 4, mheight * 0.58f, linePaint);

            // Both teams push up or drop back with the ball.
            float shift = (ballX - 0.5f) * 0.12f;
            drawTeam(canvas, yourLines, true, shift, blue0);
            drawTeam(canvas, theirLines, false, shift, red0);

            paint.setColor(white);
            canvas.drawCircle(ballX * mwidth, ballY * mheight, dp * 4, paint);
            paint.setColor(black);
            canvas.drawCircle(ballX * mwidth, ballY * mheight, dp * 1.5f, paint);

            if (flashText != null && flashAlpha > 0) {
                paint.setColor(flashYours ? green24 : red0);
                paint.setAlpha(flashAlpha);
                paint.setTextSize(mheight / 5f);
                drawText(canvas, flashText, mwidth / 2f, CENTER, mheight / 5f, CENTER);
                paint.setAlpha(255);
            }
            canvas.restore();
        }

        void drawTeam(Canvas canvas, int[] lines, boolean yours, float shift, int colour) {
            // x of the keeper and of each outfield line, from your goal line to halfway and a bit.
            float[] depth = {0.04f, 0.2f, 0.34f, 0.46f};
            float r = Math.min(mwidth, mheight) / 28f;
            for (int line = 0; line < 4; line++) {
                int n = lines[line];
                // The keeper moves only a quarter as far as the outfield lines.
                float d = depth[line] + (line == GK ? shift / 4 : shift);
                // Their side is mirrored with 1 - d, so they defend the right-hand goal.
                float x = (yours ? d : 1f - d) * mwidth;
                for (int k = 0; k < n; k++) {
                    // Players spread evenly down the height; for example, four defenders sit at
                    // 1/5, 2/5, 3/5 and 4/5.
                    float y = mheight * (k + 1f) / (n + 1f);
                    paint.setColor(white);
                    canvas.drawCircle(x, y, r + dp, paint);
                    paint.setColor(colour);
                    canvas.drawCircle(x, y, r, paint);
                }
            }
        }
    }

    /**
     * Match report: your goals and substitutions on the left, theirs on the right.
     */
    public static class EventView extends BasicView {
        public ArrayList<MatchEvent> events = new ArrayList<>();
        int rowHeight;

        public EventView(Context context) {
            super(context);
            rowHeight = (int) (dp * 30);
        }

        public EventView(Context context, AttributeSet attrs) {
            super(context, attrs);
            rowHeight = (int) (dp * 30);
        }

        public void add(MatchEvent event) {
            events.add(event);
            // requestLayout grows the view by a row inside the scroll view; invalidate draws the
            // new row.
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mwidth = MeasureSpec.getSize(widthMeasureSpec);
            // One row more than there are events, so the last row centred at rowHeight × count
            // isn't cut off.
            int wanted = (events.size() + 1) * rowHeight;
            // Inside the ScrollView the height is open; fillViewport gives at least the view port.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
                mheight = Math.max(wanted, MeasureSpec.getSize(heightMeasureSpec));
            else
                mheight = wanted;
            setMeasuredDimension(mwidth, mheight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, paint);
            paint.setAlpha(255);
            paint.setColor(gray1);
            canvas.drawLine(mwidth / 2f, rowHeight / 4f, mwidth / 2f, mheight - rowHeight / 4f, paint);

            for (int i = 0; i < events.size(); i++) {
                MatchEvent e = events.get(i);
                // Row i is centred at (i + 1) rows down, leaving half a row of space at the top.
                float cy = rowHeight * (i + 1);
                paint.setTextSize(rowHeight * 2 / 5f);

                // INFO rows span the middle of the view instead of one side, and skip the minute
                // circle.
                if (e.type == MatchEvent.INFO) {
                    paint.setColor(gray2);
                    canvas.drawRoundRect(mwidth / 5f, cy - rowHeight * 2 / 5f, mwidth * 4 / 5f, cy + rowHeight * 2 / 5f, dp * 4, dp * 4, paint);
                    paint.setColor(yellow);
                    drawText(canvas, e.text, mwidth / 2f, CENTER, cy, CENTER);
                    continue;
                }

                paint.setColor(gray2);
                canvas.drawCircle(mwidth / 2f, cy, rowHeight * 2 / 5f, paint);
                paint.setColor(white);
                paint.setTextSize(rowHeight / 3f);
                // Shootout kicks, which have minute -1, show P instead of a minute.
                drawText(canvas, e.minute < 0 ? "P" : e.minute + "'", mwidth / 2f, CENTER, cy, CENTER);

                float textX = e.yours ? mwidth / 2f - rowHeight * 3 / 5f : mwidth / 2f + rowHeight * 3 / 5f;
                int align = e.yours ? RIGHT : LEFT;
                int maxWidth = (int) (mwidth / 2f - rowHeight);
                String text;
                int colour;
                switch (e.type) {
                    case MatchEvent.GOAL:
                        text = "GOAL  " + e.text + (e.detail != null ? "  (" + e.detail + ")" : "");
                        colour = e.yours ? green24 : red0;
                        break;
                    case MatchEvent.SUB:
                        // OFF is added only when a player went off; an unpaired substitution has
                        // an empty detail.
                        text = "ON " + e.text + (e.detail != null && !e.detail.isEmpty() ? "  OFF " + e.detail : "");
                        colour = blue0;
                        break;
                    case MatchEvent.PENALTY:
                        text = "SCORED  " + e.text;
                        colour = white;
                        break;
                    default:
                        text = "MISSED  " + e.text;
                        colour = gray0;
                        break;
                }
                paint.setColor(colour);
                ListsAndArrays.setFontSize(paint, text, rowHeight / 2, maxWidth);
                drawText(canvas, text, textX, align, cy, CENTER);
            }
        }
    }

    /**
     * Division table progress of the season being played, as in the seasons screen.
     */
    public static class SeasonProgressView extends BasicView {
        public SeasonObject season;

        public SeasonProgressView(Context context) {
            super(context);
        }

        public SeasonProgressView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Nothing is drawn when there is no season, as in cup matches.
            if (season == null)
                return;
            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, paint);
            paint.setAlpha(255);

            paint.setTextSize(mheight / 5f);
            paint.setColor(yellow);
            drawText(canvas, "Division " + season.division, mwidth / 30f, LEFT, mheight / 5f, CENTER);
            paint.setColor(white);
            drawText(canvas, season.divisionPoints + " pts", mwidth * 29 / 30f, RIGHT, mheight / 5f, CENTER);

            // 30 points fill the bar.
            float left = mwidth / 30f, right = mwidth * 29 / 30f;
            float perPoint = (right - left) / 30f;
            float top = mheight * 2 / 5f, bottom = mheight * 3 / 5f;
            paint.setColor(gray2);
            canvas.drawRoundRect(left, top, right, bottom, dp * 3, dp * 3, paint);
            paint.setColor(blue5);
            canvas.drawRoundRect(left, top, left + Math.min(30, season.divisionPoints) * perPoint, bottom, dp * 3, dp * 3, paint);

            paint.setStrokeWidth(dp * 2);
            // The green mark is drawn at the first threshold; the second, red one only below
            // division 10.
            int[] thresholds = season.divisionThresholds[season.division];
            paint.setColor(green24);
            canvas.drawLine(left + thresholds[0] * perPoint, top - dp * 3, left + thresholds[0] * perPoint, bottom + dp * 3, paint);
            if (season.division < 10) {
                paint.setColor(red0);
                canvas.drawLine(left + thresholds[1] * perPoint, top - dp * 3, left + thresholds[1] * perPoint, bottom + dp * 3, paint);
            }

            String form = season.getForm();
            float square = mheight / 5f;
            // One coloured square per letter of the form string: green for W, red for L, grey
            // otherwise.
            for (int i = 0; i < form.length(); i++) {
                char c = form.charAt(i);
                paint.setColor(c == 'W' ? green24 : c == 'L' ? red0 : gray1);
                float x = left + i * (square + dp * 2);
                canvas.drawRect(x, mheight * 17 / 20f - square / 2, x + square, mheight * 17 / 20f + square / 2, paint);
                paint.setColor(white);
                paint.setTextSize(square * 4 / 5);
                drawText(canvas, String.valueOf(c), x + square / 2, CENTER, mheight * 17 / 20f, CENTER);
            }
            paint.setColor(white);
            paint.setTextSize(mheight / 6f);
            drawText(canvas, "Games Remaining: " + season.gamesLeft, right, RIGHT, mheight * 17 / 20f, CENTER);
        }
    }

    /**
     * The four cup rounds: won, lost, to play or still to come, read from the stored round.
     */
    public static class CupProgressView extends BasicView {
        public int round;

        public CupProgressView(Context context) {
            super(context);
        }

        public CupProgressView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(black);
            paint.setAlpha(180);
            canvas.drawRoundRect(0, 0, mwidth, mheight, dp * 5, dp * 5, paint);
            paint.setAlpha(255);

            float cy = mheight * 2 / 5f;
            float r = mheight / 6f;
            paint.setStrokeWidth(dp * 2);
            paint.setColor(gray1);
            canvas.drawLine(mwidth / 8f, cy, mwidth * 7 / 8f, cy, paint);
            for (int i = 0; i < 4; i++) {
                // The four circles are evenly spaced at 1/8, 3/8, 5/8 and 7/8 of the width.
                float cx = mwidth * (2 * i + 1) / 8f;
                // Stored round r: 2i+1 = page i to play, 2i+2 = lost on page i, above = won.
                boolean won = round > 2 * i + 2;
                boolean lost = round == 2 * i + 2;
                boolean next = round == 2 * i + 1;
                paint.setColor(won ? green24 : lost ? red0 : next ? blue0 : gray2);
                canvas.drawCircle(cx, cy, r, paint);
                paint.setColor(white);
                paint.setTextSize(r);
                drawText(canvas, won ? "W" : lost ? "L" : String.valueOf(i + 1), cx, CENTER, cy, CENTER);
                paint.setTextSize(mheight / 7f);
                paint.setColor(next ? white : gray0);
                drawText(canvas, ROUND_NAMES[i], cx, CENTER, mheight * 17 / 20f, CENTER);
            }
        }
    }

    /**
     * Full-time card over the match; a tap leaves the screen once it is shown.
     */
    public static class PostGameView extends BasicView {
        /**
         * Set only in show, so taps before full time don't leave.
         */
        public boolean shown;
        String title = "", score = "", pens = "", line1 = "", line2 = "";
        int resultColour;
        Path card = new Path();
        MatchSimulatorActivity activity;

        public PostGameView(Context context) {
            super(context);
        }

        public PostGameView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        void show(MatchSimulatorActivity activity) {
            this.activity = activity;
            // A draw means level with no shootout, which can only happen in a season match.
            boolean draw = activity.yourScore == activity.theirScore && !activity.penalties;
            title = activity.win ? "WIN" : draw ? "DRAW" : "LOSS";
            resultColour = activity.win ? green24 : draw ? gray0 : red0;
            score = activity.yourScore + " - " + activity.theirScore;
            pens = activity.penalties ? activity.yourPens + " - " + activity.theirPens + " On Penalties" : "";
            if (activity.cupId == 0) {
                SeasonObject season = activity.season;
                line1 = activity.win ? "+3 Points" : draw ? "+1 Point" : "No Points";
                line2 = activity.seasonOver ? "Season Complete" : "Division " + season.division + "  " + season.divisionPoints + " pts  " + season.gamesLeft + " Games Left";
            } else {
                line1 = activity.cup.name;
                // The cup line for a win before the final names the next round; winning the final
                // shows the cup as won.
                line2 = !activity.win ? "Knocked Out" : activity.round >= 3 ? "CUP WON!" : "Through To The " + ROUND_NAMES[activity.round + 1];
            }
            shown = true;
            // The card fades in from transparent over 300 ms.
            setAlpha(0f);
            setVisibility(VISIBLE);
            animate().alpha(1f).setDuration(300).start();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every touch is consumed once the card is visible, so nothing under it can be tapped.
            // Only an up after a down here counts as a click.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = true;
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && down) {
                down = false;
                performClick();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            super.performClick();
            // Leaving also depends on the activity's own finished check inside leave.
            if (shown && activity != null)
                activity.leave();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(black);
            paint.setAlpha(200);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setAlpha(255);

            // The card is 17/20 of the width and at most half the height, centred on screen.
            float w = mwidth * 17 / 20f, h = Math.min(mheight / 2f, w);
            float left = (mwidth - w) / 2, top = (mheight - h) / 2;
            paint.setColor(gray0);
            canvas.drawRoundRect(left - dp, top - dp, left + w + dp, top + h + dp, dp * 6, dp * 6, paint);
            paint.setColor(black);
            canvas.drawRoundRect(left, top, left + w, top + h, dp * 6, dp * 6, paint);
            paint.setColor(gray2);
            card.reset();
            // Only the top corners are rounded, giving the header strip over the card.
            card.addRoundRect(left, top, left + w, top + h / 7, new float[]{dp * 6, dp * 6, dp * 6, dp * 6, 0, 0, 0, 0}, Path.Direction.CW);
            canvas.drawPath(card, paint);

            paint.setColor(white);
            paint.setTextSize(h / 16);
            drawText(canvas, "FULL TIME", mwidth / 2f, CENTER, top + h / 14, CENTER);

            if (activity != null) {
                // Each club name is fitted to two fifths of the card width and centred over its
                // half.
                ListsAndArrays.setFontSize(paint, activity.yourName == null ? "" : activity.yourName, (int) (h / 16), (int) (w * 2 / 5));
                drawText(canvas, activity.yourName == null ? "" : activity.yourName, left + w / 4, CENTER, top + h * 3 / 10, CENTER);
                ListsAndArrays.setFontSize(paint, activity.theirName == null ? "" : activity.theirName, (int) (h / 16), (int) (w * 2 / 5));
                drawText(canvas, activity.theirName == null ? "" : activity.theirName, left + w * 3 / 4, CENTER, top + h * 3 / 10, CENTER);
            }

            paint.setTextSize(h / 6);
            drawText(canvas, score, mwidth / 2f, CENTER, top + h * 3 / 10, CENTER);
            paint.setTextSize(h / 18);
            paint.setColor(gray0);
            drawText(canvas, pens, mwidth / 2f, CENTER, top + h * 9 / 20, CENTER);

            paint.setColor(resultColour);
            paint.setTextSize(h / 8);
            drawText(canvas, title, mwidth / 2f, CENTER, top + h * 23 / 40, CENTER);

            paint.setColor(white);
            paint.setTextSize(h / 15);
            // Both result lines are fitted to 90% of the card width.
            ListsAndArrays.setFontSize(paint, line1, (int) (h / 15), (int) (w * 9 / 10));
            drawText(canvas, line1, mwidth / 2f, CENTER, top + h * 28 / 40, CENTER);
            ListsAndArrays.setFontSize(paint, line2, (int) (h / 15), (int) (w * 9 / 10));
            drawText(canvas, line2, mwidth / 2f, CENTER, top + h * 32 / 40, CENTER);

            paint.setColor(gray0);
            paint.setTextSize(h / 20);
            drawText(canvas, "Tap To Continue", mwidth / 2f, CENTER, top + h * 37 / 40, CENTER);
        }
    }
}
