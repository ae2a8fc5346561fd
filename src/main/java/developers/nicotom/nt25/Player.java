package developers.nicotom.nt25;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

// A player card: its data fields, image loading for face, badge and league,
// and the drawing entry point for big pack cards.
public class Player {

    static int black, green24, silverInform11, lightBlue19, gray2;
    private static Resources resources;
    private static Typeface font11, font14_1, font14_2, font16, font17_1, font17_2, font17_3, font18, font19, font24,
            font24_3, font24_4, font24_bold, font25_bold, font25;
    private static Typeface eurofont, font25_medium;
    static int goldPG18_2, goldIconSmall18, skyBlue21, white;
    public Integer id, year, league, club, nation, rating, rating1, rating2, rating3, rating4, rating5, rating6,
            sbcSquads, sbcFirstSquadRating;
    public String fullName, shortName, cardName, position, usedPosition, cardType, altPosition1, altPosition2,
            altPosition3;
    boolean hero = false;
    public boolean firstOwner = false;
    public ArrayList<Integer> playstyles = new ArrayList<>();
    public int chem1 = 0, chem2 = 0, chem3 = 0;
    public boolean oldChem = false;
    public Integer set;
    private Drawable faceBit;
    private Target picassoTargetFace;
    private Drawable badgeBit;
    private Drawable leagueBit;
    private Target picassoTargetBadge;
    private Target picassoTargetLeague;
    private static String Package;
    public static int formation = 0;
    public static HashMap<String, int[]> colours = new HashMap<>();
    private int[] coloursOn;
    private int dw, dh;
    private int pw, ph;
    private static final ArrayList<View> views = new ArrayList<>();
    /**
     * Width/height pairs giving each year's card aspect ratio. Rows run from year 25 (row 0) down
     * to year 11 (row 14).
     */
    public static int[][] dimensionsBig = new int[][]{
            {187, 259},
            {644, 900},
            {644, 900},
            {644, 900},
            {644, 900},
            {644, 900},
            {27, 41},
            {27, 41},
            {2, 3},
            {2, 3},
            {2, 3},
            {527, 810},
            {27, 41},
            {27, 41},
            {27, 41},
    };

    public static int[][] dimensionsSmall = new int[][]{
            {187, 259},
            {400, 471},
            {400, 471},
            {400, 471},
            {400, 471},
            {400, 471},
            {34, 43},
            {34, 43},
            {4, 5},
            {4, 5},
            {4, 5},
            {111, 140},
            {34, 43},
            {34, 43},
            {34, 43},
    };

    /**
     * Rows run from year 11 (row 0) up to year 25 (row 14). Column 0 scales the available width,
     * and column 1 is a vertical shift as a fraction of the card height.
     */
    public static double[][] sizeAdjustmentsBig = new double[][]{
            new double[]{0.85, -0.046875},
            new double[]{0.85, -0.046875},
            new double[]{0.85, -0.078125},
            new double[]{0.8125, 0.000000},
            new double[]{0.85, 0.000000},
            new double[]{0.85, 0.000000},
            new double[]{0.85, 0.000000},
            new double[]{0.85, 0.000000},
            new double[]{0.85, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
    };

    public static double[][] sizeAdjustmentsSmall = new double[][]{
            new double[]{0.8125, -0.0281250},
            new double[]{0.8125, -0.0328125},
            new double[]{0.85, -0.03125},
            new double[]{0.8125, -0.0546875},
            new double[]{0.8125, -0.046875},
            new double[]{0.8375, -0.03125},
            new double[]{0.85, 0.000000},
            new double[]{0.85, -0.03125},
            new double[]{0.85, -0.03125},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{1.00, 0.000000},
            new double[]{0.95, 0.000000},
    };
    /**
     * Highest rating first, and null players sort last. A player with a null rating throws when
     * unboxed.
     */
    public static Comparator<Player> playerComparator = new Comparator<Player>() {
        @Override
        public int compare(final Player p1, final Player p2) {
            if (p1 == null && p2 == null)
                return 0;
            if (p1 == null)
                return 1;
            if (p2 == null)
                return -1;

            return p2.rating - p1.rating;
        }
    };
    static TinyDB tinyDB;
    public Player(PlayerEntity p) {
        this.id = p.id;
        this.year = p.year;
        this.league = p.league;
        this.club = p.club;
        this.nation = p.nation;
        this.rating = p.rating;
        this.rating1 = p.rating1;
        this.rating2 = p.rating2;
        this.rating3 = p.rating3;
        this.rating4 = p.rating4;
        this.rating5 = p.rating5;
        this.rating6 = p.rating6;
        this.fullName = p.fullName;
        this.shortName = p.shortName;
        this.cardName = p.cardName;
        this.position = p.position;
        // usedPosition starts as the natural position.
        this.usedPosition = this.position;
        this.cardType = p.cardType;
        this.altPosition1 = p.altPosition1;
        this.altPosition2 = p.altPosition2;
        this.altPosition3 = p.altPosition3;
        this.set = p.set;
        // Play styles arrive 1-based, with 0 meaning none, and are kept 0-based. Only the non-zero
        // ones are added, in slot order.
        if (p.playStyle1 != 0) this.playstyles.add(p.playStyle1 - 1);
        if (p.playStyle2 != 0) this.playstyles.add(p.playStyle2 - 1);
        if (p.playStyle3 != 0) this.playstyles.add(p.playStyle3 - 1);
        if (p.playStyle4 != 0) this.playstyles.add(p.playStyle4 - 1);
        if (p.playStyle5 != 0) this.playstyles.add(p.playStyle5 - 1);
        // For cards before year 23, alternative positions come from the primary position and
        // override the stored ones. A case that sets one alternative leaves the others as loaded,
        // and unlisted positions keep all stored values. position must not be null here, since a
        // switch on a null String throws.
        if (p.year < 23) {
            switch (this.position) {
                case "CF":
                    this.altPosition1 = "ST";
                    this.altPosition2 = "CAM";
                    break;
                case "CM":
                    this.altPosition1 = "CAM";
                    this.altPosition2 = "CDM";
                    break;
                case "RM":
                    this.altPosition1 = "RW";
                    break;
                case "LM":
                    this.altPosition1 = "LW";
                    break;
                case "LW":
                    this.altPosition1 = "LM";
                    break;
                case "RW":
                    this.altPosition1 = "RM";
                    break;
                case "ST":
                    this.altPosition1 = "CF";
                    break;
                case "LWB":
                    this.altPosition1 = "LB";
                    break;
                case "RWB":
                    this.altPosition1 = "RB";
                    break;
                case "RB":
                    this.altPosition1 = "RWB";
                    break;
                case "LB":
                    this.altPosition1 = "LWB";
                    break;
                case "CDM":
                    this.altPosition1 = "CM";
                    break;
                case "CAM":
                    this.altPosition1 = "CF";
                    this.altPosition2 = "CM";
                    break;
            }
        }

        this.sbcSquads = p.sbcSquads;
        this.sbcFirstSquadRating = p.sbcFirstSquadRating;

        // Image lookups run off the calling thread. Each getter initialises tinyDB itself, because
        // the assignment below may run after the task has started.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                getBadgeImg();
                getLeagueImg();
                getPlayerFace();
            }
        });
        if (tinyDB == null) tinyDB = new TinyDB(MyApplication.getContext());
        firstOwner = false;
    }

    public static void clearImageDiskCache() {
        final File cacheDirectory = new File(MyApplication.getContext().getCacheDir(), "picasso-cache");
        if (cacheDirectory.exists() && cacheDirectory.isDirectory()) {
            deleteDir(cacheDirectory);
        }
    }

    /**
     * Deletes children depth-first and returns false at the first child that cannot be deleted,
     * leaving the directory in place. An exception while listing is ignored, and the final delete
     * then reports the result. A plain file is simply deleted.
     */
    public static boolean deleteDir(File dir) {
        try {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
        }
        return dir.delete();
    }

    private void getPlayerFace() {
        final Context context = MyApplication.getContext();
        // The target is kept in a field so it stays reachable while the load runs, because Picasso
        // holds targets only weakly.
        picassoTargetFace = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                faceBit = new BitmapDrawable(resources, bitmap);
                try {
                    // Every registered view is redrawn when any player's image arrives, because
                    // views is shared by all players. Exceptions here are ignored.
                    for (View view : views) {
                        view.invalidate();
                    }
                } catch (Exception e) {
                }
                // Only year-25 faces are copied to local storage. Faces for other years are
                // fetched from the network on every load.
                if (year == 25) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> MyApplication.storeFaceImage(bitmap, context, id));
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        if (tinyDB == null) tinyDB = new TinyDB(context);
        // A face already saved locally is read from files instead of being downloaded.
        if (!tinyDB.getSavedImages().contains(id)) {
            String url;
            int player_id = id;

            if(year == 25){
                url = "https://images.example/fut25-players/player_" + player_id + ".png";
            }
            else if(year == 24){
                url = "https://images.example/fut24-players/player_" + player_id + ".png";
            }
            else if (year == 23) {
                url = "https://images.example/fut23-players/player_" + player_id + ".png";
            }
            else if (year == 22) {
                url = "https://images.example/fut22-players/player_" + player_id + ".png";
            }
            else if (year == 21) {
                url = "https://images.example/fut21-players/player_" + player_id + ".png";
            }
            else {
                // Years below 21 use a four-digit year folder. For example, year 19 gives
                // ".../player/2019/player_<id>.png".
                url = "https://images.example/legacy-players/player/20" + year + "/player_" + player_id + ".png";
            }

            // Wipes the whole Picasso disk cache, not only this face, before every network face
            // load.
            clearImageDiskCache();
            String finalUrl = url;
            Handler handler = new Handler(Looper.getMainLooper());
            // Picasso loads into a Target from the main thread, so the request is posted there.
            // Face loads skip both memory and network caches.
            handler.post(() -> Picasso.get().load(finalUrl).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).into(picassoTargetFace));
        } else {
            // This branch runs on the background thread that started the image lookups.
            faceBit = Drawable.createFromPath(new File(context.getFilesDir(), "player_" + id + ".png").toString());

            try {
                for (View view : views) {
                    view.invalidate();
                }
            } catch (Exception e) {
            }
        }
    }

    private void getBadgeImg() {
        final Context context = MyApplication.getContext();
        if (tinyDB == null) tinyDB = new TinyDB(context);
        picassoTargetBadge = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                badgeBit = new BitmapDrawable(context.getResources(), bitmap);
                try {
                    for (View view : views) {
                        view.invalidate();
                    }
                } catch (Exception e) {
                }
                Handler handler = new Handler(Looper.getMainLooper());
                // Every downloaded badge is stored, so the next lookup for this club reads the
                // local file.
                handler.post(() -> MyApplication.storeBadgeImage(bitmap, context, club));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                System.out.println("FAILED" + " club is " + club + e);

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        if (!tinyDB.getSavedBadges().contains(club)) {
            String url = "https://images.example/fut21_badges/badge_" + club + ".png";
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE).into(picassoTargetBadge));
        } else {
            badgeBit = Drawable.createFromPath(new File(context.getFilesDir(), "badge_" + club + ".png").toString());
            try {
                for (View view : views) {
                    view.invalidate();
                }
            } catch (Exception e) {
            }
        }
    }

    private void getLeagueImg() {
        final Context context = MyApplication.getContext();
        if (tinyDB == null) tinyDB = new TinyDB(context);
        picassoTargetLeague = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                leagueBit = new BitmapDrawable(context.getResources(), bitmap);
                try {
                    for (View view : views) {
                        view.invalidate();
                    }
                } catch (Exception e) {
                }
                Handler handler = new Handler(Looper.getMainLooper());
                // Every downloaded league image is stored, so the next lookup for this league
                // reads the local file.
                handler.post(() -> MyApplication.storeLeagueImage(bitmap, context, league));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        if (!tinyDB.getSavedLeagues().contains(league)) {
            String url = "https://images.example/fut21_badges/league_" + league + ".png";
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE).into(picassoTargetLeague));
        } else {
            leagueBit = Drawable.createFromPath(new File(context.getFilesDir(), "league_" + league + ".png").toString());
            try {
                for (View view : views) {
                    view.invalidate();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Falls back to a silhouette until a face has loaded, or when loading failed or was cancelled.
     */
    Drawable retrieveFace(Context mcontext) {
        if (faceBit != null) return faceBit;
        else
            return ContextCompat.getDrawable(mcontext, R.drawable.player_silhouette);
    }

    public Drawable retrieveBadge(Context mcontext) {
        if (badgeBit != null) return badgeBit;
        else
            return ContextCompat.getDrawable(mcontext, R.drawable.logo_silhouette);
    }

    Drawable retrieveLeague(Context mcontext) {
        if (leagueBit != null) return leagueBit;
        else
            return ContextCompat.getDrawable(mcontext, R.drawable.logo_silhouette);
    }

    private static Paint paint = new Paint();

    /**
     * Must run before drawing, because resources, colours and the package name are static. A view
     * is registered only once, and null is ignored. Each call replaces tinyDB.
     */
    public static void setResources(View v) {
        Context mcontext = MyApplication.getContext();
        resources = mcontext.getResources();
        Package = mcontext.getPackageName();
        setColours(mcontext);
        paint.setAntiAlias(true);
        if (!views.contains(v) && v != null) views.add(v);
        tinyDB = new TinyDB(mcontext);
    }

    public static void removeAllResources() {
        views.clear();
    }

    /**
     * A null argument removes the most recently registered view. An empty list is left untouched.
     */
    public static void removeReference(View v) {
        if (views.isEmpty()) return;
        if (v != null) {
            views.remove(v);
        } else views.remove(views.size() - 1);
    }

    /**
     * Cancellation errors are ignored. Clearing faceBit makes retrieveFace fall back to the
     * silhouette.
     */
    public void cancelFaceLoad() {
        try {
            Picasso.get().cancelRequest(picassoTargetFace);
        } catch (Exception e) {
        }
        this.faceBit = null;
    }

    /**
     * coloursOn is null when colours has no entry for this type.
     */
    public void setCardType(String type) {
        this.cardType = type;
        coloursOn = colours.get(cardType);
        for (View view : views) {
            view.invalidate();
        }
    }

    private Drawable reused;
    /**
     * Computes the card's size and top-left corner (pw, ph, dw, dh) and then dispatches to the
     * drawer for this card's year. As the code uses them, pleft is the available width, pright the
     * left offset, pbottom the available height and ptop the top offset. year must be 11 to 25,
     * otherwise the array lookups below throw before the try is reached.
     */
    public void drawBigPackCard(Context mcontext, Canvas canvas, int pleft, int ptop, int pright, int pbottom, float tunnelVal) {
        // Fit the card into the given area, keeping the aspect ratio of its year's card image
        int newWidth = (int) (sizeAdjustmentsBig[year - 11][0] * pleft), newHeight;
        // The two tables are indexed in opposite orders: sizeAdjustmentsBig by year - 11,
        // dimensionsBig by 25 - year. The sides are cross-multiplied to compare aspect ratios
        // without dividing. For example, with year 25 ({187, 259}, scale 1.00), pleft 400 and
        // pbottom 500: 400*259 = 103600 >= 500*187 = 93500, so height wins, giving newHeight 500
        // and newWidth 93500/259 = 361.
        if (newWidth * dimensionsBig[25 - year][1] >= pbottom * dimensionsBig[25 - year][0]) {
            newHeight = pbottom;
            newWidth = pbottom * dimensionsBig[25 - year][0] / dimensionsBig[25 - year][1];
        } else {
            newHeight = newWidth * dimensionsBig[25 - year][1] / dimensionsBig[25 - year][0];
        }
        this.ph = newHeight;
        this.pw = newWidth;
        // Centres the card vertically, then shifts it by a fraction of its own height; a negative
        // factor moves it up. For year 11 that is -0.046875 * newHeight.
        dh = (int) ((pbottom - newHeight) / 2 + ptop + sizeAdjustmentsBig[year - 11][1] * newHeight);
        // Centres the card horizontally: (400 - 361)/2 = 19 pixels past pright in the example
        // above.
        dw = (pleft - newWidth) / 2 + pright;
        this.coloursOn = colours.get(cardType);
        // Any exception from a per-year drawer is caught and logged with the card's identity, so
        // one bad card does not stop the caller's drawing.
        try {
            if (year == 25) {
                drawBigPackCard25(mcontext, canvas, (int) tunnelVal);
            }
            if (year == 24) {
                drawBigPackCard24(mcontext, canvas, (int) tunnelVal);
            }
            if (year == 23) {
                drawBigPackCard23(mcontext, canvas, (int) tunnelVal);
            }
            if (year == 22) {
                drawBigPackCard22(mcontext, canvas, tunnelVal);
            }
            if (year == 21) {
                drawBigPackCard21(mcontext, canvas, tunnelVal);
            }
            if (year == 20) {
                drawBigPackCard20(mcontext, canvas, tunnelVal);
            }
            if (year == 19) {
                drawBigPackCard19(mcontext, canvas, tunnelVal);
            }
            if (year == 18) {
                drawBigPackCard18(mcontext, canvas, tunnelVal);
            }
            if (year == 17) {
                drawBigPackCard17(mcontext, canvas, tunnelVal);
            }
            if (year == 16) {
                drawBigPackCard16(mcontext, canvas, tunnelVal);
            }
            if (year == 15) {
                drawBigPackCard15(mcontext, canvas, tunnelVal);
            }
            if (year == 14) {
                drawBigPackCard14(mcontext, canvas, tunnelVal);
            }
            if (year == 13) {
                drawBigPackCard13(mcontext, canvas, tunnelVal);
            }
            if (year == 12) {
                drawBigPackCard12(mcontext, canvas, tunnelVal);
            }
            if (year == 11) {
                drawBigPackCard11(mcontext, canvas, tunnelVal);
            }
        }catch(Exception e){
            System.out.println("FIND ME " + this.cardName + " " + this.year + " " + this.cardType);
        }
        // This runs after the try, so it runs even when drawing failed.
        reused.setCallback(null);
    }

    /**
     * tunnelVal is not used for year 25.
     */
    void drawBigPackCard25(Context mcontext, Canvas canvas, int tunnelVal) {
        drawBigCard25(mcontext, canvas, true);
    }

}
