/*
 * Runs the pack store screen: a tab strip swaps the scrolling list between owned packs, store
 * packs and promotional packs, and each row is a PackView. Tapping a row's button charges coins,
 * NT points, the daily allowance or an owned pack, and setPack then draws players. The ids go
 * either to a player-pick screen or to a two-stage animation in PackWallsOverlayView and
 * PackAnimationOverlay that ends on the contents screen. Rows, TinyDB and the tabs all look packs
 * up by key in the static Pack.packs table, which also gains a live pack at runtime. While an
 * opening animates, backEnabled is false.
 */
package developers.nicotom.nt25.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.firebase.Timestamp;

import developers.nicotom.nt25.IAPHelper;
import developers.nicotom.nt25.MyApplication;
import developers.nicotom.nt25.Player;
import developers.nicotom.nt25.R;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.Objective;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerDatabase;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseLivePack;
import developers.nicotom.nt25.views.ActivityHeaderView;
import developers.nicotom.nt25.views.BasicView;
import developers.nicotom.nt25.views.CardShineView;
import developers.nicotom.nt25.views.HeaderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Holds the views that onCreate wires together. The fade animations are loaded once and reused by
 * the store popup and the follow prompt.
 */
public class PackStoreActivity extends NTActivity {
    ActivityHeaderView header;
    HeaderView mainHeader;
    Animation myAnim;
    Animation fadeout;
    Animation fadeoutfast;
    Animation fadeinfast;
    LinearLayout scroll;
    TinyDB tinyDB;
    PackStoreTabs tabs;
    PackWallsOverlayView packWalls;
    FrameLayout frame;
    KonfettiView konfettiView;
    ImageView background;
    ImageView background2;
    /**
     * Cleared by PackView.openPack when a pack starts opening, and set again when the results or
     * pick screen is launched. onBackPressed reads it to turn Back into "show the results".
     */
    public boolean backEnabled = true;
    PackAnimationOverlay overlay;

    static List<String> skuList;



    /**
     * Describes one pack: how many items it yields, how many of them come from the rare pools, and
     * its prices in coins and NT points with their display strings. It also holds the labels drawn
     * on its row and the card-type and rating limits that setPack passes to the database.
     */
    public static class Pack{
        public String name;
        /**
         * size is the total number of items and rares the number drawn from a rare pool; setPack
         * fills the rest from the common pool. Example: "DAILY FREE PACK" has size 5 and rares 3,
         * giving 3 rares and 2 commons.
         */
        public int size;
        public int rares;
        /**
         * Short label drawn under the rares count on the row, for example "RARE" or "85+".
         */
        public String special;
        public String flavourText1;
        public String flavourText2;
        public String flavourText3;
        /**
         * coins and points are the amounts compared with and deducted from the balance;
         * coinsString and pointsString are only the text drawn on the buttons, so each pair has to
         * be edited together.
         */
        public int coins;
        public String coinsString;
        public int points;
        public String pointsString;
        public int colour1;
        public int colour2;
        /**
         * When non-null with a non-null first entry, setPack draws the rares only from these card
         * types; null selects the general rare pool.
         */
        public String[] cardsTypes;
        /**
         * Rating bounds handed to packPlayerRare and packPlayerSpecific; the NTCHAMPS branch and
         * the common fill in setPack do not use them.
         */
        public int minimumRating;
        public int maximumRating;
        public int drawable;

        /**
         * When non-null, times[0] and times[1] are hours of the day bounding an availability
         * window that PackView.runnable counts down. Every entry in the table below passes null.
         */
        public int[] times;

        /**
         * The Pack.packs key. It can differ from name, which several entries take from string
         * resources; setPack tests key, not name, for "ARENA".
         */
        public String key;

        /**
         * Takes each price twice, as the int used for the balance check and as display text, e.g.
         * 5000 and "5,000".
         */
        public Pack(String Name, int[] Years, int Size, int Rares, int Coins, String CoinsString, int Points, String PointsString, String Special, String Flavour1, String Flavour2, String Flavour3, int Colour1, int Colour2, String[] CardTypes, int MinimumRating, int MaximumRating, int Image, int[] Times, String Key){
            name=Name;
            size=Size;
            rares=Rares;
            special=Special;
            coins=Coins;
            coinsString=CoinsString;
            points=Points;
            pointsString=PointsString;
            flavourText1=Flavour1;
            flavourText2=Flavour2;
            flavourText3=Flavour3;
            colour1=Colour1;
            colour2=Colour2;
            cardsTypes=CardTypes;
            minimumRating=MinimumRating;
            maximumRating=MaximumRating;
            drawable = Image;

            times = Times;

            key =Key;
        }

        /**
         * Built when Pack is first loaded, so MyApplication.getContext() must already return a
         * usable context by then. Keys are fixed English strings while several names are
         * localized, which is why rows, TinyDB and every lookup use the key. onCreate later adds
         * the live pack with put.
         */
        public static HashMap<String, Pack> packs = new HashMap<String, Pack>(){{
            put("GOLD PACK"
                    , new Pack(MyApplication.getContext().getString(R.string.goldpack), null , 6,1, 5000,
                    "5,000", 100, "100", MyApplication.getContext().getString(R.string.RARE)
                    , MyApplication.getContext().getString(R.string.goldpackdesc), "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.gold_pack, null, "GOLD PACK"));

            put("PREMIUM GOLD PACK"
                    , new Pack(MyApplication.getContext().getString(R.string.premgoldpack), null, 6,2, 8500,
                    "8,500", 170, "170", MyApplication.getContext().getString(R.string.RARE)
                    , MyApplication.getContext().getString(R.string.premgolddesc1), MyApplication.getContext().getString(R.string.premgolddesc2), "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.gold_pack, null, "PREMIUM GOLD PACK"));

            put("JUMBO PREMIUM GOLD PACK"
                    , new Pack(MyApplication.getContext().getString(R.string.jumbopremgoldpack), null, 12,4, 17000,
                    "17,000", 340, "340", MyApplication.getContext().getString(R.string.RARE)
                    , MyApplication.getContext().getString(R.string.jumbopremgolddesc1), MyApplication.getContext().getString(R.string.jumbopremgolddesc2), "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.gold_pack, null, "JUMBO PREMIUM GOLD PACK"));

            put("RARE PLAYERS PACK"
                    , new Pack(MyApplication.getContext().getString(R.string.rareplayerspack), null, 12,12, 50000,
                    "50,000", 1000, "1,000", MyApplication.getContext().getString(R.string.RARE)
                    , MyApplication.getContext().getString(R.string.rareplayersdesc1), MyApplication.getContext().getString(R.string.rareplayersdesc2), "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.special_pack, null, "RARE PLAYERS PACK"));

            put("JUMBO RARE PLAYERS PACK"
                    , new Pack(MyApplication.getContext().getString(R.string.jumborareplayerspack), null, 24,24, 100000,
                    "100,000", 2000, "2,000", MyApplication.getContext().getString(R.string.RARE)
                    , MyApplication.getContext().getString(R.string.jumborareplayersdesc1), MyApplication.getContext().getString(R.string.jumborareplayersdesc2), "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.special_pack, null, "JUMBO RARE PLAYERS PACK"));

            put("ULTIMATE PACK"
                    , new Pack("ULTIMATE PACK", null, 30,30, 125000,
                    "125,000", 2500, "2,500", MyApplication.getContext().getString(R.string.RARE)
                    , "The Largest Pack On The Market", "30 Rare Player Items!", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.special_pack, null, "ULTIMATE PACK"));

            // All 11 items come from the single card type listed, and since rares equals size no
            // commons are added.
            put("11 TOTW PACK"
                    , new Pack("11 TOTW PACK", null, 11,11, 300000,
                    "300,000", 6000, "6,000", MyApplication.getContext().getString(R.string.RARE)
                    , "11 TOTW PlayerItems In 1 Pack!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.black), ContextCompat.getColor(MyApplication.getContext(), R.color.white), new String[]{"fut25 gold if"}, 75, 99, R.drawable.inform_pack, null, "11 TOTW PACK"));

            put("GUARANTEED INFORM PACK"
                    , new Pack(MyApplication.getContext().getString(R.string.informpack), null, 1,1, 25000,
                    "25,000", 500, "500", MyApplication.getContext().getString(R.string.INFORM)
                    , MyApplication.getContext().getString(R.string.informdesc1), "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.black), ContextCompat.getColor(MyApplication.getContext(), R.color.white), new String[]{"fut25 gold if"}, 75, 99, R.drawable.inform_pack, null, "GUARANTEED INFORM PACK"));

            // The card-type list restricts the rare draw to these icon variants, and the rating
            // floor of 85 is applied to the database query.
            put("ICON PACK"
                    , new Pack(MyApplication.getContext().getString(R.string.iconpack), null, 1,1, 1000000,
                    "1,000,000", 20000, "20,000", MyApplication.getContext().getString(R.string.ICON)
                    , MyApplication.getContext().getString(R.string.icondesc1), "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.white), ContextCompat.getColor(MyApplication.getContext(), R.color.icon19), new String[]{"fut25 gold icon", "fut25 gold toty icon", "fut25 gold centurions icon", "fut25 gold thunderstruck icon", "fut25 gold dynasties icon", "fut25 gold winter wildcard icon", "fut25 gold future stars icon", "fut25 gold birthday icon", "fut25 gold golazo icon", "fut25 gold gotg icon"}, 85, 99, R.drawable.icon_pack, null, "ICON PACK"));


            put("TWO PLAYERS PACK"
                    , new Pack(MyApplication.getContext().getString(R.string.twoplayerspack), null, 2,2, 8500,
                    "8,500", 170, "170", MyApplication.getContext().getString(R.string.RARE)
                    , MyApplication.getContext().getString(R.string.two_rare_player_items), "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.gold_pack, null, "TWO PLAYERS PACK"));

            put("81+ PLAYER PICK"
                    , new Pack("81+ PLAYER PICK", null, 3, 3, 20000,
                    "20,000", 400, "400", "81+"
                    , "Pick One 81+ Rated Player Item", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 81, 99, R.drawable.player_pick_img, null, "81+ PLAYER PICK"));

            put("TOTW PLAYER PICK"
                    , new Pack("TOTW PLAYER PICK", null, 5, 5, 50000,
                    "50,000", 1000, "1,000", "TOTW"
                    , "Pick One TOTW Player Item", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.black), ContextCompat.getColor(MyApplication.getContext(), R.color.gold), new String[]{"fut25 gold if"}, 75, 99, R.drawable.player_pick_img, null, "TOTW PLAYER PICK"));

            put("ICON PLAYER PICK"
                    , new Pack("ICON PLAYER PICK", null, 3, 3, 1500000,
                    "1,500,000", 30000, "30,000", "ICON"
                    , "Pick One ICON Player Item", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.white), ContextCompat.getColor(MyApplication.getContext(), R.color.icon19), new String[]{"fut25 gold icon"}, 75, 99, R.drawable.player_pick_img, null, "ICON PLAYER PICK"));

            put("RARE PLAYER PICK"
                    , new Pack("RARE PLAYER PICK", null, 3, 3, 4000,
                    "4,000", 80, "80", "RARE"
                    , "Pick One RARE Player Item", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black),  null, 75, 99, R.drawable.player_pick_img, null, "RARE PLAYER PICK"));

            put("REWARDED PLAYER PICK"
                    , new Pack("REWARDED PLAYER PICK", null, 3, 3, 4000,
                    "4,000", 80, "80", "RARE"
                    , "Pick One 75+ RARE Player Item", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black),  null, 75, 99, R.drawable.player_pick_img, null, "REWARDED PLAYER PICK"));

            put("10x 83+ Pack"
                    , new Pack("10x 83+ Pack", null, 10, 10, 200000,
                    "200,000", 6000, "6,000", "83+"
                    , "Ten 83+ Rare Player Items!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 83, 99, R.drawable.special_pack, null, "10x 83+ Pack"));

            put("25x 83+ Pack"
                    , new Pack("25x 83+ Pack", null, 25, 25, 500000,
                    "500,000", 15000, "15,000", "83+"
                    , "Twenty-five 83+ Rare Player Items, in one pack!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 83, 99, R.drawable.special_pack, null, "25x 83+ Pack"));

            // Priced at 0 with "Free" shown. PackView.runnable decides availability from
            // tinyDB.getDailyPacks, and openPack spends it through useDailyPack because the key
            // contains "DAILY".
            put("DAILY FREE PACK"
                    , new Pack("DAILY FREE PACK", null, 5, 3, 0,
                    "Free", 0, "Free", "RARE"
                    , "Open One Free Pack per Day!", "Contains 5 Items, Including 3 Rares", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.player_pick_img, null, "DAILY FREE PACK"));

            // setPack's NTCHAMPS branch ignores cardsTypes and the rating range and draws from
            // ListsAndArrays.newCardsIds at NTChampsIndex. The "From …" line is built once, when
            // the table is created.
            put("NTCHAMPS PICK"
                    , new Pack("NTCHAMPS PICK", null, 3, 3, 0,
                    "0", 0, "0", "RED"
                    , "Pick From 3 NTChamps Red Player Items!", "From " + ListsAndArrays.newCardTitles[ListsAndArrays.NTChampsIndex], "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.redpotm), ContextCompat.getColor(MyApplication.getContext(), R.color.goldInform19), null, 75, 99, R.drawable.ntchamps_pack, null, "NTCHAMPS PICK"));

            put("JUMBO NTCHAMPS PICK"
                    , new Pack("JUMBO NTCHAMPS PICK", null, 5, 5, 1000000,
                    "1,000,000", 30000, "30,000", "RED"
                    , "Pick From 5 NTChamps Red Player Items!", "From " + ListsAndArrays.newCardTitles[ListsAndArrays.NTChampsIndex], "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.redpotm), ContextCompat.getColor(MyApplication.getContext(), R.color.goldInform19), null, 75, 99, R.drawable.ntchamps_pack, null, "JUMBO NTCHAMPS PICK"));

            put("8x 85+ Pack"
                    , new Pack("8x 85+ Pack", null, 8, 8, 400000,
                    "400,000", 8000, "8,000", "85+"
                    , "Eight 85+ Rare Player Items, in one pack!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 85, 99, R.drawable.special_pack, null, "8x 85+ Pack"));

            put("85+ PLAYER PICK"
                    , new Pack("85+ PLAYER PICK", null, 3, 3, 30000,
                    "30,000", 600, "600", "85+"
                    , "Pick One 85+ Rated Player Item", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 85, 99, R.drawable.player_pick_img, null, "85+ PLAYER PICK"));

            // With rares 0 the rare loop in setPack runs no times, so all 3 items come from the
            // common fill.
            put("COMMON PACK"
                    , new Pack("COMMON PACK", null, 3, 0, 3000,
                    "3,000", 60, "60", "COM"
                    , "3 Common Player Items", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 75, 99, R.drawable.gold_pack, null, "COMMON PACK"));

            // Because the key contains "ARENA", setPack uses the banded arena draw, which also
            // rejects icon and hero card types.
            put("ARENA PICK"
                    , new Pack("ARENA PICK", null, 3, 3, 0,
                    "0", 0, "0", "ARENA"
                    , "Pick From 3 Arena Purple Player Items!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.redpotm), ContextCompat.getColor(MyApplication.getContext(), R.color.goldInform19), null, 75, 99, R.drawable.arena_pick_img, null, "ARENA PICK"));

            put("JUMBO ARENA PICK"
                    , new Pack("JUMBO ARENA PICK", null, 5, 5, 0,
                    "0", 0, "0", "ARENA"
                    , "Pick From 5 Arena Purple Player Items!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.potmepl19), ContextCompat.getColor(MyApplication.getContext(), R.color.purple21_2), null, 75, 99, R.drawable.arena_pick_img, null, "JUMBO ARENA PICK"));

            put("81+ ARENA PICK"
                    , new Pack("81+ ARENA PICK", null, 3, 3, 0,
                    "0", 0, "0", "ARENA"
                    , "Pick From 3 81+ Arena Purple Player Items!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.redpotm), ContextCompat.getColor(MyApplication.getContext(), R.color.goldInform19), null, 79, 99, R.drawable.arena_pick_img, null, "81+ ARENA PICK"));

            put("81+ JUMBO ARENA PICK"
                    , new Pack("81+ JUMBO ARENA PICK", null, 5, 5, 0,
                    "0", 0, "0", "ARENA"
                    , "Pick From 5 81+ Arena Purple Player Items!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.potmepl19), ContextCompat.getColor(MyApplication.getContext(), R.color.purple21_2), null, 79, 99, R.drawable.arena_pick_img, null, "81+ JUMBO ARENA PICK"));

            put("84+ JUMBO ARENA PICK"
                    , new Pack("84+ JUMBO ARENA PICK", null, 5, 5, 0,
                    "0", 0, "0", "ARENA"
                    , "Pick From 5 84+ Arena Purple Player Items!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.potmepl19), ContextCompat.getColor(MyApplication.getContext(), R.color.purple21_2), null, 82, 99, R.drawable.arena_pick_img, null, "84+ JUMBO ARENA PICK"));

            put("4x 85+ PACK"
                    , new Pack("4x 85+ PACK", null, 4, 4, 250000,
                    "250,000", 5000, "5,000", "85+"
                    , "4 85+ Rare Player Items in one pack!", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black), null, 85, 99, R.drawable.special_pack, null, "4x 85+ PACK"));

            put("81+ x11 PACK"
                    , new Pack("81+ x11 PACK", null, 11, 11, 100000,
                    "100,000", 2000, "2,000", "81+"
                    , "11x 81+ Rare Player Items", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.black), ContextCompat.getColor(MyApplication.getContext(), R.color.white), null, 81, 99, R.drawable.special_pack, null, "81+ x11 PACK"));

            put("TOTS PLAYER PICK"
                    , new Pack("TOTS PLAYER PICK", null, 5, 5, 300000,
                    "300,000", 6000, "6,000", "TOTS"
                    , "Pick One of Five TOTS or TOTS Moments Player Items", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.black), ContextCompat.getColor(MyApplication.getContext(), R.color.gold), new String[]{"fut25 gold tots", "fut25 gold tots moments", "fut25 gold tots live"}, 75, 99, R.drawable.player_pick_img, null, "TOTS PLAYER PICK"));

            put("GUARANTEED BASE HERO PACK"
                    , new Pack("GUARANTEED BASE HERO PACK", null, 1, 1, 300000,
                    "300,000", 6000, "6,000", "HERO"
                    , "Guaranteed to contain 1 Base Hero Item", "", "",
                    ContextCompat.getColor(MyApplication.getContext(), R.color.black), ContextCompat.getColor(MyApplication.getContext(), R.color.gold), new String[]{"fut25 gold origin hero"}, 75, 99, R.drawable.special_pack, null, "GUARANTEED BASE HERO PACK"));
        }};
    }

    /**
     * Height per width of the pack artwork, shared by PackView's drawing, openPack's start point
     * and both animation rectangles. Example: a pack 288 px wide is drawn about 381 px tall.
     */
    static float packRatio = 1.3227273F;

    /**
     * Sets up the screen and its shared state. The tab runnables run only once onResume posts
     * them, by which time the live pack below has been registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_pack_store);

        // Removes stored keys that no longer exist in the table, so the addPack calls made by the
        // My Packs tab each find a Pack.
        ArrayList<String> packsOwned = tinyDB.getPacks();
        for(int i = 0; i < packsOwned.size(); i++) {
            if(!Pack.packs.containsKey(packsOwned.get(i)))
                tinyDB.removePack(packsOwned.get(i));
        }


        // A "pack name" extra asks for a live pack to be opened at once (handled at the end). The
        // follow prompt is considered only without it: nextInt(100) gives 0–99, and 24 of those
        // values are below 24, so about a quarter of visits qualify. It is also offered only until
        // the "instagram" preference exists.
        String packName = getIntent().getStringExtra("pack name");
        Random random2 = new Random();
        if (packName == null) {
            if (random2.nextInt(100) < 24) {
                if (!tinyDB.preferences.contains("instagram"))
                    instagramFollow();
            }
        }

        myAnim = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);

        fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);

        // Refills the daily allowance to 1 once more than 86,400,000 ms (24 h) have passed since
        // the stored reset time. PackView.runnable repeats the same check every second while a
        // daily row is shown.
        if (System.currentTimeMillis()> tinyDB.getDailyPackResetTime() + 24*60*60*1000)
            tinyDB.resetDailyPacks(1);

        fadeinfast = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);

        fadeoutfast = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        mainHeader = findViewById(R.id.headerView);
        header = findViewById(R.id.header_title);
        header.text = "PACKS";
        header.image = ContextCompat.getDrawable(this, R.drawable.store_icon);

        scroll = findViewById(R.id.scroll);

        tabs = findViewById(R.id.packHeader);
        packWalls = findViewById(R.id.packWalls);

        // Index 0 lists owned packs as type 1 rows, 1 is Special and 2 is Promo (both store rows
        // of type 0), and 3 is the SBC tab, which is left empty. Each runnable clears the list
        // first, so switching tabs never stacks rows, and scrolls back to the top. PackStoreTabs
        // chooses the index.
        tabs.runnables[0] = () -> {
            scroll.removeAllViews();
            ArrayList<String> packs = tinyDB.getPacks();
            for (int i = 0; i < packs.size(); i++) {
                addPack(packs.get(i), 1);
            }
            scroll.scrollTo(0,0);
        };
        tabs.runnables[1] = () -> {
            scroll.removeAllViews();
            addPack("JUMBO RARE PLAYERS PACK" , 0);
            addPack("JUMBO NTCHAMPS PICK" , 0);
            addPack("ICON PACK" ,0);
            scroll.scrollTo(0,0);
        };
        tabs.runnables[2] = () -> {
            scroll.removeAllViews();
            // Uses the same three tests as the registration further down: the live flag, openings
            // left for this id, and an expiry in the future. When they pass, the entry already
            // exists in Pack.packs and addPack finds it.
            if(FirebaseLivePack.live  && FirebaseLivePack.howManyAvailable > tinyDB.livePacksOpened(FirebaseLivePack.id) && FirebaseLivePack.expiry.compareTo(Timestamp.now()) > 0) {
                addPack(FirebaseLivePack.name , 0);
            }

            addPack("TOTW PLAYER PICK" ,0);
            addPack("GUARANTEED INFORM PACK" , 0);
            addPack("DAILY FREE PACK" , 0);
            scroll.scrollTo(0,0);
        };
        tabs.runnables[3] = () -> {
            scroll.removeAllViews();
            scroll.scrollTo(0,0);
        };


        background = findViewById(R.id.background);
        background2 = findViewById(R.id.background2);
        frame = findViewById(R.id.pack_animation_frame);
        konfettiView = findViewById(R.id.konfettiView);
        overlay = findViewById(R.id.overlay);

        // startOpenPack uses these views directly, so they must be assigned before any PackView
        // opens a pack.
        packWalls.animationOverlay=overlay;
        packWalls.background=background;
        packWalls.background2=background2;
        packWalls.frame=frame;
        packWalls.konfettiView=konfettiView;




        // Registers the live pack under its name, with costs from FirebaseLivePack and their
        // display strings built by coinString. Its three card types may include nulls, which
        // setPack filters out. Because put is used, a repeat of onCreate replaces the entry.
        if(FirebaseLivePack.live  && FirebaseLivePack.howManyAvailable > tinyDB.livePacksOpened(FirebaseLivePack.id) && FirebaseLivePack.expiry.compareTo(Timestamp.now()) > 0) {
            Pack.packs.put(FirebaseLivePack.name, new Pack(FirebaseLivePack.name , null, FirebaseLivePack.numItems , FirebaseLivePack.numRareItems , FirebaseLivePack.coinCost
                    , ListsAndArrays.coinString(FirebaseLivePack.coinCost) ,FirebaseLivePack.pointCost , ListsAndArrays.coinString(FirebaseLivePack.pointCost) , FirebaseLivePack.special,
                    FirebaseLivePack.description, "", "", ContextCompat.getColor(MyApplication.getContext(), R.color.gold), ContextCompat.getColor(MyApplication.getContext(), R.color.black),  new String[]{FirebaseLivePack.cardType1, FirebaseLivePack.cardType2, FirebaseLivePack.cardType3}, 75, 99, R.drawable.live_pack, null, FirebaseLivePack.name));
        }
        // Opens the requested live pack straight away through a PackView that is never added to
        // the layout. No coins or points are deducted on this path, and getAbsolutePosition stops
        // at the view itself because it has no parent.
        if (packName != null) {
            if (packName.equals(FirebaseLivePack.name) && FirebaseLivePack.expiry.compareTo(Timestamp.now()) > 0 && FirebaseLivePack.live && FirebaseLivePack.howManyAvailable > tinyDB.livePacksOpened(FirebaseLivePack.id)) {
                Pack p = Pack.packs.get(packName);
                PackView packView = new PackView(this, p);
                packView.mainHeader = mainHeader;
                packView.packWalls = packWalls;
                packView.packKey = FirebaseLivePack.name;
                packView.type = 0;
                packView.openPack();
            }
        }
    }
    /**
     * Called by PackView when a balance is too low to buy a pack.
     */
    public void showFullStore() {
        findViewById(R.id.store_popup).startAnimation(fadeinfast);
        findViewById(R.id.store_popup).setVisibility(View.VISIBLE);
    }

    /**
     * Gives the seven purchase slots their SKUs, marks the seventh as a sale and hides the eighth.
     * Tapping the popup backdrop fades it out. onResume chooses this variant when neither the
     * "ads" nor the "tempAdFree" flag is true.
     */
    public void setPremiumStoreWhenAdsOff() {
        IAPHelper.IAPView iapView3 = findViewById(R.id.iap1);
        iapView3.setSkuString("1000_nt");
        iapView3.activity = this;

        IAPHelper.IAPView iapView4 = findViewById(R.id.iap2);
        iapView4.setSkuString("6500_nt");
        iapView4.activity = this;


        IAPHelper.IAPView iapView5 = findViewById(R.id.iap3);
        iapView5.setSkuString("10000_nt");
        iapView5.activity = this;

        IAPHelper.IAPView iapView3b = findViewById(R.id.iap4);
        iapView3b.setSkuString("25000_nt");
        iapView3b.activity = this;

        IAPHelper.IAPView iapView4b = findViewById(R.id.iap5);
        iapView4b.setSkuString("40000_nt");
        iapView4b.activity = this;

        IAPHelper.IAPView iapView5b = findViewById(R.id.iap6);
        iapView5b.setSkuString("300000_nt");
        iapView5b.activity = this;


        IAPHelper.IAPView iapView6b = findViewById(R.id.iap7);
        iapView6b.setSkuString("600000_nt");
        iapView6b.sale = true;
        iapView6b.activity = this;

        iapView3b = findViewById(R.id.iap8);
        iapView3b.setVisibility(View.GONE);

        final LinearLayout backing = findViewById(R.id.store_popup);
        backing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backing.startAnimation(fadeoutfast);
                backing.setVisibility(View.INVISIBLE);

            }
        });
    }
    /**
     * Same slot layout as setPremiumStoreWhenAdsOff, but slots 2, 4, 6 and 7 carry ad-free SKUs.
     * onResume chooses it when either flag is true.
     */
    public void setPremiumStoreWhenAdsOn() {
        IAPHelper.IAPView iapView3 = findViewById(R.id.iap1);
        iapView3.setSkuString("1000_nt");
        iapView3.activity = this;

        IAPHelper.IAPView iapView4 = findViewById(R.id.iap2);
        iapView4.setSkuString("ad_free");
        iapView4.activity = this;


        IAPHelper.IAPView iapView5 = findViewById(R.id.iap3);
        iapView5.setSkuString("6500_nt");
        iapView5.activity = this;

        IAPHelper.IAPView iapView3b = findViewById(R.id.iap4);
        iapView3b.setSkuString("5000_nt_adfree");
        iapView3b.activity = this;

        IAPHelper.IAPView iapView4b = findViewById(R.id.iap5);
        iapView4b.setSkuString("25000_nt");
        iapView4b.activity = this;

        IAPHelper.IAPView iapView5b = findViewById(R.id.iap6);
        iapView5b.setSkuString("40000_nt_adfree");
        iapView5b.activity = this;


        IAPHelper.IAPView iapView6b = findViewById(R.id.iap7);
        iapView6b.setSkuString("300000_nt_adfree");
        iapView6b.sale = true;
        iapView6b.activity = this;

        iapView3b = findViewById(R.id.iap8);
        iapView3b.setVisibility(View.GONE);

        final LinearLayout backing = findViewById(R.id.store_popup);
        backing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backing.startAnimation(fadeoutfast);
                backing.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * type 0 rows show coin and point buttons; type 1 rows show Open for an owned pack. The
     * countdown runnable is started only for timed store rows or any DAILY row, the only rows that
     * draw availableText. The name must be a Pack.packs key.
     */
    void addPack(String name, int type) {
        PackView packView = new PackView(this, Pack.packs.get(name));
        packView.mainHeader = mainHeader;
        packView.packWalls = packWalls;
        packView.packKey =name;
        packView.type = type;
        scroll.addView(packView);
        if ((packView.pack.times != null && type == 0) || name.contains("DAILY"))
            packView.post(packView.runnable);
    }
    /**
     * Builds an SBC row of type 2 that carries the ids used by SbcSquadActivity. packWalls stays
     * unset because type 2 rows never call openPack.
     */
    void addPack(String name, ArrayList<Integer> ids) {
        PackView packView = new PackView(this, Pack.packs.get(name));
        packView.mainHeader = mainHeader;
        packView.packKey =name;
        packView.type = 2;
        packView.ids = ids;
        scroll.addView(packView);
    }

    /**
     * Shows the follow prompt. Tapping its backdrop just fades it away without a reward.
     */
    public void instagramFollow() {
        final LinearLayout instaLayout = findViewById(R.id.insta_layout);
        ((TextView) findViewById(R.id.insta_description)).setTypeface(font25_medium);
        Button followButton = findViewById(R.id.follow_button);
        followButton.setTypeface(font25_medium);
        instaLayout.setOnClickListener(v -> {
            instaLayout.startAnimation(fadeout);
            instaLayout.setVisibility(View.INVISIBLE);
        });
        // The reward pack and the "instagram" flag are stored before the view intent starts, so
        // the prompt is not offered again whatever the user does afterwards.
        followButton.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.instagram.com/sample_studio/");
            // reward for following
            tinyDB.putPack("RARE PLAYERS PACK");
            tinyDB.putBoolean("instagram", true);
            instaLayout.startAnimation(fadeout);
            instaLayout.setVisibility(View.INVISIBLE);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        instaLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Re-chooses the store SKUs and rebuilds the tab strip each time the screen returns, since the
     * owned-pack count may have changed elsewhere. With four tabs, tab i runs runnables[i]; with
     * three, tab i runs runnables[i + 1]. Changing the tab count resets the selection to the first
     * tab and requests layout so widthOfTabs is recomputed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mainHeader.set();
        if (!tinyDB.getBoolean("ads") && !tinyDB.getBoolean("tempAdFree"))
            setPremiumStoreWhenAdsOff();
        else
            setPremiumStoreWhenAdsOn();

        // the "My Packs" tab is only shown while the user owns packs
        if (tinyDB.getPacks().size() > 0) {
            // Example: on the first visit with two owned packs, numOfTabs is still 0, so it
            // becomes 4 and runnables[0] lists both packs.
            if (tabs.numOfTabs != 4) {
                tabs.numOfTabs = 4;
                tabs.requestLayout();
                tabs.tabOn = 0;
                tabs.selectedWidth = 0;
                tabs.handler.post(tabs.runnables[0]);
            }
            else
                tabs.handler.post(tabs.runnables[tabs.tabOn]);
        }
        else if (tabs.numOfTabs != 3) {
            tabs.tabOn = 0;
            tabs.selectedWidth = 0;
            tabs.numOfTabs = 3;
            tabs.requestLayout();
            tabs.handler.post(tabs.runnables[1]);
        }
        else
            tabs.handler.post(tabs.runnables[tabs.tabOn + 1]);

        // Hides the opening frame and confetti left over from an earlier opening.
        frame.setVisibility(View.INVISIBLE);
        konfettiView.setVisibility(View.INVISIBLE);
    }

    /**
     * While an opening holds backEnabled false, Back does not leave. It opens the results with
     * packWalls.ids, frees player resources and re-enables Back, the same path as tapping the
     * reveal overlay.
     */
    @Override
    public void onBackPressed() {
        if (backEnabled)
            super.onBackPressed();
        else {
            Intent intent = new Intent(this, PackContentsActivity.class);
            intent.putExtra("packContents", packWalls.ids);
            startActivity(intent);
            Player.removeAllResources();
            backEnabled = true;
        }
    }

    /**
     * Plays the opening in two chained stages. The first (1.3 s, decelerating) darkens the screen
     * and moves the pack image from its row to the centre. Its end starts the second (1 s,
     * linear), which splits the image apart while startOpenPack begins the card reveal behind it.
     * start* and final* describe rectangles in this view's coordinates.
     */
    public static class PackWallsOverlayView extends View{

        float startX;
        float startY;
        float startHeight;
        float startWidth;
        float finalX;
        float finalY;
        float finalWidth;
        float finalHeight;

        /**
         * Progress from 0 to 1 for each stage: the animators' 0–100 ints divided by 100, read in
         * onDraw.
         */
        float value;
        float value2;

        int mwidth;
        int mheight;

        Paint paint = new Paint();

        ValueAnimator animator2;
        ValueAnimator animator;

        int black;
        TinyDB tinyDB;
        PlayerDatabase pd;
        Context mcontext;

        PackAnimationOverlay animationOverlay;
        ImageView background;
        ImageView background2;
        FrameLayout frame;
        KonfettiView konfettiView;

        /**
         * Sorted ids set by PackView.openPack before start. startOpenPack and the results screen
         * read them, and they must hold at least one id.
         */
        ArrayList<Integer> ids;

        /**
         * Only the AttributeSet constructor, used when the view is inflated from the layout,
         * creates the animators, the database handle and TinyDB.
         */
        public PackWallsOverlayView(Context context) {
            super(context);
        }

        public PackWallsOverlayView(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(context);
            pd = MyApplication.get25PlayersDb();
            this.mcontext = context;

            animator = ValueAnimator.ofInt(0, 100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1300);

            animator.addUpdateListener(animation -> {
                value = (int) animator.getAnimatedValue();
                value/=100;
                invalidate();
            });
            // When the first stage ends, the split stage starts, the frame is shown and
            // startOpenPack runs, so the reveal begins while the halves slide apart.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animator2.start();
                    frame.setVisibility(VISIBLE);
                    startOpenPack();
                }
            });

            animator2 = ValueAnimator.ofInt(0, 100);
            animator2.setInterpolator(new LinearInterpolator());
            animator2.setDuration(1000);

            animator2.addUpdateListener(animation -> {
                value2 = (int) animator2.getAnimatedValue();
                value2/=100;
                invalidate();
            });
            // Hides this view once the halves have slid off, leaving the frame with the reveal
            // underneath.
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(View.INVISIBLE);
                }
            });

            black = ContextCompat.getColor(mcontext, R.color.black);

        }

        Drawable packImg;


        /**
         * Takes the row's pack image origin in screen coordinates and its width; the height
         * follows from packRatio. Example: width 288 gives a height of about 380.9. Becoming
         * visible before the animator starts lets onDraw run for every frame.
         */
        public void start(float StartWidth, float StartX, float StartY, Pack p) {
            setVisibility(VISIBLE);
            packImg = ContextCompat.getDrawable(mcontext, p.drawable);
            startX = StartX;
            startY = StartY;
            startWidth = (float) StartWidth;
            startHeight = (float) StartWidth *packRatio;
            animator.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if(animator.isRunning()) {
                paint.setColor(black);
                // value × 400 is capped at 255, so the backdrop is fully black from progress
                // 0.6375 on. Example: value 0.25 gives alpha 100.
                paint.setAlpha(Math.min(255, (int) (value*400)));
                canvas.drawRect(0,0, mwidth, mheight, paint);
                if (packImg != null) {
                    // Each edge is interpolated linearly: left = startX + (finalX − startX) ×
                    // value, and the width grows from startWidth to finalWidth. Example: startX
                    // 36, finalX 324 and value 0.5 give a left edge of 180.
                    packImg.setBounds(
                            (int) (startX + (finalX-startX)*value)
                            , (int) (startY + (finalY-startY)*value)
                            , (int) (startX + (finalX-startX)*value + startWidth + (finalWidth-startWidth)*value)
                            , (int) (startY + (finalY-startY)*value + startHeight + (finalHeight-startHeight)*value));
                    packImg.draw(canvas);
                }
            }
            else if (animator2.isRunning()) {
                paint.setColor(black);
                // Black bars cover everything except a central gap mwidth × value2 wide that
                // widens to the full width. Example: mwidth 1080 and value2 0.5 give bars over
                // 0–270 and 810–1080.
                canvas.drawRect(0, 0, mwidth / 2 - mwidth * value2 / 2, mheight, paint);
                canvas.drawRect(mwidth / 2 + mwidth * value2 / 2, 0, mwidth, mheight, paint);

                // the pack splits into two halves sliding apart
                if (packImg != null) {
                    // Both halves draw the whole image but are clipped to their own bar. The left
                    // copy is shifted left by mwidth × value2 / 2 and the right copy right by the
                    // same amount, and each save/restore pair undoes its clip before the next.
                    canvas.save();
                    canvas.clipRect(0, 0, mwidth / 2 - mwidth * value2 / 2, mheight);
                    packImg.setBounds(
                            (int) ((mwidth) / 2 - (mwidth) * value2 / 2 - finalWidth / 2)
                            , (int) (mheight / 2 - finalHeight / 2)
                            , (int) ((mwidth) / 2 - (mwidth) * value2 / 2 + finalWidth / 2)
                            , (int) (mheight / 2 + finalHeight / 2));
                    packImg.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.clipRect(mwidth / 2 + mwidth * value2 / 2, 0, mwidth, mheight);
                    packImg.setBounds(
                            (int) ((mwidth) / 2 + (mwidth) * value2 / 2 - finalWidth / 2)
                            , (int) (mheight / 2 - finalHeight / 2)
                            , (int) ((mwidth) / 2 + (mwidth) * value2 / 2 + finalWidth / 2)
                            , (int) (mheight / 2 + finalHeight / 2));
                    packImg.draw(canvas);
                    canvas.restore();

                }

            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The final rectangle is 12/30 of the width and centred. Example, 1080 × 1920:
            // finalWidth 432 (integer division happens before the float conversion), finalHeight ≈
            // 571.4, finalX 324, finalY ≈ 674.3.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.mwidth = MeasureSpec.getSize(widthMeasureSpec);
            this.mheight = MeasureSpec.getSize(heightMeasureSpec);
            finalWidth = mwidth * 12 / 30;
            finalHeight = finalWidth * packRatio;
            finalX = mwidth / 2 - finalWidth / 2;
            finalY = mheight / 2 - finalHeight / 2;
        }
        /**
         * Runs when the first stage ends. It records the opening in TinyDB, resets the frame scale
         * and background images, then fades background2 in at 1.5 s and out again at 2 s.
         */
        public void startOpenPack() {
            tinyDB.addPackOpened();
            konfettiView.reset();
            frame.setScaleX(1.0f);
            frame.setScaleY(1.0f);
            background2.setAlpha(0f);
            background.setImageResource(R.drawable.pack_24_background_lit);
            background2.setImageResource(R.drawable.pack_24_background_lit2);
            background.postDelayed(() -> {
                background2.animate().alpha(1f).setDuration(300);
            }, 1500);
            background.postDelayed(() -> {
                background2.animate().alpha(0f).setDuration(300);
            }, 2000);

            // Keeps the highest rating, and the earliest id wins ties because the comparison is
            // strict. ids must not be empty, since setPlayer dereferences the result.
            Player best = null;
            for (int id: ids) {
                Player player = new Player(pd.playerDao().findByID(id));
                if (best == null)
                    best = player;
                else if (best.rating < player.rating)
                    best = player;
            }
            animationOverlay.setPlayer(best);

            // Tapping the reveal follows the same path as Back during an opening: results screen,
            // freed resources, Back re-enabled.
            animationOverlay.setOnClickListener(v -> {
                Intent intent = new Intent(mcontext, PackContentsActivity.class);
                intent.putExtra("packContents", ids);
                mcontext.startActivity(intent);
                Player.removeAllResources();
                ((PackStoreActivity)mcontext).backEnabled = true;
            });
            // The frame zooms linearly from 1.0 to 1.3 over 4 s. Its scale was reset above, so
            // repeated openings start from 1.0.
            frame.animate().scaleX(1.3f).scaleY(1.3f).setDuration(4000).setInterpolator(new LinearInterpolator()).start();
            // After 3 s, confetti is emitted for 5 s at 50 per second (about 250 pieces) across
            // the top edge, spread 90° around angle 270, in colours 0 and 2 of the best player's
            // card type; the shine starts at the same moment. The card reveal starts immediately
            // below.
            animationOverlay.postDelayed(() -> {
                EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS)
                        .perSecond(50);
                Party party = new PartyFactory(emitterConfig)
                        .angle(270)
                        .spread(90)
                        .setSpeedBetween(1f, 5f)
                        .timeToLive(4000L)
                        .shapes(new Shape.Rectangle(1f))
                        .colors(new ArrayList<Integer>(){{add(Player.colours.get(animationOverlay.player.cardType)[0]);add(Player.colours.get(animationOverlay.player.cardType)[2]);}})
                        .sizes(new Size(12, 5f, 0.2f))
                        .position(0.0, 0.0, 1.0, 0.0)
                        .build();
                konfettiView.start(party);
                animationOverlay.shine.start();
            }, 3000);
            animationOverlay.anim.start();
        }
    }
    /**
     * Draws the revealed card. anim's value, up to 7000 over 7 s, is rescaled to val on a 0–100
     * scale for drawBigPackCard. Two perspective-warped panels follow: m1 carries the rating and
     * position, m2 the flag, league and club badge. All coordinates are given in an 876 × 1400
     * design space, scaled to w and h and offset by dx and dy.
     */
    public static class PackAnimationOverlay extends BasicView{

        public PackAnimationOverlay(Context context) {
            super(context);
        }

        public PackAnimationOverlay(Context context, AttributeSet attrs) {
            super(context, attrs);
            Player.setResources(this);
            gold = ContextCompat.getColor(mcontext, R.color.goldif21);

            anim = ValueAnimator.ofInt(7000);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(7000);

            anim.addUpdateListener(animation -> {
                // Multiplying before dividing keeps precision in integer arithmetic: 3500 gives
                // 350000 / 7000 = 50. The product peaks at 700,000, well inside int range.
                val = ((int)anim.getAnimatedValue()*100)/7000;
                invalidate();
            });

            // The shine view is created here rather than inflated, and is painted by hand at the
            // end of onDraw through drawToCanvas.
            shine = new CardShineView(mcontext);
            shine.otherView = this;
            shine.small = false;
        }
        Player player;
        int w, h;

        int val;
        Drawable flag;

        /**
         * Each array holds four x,y corner pairs of a panel. setPolyToPoly in onMeasure maps the
         * start quad onto the end quad, so everything drawn under m1 or m2 gets that perspective
         * tilt.
         */
        float[] start1, end1, start2, end2;

        Matrix m1 = new Matrix();
        Matrix m2 = new Matrix();

        ValueAnimator anim;
        CardShineView shine;

        int dx, dy;

        /**
         * Must be called before the first draw, since onDraw dereferences player and flag. The
         * flag drawable is found by the resource name "flag_" plus the nation, and the shine mask
         * depends on the card type.
         */
        void setPlayer(Player p) {
            player = p;
            flag = ContextCompat.getDrawable(mcontext, getResources().getIdentifier("flag_" + player.nation, "drawable", getContext().getPackageName()));
            shine.setMask(mcontext, p.cardType);
        }

        int gold;

        @Override
        protected void onDraw(Canvas canvas) {

            Drawable badge = MyApplication.getBadgeImg(player.club, this);
            Drawable league = MyApplication.getLeagueImg(player.league, this);

            // The same four geometry values go to shine.drawToCanvas at the end, which keeps the
            // shine aligned with the card.
            player.drawBigPackCard(mcontext, canvas, w*280/876, h*260/1400, dx+w*298/876, dy+h*560/1400, val);

            canvas.save();
            canvas.concat(m1);

            // Card types containing "nif" skip the filled quad and use gold text; the others fill
            // the quad in colour 2 and write in colour 0.
            if (!player.cardType.contains("nif")) {
                paint.setColor(Player.colours.get(player.cardType)[2]);
                Path path = new Path();
                path.moveTo(start1[0], start1[1]);
                path.lineTo(start1[2], start1[3]);
                path.lineTo(start1[4], start1[5]);
                path.lineTo(start1[6], start1[7]);
                path.close();
                canvas.drawPath(path, paint);
            }

            if (player.cardType.contains("nif")) {
                paint.setColor(gold);
            }
            else {
                paint.setColor(Player.colours.get(player.cardType)[0]);
            }
            paint.setTextSize(w * 30/876);
            paint.setAlpha(150);
            // Each text is drawn twice: first a copy at alpha 150 shifted left and down by dp as a
            // shadow, then the full-alpha text. The rating is centred on x = 247/876 of the design
            // width.
            canvas.drawText(String.valueOf(player.rating), dx+w*247/876-paint.measureText(String.valueOf(player.rating))/2f - dp, dy+h*690/1400 + dp, paint);
            paint.setAlpha(255);
            canvas.drawText(String.valueOf(player.rating), dx+w*247/876-paint.measureText(String.valueOf(player.rating))/2f, dy+h*690/1400, paint);
            paint.setAlpha(150);
            canvas.drawText(player.position, dx+w*215/876-paint.measureText(player.position)/2f - dp, dy+h*742/1400 + dp, paint);
            paint.setAlpha(255);
            canvas.drawText(player.position, dx+w*215/876-paint.measureText(player.position)/2f , dy+h*742/1400, paint);

            canvas.restore();
            canvas.save();
            canvas.concat(m2);

            if (!player.cardType.contains("nif")) {
                paint.setColor(Player.colours.get(player.cardType)[2]);
                Path path = new Path();
                path.moveTo(start2[0], start2[1]);
                path.lineTo(start2[2], start2[3]);
                path.lineTo(start2[4], start2[5]);
                path.lineTo(start2[6], start2[7]);
                path.close();
                canvas.drawPath(path, paint);
            }

            if (player.cardType.contains("nif")) {
                paint.setColor(gold);
            }
            else {
                paint.setColor(Player.colours.get(player.cardType)[0]);
            }
            // The flag is flagSize wide and flagSize × 124/208 tall. Example: w 1201 gives
            // flagSize 57 and a half-height of 57 × 62 / 208 = 16, so the flag is 32 px tall.
            int flagSize = w * 42/876;
            // SRC_IN paints the flag's shape solid in the current colour for a shadow offset dp/2
            // right and down. Clearing the filter before the second draw lets the real colours
            // show, and the cached drawable is untinted again for the next frame.
            flag.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
            flag.setBounds((int) (dx+w*626/876 - flagSize/2 + dp / 2f), (int) (dy+h*697/1400 - flagSize*62/208 + dp / 2f)
                    , (int) (dx+w*626/876 + flagSize/2 + dp / 2f), (int) (dy+h*697/1400 + flagSize*62/208 + dp / 2f));
            flag.draw(canvas);
            flag.clearColorFilter();
            flag.setBounds(dx+w*626/876 - flagSize/2, dy+h*697/1400 - flagSize*62/208, dx+w*626/876 + flagSize/2, dy+h*697/1400 + flagSize*62/208);
            flag.draw(canvas);

            // The league logo has a fixed width of 40/876 and a height that follows its intrinsic
            // aspect ratio, so logos of any shape keep their proportions.
            float leagueRatio = (float)league.getIntrinsicHeight()/(float)league.getIntrinsicWidth();

            int leagueSize = w * 40/876;
            league.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
            league.setBounds((int) (dx+w*662/876 - leagueSize/2 + dp / 2f), (int) (dy+h*748/1400 - leagueSize*leagueRatio/2 + dp / 2f)
                    , (int) (dx+w*662/876 + leagueSize/2 + dp / 2f), (int) (dy+h*748/1400 + leagueSize*leagueRatio/2 + dp / 2f));
            league.draw(canvas);
            league.clearColorFilter();
            league.setBounds(dx+w*662/876 - leagueSize/2, (int) (dy+h*748/1400 - leagueSize*leagueRatio/2), dx+w*662/876 + leagueSize/2, (int) (dy+h*748/1400 + leagueSize*leagueRatio/2));
            league.draw(canvas);


            int clubSize = w * 42/876;
            badge.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
            badge.setBounds((int) (dx+w*698/876 - clubSize/2 + dp / 2f), (int) (dy+h*800/1400 - clubSize/2 + dp / 2f)
                    , (int) (dx+w*698/876 + clubSize/2 + dp / 2f), (int) (dy+h*800/1400 + clubSize/2 + dp / 2f));
            badge.draw(canvas);
            badge.clearColorFilter();
            badge.setBounds(dx+w*698/876 - clubSize/2, dy+h*800/1400 - clubSize/2, dx+w*698/876 + clubSize/2, dy+h*800/1400 + clubSize/2);
            badge.draw(canvas);

            canvas.restore();
            // The shine is drawn last so it lies over the card and both panels.
            shine.drawToCanvas(canvas, w*280/876, h*260/1400, dx+w*298/876, dy+h*560/1400, true);

        }


        /**
         * Scales the 876 × 1400 design to cover the view and centres the overflow. Example, 1080 ×
         * 1920: 1400 × 1080 is not greater than 1920 × 876, so h = 1920, w = 1201 and dx = −60,
         * cropping about 60 px from each side.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (1400 * mwidth > mheight*876) {
                this.w = mwidth;
                this.h = mwidth * 1400 / 876;
                this.dx = 0;
                this.dy = (mheight-h)/2;
            }
            else {
                this.h = mheight;
                this.w = mheight * 876/1400;
                this.dx = (mwidth-w)/2;
                this.dy = 0;
            }

            // Only the two top corners of each quad move; the bottom corners are identical in
            // start and end, so each panel's lower edge stays put. The left panel's top shifts
            // right by 20/876 of the width, the right panel's top shifts left by the same amount,
            // and one top corner of each also drops by 10/1400.
            start1 = new float[]{dx+w*233/876, dy+h*653/1400, dx+w*299/876, dy+h*655/1400, dx+w*183/876, dy+h*846/1400, dx+w*87/876, dy+h*853/1400};
            start2 = new float[]{dx+w*571/876, dy+h*659/1400, dx+w*638/876, dy+h*659/1400, dx+w*778/876, dy+h*851/1400, dx+w*688/876, dy+h*851/1400};

            end1 = new float[]{dx+w*253/876, dy+h*653/1400, dx+w*319/876, dy+h*665/1400, dx+w*183/876, dy+h*846/1400, dx+w*87/876, dy+h*853/1400};
            end2 = new float[]{dx+w*551/876, dy+h*669/1400, dx+w*618/876, dy+h*659/1400, dx+w*778/876, dy+h*851/1400, dx+w*688/876, dy+h*851/1400};


            m1.setPolyToPoly(start1, 0, end1, 0, 4);
            m2.setPolyToPoly(start2, 0, end2, 0, 4);
        }
    }

    /**
     * The selected tab is drawn at selectedWidth, the x of its left edge, and anim eases that x
     * between tabs. tabOn is the index of the tab as drawn; PackStoreActivity maps it to a
     * runnable depending on numOfTabs.
     */
    public static class PackStoreTabs extends BasicView {
        int selectedWidth = 0;
        int newWidth = 0;
        int oldWidth = 0;
        int tabOn = 0;
        ValueAnimator anim;

        TinyDB tinyDB;
        int numOfPacks = 0;
        int numOfTabs = 0;


        /**
         * The first label is drawn only while four tabs are shown; the other three always are.
         */
        String[] tabs = new String[]{"My Packs ", "Special", "Promo", getContext().getString(R.string.SBC)};
        Handler handler = new Handler();

        int widthOfTabs = 0;

        Runnable[] runnables = new Runnable[4];

        public PackStoreTabs(Context context) {
            super(context);
        }

        public PackStoreTabs(Context context, AttributeSet attrs) {
            super(context, attrs);
            tinyDB = new TinyDB(mcontext);

            anim = ValueAnimator.ofInt(0, 10);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(150);

            anim.addUpdateListener(animation -> {
                int value = (int) anim.getAnimatedValue();
                // The tenth-steps are interpolated in integer arithmetic. Example: oldWidth 0,
                // newWidth 360 and value 5 give 180.
                selectedWidth = oldWidth + value*(newWidth-oldWidth)/10;
                invalidate();
            });
        }

        /**
         * DOWN and MOVE are handled the same way, so sliding a finger along the strip switches
         * tabs as it passes over each one. The bounds are strict, so an x exactly on a boundary
         * selects nothing. Example: with widthOfTabs 360 and three tabs, x 400 selects tab 1 and
         * posts runnables[2]. Every event is consumed.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < numOfTabs; i++) {
                    if (x > i*widthOfTabs && x < widthOfTabs*(i+1)) {
                        if (tabOn != i) {
                            // Cancelling first lets oldWidth capture the indicator's current,
                            // possibly mid-animation, position, so the slide continues from where
                            // it is.
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = i*widthOfTabs;
                            tabOn = i;
                            anim.start();
                            if (numOfTabs > 3)
                                handler.post(runnables[i]);
                            else
                                handler.post(runnables[i+1]);
                        }
                        return true;
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < numOfTabs; i++) {
                    if (x > i*widthOfTabs && x < widthOfTabs*(i+1)) {
                        if (tabOn != i) {
                            anim.cancel();
                            oldWidth = selectedWidth;
                            newWidth = i*widthOfTabs;
                            tabOn = i;
                            anim.start();
                            if (numOfTabs > 3)
                                handler.post(runnables[i]);
                            else
                                handler.post(runnables[i+1]);
                        }
                        return true;
                    }
                }
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(gray1);
            canvas.drawRect(0,0,numOfTabs*widthOfTabs,mheight,paint);
            paint.setColor(black);
            canvas.drawRect(selectedWidth,0,selectedWidth+widthOfTabs,mheight,paint);
            paint.setColor(green24);
            canvas.drawRect(selectedWidth, mheight*13/14,selectedWidth+widthOfTabs,mheight,paint);

            // The My Packs label is dimmed to alpha 170 unless selected, and is followed by a
            // badge with the owned-pack count.
            if (numOfTabs == 4) {
                paint.setColor(white);
                if (tabOn != 0)
                    paint.setAlpha(170);
                ListsAndArrays.setFontSize(paint, tabs[0], mheight/2, widthOfTabs*20/30);
                canvas.drawText(tabs[0], widthOfTabs/2 - paint.measureText(tabs[0])/2, mheight/2 +paint.getTextSize()/3, paint);
                // badge with the number of owned packs
                paint.setColor(pink2);
                // The badge has a radius of 4/21 of the height and is inset mheight/30 from the
                // tab's top-right corner. Example: mheight 126 gives r 24, centred at (widthOfTabs
                // − 28, 28). The count is read from TinyDB on every draw, and above 30 it shows
                // "30+" in smaller text.
                int r = mheight * 4/21;
                canvas.drawCircle(widthOfTabs - r - mheight / 30, r + mheight / 30, r, paint);
                paint.setTextSize(r*19/10);
                paint.setColor(white);
                String s = String.valueOf(numOfPacks = tinyDB.getPacks().size());
                if (numOfPacks > 30) {
                    paint.setTextSize(r*13/10);
                    s = "30+";
                }
                canvas.drawText(s, (widthOfTabs - r - mheight / 30) - paint.measureText(s)/2, (r + mheight / 30) + paint.getTextSize()/3, paint);
            }

            // Labels 1 to 3 sit in slots 1 to 3 with four tabs, or 0 to 2 with three. A label is
            // bright when tabOn points at its slot and dimmed to alpha 170 otherwise.
            for (int i = 1; i < 4; ++i) {
                if ((tabOn == i && numOfTabs == 4) || (tabOn == i-1 && numOfTabs != 4))
                    paint.setColor(white);
                else {
                    paint.setColor(white);
                    paint.setAlpha(170);
                }
                ListsAndArrays.setFontSize(paint, tabs[i], mheight*8/20, 2*widthOfTabs/3);
                canvas.drawText(tabs[i], (i-(numOfTabs == 4 ? 0 : 1))*widthOfTabs +widthOfTabs/2 - paint.measureText(tabs[i])/2, mheight/2 +paint.getTextSize()/3, paint);
            }

        }

        /**
         * numOfTabs starts at 0, so it must already be 3 or 4, as onResume sets it, when this
         * runs. Example: 1080 / 4 = 270 per tab, 1080 / 3 = 360.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            widthOfTabs = mwidth/numOfTabs;
        }
    }

    /**
     * One row of the list. type 0 is a store pack with coin and point buttons, type 1 an owned
     * pack with Open, type 2 an SBC entry with "Go To SBC". open1 to open3 are the button
     * rectangles from onMeasure, and down1 to down3 their pressed states.
     */
    public static class PackView extends BasicView {

        Pack pack;
        String packKey;

        boolean down1;
        boolean down2;
        boolean down3;

        RectF open1;
        RectF open2;
        RectF open3;

        HeaderView mainHeader;
        PackWallsOverlayView packWalls;
        /**
         * True for 2 s after an animated opening starts. During that time onDraw hides the pack
         * art and every touch is ignored.
         */
        public boolean opening = false;

        ArrayList<Integer> ids;

        TinyDB tinyDB;

        int type = 0;
        int padding = 0;

        /**
         * Set only by runnable. When false, the buttons are dimmed to alpha 150 and DOWN, MOVE and
         * UP are ignored.
         */
        boolean available = true;

        Drawable coin;
        Drawable point;

        String availableText = "";

        /**
         * Updates availability and the countdown text once a second by reposting itself. Timed
         * packs use their daily hour window, and daily packs use the stored allowance and its
         * reset time.
         */
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (pack.times != null) {
                    Calendar now = Calendar.getInstance();

                    int hours = now.get(Calendar.HOUR_OF_DAY);
                    int minutes = now.get(Calendar.MINUTE);
                    int seconds = now.get(Calendar.SECOND);

                    int day = 3600 * 24;
                    int time1 = 3600 * pack.times[1];
                    int time0 = 3600 * pack.times[0];

                    int timeNow = hours * 3600 + minutes * 60 + seconds;

                    available = time0 <= timeNow && timeNow <= time1;

                    int diff;

                    // Before the window the countdown runs to its start, inside it to its end, and
                    // after it to the next day's start. Example: times {18, 20} at 21:00:00 gives
                    // 86400 − (75600 − 64800) = 75600 s, shown as 21:00:00.
                    if (timeNow < time0)
                        diff = time0 - timeNow;
                    else if (timeNow > time1)
                        diff = day - (timeNow - time0);
                    else
                        diff = time1 - timeNow;

                    // Splits the seconds into zero-padded hours, minutes and seconds. Example:
                    // 3725 s becomes 01:02:05.
                    int hoursLeft = diff / 3600;
                    diff -= 3600 * hoursLeft;
                    String hourString = hoursLeft < 10 ? ("0" + hoursLeft) : String.valueOf(hoursLeft);
                    int minutesLeft = diff / 60;
                    diff -= 60 * minutesLeft;
                    String minuteString = minutesLeft < 10 ? ("0" + minutesLeft) : String.valueOf(minutesLeft);
                    int secondsLeft = diff;
                    String secondString = secondsLeft < 10 ? ("0" + secondsLeft) : String.valueOf(secondsLeft);

                    if (timeNow >= time0 && timeNow <= time1) {
                        available = true;

                        availableText = "AVAILABLE FOR: " + hourString + ":" + minuteString + ":" + secondString;
                    } else {
                        available = false;
                        availableText = "AVAILABLE IN: " + hourString + ":" + minuteString + ":" + secondString;
                    }
                    invalidate();
                    postDelayed(this, 1000);
                }
                else if (packKey.contains("DAILY")) {
                    // Applies the same 24 h refill rule as onCreate. The countdown targets the
                    // stored reset time plus 24 h: a reset 20 h ago shows "RESETS IN: 04:00:00".
                    long time = tinyDB.getDailyPackResetTime();
                    long now = System.currentTimeMillis();
                    if (now > time + 24*60*60*1000)
                        tinyDB.resetDailyPacks(1);
                    available = tinyDB.getDailyPacks() > 0;
                    invalidate();
                    postDelayed(this, 1000);
                    if (!available) {
                        long diff = time - now + 24*60*60*1000;
                        // While the stored reset time is not in the future, diff is at most
                        // 86,400,000 ms, within int range before it is divided down to seconds.
                        int diffInt = (int) diff;
                        diffInt/=1000;
                        int hoursLeft = diffInt / 3600;
                        diffInt -= 3600 * hoursLeft;
                        String hourString = hoursLeft < 10 ? ("0" + hoursLeft) : String.valueOf(hoursLeft);
                        int minutesLeft = diffInt / 60;
                        diffInt -= 60 * minutesLeft;
                        String minuteString = minutesLeft < 10 ? ("0" + minutesLeft) : String.valueOf(minutesLeft);
                        int secondsLeft = diffInt;
                        String secondString = secondsLeft < 10 ? ("0" + secondsLeft) : String.valueOf(secondsLeft);
                        availableText = "RESETS IN: " + hourString + ":" + minuteString + ":" + secondString;
                    } else availableText = "";
                }
            }
        };

        /**
         * Uses the application context for TinyDB and loads the coin and point icons once for all
         * draws.
         */
        public PackView(Context context, Pack p) {
            super(context);
            tinyDB = new TinyDB(MyApplication.getContext());
            pack = p;
            point = ContextCompat.getDrawable(mcontext, R.drawable.points_small);
            coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        }

        public PackView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // background
            paint.setColor(black);
            paint.setAlpha(100);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            paint.setColor(gray0);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0,0,mwidth,mheight,paint);
            paint.setStyle(Paint.Style.FILL);
            // The pack drawable is looked up on every draw; its bounds are set below only while
            // the row is not opening.
            Drawable pack_draw = ContextCompat.getDrawable(mcontext, pack.drawable );

            paint.setTextSize(mheight / 9);
            paint.setTypeface(font25_medium);



            paint.setColor(white);
            canvas.drawText(pack.name, this.mwidth/30, this.mheight/7,paint);

            paint.clearShadowLayer();

            //draw pack
            if (!opening) {
                // The art spans x from 1/30 to 9/30 of the width and is centred vertically at
                // 19/40 of the height, with a half-height of 8 × packRatio × width / 60. openPack
                // computes the same origin, so the flying copy starts over this one. Example,
                // width 1000: x 33–300, y about 156–508.
                pack_draw.setBounds((int) (this.mwidth / 30), (int) (this.mheight * 19 / 40 - 8f * packRatio * mwidth / 60f), (int) (mwidth * 9 / 30), (int) (this.mheight * 19 / 40 + 8f * packRatio * mwidth / 60f));
                pack_draw.draw(canvas);
                paint.setColor(white);
                // For the live pack, the count left is howManyAvailable minus the openings
                // recorded for its id, centred under the art at 5/30 of the width.
                if (packKey.equals(FirebaseLivePack.name)) {
                    paint.setTextSize(mheight/23);
                    int howManyGone = tinyDB.livePacksOpened(FirebaseLivePack.id);
                    int difference = FirebaseLivePack.howManyAvailable - howManyGone;
                    canvas.drawText(difference + " Remaining", (5*mwidth/30) - paint.measureText(difference + " Remaining")/2, mheight*24/40, paint);
                }
            }

            Drawable shield =  ContextCompat.getDrawable(mcontext, R.drawable.shield_white);
            shield.setBounds(mwidth*20/50 - mwidth/25, mheight*11/40 - mwidth/25, mwidth*20/50 + mwidth/25, mheight*11/40 + mwidth/25);
            shield.draw(canvas);
            paint.setColor(white);
            paint.setTextSize(mwidth/25);
            canvas.drawText("GOLD", (mwidth*20/50) - paint.measureText("GOLD")/2, mheight*8/20, paint);
            // The stat columns sit at 20/50 of the width ("GOLD" under a shield), 29/50 (item
            // count) and 38/50 (rares count with the special label).
            canvas.drawText(pack.special, (mwidth*38/50) - paint.measureText(pack.special)/2, mheight*8/20, paint);

            // number of Rares
            paint.setTextSize(mwidth/13);
            canvas.drawText(String.valueOf(pack.rares), (mwidth*38/50) - paint.measureText(String.valueOf(pack.rares))/2, (mheight*11/40) + paint.getTextSize()/3, paint);

            // Packs whose name contains "PICK" show "1 PICK" in the item column instead of their
            // size.
            if(pack.name.contains("PICK")) {
                canvas.drawText("1", (mwidth*29/50) - paint.measureText("1")/2, (mheight*11/40) + paint.getTextSize()/3, paint);
                paint.setTextSize(mwidth/23);
                canvas.drawText("PICK", (mwidth*29/50) - paint.measureText("PICK")/2, mheight*8/20, paint);
            }
            else {
                canvas.drawText(String.valueOf(pack.size), (mwidth*29/50) - paint.measureText(String.valueOf(pack.size))/2, (mheight*11/40) + paint.getTextSize()/3, paint);
                paint.setTextSize(mwidth/23);
                canvas.drawText(mcontext.getString(R.string.items), (mwidth*29/50) - paint.measureText(mcontext.getString(R.string.items))/2, mheight*8/20, paint);
            }







            paint.setColor(gray0);
            paint.setTextSize(mwidth/25);
            // offsetX is measured with "GOLD" at its own font size, so the flavour text lines up
            // with that label's left edge.
            float offsetX = (mwidth*20/50) - paint.measureText("GOLD")/2;

            paint.setTextSize(mwidth/21);
            // Lines wrap between offsetX and 29/30 of the width, starting at half the height and
            // spaced mheight/10 apart. The second flavour text continues below the first and is
            // skipped when empty.
            ArrayList<String> flavour = ListsAndArrays.brokenUpString(paint, pack.flavourText1, (int)((mwidth*29/30) - offsetX), null);
            int start = mheight*10/20;

            for (int i = 0; i < flavour.size(); i++) {
                canvas.drawText(flavour.get(i), offsetX, start, paint);
                start += mheight/10;

            }

            if (!pack.flavourText2.equals("")) {
                flavour = ListsAndArrays.brokenUpString(paint, pack.flavourText2, (int)((mwidth*29/30) - offsetX), null);
                for (int i = 0; i < flavour.size(); i++) {
                    canvas.drawText(flavour.get(i), offsetX, start, paint);
                    start += mheight/10;

                }
            }


            if (type == 1) {
                paint.setColor(down3? blue0 : white);
                paint.setAlpha(available? 255 : 150);
                canvas.drawRect(open3, paint);
                paint.setColor(gray2);
                paint.setAlpha(available? 255 : 150);
                paint.setTextSize(open3.height()*2f/3f);
                canvas.drawText("Open", open3.centerX()-paint.measureText("Open")/2f, open3.centerY() + paint.getTextSize()/3f, paint);
            }
            else if (type == 2) {
                paint.setColor(down3? blue0 : white);
                canvas.drawRect(open3, paint);
                paint.setColor(gray2);
                paint.setTextSize(open3.height()*2f/3f);
                // The label's vertical centre comes from open2, which spans the same rows as
                // open3, so it lands inside the full-width button.
                canvas.drawText("Go To SBC", open3.centerX()-paint.measureText("Go To SBC")/2f, open2.centerY() + paint.getTextSize()/3f, paint);
            }

            else if (type == 0) {
                paint.setColor(down1? blue0 : white);
                paint.setAlpha(available? 255 : 150);
                canvas.drawRect(open1, paint);
                paint.setColor(down2? blue0 : white);
                paint.setAlpha(available? 255 : 150);
                canvas.drawRect(open2, paint);
                paint.setColor(gray2);
                paint.setAlpha(available? 255 : 150);
                paint.setTextSize(open1.height()*2/3);
                // Text and icon are centred as one unit: the text plus two spaces, then an icon as
                // wide as the text size. Example: text width 100, text size 40, centre 250 puts
                // the text at 180 and the icon from 280 to 320.
                canvas.drawText(pack.coinsString, open1.centerX() - (paint.measureText(pack.coinsString + "  ") + paint.getTextSize()) / 2, open1.centerY() + paint.getTextSize() / 3, paint);
                canvas.drawText(pack.pointsString, open2.centerX() - (paint.measureText(pack.pointsString + "  ") + paint.getTextSize()) / 2, open2.centerY() + paint.getTextSize() / 3, paint);
                coin.setBounds((int) (open1.centerX() + (paint.measureText(pack.coinsString + "  ") - paint.getTextSize()) / 2), (int) (open1.centerY() - open1.height() / 3), (int) (open1.centerX() + (paint.measureText(pack.coinsString + "  ") + paint.getTextSize()) / 2), (int) (open1.centerY() + open1.height() / 3));
                coin.setAlpha(available? 255 : 150);
                coin.draw(canvas);
                // Alpha is restored after drawing because the same drawable instances are reused
                // on the next frame.
                coin.setAlpha(255);
                point.setBounds((int) (open2.centerX() + (paint.measureText(pack.pointsString + "  ") - paint.getTextSize()) / 2), (int) (open2.centerY() - open2.height() / 3), (int) (open2.centerX() + (paint.measureText(pack.pointsString + "  ") + paint.getTextSize()) / 2), (int) (open2.centerY() + open2.height() / 3));
                point.setAlpha(available? 255 : 150);
                point.draw(canvas);
                point.setAlpha(255);
            }


            // The countdown text is drawn in yellow, right-aligned at 29/30 of the width near the
            // title line.
            if (pack.times != null || packKey.contains("DAILY")) {
                paint.setColor(yellow);
                paint.setTextSize(mheight/13);
                canvas.drawText(availableText, mwidth*29/30 - paint.measureText(availableText), (mheight/7)-mheight/24 + paint.getTextSize()/3, paint);
            }
        }

        /**
         * Press handling: DOWN marks a button, MOVE tracks the finger entering or leaving it, UP
         * acts only if the finger is still over the pressed button, and CANCEL clears all states.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (opening)
                return true;
            float x = e.getX();
            float y = e.getY();
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if (!available)
                    return true;
                if ((type == 1 || type == 2) && open3.contains(x,y)) {
                    down3 = true;
                    invalidate();
                }
                else if (type == 0) {
                    // Returning straight away keeps a DOWN on the coin button from also testing
                    // the points button.
                    if (open1.contains(x, y)) {
                        down1 = true;
                        invalidate();
                        return true;
                    }
                    if (open2.contains(x, y)) {
                        down2 = true;
                        invalidate();
                    }
                }
            }
            if (e.getAction() == MotionEvent.ACTION_UP) {
                if (!available)
                    return true;
                if (type == 0) {
                    if (down1) {
                        down1 = false;
                        invalidate();
                        if (open1.contains(x, y)) {
                            // The balance is checked and then deducted before openPack, so
                            // openPack itself never charges. A shortfall shows a toast and then
                            // the store popup.
                            if (tinyDB.getCoins() >= pack.coins) {
                                tinyDB.removeCoins(pack.coins);
                                openPack();
                                return true;
                            }
                            // Reaching this line means the balance was short.
                            Toast.makeText(getContext(), "Not Enough Coins!", Toast.LENGTH_SHORT).show();
                            ((PackStoreActivity) getContext()).showFullStore();
                        }

                    }
                    if (down2) {
                        down2 = false;
                        invalidate();
                        if (open2.contains(x, y)) {
                            if (tinyDB.getPoints() >= pack.points) {
                                tinyDB.removePoints(pack.points);
                                openPack();
                                return true;
                            }
                            Toast.makeText(getContext(), "Not Enough NT Points!", Toast.LENGTH_SHORT).show();
                            ((PackStoreActivity) getContext()).showFullStore();
                        }
                    }
                }

                if ((type == 1 || type == 2) && down3) {
                    down3 = false;
                    invalidate();
                    if (open3.contains(x, y)) {
                        // The owned key is removed after the pack opens, so the badge count and
                        // the My Packs list drop it the next time they are built.
                        if (type == 1) {
                            openPack();
                            tinyDB.removePack(packKey);

                        }
                        // Goes to SbcSquadActivity only when ids has at most one entry, passing
                        // its first id, so ids must not be empty.
                        if (type == 2 && ids.size() <= 1) {
                            Intent intent = new Intent(mcontext, SbcSquadActivity.class);
                            intent.putExtra("id", ids.get(0));
                            mcontext.startActivity(intent);
                        }
                    }
                }

            }

            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                if (!available)
                    return true;
                if (type==0) {
                    if (open1.contains(x, y)) {
                        if (!down1) {
                            down1 = true;
                            invalidate();
                        }
                        return true;
                    }
                    if (open2.contains(x, y)) {
                        if (!down2) {
                            down2 = true;
                            invalidate();
                        }
                        return true;
                    }
                }
                if ((type == 1 || type == 2)&& open3.contains(x,y)) {
                    if (!down3) {
                        down3 = true;
                        invalidate();
                    }
                    return true;
                }


                // Leaving every button clears the pressed states, so lifting the finger afterwards
                // does nothing.
                if (down1) {
                    down1 = false;
                    invalidate();
                }
                if (down2) {
                    down2 = false;
                    invalidate();
                }
                if (down3) {
                    down3 = false;
                    invalidate();
                }
            }
            if (e.getAction() == MotionEvent.ACTION_CANCEL) {
                if (down1) {
                    down1 = false;
                    invalidate();
                }
                if (down2) {
                    down2 = false;
                    invalidate();
                }
                if (down3) {
                    down3 = false;
                    invalidate();
                }
            }
            return true;
        }

        /**
         * Does no charging, since callers have done that. It records a live-pack opening, blocks
         * Back, spends the daily allowance for DAILY keys, draws players, checks "packs"
         * objectives and adds 50 XP. It then branches to the pick screen or the animation.
         */
        public void openPack() {
            mainHeader.set();
            if (pack.name.equals(FirebaseLivePack.name))
                tinyDB.openedLivePack(FirebaseLivePack.id);
            ((PackStoreActivity)mcontext).backEnabled = false;
            invalidate();

            if (packKey.contains("DAILY"))
                tinyDB.useDailyPack();

            ArrayList<PlayerEntity> entities = setPack(pack);

            Objective.checkObjectives("packs", entities);

            developers.nicotom.nt25.Toast.showToast("Pack Opened", "+50 XP", "xp_image", getContext());
            tinyDB.addXP(50);

            // Pick packs skip the animation. The ids go to PlayerPickActivity in draw order, and
            // Back is re-enabled at once because nothing holds the screen.
            if(pack.name.contains("PICK")) {
                Intent intent = new Intent(mcontext, PlayerPickActivity.class);

                ArrayList<Integer> temp = new ArrayList<>();
                for (PlayerEntity p : entities)
                    temp.add(p.id);
                intent.putExtra("ids", temp);
                intent.putExtra("packName", packKey);
                mcontext.startActivity(intent);
                ((PackStoreActivity)mcontext).backEnabled = true;
            }

            else {


                // Sorting with playerComparator before storing fixes the order seen by
                // startOpenPack and the results screen.
                Collections.sort(entities, PlayerEntity.playerComparator);
                ArrayList<Integer> ids = new ArrayList<>();
                for (PlayerEntity p: entities) {
                    ids.add(p.id);
                }
                packWalls.ids = ids;
                // Screen coordinates of the pack art's top-left corner, matching the bounds used
                // in onDraw, with a width of 8/30 of the row. This is where the animated copy
                // starts.
                float[] coord = getAbsolutePosition(this, mwidth*1/30, (float) (mheight*19/40 -8f*packRatio * mwidth/60f));
                packWalls.start(mwidth*8/30,coord[0], coord[1], pack);
                packWalls.setClickable(true);

                opening = true;
                postDelayed(() -> {
                    opening = false;
                    invalidate();
                }, 2000);
                invalidate();
            }

        }

        /**
         * Climbs the parent chain, adding each view's x and y and subtracting scroll offsets at
         * scroll views. It stops when a view has no parent, or when the parent cannot be cast to
         * View, which the catch turns into the final sum.
         */
        public float[] getAbsolutePosition(View view, float x, float y) {
            if(view.getParent() == null) {
                return new float[] {x+view.getX(), y+view.getY()};
            }

            if(view instanceof ScrollView) {
                ScrollView parent = (ScrollView) view;
                return getAbsolutePosition((View) view.getParent(), x+(view.getX() - parent.getScrollX()), y+(view.getY() - parent.getScrollY()));
            }

            if(view instanceof HorizontalScrollView) {
                HorizontalScrollView parent = (HorizontalScrollView) view;
                return getAbsolutePosition((View) view.getParent(), x+(view.getX() - parent.getScrollX()), y+(view.getY() - parent.getScrollY()));
            }

            else {
                try {
                    return getAbsolutePosition((View) view.getParent(), view.getX() + x, view.getY() + y);
                }
                catch (Exception e) {
                    return new float[]{x + view.getX(), y + view.getY()};
                }
            }
        }

        /**
         * The height is 28/40 of the width, and the measured height adds a padding of width/40
         * below. Example: width 1000 gives mheight 700, padding 25, measured 725, and buttons from
         * y 560 to 665.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            this.mwidth = MeasureSpec.getSize(widthMeasureSpec);
            this.padding = mwidth / 40;
            this.mheight = mwidth*28/40;

            path.reset();
            path.addRoundRect(dp, dp, mwidth-dp, mheight-dp, 5f*dp, 5f*dp, Path.Direction.CW);
            path.close();
            open1 = new RectF(mwidth /30, mheight *16/20, mwidth *29/60, mheight *19/20);
            open2 = new RectF(mwidth *31/60, mheight *16/20, mwidth *29/30, mheight *19/20);
            open3 = new RectF(mwidth /30, mheight *16/20, mwidth *29/30, mheight *19/20);

            setMeasuredDimension(mwidth, mheight + padding);
        }



        /**
         * Cards that belong to SBC squads or to the XP rewards list; the random rare draws reject
         * them.
         */
        static public boolean sbcCard(PlayerEntity p) {
            return (p.sbcSquads != 0) || ArrayUtils.contains(XPRewardsActivity.xpPlayerRewards, p.id);
        }

        /**
         * Draws pack.rares players from one of three pools, then fills up to pack.size with
         * commons. Each draw is repeated while the list already contains the entity (as judged by
         * equals), so every band needs enough distinct entries.
         */
        public ArrayList<PlayerEntity> setPack(Pack pack) {
            Random r = new Random();
            ArrayList<PlayerEntity> entities = new ArrayList<>();
            PlayerDatabase pd = MyApplication.get25PlayersDb();
            List<PlayerEntity> cut = new ArrayList<>();

            // NTCHAMPS packs draw from the fixed id list by quarters. Every band calls
            // nextInt(cut.size() / 4), so the list needs at least four ids.
            if (pack.name.contains("NTCHAMPS")) {

                for (int id: ListsAndArrays.newCardsIds[ListsAndArrays.NTChampsIndex])
                    cut.add(pd.playerDao().findByID(id));

                for (int i = 0; i < pack.rares; i++) {
                    // Of the 1000 values, 0–149 (15%) pick from the last quarter, 150–499 (35%)
                    // the third, 500–799 (30%) the second and 800–999 (20%) the first. Example: 20
                    // ids give quarters of 5, so the last quarter is indices 15–19.
                    int rateRand = r.nextInt(1000);
                    PlayerEntity entity;
                    if (rateRand < 150) {
                        entity = cut.get(cut.size() * 3 / 4 + r.nextInt(cut.size() / 4));
                        while (entities.contains(entity))
                            entity = cut.get(cut.size() * 3 / 4 + r.nextInt(cut.size() / 4));
                    } else if (rateRand < 500) {
                        entity = cut.get(cut.size() * 2 / 4 + r.nextInt(cut.size() / 4));
                        while (entities.contains(entity))
                            entity = cut.get(cut.size() * 2 / 4 + r.nextInt(cut.size() / 4));
                    } else if (rateRand < 800) {
                        entity = cut.get(cut.size() / 4 + r.nextInt(cut.size() / 4));
                        while (entities.contains(entity))
                            entity = cut.get(cut.size() / 4 + r.nextInt(cut.size() / 4));
                    } else {
                        entity = cut.get(r.nextInt(cut.size() / 4));
                        while (entities.contains(entity))
                            entity = cut.get(r.nextInt(cut.size() / 4));
                    }
                    // Overwrites the card type on the drawn entity. The early return skips the
                    // common fill, which matches both NTCHAMPS packs having rares equal to size.
                    entity.cardType = "fut25 gold ntchamps";
                    entities.add(entity);
                }
                return entities;
            }


            // Splits the list, sorted with playerComparatorReverse, into bands at 45%, 65% and 93%
            // of its length, chosen with 83.3%, 11.9%, 3.7% and 1.1% odds. Example: length 200
            // gives indices 0–89, 90–129, 130–185 and 186–199. The list needs at least five
            // entries so that every band bound is positive.
            if (pack.key.contains("ARENA")) {
                cut = pd.playerDao().packPlayerRare(pack.minimumRating, pack.maximumRating);

                Collections.sort(cut, PlayerEntity.playerComparatorReverse);
                int length = cut.size();

                for (int i = 0; i < pack.rares; i++){
                    PlayerEntity entity;
                    int rateRand = r.nextInt(1000);
                    // One draw in four accepts any card type; otherwise only "fut25 gold nif"
                    // passes until more than 100 rerolls.
                    boolean rand_nif = (r.nextInt(4) == 0);
                    if (rateRand < 833) {
                        entity = cut.get(r.nextInt((length * 45/100)));
                        int count  = 0;
                        // after 100 failed draws any card type is accepted
                        while (entities.contains(entity) || (entity.cardType.contains("icon")) || entity.cardType.contains("hero") || (!rand_nif && !entity.cardType.equals("fut25 gold nif")) || sbcCard(entity)) {
                            entity = cut.get(r.nextInt(length * 45/100));
                            count++;
                            if (count > 100)
                                rand_nif = true;
                        }

                    }
                    else if (rateRand < 952) {
                        entity = cut.get((length * 45/100) + r.nextInt((length*20/100)));
                        int count  = 0;
                        while (entities.contains(entity) || (entity.cardType.contains("icon")) || entity.cardType.contains("hero") || (!rand_nif && !entity.cardType.equals("fut25 gold nif")) || sbcCard(entity)) {
                            entity = cut.get((length * 45/100) + r.nextInt((length*20/100)));
                            count++;
                            if (count > 100)
                                rand_nif = true;
                        }
                    }
                    else if (rateRand < 989) {
                        entity = cut.get((length * 65/100) + r.nextInt((length*28/100)));
                        int count  = 0;
                        while (entities.contains(entity) || (entity.cardType.contains("icon")) || entity.cardType.contains("hero") || (!rand_nif  && !entity.cardType.equals("fut25 gold nif")) || sbcCard(entity)){
                            entity = cut.get((length * 65/100) + r.nextInt((length*28/100)));
                            count++;
                            if (count > 100)
                                rand_nif = true;
                        }
                    }
                    else {
                        // The top band spans from 93% of the length to the end. Example: length
                        // 200 gives indices 186–199. Unlike the others it has no "nif"
                        // requirement, only the duplicate, icon, hero and SBC checks.
                        entity = cut.get((length*93/100) + r.nextInt(length-(length*93/100)));
                        while (entities.contains(entity) || (entity.cardType.contains("icon")) || entity.cardType.contains("hero") || sbcCard(entity))
                            entity = cut.get((length*93/100) + r.nextInt(length-(length*93/100)));
                    }
                    entities.add(entity);
                }
            }


            else {
                // Type-restricted packs query only the listed non-null types, sort with
                // playerComparator and use the same quarter odds as NTCHAMPS. The query must
                // return at least four players.
                if (pack.cardsTypes != null && pack.cardsTypes[0] != null){
                    ArrayList<String> temp = new ArrayList<>();
                    for (String s: pack.cardsTypes) {
                        if (s != null)
                            temp.add(s);
                    }
                    cut = pd.playerDao().packPlayerSpecific(pack.minimumRating, pack.maximumRating, temp.toArray(new String[0]));
                    Collections.sort(cut, PlayerEntity.playerComparator);

                    for (int i = 0; i < pack.rares; i++) {
                        int rateRand = r.nextInt(1000);
                        PlayerEntity entity;
                        if (rateRand < 150) {
                            entity = cut.get(cut.size()*3/4 + r.nextInt(cut.size()/4));
                            while (entities.contains(entity))
                                entity = cut.get(cut.size()*3/4 + r.nextInt(cut.size()/4));
                        }
                        else if (rateRand < 500) {
                            entity = cut.get(cut.size()*2/4 + r.nextInt(cut.size()/4));
                            while (entities.contains(entity))
                                entity = cut.get(cut.size()*2/4 + r.nextInt(cut.size()/4));
                        }
                        else if (rateRand < 800) {
                            entity = cut.get(cut.size()/4 + r.nextInt(cut.size()/4));
                            while (entities.contains(entity))
                                entity = cut.get(cut.size()/4 + r.nextInt(cut.size()/4));
                        }
                        else {
                            entity = cut.get(r.nextInt(cut.size()/4));
                            while (entities.contains(entity))
                                entity = cut.get(r.nextInt(cut.size()/4));
                        }
                        entities.add(entity);
                    }
                }
                else {
                    // The general rare pool. Each rare slot first has a 1-in-350 chance
                    // (nextInt(350) returns 0) of a random icon item from the icon query, added as
                    // drawn. Otherwise it uses the arena bands and odds without the icon and hero
                    // exclusion.
                    cut = pd.playerDao().packPlayerRare(pack.minimumRating, pack.maximumRating);
                    List<PlayerEntity> packPlayerSp = pd.playerDao().packPlayerSpecific(75, 99,
                            new String[]{"fut25 gold icon", "fut25 gold toty icon", "fut25 gold centurions icon", "fut25 gold thunderstruck icon",
                                    "fut25 gold dynasties icon", "fut25 gold winter wildcard icon", "fut25 gold future stars icon", "fut25 gold birthday icon",
                                    "fut25 gold golazo icon", "fut25 gold gotg icon"});
                    cut.sort(PlayerEntity.playerComparatorReverse);

                    int length = cut.size();
                    for (int i = 0; i < pack.rares; i++) {
                        if (r.nextInt(350) == 0)
                            entities.add(packPlayerSp.get(r.nextInt(packPlayerSp.size())));
                        else {
                            PlayerEntity entity;
                            int rateRand = r.nextInt(1000);
                            boolean rand_nif = (r.nextInt(4) == 0);
                            if (rateRand < 833) {
                                entity = cut.get(r.nextInt(length * 45/100));
                                int count  = 0;
                                while (entities.contains(entity) || (!rand_nif && !entity.cardType.equals("fut25 gold nif")) || sbcCard(entity)) {
                                    entity = cut.get(r.nextInt(length * 45/100));
                                    count++;
                                    if (count > 100)
                                        rand_nif = true;
                                }

                            }
                            else if (rateRand < 952) {
                                entity = cut.get((length * 45/100) + r.nextInt((length*20/100)));
                                int count  = 0;
                                while (entities.contains(entity) || (!rand_nif && !entity.cardType.equals("fut25 gold nif")) || sbcCard(entity)) {
                                    entity = cut.get((length * 45/100) + r.nextInt((length*20/100)));
                                    count++;
                                    if (count > 100)
                                        rand_nif = true;
                                }
                            }
                            else if (rateRand < 989) {
                                entity = cut.get((length * 65/100) + r.nextInt((length*28/100)));
                                int count  = 0;
                                while (entities.contains(entity) || (!rand_nif && !entity.cardType.equals("fut25 gold nif")) || sbcCard(entity)){
                                    entity = cut.get((length * 65/100) + r.nextInt((length*28/100)));
                                    count++;
                                    if (count > 100)
                                        rand_nif = true;
                                }
                            }
                            else {
                                entity = cut.get((length*93/100) + r.nextInt(length-(length*93/100)));
                                while (entities.contains(entity) || sbcCard(entity))
                                    entity = cut.get((length*93/100) + r.nextInt(length-(length*93/100)));
                            }
                            entities.add(entity);
                        }
                    }
                }
            }

            // Fills the remaining slots, from index rares up to size, with distinct random players
            // from the common pool. Example: size 5 with 3 rares adds 2 commons.
            if (pack.rares < pack.size) {
                cut = pd.playerDao().packPlayerCommon();
                for (int i= pack.rares; i < pack.size; i++) {
                    PlayerEntity entity;
                    entity = cut.get(r.nextInt(cut.size()));
                    while (entities.contains(entity))
                        entity = cut.get(r.nextInt(cut.size()));
                    entities.add(entity);
                }

            }

            return entities;
        }
    }

}
