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
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import developers.nicotom.nt25.activities.MyCardsActivity;
import developers.nicotom.nt25.data.ClubsAndLeagues;
import developers.nicotom.nt25.data.ListsAndArrays;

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
     * drawer for this card's year: the card is fitted into availWidth by availHeight at (left,
     * top). year must be 11 to 25, otherwise the array lookups below throw before the try is
     * reached.
     */
    public void drawBigPackCard(Context mcontext, Canvas canvas, int availWidth, int top, int left, int availHeight, float tunnelVal) {
        // Fit the card into the given area, keeping the aspect ratio of its year's card image
        int newWidth = (int) (sizeAdjustmentsBig[year - 11][0] * availWidth), newHeight;
        // The two tables are indexed in opposite orders: sizeAdjustmentsBig by year - 11,
        // dimensionsBig by 25 - year. The sides are cross-multiplied to compare aspect ratios
        // without dividing. For example, with year 25 ({187, 259}, scale 1.00), availWidth 400 and
        // availHeight 500: 400*259 = 103600 >= 500*187 = 93500, so height wins, giving newHeight 500
        // and newWidth 93500/259 = 361.
        if (newWidth * dimensionsBig[25 - year][1] >= availHeight * dimensionsBig[25 - year][0]) {
            newHeight = availHeight;
            newWidth = availHeight * dimensionsBig[25 - year][0] / dimensionsBig[25 - year][1];
        } else {
            newHeight = newWidth * dimensionsBig[25 - year][1] / dimensionsBig[25 - year][0];
        }
        this.ph = newHeight;
        this.pw = newWidth;
        // Centres the card vertically, then shifts it by a fraction of its own height; a negative
        // factor moves it up. For year 11 that is -0.046875 * newHeight.
        dh = (int) ((availHeight - newHeight) / 2 + top + sizeAdjustmentsBig[year - 11][1] * newHeight);
        // Centres the card horizontally: (400 - 361)/2 = 19 pixels past left in the example
        // above.
        dw = (availWidth - newWidth) / 2 + left;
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

    // Draws the big pack card, fading in flag, rating, position, badge, face and stats as tunnelVal grows
    void drawBigPackCard24 (Context mcontext, Canvas canvas, int tunnelVal) {
    	// Set here because the stats step leaves a bold typeface on the shared paint.
    	paint.setTypeface(font19);
    	// Resource names allow no spaces or hyphens, so both become underscores. A card type with
    	// no matching drawable makes the lookup fail.
    	reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw,dh,pw+dw,ph+dh);
        reused.draw(canvas);
        paint.setColor(coloursOn[0]);
        if (tunnelVal > 1500){
	        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation, "drawable", Package));
	        // Positions come from a 644x900 reference card, scaled by pw and ph and offset by dw,
	        // dh. The flag's height scales with pw alone, so its shape stays fixed.
	        reused.setBounds(pw*140/644+dw,ph*299/900+dh, pw*222/644+dw,ph*299/900+pw*5084/66976+dh);
	        // Fades in over 100 units: tunnelVal 1550 gives alpha 50*255/100 = 127.
	        if (tunnelVal < 1600) reused.setAlpha((tunnelVal-1500)*255/100);
	        else reused.setAlpha(255);
	        reused.draw(canvas);
	        // Back to full opacity so the drawable isn't left faded for later draws.
	        reused.setAlpha(255);
        }
        if (tunnelVal > 1500) {
	        // Must follow setColor, which replaces the alpha too.
	        if (tunnelVal < 1600) paint.setAlpha((tunnelVal-1500)*255/100);
	        else paint.setAlpha(255);
	        paint.setTextSize(pw*10/55);
	        if (tunnelVal < 5500) {
		        // Counts up from 20 to rating, eased by power 0.4 over 1500..5500. Rating 90 at
		        // 3500 shows (int)(70*0.5^0.4+20) = 73. A null rating throws on unboxing.
		        int tempRating = (int) ((rating-20)*Math.pow((tunnelVal-1500),0.4)/Math.pow(4000,0.4)+20);
				paint.setTextSize(pw*10/55);
				// Centre minus half the measured width, so the number centres on 181/644 of the
				// card width.
				canvas.drawText(String.valueOf(tempRating),pw*181/644-paint.measureText(String.valueOf(tempRating))/2+dw,ph*220/900+dh,paint);
	        }
	        else canvas.drawText(String.valueOf(rating),pw*181/644-paint.measureText(String.valueOf(rating))/2+dw,ph*220/900+dh,paint);
        }
        if (tunnelVal > 2500) {
	        paint.setTextSize(pw*9/100);
	        if (tunnelVal < 2600) paint.setAlpha((tunnelVal-2500)*255/100);
	        else paint.setAlpha(255);
			canvas.drawText(usedPosition,pw*181/644-paint.measureText(usedPosition)/2+dw,ph*272/900+dh,paint);
			paint.setAlpha(255);
        }
        if (tunnelVal > 3500) {
	        reused = retrieveBadge(mcontext);
	        reused.setBounds(pw*138/644+dw,ph*375/900+dh, pw*224/644+dw,ph*375/900+pw*86/644+dh);
	        if (tunnelVal < 3600) reused.setAlpha((tunnelVal-3500)*255/100);
	        else reused.setAlpha(255);
	        reused.draw(canvas);
	        reused.setAlpha(255);
        }
        if (tunnelVal > 4000) {
        reused = retrieveFace(mcontext);
        int imageWidth = reused.getIntrinsicWidth();
        int imageHeight = reused.getIntrinsicHeight();
        // Face bounds follow the image's aspect: square, 53:85 or 120:192 (drawn 8:5 tall), or any
        // other.
        if (imageWidth == imageHeight) reused.setBounds(pw*226/644+dw,ph*142/900+dh,pw*556/644+dw,ph*142/900+pw*330/644+dh);
        else if (imageWidth*85 == imageHeight*53 || imageWidth*192 == imageHeight*120) reused.setBounds(pw*90/644+dw,ph*92/900+dh,pw*560/644+dw,ph*92/900+pw*90240/77280+dh);
        else reused.setBounds(pw*140/644+dw,ph*142/900+dh,pw*540/644+dw,ph*142/900+pw*25600/35420+dh);
        if (tunnelVal < 4100) reused.setAlpha((tunnelVal-4000)*255/100);
        else reused.setAlpha(255);
        reused.draw(canvas);
        reused.setAlpha(255);
        }
		if (tunnelVal > 4500) {
	        if (tunnelVal < 4600) reused.setAlpha((tunnelVal-4500)*255/100);
	        else paint.setAlpha(255);
			paint.setTextSize(pw*9/100);
			// Integer division, so below ph 400 the width is 0, which Android draws as a hairline.
			paint.setStrokeWidth(ph/400);
			// setColor also resets alpha, so the 150 for the divider lines must come after it.
			paint.setColor(coloursOn[2]);
			paint.setAlpha(150);
			canvas.drawLine(pw*152/644+dw,ph*288/900+dh, pw*210/644+dw,ph*288/900+dh, paint);
			canvas.drawLine(pw*152/644+dw,ph*364/900+dh, pw*210/644+dw,ph*364/900+dh, paint);
			canvas.drawLine(pw*147/644+dw,ph*549/900+dh, pw*497/644+dw,ph*549/900+dh, paint);
			// Shifted left by half the stroke width so the vertical divider centres on pw/2.
			canvas.drawLine(pw/2-ph/800+dw,ph*574/900+dh, pw/2-ph/800+dw,ph*734/900+dh, paint);
			canvas.drawLine(pw*282/644+dw,ph*748/900+dh, pw*362/644+dw,ph*748/900+dh, paint);
			paint.setColor(coloursOn[2]);
			paint.setAlpha(255);
			paint.setTypeface(font19);

			if (!usedPosition.equals("GK")) {
				canvas.drawText("PAC",pw*204/644+dw,ph*617/900+dh,paint);
				canvas.drawText("SHO",pw*204/644+dw,ph*675/900+dh,paint);
				canvas.drawText("PAS",pw*204/644+dw,ph*733/900+dh,paint);
				canvas.drawText("DRI",pw*438/644+dw,ph*617/900+dh,paint);
				canvas.drawText("DEF",pw*438/644+dw,ph*675/900+dh,paint);
				canvas.drawText("PHY",pw*438/644+dw,ph*733/900+dh,paint);
			} else {
				canvas.drawText("DIV",pw*204/644+dw,ph*617/900+dh,paint);
				canvas.drawText("HAN",pw*204/644+dw,ph*675/900+dh,paint);
				canvas.drawText("KIC",pw*204/644+dw,ph*733/900+dh,paint);
				canvas.drawText("REF",pw*438/644+dw,ph*617/900+dh,paint);
				canvas.drawText("SPE",pw*438/644+dw,ph*675/900+dh,paint);
				canvas.drawText("POS",pw*438/644+dw,ph*733/900+dh,paint);
			}
			paint.setTypeface(Typeface.create(font19,Typeface.BOLD));

			// A null stat prints as "null" rather than throwing.
			canvas.drawText(String.valueOf(rating1),pw*162/644-paint.measureText(String.valueOf(rating1))/2+dw,ph*617/900+dh,paint);
			canvas.drawText(String.valueOf(rating2),pw*162/644-paint.measureText(String.valueOf(rating2))/2+dw,ph*675/900+dh,paint);
			canvas.drawText(String.valueOf(rating3),pw*162/644-paint.measureText(String.valueOf(rating3))/2+dw,ph*733/900+dh,paint);
			canvas.drawText(String.valueOf(rating4),pw*398/644-paint.measureText(String.valueOf(rating4))/2+dw,ph*617/900+dh,paint);
			canvas.drawText(String.valueOf(rating5),pw*398/644-paint.measureText(String.valueOf(rating5))/2+dw,ph*675/900+dh,paint);
			canvas.drawText(String.valueOf(rating6),pw*398/644-paint.measureText(String.valueOf(rating6))/2+dw,ph*733/900+dh,paint);

			paint.setTextSize(pw*10/100);
			paint.setColor(coloursOn[1]);
			canvas.drawText(cardName.toUpperCase(),pw/2-paint.measureText(cardName.toUpperCase())/2+dw,ph*535/900+dh,paint);
	        paint.setAlpha(255);
		}
    }

	/**
	 * Draws one frame of the pack reveal at tunnelVal milliseconds. The background is always
	 * drawn. The flag and rating appear at 1.5s, the position at 2.5s, the badge at 3.5s, the face
	 * at 4s and the stats at 4.5s. Positions are fractions of a 644x900 layout, scaled to pw by ph
	 * and offset by dw, dh.
	 */
	void drawBigPackCard23(Context context, Canvas canvas, int tunnelVal) {
		//tunnelVal represents a millisecond value of the elapsed time
		paint.setTypeface(font19);
		// Resource names allow only letters, digits and underscores, so "gold rare-x" must map to
		// "gold_rare_x". The result must name an existing drawable.
		reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" " ,"_").replaceAll("-","_") , "drawable",Package));
		reused.setBounds(dw ,dh ,dw + pw , dh + ph);
		reused.draw(canvas);
		paint.setColor(coloursOn[0]);
		//1.5sec draw the flag on the card
		if (tunnelVal > 1500) {
			reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable",Package));
			// The height is taken from pw, not ph, to keep the flag's shape: 66976 = 644*104 and
			// 5084 = 82*62, so height = width*62/104. With pw=644 the flag is 82 wide and 48 high.
			reused.setBounds(dw + (pw * 140 / 644) , dh + (ph * 299 / 900) , dw + (pw * 222 / 644), dh + (ph * 299 / 900) + (pw * 5084 / 66976));
			if (tunnelVal < 1600) {
				// Fades in over 100ms, e.g. at 1550 the alpha is 127.
				reused.setAlpha((tunnelVal - 1500) * 255 / 100);
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			// Drawables from one resource share state unless mutated, so full alpha is restored to
			// keep a partial fade off later draws.
			reused.setAlpha(255);
		}
		//1.5sec onwards draw the rating on the card
		if (tunnelVal>1500){
			if (tunnelVal<1600){
				paint.setAlpha(255*(tunnelVal-1500)/100);
			} else {
				paint.setAlpha(255);
			}
			paint.setTextSize(10*pw/55);
			//from 1.5s to 5.5s the shown rating counts up from 20 to the final rating
			if (tunnelVal<5500) {
				// Ease-out count from 20 up to rating: (rating-20)*(elapsed/4000)^0.4 + 20. For
				// rating 90 at 2500ms this gives 70*0.25^0.4 ≈ 40, so 60 is shown; at 5500ms it
				// reaches 90. A null rating throws on unboxing.
				final int temp = (int) ((rating - 20) * Math.pow(tunnelVal - 1500, 0.4) / Math.pow(4000, 0.4) + 20);
				paint.setTextSize(10*pw/55);
				// Centred on x = pw*181/644 by subtracting half the measured text width.
				canvas.drawText(String.valueOf(temp), pw * 181 / 644 - paint.measureText(String.valueOf(temp)) / 2f + dw, ph * 220 / 900 + dh, paint);
			} else {
				//from 5.5s onwards we draw the final rating
				canvas.drawText(String.valueOf(rating), pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph * 220 / 900 + dh,paint);
			}
		}
		//2.5s onwards draw the position text
		if (tunnelVal>2500){
			paint.setTextSize(pw * 9 / 100);
			if (tunnelVal<2600) {
				paint.setAlpha(255 * (tunnelVal - 2500) / 100);
			} else {
				paint.setAlpha(255);
			}
			canvas.drawText(usedPosition, pw * 181 / 644 - paint.measureText(usedPosition) / 2f + dw, ph * 272 / 900 + dh, paint);
			paint.setAlpha(255);
		}
		//3.5s draw the badge
		if (tunnelVal>3500){
			reused = retrieveBadge(context);
			// Width and height are both pw*86/644, so the badge stays square whatever ph is.
			reused.setBounds(dw + (pw * 138 / 644), dh + (ph * 375 / 900), dw + (pw * 224 / 644), dh + (ph * 375 / 900) + (pw * 86 / 644));
			if (tunnelVal < 3600) {
				reused.setAlpha((tunnelVal - 3500) * 255 / 100);
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//4s draw the face of the player
		if (tunnelVal>4000){
			reused = retrieveFace(context);
			int w = reused.getIntrinsicWidth();
			int h = reused.getIntrinsicHeight();
			if (w == h) {
				reused.setBounds(dw +(pw * 226 / 644), dh + (ph * 142 / 900), dw + (pw * 556 / 644), dh + (ph * 142 / 900) + (pw * 330 / 644));
			} else if (w * 85 == h * 53 || w * 192 == h * 120) {
				reused.setBounds(dw + (pw * 90 / 644), dh + (ph * 92 / 900), dw + (pw * 560 / 644), dh + (ph * 92 / 900) + (pw * 90240 / 77280));
			} else {
				// 35420 = 644*55 and 25600 = 400*64, so the box is pw*400/644 wide and width*64/55
				// high.
				reused.setBounds(dw + (pw * 140 / 644), dh + (ph * 142 / 900), dw + (pw * 540 / 644), dh + (ph * 142 / 900) + (pw * 25600 / 35420));
			}
			if (tunnelVal < 4100) {
				reused.setAlpha((tunnelVal - 4000) * 255 / 100);
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//4.5s draw the stat lines, labels and values
		if (tunnelVal>4500){
			if (tunnelVal<4600){
				reused.setAlpha(255*(tunnelVal-4500)/100);
			} else {
				paint.setAlpha(255);
			}
			//draw the divider lines
			paint.setTextSize(pw * 9 / 100);
			// Integer division gives 0 when ph < 400, which Android draws as a hairline.
			paint.setStrokeWidth(ph / 400);
			paint.setColor(coloursOn[2]);
			paint.setAlpha(150);
			canvas.drawLine(dw + (pw * 152 / 644), dh + (ph * 288 / 900), dw + (pw * 210 / 644), dh + (ph * 288 / 900), paint);
			canvas.drawLine(dw + (pw * 152 / 644), dh + (ph * 364 / 900), dw + (pw * 210 / 644), dh + (ph * 364 / 900), paint);
			canvas.drawLine(dw + (pw * 147 / 644), dh + (ph * 549 / 900), dw + (pw * 497 / 644), dh + (ph * 549 / 900), paint);
			// Moving x left by ph/800, half the stroke width, centres the vertical divider on
			// pw/2.
			canvas.drawLine(dw + (pw / 2 - ph / 800), dh + (ph * 574 / 900), dw + (pw / 2 - ph / 800), dh + (ph * 734 / 900), paint);
			canvas.drawLine(dw + (pw * 282 / 644), dh + (ph * 748 / 900), dw + (pw * 362 / 644), dh + (ph * 748 / 900), paint);
			//draw stat labels if it is not a goalkeeper
			paint.setColor(coloursOn[2]);
			paint.setAlpha(255);
			paint.setTypeface(font19);
			// Exact, case-sensitive match; a null usedPosition throws here.
			if (!usedPosition.equals("GK")){
				canvas.drawText("PAC", dw + (pw * 204 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("SHO", dw + (pw * 204 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("PAS", dw + (pw * 204 / 644), dh + (ph * 733 / 900), paint);
				canvas.drawText("DRI", dw + (pw * 438 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("DEF", dw + (pw * 438 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("PHY", dw + (pw * 438 / 644), dh + (ph * 733 / 900), paint);
			} else {
				//draw stat labels if it is a goalkeeper
				canvas.drawText("DIV", dw + (pw * 204 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("HAN", dw + (pw * 204 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("KIC", dw + (pw * 204 / 644), dh + (ph * 733 / 900), paint);
				canvas.drawText("REF", dw + (pw * 438 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("SPE", dw + (pw * 438 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("POS", dw + (pw * 438 / 644), dh + (ph * 733 / 900), paint);
			}
			// The bold typeface stays on the shared Paint; the next frame restores font19 at its
			// start.
			paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
			//draw stats values
			canvas.drawText(String.valueOf(rating1), pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph * 617 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating2), pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph * 675 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating3), pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph * 733 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating4), pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph * 617 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating5), pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph * 675 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating6), pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph * 733 / 900 + dh, paint);
			paint.setTextSize(pw * 10 / 100);
			paint.setColor(coloursOn[1]);
			canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 535 / 900 + dh, paint);
			paint.setAlpha(255);
		}
	}

	/**
	 * Variant where each element scales timeRef by its own rate. The flag fades in from about 0.33
	 * to 0.42, the position from 0.88 to 1.12, and the badge from 2.30 to 3.04. The face fades
	 * from 2.8 to 3.2, and the rating and stats from 4.5 to 4.9. There is no count-up.
	 */
	void drawBigPackCard22(Context context, Canvas canvas, float timeRef) {
		paint.setTypeface(font19);
		reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" " ,"_").replaceAll("-","_") , "drawable",Package));
		reused.setBounds(dw ,dh ,pw + dw , ph + dh);
		reused.draw(canvas);
		paint.setColor(coloursOn[0]);
		//draw the flag
		if (3.35F * timeRef > 1.1F){
			reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable",Package));
			reused.setBounds(dw + (pw * 140 / 644) , dh + (ph * 299 / 900) , dw + (pw * 222 / 644), dh + (ph * 299 / 900) + (pw * 5084 / 66976));
			if (3.35F * timeRef < 1.4F){
				reused.setAlpha((int) ((3.35F * timeRef - 1.1F) * 255.0F / 0.3));
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//draw the position that the player is playing
		if (2.15F * timeRef > 1.9F){
			paint.setTextSize(pw * 9 / 100);
			if (2.15F * timeRef < 2.4F){
				// Fade over 0.5 of scaled time: at timeRef 1.0 the alpha is (2.15-1.9)/0.5*255 ≈
				// 127.
				paint.setAlpha((int) ((2.15F * timeRef - 1.9F) / 0.5F * 255.0F));
			} else {
				paint.setAlpha(255);
			}
			canvas.drawText(usedPosition, pw * 181 / 644 - paint.measureText(usedPosition) / 2f + dw, ph * 272 / 900 + dh, paint);
			paint.setAlpha(255);
		}
		//draw the badge
		if (1.35F * timeRef > 3.1F){
			reused = retrieveBadge(context);
			reused.setBounds(dw + (pw * 138 / 644), dh + (ph * 375 / 900), dw + (pw * 224 / 644), dh + (ph * 375 / 900) + (pw * 86 / 644));
			if (1.35F * timeRef < 4.1F){
				reused.setAlpha((int) ((1.35F * timeRef - 3.1F) / 1.0F * 255.0F));
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//draw the face of the player
		if (timeRef>2.8F){
			reused = retrieveFace(context);
			int w = reused.getIntrinsicWidth();
			int h = reused.getIntrinsicHeight();
			if (w == h) {
				reused.setBounds(dw +(pw * 226 / 644), dh + (ph * 142 / 900), dw + (pw * 556 / 644), dh + (ph * 142 / 900) + (pw * 330 / 644));
			} else {
				reused.setBounds(dw + (pw * 140 / 644), dh + (ph * 142 / 900), dw + (pw * 540 / 644), dh + (ph * 142 / 900) + (pw * 25600 / 35420));
			}
			if (timeRef<3.2F){
				reused.setAlpha((int)((timeRef - 2.8F) * 255.0F / 0.4F));
			} else {
				reused.setAlpha(255);
			}
			reused.draw(canvas);
			reused.setAlpha(255);
		}
		//draw the overall rating, the stat lines, labels and values
		if (timeRef>4.5F){
			if (timeRef<4.9F){
				paint.setAlpha((int) ((timeRef - 4.5F) * 255.0F / 0.4F));
			} else {
				paint.setAlpha(255);
			}
			paint.setTextSize(10*pw/55);
			canvas.drawText(String.valueOf(rating), pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph * 220 / 900 + dh,paint);
			paint.setTextSize(pw * 9 / 100);
			paint.setStrokeWidth(ph / 400);
			paint.setColor(coloursOn[2]);
			// Dividers are drawn at fixed alpha 150 regardless of the fade set above.
			paint.setAlpha(150);
			canvas.drawLine(dw + (pw * 152 / 644), dh + (ph * 288 / 900), dw + (pw * 210 / 644), dh + (ph * 288 / 900), paint);
			canvas.drawLine(dw + (pw * 152 / 644), dh + (ph * 364 / 900), dw + (pw * 210 / 644), dh + (ph * 364 / 900), paint);
			canvas.drawLine(dw + (pw * 147 / 644), dh + (ph * 549 / 900), dw + (pw * 497 / 644), dh + (ph * 549 / 900), paint);
			canvas.drawLine(dw + (pw / 2 - ph / 800), dh + (ph * 574 / 900), dw + (pw / 2 - ph / 800), dh + (ph * 734 / 900), paint);
			canvas.drawLine(dw + (pw * 282 / 644), dh + (ph * 748 / 900), dw + (pw * 362 / 644), dh + (ph * 748 / 900), paint);
			//draw stat labels if it is not a goalkeeper
			paint.setColor(coloursOn[2]);
			paint.setAlpha(255);
			paint.setTypeface(font19);
			if (!usedPosition.equals("GK")){
				canvas.drawText("PAC", dw + (pw * 204 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("SHO", dw + (pw * 204 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("PAS", dw + (pw * 204 / 644), dh + (ph * 733 / 900), paint);
				canvas.drawText("DRI", dw + (pw * 438 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("DEF", dw + (pw * 438 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("PHY", dw + (pw * 438 / 644), dh + (ph * 733 / 900), paint);
			} else {
				//draw stat labels if it is a goalkeeper
				canvas.drawText("DIV", dw + (pw * 204 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("HAN", dw + (pw * 204 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("KIC", dw + (pw * 204 / 644), dh + (ph * 733 / 900), paint);
				canvas.drawText("REF", dw + (pw * 438 / 644), dh + (ph * 617 / 900), paint);
				canvas.drawText("SPE", dw + (pw * 438 / 644), dh + (ph * 675 / 900), paint);
				canvas.drawText("POS", dw + (pw * 438 / 644), dh + (ph * 733 / 900), paint);
			}
			paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
			//draw stats values
			canvas.drawText(String.valueOf(rating1), pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph * 617 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating2), pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph * 675 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating3), pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph * 733 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating4), pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph * 617 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating5), pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph * 675 / 900 + dh, paint);
			canvas.drawText(String.valueOf(rating6), pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph * 733 / 900 + dh, paint);
			paint.setTextSize(pw * 10 / 100);
			paint.setColor(coloursOn[1]);
			canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 535 / 900 + dh, paint);
			paint.setAlpha(255);
		}
	}

    /**
     * Draws the card with parts fading in as mscale grows. The flag starts at about 0.33, the
     * position at 0.88, the badge at 2.30, the face at 2.8, and ratings and name at 4.5. Each
     * alpha ramps linearly across its own window.
     */
    void drawBigPackCard21(Context mcontext, Canvas canvas, float mscale){
        paint.setTypeface(font19);
        // Resource names cannot hold spaces or hyphens, so both become underscores, e.g. "a b-c"
        // becomes "a_b_c". An unknown name gives id 0, and getDrawable then throws.
        reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable",Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        if (3.35f * mscale > 1.1f) {
            reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation,"drawable",Package));
            // The width is 82/644 of pw. The height is also taken from pw, so the flag keeps its
            // shape whatever ph is. With pw=644 the box is 82 x 48.
            reused.setBounds((pw * 140 / 644) + dw, (ph * (299) / 900) + dh, (pw * 222 / 644) + dw, (ph * (299) / 900) + (pw * 5084 / 66976) + dh);
            if (3.35f * mscale < 1.40f) {
                // With mscale=0.373, 3.35*0.373 is about 1.25, so the alpha is 255*0.15/0.30,
                // about 127.
                reused.setAlpha((int) (255 * (3.35f * mscale - 1.1f) / 0.30));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            // Drawables from one resource share state unless mutated, so the alpha goes back to
            // full to keep other uses of this image opaque.
            reused.setAlpha(255);
        }

        // setColor also replaces the alpha, so the colour must be set before the fade alpha below.
        paint.setColor(coloursOn[0]);
        if (2.15f * mscale > 1.9f) {
            paint.setTextSize(pw * 9 / 100);
            if (2.15f * mscale < 2.40f) {
                paint.setAlpha((int) (255 * (2.15f * mscale - 1.9f) / 0.50));
            } else {
                paint.setAlpha(255);
            }
            // Centred at 181/644 of pw. measureText must come after setTextSize for the width to
            // match the drawn text.
            canvas.drawText(usedPosition, (pw * 181 / 644) - paint.measureText(usedPosition) / 2 + dw, (ph * 272 / 900) + dh, paint);
            paint.setAlpha(255);
        }
        if (1.35f * mscale > 3.1f) {
            reused= retrieveBadge(mcontext);

            // The height equals the width (86/644 of pw), so the badge is square.
            reused.setBounds((pw * 138 / 644) + dw, (ph * (375) / 900) + dh, (pw * 224 / 644) + dw, (ph * (375) / 900) + (pw * 86 / 644) + dh);
            if (1.35f * mscale < 4.10f) {
                reused.setAlpha((int) (255 * (1.35f * mscale - 3.1f) / 1.0f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (mscale > 2.8f) {

            reused=retrieveFace(mcontext);

            // Square images get a square box 330/644 of pw wide. Others get a box 400/644 wide
            // whose height also comes from pw.
            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight()) {
                reused.setBounds((pw * 226 / 644) + dw, (ph * 142 / 900) + dh, (pw * 556 / 644) + dw, (ph * 142 / 900) + (pw * (330) / 644) + dh);
            }else{
                reused.setBounds((pw * 140 / 644) + dw,(int)(ph * 142.0 / 900.0) + dh, (int)(pw * 540.0 / 644.0) + dw, (int)(ph * 142.0 / 900) + (int)(pw * (25600.0) / 35420f) + dh);

            }
            if (mscale < 3.20f) {
                reused.setAlpha((int) (255 * (mscale - 2.80f) / 0.40f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (mscale > 4.5f) {
            if (mscale < 4.90f) {
                paint.setAlpha((int) (255 * (mscale - 4.50f) / 0.40f));
            } else {
                paint.setAlpha(255);
            }
            paint.setTextSize(pw * 10 / 55);
            // Euro 2020 card types switch font before the rating is measured, so the centring uses
            // the right glyph widths.
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }

            // String.valueOf turns a null rating into the text "null".
            canvas.drawText(String.valueOf(rating), (pw * 181 / 644) - paint.measureText(String.valueOf(rating)) / 2 + dw, (ph * 220 / 900) + dh, paint);

            paint.setTextSize(pw * 9 / 100);
            // Integer division means ph below 400 gives width 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            // The divider lines use a fixed alpha of 150, not the fade value set above.
            paint.setAlpha(150);
            canvas.drawLine((pw * 152 / 644) + dw, (ph * 288 / 900) + dh, (pw * 210 / 644) + dw, (ph * 288 / 900) + dh, paint);
            canvas.drawLine((pw * 152 / 644) + dw, (ph * 364 / 900) + dh, (pw * 210 / 644) + dw, (ph * 364 / 900) + dh, paint);
            canvas.drawLine((pw * 147 / 644) + dw, (ph * 549 / 900) + dh, (pw * 497 / 644) + dw, (ph * 549 / 900) + dh, paint);
            // Shifted left by half the stroke width (ph/800), so keep it in step with the stroke
            // set above.
            canvas.drawLine((pw / 2) - (ph / 800) + dw, (ph * 574 / 900) + dh, (pw / 2) - (ph / 800) + dw, (ph * 734 / 900) + dh, paint);
            canvas.drawLine((pw * 282 / 644) + dw, (ph * 748 / 900) + dh, (pw * 362 / 644) + dw, (ph * 748 / 900) + dh, paint);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(255);
            paint.setTypeface(font19);
            // Goalkeepers get their own six labels. A null usedPosition throws here.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", (pw * 204 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("SHO", (pw * 204 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("PAS", (pw * 204 / 644) + dw, (ph * 733 / 900) + dh, paint);
                canvas.drawText("DRI", (pw * 438 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("DEF", (pw * 438 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("PHY", (pw * 438 / 644) + dw, (ph * 733 / 900) + dh, paint);
            } else {
                canvas.drawText("DIV", (pw * 204 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("HAN", (pw * 204 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("KIC", (pw * 204 / 644) + dw, (ph * 733 / 900) + dh, paint);
                canvas.drawText("REF", (pw * 438 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("SPE", (pw * 438 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("POS", (pw * 438 / 644) + dw, (ph * 733 / 900) + dh, paint);
            }

            // Style 1 is Typeface.BOLD, used for the six stat values.
            paint.setTypeface(Typeface.create(font19, 1));
            canvas.drawText(String.valueOf(rating1), (pw * 162 / 644) - paint.measureText(String.valueOf(rating1)) / 2 + dw, (ph * 617 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating2), (pw * 162 / 644) - paint.measureText(String.valueOf(rating2)) / 2 + dw, (ph * 675 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating3), (pw * 162 / 644) - paint.measureText(String.valueOf(rating3)) / 2 + dw, (ph * 733 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating4), (pw * 398 / 644) - paint.measureText(String.valueOf(rating4)) / 2 + dw, (ph * 617 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating5), (pw * 398 / 644) - paint.measureText(String.valueOf(rating5)) / 2 + dw, (ph * 675 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating6), (pw * 398 / 644) - paint.measureText(String.valueOf(rating6)) / 2 + dw, (ph * 733 / 900) + dh, paint);
            paint.setTextSize(pw * 10 / 100);
            paint.setColor(coloursOn[1]);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            // Centred on the card's middle and measured with whichever typeface is set at this
            // point.
            canvas.drawText(cardName.toUpperCase(), (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2 + dw, (ph * 535 / 900) + dh, paint);
            // Leaves the shared paint opaque for the next caller. The typeface is not restored.
            paint.setAlpha(255);

        }
    }
    /**
     * Same layout and fade windows as drawBigPackCard21, but the stat labels use coloursOn[0] and
     * there is no euro2020 font switch.
     */
    void drawBigPackCard20(Context mcontext, Canvas canvas, float mscale){
        paint.setTypeface(font19);
        reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"),"drawable",Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        if (3.35f * mscale > 1.1f) {
            reused=ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation,"drawable",Package));
            reused.setBounds((pw * 140 / 644) + dw, (ph * (299) / 900) + dh, (pw * 222 / 644) + dw, (ph * (299) / 900) + (pw * 5084 / 66976) + dh);
            if (3.35f * mscale < 1.40f) {
                reused.setAlpha((int) (255 * (3.35f * mscale - 1.1f) / 0.30));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);
        if (2.15f * mscale > 1.9f) {
            paint.setTextSize(pw * 9 / 100);
            if (2.15f * mscale < 2.40f) {
                paint.setAlpha((int) (255 * (2.15f * mscale - 1.9f) / 0.50));
            } else {
                paint.setAlpha(255);
            }
            canvas.drawText(usedPosition, (pw * 181 / 644) - paint.measureText(usedPosition) / 2 + dw, (ph * 272 / 900) + dh, paint);
            paint.setAlpha(255);
        }
        if (1.35f * mscale > 3.1f) {

            reused= retrieveBadge(mcontext);

            reused.setBounds((pw * 138 / 644) + dw, (ph * (375) / 900) + dh, (pw * 224 / 644) + dw, (ph * (375) / 900) + (pw * 86 / 644) + dh);
            if (1.35f * mscale < 4.10f) {
                reused.setAlpha((int) (255 * (1.35f * mscale - 3.1f) / 1.0f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (mscale > 2.8f) {

            reused=retrieveFace(mcontext);

            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight()) {
                reused.setBounds((pw * 226 / 644) + dw, (ph * 142 / 900) + dh, (pw * 556 / 644) + dw, (ph * 142 / 900) + (pw * (330) / 644) + dh);
            }else{
                reused.setBounds((pw * 140 / 644) + dw,(int)(ph * 142.0 / 900.0) + dh, (int)(pw * 540.0 / 644.0) + dw, (int)(ph * 142.0 / 900) + (int)(pw * (25600.0) / 35420f) + dh);

            }
            if (mscale < 3.20f) {
                reused.setAlpha((int) (255 * (mscale - 2.80f) / 0.40f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (mscale > 4.5f) {
            if (mscale < 4.90f) {
                paint.setAlpha((int) (255 * (mscale - 4.50f) / 0.40f));
            } else {
                paint.setAlpha(255);
            }
            paint.setTextSize(pw * 10 / 55);

            canvas.drawText(String.valueOf(rating), (pw * 181 / 644) - paint.measureText(String.valueOf(rating)) / 2 + dw, (ph * 220 / 900) + dh, paint);

            paint.setTextSize(pw * 9 / 100);
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(150);
            canvas.drawLine((pw * 152 / 644) + dw, (ph * 288 / 900) + dh, (pw * 210 / 644) + dw, (ph * 288 / 900) + dh, paint);
            canvas.drawLine((pw * 152 / 644) + dw, (ph * 364 / 900) + dh, (pw * 210 / 644) + dw, (ph * 364 / 900) + dh, paint);
            canvas.drawLine((pw * 147 / 644) + dw, (ph * 549 / 900) + dh, (pw * 497 / 644) + dw, (ph * 549 / 900) + dh, paint);
            canvas.drawLine((pw / 2) - (ph / 800) + dw, (ph * 574 / 900) + dh, (pw / 2) - (ph / 800) + dw, (ph * 734 / 900) + dh, paint);
            canvas.drawLine((pw * 282 / 644) + dw, (ph * 748 / 900) + dh, (pw * 362 / 644) + dw, (ph * 748 / 900) + dh, paint);
            paint.setColor(coloursOn[0]);
            paint.setAlpha(255);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", (pw * 204 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("SHO", (pw * 204 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("PAS", (pw * 204 / 644) + dw, (ph * 733 / 900) + dh, paint);
                canvas.drawText("DRI", (pw * 438 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("DEF", (pw * 438 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("PHY", (pw * 438 / 644) + dw, (ph * 733 / 900) + dh, paint);
            } else {
                canvas.drawText("DIV", (pw * 204 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("HAN", (pw * 204 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("KIC", (pw * 204 / 644) + dw, (ph * 733 / 900) + dh, paint);
                canvas.drawText("REF", (pw * 438 / 644) + dw, (ph * 617 / 900) + dh, paint);
                canvas.drawText("SPE", (pw * 438 / 644) + dw, (ph * 675 / 900) + dh, paint);
                canvas.drawText("POS", (pw * 438 / 644) + dw, (ph * 733 / 900) + dh, paint);
            }

            paint.setTypeface(Typeface.create(font19, 1));
            canvas.drawText(String.valueOf(rating1), (pw * 162 / 644) - paint.measureText(String.valueOf(rating1)) / 2 + dw, (ph * 617 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating2), (pw * 162 / 644) - paint.measureText(String.valueOf(rating2)) / 2 + dw, (ph * 675 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating3), (pw * 162 / 644) - paint.measureText(String.valueOf(rating3)) / 2 + dw, (ph * 733 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating4), (pw * 398 / 644) - paint.measureText(String.valueOf(rating4)) / 2 + dw, (ph * 617 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating5), (pw * 398 / 644) - paint.measureText(String.valueOf(rating5)) / 2 + dw, (ph * 675 / 900) + dh, paint);
            canvas.drawText(String.valueOf(rating6), (pw * 398 / 644) - paint.measureText(String.valueOf(rating6)) / 2 + dw, (ph * 733 / 900) + dh, paint);
            paint.setTextSize(pw * 10 / 100);

            canvas.drawText(cardName.toUpperCase(), (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2 + dw, (ph * 535 / 900) + dh, paint);
            paint.setAlpha(255);

        }
    }

    // Each part of the card fades in once tunnelVal passes its own threshold
    void drawBigPackCard19(Context mcontext, Canvas canvas, float tunnelVal) {

        paint.setTypeface(font19);
        // The drawable name is cardType with spaces and hyphens turned into underscores, since
        // resource names allow neither. For example "Gold Rare-X" looks up gold_rare_x.
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph+dh);
        reused.draw(canvas);

        // coloursOn[3] is read only when present. Indices 0 and 2 are always read, so the array
        // needs at least three entries.
        if (coloursOn.length>3) {
            reused = ContextCompat.getDrawable(mcontext,R.drawable.band2);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
            // The band is 36% of the card width, and its height keeps band2's aspect ratio. With
            // pw=500 and a 200x50 image the band is 180x45.
            reused.setBounds(pw/23+dw, dh, pw/23+dw+pw * 36/100, dh+reused.getIntrinsicHeight() * 36 * pw / (reused.getIntrinsicWidth() * 100));
            reused.draw(canvas);

        }

        if (3.35F*tunnelVal>1.1f) {
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw+ pw * 14 / 60 - pw / 14, ph * 101 / 300 + dh, dw + pw * 14 / 60 + pw / 14, dh + ph * 101 / 300 + pw * 62 / 728);
            // The flag fades in while 3.35*tunnelVal goes from 1.1 to 1.4, so tunnelVal runs from
            // about 0.33 to 0.42. At 3.35*tunnelVal = 1.25 the alpha is 127.
            if (3.35F*tunnelVal<1.4f) reused.setAlpha((int) ((3.35F*tunnelVal-1.1f) * 255.0F / 0.3));
            else reused.setAlpha(255);
            reused.draw(canvas);
            // Restore full opacity. Drawables from the same resource can share state, so a faded
            // alpha could carry over to the next use.
            reused.setAlpha(255);
        }
        paint.setColor(coloursOn[0]);
        if (2.15f*tunnelVal>1.90f) {
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw* 10/ 100);
            // The position text fades in while tunnelVal runs from about 0.88 to 1.12.
            if (2.15f*tunnelVal<2.40f) paint.setAlpha((int)((2.15f*tunnelVal-1.9f)/ 0.5f * 255.0F));
            else  paint.setAlpha(255);
            canvas.drawText(usedPosition, pw * 14/ 60 - paint.measureText(usedPosition)/ 2 + dw, ph * 89/ 300 + dh, paint);
            paint.setAlpha(255);
        }
        if (1.35f*tunnelVal>3.10f) {
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw+pw * 14 / 60 - pw / 14, dh+ ph * 127 / 300, dw + pw * 14 / 60 + pw  / 14, dh + ph * 127 / 300 + pw / 7);
            // The badge fades in while tunnelVal runs from about 2.30 to 3.04.
            if (1.35f*tunnelVal<4.10f) reused.setAlpha((int)((1.35f*tunnelVal-3.10f)/1.0f * 255.0F));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (tunnelVal>2.80f) {
            reused= retrieveFace(mcontext);
            // A non-square face is drawn 0.8*pw wide, with its height scaled to keep its aspect
            // ratio.
            if (reused.getIntrinsicWidth()!=reused.getIntrinsicHeight()) reused.setBounds(dw+pw * 6 / 12 - pw *23 / 60, dh+ph * 43 / 300, dw+pw * 6 / 12 + pw *25 / 60, dh+pw * 43/300 + reused.getIntrinsicHeight() *24* pw / (reused.getIntrinsicWidth()*30));
            else reused.setBounds(dw+pw * 16 / 24 - pw *21 / 60, dh+ph * 167 / 1200, dw+pw * 16 / 24 + pw *17 / 60, dh +ph * 167 / 1200+ pw * 18/30);
            if (tunnelVal<3.2f) reused.setAlpha((int)((tunnelVal-2.80f) * 255.0F/0.4f));
            else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if (tunnelVal>4.5f) {
            if (tunnelVal<4.9f) paint.setAlpha((int)((tunnelVal-4.5f) * 255.0F/0.4f));
            else paint.setAlpha(255);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw* 11/ 55);

            // A null rating is printed as "null".
            canvas.drawText(String.valueOf(rating), pw * 14/ 60 - paint.measureText(String.valueOf(rating))/ 2 + dw, ph * 70/ 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext,R.drawable.basic);
            reused.setBounds(dw+pw * 7 / 16,dh+ ph * 87 /100, dw+pw * 7 / 16 + pw /8,dh + ph * 87 / 100 + pw / 8);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            paint.setTextSize(pw* 10/ 100);
            paint.setStrokeWidth(ph/400);
            paint.setAlpha(150);
            canvas.drawLine(dw+pw * 15/ 80, dh+ph * 95/ 300, dw+pw * 23/ 80, dh+ph * 95/ 300,paint);
            canvas.drawLine(dw+pw * 15/ 80, dh+ph * 122/ 300, dw+pw * 23/ 80, dh+ph * 122/ 300,paint);
            canvas.drawLine(dw+pw * 15/ 80, dh+ph * 187/ 300, dw+pw * 66/ 80, dh+ph * 187/ 300,paint);

            canvas.drawLine(dw+pw / 2 - ph/800, dh+ph * 195/ 300, dw+pw / 2 - ph/800, dh+ph*252/300,paint);

            canvas.drawLine(dw+pw * 34/ 80, dh+ph * 260/ 300, dw+pw * 46/ 80, dh+ph*260/300,paint);
            paint.setAlpha(255);
            // Goalkeepers get keeper labels. rating1 to rating3 fill the left column and rating4
            // to rating6 the right.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw+ pw * 27/100, dh+ph * 139/ 200, paint);
                canvas.drawText("SHO", dw+ pw * 27/100, dh+ph * 154/ 200, paint);
                canvas.drawText("PAS", dw+ pw * 27/100, dh+ph * 169/ 200, paint);
                canvas.drawText("DRI", dw+ pw * 72/100, dh+ph * 139/ 200, paint);
                canvas.drawText("DEF", dw+ pw * 72/100, dh+ph * 154/ 200, paint);
                canvas.drawText("PHY", dw+ pw * 72/100, dh+ph * 169/ 200, paint);
            } else {
                canvas.drawText("DIV", dw+ pw * 27/100, dh+ph * 139/ 200, paint);
                canvas.drawText("HAN", dw+ pw * 27/100, dh+ph * 154/ 200, paint);
                canvas.drawText("KIC", dw+ pw * 27/100, dh+ph * 169/ 200, paint);
                canvas.drawText("REF", dw+ pw * 72/100, dh+ph * 139/ 200, paint);
                canvas.drawText("SPE", dw+ pw * 72/100, dh+ph * 154/ 200, paint);
                canvas.drawText("POS", dw+ pw * 72/100, dh+ph * 169/ 200, paint);
            }
            canvas.drawText(String.valueOf(rating1),  pw * 19/ 100 - paint.measureText(String.valueOf(rating1))/ 2 + dw, dh+ph * 139/ 200, paint);
            canvas.drawText(String.valueOf(rating2),  pw * 19/ 100 - paint.measureText(String.valueOf(rating2))/ 2 + dw, dh+ph * 154/ 200, paint);
            canvas.drawText(String.valueOf(rating3),  pw * 19/ 100 - paint.measureText(String.valueOf(rating3))/ 2 + dw, dh+ph * 169/ 200, paint);
            canvas.drawText(String.valueOf(rating4),  pw * 64/ 100 - paint.measureText(String.valueOf(rating4))/ 2 + dw, dh+ph * 139/ 200, paint);
            canvas.drawText(String.valueOf(rating5),  pw * 64/ 100 - paint.measureText(String.valueOf(rating5))/ 2 + dw, dh+ph * 154/ 200, paint);
            canvas.drawText(String.valueOf(rating6),  pw * 64/ 100 - paint.measureText(String.valueOf(rating6))/ 2 + dw, dh+ph * 169/ 200, paint);
            paint.setTextSize(pw* 11/ 100);

            canvas.drawText(cardName.toUpperCase(),  pw / 2 - paint.measureText(cardName.toUpperCase())/ 2 + dw, dh+ph * 122/ 200, paint);


            paint.setAlpha(255);
        }

    }

    // Draws the large pack card, fading its parts in one after another as tunnelVal grows.
    void drawBigPackCard18(Context context, Canvas canvas, float tunnelVal) {

        // The drawable name is cardType with spaces and hyphens turned into underscores, so "fut18
        // gold worldcup-icon" becomes "fut18_gold_worldcup_icon". An unknown name gives id 0, and
        // getDrawable then throws.
        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // Each part fades in over its own window of tunnelVal: flag about 0.33 to 0.42, position
        // 0.88 to 1.12, badge 2.30 to 3.04, face 2.8 to 3.2, text 4.5 to 4.9. Later parts are
        // drawn over earlier ones.
        if (tunnelVal * 3.35f > 1.1f) {
            if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup") ) {
                reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package));
                // Multiply before dividing. With pw 240, pw * 17 / 120 is 34, while 17 / 120 alone
                // is 0 in integer math. The flag is centred at that x and is pw * 18 / 120 wide.
                // The world cup flag is as tall as it is wide.
                reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 122 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 122 / 300 + pw * 9 / 60);
                paint.setTypeface(font18);
            } else {
                reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
                // Same width, but the height is pw * 558 / 6240, about 0.6 of the width. With pw
                // 240 the flag is 36 by 21.
                reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 122 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 122 / 300 + pw * 558 / 6240);
                paint.setTypeface(font17_1);
            }
            if (tunnelVal * 3.35f < 1.4f) {
                // Alpha ramps linearly from 0 at 1.1 to 255 at 1.4. For example, tunnelVal 0.373
                // gives 1.25 and alpha 127.
                reused.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f) / 0.3));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            // Drawables loaded from the same resource can share state, so opacity is restored to
            // keep a later fetch from starting faded.
            reused.setAlpha(255);
        }

        // paint is static and shared by every Player, so colour, alpha and typeface left by one
        // draw carry into the next. setColor also replaces the alpha, which is why each fade sets
        // alpha after the colour.
        paint.setColor(coloursOn[0]);
        if (tunnelVal * 2.15f > 1.9f) {
            paint.setTextSize(pw * 8 / 100);
            if (tunnelVal * 2.15f < 2.4f) {
                paint.setAlpha((int) (255 * ((tunnelVal * 2.15f - 1.9f) / 0.5f)));
            } else {
                paint.setAlpha(255);
            }
            paint.setTypeface(font17_1);
            canvas.drawText(usedPosition, dw + pw * 17 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 83 / 300, paint);

            paint.setAlpha(255);
        }

        if (tunnelVal * 1.35f > 3.1f) {
            reused = retrieveBadge(context);
            reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 88 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 88 / 300 + pw * 9 / 60);
            if (tunnelVal * 1.35f < 4.1f) {
                reused.setAlpha((int) (255 * (tunnelVal * 1.35f - 3.1f) / 1f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 2.8f) {
            reused = retrieveFace(context);
            // The face is centred at pw * 28 / 48 and is pw * 19 / 30 wide and tall, a square
            // about 0.63 of the card width.
            reused.setBounds(dw + pw * 28 / 48 - pw * 19 / 60, dh + ph * 37 / 600, dw + pw * 28 / 48 + pw * 19 / 60, dh + ph * 37 / 600 + pw * 19 / 30);
            if (tunnelVal < 3.2f) {
                reused.setAlpha((int) (255 * (tunnelVal - 2.8f) / 0.4f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 4.5f) {
            paint.setColor(coloursOn[1]);
            if (tunnelVal < 4.9f) {
                paint.setAlpha((int) (255 * (tunnelVal - 4.5f) / 0.4f));
            } else {
                paint.setAlpha(255);
            }
            paint.setTextSize(pw * 11 / 110);
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 71 / 100);
            canvas.drawText(cardName.toUpperCase(), dw + pw * 14 / 24 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 55 / 100, paint);
            // This setColor also resets alpha to the colour's own, so the rating and stats below
            // do not take the name's fade value.
            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw * 9 / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 17 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 67 / 300, paint);

            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), dw + pw * 33 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 129 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 33 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 145 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 33 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 161 / 200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 64 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 129 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 64 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 145 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 64 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 161 / 200, paint);

            paint.setTextSize(pw * 10 / 110);
            // Labels are drawn at alpha 200, slightly see-through, and full opacity is restored
            // after them.
            paint.setAlpha(200);
            // A "GK" position swaps the six outfield labels for goalkeeper ones. rating1 to
            // rating6 are drawn in the same places either way.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 79 / 200, dh + ph * 257 / 400, paint);
                canvas.drawText("SHO", dw + pw * 79 / 200, dh + ph * 289 / 400, paint);
                canvas.drawText("PAS", dw + pw * 79 / 200, dh + ph * 321 / 400, paint);
                canvas.drawText("DRI", dw + pw * 142 / 200, dh + ph * 257 / 400, paint);
                canvas.drawText("DEF", dw + pw * 142 / 200, dh + ph * 289 / 400, paint);
                canvas.drawText("PHY", dw + pw * 142 / 200, dh + ph * 321 / 400, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 79 / 200, dh + ph * 257 / 400, paint);
                canvas.drawText("HAN", dw + pw * 79 / 200, dh + ph * 289 / 400, paint);
                canvas.drawText("KIC", dw + pw * 79 / 200, dh + ph * 321 / 400, paint);
                canvas.drawText("REF", dw + pw * 142 / 200, dh + ph * 257 / 400, paint);
                canvas.drawText("SPE", dw + pw * 142 / 200, dh + ph * 289 / 400, paint);
                canvas.drawText("POS", dw + pw * 142 / 200, dh + ph * 321 / 400, paint);
            }

            paint.setAlpha(255);

            paint.setTextSize(pw * 8 / 110);
            reused = ContextCompat.getDrawable(context, R.drawable.basic);
            reused.setBounds(dw + pw * 31 / 96, dh + ph * 84 / 100, dw + pw * 31 / 96 + pw / 8, dh + ph * 84 / 100 + pw / 8);
            // The basic icon is tinted by multiplying it with coloursOn[2], so coloursOn needs at
            // least three entries.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", dw + pw * 19 / 40, dh + ph * 90 / 100, paint);

            paint.setAlpha(255);
        }

    }


    /**
     * Draws the large pack card in the older layout, with the same fade timing as
     * drawBigPackCard18 but different positions and sizes. The typeface is set first because the
     * static paint may still hold another card's font.
     */
    void drawBigPackCard17(Context context, Canvas canvas, float tunnelVal) {

        paint.setTypeface(font17_1);

        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        if (tunnelVal * 3.35f > 1.1f) {
            reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Here the flag is pw * 18 / 100 wide and pw * 558 / 5200 tall, the same ratio of
            // about 0.6 as in the newer layout.
            reused.setBounds(dw + pw * 35 / 120 - pw * 9 / 100, dh + ph * 121 / 300, dw + pw * 35 / 120 + pw * 9 / 100, dh + ph * 121 / 300 + pw * 558 / 5200);
            if (tunnelVal * 3.35f < 1.4f) {
                reused.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f) / 0.3));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);
        if (tunnelVal * 2.15f > 1.9f) {
            paint.setTextSize(pw * 12 / 100);
            paint.setColor(coloursOn[0]);
            if (tunnelVal * 2.15f < 2.4f) {
                paint.setAlpha((int) (255 * ((tunnelVal * 2.15f - 1.9f) / 0.5f)));
            } else {
                paint.setAlpha(255);
            }
            canvas.drawText(usedPosition, dw + pw * 35 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 77 / 300, paint);

            paint.setAlpha(255);
        }

        if (tunnelVal * 1.35f > 3.1f) {
            reused = retrieveBadge(context);
            reused.setBounds(dw + pw * 35 / 120 - pw * 9 / 100, dh + ph * 81 / 300, dw + pw * 35 / 120 + pw * 9 / 100, dh + ph * 81 / 300 + pw * 9 / 50);
            if (tunnelVal * 1.35f < 4.1f) {
                reused.setAlpha((int) (255 * (tunnelVal * 1.35f - 3.1f) / 1f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 2.8f) {
            reused = retrieveFace(context);
            reused.setBounds(dw + pw * 16 / 24 - pw * 16 / 60, dh + ph * 84 / 600, dw + pw * 16 / 24 + pw * 16 / 60, dh + ph * 84 / 600 + pw * 16 / 30);
            if (tunnelVal < 3.2f) {
                reused.setAlpha((int) (255 * (tunnelVal - 2.8f) / 0.4f));
            } else {
                reused.setAlpha(255);
            }
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 4.5f) {
            paint.setColor(coloursOn[1]);
            if (tunnelVal < 4.9f) {
                paint.setAlpha((int) (255 * (tunnelVal - 4.5f) / 0.4f));
            } else {
                paint.setAlpha(255);
            }
            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 80 / 100);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 225 / 400, paint);
            paint.setColor(coloursOn[0]);

            paint.setTextSize(pw * 9 / 55);
            // Only the rating uses font17_3; the labels below switch back to font17_1.
            paint.setTypeface(font17_3);
            canvas.drawText(String.valueOf(rating), dw + pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 55 / 300, paint);

            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 129 / 200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 144 / 200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 159 / 200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 129 / 200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 144 / 200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 159 / 200, paint);

            paint.setTextSize(pw * 11 / 110);
            paint.setTypeface(font17_1);
            paint.setAlpha(200);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
                canvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
                canvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);
                canvas.drawText("DRI", dw + pw * 141 / 200, dh + ph * 129 / 200, paint);
                canvas.drawText("DEF", dw + pw * 141 / 200, dh + ph * 144 / 200, paint);
                canvas.drawText("PHY", dw + pw * 141 / 200, dh + ph * 159 / 200, paint);
            } else {
                canvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
                canvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
                canvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);
                canvas.drawText("REF", dw + pw * 141 / 200, dh + ph * 129 / 200, paint);
                canvas.drawText("SPE", dw + pw * 141 / 200, dh + ph * 144 / 200, paint);
                canvas.drawText("POS", dw + pw * 141 / 200, dh + ph * 159 / 200, paint);
            }

            paint.setAlpha(255);

            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 12 / 110);
            reused = ContextCompat.getDrawable(context, R.drawable.basic);
            reused.setBounds(dw + pw * 15 / 48, dh + ph * 83 / 100, dw + pw * 15 / 48 + pw / 9, dh + ph * 83 / 100 + pw / 9);
            // Unlike the newer layout, the icon is tinted with coloursOn[0] and the BASIC text
            // uses coloursOn[1].
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", dw + pw * 18 / 40, dh + ph * 89 / 100, paint);

            paint.setAlpha(255);
        }

    }

    /**
     * Draws the card in stages as tunnelVal grows. The background is always drawn. Each later
     * element is skipped below its start and then fades in: flag over tunnelVal of about 0.33 to
     * 0.42, position 0.88 to 1.12, badge 2.30 to 3.04, face 2.8 to 3.2, and rating, name and
     * statistics 4.5 to 4.9.
     */
    void drawBigPackCard16(Context mcontext, Canvas canvas, float tunnelVal){
        paint.setColor(coloursOn[0]);
        paint.setTypeface(font16);

        // Main Background
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_"), "drawable", Package));
        // The lookup above turns spaces and hyphens in cardType into underscores, since resource
        // names allow neither, so "a b-c" looks up a_b_c. A name with no drawable yields id 0, and
        // getDrawable then throws.
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // Flag
        if(tunnelVal * 3.35f > 1.1f){
            // nation is appended as its number, so 14 gives flag_14, and a null nation gives
            // flag_null.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag box is centred on x = pw*37/120 and is pw/5 wide by pw*620/5200 high. Both
            // sides come from pw, so the ratio stays near 1.68 whatever ph is; with pw = 520 it is
            // 104 by 62. Integer maths runs left to right, so the multiplication happens before
            // the division.
            reused.setBounds(dw + pw * 37/120 - pw * 10/100, dh + ph * 118/300,
                    dw + pw * 37/120 + pw * 10/100, dh  + ph * 118/300 + pw * 620/5200);
            if(tunnelVal * 3.35f < 1.4f){
                // Alpha ramps linearly over 0.3 of tunnelVal*3.35, so at 1.25 it is 255*0.15/0.3 =
                // 127.
                reused.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f)/0.3));
            } else reused.setAlpha(255);

            reused.draw(canvas);
            // Reset after drawing, because drawables loaded from one resource can share state, and
            // later ones should start opaque.
            reused.setAlpha(255);
        }

        // Position
        paint.setColor(coloursOn[0]);
        if(tunnelVal * 2.15f > 1.9f){
            if(tunnelVal * 2.15f < 2.4f){
                paint.setAlpha((int) ((255 * (tunnelVal * 2.15f - 1.9f)) / 0.5f));
            } else paint.setAlpha(255);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 10 / 100);
            // Centred on x by subtracting half the measured text width.
            canvas.drawText(usedPosition, dw + pw * 37/120 - paint.measureText(usedPosition)/2, dh + ph * 69/300, paint);
            paint.setAlpha(255);
        }

        // Badge
        if(tunnelVal * 1.35f > 3.1f){
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 37/120 - pw * 10/100, dh + ph * 75/300,
                    dw + pw * 37/120 + pw * 10/100, dh + ph * 75/300 + pw * 10 / 50);
            if(tunnelVal * 1.35f < 4.1f){
                // The ramp spans a whole unit, which is why the badge fades over a wider range
                // than the other elements.
                reused.setAlpha((int) (255 * (tunnelVal * 1.35f - 3.1f) / 1));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // Player Face
        if(tunnelVal > 2.8f){
            reused = retrieveFace(mcontext);
            // The face box is pw*16/30 on each side, a square centred on x = pw*16/24.
            reused.setBounds(dw + pw * 16/24 - pw * 16/60, dh + ph * 84/600,
                    dw + pw * 16/24 + pw * 16/60, dh + ph * 84/600 + pw * 16/30);
            if(tunnelVal < 3.2f){
                reused.setAlpha((int) (255 * (tunnelVal - 2.8f)/0.4f));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(tunnelVal > 4.5f){

            // Overall rating
            if(tunnelVal < 4.9f){
                paint.setAlpha((int) ((255 * (tunnelVal - 4.5f)) / 0.4f));
            } else paint.setAlpha(255);
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 9/55);
            canvas.drawText(String.valueOf(rating), dw + pw * 37/120 - paint.measureText(String.valueOf(rating))/2, dh + ph * 50/300, paint);

            // Name
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11/110);
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw  * 11/110, pw *  80/100);
            canvas.drawText(cardName.toUpperCase(), pw/2 - paint.measureText(cardName.toUpperCase())/2  + dw, dh + ph * 56/100, paint);

            // Statistics
            paint.setTextSize(pw * 11/110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), dw + pw * 21/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph * 129/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 21/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph * 144/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 21/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph * 159/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 61/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph * 129/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 61/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph * 144/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 61/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph * 159/200, paint);

            // Labels are drawn at alpha 200 in the statistics colour, so they are fainter than the
            // values.
            paint.setAlpha(200);
            // Goalkeepers get their own six labels, while rating1 to rating6 are drawn the same
            // way in both cases.
            if(!usedPosition.equals("GK")){
                canvas.drawText("PAC", pw * 59/200 + dw, dh + ph * 129/200, paint);
                canvas.drawText("SHO", pw * 59/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("PAS", pw * 59/200 + dw, dh + ph * 159/200, paint);

                canvas.drawText("DRI", pw * 139/200 + dw, dh + ph * 129/200, paint);
                canvas.drawText("DEF", pw * 139/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("PHY", pw * 139/200 + dw, dh + ph * 159/200, paint);
            } else{
                canvas.drawText("DIV", pw * 59/200 + dw, dh + ph * 129/200, paint);
                canvas.drawText("HAN", pw * 59/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("KIC", pw * 59/200 + dw, dh + ph * 159/200, paint);

                canvas.drawText("REF", pw * 139/200 + dw, dh + ph * 129/200, paint);
                canvas.drawText("SPE", pw * 139/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("POS", pw * 139/200 + dw, dh + ph * 159/200, paint);
            }

            paint.setAlpha(255);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 15/48, dh + ph * 82/100, dw + pw * 15/48 + pw/7, dh + ph * 82/100 + + pw/7);
            // MULTIPLY tints the icon with the statistics colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            // BASIC uses the paint as the statistics left it: colour coloursOn[2] and size
            // pw*11/110.
            canvas.drawText("BASIC", dw + pw * 19/40, dh + ph * 88/100, paint);
            paint.setAlpha(255);
        }
    }
    /**
     * Uses the same staged thresholds as drawBigPackCard16 with another font and layout. All text
     * here uses coloursOn[0], the last colour set.
     */
    void drawBigPackCard15(Context mcontext, Canvas canvas, float tunnelVal){
        paint.setColor(coloursOn[0]);
        paint.setTypeface(font14_2);

        // Main Background
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // Flag
        if(tunnelVal * 3.35f > 1.1f){
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // This flag is 1.1 times the one in drawBigPackCard16 in both directions, so its ratio
            // is unchanged.
            reused.setBounds(dw + pw * 34/120 - pw * 11/100, dh + ph * 132/300,
                    dw + pw * 34/120 + pw * 11/100, dh  + ph * 132/300 + pw * 682/5200);
            if(tunnelVal * 3.35f < 1.4f){
                reused.setAlpha((int) (255 * (tunnelVal * 3.35f - 1.1f)/0.3));
            } else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // Position
        paint.setColor(coloursOn[0]);
        if(tunnelVal * 2.15f > 1.9f){
            if(tunnelVal * 2.15f < 2.4f){
                paint.setAlpha((int) ((255 * (tunnelVal * 2.15f - 1.9f)) / 0.5f));
            } else paint.setAlpha(255);
            paint.setTextSize(pw * 9/100);
            // Here the position is left-aligned at x = pw/3 rather than centred.
            canvas.drawText(usedPosition, dw + pw * 20/60, dh + ph * 66/300, paint);
            paint.setAlpha(255);
        }

        // Badge
        if(tunnelVal * 1.35f > 3.1f){
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 34/120 - pw * 11/100, dh + ph * 84/300,
                    dw + pw * 34/120 + pw * 11/100, dh + ph * 84/300 + pw * 11 / 50);
            if(tunnelVal * 1.35f < 4.1f){
                reused.setAlpha((int) (255 * (tunnelVal * 1.35f - 3.1f) / 1));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // Player Face
        if(tunnelVal > 2.8f){
            reused = retrieveFace(mcontext);
            // Offsets of 178 and 174 give a width of pw*352/600, which equals the height
            // pw*176/300. The face therefore stays square, shifted pw/300 left of x = pw*164/240.
            reused.setBounds(dw + pw * 164/240 - pw * 178/600, dh + ph * 96/600,
                    dw + pw * 164/240 + pw * 174/600, dh + ph * 96/600 + pw * 176/300);
            if(tunnelVal < 3.2f){
                reused.setAlpha((int) (255 * (tunnelVal - 2.8f)/0.4f));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }
        if(tunnelVal > 4.5f){

            // Name
            if(tunnelVal < 4.9f){
                paint.setAlpha((int) ((255 * (tunnelVal - 4.5f)) / 0.4f));
            } else paint.setAlpha(255);
            paint.setTextSize(pw * 13/110);
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw  * 13/110, pw *  80/100);
            canvas.drawText(cardName.toUpperCase(), pw/2 - paint.measureText(cardName.toUpperCase())/2  + dw, dh + ph * 13/100, paint);

            // Overall rating
            paint.setTextSize(pw * 9/55);
            canvas.drawText(String.valueOf(rating), dw + pw * 24/120 - paint.measureText(String.valueOf(rating))/2, dh + ph * 68/300, paint);

            // Statistics
            paint.setTextSize(pw * 11/110);
            canvas.drawText(String.valueOf(rating1), dw + pw * 22/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph * 144/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw * 22/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph * 163/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw * 22/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph * 182/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw * 61/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph * 144/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw * 61/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph * 163/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw * 61/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph * 182/200, paint);

            paint.setAlpha(200);
            if(!usedPosition.equals("GK")){

                canvas.drawText("PAC", pw * 59/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("SHO", pw * 59/200 + dw, dh + ph * 163/200, paint);
                canvas.drawText("PAS", pw * 59/200 + dw, dh + ph * 182/200, paint);

                canvas.drawText("DRI", pw * 137/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("DEF", pw * 137/200 + dw, dh + ph * 163/200, paint);
                canvas.drawText("HEA", pw * 137/200 + dw, dh + ph * 182/200, paint);

            } else {

                canvas.drawText("DIV", pw * 59/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("HAN", pw * 59/200 + dw, dh + ph * 163/200, paint);
                canvas.drawText("KIC", pw * 59/200 + dw, dh + ph * 182/200, paint);

                canvas.drawText("REF", pw * 137/200 + dw, dh + ph * 144/200, paint);
                canvas.drawText("SPE", pw * 137/200 + dw, dh + ph * 163/200, paint);
                canvas.drawText("POS", pw * 137/200 + dw, dh + ph * 182/200, paint);
            }

            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 13/48, dh + ph * 112/200, dw + pw * 13/48 + pw * 9/70, dh + ph * 112/200 + pw * 9/70);
            // The icon is tinted with the main colour, matching the text.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", dw + pw * 17/40, dh + ph * 125/200, paint);
            paint.setAlpha(255);
        }
    }


    /**
     * Layers appear at rising tunnelVal thresholds, each fading in linearly to alpha 255: flag
     * t≈0.33–0.42, position t≈0.88–1.12, badge t≈2.30–3.04, face t 2.8–3.2, text t 4.5–4.9. Below
     * about 0.33 only the card background is drawn.
     */
    void drawBigPackCard14(Context mcontext, Canvas canvas, float tunnelVal) {

        paint.setColor(coloursOn[0]);

        paint.setTypeface(font14_2);

        // Spaces and hyphens become underscores because Android resource names only allow letters,
        // digits and underscores. A type with no matching drawable gives identifier 0, and
        // getDrawable then throws.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh,
                dw + pw, (dh + ph));
        reused.draw(canvas);

        if (3.35f * tunnelVal > 1.1f) {
            // A null nation builds the name "flag_null".
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Height is scaled from pw, not ph, so the flag keeps its shape whatever the card
            // height. For pw=200 it is 44 wide and 26 tall.
            reused.setBounds(dw + pw * 34 / 120 - pw * 11 / 100, dh + ph * 132 / 300,
                    dw + pw * 34 / 120 + pw * 11 / 100, dh + ph * 132 / 300 + pw * 682 / 5200);
            if (3.35f * tunnelVal < 1.4f) {
                // Example: t=0.38 gives 3.35*0.38 = 1.273, and (1.273-1.1)*255/0.3 ≈ 147.
                reused.setAlpha((int) ((3.35f * tunnelVal - 1.1f) * 255 / 0.3));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            // Drawables loaded from the same resource can share state, so the alpha is reset to
            // keep a later draw of this flag from appearing faded.
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);

        if (2.15f * tunnelVal > 1.9f) { //text
            // The shadow stays on the shared paint for every later text draw in this method.
            if (!cardType.equals("fut14 gold non-rare nif")) paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
            else paint.setShadowLayer(0, 0, 0, black);

            if (2.15f * tunnelVal < 2.4f) {
                paint.setAlpha((int) ((2.15f * tunnelVal - 1.9f) / 0.5f * 255));
            } else paint.setAlpha(255);

            // Integer division truncates. For pw=220 the size is 19, not 19.8.
            paint.setTextSize(9 * pw / 100);
            // The x position is fixed, not centred, so the text starts at about a third of the
            // card width.
            canvas.drawText(usedPosition, dw + 20 * pw / 60,
                    67 * ph / 300 + dh, paint);
            paint.setAlpha(255);
        }

        if (1.35f * tunnelVal > 3.1f) { //badge
            reused = retrieveBadge(mcontext);
            // Width and height are both 20% of pw, so the badge is square.
            reused.setBounds(dw + pw * 34 / 120 - pw * 10 / 100, dh + ph * 88 / 300,
                    dw + pw * 34 / 120 + pw * 10 / 100, dh + ph * 88 / 300 + pw * 10 / 50);
            if (1.35f * tunnelVal < 4.1f) {
                reused.setAlpha((int) ((1.35f * tunnelVal - 3.1f) / (4.1f - 3.1f) * 255));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 2.8f) { //face
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 164 / 240 - pw * 178 / 600, dh + ph * 101 / 600,
                    dw + pw * 164 / 240 + pw * 174 / 600, dh + ph * 101 / 600 + pw * 176 / 300);
            if (tunnelVal < 3.2f) {
                // Example: t=3.0 gives 0.2*255/0.4 = 127.
                reused.setAlpha((int) ((tunnelVal - 2.8f) * 255 / 0.4f));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 4.5) { //name, ratings and stats
            if (tunnelVal < 4.9f) {
                paint.setAlpha((int) ((tunnelVal - 4.5f) * 255 / 0.4f));
            } else paint.setAlpha(255);

            paint.setTextSize(pw * 13 / 110);
            // measureText runs after this call, so the centring below uses whatever size
            // setFontSize leaves on the paint.
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 13 / 110, pw * 80 / 100);
            canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw,
                    14 * ph / 100 + dh, paint);
            paint.setTextSize(pw * 9 / 55);
            // String.valueOf on a null Integer draws the text "null" rather than throwing.
            canvas.drawText(String.valueOf(rating), pw * 23 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,
                    71 * ph / 300 + dh, paint);

            paint.setTextSize(pw * 11 / 110);
            canvas.drawText(String.valueOf(rating1), 22 * pw / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw,
                    143 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), 22 * pw / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw,
                    161 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), 22 * pw / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw,
                    179 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), 61 * pw / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw,
                    143 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), 61 * pw / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw,
                    161 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), 61 * pw / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw,
                    179 * ph / 200 + dh, paint);
            // The labels are drawn slightly transparent so the numbers stand out against them.
            paint.setAlpha(200);
            // Goalkeepers get their own six labels in the same slots as the outfield stats.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", 59 * pw / 200 + dw, 143 * ph / 200 + dh, paint);
                canvas.drawText("SHO", 59 * pw / 200 + dw, 161 * ph / 200 + dh, paint);
                canvas.drawText("PAS", 59 * pw / 200 + dw, 179 * ph / 200 + dh, paint);
                canvas.drawText("DRI", 137 * pw / 200 + dw, 143 * ph / 200 + dh, paint);
                canvas.drawText("DEF", 137 * pw / 200 + dw, 161 * ph / 200 + dh, paint);
                canvas.drawText("HEA", 137 * pw / 200 + dw, 179 * ph / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", 59 * pw / 200 + dw, 143 * ph / 200 + dh, paint);
                canvas.drawText("HAN", 59 * pw / 200 + dw, 161 * ph / 200 + dh, paint);
                canvas.drawText("KIC", 59 * pw / 200 + dw, 179 * ph / 200 + dh, paint);
                canvas.drawText("REF", 137 * pw / 200 + dw, 143 * ph / 200 + dh, paint);
                canvas.drawText("SPE", 137 * pw / 200 + dw, 161 * ph / 200 + dh, paint);
                canvas.drawText("POS", 137 * pw / 200 + dw, 179 * ph / 200 + dh, paint);
            }
            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 14 / 48, dh + ph * 112 / 200,
                    dw + pw * 14 / 48 + pw * 9 / 70, dh + ph * 112 / 200 + pw * 9 / 70);
            // MULTIPLY tints the icon with the card's main text colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            canvas.drawText("BASIC", dw + 18 * pw / 40, dh + 125 * ph / 200, paint);

            paint.setAlpha(255);

        }
    }

    /**
     * Uses the same fade thresholds as drawBigPackCard14 but a different layout. Position and name
     * are centred, and the stats use coloursOn[1].
     */
    void drawBigPackCard13(Context mcontext, Canvas canvas, float tunnelVal) {

        paint.setTypeface(font11);

        paint.setColor(coloursOn[0]);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh,
                dw + pw, (dh + ph));
        reused.draw(canvas);

        if (3.35f * tunnelVal > 1.1f) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 28 / 120 - pw * 13 / 100, dh + ph * 175 / 300,
                    dw + pw * 28 / 120 + pw * 13 / 100, dh + ph * 175 / 300 + pw * 806 / 5200);
            if (3.35f * tunnelVal < 1.4f) {
                reused.setAlpha((int) ((3.35f * tunnelVal - 1.1f) * 255 / 0.3));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        paint.setColor(coloursOn[0]);

        if (2.15f * tunnelVal > 1.9f) { //text

            if (2.15f * tunnelVal < 2.4f) {
                paint.setAlpha((int) ((2.15f * tunnelVal - 1.9f) / 0.5f * 255));
            } else paint.setAlpha(255);

            paint.setTextSize(9 * pw / 100);
            // Centred on x = 26/120 of pw, the same column as the rating below.
            canvas.drawText(usedPosition, dw + 26 * pw / 120 - paint.measureText(usedPosition) / 2,
                    106 * ph / 300 + dh, paint);
            paint.setAlpha(255);
        }

        if (1.35f * tunnelVal > 3.1f) { //badge
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 28 / 120 - pw * 13 / 100, dh + ph * 120 / 300,
                    dw + pw * 28 / 120 + pw * 13 / 100, dh + ph * 120 / 300 + pw * 13 / 50);
            if (1.35f * tunnelVal < 4.1f) {
                reused.setAlpha((int) ((1.35f * tunnelVal - 3.1f) / (4.1f - 3.1f) * 255));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 2.8f) { //face
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 157 / 240 - pw * 160 / 600, dh + ph * 215 / 600,
                    dw + pw * 157 / 240 + pw * 160 / 600, dh + ph * 215 / 600 + pw * 160 / 300);
            if (tunnelVal < 3.2f) {
                reused.setAlpha((int) ((tunnelVal - 2.8f) * 255 / 0.4f));
            } else reused.setAlpha(255);
            reused.draw(canvas);
            reused.setAlpha(255);
        }

        if (tunnelVal > 4.5) { //name, ratings and stats
            paint.setColor(coloursOn[0]);
            if (tunnelVal < 4.9f) {
                paint.setAlpha((int) ((tunnelVal - 4.5f) * 255 / 0.4f));
            } else paint.setAlpha(255);

            paint.setTextSize(pw * 10 / 110);
            // The name may span at most 54% of the card width here, against 80% in
            // drawBigPackCard14.
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 10 / 110, pw * 54 / 100);
            canvas.drawText(cardName.toUpperCase(), 135 * pw / 200 - paint.measureText(cardName.toUpperCase()) / 2 + dw,
                    79 * ph / 300 + dh, paint);

            paint.setTextSize(pw * 10 / 55);
            canvas.drawText(String.valueOf(rating), 26 * pw / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw,
                    90 * ph / 300 + dh, paint);

            paint.setTextSize(pw * 9 / 110);
            // formation must be a valid index into formations_short or this throws.
            canvas.drawText(ListsAndArrays.formations_short[formation], 135 * pw / 200 + dw -
                    paint.measureText(ListsAndArrays.formations_short[formation]) / 2, 162 * ph / 500 + dh, paint);

            // The stats colour differs from the name and rating colour on this card.
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 10 / 110);
            canvas.drawText(String.valueOf(rating1), 17 * pw / 100- paint.measureText(String.valueOf(rating1)) / 2 + dw,
                    157 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), 17 * pw / 100- paint.measureText(String.valueOf(rating2)) / 2 + dw,
                    173 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), 17 * pw / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw,
                    189 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), 61 * pw / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw,
                    157 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), 61 * pw / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw,
                    173 * ph / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), 61 * pw / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw,
                    189 * ph / 200 + dh, paint);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", 49 * pw / 200 + dw, 157 * ph / 200 + dh, paint);
                canvas.drawText("SHO", 49 * pw / 200 + dw, 173 * ph / 200 + dh, paint);
                canvas.drawText("PAS", 49 * pw / 200 + dw, 189 * ph / 200 + dh, paint);
                canvas.drawText("DRI", 137 * pw / 200 + dw, 157 * ph / 200 + dh, paint);
                canvas.drawText("DEF", 137 * pw / 200 + dw, 173 * ph / 200 + dh, paint);
                canvas.drawText("HEA", 137 * pw / 200 + dw, 189 * ph / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", 49 * pw / 200 + dw, 157 * ph / 200 + dh, paint);
                canvas.drawText("HAN", 49 * pw / 200 + dw, 173 * ph / 200+ dh, paint);
                canvas.drawText("KIC", 49 * pw / 200 + dw, 189 * ph / 200 + dh, paint);
                canvas.drawText("REF", 137 * pw / 200 + dw, 157 * ph / 200 + dh, paint);
                canvas.drawText("SPE", 137 * pw / 200 + dw, 173 * ph / 200 + dh, paint);
                canvas.drawText("POS", 137 * pw / 200 + dw, 189 * ph / 200 + dh, paint);
            }
            paint.setAlpha(255);
        }
    }

    void drawBigPackCard12(Context mcontext, Canvas canvas,float tunnelVal){

           // Nation

           paint.setTypeface(font11);

           // The nation flag fades in while 3.35 * tunnelVal goes from 1.1 to 1.4. For example, at
           // 1.25 the alpha is (0.15 * 255 / 0.3) = 127.
           if (3.35F * tunnelVal > 1.1F){

               reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package))) ;
               // The flag height comes from pw, not ph, so its shape follows the card width. With
               // pw = 832 the flag is 312 by 186 pixels. Each multiply comes before its divide so
               // integer division does not round the fraction down to zero.
               reused.setBounds(dw + pw * 37 / 600, dh + ph * 108 / 300, dw + pw * 37 / 600 + pw * 30 / 80, dh + ph * 108 / 300 + pw * 1860 / 8320);

               if (3.35F * tunnelVal < 1.4F)

                   reused.setAlpha((int) ((3.35F * tunnelVal - 1.1F) * 255.0F / 0.3));

               else reused.setAlpha(255);

               reused.draw(canvas);
               // Put opacity back so a later use of this drawable is not left faded.
               reused.setAlpha(255);

           }

           // Card

           reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package))) ;
           // The template is drawn after the flag, so it paints over the flag wherever the
           // template is not transparent.
           reused.setBounds(dw, dh, dw + pw, dh + ph);
           reused.draw(canvas);

           // Position

           paint.setColor(coloursOn[0]);
           // Shadow offsets scale with the card: pw / 100 pixels left and down.
           paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
           if (2.15F * tunnelVal > 1.9F){

               // The position fades in while 2.15 * tunnelVal goes from 1.9 to 2.4. At 2.15 the
               // alpha is 127.
               if (2.15F * tunnelVal < 2.4F) paint.setAlpha((int)((2.15F * tunnelVal - 1.9F) / 0.5F * 255.0F));
               else paint.setAlpha(255);

               paint.setTextSize(pw * 10/100);
               // Centred on x = pw * 29 / 120 by taking off half the measured text width.
               canvas.drawText(usedPosition, dw + pw * 29 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 100 / 300, paint);

               paint.setAlpha(255);
           }

           // Badge

           if (1.35F * tunnelVal > 3.1F){

               reused = retrieveBadge(mcontext);
               // The badge is a 0.3 * pw square centred a quarter of the way across the card. It
               // fades in while 1.35 * tunnelVal goes from 3.1 to 4.1.
               reused.setBounds(dw + pw * 30 / 120 - pw * 15 / 100, dh + ph * 146 / 300,
                       dw + pw * 30 / 120 + pw * 15 / 100, dh + ph * 146 / 300 + pw * 15/50);

               if (1.35F * tunnelVal < 4.1F) reused.setAlpha((int) ((1.35F * tunnelVal - 3.1F) / 1.0F * 255.0F));
               else reused.setAlpha(255);

               reused.draw(canvas);
               reused.setAlpha(255);

           }

           // Face

           if (tunnelVal > 2.8F){

               reused = retrieveFace(mcontext);
               // The face is a square as wide as the card, 2 * pw * 155 / 600. Its centre sits at
               // pw * 157 / 240. It fades in while tunnelVal goes from 2.8 to 3.2.
               reused.setBounds(dw + pw*157/240 - pw*155/600, dh + ph * 215 / 600,
                       dw + pw*157/240 + pw*155/600, dh + ph * 215 / 600 + pw*155/300);


               if (tunnelVal < 3.2F) reused.setAlpha((int)((tunnelVal - 2.8F) * 255.0F / 0.4F));
               else reused.setAlpha(255);

               reused.draw(canvas);
               reused.setAlpha(255);
           }

           // RATINGS

           if (tunnelVal > 4.5F){

               // setColor also replaces the alpha, so the fade alpha has to be set after it.
               paint.setColor(coloursOn[1]);

               if (tunnelVal < 4.9F) paint.setAlpha((int)((tunnelVal - 4.5F) * 255.0F / 0.4F));
               else paint.setAlpha(255);

               paint.setTextSize(pw * 9/110);
               // Right-aligned so its end lands at pw * 87 / 100. formation is static, so every
               // card shows the same entry.
               canvas.drawText(ListsAndArrays.formations_short[formation], dw + pw * 87 / 100 - paint.measureText(ListsAndArrays.formations_short[formation]), dh + ph * 16 / 50, paint);

               ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 9/110, pw * 54/100);
               canvas.drawText(cardName.toUpperCase(), dw + pw * 128 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 68 / 300, paint);


               paint.setTextSize(pw * 11/55);
               canvas.drawText(String.valueOf(rating),dw + pw * 29 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 82 / 300, paint);

               // The stat rows and labels are drawn without the shadow used for the position and
               // rating text.
               paint.setShadowLayer(0, 0, 0, black);
               paint.setTextSize(pw * 11/110);
               canvas.drawText(String.valueOf(rating1),dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 153 / 200, paint);
               canvas.drawText(String.valueOf(rating2),dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 169 / 200, paint);
               canvas.drawText(String.valueOf(rating3),dw + pw * 19 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 185 / 200, paint);
               canvas.drawText(String.valueOf(rating4),dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 153 / 200, paint);
               canvas.drawText(String.valueOf(rating5),dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 169 / 200, paint);
               canvas.drawText(String.valueOf(rating6),dw + pw * 60 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 185 / 200, paint);

               // Goalkeepers get their own six stat labels. The two columns of values sit at the
               // same heights either way.
               if (!usedPosition.equals("GK")){

                   canvas.drawText("PAC", dw + pw * 53 / 200, dh + ph * 153 / 200, paint);
                   canvas.drawText("SHO", dw + pw * 53 / 200, dh + ph * 169 / 200, paint);
                   canvas.drawText("PAS", dw + pw * 53 / 200, dh + ph * 185 / 200, paint);

                   canvas.drawText("DRI", dw + pw * 135 / 200, dh + ph * 153 / 200, paint);
                   canvas.drawText("DEF", dw + pw * 135 / 200, dh + ph * 169 / 200, paint);
                   canvas.drawText("HEA", dw + pw * 135 / 200, dh + ph * 185 / 200, paint);

               }

               else {
                   canvas.drawText("DIV", dw + pw * 53 / 200, dh + ph * 153 / 200, paint);
                   canvas.drawText("HAN", dw + pw * 53 / 200, dh + ph * 169 / 200, paint);
                   canvas.drawText("KIC", dw + pw * 53 / 200, dh + ph * 185 / 200, paint);

                   canvas.drawText("REF", dw + pw * 135 / 200, dh + ph * 153 / 200, paint);
                   canvas.drawText("SPE", dw + pw * 135 / 200, dh + ph * 169 / 200, paint);
                   canvas.drawText("POS", dw + pw * 135 / 200, dh + ph * 185 / 200, paint);

               }
               paint.setAlpha(255);
           }
       }


    /**
     * Same layout steps as drawBigPackCard12, with different offsets. Here the position and
     * overall rating are left-aligned, not centred, and the stats use the second colour.
     */
    void drawBigPackCard11(Context mcontext, Canvas canvas,float tunnelVal){

        // Nation

        paint.setTypeface(font11);

        if (3.35F * tunnelVal > 1.1F){

            reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package))) ;
            reused.setBounds(dw + pw * 37 / 600, dh + ph * 108 / 300, dw + pw * 37 / 600 + pw * 30 / 80, dh + ph * 108 / 300 + pw * 1860 / 8320);

            if (3.35F * tunnelVal < 1.4F)

                reused.setAlpha((int) ((3.35F * tunnelVal - 1.1F) * 255.0F / 0.3));

            else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);

        }

        // Card

        reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package))) ;
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // Position

        paint.setColor(coloursOn[0]);
        if (2.15F * tunnelVal > 1.9F){

            if (2.15F * tunnelVal < 2.4F) paint.setAlpha((int)((2.15F * tunnelVal - 1.9F) / 0.5F * 255.0F));
            else paint.setAlpha(255);

            paint.setTextSize(pw * 12/100);
            // Left-aligned at pw * 13 / 120, unlike the centred position on the other layout.
            canvas.drawText(usedPosition, dw + pw *  13/ 120, dh + ph * 103 / 300, paint);

            paint.setAlpha(255);
        }

        // Badge

        if (1.35F * tunnelVal > 3.1F){

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw * 30 / 120 - pw * 15 / 100, dh + ph * 146 / 300,
                    dw + pw * 30 / 120 + pw * 15 / 100, dh + ph * 146 / 300 + pw * 15/50);

            if (1.35F * tunnelVal < 4.1F) reused.setAlpha((int) ((1.35F * tunnelVal - 3.1F) / 1.0F * 255.0F));
            else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);

        }

        // Face

        if (tunnelVal > 2.8F){

            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw*156/240 - pw*170/600, dh + ph * 202 / 600,
                            dw + pw*156/240 + pw*170/600, dh + ph * 202 / 600 + pw*170/300);

            if (tunnelVal < 3.2F) reused.setAlpha((int)((tunnelVal - 2.8F) * 255.0F / 0.4F));
            else reused.setAlpha(255);

            reused.draw(canvas);
            reused.setAlpha(255);
        }

        // RATINGS

        if (tunnelVal > 4.5F){

            paint.setColor(coloursOn[0]);

            if (tunnelVal < 4.9F) paint.setAlpha((int)((tunnelVal - 4.5F) * 255.0F / 0.4F));
            else paint.setAlpha(255);

            paint.setTextSize(pw * 11/110);

            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11/110, pw * 60/100);
            canvas.drawText(cardName.toUpperCase(), dw + pw * 132 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 64 / 300, paint);


            paint.setTextSize(pw * 13/55);
            canvas.drawText(String.valueOf(rating),dw + pw * 12 / 120, dh + ph * 82 / 300, paint);

            // From here on, the stat values and labels use the second colour. The name and rating
            // above use the first.
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 11/110);
            canvas.drawText(String.valueOf(rating1),dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating2),dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating3),dw + pw * 16 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 189 / 200, paint);
            canvas.drawText(String.valueOf(rating4),dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 155 / 200, paint);
            canvas.drawText(String.valueOf(rating5),dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 172 / 200, paint);
            canvas.drawText(String.valueOf(rating6),dw + pw * 62 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 189 / 200, paint);


            if (!usedPosition.equals("GK")){

                canvas.drawText("PAC", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SHO", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("PAS", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);

                canvas.drawText("DRI", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("DEF", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("HEA", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);

            }

            else {
                canvas.drawText("DIV", dw + pw * 47 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("HAN", dw + pw * 47 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("KIC", dw + pw * 47 / 200, dh + ph * 189 / 200, paint);

                canvas.drawText("REF", dw + pw * 139 / 200, dh + ph * 155 / 200, paint);
                canvas.drawText("SPE", dw + pw * 139 / 200, dh + ph * 172 / 200, paint);
                canvas.drawText("POS", dw + pw * 139 / 200, dh + ph * 189 / 200, paint);

            }
            paint.setAlpha(255);
        }
    }


    public void drawBigPackCardLow(Context mcontext, Canvas canvas, int cardWidthZoom, int cardHeightZoom, int offsetXZoom,
                                      int offsetYZoom, float tunnelVal){

        // Fit the card into the given box, keeping the aspect ratio of its year's template
        pw = (int) (sizeAdjustmentsBig [year - 11][0] * cardWidthZoom);

        // Fit the template's aspect ratio into the box. For a 3:4 template with pw = 300 and a box
        // height of 360: 4 * 300 >= 3 * 360, so ph = 360 and pw = 270. Otherwise ph is derived
        // from pw.
        if (dimensionsBig[25 - year][1] * pw >= dimensionsBig[25 - year][0] * cardHeightZoom){

            ph = cardHeightZoom;
            // Here sizeAdjustmentsBig is indexed by year - 11 and dimensionsBig by 25 - year. So
            // year 11 uses row 0 of the first and row 14 of the second.
            pw = cardHeightZoom * dimensionsBig[25 - year][0] / dimensionsBig[25 - year][1];
        }

        else {

            ph = pw * dimensionsBig[25 - year][1] / dimensionsBig[25 - year][0];
        }

        // Centre vertically, then shift down by a per-year fraction of the card height.
        dh = (int) (offsetYZoom + (cardHeightZoom - ph) / 2 + sizeAdjustmentsBig [year - 11][1] * ph);
        dw = offsetXZoom + (cardWidthZoom - pw) / 2;

        // This is null when cardType has no entry in colours.
        coloursOn = colours.get(cardType);

        try {

            // Only years 11 to 25 draw anything. Any other year leaves the canvas untouched.
            if (year == 25) drawBigPackCard25(mcontext,canvas,(int) tunnelVal);
            if (year == 24) drawBigPackCardLow24(mcontext,canvas,tunnelVal);
            if (year == 23) drawBigPackCardLow23(mcontext,canvas,tunnelVal);
            if (year == 22) drawBigPackCardLow22(mcontext,canvas,tunnelVal);
            if (year == 21) drawBigPackCardLow21(mcontext,canvas,tunnelVal);
            if (year == 20) drawBigPackCardLow20(mcontext,canvas,tunnelVal);
            if (year == 19) drawBigPackCardLow19(mcontext,canvas,tunnelVal);
            if (year == 18) drawBigPackCardLow18(mcontext,canvas,tunnelVal);
            if (year == 17) drawBigPackCardLow17(mcontext,canvas,tunnelVal);
            if (year == 16) drawBigPackCardLow16(mcontext,canvas,tunnelVal);
            if (year == 15) drawBigPackCardLow15(mcontext,canvas,tunnelVal);
            if (year == 14) drawBigPackCardLow14(mcontext,canvas,tunnelVal);
            if (year == 13) drawBigPackCardLow13(mcontext,canvas,tunnelVal);
            if (year == 12) drawBigPackCardLow12(mcontext,canvas,tunnelVal);
            if (year == 11) drawBigPackCardLow11(mcontext,canvas,tunnelVal);

        }catch (Exception e){ System.out.println("FIND ME " + cardName + " " + year + " " + cardType);}

        // Clears the callback on the last drawable fetched for this card.
        reused.setCallback(null);
    }

    //BIG PACK CARD LOW DRAW METHOD
    private void drawBigPackCardLow24(Context mcontext, Canvas canvas, float alpha) {
        // paint is shared by every Player, so each draw sets its own typeface first.
        paint.setTypeface(font19);
        //CARD TYPE
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        // Drawables loaded from one resource can share state unless mutated, so alpha goes back to
        // 255 to keep later loads of that resource from drawing faded.
        reused.setAlpha(255);
        //NATION FLAG
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // Height follows the width, not ph, so the flag keeps its shape: 82 wide times 62/104
        // gives 5084/66976.
        reused.setBounds(dw + pw * 140 / 644, dh + ph * 299 / 900, dw + pw * 222 / 644, dh + ph * 299 / 900 + pw * 5084 / 66976);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //BADGE
        reused = retrieveBadge(mcontext);
        // Height uses the same pw*86/644 as the width, so the badge stays square.
        reused.setBounds(dw + pw * 138 / 644, dh + ph * 375 / 900, dw + pw * 224 / 644, dh + ph * 375 / 900 + pw * 86 / 644);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //USED POSITION
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 9 / 100);
        paint.setAlpha((int) (alpha * 255));
        // Centred on x 181 by subtracting half the measured text width.
        canvas.drawText(usedPosition, dw + pw * 181 / 644 - paint.measureText(usedPosition) / 2, dh + ph * 272 / 900, paint);
        paint.setAlpha(255);
        //FACE
        reused = retrieveFace(mcontext);
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(dw + pw * 226 / 644, dh + ph * 142 / 900, dw + pw * 556 / 644, dh + ph * 142 / 900 + pw * 330 / 644);
        } else {
            // Square faces get a 330 by 330 box. Others are 400 wide with height 400*64/55, which
            // is folded into 25600/35420.
            reused.setBounds(dw + pw * 140 / 644, dh + ph * 142 / 900, dw + pw * 540 / 644, dh + ph * 142 / 900 + pw * 25600 / 35420);
        }
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //RATING
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 10 / 55);
        canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 220 / 900, paint);
        paint.setTextSize(pw * 9 / 100);
        //LINES
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        // Divider lines are fainter, at 150 of 255 before the fade.
        paint.setAlpha((int) (150 * alpha));
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
        canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
        // Shifted left by half the stroke width so the divider is centred on the card's middle.
        canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
        canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * alpha));
        //STAT CATEGORIES
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SHO", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PAS", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("DRI", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("DEF", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PHY", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("HAN", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("KIC", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("REF", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SPE", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("POS", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        }
        // Values and card name are bold. The next draw sets font19 again at its start.
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        //STAT CATEGORY VALUES
        canvas.drawText(String.valueOf(rating1), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 733 / 900, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 733 / 900, paint);
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 535 / 900, paint);
        // Because paint is static, alpha is put back to 255 for the next user. Size, colour,
        // stroke and typeface stay as this draw left them.
        paint.setAlpha(255);
    }

    //BIG PACK CARD LOW DRAW METHOD
    private void drawBigPackCardLow23(Context mcontext, Canvas canvas, float alpha) {
        paint.setTypeface(font19);
        //CARD TYPE
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //NATION FLAG
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 140 / 644, dh + ph * 299 / 900, dw + pw * 222 / 644, dh + ph * 299 / 900 + pw * 5084 / 66976);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //BADGE
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw * 138 / 644, dh + ph * 375 / 900, dw + pw * 224 / 644, dh + ph * 375 / 900 + pw * 86 / 644);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //USED POSITION
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 9 / 100);
        paint.setAlpha((int) (alpha * 255));
        canvas.drawText(usedPosition, dw + pw * 181 / 644 - paint.measureText(usedPosition) / 2, dh + ph * 272 / 900, paint);
        paint.setAlpha(255);
        //FACE
        reused = retrieveFace(mcontext);
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(dw + pw * 226 / 644, dh + ph * 142 / 900, dw + pw * 556 / 644, dh + ph * 142 / 900 + pw * 330 / 644);
        } else {
            reused.setBounds(dw + pw * 140 / 644, dh + ph * 142 / 900, dw + pw * 540 / 644, dh + ph * 142 / 900 + pw * 25600 / 35420);
        }
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        //RATING
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 10 / 55);
        canvas.drawText(String.valueOf(rating), dw + pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 220 / 900, paint);
        paint.setTextSize(pw * 9 / 100);
        //LINES
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (150 * alpha));
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
        canvas.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);
        canvas.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
        canvas.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
        canvas.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * alpha));
        //STAT CATEGORIES
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SHO", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PAS", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("DRI", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("DEF", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("PHY", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 204 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("HAN", dw + pw * 204 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("KIC", dw + pw * 204 / 644, dh + ph * 733 / 900, paint);
            canvas.drawText("REF", dw + pw * 438 / 644, dh + ph * 617 / 900, paint);
            canvas.drawText("SPE", dw + pw * 438 / 644, dh + ph * 675 / 900, paint);
            canvas.drawText("POS", dw + pw * 438 / 644, dh + ph * 733 / 900, paint);
        }
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        //STAT CATEGORY VALUES
        canvas.drawText(String.valueOf(rating1), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 733 / 900, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 617 / 900, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 675 / 900, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 733 / 900, paint);
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 535 / 900, paint);
        paint.setAlpha(255);
    }

    /**
     * Lays the card out on a 644 x 900 reference grid scaled to pw x ph and shifted by dw, dh.
     * Multiplying before dividing keeps integer precision. With pw 644, 140 * pw / 644 stays 140.
     */
    private void drawBigPackCardLow21(Context mcontext, Canvas canv, float alpha) {
        paint.setTypeface(font19);
        // Spaces and hyphens become underscores to form a drawable name, so "a-b c" looks up
        // "a_b_c". If no drawable has that name, getIdentifier returns 0 and the lookup throws
        // Resources.NotFoundException.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(0+ dw,0+ dh, pw+ dw, ph+ dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        // Put full opacity back so the faded alpha is not left on the drawable.
        reused.setAlpha(255);
        // A null nation looks up "flag_null".
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag's height follows the width, not ph. With pw 644 it is 5084 * 644 / 66976 = 48
        // px under an 82 px width.
        reused.setBounds((140 * pw / 644)+ dw, (299 * ph / 900)+ dh, (222 * pw / 644)+ dw, (299 * ph / 900) + (5084 * pw / 66976)+ dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds((138 * pw / 644)+ dw, (375 * ph / 900)+ dh, (224 * pw / 644)+ dw, (375 * ph / 900) + (86 * pw / 644)+ dh);
        reused.draw(canv);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        paint.setColor(coloursOn[0]);
        // Integer division rounds the size down. With pw 644 this is 57.
        paint.setTextSize(pw * 9 / 100);
        paint.setAlpha((int) (alpha * 255));
        // Centred on x = 181 reference units by subtracting half the measured width. The rating
        // and stat values below use the same pattern.
        canv.drawText(usedPosition, 181 * pw / 644 - paint.measureText(usedPosition) / 2f+ dw, 272 * ph / 900+ dh, paint);
        paint.setAlpha(255);
        reused = retrieveFace(mcontext);
        // Square faces get a 330 x 330 reference box. Any other shape gets a 400-unit-wide box
        // whose height scales with pw. With pw 644 that height is 25600 * 644 / 35420 = 465.
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(226 * pw / 644+ dw,
                    142 * ph / 900+ dh,
                    556 * pw / 644+ dw,
                    142 * ph / 900 + 330 * pw / 644+ dh);
        } else {
            reused.setBounds(140 * pw / 644+ dw,
                    142 * ph / 900+ dh,
                    540 * pw / 644+ dw,
                    142 * ph / 900 + 25600 * pw / 35420+ dh);
        }
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize(pw * 10 / 55);
        // rating is an Integer, so String.valueOf takes the Object overload and a null draws
        // "null". The same holds for rating1 to rating6.
        canv.drawText(String.valueOf(rating), 181 * pw / 644 - paint.measureText(String.valueOf(rating)) / 2f+ dw, 220 * ph / 900+ dh, paint);
        paint.setTextSize(pw * 9 / 100);
        // Stroke width is ph / 400, so with ph under 400 it is 0, which draws a hairline.
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        // Dividers use at most 150 of 255 alpha, scaled by the same fade factor as the rest.
        paint.setAlpha((int) (alpha * 150));
        canv.drawLine(152 * pw / 644+ dw, 288 * ph / 900+ dh, 210 * pw / 644+ dw, 288 * ph / 900+ dh, paint);
        canv.drawLine(152 * pw / 644+ dw, 364 * ph / 900+ dh, 210 * pw / 644+ dw,364 * ph / 900+ dh, paint);
        canv.drawLine(147 * pw / 644+ dw, 549 * ph / 900+ dh, 497 * pw / 644+ dw, 549 * ph / 900+ dh, paint);
        canv.drawLine(pw/2 - ph/800+ dw, 574 * ph / 900+ dh, pw/2 - ph/800+ dw, 734 * ph / 900+ dh, paint);
        canv.drawLine(282 * pw / 644+ dw, 748 * ph / 900+ dh, 362 * pw / 644+ dw, 748 * ph / 900+ dh, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        // Only an exact, case-sensitive "GK" switches to the goalkeeper labels. The values below
        // are drawn the same way in either case.
        if (!usedPosition.equals("GK")) {
            canv.drawText("PAC", 204 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("SHO", 204 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("PAS", 204 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
            canv.drawText("DRI", 438 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("DEF", 438 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("PHY", 438 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
        } else {
            canv.drawText("DIV", 204 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("HAN", 204 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("KIC", 204 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
            canv.drawText("REF", 438 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("SPE", 438 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("POS", 438 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
        }
        // The bold typeface stays on the shared paint after this call. The next call resets it at
        // its first line.
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        canv.drawText(String.valueOf(rating1), 162 * pw / 644 - paint.measureText(String.valueOf(rating1)) / 2f+ dw, 617 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating2), 162 * pw / 644 - paint.measureText(String.valueOf(rating2)) / 2f+ dw, 675 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating3), 162 * pw / 644 - paint.measureText(String.valueOf(rating3)) / 2f+ dw, 733 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating4), 398 * pw / 644 - paint.measureText(String.valueOf(rating4)) / 2f+ dw, 617 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating5), 398 * pw / 644 - paint.measureText(String.valueOf(rating5)) / 2f+ dw, 675 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating6), 398 * pw / 644 - paint.measureText(String.valueOf(rating6)) / 2f+ dw, 733 * ph / 900+ dh, paint);
        paint.setTextSize(pw * 10 / 100);
        // Uses the device's default locale for upper-casing.
        canv.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f+ dw, 535 * ph / 900+ dh, paint);
        paint.setAlpha(255);
    }

    /**
     * Draws the same layout, with the same coordinates, as drawBigPackCardLow21.
     */
    private void drawBigPackCardLow22(Context mcontext, Canvas canv, float alpha) {
        paint.setTypeface(font19);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(0+ dw,0+ dh, pw+ dw, ph+ dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds((140 * pw / 644)+ dw, (299 * ph / 900)+ dh, (222 * pw / 644)+ dw, (299 * ph / 900) + (5084 * pw / 66976)+ dh);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds((138 * pw / 644)+ dw, (375 * ph / 900)+ dh, (224 * pw / 644)+ dw, (375 * ph / 900) + (86 * pw / 644)+ dh);
        reused.draw(canv);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 9 / 100);
        paint.setAlpha((int) (alpha * 255));
        canv.drawText(usedPosition, 181 * pw / 644 - paint.measureText(usedPosition) / 2f+ dw, 272 * ph / 900+ dh, paint);
        paint.setAlpha(255);
        reused = retrieveFace(mcontext);
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(226 * pw / 644+ dw,
                    142 * ph / 900+ dh,
                    556 * pw / 644+ dw,
                    142 * ph / 900 + 330 * pw / 644+ dh);
        } else {
            reused.setBounds(140 * pw / 644+ dw,
                    142 * ph / 900+ dh,
                    540 * pw / 644+ dw,
                    142 * ph / 900 + 25600 * pw / 35420+ dh);
        }
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canv);
        reused.setAlpha(255);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize(pw * 10 / 55);
        canv.drawText(String.valueOf(rating), 181 * pw / 644 - paint.measureText(String.valueOf(rating)) / 2f+ dw, 220 * ph / 900+ dh, paint);
        paint.setTextSize(pw * 9 / 100);
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (alpha * 150));
        canv.drawLine(152 * pw / 644+ dw, 288 * ph / 900+ dh, 210 * pw / 644+ dw, 288 * ph / 900+ dh, paint);
        canv.drawLine(152 * pw / 644+ dw, 364 * ph / 900+ dh, 210 * pw / 644+ dw,364 * ph / 900+ dh, paint);
        canv.drawLine(147 * pw / 644+ dw, 549 * ph / 900+ dh, 497 * pw / 644+ dw, 549 * ph / 900+ dh, paint);
        canv.drawLine(pw/2 - ph/800+ dw, 574 * ph / 900+ dh, pw/2 - ph/800+ dw, 734 * ph / 900+ dh, paint);
        canv.drawLine(282 * pw / 644+ dw, 748 * ph / 900+ dh, 362 * pw / 644+ dw, 748 * ph / 900+ dh, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        if (!usedPosition.equals("GK")) {
            canv.drawText("PAC", 204 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("SHO", 204 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("PAS", 204 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
            canv.drawText("DRI", 438 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("DEF", 438 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("PHY", 438 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
        } else {
            canv.drawText("DIV", 204 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("HAN", 204 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("KIC", 204 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
            canv.drawText("REF", 438 * pw / 644+ dw, 617 * ph / 900+ dh, paint);
            canv.drawText("SPE", 438 * pw / 644+ dw, 675 * ph / 900+ dh, paint);
            canv.drawText("POS", 438 * pw / 644+ dw, 733 * ph / 900+ dh, paint);
        }
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        canv.drawText(String.valueOf(rating1), 162 * pw / 644 - paint.measureText(String.valueOf(rating1)) / 2f+ dw, 617 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating2), 162 * pw / 644 - paint.measureText(String.valueOf(rating2)) / 2f+ dw, 675 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating3), 162 * pw / 644 - paint.measureText(String.valueOf(rating3)) / 2f+ dw, 733 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating4), 398 * pw / 644 - paint.measureText(String.valueOf(rating4)) / 2f+ dw, 617 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating5), 398 * pw / 644 - paint.measureText(String.valueOf(rating5)) / 2f+ dw, 675 * ph / 900+ dh, paint);
        canv.drawText(String.valueOf(rating6), 398 * pw / 644 - paint.measureText(String.valueOf(rating6)) / 2f+ dw, 733 * ph / 900+ dh, paint);
        paint.setTextSize(pw * 10 / 100);
        canv.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f+ dw, 535 * ph / 900+ dh, paint);
        paint.setAlpha(255);
    }

    /**
     * Draws the card into the box (dw, dh) to (dw+pw, dh+ph), with positions given as fractions of
     * a 644x900 reference. With pw=644 and ph=900 the offsets equal the raw numerators. With
     * pw=322, 226/644 gives 113. a is the fade factor from 0 to 1, scaled to alpha 0 to 255.
     */
    private void drawBigPackCardLow20(Context mcontext, Canvas c, float a) {
        paint.setTypeface(font19);
        //Background
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        // Put alpha back to full so the next user of this resource starts opaque. Drawables loaded
        // from the same resource share state unless they are mutated.
        reused.setAlpha(255);

        //Face
        reused = retrieveFace(mcontext);
        // A square face gets a 330/644-wide square box. Any other shape gets a wider 400/644 box.
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(dw + pw * 226 / 644, dh + ph * 142 / 900, dw + pw * 556 / 644, dh + pw * 330 / 644 + ph * 142 / 900);
        } else {
            reused.setBounds(dw + pw * 140 / 644, dh + ph * 142 / 900, dw + pw * 540 / 644, dh + 25600 * pw / 35420 + ph * 142 / 900);
        }
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Flag
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 140 / 644, dh + ph * 299 / 900, dw + pw * 222 / 644, dh + 5084 * pw / 66976 + ph * 299 / 900);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Badge
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw * 138 / 644, dh + ph * 375 / 900, dw + pw * 224 / 644, dh + 86 * pw / 644 + ph * 375 / 900);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Rating
        paint.setTypeface(font19);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * a));
        paint.setTextSize(10 * pw / 55);

        // Centres the text on pw*181/644 by moving it left by half its measured width.
        c.drawText(String.valueOf(rating), -paint.measureText(String.valueOf(rating)) / 2 + pw * 181 / 644 + dw, dh + ph * 220 / 900, paint);
        paint.setTextSize(9 * pw / 100);
        c.drawText(usedPosition, -paint.measureText(usedPosition) / 2 + pw * 181 / 644 + dw, dh + ph * 272 / 900, paint);

        //Lines
        paint.setStrokeWidth(ph / 400);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (255 * a));
        paint.setAlpha(150);
        c.drawLine(dw + pw * 152 / 644, dh + ph * 288 / 900, dw + pw * 210 / 644, dh + ph * 288 / 900, paint);
        c.drawLine(dw + pw * 152 / 644, dh + ph * 364 / 900, dw + pw * 210 / 644, dh + ph * 364 / 900, paint);

        c.drawLine(dw + pw * 147 / 644, dh + ph * 549 / 900, dw + pw * 497 / 644, dh + ph * 549 / 900, paint);
        // The vertical divider is shifted left by half the stroke width (ph/400 halved), so the
        // line sits centred on pw/2.
        c.drawLine(dw + pw / 2 - ph / 800, dh + ph * 574 / 900, dw + pw / 2 - ph / 800, dh + ph * 734 / 900, paint);
        c.drawLine(dw + pw * 282 / 644, dh + ph * 748 / 900, dw + pw * 362 / 644, dh + ph * 748 / 900, paint);

        //Skills
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * a));
        paint.setAlpha(255);
        // Only the label text depends on "GK". rating1 to rating6 fill the same three rows of two
        // columns either way.
        if (!usedPosition.equals("GK")) {
            paint.setAlpha((int) (255 * a));
            c.drawText("PAC", pw * 204 / 644 + dw, ph * 617 / 900 + dh, paint);
            c.drawText("SHO", pw * 204 / 644 + dw, ph * 675 / 900 + dh, paint);
            c.drawText("PAS", pw * 204 / 644 + dw, ph * 733 / 900 + dh, paint);
            c.drawText("DRI", pw * 438 / 644 + dw, ph * 617 / 900 + dh, paint);
            c.drawText("DEF", pw * 438 / 644 + dw, ph * 675 / 900 + dh, paint);
            c.drawText("PHY", pw * 438 / 644 + dw, ph * 733 / 900 + dh, paint);
        } else {
            c.drawText("DIV", pw * 204 / 644 + dw, ph * 617 / 900 + dh, paint);
            c.drawText("HAN", pw * 204 / 644 + dw, ph * 675 / 900 + dh, paint);
            c.drawText("KIC", pw * 204 / 644 + dw, ph * 733 / 900 + dh, paint);
            c.drawText("REF", pw * 438 / 644 + dw, ph * 617 / 900 + dh, paint);
            c.drawText("SPE", pw * 438 / 644 + dw, ph * 675 / 900 + dh, paint);
            c.drawText("POS", pw * 438 / 644 + dw, ph * 733 / 900 + dh, paint);
        }

        // This leaves the shared paint bold. Each draw method resets the typeface at its start.
        paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
        // A null rating prints as "null", because the Integer goes through String.valueOf(Object).
        c.drawText(String.valueOf(rating1), -paint.measureText(String.valueOf(rating1)) / 2 + pw * 162 / 644 + dw, dh + ph * 617 / 900, paint);
        c.drawText(String.valueOf(rating2), -paint.measureText(String.valueOf(rating2)) / 2 + pw * 162 / 644 + dw, dh + ph * 675 / 900, paint);
        c.drawText(String.valueOf(rating3), -paint.measureText(String.valueOf(rating3)) / 2 + pw * 162 / 644 + dw, dh + ph * 733 / 900, paint);
        c.drawText(String.valueOf(rating4), -paint.measureText(String.valueOf(rating4)) / 2 + pw * 398 / 644 + dw, dh + ph * 617 / 900, paint);
        c.drawText(String.valueOf(rating5), -paint.measureText(String.valueOf(rating5)) / 2 + pw * 398 / 644 + dw, dh + ph * 675 / 900, paint);
        c.drawText(String.valueOf(rating6), -paint.measureText(String.valueOf(rating6)) / 2 + pw * 398 / 644 + dw, dh + ph * 733 / 900, paint);

        paint.setTextSize(10 * pw / 100);
        c.drawText(cardName.toUpperCase(), -paint.measureText(cardName.toUpperCase()) / 2 + pw / 2 + dw, dh + ph * 535 / 900, paint);
        // Leave the shared paint opaque for the next caller.
        paint.setAlpha(255);
    }

    /**
     * Same box and fade contract as the 20 layout, with fractions over 60, 100 and 300. coloursOn
     * needs indices 0 and 2, and index 3 is optional.
     */
    private void drawBigPackCardLow19(Context mcontext, Canvas c, float a) {
        paint.setTypeface(font19);
        //Background
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Primary color
        if (coloursOn.length > 3) {
            reused = ContextCompat.getDrawable(mcontext, R.drawable.band2);
            // MULTIPLY tints the band with the fourth colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
            // The band is 36/100 of pw wide, and its height keeps the intrinsic aspect ratio. A
            // 200x100 image at pw=600 gives 216 by 108.
            reused.setBounds(dw + pw / 23, dh, dw + pw / 23 + 36 * pw / 100, dh + reused.getIntrinsicHeight() * 36 * pw / (reused.getIntrinsicWidth() * 100));
            reused.setAlpha((int) (255 * a));
            reused.draw(c);
            reused.setAlpha(255);
        }

        //Face
        reused = retrieveFace(mcontext);
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(dw + pw * 16 / 24 - pw * 21 / 60, dh + ph * 167 / 1200, dw + pw * 16 / 24 + pw * 17 / 60, dh + ph * 167 / 1200 + pw * 18 / 30);
        } else {
            reused.setBounds(dw + pw * 6 / 12 - pw * 23 / 60, dh + ph * 43 / 300, dw + pw * 6 / 12 + pw * 25 / 60, dh + pw * 43 / 300 + reused.getIntrinsicHeight() * 24 * pw / (reused.getIntrinsicWidth() * 30));
        }
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Flag
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag, badge, rating and position all centre on pw*14/60. Flag and badge are each
        // 2*(pw/14) wide.
        reused.setBounds(dw + pw * 14 / 60 - pw / 14, dh + ph * 101 / 300, dw + pw * 14 / 60 + pw / 14, dh + ph * 101 / 300 + pw * 62 / 728);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Badge
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw * 14 / 60 - pw / 14, dh + ph * 127 / 300, dw + pw * 14 / 60 + pw / 14, dh + ph * 127 / 300 + pw / 7);
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Rating
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * a));
        paint.setTextSize(11 * pw / 55);

        c.drawText(String.valueOf(rating), -paint.measureText(String.valueOf(rating)) / 2 + pw * 14 / 60 + dw, dh + ph * 70 / 300, paint);
        paint.setTextSize(10 * pw / 100);
        c.drawText(usedPosition, -paint.measureText(usedPosition) / 2 + pw * 14 / 60 + dw, dh + ph * 89 / 300, paint);

        // A pw/8 square at 87/100 of the height, tinted with coloursOn[2].
        reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
        reused.setBounds(dw + pw * 7 / 16, dh + ph * 87 / 100, dw + pw * 7 / 16 + pw / 8, dh + ph * 87 / 100 + pw / 8);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (255 * a));
        reused.draw(c);
        reused.setAlpha(255);

        //Lines
        paint.setStrokeWidth(ph / 400);
        // The lines keep coloursOn[0] from the rating text and are drawn at alpha 150.
        paint.setAlpha(150);
        c.drawLine(dw + pw * 15 / 80, dh + ph * 95 / 300, dw + pw * 23 / 80, dh + ph * 95 / 300, paint);
        c.drawLine(dw + pw * 15 / 80, dh + ph * 122 / 300, dw + pw * 23 / 80, dh + ph * 122 / 300, paint);
        c.drawLine(dw + pw * 15 / 80, dh + ph * 187 / 300, dw + pw * 66 / 80, dh + ph * 187 / 300, paint);

        c.drawLine(dw + pw / 2 - ph / 800, dh + ph * 195 / 300, dw + pw / 2 - ph / 800, dh + ph * 252 / 300, paint);
        c.drawLine(dw + pw * 34 / 80, dh + ph * 260 / 300, dw + pw * 46 / 80, dh + ph * 260 / 300, paint);


        paint.setAlpha(255);
        if (!usedPosition.equals("GK")) {
            c.drawText("PAC", pw * 27 / 100 + dw, ph * 139 / 200 + dh, paint);
            c.drawText("SHO", pw * 27 / 100 + dw, ph * 154 / 200 + dh, paint);
            c.drawText("PAS", pw * 27 / 100 + dw, ph * 169 / 200 + dh, paint);
            c.drawText("DRI", pw * 72 / 100 + dw, ph * 139 / 200 + dh, paint);
            c.drawText("DEF", pw * 72 / 100 + dw, ph * 154 / 200 + dh, paint);
            c.drawText("PHY", pw * 72 / 100 + dw, ph * 169 / 200 + dh, paint);
        } else {
            c.drawText("DIV", pw * 27 / 100 + dw, ph * 139 / 200 + dh, paint);
            c.drawText("HAN", pw * 27 / 100 + dw, ph * 154 / 200 + dh, paint);
            c.drawText("KIC", pw * 27 / 100 + dw, ph * 169 / 200 + dh, paint);
            c.drawText("REF", pw * 72 / 100 + dw, ph * 139 / 200 + dh, paint);
            c.drawText("SPE", pw * 72 / 100 + dw, ph * 154 / 200 + dh, paint);
            c.drawText("POS", pw * 72 / 100 + dw, ph * 169 / 200 + dh, paint);
        }

        // The ratings centre at 19/100 and 64/100. Their labels start to the right, at 27/100 and
        // 72/100.
        c.drawText(String.valueOf(rating1), -paint.measureText(String.valueOf(rating1)) / 2 + pw * 19 / 100 + dw, dh + ph * 139 / 200, paint);
        c.drawText(String.valueOf(rating2), -paint.measureText(String.valueOf(rating2)) / 2 + pw * 19 / 100 + dw, dh + ph * 154 / 200, paint);
        c.drawText(String.valueOf(rating3), -paint.measureText(String.valueOf(rating3)) / 2 + pw * 19 / 100 + dw, dh + ph * 169 / 200, paint);
        c.drawText(String.valueOf(rating4), -paint.measureText(String.valueOf(rating4)) / 2 + pw * 64 / 100 + dw, dh + ph * 139 / 200, paint);
        c.drawText(String.valueOf(rating5), -paint.measureText(String.valueOf(rating5)) / 2 + pw * 64 / 100 + dw, dh + ph * 154 / 200, paint);
        c.drawText(String.valueOf(rating6), -paint.measureText(String.valueOf(rating6)) / 2 + pw * 64 / 100 + dw, dh + ph * 169 / 200, paint);

        paint.setTextSize(pw * 11 / 100);
        // The upper-cased name is centred on the card's middle.
        c.drawText(cardName.toUpperCase(), -paint.measureText(cardName.toUpperCase()) / 2 + pw / 2 + dw, dh + ph * 122 / 200, paint);
        paint.setAlpha(255);
    }

	private void drawBigPackCardLow18(Context mcontext, Canvas canvas, float alpha) {
        //colors
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (255 * alpha));

        //card outline
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package)); //find card image;
        // The lookup above turns spaces and hyphens in cardType into underscores, because Android
        // resource names allow neither. For example, "fut18 gold worldcup-icon" becomes
        // "fut18_gold_worldcup_icon". If there is no such drawable, getIdentifier returns 0 and
        // getDrawable throws.
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        // Drawables from the same resource can share state, so alpha goes back to 255 to keep the
        // fade out of later draws.
        reused.setAlpha(255);

        //player in card
        reused = retrieveFace(mcontext);
        // The face is a square pw*19/30 wide, centred at 28/48 of the width. Each term truncates
        // on its own: pw=240 gives x 140-76=64 to 216.
        reused.setBounds(dw + pw * 28 / 48 - pw * 19 / 60, dh + ph * 37 / 600, dw + pw * 28 / 48 + pw * 19 / 60, dh + ph * 37 / 600 + pw * 19 / 30);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        // World Cup card types use the "_wc" flag and font18 for the name. Any other type falls
        // through to the plain flag.
        if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package)); //nation flag;
            // This flag is square, pw*9/60 each way. The plain flag below keeps the same width but
            // is pw*558/6240 tall: pw=240 gives 36 by 21.
            reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 122 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 122 / 300 + pw * 9 / 60);
            reused.setAlpha((int) (255 * alpha));
            reused.draw(canvas);
            reused.setAlpha(255);

            paint.setTypeface(font18);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package)); //nation flag
            reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 122 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 122 / 300 + pw * 558 / 6240);
            reused.setAlpha((int) (255 * alpha));
            reused.draw(canvas);
            reused.setAlpha(255);

            paint.setTypeface(font17_1);
        }

        reused = retrieveBadge(mcontext);
        // The badge shares the flag's column (centre pw*17/120), sits above it and is square.
        reused.setBounds(dw + pw * 17 / 120 - pw * 9 / 120, dh + ph * 88 / 300, dw + pw * 17 / 120 + pw * 9 / 120, dh + ph * 88 / 300 + pw * 9 / 60);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        //player name
        paint.setTextSize(pw * 11 / 110);
        // The fitting starts at pw/10 against a width limit of 71% of pw. The typeface chosen in
        // the branch above also takes part.
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 71 / 100);
        // The name is centred at 14/24 of the width, the same centre as the face.
        canvas.drawText(cardName.toUpperCase(), pw * 14 / 24 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 55 / 100 + dh, paint);

        //position
        paint.setColor(coloursOn[0]);
        // setColor replaces alpha with the colour's own, so the fade must be reapplied after every
        // colour change.
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 8 / 100);
        // This resets the typeface in case the World Cup branch left font18 set.
        paint.setTypeface(font17_1);
        canvas.drawText(usedPosition, pw * 17 / 120 - paint.measureText(usedPosition) / 2f + dw, ph * 83 / 300 + dh, paint);

        //rating
        paint.setTextSize(pw * 9 / 55);
        // A null Integer prints as "null" here, since String.valueOf takes the Object overload.
        canvas.drawText(String.valueOf(rating), pw * 17 / 120 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph * 67 / 300 + dh, paint);

        paint.setTextSize(pw * 11 / 110);
        // rating1-3 fill the left column at 33% and rating4-6 the right at 64%. The rows are at
        // 129, 145 and 161 of 200.
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawText(String.valueOf(rating1), pw * 33 / 100 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph * 129 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 33 / 100 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph * 145 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 33 / 100 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph * 161 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 64 / 100 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph * 129 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 64 / 100 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph * 145 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 64 / 100 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph * 161 / 200 + dh, paint);
        paint.setTextSize(pw * 10 / 110);
        // The labels use a fixed alpha of 200, whatever alpha is passed in.
        paint.setAlpha(200);
        // Only the exact, case-sensitive "GK" switches to goalkeeper labels. A null usedPosition
        // throws here.
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 79 / 200, dh + ph * 257 / 400, paint);
            canvas.drawText("SHO", dw + pw * 79 / 200, dh + ph * 289 / 400, paint);
            canvas.drawText("PAS", dw + pw * 79 / 200, dh + ph * 321 / 400, paint);
            canvas.drawText("DRI", dw + pw * 142 / 200, dh + ph * 257 / 400, paint);
            canvas.drawText("DEF", dw + pw * 142 / 200, dh + ph * 289 / 400, paint);
            canvas.drawText("PHY", dw + pw * 142 / 200, dh + ph * 321 / 400, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 79 / 200, dh + ph * 257 / 400, paint);
            canvas.drawText("HAN", dw + pw * 79 / 200, dh + ph * 289 / 400, paint);
            canvas.drawText("KIC", dw + pw * 79 / 200, dh + ph * 321 / 400, paint);
            canvas.drawText("REF", dw + pw * 142 / 200, dh + ph * 257 / 400, paint);
            canvas.drawText("SPE", dw + pw * 142 / 200, dh + ph * 289 / 400, paint);
            canvas.drawText("POS", dw + pw * 142 / 200, dh + ph * 321 / 400, paint);
        }

        paint.setAlpha(255);
        paint.setTextSize(pw * 8 / 110);
        reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
        reused.setBounds(dw + pw * 31 / 96, dh + ph * 84 / 100, dw + pw * 31 / 96 + pw / 8, dh + ph * 84 / 100 + pw / 8);
        // The icon is a square pw/8 wide, tinted by multiplying with coloursOn[2].
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw + pw * 19 / 40, dh + ph * 90 / 100, paint);

        // The static paint is shared by every Player, so alpha is left at 255 for the next user.
        paint.setAlpha(255);
    }

    /**
     * This is the same card in the 17 layout. The flag and badge sit in column 35/120, font17_3 is
     * used for the rating only, and there is no World Cup branch.
     */
    private void drawBigPackCardLow17(Context mcontext, Canvas canvas, float alpha) {
        //card outline
        reused = (ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package))); //find card image;
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        //player in card
        reused = retrieveFace(mcontext);
        // The face is a square pw*16/30 wide, centred at 2/3 of the width.
        reused.setBounds(dw + pw * 16 / 24 - pw * 16 / 60, dh + ph * 84 / 600, dw + pw * 16 / 24 + pw * 16 / 60, dh + ph * 84 / 600 + pw * 16 / 30);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package)); //nation flag;
        // The flag is pw*18/100 wide (936/5200) and 558/5200 tall, the same aspect as the plain
        // flag in the 18 layout.
        reused.setBounds(dw + pw * 35 / 120 - pw * 9 / 100, dh + ph * 121 / 300, dw + pw * 35 / 120 + pw * 9 / 100, dh + ph * 121 / 300 + pw * 558 / 5200);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw * 35 / 120 - pw * 9 / 100, dh + ph * 81 / 300, dw + pw * 35 / 120 + pw * 9 / 100, dh + ph * 81 / 300 + pw * 9 / 50);
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);

        //player name
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 11 / 110);
        paint.setTypeface(font17_1);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 80 / 100);
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2f + dw, ph * 225 / 400 + dh, paint);

        //position
        paint.setTextSize(pw * 12 / 100);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawText(usedPosition, pw * 35 / 120 - paint.measureText(usedPosition) / 2f + dw, ph * 77 / 300 + dh, paint);

        //rating
        paint.setTextSize(pw * 9 / 55);
        paint.setTypeface(font17_3);
        canvas.drawText(String.valueOf(rating), pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2f + dw, ph * 55 / 300 + dh, paint);

        paint.setTextSize(pw * 11 / 110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2f + dw, ph * 129 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2f + dw, ph * 144 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2f + dw, ph * 159 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2f + dw, ph * 129 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2f + dw, ph * 144 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2f + dw, ph * 159 / 200 + dh, paint);
        paint.setTextSize(pw * 11 / 110);
        // This goes back to font17_1 because line 183 switched to font17_3.
        paint.setTypeface(font17_1);
        paint.setAlpha(200);
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);
            canvas.drawText("DRI", dw + pw * 141 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("DEF", dw + pw * 141 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("PHY", dw + pw * 141 / 200, dh + ph * 159 / 200, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);
            canvas.drawText("REF", dw + pw * 141 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("SPE", dw + pw * 141 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("POS", dw + pw * 141 / 200, dh + ph * 159 / 200, paint);
        }

        paint.setAlpha(255);
        paint.setColor(coloursOn[1]);
        // Unlike the 18 layout, the BASIC text here fades with alpha.
        paint.setAlpha((int) (255 * alpha));
        paint.setTextSize(pw * 12 / 110);
        reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
        reused.setBounds(dw + pw * 15 / 48, dh + ph * 83 / 100, dw + pw * 15 / 48 + pw / 9, dh + ph * 83 / 100 + pw / 9);
        // The icon is tinted with coloursOn[0] here, while the 18 layout uses coloursOn[2].
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (255 * alpha));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw + pw * 18 / 40, dh + ph * 89 / 100, paint);

        paint.setAlpha(255);
    }

    /**
     * Draws the card inside the box starting at (dw, dh), pw wide and ph tall. alpha runs from 0
     * to 1 and becomes 0 to 255, so 0.5 gives 127. coloursOn needs at least three entries, and
     * resources and Package must be set.
     */
    private void drawBigPackCardLow16(Context context, Canvas canvas, float alpha) {
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTypeface(font16);
        // Resource names cannot hold spaces or hyphens, so "a b-c" is looked up as "a_b_c". If no
        // drawable has that name, getIdentifier returns 0 and getDrawable throws.
        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        // Drawables from the same resource share state unless mutated. The alpha goes back to 255
        // so other draws of this image are not left faded.
        reused.setAlpha(255);
        reused = retrieveFace(context);
        // The face is centred at 16/24 of the width and is square, because its height pw*16/30
        // equals twice the half-width pw*16/60. For pw=240 it spans x 96..224 and is 128 tall.
        reused.setBounds(dw + pw * 16 / 24 - pw * 16 / 60,
                dh + ph * 84 / 600,
                dw + pw * 16 / 24 + pw * 16 / 60,
                dh + ph * 84 / 600 + pw * 16 / 30
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is pw/5 wide and about 0.12*pw tall. For pw=240 that is 48 by 28 after integer
        // division.
        reused.setBounds(dw + pw * 37 / 120 - pw * 10 / 100,
                dh + ph * 118 / 300,
                dw + pw * 37 / 120 + pw * 10 / 100,
                dh + ph * 118 / 300 + pw * 620 / 5200

        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(context);
        // The badge sits in the same column as the flag, above it, and is square: pw/5 by pw/5.
        reused.setBounds(dw + pw * 37 / 120 - pw * 10 / 100,
                dh + ph * 75 / 300,
                dw + pw * 37 / 120 + pw * 10 / 100,
                dh + ph * 75 / 300 + pw * 10 / 50
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);

        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize((pw * 11) / 110);
        // The name starts at pw/10 and is given 80% of the card width as its limit.
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 80 / 100);
        // Centres the text by moving back half its measured width.
        canvas.drawText(cardName.toUpperCase(), dw + (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 56 / 100, paint);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(usedPosition, dw + pw * 37 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 69 / 300, paint);
        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(this.rating), dw + pw * 37 / 120 - paint.measureText(String.valueOf(this.rating)) / 2, dh + ph * 50 / 300, paint);
        paint.setColor(coloursOn[1]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextSize((pw * 11) / 110);
        paint.setColor(coloursOn[2]);
        paint.setAlpha((int) (alpha * 255));
        // Values sit in two columns centred at 21% and 61% of the width. The rows are 15/200 of
        // the height apart.
        canvas.drawText(String.valueOf(rating1), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 129 / 200, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 144 / 200, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 159 / 200, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 129 / 200, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 144 / 200, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 159 / 200, paint);
        paint.setAlpha(200);
        // usedPosition must not be null. "GK" gets goalkeeper labels and every other position gets
        // outfield labels.
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);

            canvas.drawText("DRI", dw + pw * 139 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("DEF", dw + pw * 139 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("PHY", dw + pw * 139 / 200, dh + ph * 159 / 200, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 159 / 200, paint);

            canvas.drawText("REF", dw + pw * 139 / 200, dh + ph * 129 / 200, paint);
            canvas.drawText("SPE", dw + pw * 139 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("POS", dw + pw * 139 / 200, dh + ph * 159 / 200, paint);
        }
        paint.setAlpha(255);
        reused = ContextCompat.getDrawable(context, R.drawable.basic);
        // A square icon pw/7 wide, tinted by multiplying with coloursOn[2].
        reused.setBounds(dw + pw * 15 / 48, dh + ph * 82 / 100, dw + pw * 15 / 48 + pw / 7, dh + ph * 82 / 100 + pw / 7);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw + (pw * 19 / 40), dh + ph * 88 / 100, paint);
        paint.setAlpha(255);
    }

    /**
     * Same steps as drawBigPackCardLow16 with another typeface and layout. Here only coloursOn[0]
     * is read.
     */
    private void drawBigPackCardLow15(Context context, Canvas canvas, float alpha) {
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (alpha * 255));
        paint.setTypeface(font14_2);
        reused = ContextCompat.getDrawable(context, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveFace(context);
        // The face box is not symmetric: it reaches 178/600 left of centre and 174/600 right. Its
        // height pw*176/300 matches that width. For pw=240 it spans x 93..233 and is 140 tall.
        reused.setBounds(dw + pw * 164 / 240 - pw * 178 / 600,
                dh + ph * 96 / 600,
                dw + pw * 164 / 240 + pw * 174 / 600,
                dh + ph * 96 / 600 + pw * 176 / 300
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        // The flag is 22% of the width wide and pw*682/5200 tall, so 52 by 31 for pw=240.
        reused = ContextCompat.getDrawable(context, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw + pw * 34 / 120 - pw * 11 / 100,
                dh + ph * 132 / 300,
                dw + pw * 34 / 120 + pw * 11 / 100,
                dh + ph * 132 / 300 + pw * 682 / 5200
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(context);
        reused.setBounds(dw + pw * 34 / 120 - pw * 11 / 100,
                dh + ph * 84 / 300,
                dw + pw * 34 / 120 + pw * 11 / 100,
                dh + ph * 84 / 300 + pw * 11 / 50
        );
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setTextSize((pw * 13) / 110);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 13 / 110, pw * 80 / 100);
        canvas.drawText(cardName.toUpperCase(), dw + (pw / 2) - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 13 / 100, paint);
        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), dw + pw * 24 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 68 / 300, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(usedPosition, dw + pw * 20 / 60, dh + ph * 66 / 300, paint);
        paint.setTextSize((pw * 11) / 110);
        canvas.drawText(String.valueOf(rating1), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 144 / 200, paint);
        canvas.drawText(String.valueOf(rating2), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 163 / 200, paint);
        canvas.drawText(String.valueOf(rating3), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 182 / 200, paint);
        canvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 144 / 200, paint);
        canvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 163 / 200, paint);
        canvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 182 / 200, paint);
        paint.setAlpha(200);
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 163 / 200, paint);
            canvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 182 / 200, paint);

            canvas.drawText("DRI", dw + pw * 137 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("DEF", dw + pw * 137 / 200, dh + ph * 163 / 200, paint);
            // "HEA" takes the place of the "PHY" label used in the other layout.
            canvas.drawText("HEA", dw + pw * 137 / 200, dh + ph * 182 / 200, paint);
        } else {
            canvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 163 / 200, paint);
            canvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 182 / 200, paint);

            canvas.drawText("REF", dw + pw * 137 / 200, dh + ph * 144 / 200, paint);
            canvas.drawText("SPE", dw + pw * 137 / 200, dh + ph * 163 / 200, paint);
            canvas.drawText("POS", dw + pw * 137 / 200, dh + ph * 182 / 200, paint);
        }
        paint.setAlpha(255);
        reused = ContextCompat.getDrawable(context, R.drawable.basic);
        reused.setBounds(dw + pw * 13 / 48, dh + ph * 112 / 200, dw + pw * 13 / 48 + pw * 9 / 70, dh + ph * 112 / 200 + pw * 9 / 70);
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha((int) (alpha * 255));
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", dw + (pw * 17 / 40), dh + ph * 125 / 200, paint);
        paint.setAlpha(255);
    }

    /**
     * customAlpha is expected in 0..1 and scales to 0..255, for example 0.5 gives 127. Layers are
     * drawn background, face, flag, badge, then text, so later ones sit on top.
     */
    private void drawBigPackCardLow14(Context mcontext, Canvas canvas, float customAlpha) {
        paint.setColor(coloursOn[0]);
        // setColor replaces alpha with the colour's own, so alpha has to be applied after it.
        paint.setAlpha((int) (255 * customAlpha));
        paint.setTypeface(font14_2);
        int customAlphaInt = (int) (255 * customAlpha);
        // Resource names allow only letters, digits and underscores, so "fut14 gold non-rare nif"
        // is looked up as "fut14_gold_non_rare_nif". An unknown name gives id 0, which getDrawable
        // rejects with an exception.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        // Drawables from one resource can share state, so alpha goes back to 255 to keep other
        // draws of it opaque.
        reused.setAlpha(255);
        reused = retrieveFace(mcontext);
        // The face is centred near x = pw*164/240, reaching 178/600 of pw left and 174/600 right.
        // Its height also uses pw, so it keeps its shape whatever ph is. With pw = 600, x runs
        // from 232 to 584 and the height is 352.
        reused.setBounds(pw * 164 / 240 - pw * 178 / 600 + dw, ph * 101 / 600 + dh
                , pw * 164 / 240 + pw * 174 / 600 + dw, ph * 101 / 600 + pw * 176 / 300 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is 22/100 of pw wide and 682/5200 of pw tall. With pw = 520 that is 114 by 68.
        reused.setBounds(pw * 34 / 120 - pw * 11 / 100 + dw, ph * 132 / 300 + dh
                , pw * 34 / 120 + pw * 11 / 100 + dw, ph * 132 / 300 + pw * 682 / 5200 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 34 / 120 - pw * 10 / 100 + dw, ph * 88 / 300 + dh
                , pw * 34 / 120 + pw * 10 / 100 + dw, ph * 88 / 300 + pw * 10 / 50 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        // Radius and offset are pw/100 in integer division, so cards under 100 px wide get a
        // radius of 0, which draws no shadow.
        if (!cardType.equals("fut14 gold non-rare nif"))
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        else paint.setShadowLayer(0, 0, 0, black);
        paint.setTextSize(pw * 13 / 110);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 13 / 110, pw * 80 / 100);
        // The width is measured after setFontSize, so centring uses the size it leaves on the
        // paint.
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw
                , ph * 14 / 100 + dh, paint);
        paint.setTextSize(pw * 9 / 55);
        // String.valueOf on a null Integer draws the text "null" rather than throwing.
        canvas.drawText(String.valueOf(rating), pw * 23 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw
                , ph * 71 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(usedPosition, pw * 20 / 60 + dw, ph * 67 / 300 + dh, paint);
        paint.setTextSize(pw * 11 / 110);
        canvas.drawText(String.valueOf(rating1), pw * 22 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw
                , ph * 143 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 22 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw
                , ph * 161 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 22 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw
                , ph * 179 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw
                , ph * 143 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw
                , ph * 161 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw
                , ph * 179 / 200 + dh, paint);
        paint.setAlpha(200);
        // Goalkeepers get their own six labels in the same grid slots as the outfield stats.
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
        } else {
            canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 179 / 200 + dh, paint);
            canvas.drawText("REF", pw * 137 / 200 + dw, ph * 143 / 200 + dh, paint);
            canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText("POS", pw * 137 / 200 + dw, ph * 179 / 200 + dh, paint);
        }
        paint.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
        reused.setBounds(pw * 14 / 48 + dw, ph * 112 / 200 + dh,
                pw * 14 / 48 + pw * 9 / 70 + dw, ph * 112 / 200 + pw * 9 / 70 + dh);
        // Multiply tints the badge with the card's main colour.
        reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        canvas.drawText("BASIC", pw * 18 / 40 + dw, ph * 125 / 200 + dh, paint);
        // Shadow and alpha are cleared so the shared paint does not carry them into the next draw.
        paint.setShadowLayer(0, 0, 0, black);
        paint.setAlpha(255);
    }

    /**
     * No shadow is set here, so text uses whatever shadow the shared paint last held. coloursOn
     * needs at least two entries, because index 1 colours the stats.
     */
    private void drawBigPackCardLow13(Context mcontext, Canvas canvas, float customAlpha) {
        paint.setTypeface(font11);
        paint.setColor(coloursOn[0]);
        paint.setAlpha((int) (255 * customAlpha));
        int customAlphaInt = (int) (255 * customAlpha);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveFace(mcontext);
        reused.setBounds(pw * 157 / 240 - pw * 160 / 600 + dw, ph * 215 / 600 + dh
                , pw * 157 / 240 + pw * 160 / 600 + dw, ph * 215 / 600 + pw * 160 / 300 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(pw * 28 / 120 - pw * 13 / 100 + dw, ph * 175 / 300 + dh
                , pw * 28 / 120 + pw * 13 / 100 + dw, ph * 175 / 300 + pw * 806 / 5200 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 28 / 120 - pw * 13 / 100 + dw, ph * 120 / 300 + dh
                , pw * 28 / 120 + pw * 13 / 100 + dw, ph * 120 / 300 + pw * 13 / 50 + dh);
        reused.setAlpha(customAlphaInt);
        reused.draw(canvas);
        reused.setAlpha(255);
        paint.setTextSize(pw * 10 / 110);

        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 10 / 110, pw * 54 / 100);
        canvas.drawText(cardName.toUpperCase(), pw * 135 / 200 - paint.measureText(cardName.toUpperCase()) / 2 + dw
                , ph * 79 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 110);
        // formation is static and shared by all players, and it must be a valid index into
        // formations_short.
        canvas.drawText(ListsAndArrays.formations_short[formation], pw * 135 / 200 + dw - paint.measureText(ListsAndArrays.formations_short[formation]) / 2
                , ph * 162 / 500 + dh, paint);
        paint.setTextSize(pw * 10 / 55);
        canvas.drawText(String.valueOf(rating), pw * 26 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw
                , ph * 90 / 300 + dh, paint);
        paint.setTextSize(pw * 9 / 100);
        canvas.drawText(usedPosition, pw * 26 / 120 - paint.measureText(usedPosition) / 2 + dw, ph * 106 / 300 + dh, paint);
        paint.setColor(coloursOn[1]);
        // Switching colour resets alpha, so customAlpha is applied again.
        paint.setAlpha((int) (255 * customAlpha));
        paint.setTextSize(pw * 10 / 110);
        canvas.drawText(String.valueOf(rating1), pw * 17 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw
                , ph * 157 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating2), pw * 17 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw
                , ph * 173 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating3), pw * 17 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw
                , ph * 189 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw
                , ph * 157 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw
                , ph * 173 / 200 + dh, paint);
        canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw
                , ph * 189 / 200 + dh, paint);
        if (!usedPosition.equals("GK")) {
            canvas.drawText("PAC", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("SHO", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("PAS", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
        } else {
            canvas.drawText("DIV", pw * 49 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("HAN", pw * 49 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("KIC", pw * 49 / 200 + dw, ph * 189 / 200 + dh, paint);
            canvas.drawText("REF", pw * 137 / 200 + dw, ph * 157 / 200 + dh, paint);
            canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 173 / 200 + dh, paint);
            canvas.drawText("POS", pw * 137 / 200 + dw, ph * 189 / 200 + dh, paint);
        }
        paint.setAlpha(255);
    }

    private void drawBigPackCardLow12(Context mcontext, Canvas canvas, float alpha){
        paint.setTypeface(font11);
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The height comes from pw, not ph, so the flag keeps its shape. For example, with pw=832
        // the flag is 312 wide and 186 tall.
        reused.setBounds(dw+pw*37/600, dh+ph*108/300, dw+pw*37/600+pw*30/80, dh+ph*108/300+pw*186/832);
        // Alpha goes back to 255 after each draw so the next use of this drawable starts opaque.
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        // Resource names may only hold letters, digits and underscores, so spaces and hyphens in
        // cardType become underscores. The frame is drawn after the flag, so it paints over it.
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused = retrieveFace(mcontext);
        // The face is a square pw*155/300 wide, centred on x = pw*157/240.
        reused.setBounds(dw+pw*157/240-pw*155/600, dh+ph*215/600, dw+pw*157/240+pw*155/600, dh+ph*215/600+pw*155/300);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw+pw*30/120-pw*15/100, dh+ph*146/300, dw+pw*30/120+pw*15/100, dh+ph*146/300+pw*15/50);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        paint.setColor(coloursOn[0]);paint.setAlpha((int)(255*alpha));
        // The static paint is shared by every card, so this shadow stays on until it is cleared
        // before the stat rows.
        paint.setShadowLayer(pw/100,-pw/100,pw/100,gray2);
        paint.setTextSize((pw*9/110));
        //formation name is right-aligned
        canvas.drawText(ListsAndArrays.formations_short[formation],dw+pw*87/100-paint.measureText(ListsAndArrays.formations_short[formation]),dh+ph*16/50,paint);
        //shrink the font so the name fits
        ListsAndArrays.setFontSize(paint,cardName.toUpperCase(),pw*9/110,pw*54/100);
        canvas.drawText(cardName.toUpperCase(), dw+pw*128/200-paint.measureText(cardName.toUpperCase())/2, dh+ph*68/300, paint);
        paint.setTextSize(pw*11/55);
        // A null Integer prints as "null" here, because String.valueOf(Object) does not throw.
        canvas.drawText(String.valueOf(rating), dw+pw*29/120-paint.measureText(String.valueOf(rating))/2, dh+ph*82/300, paint);
        paint.setTextSize(pw*10/100);
        canvas.drawText(usedPosition, dw+pw*29/120-paint.measureText(usedPosition)/2, dh+ph*100/300, paint);
        paint.setShadowLayer(0,0,0,black);
        paint.setColor(coloursOn[1]);paint.setAlpha((int)(255*alpha));
        paint.setTextSize(pw*11/110);
        canvas.drawText(String.valueOf(rating1), dw+pw*19/100-paint.measureText(String.valueOf(rating1))/2, dh+ph*153/200, paint);
        canvas.drawText(String.valueOf(rating2), dw+pw*19/100-paint.measureText(String.valueOf(rating2))/2, dh+ph*169/200, paint);
        canvas.drawText(String.valueOf(rating3), dw+pw*19/100-paint.measureText(String.valueOf(rating3))/2, dh+ph*185/200, paint);
        canvas.drawText(String.valueOf(rating4), dw+pw*60/100-paint.measureText(String.valueOf(rating4))/2, dh+ph*153/200, paint);
        canvas.drawText(String.valueOf(rating5), dw+pw*60/100-paint.measureText(String.valueOf(rating5))/2, dh+ph*169/200, paint);
        canvas.drawText(String.valueOf(rating6), dw+pw*60/100-paint.measureText(String.valueOf(rating6))/2, dh+ph*185/200, paint);
        // usedPosition must be non-null. "GK" swaps the six outfield labels for goalkeeper labels.
        if(!usedPosition.equals("GK")){
            canvas.drawText("PAC", dw+pw*53/200, dh+ph*153/200, paint);
            canvas.drawText("SHO", dw+pw*53/200, dh+ph*169/200, paint);
            canvas.drawText("PAS", dw+pw*53/200, dh+ph*185/200, paint);
            canvas.drawText("DRI", dw+pw*135/200, dh+ph*153/200, paint);
            canvas.drawText("DEF", dw+pw*135/200, dh+ph*169/200, paint);
            canvas.drawText("HEA", dw+pw*135/200, dh+ph*185/200, paint);
        }
        else{
            canvas.drawText("DIV", dw+pw*53/200, dh+ph*153/200, paint);
            canvas.drawText("HAN", dw+pw*53/200, dh+ph*169/200, paint);
            canvas.drawText("KIC", dw+pw*53/200, dh+ph*185/200, paint);
            canvas.drawText("REF", dw+pw*135/200, dh+ph*153/200, paint);
            canvas.drawText("SPE", dw+pw*135/200, dh+ph*169/200, paint);
            canvas.drawText("POS", dw+pw*135/200, dh+ph*185/200, paint);
        }
        // This restores the full alpha on the shared paint for whichever card draws next.
        paint.setAlpha(255);
    }
    /**
     * Same layout as drawBigPackCardLow12, with a larger face, no formation text, and a
     * left-aligned rating and position.
     */
    private void drawBigPackCardLow11(Context mcontext, Canvas canvas, float alpha){
        paint.setTypeface(font11);
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
        reused.setBounds(dw+pw*37/600, dh+ph*108/300, dw+pw*37/600+pw*30/80, dh+ph*108/300+pw*186/832);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package));
        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused=retrieveFace(mcontext);
        reused.setBounds(dw+pw*156/240-pw*170/600, dh+ph*202/600, dw+pw*156/240+pw*170/600, dh+ph*202/600+pw*170/300);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        reused=retrieveBadge(mcontext);
        reused.setBounds(dw+pw*30/120-pw*15/100, dh+ph*146/300, dw+pw*30/120+pw*15/100, dh+ph*146/300+pw*15/50);
        reused.setAlpha((int)(alpha*255));reused.draw(canvas);reused.setAlpha(255);
        paint.setColor(coloursOn[0]);paint.setTextSize((pw*11/110));paint.setAlpha((int)(255*alpha));
        ListsAndArrays.setFontSize(paint,cardName.toUpperCase(),pw*11/110,pw*60/100);
        canvas.drawText(cardName.toUpperCase(), dw+pw*132/200-paint.measureText(cardName.toUpperCase())/2, dh+ph*64/300, paint);
        paint.setTextSize((pw*13/55));
        // Unlike the other text, this is left-aligned, not centred on its x.
        canvas.drawText(String.valueOf(rating), dw+pw*12/120, dh+ph*82/300, paint);
        paint.setTextSize(pw*12/100);
        canvas.drawText(usedPosition, dw+pw*13/120, dh+ph*103/300, paint);
        paint.setColor(coloursOn[1]);paint.setTextSize(pw*11/110);paint.setAlpha((int)(255*alpha));
        canvas.drawText(String.valueOf(rating1), dw+pw*16/100-paint.measureText(String.valueOf(rating1))/2, dh+ph*155/200, paint);
        canvas.drawText(String.valueOf(rating2), dw+pw*16/100-paint.measureText(String.valueOf(rating2))/2, dh+ph*172/200, paint);
        canvas.drawText(String.valueOf(rating3), dw+pw*16/100-paint.measureText(String.valueOf(rating3))/2, dh+ph*189/200, paint);
        canvas.drawText(String.valueOf(rating4), dw+pw*62/100-paint.measureText(String.valueOf(rating4))/2, dh+ph*155/200, paint);
        canvas.drawText(String.valueOf(rating5), dw+pw*62/100-paint.measureText(String.valueOf(rating5))/2, dh+ph*172/200, paint);
        canvas.drawText(String.valueOf(rating6), dw+pw*62/100-paint.measureText(String.valueOf(rating6))/2, dh+ph*189/200, paint);
        if(!usedPosition.equals("GK")){
            canvas.drawText("PAC", dw+pw*47/200, dh+ph*155/200, paint);
            canvas.drawText("SHO", dw+pw*47/200, dh+ph*172/200, paint);
            canvas.drawText("PAS", dw+pw*47/200, dh+ph*189/200, paint);
            canvas.drawText("DRI", dw+pw*139/200, dh+ph*155/200, paint);
            canvas.drawText("DEF", dw+pw*139/200, dh+ph*172/200, paint);
            canvas.drawText("HEA", dw+pw*139/200, dh+ph*189/200, paint);
        }
        else{
            canvas.drawText("DIV", dw+pw*47/200, dh+ph*155/200, paint);
            canvas.drawText("HAN", dw+pw*47/200, dh+ph*172/200, paint);
            canvas.drawText("KIC", dw+pw*47/200, dh+ph*189/200, paint);
            canvas.drawText("REF", dw+pw*139/200, dh+ph*155/200, paint);
            canvas.drawText("SPE", dw+pw*139/200, dh+ph*172/200, paint);
            canvas.drawText("POS", dw+pw*139/200, dh+ph*189/200, paint);
        }
        paint.setAlpha(255);
    }

    /**
     * Fits the card into width x height, keeping its aspect, then draws the routine for its year.
     * year must be 11..25, or the array lookups fail before the try.
     */
    public void drawBigCard(Context mcontext, Canvas canvas, boolean front, int width, int height, int preset_offsetX, int preset_offsetY){
        // sizeAdjustmentsBig rows rise with year (year-11), while dimensionsBig rows fall
        // (25-year). Year 25 uses dimensionsBig[0] and sizeAdjustmentsBig[14].
        final int canvasWidth=(int)(width *sizeAdjustmentsBig[year-11][0]);
        // The aspect ratios are compared by cross-multiplying. With dims {2,3}, canvasWidth 400
        // and height 900: 1200 < 1800, so the card is width-bound, pw=400 and ph=600.
        if(dimensionsBig[25-year][1]*canvasWidth>=dimensionsBig[25-year][0]*height){
            ph= height;
            pw=height*dimensionsBig[25-year][0]/dimensionsBig[25-year][1];
        }
        else{
            ph=canvasWidth*dimensionsBig[25-year][1]/dimensionsBig[25-year][0];
            pw=canvasWidth;
        }
        // The card is centred vertically, then shifted by a fraction of its own height taken from
        // the per-year adjustment.
        dh=(int)((height -ph)/2+preset_offsetY+sizeAdjustmentsBig[year-11][1]*ph);
        // Centring uses the full width, not the scaled canvasWidth used for fitting.
        dw=(width -pw)/2+preset_offsetX;
        // This is null when cardType has no entry in colours, and the draw routines then fail on
        // coloursOn[0].
        coloursOn=colours.get(cardType);

        //dispatch to the drawing routine for the card's year
        try{
            if (year == 25) {drawBigCard25(mcontext, canvas, front);}
            if (year == 24) {drawBigCard24(mcontext, canvas, front);}
            if (year == 23) {drawBigCard23(mcontext, canvas, front);}
            if (year == 22) {drawBigCard22(mcontext, canvas, front);}
            if (year == 21) {drawBigCard21(mcontext, canvas, front);}
            if (year == 20) {drawBigCard20(mcontext, canvas, front);}
            if (year == 19) {drawBigCard19(mcontext, canvas, front);}
            if (year == 18) {drawBigCard18(mcontext, canvas, front);}
            if (year == 17) {drawBigCard17(mcontext, canvas, front);}
            if (year == 16) {drawBigCard16(mcontext, canvas, front);}
            if (year == 15) {drawBigCard15(mcontext, canvas, front);}
            if (year == 14) {drawBigCard14(mcontext, canvas, front);}
            if (year == 13) {drawBigCard13(mcontext, canvas, front);}
            if (year == 12) {drawBigCard12(mcontext, canvas, front);}
            if (year == 11) {drawBigCard11(mcontext, canvas, front);}
            // reused holds the last drawable drawn. If no routine set it, this throws, and the
            // catch below absorbs it.
            reused.setCallback(null);
        }
        catch(Exception e){
            // Any failure while drawing is swallowed here. Only this line reports it, and the card
            // is left partly drawn.
            System.out.println("FIND ME "+cardName+" "+year+" "+cardType);
        }

    }
    /**
     * Same fitting as drawBigCard, using the small tables. There is no try here, so drawing errors
     * reach the caller.
     */
    public void drawSmallCard(Context mcontext, Canvas canvas, boolean front, int width, int height, int preset_offsetX, int preset_offsetY, boolean centre){
        final int canvasWidth=(int)(width *sizeAdjustmentsSmall[year-11][0]);
        if(dimensionsSmall[25-year][1]*canvasWidth>=dimensionsSmall[25-year][0]*height){
            ph= height;
            pw=height*dimensionsSmall[25-year][0]/dimensionsSmall[25-year][1];
        }
        else{
            ph=canvasWidth*dimensionsSmall[25-year][1]/dimensionsSmall[25-year][0];
            pw=canvasWidth;
        }
        // When centre is true, the card is centred vertically and the per-year shift is ignored.
        // Otherwise it sits at the bottom of the area plus that shift.
        if(centre){dh=(height -ph)/2+preset_offsetY;}
        else{dh=(int)(height -ph+preset_offsetY+sizeAdjustmentsSmall[year-11][1]*ph);}
        dw=(width -pw)/2+preset_offsetX;
        coloursOn=colours.get(cardType);
        //dispatch to the drawing routine for the card's year
        if (year == 25) {drawSmallCard25(mcontext, canvas, front);}
        if (year == 24) {drawSmallCard24(mcontext, canvas, front);}
        if (year == 23) {drawSmallCard23(mcontext, canvas, front);}
        if (year == 22) {drawSmallCard22(mcontext, canvas, front);}
        if (year == 21) {drawSmallCard21(mcontext, canvas, front);}
        if (year == 20) {drawSmallCard20(mcontext, canvas, front);}
        if (year == 19) {drawSmallCard19(mcontext, canvas, front);}
        if (year == 18) {drawSmallCard18(mcontext, canvas, front);}
        if (year == 17) {drawSmallCard17(mcontext, canvas, front);}
        if (year == 16) {drawSmallCard16(mcontext, canvas, front);}
        if (year == 15) {drawSmallCard15(mcontext, canvas, front);}
        if (year == 14) {drawSmallCard14(mcontext, canvas, front);}
        if (year == 13) {drawSmallCard13(mcontext, canvas, front);}
        if (year == 12) {drawSmallCard12(mcontext, canvas, front);}
        if (year == 11) {drawSmallCard11(mcontext, canvas, front);}
        reused.setCallback(null);
    }
    //this function to draw the correct big card status icon
    public static void drawBigTransferIndicator(Context mcontext, Canvas canvas, int width, int height, int preset_offsetX, int preset_offsetY, boolean sold){
        int canvasWidth=(int)(width *sizeAdjustmentsBig[10][0]);
        final int dim_X;
        final int dim_Y;
        if(dimensionsBig[10][1]*canvasWidth>=dimensionsBig[10][0]*height){
            dim_Y= height;
            dim_X=height*dimensionsBig[10][0]/dimensionsBig[10][1];
        }
        else{
            dim_Y=canvasWidth*dimensionsBig[10][1]/dimensionsBig[10][0];
            dim_X=canvasWidth;
        }
        // The icon is bottom-aligned, not centred, then shifted by the adjustment fraction of its
        // height.
        int offsetY=(int)((height -dim_Y)+preset_offsetY+sizeAdjustmentsBig[10][1]*dim_Y);
        int offsetX=(width -dim_X)/2+preset_offsetX;
        Drawable d;
        if(sold){
            d= ContextCompat.getDrawable(mcontext,R.drawable.check_big);
            d.setBounds(offsetX, offsetY, offsetX+dim_X, offsetY+dim_Y);
            d.draw(canvas);
        }
        else{
            d= ContextCompat.getDrawable(mcontext,R.drawable.ex_big);
            d.setBounds(offsetX, offsetY, offsetX+dim_X, offsetY+dim_Y);
            d.draw(canvas);
        }
    }

    //Draw Big Card with an X or Check overlay
    public void drawBigCardTransfer(Context mcontext , Canvas tempCanvas, boolean full, int tempW, int tempH, int pairX, int pairY, boolean bought){
        //Universal Part from Big Card
        drawBigCard(mcontext, tempCanvas, full,tempW,tempH,pairX,pairY);

        // dimensionsBig is indexed by 25-year and sizeAdjustmentsBig by year-11, so year must be
        // valid for both arrays. For year 25 that means dimensionsBig[0] and
        // sizeAdjustmentsBig[14]. The overlay replaces whatever dw, dh, pw and ph drawBigCard left
        // behind.
        int newX = (int) (tempW*sizeAdjustmentsBig[year-11][0]);

        //Find out if the card would be adjusted with the width or height
        if(newX*dimensionsBig[25-year][1]>=tempH*dimensionsBig[25-year][0]) {
            //Adjust this for the height
            ph = tempH;
            // Height is the limiting side. Cross-multiplying avoids a division: with dimensions
            // 200x300, tempH 600 and newX 500, 150000 >= 120000, so ph=600 and pw=600*200/300=400.
            pw = tempH*dimensionsBig[25-year][0]/dimensionsBig[25-year][1];

        }else{
            //Adjust this for the width
            ph = newX*dimensionsBig[25-year][1]/dimensionsBig[25-year][0];
            pw = newX;
        }

        // This bottom-aligns the overlay inside the area at pairY, then shifts it down by a
        // fraction of its own height.
        dh = (int) (tempH - ph + pairY + ph*sizeAdjustmentsBig[year-11][1]);
        // This centres the overlay horizontally inside tempW, offset by pairX.
        dw = (tempW-pw)/2 + pairX;

        if(bought){
            reused = ContextCompat.getDrawable(mcontext, R.drawable.check_big);
        }else{
            reused = ContextCompat.getDrawable(mcontext, R.drawable.ex_big);
        }

        reused.setBounds(dw, dh, dw+pw, dh+ph);
        reused.draw(tempCanvas);


    }

    //Complete Card Drawing
    private void drawSmallCard25(Context mcontext, Canvas tempCanvas, boolean full){
        // origWidth is fixed and used only for the face aspect test, not for placement.
        int origWidth=120;
        int z;

        // Every position below is in the coordinate space of dimensionsSmall[0], scaled by
        // pw/originalWidth and ph/originalHeight. Multiplying before dividing keeps integer
        // precision.
        int originalWidth = dimensionsSmall[0][0];
        int originalHeight = dimensionsSmall[0][1];

        //Draw Player Card
        reused  = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable",Package));
        // Bounds are set before the branch because both branches draw this card drawable; the
        // non-full branch tints it first.
        reused.setBounds(dw, dh, dw+pw, dh+ph);


        if (full) {
            reused.draw(tempCanvas);

            //Draw Card Face
            reused =retrieveFace(mcontext);

            //Face colouring for concept cards
            if(cardType.contains("concept")){
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }

            //Scale
            int faceWidth=reused.getIntrinsicWidth();
            int faceHeight=reused.getIntrinsicHeight();

            //Central Pictures
            if(faceWidth==faceHeight){
                // Square faces get a 120 by 120 unit box, from 40 to 160 and 45 to 165.
                reused.setBounds(dw+pw*40/originalWidth, dh+ph*45/originalHeight,dw+pw*160/originalWidth,dh+ph*165/originalHeight);

            }else{
                //Faces close to the card's aspect ratio fill the whole card
                z = faceWidth*166/origWidth;
                // The face fills the card only when this value lies strictly within 5 of z. With a
                // value of 120 in faceWidth, z=166, so 162 to 170 qualify.
                if(z-5 < faceHeight && z+5 > faceHeight){
                    reused.setBounds(dw, dh, dw+pw, dh+ph);
                }else{
                    // The face height here follows pw, not ph: 9350/64 gives about 146 width
                    // units.
                    reused.setBounds(dw+pw*10/originalWidth, dh+ph*10/originalHeight,dw+pw*180/originalWidth,dh+ph*10/originalHeight+pw*9350/(originalWidth*64));
                }
            }

            reused.draw(tempCanvas);

            // Hero and icon cards draw no club badge, so flag and league shift 10 units right.
            if(cardType.contains("hero") || cardType.contains("icon") || hero){
                //Flag
                reused  = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
                reused.setBounds(dw+pw*49/originalWidth, dh+ph*184/originalHeight,dw+pw*80/originalWidth,dh+ph*204/originalHeight);
                reused.draw(tempCanvas);
                //League
                reused  = retrieveLeague(mcontext);

                float height_league = 31;
                float ratio = reused.getIntrinsicWidth()/(float)reused.getIntrinsicHeight();
                // The league is 31 units wide and centred on y=194. Its height is 31*ratio units,
                // so a ratio of 1 gives 31 units; the cast truncates each half.
                reused.setBounds(dw+pw*88/originalWidth, dh+ph*194/originalHeight-(int)(height_league*ratio*pw/(originalWidth*2)),dw+pw*119/originalWidth,dh+ph*194/originalHeight+(int)(height_league*ratio*pw/(originalWidth*2)));

                reused.draw(tempCanvas);
            }else{
                //Flag
                reused  = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
                reused.setBounds(dw+pw*39/originalWidth, dh+ph*184/originalHeight,dw+pw*70/originalWidth,dh+ph*204/originalHeight);
                reused.draw(tempCanvas);
                //League
                reused  = retrieveLeague(mcontext);

                float height_league = 31;
                float ratio = reused.getIntrinsicWidth()/(float)reused.getIntrinsicHeight();
                reused.setBounds(dw+pw*78/originalWidth, dh+ph*194/originalHeight-(int)(height_league*ratio*pw/(originalWidth*2)),dw+pw*109/originalWidth,dh+ph*194/originalHeight+(int)(height_league*ratio*pw/(originalWidth*2)));

                reused.draw(tempCanvas);
                //Badge
                reused  = retrieveBadge(mcontext);

                reused.setBounds(dw+pw*120/originalWidth, dh+ph*179/originalHeight,dw+pw*151/originalWidth,dh+ph*210/originalHeight);

                reused.draw(tempCanvas);
            }



            //Text
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font25_bold);
            // Text size follows ph here, while the non-full branch sizes text by pw.
            paint.setTextSize(37*ph/originalHeight);
            //Rating
            tempCanvas.drawText(String.valueOf(rating), dw+pw*40/originalWidth-paint.measureText(String.valueOf(rating))/2, dh+ph*88/originalHeight, paint);
            //Position
            paint.setTypeface(font25_medium);
            paint.setTextSize(20*ph/originalHeight);
            tempCanvas.drawText(usedPosition, dw+pw*39/originalWidth-paint.measureText(usedPosition)/2, dh + ph * 108 / originalHeight, paint);

            //Drawing Small OverLap Circle

            //Small Circle
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic_2);
            reused.setBounds(dw+pw*31/originalWidth, dh+ph*111/originalHeight,dw+pw*47/originalWidth,dh+ph*127/originalHeight);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(tempCanvas);


            if (firstOwner) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                // Alpha is reset to full before drawing this icon.
                reused.setAlpha(255);
                reused.setBounds(dw + pw * 31 / originalWidth, dh + ph * 129 / originalHeight, dw + pw * 47 / originalWidth, dh + ph * 145 / originalHeight);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(tempCanvas);
            }


            //Playstyles Below (Chemstyle)

            if(!playstyles.isEmpty()){
                Drawable chemFront = ContextCompat.getDrawable(mcontext, R.drawable.chemstyle_background);
                Drawable chemBack = ContextCompat.getDrawable(mcontext, R.drawable.chemstyle_outline);
                // Only the first playstyle gets an icon, and its id must be a key of
                // playStyleHash.
                Drawable chemStyle = ContextCompat.getDrawable(mcontext, ListsAndArrays.playStyleHash.get(playstyles.get(0)));
                chemStyle.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                chemBack.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                chemFront.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);

                //Back of Background Front
                if(playstyles.size()>1){
                    // Each pass draws fill then outline: l=0 at top 159, l=1 at top 149. The front
                    // at 150 is drawn afterwards, so it covers both.
                    for (int l = 0; l < 2; l++) {
                        chemFront.setBounds(dw, dh + ph * (159 - (10 * l)) / originalHeight, dw + pw * 36 / originalWidth, dh + ph * (195 - (10 * l)) / originalHeight);
                        chemFront.draw(tempCanvas);
                        //Back of Background Back
                        chemBack.setBounds(dw, dh + ph * (159 - (10 * l)) / originalHeight, dw + pw * 36 / originalWidth, dh + ph * (195 - (10 * l)) / originalHeight);
                        chemBack.draw(tempCanvas);
                    }
                }

                //Front of Background Front
                chemFront.setBounds(dw, dh + ph * 150 / originalHeight, dw + pw * 36 / originalWidth, dh + ph * 186 / originalHeight);
                chemFront.draw(tempCanvas);

                //Draw Icon
                chemStyle.setBounds(dw, dh + ph * 150 / originalHeight, dw + pw * 36 / originalWidth, dh + ph * 186 / originalHeight);
                chemStyle.draw(tempCanvas);

            }

        }else{
            // The non-full card is a silhouette tinted with coloursOn[2]. The filter is cleared
            // after drawing.
            reused.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
            reused.draw(tempCanvas);
            //Remove Colour Filter
            reused.clearColorFilter();
            //Flag
            reused  = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(dw+pw*117/originalWidth, dh+ph*96/originalHeight,dw+pw*147/originalWidth,dh+ph*114/originalHeight);
            reused.draw(tempCanvas);
            //League
            reused  = retrieveLeague(mcontext);
            float height_league = 15;
            float ratio = reused.getIntrinsicWidth()/(float)reused.getIntrinsicHeight();
            // The league is centred on y=160 with a half-height of 15*ratio units.
            reused.setBounds(dw+pw*117/originalWidth, (int)(dh+ph*160/originalHeight-height_league*ratio*pw/(originalWidth)),dw+pw*147/originalWidth,(int)(dh+ph*160/originalHeight+height_league*ratio*pw/(originalWidth)));
            reused.draw(tempCanvas);
            //Badge
            reused  = retrieveBadge(mcontext);
            reused.setBounds(dw+pw*117/originalWidth, dh+ph*194/originalHeight,dw+pw*147/originalWidth,dh+ph*224/originalHeight);
            reused.draw(tempCanvas);
            //Text for Flag, League, Club
            paint.setColor(coloursOn[0]);
            // No typeface is set in this branch, so text uses whatever typeface the shared paint
            // last had.
            paint.setTextSize(20*pw/originalWidth);
            // The nation name must have at least three characters, or substring throws.
            tempCanvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(), dw+pw*71/originalWidth, dh + ph * 117 / originalHeight, paint);
            // Element 1 of the leagueHash entry is the label drawn.
            tempCanvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw+pw*71/originalWidth, dh+ph*164/originalHeight, paint);
            //Catch here because it could get a null
            try {
                // A club name shorter than three characters makes substring throw, and the catch
                // then draws the whole name. A missing club throws here too, and then nothing is
                // drawn.
                tempCanvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 71 / originalWidth, dh + ph * 212 / originalHeight, paint);
            } catch (Exception e) {
                if (ClubsAndLeagues.clubHash.get(club) != null) {
                    tempCanvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), dw + pw * 71 / originalWidth, dh + ph * 212 / originalHeight, paint);
                }
            }

            // For ph below 136 the width truncates to 0, which Paint treats as a one-pixel
            // hairline.
            paint.setStrokeWidth((int)(ph/136));
            paint.setColor(coloursOn[0]);

            tempCanvas.drawLine(dw+pw*31/originalWidth,dh+ph*86/originalHeight,dw+pw*148/originalWidth,dh+ph*86/originalHeight,paint);
            tempCanvas.drawLine(dw+pw*31/originalWidth,dh+ph*133/originalHeight,dw+pw*148/originalWidth,dh+ph*133/originalHeight,paint);
            tempCanvas.drawLine(dw+pw*31/originalWidth,dh+ph*181/originalHeight,dw+pw*148/originalWidth,dh+ph*181/originalHeight,paint);

            //Chemistry
            if(!oldChem) {

                //Chem 1
                if (chem1 == 0) {
                    //Chemistry 0
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_0);
                }
                // Only 0 to 3 select an icon; for any other value, reused still holds the drawable
                // drawn before.
                if (chem1 == 1) {
                    //Chemistry 1
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_1);
                }
                if (chem1 == 2) {
                    //Chemistry 2
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_2);
                }
                if (chem1 == 3) {
                    //Chemistry 3
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_3);
                }
                // Chemistry rows sit at 100, 147 and 194, 47 units apart.
                reused.setBounds(dw + pw * 36 / originalWidth, dh + ph * 100 / originalHeight, dw + pw * 63 / originalWidth, dh + ph * 119 / originalHeight);
                reused.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                reused.draw(tempCanvas);

                //Chem 2
                if (chem2 == 0) {
                    //Chemistry 0
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_0);
                }
                if (chem2 == 1) {
                    //Chemistry 1
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_1);
                }
                if (chem2 == 2) {
                    //Chemistry 2
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_2);
                }
                if (chem2 == 3) {
                    //Chemistry 3
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_3);
                }
                reused.setBounds(dw + pw * 36 / originalWidth, dh + ph * 147 / originalHeight, dw + pw * 63 / originalWidth, dh + ph * 166 / originalHeight);
                reused.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                reused.draw(tempCanvas);

                //Chem 3
                if (chem3 == 0) {
                    //Chemistry 0
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_0);
                }
                if (chem3 == 1) {
                    //Chemistry 1
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_1);
                }
                if (chem3 == 2) {
                    //Chemistry 2
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_2);
                }
                if (chem3 == 3) {
                    //Chemistry 3
                    reused = ContextCompat.getDrawable(mcontext, R.drawable.chem_3);
                }
                reused.setBounds(dw + pw * 36 / originalWidth, dh + ph * 194 / originalHeight, dw + pw * 63 / originalWidth, dh + ph * 213 / originalHeight);
                reused.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                reused.draw(tempCanvas);


                // The primary position comes first, then the non-null alternates in order, for at
                // most four entries.
                ArrayList<String> positions = new ArrayList();
                positions.add(position);

                if(altPosition1 != null){
                    positions.add(altPosition1);
                }

                if(altPosition2 != null){
                    positions.add(altPosition2);
                }

                if(altPosition3 != null){
                    positions.add(altPosition3);
                }

                //Draw Positions
                paint.setTextSize((18*pw/originalWidth));

                float length = (40*pw/originalWidth);
                // This centres the row on pw/2. With 3 positions the offset is 1, giving slots at
                // -1, 0 and +1 times length; with 4 it is 1.5.
                float finalOffsetX =  ((float)positions.size()-1)/2;

                for(int i=0;i<positions.size();i++){

                    //Draw
                    if(positions.get(i).equals(usedPosition)){
                        // The position in use is opaque and the others are drawn at alpha 150;
                        // this alpha stays on the shared paint afterwards.
                        paint.setAlpha(255);
                    }else {
                        paint.setAlpha(150);
                    }
                    tempCanvas.drawText(positions.get(i),dw + pw/2+(i-finalOffsetX)*length - paint.measureText(positions.get(i))/2,dh + ph * 75 / originalHeight, paint);

                }

            }

        }
    }


    // Small card
    private void drawSmallCard24(Context mcontext, Canvas canvas, boolean front) {

        paint.setTypeface(font19);

        if (front) {
            // Background
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").
                    replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(0 + dw, 0 + dh, pw + dw, ph + dh);
            reused.draw(canvas);

            // Face
            reused = retrieveFace(mcontext);

            if (cardType.contains("concept")) {
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }

            int face_height = reused.getIntrinsicHeight();
            int face_width = reused.getIntrinsicWidth();

            if (face_height == face_width) { // Square Image
               // Layout uses a 116x137 design grid scaled to pw x ph and offset by (dw, dh).
               // Multiplying before dividing keeps integer precision, e.g. 28*232/116 = 56 on a
               // 232 px card.
               reused.setBounds(28 * pw / 116 + dw, 24 * ph / 137 + dh, 103 * pw / 116 + dw, 99 * ph / 137 + dh);

            } else { // Rectangular face
                // Faces close to the card's aspect ratio are aligned to the bottom edge
                if (167 * face_width / 120 + 5 <= face_height || 167 * face_width / 120 - 5 >= face_height) {
                    // Faces whose height is at least 5 px away from 167/120 of their width are
                    // drawn 90 units wide from 30 units down. For example, a 120x200 face (200 >=
                    // 167 + 5) on a 116 px card ends up 200*90/120 = 150 px tall.
                    reused.setBounds(10 * pw / 116 + dw, 30 * ph / 137 + dh, 100 * pw / 116 + dw, 30 * ph / 137 + face_height * 90 * pw / (face_width * 116) + dh);
                } else {
                    // Faces near the card's shape are drawn 96 units wide with their bottom on the
                    // card's bottom edge. The top is raised by the height that keeps the face's
                    // aspect ratio.
                    reused.setBounds(10  * pw / 116 + dw, 137 * ph / 137 + dh - face_height * 96 * pw / (face_width * 116), 106 * pw / 116 + dw, 137 * ph / 137 + dh + 0  * pw/ 116);
                }
            }

            reused.draw(canvas);

            // Flag/Nation badge
            if (cardType.contains("hero") || cardType.contains("icon") || hero) {

                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(36  * pw / 116 + dw, 103 * ph / 137 + dh, 52 * pw / 116 + dw, 112 * ph / 137 + dh);
                reused.draw(canvas);

                // League badge
                reused = retrieveLeague(mcontext);
                float badgeRatio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
                // The badge is 16 units wide at 64..80 and vertically centred on 110 units. Its
                // half-height is 8 units times the width/height ratio.
                reused.setBounds(64  * pw / 116 + dw, 110 * ph / 137 + dh - (int) (8 * badgeRatio * pw / 116), 80 * pw / 116 + dw, 110 * ph / 137 + dh + (int) (8 * badgeRatio * pw / 116));
                reused.draw(canvas);

            } else {


                // Nation badge
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(24  * pw / 116 + dw, 104 * ph / 137 + dh, 42 * pw / 116 + dw, 114 * ph / 137 + dh);
                reused.draw(canvas);

                // League badge
                reused = retrieveLeague(mcontext);
                float badgeRatio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
                reused.setBounds(50  * pw / 116 + dw, 110 * ph / 137 + dh - (int) (8 * badgeRatio * pw / 116), 66  * pw / 116 + dw, 110 * ph / 137 + dh + (int) (8 * badgeRatio * pw / 116));
                reused.draw(canvas);

                // Club badge
                reused = retrieveBadge(mcontext);
                reused.setBounds(75  * pw / 116 + dw, 102 * ph / 137 + dh, 89 * pw / 116 + dw, 116 * ph / 137 + dh);
                reused.draw(canvas);
            }

                // Score
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font24_4);
            paint.setTextSize(20*ph/136);
            // The text is centred on x = 24 units by subtracting half its measured width. The y
            // value is the baseline.
            canvas.drawText(String.valueOf(rating), 24  * pw / 116 - paint.measureText(String.valueOf(rating)) / 2 + dw, 41 * ph / 137 + dh, paint);

            // Position
            paint.setTextSize(11*ph/136);
            canvas.drawText(usedPosition, 24 * pw / 116 - paint.measureText(usedPosition) / 2 + dw, 52 * ph / 137 + dh, paint);


            // Circle
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic_2);
            reused.setBounds(17  * pw / 116 + dw, 53 * ph / 137 + dh, 31 * pw / 116 + dw, 67 * ph / 137 + dh);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);


            // First owner
            if (firstOwner) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                reused.setAlpha(255);
                reused.setBounds(18  * pw / 116 + dw, 67 * ph / 137 + dh, 30 * pw / 116 + dw, 79 * ph / 137 + dh);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
            }
        } else {

            // Background
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            // SRC_IN keeps the background's alpha shape but fills it with coloursOn[2], so the
            // back shows a flat silhouette of the card.
            reused.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
            reused.setBounds(0 + dw, 0 + dh, pw + dw, ph + dh);
            reused.draw(canvas);
            // Drawables loaded from the same resource share state unless mutate() is called, so
            // the tint is cleared here to keep it off later draws of this background.
            reused.clearColorFilter();

            // Nation badge
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            float flagRatio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
            // The flag is 10 units tall and centred on x = 83 units. Its width follows its aspect
            // ratio: ratio 1.5 on a 136 px tall card gives 15x10 px.
            reused.setBounds((int) (83  * pw / 116 - 10 * flagRatio * ph / 272 + dw), 46 * ph / 136 + dh, (int) (83 * pw / 116 + 10 * flagRatio * ph / 272 + dw), 56 * ph / 136 + dh);
            reused.draw(canvas);

            // League badge
            reused = retrieveLeague(mcontext);
            float badgeRatio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
            reused.setBounds((int) (83  * pw / 116 - 16 * badgeRatio * ph / 272 + dw), 63 * ph / 136 + dh, (int) (83 * pw / 116 + 16 * badgeRatio * ph / 272 + dw), 79 * ph / 136 + dh);
            reused.draw(canvas);

            // Club badge
            reused = retrieveBadge(mcontext);
            reused.setBounds(83  * pw / 116 - 8 * ph / 136 + dw, 83 * ph / 136 + dh, 83 * pw / 116 + 8 * ph / 136 + dw, 99 * ph / 136 + dh);
            reused.draw(canvas);

            // League & nation names
            paint.setColor(coloursOn[0]);
            paint.setTextSize(10 * pw / 80);
            // This shows the first three letters of the nation name, upper-cased. Adding 11/30 of
            // the text size to the baseline roughly centres the text on y = 51: at size 12 the
            // shift is 4.4 px.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw / 2 + dw - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()) / 2, 51 * ph / 136 + paint.getTextSize() * 11 / 30 + dh, paint);

            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw / 2 + dw - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2, 71 * ph / 136 + paint.getTextSize() / 3 + dh, paint);

            // A club name shorter than three characters or a missing club makes this throw. The
            // fallback prints the full name if there is one, otherwise no club text.
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw / 2 + dw - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()) / 2, 91 * ph / 136 + paint.getTextSize() * 11 / 30 + dh, paint);

            } catch(Exception e) {
                System.out.println("FIND ME " + club);
                System.out.println("FIND ME " + cardName);
                if (ClubsAndLeagues.clubHash.get(club) != null) {
                    canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw / 2 + dw - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) / 2, 91 * ph / 136 + paint.getTextSize() * 11 / 30 + dh, paint);
                }
            }

            // Bars
            paint.setStrokeWidth(ph/136);
            paint.setColor(coloursOn[0]);
            canvas.drawLine(23  * pw / 116 + dw, 41 * ph / 136 + dh, 93 * pw / 116 + dw, 41 * ph / 136 + dh, paint);
            canvas.drawLine(23  * pw / 116 + dw, 61 * ph / 136 + dh, 93 * pw / 116 + dw, 61 * ph / 136 + dh, paint);
            canvas.drawLine(23 * pw / 116 + dw, 81 * ph / 136 + dh, 93 * pw / 116 + dw, 81 * ph / 136 + dh, paint);


            // With oldChem set, the chem squares and position row are not drawn at all.
            if (!oldChem) {

                // Chem positioning
                int spaceBetweenSquares = 8*pw / 232;
                // top
                canvas.save();
                // The rotation pivot, (25, 51) units, is the top-left corner of the first square,
                // (50, 102) on the half-unit grid. save/restore keeps the 45 degree turn off the
                // later drawing.
                canvas.rotate(45, dw + (25 * pw / 116), dh + (51 * ph / 136));

                // Square n is lit when the level is above n-1, so levels 0 to 3 light 0 to 3
                // squares. Higher values light all three, and unlit squares use alpha 70.
                paint.setAlpha(chem1 > 0 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 102 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 102 * ph / 272 + spaceBetweenSquares, paint);
                paint.setAlpha(chem1 > 1 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 91 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 91 * ph / 272 + spaceBetweenSquares, paint);

                paint.setAlpha(chem1 > 2 ? 255 : 70);
                canvas.drawRect(dw + 61 * pw / 232, dh + 91 * ph / 272, dw + 61 * pw / 232 + spaceBetweenSquares, dh + 91 * ph / 272 + spaceBetweenSquares, paint);
                canvas.restore();

                canvas.save();
                canvas.rotate(45, dw + (25 * pw / 116), dh + (71 * ph / 136));

                paint.setAlpha(chem2 > 0 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 142 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 142 * ph / 272 + spaceBetweenSquares, paint);

                paint.setAlpha(chem2 > 1 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 131 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 131 * ph / 272 + spaceBetweenSquares, paint);
                paint.setAlpha(chem2 > 2 ? 255 : 70);
                canvas.drawRect(dw + 61 * pw / 232, dh + 131 * ph / 272, dw + 61 * pw / 232 + spaceBetweenSquares, dh + 131 * ph / 272 + spaceBetweenSquares, paint);
                canvas.restore();

                canvas.save();
                canvas.rotate(45, dw + (25 * pw / 116), dh + (91 * ph / 136));

                paint.setAlpha(chem3 > 0 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 182 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 182 * ph / 272 + spaceBetweenSquares, paint);

                paint.setAlpha(chem3 > 1 ? 255 : 70);
                canvas.drawRect(dw + 50 * pw / 232, dh + 171 * ph / 272, dw + 50 * pw / 232 + spaceBetweenSquares, dh + 171 * ph / 272 + spaceBetweenSquares, paint);
                paint.setAlpha(chem3 > 2 ? 255 : 70);
                canvas.drawRect(dw + 61 * pw / 232, dh + 171 * ph / 272, dw + 61 * pw / 232 + spaceBetweenSquares, dh + 171 * ph / 272 + spaceBetweenSquares, paint);
                canvas.restore();

                // Alternative positions
                ArrayList<String> alternativePositions = new ArrayList<>();
                alternativePositions.add(position);

                if (altPosition1 != null) {
                    alternativePositions.add(altPosition1);
                }

                if (altPosition2 != null) {
                    alternativePositions.add(altPosition2);
                }

                if (altPosition3 != null) {
                    alternativePositions.add(altPosition3);
                }
                paint.setTextSize(10*ph/136);
                int offset = 20*pw/116;
                // This centres the row on pw/2. With three positions avg is 1, so the offsets are
                // -20, 0 and +20 units.
                float avg = ((float) alternativePositions.size() -1) /2;
                for (int k = 0; k < alternativePositions.size(); k++) {

                    // Only the entry equal to usedPosition is drawn fully opaque.
                    if (alternativePositions.get(k).equals(usedPosition)) {
                        paint.setAlpha(255);
                    } else {
                        paint.setAlpha(150);
                    }
                    canvas.drawText(alternativePositions.get(k), dw + pw/2 + ((k - avg) * offset) - (paint.measureText(alternativePositions.get(k)) / 2), dh + 37 * ph / 136, paint);
                }
            }
        }
    }

    // function to draw the small version of the card, front or back
    private void drawSmallCard23(Context mcontext,Canvas canvas, boolean front){
        paint.setTypeface(font19);
        if (front){
            // The drawable name is cardType with spaces and hyphens turned into underscores, plus
            // "_small".
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_") + "_small", "drawable",Package));

            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")){
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            int faceWidth, faceHeight;
            faceWidth = reused.getIntrinsicWidth();
            faceHeight = reused.getIntrinsicHeight();
            if (faceWidth == faceHeight) {
                // Square faces get a square box, 280/471 of pw on each side.
                reused.setBounds(dw + (pw * 130 / 471), dh + (ph * 100 / 471), dw + (pw * 410 / 471), dh + (ph * 100 / 471) + (pw * 280 / 471));

            } else if (((faceWidth * 85 == faceHeight * 53) || (faceWidth * 192 == faceHeight * 120))) {
                // Height is derived from pw so the face keeps its 53:85 shape: width is 350/471 of
                // pw and 350/471 × 85/53 = 29750/24963, about 1.19 × pw.
                reused.setBounds(dw + (pw * 60 / 471), dh + (ph * 40 / 471), dw + (pw * 410 / 471), dh + (ph * 40 / 471) + (pw * 29750 / 24963));
            }else {
                // Same idea with a 55:64 width to height shape: width 320/471 of pw, and 320 × 64
                // / (471 × 55) = 20480/25905 of pw for height.
                reused.setBounds(dw + (pw * 70 / 471), dh + (ph * 100 / 471), dw + (pw * 390 / 471), dh + (ph * 100 / 471) + (pw * 20480 / 25905));
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation,"drawable",Package));
            reused.setBounds(dw + (pw * 64/400), dh + (ph * 226/471), dw + (pw * 124/400), dh + (ph * 226/471) + (pw *93/1040));
            reused.draw(canvas);
            // Hero cards show the league logo where other cards show the club badge.
            if (hero || cardType.contains("hero") ){
                reused = retrieveLeague(mcontext);
            }else {
                reused = retrieveBadge(mcontext);
            }
            reused.setBounds(dw + (pw * 64/400), dh + (ph * 270/471), dw + (pw * 124/400), dh + (ph * 270/471) + (pw * 60/400));
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(((this.pw * 11) / 55));
            // The text is centred on 94/400 of pw by taking off half its measured width.
            canvas.drawText(String.valueOf(rating), (this.pw * 94/ 400) - (paint.measureText(String.valueOf(rating)) / 2) + this.dw, (this.ph * 170/471) + this.dh, paint);
            paint.setTextSize(((this.pw * 12) / 100));
            paint.setTypeface(font19);
            canvas.drawText(usedPosition, (this.pw * 94/ 400) - (paint.measureText(usedPosition) / 2) + this.dw, (this.ph * 213/471) + this.dh, paint);

        }else{
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_") + "_small_back", "drawable",Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_"+nation,"drawable",Package));
            float r = (float) reused.getIntrinsicWidth()/ (float) reused.getIntrinsicHeight();
            // The box is 11/136 of ph tall, and its half-width comes from the drawable's own
            // width/height ratio r, so flags of any shape stay undistorted and centred on 83/116
            // of pw.
            reused.setBounds((int) (dw +(pw * 83/116) - (ph * (r * 11f)/272f)), dh + (ph * 38/136), (int) (dw +(pw * 83/116)+ (ph * (r * 11f)/272f)), dh + (ph * 49/136));
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            r = (float) reused.getIntrinsicWidth()/ (float) reused.getIntrinsicHeight();
            reused.setBounds((int) (dw +(pw * 83/116) - (ph * (r * 18f)/272f)), dh + (ph * 56/136), (int) (dw +(pw * 83/116)+ (ph * (r * 18f)/272f)), dh + (ph * 74/136));
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (pw * 83/116) - (ph * 9/136), dh + (ph * 78/136), dw + (pw * 83/116) + (ph * 9/136), dh + (ph * 96/136));
            reused.draw(canvas);

            paint.setColor(coloursOn[2]);
            paint.setTextSize(((this.pw * 11) / 80));

            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), (this.pw / 2) + this.dw - (paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()) / 2), (this.ph * 49/136) + this.dh, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], (this.pw / 2) + this.dw - (paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2), (this.ph * 71/136) + this.dh, paint);
            try {
                // Names shorter than three characters make substring throw; the catch then draws
                // the whole name slightly lower, at 209/300 of ph.
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), (this.pw / 2) + this.dw - (paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()) / 2), (this.ph * 93/136) + this.dh, paint);
            }catch (Exception e){
                System.out.println("FIND ME " + club);
                System.out.println("FIND ME " + cardName);
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), (this.pw / 2) + this.dw - (paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) / 2), (this.ph * 209/300) + this.dh, paint);
            }
            // Below 136 pixels of ph this integer division gives 0, which Android draws as a
            // hairline.
            paint.setStrokeWidth(this.ph/136);
            paint.setColor(coloursOn[2]);

            // Four rules 22/136 of ph apart frame the nation, league and club rows.
            canvas.drawLine(dw + (pw * 21/116), dh + (ph * 32/136),dw + (pw * 95/116), dh + (ph * 32/136) , paint);

            canvas.drawLine(dw + (pw * 21/116), dh + (ph * 54/136),dw + (pw * 95/116), dh + (ph * 54/136) , paint);

            canvas.drawLine(dw + (pw * 21/116), dh + (ph * 76/136),dw + (pw * 95/116), dh + (ph * 76/136) , paint);

            canvas.drawLine(dw + (pw * 21/116), dh + (ph * 98/136),dw + (pw * 95/116), dh + (ph * 98/136) , paint);

            int sq;
            /*Size of player chemistry tick*/
            if (!oldChem) {
                sq = pw * 8 / 232;

                canvas.save();
                // Each group of three squares is drawn rotated 45 degrees about its own pivot;
                // save and restore keep the rotation from reaching later drawing.
                canvas.rotate(45, dw + (pw * 25 / 116), dh + (ph * 45 / 136));
                // Alpha is set after setColor on line 120, so each square is full strength (255)
                // or dim (70); chem1 of 0 to 3 lights that many, and anything above 3 looks like
                // 3.
                paint.setAlpha(chem1 > 0 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 88 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 88 / 272) + sq, paint);
                paint.setAlpha(chem1 > 1 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 77 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 77 / 272) + sq, paint);
                paint.setAlpha(chem1 > 2 ? 255 : 70);
                canvas.drawRect(dw + (pw * 56 / 232), dh + (ph * 77 / 272), dw + (pw * 56 / 232) + sq, dh + (ph * 77 / 272) + sq, paint);
                canvas.restore();

                canvas.save();
                canvas.rotate(45, dw + (pw * 25 / 116), dh + (ph * 67 / 136));
                paint.setAlpha(chem2 > 0 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 132 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 132 / 272) + sq, paint);
                paint.setAlpha(chem2 > 1 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 121 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 121 / 272) + sq, paint);
                paint.setAlpha(chem2 > 2 ? 255 : 70);
                canvas.drawRect(dw + (pw * 56 / 232), dh + (ph * 121 / 272), dw + (pw * 56 / 232) + sq, dh + (ph * 121 / 272) + sq, paint);
                canvas.restore();

                canvas.save();
                canvas.rotate(45, dw + (pw * 25 / 116), dh + (ph * 89 / 136));
                paint.setAlpha(chem3 > 0 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 176 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 176 / 272) + sq, paint);
                paint.setAlpha(chem3 > 1 ? 255 : 70);
                canvas.drawRect(dw + (pw * 45 / 232), dh + (ph * 165 / 272), dw + (pw * 45 / 232) + sq, dh + (ph * 165 / 272) + sq, paint);
                paint.setAlpha(chem3 > 2 ? 255 : 70);
                canvas.drawRect(dw + (pw * 56 / 232), dh + (ph * 165 / 272), dw + (pw * 56 / 232) + sq, dh + (ph * 165 / 272) + sq, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Draws the card into the rectangle (dw, dh) to (dw+pw, dh+ph). The background is drawn first
     * because every later drawable and text paints over it.
     */
    private void drawSmallCard22(Context mcontext, Canvas canvas, boolean isFront) {
        // The shared paint may still hold another typeface from an earlier draw.
        paint.setTypeface(font19);

        if (isFront) {
            // The resource name comes from cardType with spaces and hyphens turned into
            // underscores, so "gold rare" looks up "gold_rare_small". A name with no matching
            // drawable gives id 0, and getDrawable throws on that.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")) {
                // Concept faces are tinted by multiplying with black.
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            // square faces and portrait faces are placed differently
            if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
                reused.setBounds(pw*130/471 + dw, ph * 100/471 + dh, pw * 410/471 + dw, ph * 100/471 + pw*280/471 + dh);
            } else {
                // Portrait faces are 320/471 of pw wide and pw*20480/25905 tall, and 25905 is
                // 471*55, so the height is the width times 64/55. At pw=471 that gives 320 by 372,
                // whatever ph is.
                reused.setBounds(pw*70/471 + dw, ph * 100/471 + dh, pw * 390/471 + dw, ph * 100/471 + pw*20480/25905 + dh);
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            // The flag height is tied to pw, not ph, so its shape stays fixed. At pw=400 it spans
            // x 64..124 and is 35 tall.
            reused.setBounds(pw*64/400 + dw, ph*226/471 + dh, pw*124/400 + dw, ph*226/471 + pw*93/1040 + dh);
            reused.draw(canvas);

            // hero cards show the league logo instead of the club badge
            if (hero || cardType.contains("hero")) {
                reused = retrieveLeague(mcontext);
            } else {
                reused = retrieveBadge(mcontext);
            }
            // At pw=400 the emblem is a 60x60 square.
            reused.setBounds(pw*64/400 + dw, ph*270/471 + dh, pw*124/400 + dw, ph*270/471 + pw*60/400 + dh);
            reused.draw(canvas);

            // The front uses coloursOn[0] and the back uses coloursOn[2], so the array needs at
            // least three entries.
            paint.setColor(coloursOn[0]);
            // pw*11/55 is pw/5, so for example a size of 80 at pw=400.
            paint.setTextSize(pw * 11 / 55);
            // Subtracting half the measured width centres the rating on pw*94/400.
            canvas.drawText(String.valueOf(rating), pw*94/400 - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph*170/471 + dh, paint);
            paint.setTextSize(pw * 12 / 100);
            paint.setTypeface(font19);
            canvas.drawText(usedPosition, pw*94/400 - (paint.measureText(usedPosition) / 2) + dw, ph*213/471 + dh, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(pw*20/80 - (pw / 12) + dw, ph*90/300 + dh, pw*20/80 + (pw / 12) + dw, ph * 90/300 + dh + pw*31/312);
            reused.draw(canvas);

            // league logo, height kept in proportion to its width
            reused = retrieveLeague(mcontext);
            // The half-width is pw/14 and the half-height is
            // intrinsicHeight*pw/(intrinsicWidth*14), so the logo keeps its aspect and is centred
            // on ph*149/300. With pw=140 and a 200x100 logo that is 10 and 5. The intrinsic width
            // must not be zero.
            reused.setBounds(pw*20/80 - (pw / 14) + dw, ph*149/300 + dh - (reused.getIntrinsicHeight() * pw/(reused.getIntrinsicWidth()*14)),
                    pw*20/80 + (pw / 14) + dw, ph*149/300 + dh + (reused.getIntrinsicHeight() * pw/(reused.getIntrinsicWidth()*14)));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*20/80 - (pw / 14) + dw, ph*180/300 + dh, pw*20/80 + (pw / 14) + dw, ph*180/300 + dh + (pw/7));
            reused.draw(canvas);

            paint.setColor(coloursOn[2]);

            paint.setTextSize(pw * 11 / 80);
            // Nation text is the first three letters, uppercased and right-aligned at pw*65/80.
            // Names shorter than three characters throw here.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw*65/80 + dw -
                    paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), ph*115/300 + dh, paint);
            // Element 1 of the league entry is drawn as is, right-aligned like the nation.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw*65/80 + dw -
                    paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), ph*162/300 + dh, paint);
            // A club name shorter than three characters makes substring throw, and the catch then
            // draws the full name instead.
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 65 / 80 + dw -
                        paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), ph * 209 / 300 + dh, paint);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
                System.out.println("FIND ME " + cardName);
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw * 65 / 80 + dw -
                        paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), ph * 209 / 300 + dh, paint);
            }
            // This is integer division, so for ph below 400 the width is 0, which Android draws as
            // a hairline.
            paint.setStrokeWidth(ph/400);
            paint.setColor(coloursOn[2]);
            // Four separators run from pw*15/80 to pw*65/80, 47/300 of ph apart.
            canvas.drawLine(pw*15/80 + dw, ph*78/300 + dh, pw*65/80 + dw, ph*78/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*125/300 + dh, pw*65/80 + dw, ph*125/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*172/300 + dh, pw*65/80 + dw, ph*172/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*219/300 + dh, pw*65/80 + dw, ph*219/300 + dh, paint);
            // This short stroke is centred at pw/2 and runs from 234/300 to 252/300 of ph.
            canvas.drawLine((pw / 2) - (ph/800) + dw, ph*234/300 + dh, (pw / 2) + (ph/800) + dw, ph*252/300 + dh, paint);
        }
    }

    /**
     * This is the same layout as drawSmallCard22, except the front always shows the club badge and
     * euro2020 cards use eurofont for the rating.
     */
    private void drawSmallCard21(Context mcontext, Canvas canvas, boolean isFront) {
        paint.setTypeface(font19);

        if (isFront) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")) {
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            // square faces and portrait faces are placed differently
            if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
                reused.setBounds(pw*130/471 + dw, ph * 100/471 + dh, pw * 410/471 + dw, ph * 100/471 + pw*280/471 + dh);
            } else {
                reused.setBounds(pw*70/471 + dw, ph * 100/471 + dh, pw * 390/471 + dw, ph * 100/471 + pw*20480/25905 + dh);
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(pw*64/400 + dw, ph*226/471 + dh, pw*124/400 + dw, ph*226/471 + pw*93/1040 + dh);
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*64/400 + dw, ph*270/471 + dh, pw*124/400 + dw, ph*270/471 + pw*60/400 + dh);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 11 / 55);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            canvas.drawText(String.valueOf(rating), pw*94/400 - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph*170/471 + dh, paint);
            paint.setTextSize(pw * 12 / 100);
            // The paint is static and shared by every Player, so the typeface is reset here.
            // Otherwise the position text, and the next card drawn, would keep eurofont.
            paint.setTypeface(font19);
            canvas.drawText(usedPosition, pw*94/400 - (paint.measureText(usedPosition) / 2) + dw, ph*213/471 + dh, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            reused.setBounds(pw*20/80 - (pw / 12) + dw, ph*90/300 + dh, pw*20/80 + (pw / 12) + dw, ph * 90/300 + dh + pw*31/312);
            reused.draw(canvas);

            // league logo, height kept in proportion to its width
            reused = retrieveLeague(mcontext);
            reused.setBounds(pw*20/80 - (pw / 14) + dw, ph*149/300 + dh - (reused.getIntrinsicHeight() * pw/(reused.getIntrinsicWidth()*14)),
                    pw*20/80 + (pw / 14) + dw, ph*149/300 + dh + (reused.getIntrinsicHeight() * pw/(reused.getIntrinsicWidth()*14)));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*20/80 - (pw / 14) + dw, ph*180/300 + dh, pw*20/80 + (pw / 14) + dw, ph*180/300 + dh + (pw/7));
            reused.draw(canvas);

            paint.setColor(coloursOn[2]);

            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw*65/80 + dw -
                    paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), ph*115/300 + dh, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw*65/80 + dw -
                    paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), ph*162/300 + dh, paint);
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 65 / 80 + dw -
                        paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), ph * 209 / 300 + dh, paint);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
                System.out.println("FIND ME " + cardName);
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw * 65 / 80 + dw -
                        paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), ph * 209 / 300 + dh, paint);
            }
            paint.setStrokeWidth(ph/400);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(pw*15/80 + dw, ph*78/300 + dh, pw*65/80 + dw, ph*78/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*125/300 + dh, pw*65/80 + dw, ph*125/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*172/300 + dh, pw*65/80 + dw, ph*172/300 + dh, paint);
            canvas.drawLine(pw*15/80 + dw, ph*219/300 + dh, pw*65/80 + dw, ph*219/300 + dh, paint);
            canvas.drawLine((pw / 2) - (ph/800) + dw, ph*234/300 + dh, (pw / 2) + (ph/800) + dw, ph*252/300 + dh, paint);
        }
    }
	/**
	 * Draws the card into the pw x ph box at (dw,dh). The static resources, Package and font19
	 * must be set first.
	 */
	private void drawSmallCard20(Context mcontext, Canvas canvas, boolean frontAsOpposedToBack){
		paint.setTypeface(font19);
		if (frontAsOpposedToBack){
			// Spaces and hyphens become underscores because resource names may hold only letters,
			// digits and underscores, e.g. "rare gold" looks up "rare_gold_small". An unknown name
			// gives id 0, and getDrawable then throws.
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_")+"_small","drawable",Package));
			reused.setBounds(dw,dh,pw+dw,ph+dh);
			reused.draw(canvas);

			reused = retrieveFace(mcontext);
			// A square face image gets a box sized from pw alone. Other faces get a fixed box
			// whose height is also derived from pw (about 372 for pw 471), so faces never stretch
			// with ph.
			if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight())
			reused.setBounds(1*pw*130/471+dw,1*ph*100/471+dh,1*pw*410/471+dw,1*ph*100/471+1*pw*280/471+dh);
					else reused.setBounds(1*pw*70/471+dw,1*ph*100/471+dh,1*pw*390/471+dw,1*ph*100/471+1*pw*20480/25905+dh);
			reused.draw(canvas);

			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation,"drawable",Package));
			reused.setBounds(1*pw*64/400+dw,1*ph*226/471+dh,1*pw*124/400+dw,1*ph*226/471+1*pw*93/1040+dh);
			reused.draw(canvas);

			reused = retrieveBadge(mcontext);
			reused.setBounds(1*pw*64/400+dw,1*ph*270/471+dh,1*pw*124/400+dw,1*ph*270/471+1*pw*60/400+dh);
			reused.draw(canvas);

			paint.setColor(coloursOn[0]);
			paint.setTextSize((pw * 11)/55);
			// All offsets multiply before dividing so integer division truncates only once. For
			// example, with pw 200, 200*94/400 gives 47, while 94/400 first would give 0.
			// Subtracting half the measured width centres the rating on that x.
			canvas. drawText(String.valueOf(rating), 1*pw*94/400-(paint.measureText(String.valueOf(rating))/2)+dw, 1*ph*170/471+dh, paint);
			paint.setTextSize(pw * 12/100);
			canvas. drawText(usedPosition, 1*pw*94/400-(paint.measureText(usedPosition)/2)+dw, 1*ph*213/471+dh, paint);

		} else {
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_")+"_small_back","drawable",Package));
			reused.setBounds(dw,dh,pw+dw,ph+dh);
			reused.draw(canvas);

			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation,"drawable",Package));
			reused.setBounds(1*pw*20/80-pw/12+dw,1*ph*90/300+dh,1*pw*20/80+pw/12+dw,1*ph*90/300+dh+1*pw*31/312);
			reused.draw(canvas);

			reused = retrieveLeague(mcontext);
			// The league half-height is ih*pw/(iw*14) and its half-width is pw/14, so the logo
			// keeps its own aspect ratio, centred on ph*149/300. For example, a 100x50 logo with
			// pw 280 gets a 40x20 box.
			reused.setBounds(1*pw*20/80-pw/14+dw,1*ph*149/300-reused.getIntrinsicHeight()*pw/(reused.getIntrinsicWidth()*14)+dh,1*pw*20/80+pw/14+dw,1*ph*149/300+reused.getIntrinsicHeight()*pw/(reused.getIntrinsicWidth()*14)+dh);
			reused.draw(canvas);

			reused = retrieveBadge(mcontext);
			reused.setBounds(1*pw*20/80-pw/14+dw,1*ph*180/300+dh,1*pw*20/80+pw/14+dw,1*ph*180/300+dh+pw/7);
			reused.draw(canvas);

			paint.setColor(coloursOn[0]);
			paint.setTextSize((pw * 11)/80);
			// Nation names have no fallback, so each must have at least three characters.
			canvas. drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(),1*pw*65/80+dw-paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase()),1*ph*115/300+dh,paint);
			// Text is right-aligned by ending each label at 65/80 of the card width.
			canvas. drawText(ClubsAndLeagues.leagueHash.get(league)[1],1*pw*65/80+dw-paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]),1*ph*162/300+dh,paint);
			// substring(0,3) throws for club names shorter than three characters; the catch then
			// draws the whole name instead.
			try {
				canvas. drawText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase(),1*pw*65/80+dw-paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase()),1*ph*209/300+dh,paint);
			}catch (Exception e){
				canvas. drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(),1*pw*65/80+dw-paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()),1*ph*209/300+dh,paint);
			}
			// Integer ph/400 is 0 when ph is under 400, and Android draws a width of 0 as a
			// hairline.
			paint.setStrokeWidth(ph/400);
			paint.setColor(coloursOn[2]);
			canvas.drawLine(1*pw*15/80+dw,1*ph*78/300+dh,1*pw*65/80+dw,1*ph*78/300+dh,paint);
			canvas.drawLine(1*pw*15/80+dw,1*ph*125/300+dh,1*pw*65/80+dw,1*ph*125/300+dh,paint);
			canvas.drawLine(1*pw*15/80+dw,1*ph*172/300+dh,1*pw*65/80+dw,1*ph*172/300+dh,paint);
			canvas.drawLine(1*pw*15/80+dw,1*ph*219/300+dh,1*pw*65/80+dw,1*ph*219/300+dh,paint);
			canvas.drawLine(1*pw/2-ph/800+dw,1*ph*234/300+dh,1*pw/2+ph/800+dw,1*ph*252/300+dh,paint);

		}
	}
	private void drawSmallCard19(Context mcontext, Canvas canvas, boolean frontAsOpposedToBack){
		paint.setTypeface(font19);
		if (frontAsOpposedToBack) {
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_")+"_small","drawable",Package));
			reused.setBounds(dw,dh,pw+dw,ph+dh);
			reused.draw(canvas);

			// The band is drawn only when a fourth colour is given. MULTIPLY tints it with that
			// colour, and its height follows the image's aspect ratio at 29% of pw.
			if (coloursOn.length>3){
				reused = ContextCompat.getDrawable(mcontext, R.drawable.band);
				reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
				reused.setBounds(1*pw/25+dw,dh,1*pw/25+1*pw*29/100+dw,reused.getIntrinsicHeight()*29*pw/(reused.getIntrinsicWidth()*100)+dh);
				reused.draw(canvas);
			}

			reused = retrieveFace(mcontext);
			if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) reused.setBounds(1*pw*7/12-1*pw*21/60+dw,1*ph*52/300+dh,1*pw*7/12+1*pw*21/60+dw,1*ph*52/300+1*pw*21/30+dh);
			else reused.setBounds(1*pw*13/24-1*pw*26/60+dw,1*ph*66/300+dh,1*pw*13/24+1*pw*24/60+dw,1*ph*66/300+reused.getIntrinsicHeight()*25*pw/(reused.getIntrinsicWidth()*30)+dh);
			reused.draw(canvas);

			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation,"drawable",Package));
			reused.setBounds(1*pw*11/60-pw/12+dw,1*ph*138/300+dh,1*pw*11/60+pw/12+dw,1*ph*138/300+1*pw*62/624+dh);
			reused.draw(canvas);

			// A badge that fails to load is logged with the club id, and the rest of the front is
			// still drawn.
			try {
				reused = retrieveBadge(mcontext);
				reused.setBounds(1*pw*11/60+dw-pw/12,1*ph*169/300+dh,1*pw*11/60+dw+pw/12,1*ph*169/300+pw/6+dh);
				reused.draw(canvas);
			}catch (Exception e){
				System.out.println("FIND ME "+club);
			}
			paint.setColor(coloursOn[0]);
			paint.setTextSize((pw * 12)/55);
			canvas. drawText(String.valueOf(rating), 1*pw*11/60-(paint.measureText(String.valueOf(rating))/2)+dw, 1*ph*101/300+dh, paint);
			paint.setTextSize(pw * 12/100);
			canvas. drawText(usedPosition, 1*pw*11/60-(paint.measureText(usedPosition)/2)+dw, 1*ph*129/300+dh, paint);

			reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
			reused.setBounds(1*pw*5/12+dw,1*ph*38/50+dh,1*pw*5/12+pw/6+dw,1*ph*38/50+pw/6+dh);
			reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
			reused.draw(canvas);

		} else {
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-", "_")+"_small_back","drawable",Package));
			reused.setBounds(dw,dh,pw+dw,ph+dh);
			reused.draw(canvas);
			reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation,"drawable",Package));
			reused.setBounds(1*pw*8/80+dw,1*ph*75/300+dh,1*pw*8/80+pw/5+dw,1*ph*75/300+dh+1*pw*62/520);
			reused.draw(canvas);

			reused = retrieveLeague(mcontext);
			reused.setBounds(1*pw*8/80+dw,1*ph*146/300-reused.getIntrinsicHeight()*pw/(reused.getIntrinsicWidth()*10)+dh,1*pw*8/80+pw/5+dw,1*ph*146/300+reused.getIntrinsicHeight()*pw/(reused.getIntrinsicWidth()*10)+dh);
			reused.draw(canvas);

			reused = retrieveBadge(mcontext);
			reused.setBounds(1*pw*8/80+dw,1*ph*177/300+dh,1*pw*8/80+pw/5+dw,1*ph*177/300+dh+pw/5);
			reused.draw(canvas);

			paint.setColor(coloursOn[0]);
			paint.setTextSize((pw * 11)/80);
			canvas. drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(),1*pw*72/80+dw-paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase()),1*ph*104/300+dh,paint);
			canvas. drawText(ClubsAndLeagues.leagueHash.get(league)[1],1*pw*72/80+dw-paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]),1*ph*157/300+dh,paint);
			try {
				canvas. drawText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase(),1*pw*72/80+dw-paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase()),1*ph*210/300+dh,paint);
			}catch (Exception e){
				canvas. drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(),1*pw*72/80+dw-paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()),1*ph*210/300+dh,paint);
			}
			paint.setStrokeWidth(ph/400);
			paint.setColor(coloursOn[2]);
			canvas.drawLine(1*pw*9/80+dw,1*ph*62/300+dh,1*pw*71/80+dw,1*ph*62/300+dh,paint);
			canvas.drawLine(1*pw*9/80+dw,1*ph*117/300+dh,1*pw*71/80+dw,1*ph*117/300+dh,paint);
			canvas.drawLine(1*pw*9/80+dw,1*ph*172/300+dh,1*pw*71/80+dw,1*ph*172/300+dh,paint);
			canvas.drawLine(1*pw*9/80+dw,1*ph*227/300+dh,1*pw*71/80+dw,1*ph*227/300+dh,paint);
		}
	}

    /**
     * Draws the 2018-style small card into the box at (dw, dh), pw wide and ph tall. The front
     * shows the face, rating and position. The back shows the league, club and nation. coloursOn
     * needs at least two entries.
     */
    private void drawSmallCard18(Context mcontext, Canvas canvas, boolean front) {
        //main card
        paint.setColor(coloursOn[0]);
        paint.setTypeface(font17_1);

        // The resource name comes from cardType with spaces and hyphens turned into underscores
        // plus "_small", e.g. "fut18 gold worldcup-icon" becomes fut18_gold_worldcup_icon_small.
        // An unmatched name resolves to id 0, which getDrawable rejects by throwing.
        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        if (front) {
            reused = retrieveFace(mcontext);
            // The face is square and centred on pw*15/24. With pw=240 the centre is 150, the half
            // width is 80, so the box runs from 70 to 230 and is 160 tall.
            reused.setBounds(dw + pw * 15 / 24 - pw * 20 / 60, dh + ph * 56 / 300, dw + pw * 15 / 24 + pw * 20 / 60, dh + ph * 56 / 300 + pw * 20 / 30);
            reused.draw(canvas);

            //flag + logo
            if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {
                //flag
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package));
                reused.setBounds(dw + pw * 11 / 60 - pw * 10 / 100, dh + ph * 167 / 300, dw + pw * 11 / 60 + pw * 10 / 100, dh + ph * 167 / 300 + pw * 10 / 50);
                reused.draw(canvas);
                //badge
                try {
                    reused = retrieveBadge(mcontext);
                    reused.setBounds(dw + pw * 11 / 60 - pw * 10 / 100, dh + ph * 118 / 300, dw + pw * 11 / 60 + pw * 10 / 100, dh + ph * 118 / 300 + pw * 10 / 50);
                    reused.draw(canvas);
                } catch (Exception e) {
                    System.out.println("FIND ME " + club);
                }
            } else {
                //flag
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                // The flag is pw/5 wide and pw*620/5200 tall, about 5:3. With pw=240 that is
                // 48x28. World Cup flags at line 61 are square instead.
                reused.setBounds(dw + pw * 11 / 60 - pw * 10 / 100, dh + ph * 176 / 300, dw + pw * 11 / 60 + pw * 10 / 100, dh + ph * 176 / 300 + pw * 620 / 5200);
                reused.draw(canvas);
                //badge
                try {
                    reused = retrieveBadge(mcontext);
                    reused.setBounds(dw + pw * 11 / 60 - pw * 10 / 100, dh + ph * 124 / 300, dw + pw * 11 / 60 + pw * 10 / 100, dh + ph * 124 / 300 + pw * 10 / 50);
                    reused.draw(canvas);
                } catch (Exception e) {
                    System.out.println("FIND ME " + club);
                }
            }

            //rating & position
            if (cardType.equals("fut18 gold icon")) {
                // Gold icon cards use goldIconSmall18 instead of the secondary colour
                // coloursOn[1].
                paint.setColor(goldIconSmall18);
            } else {
                paint.setColor(coloursOn[1]);
            }

            paint.setTextSize(pw * 11 / 55);
            // The x value centres the text on the pw*11/60 column, and the y value is the text
            // baseline.
            canvas.drawText(String.valueOf(rating), pw * 11 / 60 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 95 / 300 + dh, paint);
            paint.setTextSize(pw * 11 / 100);
            canvas.drawText(usedPosition, pw * 11 / 60 - (paint.measureText(usedPosition)) / 2 + dw, ph * 118 / 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 37 / 50, dw + pw * 7 / 24 + pw * 10 / 60, dh + ph * 37 / 50 + pw * 10 / 60);
            // MULTIPLY tints the white basic icon with the card's main colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 13 / 100);
            canvas.drawText("BAS", pw * 95 / 200 + dw, ph * 42 / 50 + dh, paint);
        } else {
            reused = retrieveLeague(mcontext);
            // Keeps the league logo's aspect ratio: the box is about 19*pw/100 wide and the half
            // height is intrinsicHeight*19*pw/(intrinsicWidth*200). With pw=200 and a 100x50 logo,
            // the width is 38 and the half height is 9.
            reused.setBounds(dw + pw * 14 / 80 + pw / 100, dh + ph * 125 / 300 - reused.getIntrinsicHeight() * 19 * pw / (reused.getIntrinsicWidth() * 200), dw + pw * 14 / 80 + pw * 20 / 100, dh + ph * 125 / 300 + reused.getIntrinsicHeight() * 19 * pw / (reused.getIntrinsicWidth() * 200));
            reused.draw(canvas);

            //flag + logo
            if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {
                //flag
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation + "_wc", "drawable", Package));
                reused.setBounds(dw + pw * 14 / 80, dh + ph * 215 / 300, dw + pw * 14 / 80 + pw * 10 / 50, dh + ph * 215 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } else {
                //flag
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(dw + pw * 14 / 80, dh + ph * 220 / 300, dw + pw * 14 / 80 + pw * 10 / 50, dh + ph * 220 / 300 + pw * 620 / 5200);
                reused.draw(canvas);
            }

            //badge
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 14 / 80 + pw / 100, dh + ph * 160 / 300, dw + pw * 14 / 80 + pw * 10 / 50, dh + ph * 160 / 300 + pw * 19 / 100);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //league, club, nation names
            if (cardType.equals("fut18 gold icon")) {
                paint.setColor(goldIconSmall18);
            } else {
                paint.setColor(coloursOn[1]);
            }

            paint.setTextSize(pw * 12 / 80);
            // Right-aligns the text to pw*63/80 by subtracting its measured width.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw * 63 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph * 140 / 300 + dh, paint);
            // substring(0, 3) throws for club names shorter than three characters. The catch then
            // draws the whole name instead.
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 63 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 195 / 300 + dh, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw * 63 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) + dw, ph * 195 / 300 + dh, paint);
            }
            // Integer division: if ph is below 150 the width is 0, which Android draws as a
            // one-pixel hairline.
            paint.setStrokeWidth(ph / 150);
            // This must follow setColor, because setColor also replaces the alpha. Alpha 100 dims
            // the divider lines, and it is restored before the nation text.
            paint.setAlpha(100);
            canvas.drawLine(dw + (pw * 19 / 80), dh + (ph * 95 / 300), dw + (pw * 61 / 80), dh + (ph * 95 / 300), paint);
            canvas.drawLine(dw + (pw * 17 / 80), dh + (ph * 155 / 300), dw + (pw * 63 / 80), dh + (ph * 155 / 300), paint);
            paint.setAlpha(255);
            paint.setColor(coloursOn[0]);
            // There is no short-name fallback here, so the nation name must have at least three
            // characters.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 63 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 245 / 300 + dh, paint);

        }

    }

    /**
     * Draws the 2017-style small card with the same box and the same coloursOn rules as
     * drawSmallCard18.
     */
    private void drawSmallCard17(Context mcontext, Canvas canvas, boolean front) {
        //main card
        paint.setColor(coloursOn[0]);

        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        if (front) {
            reused = retrieveFace(mcontext);
            // The box is off-centre (left half pw*20/60, right half pw*14/60) but still square.
            // With pw=240 it runs from 90 to 226, which is 136 wide, equal to the pw*17/30 height.
            reused.setBounds(dw + pw * 17 / 24 - pw * 20 / 60, dh + ph * 69 / 300, dw + pw * 17 / 24 + pw * 14 / 60, dh + ph * 69 / 300 + pw * 17 / 30);
            reused.draw(canvas);

            //flag
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 17 / 60 - pw * 11 / 100, dh + ph * 163 / 300, dw + pw * 17 / 60 + pw * 11 / 100, dh + ph * 163 / 300 + pw * 682 / 5200);
            reused.draw(canvas);

            //badge
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 17 / 60 - pw * 10 / 100, dh + ph * 111 / 300, dw + pw * 17 / 60 + pw * 10 / 100, dh + ph * 111 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //rating & position
            paint.setTextSize(pw * 11 / 55);
            // Only the rating uses font17_3. The typeface goes back to font17_1 for the text that
            // follows.
            paint.setTypeface(font17_3);
            canvas.drawText(String.valueOf(rating), pw * 17 / 60 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 74 / 300 + dh, paint);
            paint.setTypeface(font17_1);
            paint.setTextSize(pw * 13 / 100);
            canvas.drawText(usedPosition, pw * 17 / 60 - paint.measureText(usedPosition) / 2 + dw, ph * 101 / 300 + dh, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 6 / 24, dh + ph * 36 / 50, dw + pw * 6 / 24 + pw * 11 / 60, dh + ph * 36 / 50 + pw * 11 / 60);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[1], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            paint.setTextSize(pw * 16 / 100);
            paint.setColor(coloursOn[1]);
            canvas.drawText("BAS", pw * 92 / 200 + dw, ph * 42 / 50 + dh, paint);

        } else {
            //flag
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 25 / 80 - pw * 12 / 120, dh + ph * 95 / 300, dw + pw * 25 / 80 + pw * 12 / 120, dh + ph * 95 / 300 + pw * 744 / 6240);
            reused.draw(canvas);

            //badge
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 25 / 80 - pw * 12 / 120, dh + ph * 145 / 300, dw + pw * 25 / 80 + pw * 12 / 120, dh + ph * 145 / 300 + pw * 12 / 60);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //nation, club, league names
            paint.setTextSize(pw * 12 / 80);
            paint.setTypeface(font17_1);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), pw * 61 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()) + dw, ph * 123 / 300 + dh, paint);
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), pw * 61 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()) + dw, ph * 183 / 300 + dh, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw * 61 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) + dw, ph * 183 / 300 + dh, paint);
            }
            paint.setColor(coloursOn[1]);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw * 61 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph * 243 / 300 + dh, paint);
        }
    }

    /**
     * Draws the small card into the box at (dw, dh) of size pw by ph. When front is true it
     * draws the face side with face, rating, position and "BAS" box. Otherwise it draws the flag
     * and badge with nation, club and league text. All positions are integer fractions of pw or
     * ph.
     */
    private void drawSmallCard16(Context mcontext, Canvas canvas, boolean front) {
        paint.setTypeface(font16);
        paint.setColor(coloursOn[0]);
        // The resource name comes from cardType with spaces and hyphens turned into underscores,
        // e.g. "fut15 gold non-rare nif" becomes "fut15_gold_non_rare_nif_small". getIdentifier
        // returns 0 for an unknown name, and getDrawable then throws. In this method both sides
        // use this same background.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        if (front) {
            reused = retrieveFace(mcontext);
            // Multiplying before dividing keeps integer precision. With pw = 120 the face centre
            // is 120*17/24 = 85, and it spans 85-40 = 45 to 85+28 = 113. Its height, 120*17/30 =
            // 68, comes from the width, so the face keeps its shape whatever ph is.
            reused.setBounds(dw + pw * 17 / 24 - pw * 20 / 60, dh + ph * 71 / 300,
                    dw + pw * 17 / 24 + pw * 14 / 60, dh + ph * 71 / 300 + pw * 17 / 30);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag width is 2*pw*11/100 and its height is pw*682/5200. With pw = 120 that
            // gives a 26 by 15 flag, both taken from pw.
            reused.setBounds(dw + pw * 15 / 60 - pw * 11 / 100, dh + ph * 167 / 300,
                    dw + pw * 15 / 60 + pw * 11 / 100, dh + ph * 167 / 300 + pw * 682 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 15 / 60 - pw * 10 / 100, dh + ph * 114 / 300,
                        dw + pw * 15 / 60 + pw * 10 / 100, dh + ph * 114 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                // A badge that fails to load only skips the badge. The rest of the card is still
                // drawn, and the club id is printed.
                System.out.println("FIND ME " + club);
            }
            //Texts
            paint.setTextSize(pw * 12 / 55);
            // Subtracting half the measured width centres the rating on x = pw*15/60.
            canvas.drawText(String.valueOf(rating), dw + pw * 15 / 60 - paint.measureText(String.valueOf(rating)) / 2F, dh + ph * 78 / 300, paint);
            paint.setTextSize(pw * 12 / 100);
            canvas.drawText(usedPosition, dw + pw * 15 / 60 - paint.measureText(usedPosition) / 2F, dh + ph * 105 / 300, paint);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 36 / 50,
                    dw + pw * 7 / 24 + pw * 11 / 60, dh + ph * 36 / 50 + pw * 11 / 60);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[1], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            paint.setTextSize(pw * 14 / 100);
            // The colour stays coloursOn[1] after this branch. The next call resets it at the top.
            paint.setColor(coloursOn[1]);
            canvas.drawText("BAS", dw + pw / 2, dh + ph * 42 / 50, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 20 / 80 - pw * 10 / 100, dh + ph * 112 / 300,
                    dw + pw * 20 / 80 + pw * 10 / 100, dh + ph * 112 / 300 + pw * 620 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 20 / 80 - pw * 10 / 100, dh + ph * 154 / 300,
                        dw + pw * 20 / 80 + pw * 10 / 100, dh + ph * 154 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //Texts
            paint.setTextSize(pw * 11 / 80);
            // Right-aligned text: the anchor x minus the measured width. Only the first three
            // letters of the nation name are drawn, in upper case.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 139 / 300, paint);
            try {
                // A club name shorter than three characters makes substring throw. The catch then
                // draws the whole name.
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 191 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), dw + pw * 63 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), dh + ph * 191 / 300, paint);
            }
            paint.setColor(coloursOn[1]);
            // Element [1] of the league entry is drawn, right-aligned at pw*61/80.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + pw * 61 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + ph * 243 / 300, paint);
        }
    }

    /**
     * Same layout idea as drawSmallCard16, but the back side has its own "_small_back" image and
     * the text uses a drop shadow.
     */
    private void drawSmallCard15(Context mcontext, Canvas canvas, boolean front) {
        paint.setTypeface(font14_2);
        paint.setColor(coloursOn[0]);
        // Every type except this exact string gets a shadow offset left and down by pw/100. For pw
        // below 100 the integer division gives 0, so no shadow shows.
        if (!(cardType.equals("fut15 gold non-rare nif")))
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        if (front) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 16 / 24 - pw * 39 / 120, dh + ph * 69 / 300,
                    dw + pw * 16 / 24 + pw * 39 / 120, dh + ph * 69 / 300 + pw * 39 / 60);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 15 / 60 - pw * 11 / 80, dh + ph * 168 / 300,
                    dw + pw * 15 / 60 + pw * 11 / 80, dh + ph * 168 / 300 + pw * 682 / 4160);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 15 / 60 - pw * 9 / 80, dh + ph * 105 / 300,
                        dw + pw * 15 / 60 + pw * 9 / 80, dh + ph * 105 / 300 + pw * 9 / 40);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //Texts
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 27 / 120 - paint.measureText(String.valueOf(rating)) / 2F, dh + ph * 72 / 300, paint);

            paint.setTextSize(pw * 14 / 100);
            // The position is left-aligned from pw*24/60 here, not centred.
            canvas.drawText(usedPosition, dw + pw * 24 / 60, dh + ph * 66 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 38 / 50,
                    dw + pw * 7 / 24 + pw / 5, dh + ph * 38 / 50 + pw / 5);
            // The tint here is coloursOn[0], the text colour, where drawSmallCard16 uses
            // coloursOn[1].
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BAS", dw + pw * 21 / 40, dh + ph * 44 / 50, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 19 / 80 - pw * 11 / 100, dh + ph * 120 / 300,
                    dw + pw * 19 / 80 + pw * 11 / 100, dh + ph * 120 / 300 + pw * 682 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 19 / 80 - pw * 10 / 100, dh + ph * 174 / 300,
                        dw + pw * 19 / 80 + pw * 10 / 100, dh + ph * 174 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }
            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 149 / 300, paint);
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 208 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), dh + ph * 208 / 300, paint);
            }
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + ph * 263 / 300, paint);
        }

        // paint is static and shared by every Player. The shadow has to be cleared here, or text
        // drawn later by any card, including drawSmallCard16 which never sets one, would carry it.
        paint.setShadowLayer(0, 0, 0, black);
    }

    private void drawSmallCard14(Context mcontext, Canvas canvas, boolean front) {
        paint.setTypeface(font14_2);
        paint.setColor(coloursOn[0]);
        if (!(cardType.equals("fut14 gold non-rare nif"))) {
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        }
        if (front) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            reused.setBounds(dw + pw * 31 / 48 - pw * 39 / 120, dh + ph * 74 / 300,
                    dw + pw * 31 / 48 + pw * 39 / 120, dh + ph * 74 / 300 + pw * 39 / 60);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 14 / 60 - pw * 11 / 80, dh + ph * 168 / 300,
                    dw + pw * 14 / 60 + pw * 11 / 80, dh + ph * 168 / 300 + pw * 682 / 4160);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 14 / 60 - pw * 9 / 80, dh + ph * 105 / 300,
                        dw + pw * 14 / 60 + pw * 9 / 80, dh + ph * 105 / 300 + pw * 9 / 40);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }

            //Texts
            paint.setTextSize(pw * 13 / 55);
            canvas.drawText(String.valueOf(rating), dw + pw * 27 / 120 - paint.measureText(String.valueOf(rating)) / 2F, dh + ph * 72 / 300, paint);
            //Dividing line
            paint.setStrokeWidth(pw / 150);
            canvas.drawLine(dw + pw * 46 / 120, dh + ph * 39 / 300,
                    dw + pw * 46 / 120, dh + ph * 67 / 300, paint);
            paint.setTextSize(pw * 14 / 100);
            canvas.drawText(usedPosition, dw + pw * 25 / 60, dh + ph * 70 / 300, paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw + pw * 7 / 24, dh + ph * 39 / 50,
                    dw + pw * 7 / 24 + pw / 5, dh + ph * 39 / 50 + pw / 5);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BAS", dw + pw * 21 / 40, dh + ph * 44 / 50, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + pw * 19 / 80 - pw * 11 / 100, dh + ph * 120 / 300,
                    dw + pw * 19 / 80 + pw * 11 / 100, dh + ph * 120 / 300 + pw * 682 / 5200);
            reused.draw(canvas);
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + pw * 19 / 80 - pw * 10 / 100, dh + ph * 176 / 300,
                        dw + pw * 19 / 80 + pw * 10 / 100, dh + ph * 176 / 300 + pw * 10 / 50);
                reused.draw(canvas);
            } catch (Exception e) {
                System.out.println("FIND ME " + club);
            }
            paint.setTextSize(pw * 11 / 80);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0, 3).toUpperCase()), dh + ph * 149 / 300, paint);
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0, 3).toUpperCase()), dh + ph * 211 / 300, paint);
            } catch (Exception e) {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()), dh + ph * 211 / 300, paint);
            }
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + pw * 68 / 80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + ph * 263 / 300, paint);
        }
        // Clears the shadow on the shared paint, as in drawSmallCard15.
        paint.setShadowLayer(0, 0, 0, black);
    }

    /**
     * front selects the front (face, flag, badge, rating) or the back (stats text). The integer
     * fractions multiply before dividing to keep precision.
     */
    private void drawSmallCard13 (Context mcontext, Canvas canvas, boolean front){
        paint.setTypeface(font11);
        if (front){
            // BASE CARD
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh , dw + pw, dh + ph);
            reused.draw(canvas);
            // FACE
            reused = retrieveFace(mcontext);
            // The face is a square of side pw*36/60 centred on pw*29/48. Both axes use pw so it
            // keeps its shape. With pw=120 this gives left 36 and right 108.
            reused.setBounds(pw*29/48 - pw*36/120 + dw, ph*79/300 + dh, pw*29/48 + pw*36/120 + dw, ph*79/300 + dh + pw*36/60);
            reused.draw(canvas);
            // FLAG
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
            // The flag is pw/4 wide, and pw*620/4160 makes its height about 0.6 of that width.
            reused.setBounds(pw*15/60 -pw*10/80 + dw, ph*168/300 + dh, pw*15/60 + pw*10/80 + dw, ph*168/300 + pw*620/4160 + dh);
            reused.draw(canvas);
            // BADGE
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw*15/60-pw*10/80 + dw, ph*102/300 + dh, pw*15/60 + pw*10/80 + dw,ph*102/300 + pw*10/40 + dh );
                reused.draw(canvas);
            } catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*13/55);
            // The text size must be set before measureText. Subtracting half the width centres the
            // text on pw*31/120, and y is the baseline.
            canvas.drawText(String.valueOf(rating), pw*31/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*73/300 + dh, paint);
            paint.setTextSize(pw*16/100);
            canvas.drawText(usedPosition, pw*42/60 - paint.measureText(usedPosition)/2 + dw, ph*51/300 + dh, paint);
        } else {
            // BASE CARD
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh , dw + pw, dh + ph);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*13/55);
            canvas.drawText(String.valueOf(rating), pw*31/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*73/300 + dh, paint);
            paint.setTextSize(pw*16/100);
            canvas.drawText(usedPosition, pw*42/60 - paint.measureText(usedPosition)/2 + dw, ph*51/300 + dh, paint);
            // FLAG
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
            reused.setBounds(pw*19/80 -pw*11/100 + dw, ph*153/300 + dh, pw*19/80 + pw*11/100 + dw, ph*153/300 + dh + pw*682/5200);
            reused.draw(canvas);
            // BADGE
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw*19/80-pw*9/100 + dw, ph*195/300 + dh, pw*19/80 + pw*9/100 + dw,ph*195/300 + pw*9/50 + dh );
                reused.draw(canvas);
            } catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            paint.setTextSize(pw * 11 / 80);
            // FORMATION
            paint.setColor(goldPG18_2);
            // The text is right-aligned: x is the edge pw*69/80 minus the measured width.
            canvas.drawText(ListsAndArrays.formations_short[formation], pw*69/80 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph*131/300 + dh, paint);
            // NATION abb
            paint.setColor(coloursOn[1]);
            // There is no fallback here, so the nation name must exist and have at least three
            // characters.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(), pw*69/80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase()) + dw, ph*179/300 + dh, paint);
            // CLUB
            try {
                // A club name shorter than three characters makes substring throw, and the catch
                // then draws the whole name.
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase(), pw*69/80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase()) + dw, ph*227/300 + dh, paint);
            } catch (Exception e){
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw*69/80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) + dw, ph*227/300 + dh, paint);
            }
            // LEAGUE
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw*69/80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph*275/300 + dh, paint);
        }
    }

    private void drawSmallCard12 (Context mcontext, Canvas canvas, boolean front){
        paint.setTypeface(font11);
        if (front){
            // FLAG
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
            // The flag is drawn before the base card, so it shows only where the base image is
            // transparent.
            reused.setBounds(pw*62/600 + dw, ph*82/300 + dh, pw*262/600 + dw, ph*130/300 + dh);
            reused.draw(canvas);
            // BASE CARD
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
            reused.setBounds(dw, dh , dw + pw, dh + ph);
            reused.draw(canvas);
            // FACE
            reused = retrieveFace(mcontext);
            reused.setBounds(pw*29/48 - pw*34/120 + dw, ph*84/300 + pw/60 + dh, pw*29/48 + pw*34/120 + dw, ph*84/300 + dh + pw*35/60);
            reused.draw(canvas);
            // BADGE
            try {
                reused = retrieveBadge(mcontext);
                // The badge is a square of side pw*12/40 starting at pw*17/60-pw*12/80. With
                // pw=120 it spans 16 to 52.
                reused.setBounds(pw*17/60-pw*12/80 + dw, ph*143/300 + dh, pw*17/60 - pw*12/80 + pw*12/40 + dw,ph*143/300 + pw*12/40 + dh );
                reused.draw(canvas);
            } catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            paint.setColor(coloursOn[0]);
            // The shadow is offset left and down by pw/100. It stays on the shared paint until it
            // is cleared at the end of this method.
            paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
            paint.setTextSize(pw*12/55);
            canvas.drawText(String.valueOf(rating), pw*34/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*64/300 + dh, paint);
            paint.setTextSize(pw*17/100);
            canvas.drawText(usedPosition, pw*50/60 - paint.measureText(usedPosition) + dw, ph*57/300 + dh, paint);
        } else {
            // BASE CARD
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small_back", "drawable", Package));
            reused.setBounds(dw, dh , dw + pw, dh + ph);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
            paint.setTextSize(pw*12/55);
            canvas.drawText(String.valueOf(rating), pw*34/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*64/300 + dh, paint);
            paint.setTextSize(pw*17/100);
            canvas.drawText(usedPosition, pw*50/60 - paint.measureText(usedPosition) + dw, ph*57/300 + dh, paint);
            // FLAG
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
            reused.setBounds(pw*22/80 -pw*12/100 + dw, ph*143/300 + dh, pw*22/80 + pw*12/100  + dw, ph*143/300 + dh + pw*744/5200);
            reused.draw(canvas);
            // BADGE
            try {
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw*22/80-pw*9/100 + dw, ph*186/300 +  dh, pw*22/80 + pw*9/100 + dw,ph*186/300 + pw*9/50 + dh );
                reused.draw(canvas);
            } catch (Exception e){
                System.out.println("FIND ME " + club);
            }
            paint.setTextSize(pw * 12 / 80);
            // FORMATION
            paint.setColor(coloursOn[1]);
            canvas.drawText(ListsAndArrays.formations_short[formation], pw*67/80 + dw - paint.measureText(ListsAndArrays.formations_short[formation]), ph*123/300 + dh, paint);
            // NATION abb
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase(), pw*67/80 - paint.measureText(ClubsAndLeagues.nationHash.get(nation).substring(0,3).toUpperCase()) + dw, ph*171/300 + dh, paint);
            // CLUB
            try {
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase(), pw*67/80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).substring(0,3).toUpperCase()) + dw, ph*219/300 + dh, paint);
            } catch (Exception e){
                canvas.drawText(ClubsAndLeagues.clubHash.get(club).toUpperCase(), pw*67/80 - paint.measureText(ClubsAndLeagues.clubHash.get(club).toUpperCase()) + dw, ph*219/300 + dh, paint);
            }
            // LEAGUE
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw*67/80 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph*267/300 + dh, paint);
        }
        // clear the shadow
        paint.setShadowLayer(0,0,0, black);
    }

    /**
     * front is ignored, so both sides draw the same front. As in style 12, the flag goes under the
     * base card.
     */
    private void drawSmallCard11 (Context mcontext, Canvas canvas, boolean front){
        paint.setTypeface(font11);
        // FLAG
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier( "flag_" + nation, "drawable", Package));
        reused.setBounds(pw*64/600 + dw, ph*89/300 + dh, pw*64/600 + pw*25/80  + dw, ph*89/300 + pw*17/80 + dh);
        reused.draw(canvas);
        // BASE CARD
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_small", "drawable", Package));
        reused.setBounds(dw, dh , dw + pw, dh + ph);
        reused.draw(canvas);
        // FACE
        reused = retrieveFace(mcontext);
        // The face is not centred: it extends pw*40/120 left and pw*34/120 right of pw*59/96. With
        // pw=120 it is 74 wide and 77 tall.
        reused.setBounds(pw*59/96 - pw*40/120 + dw, ph*67/300 + pw*3/120 + dh, pw*59/96 + pw*34/120 + dw, ph*67/300 + dh + pw*40/60);
        reused.draw(canvas);
        // BADGE
        try {
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw*32/120-pw*12/80 + dw, ph*143/300 + dh, pw*32/120 - pw*12/80 + pw*12/40 + dw,ph*143/300 + pw*12/40 + dh );
            reused.draw(canvas);
        } catch (Exception e){
            System.out.println("FIND ME " + club);
        }
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw*13/55);
        canvas.drawText(String.valueOf(rating), pw*33/120 - paint.measureText(String.valueOf(rating))/2 + dw, ph*66/300 + dh, paint);
        paint.setTextSize(pw*17/100);
        canvas.drawText(usedPosition, pw*52/60 - paint.measureText(usedPosition) + dw, ph*57/300 + dh, paint);
    }


    /**
     * Draws the front or back of a big card into the box (dw, dh) to (dw+pw, dh+ph). Every
     * coordinate is given in the reference size dimensionsBig[0] and scaled by pw/dwidth or
     * ph/dheight, multiplying before dividing so integer division loses little. The static
     * resources, Package, fonts and paint must be set, and coloursOn needs at least three entries.
     */
    private void drawBigCard25(Context mcontext, Canvas canvas, boolean front)  {
        int dwidth = dimensionsBig[0][0];
        int dheight = dimensionsBig[0][1];
        // The background drawable name is cardType with spaces and hyphens turned into
        // underscores, so "gold rare" looks up gold_rare. A name with no matching drawable yields
        // id 0, which getDrawable cannot load.
        int resourceId = resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package);
        reused = ContextCompat.getDrawable(mcontext,resourceId);
        // These bounds are kept by the back branch, which draws this same drawable.
        reused.setBounds(dw,dh,pw + dw, ph + dh);
        if (front) {
            // The background must be drawn before the face so the face sits on top of it.
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")) {
                reused.setColorFilter(black,PorterDuff.Mode.MULTIPLY);
            }
            int wdiff = reused.getIntrinsicWidth();
            int hdiff = reused.getIntrinsicHeight();
            // Square faces are inset; faces close to the card's aspect ratio fill the whole card
            if (wdiff == hdiff) {
                reused.setBounds(pw*40/dwidth + dw,ph*45/dheight + dh,
                        pw*160/dwidth + dw,ph*165/dheight + dh);
            } else if (wdiff*166/120 - 5 >= hdiff || wdiff*166/120 + 5 <= hdiff){
                reused.setBounds(pw*10/dwidth + dw,ph*10/dheight + dh,
                        pw*180/dwidth +dw,ph*10/dheight + dh + pw*9350/(dwidth*64));
            } else {
                reused.setBounds(dw,dh,pw + dw, ph + dh);
            }
            reused.draw(canvas);
            // These cards draw no club badge, so the flag and league are shifted 10 units right to
            // fill the gap.
            if (cardType.contains("hero") || cardType.contains("icon") || hero) {
                reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(pw*72/dwidth + dw, ph*213/dheight + dh,
                        pw*91/dwidth + dw, ph*225/dheight + dh);
                reused.draw(canvas);
                reused = retrieveLeague(mcontext);
                float proportion = (float) reused.getIntrinsicWidth()/(float) reused.getIntrinsicHeight();
                reused.setBounds(pw*95/dwidth + dw, ph*219/dheight + dh - (int) (pw*(proportion*10)/dwidth),
                        pw*115/dwidth + dw, ph*219/dheight + dh + (int) (proportion*10*pw/dwidth));
                reused.draw(canvas);
            } else {
                reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(pw*62/dwidth + dw, ph*213/dheight + dh,
                        pw*81/dwidth + dw, ph*225/dheight + dh);
                reused.draw(canvas);
                reused = retrieveLeague(mcontext);
                float proportion = (float) reused.getIntrinsicWidth()/(float) reused.getIntrinsicHeight();
                reused.setBounds(pw*85/dwidth + dw, ph*219/dheight + dh - (int) (pw*(proportion*10)/dwidth),
                        pw*105/dwidth + dw, ph*219/dheight + dh + (int) (proportion*10*pw/dwidth));
                reused.draw(canvas);
                reused = retrieveBadge(mcontext);
                reused.setBounds(pw*107/dwidth + dw, ph*209/dheight + dh,
                        pw*127/dwidth + dw, ph*229/dheight + dh);
                reused.draw(canvas);
            }
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font25_medium);
            paint.setTextSize(ph*30/dheight);
            canvas.drawText(String.valueOf(rating),pw*39/dwidth - paint.measureText(String.valueOf(rating))/2 + dw,
                    ph*77/dheight + dh,paint);
            paint.setTextSize(ph*13/dheight);
            canvas.drawText(usedPosition,pw*38/dwidth - paint.measureText(usedPosition)/2 + dw,
                    ph*91/dheight + dh,paint);
            reused = ContextCompat.getDrawable(mcontext,R.drawable.basic_2);
            reused.setBounds(pw*28/dwidth + dw,ph*92/dheight + dh,pw*48/dwidth + dw,ph*112/dheight + dh);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            paint.setTypeface(font25_bold);
            paint.setTextSize(ph*18/dheight);
            canvas.drawText(cardName,dw +pw/2 - paint.measureText(cardName)/2, dh +pw*174/dwidth + + paint.getTextSize()/3,paint);
            paint.setTypeface(font25);
            paint.setTextSize(ph*10/dheight);
            if (usedPosition.equals("GK")) {
                // Labels use the same six x positions as rating1 to rating6 below. Keep the two
                // rows aligned.
                canvas.drawText("DIV",dw +pw*34/dwidth - paint.measureText("DIV")/2,dh +ph*192/dheight,paint);
                canvas.drawText("HAN",dw +pw*58/dwidth - paint.measureText("HAN")/2,dh +ph*192/dheight,paint);
                canvas.drawText("KIC",dw +pw*81/dwidth - paint.measureText("KIC")/2,dh +ph*192/dheight,paint);
                canvas.drawText("REF",dw +pw*105/dwidth - paint.measureText("REF")/2,dh +ph*192/dheight,paint);
                canvas.drawText("SPE",dw +pw*128/dwidth - paint.measureText("SPE")/2,dh +ph*192/dheight,paint);
                canvas.drawText("POS",dw +pw*152/dwidth - paint.measureText("POS")/2,dh +ph*192/dheight,paint);
            } else  {
                canvas.drawText("PAC",dw +pw*34/dwidth - paint.measureText("PAC")/2,dh +ph*192/dheight,paint);
                canvas.drawText("SHO",dw +pw*58/dwidth - paint.measureText("SHO")/2,dh +ph*192/dheight,paint);
                canvas.drawText("PAS",dw +pw*81/dwidth - paint.measureText("PAS")/2,dh +ph*192/dheight,paint);
                canvas.drawText("DRI",dw +pw*105/dwidth - paint.measureText("DRI")/2,dh +ph*192/dheight,paint);
                canvas.drawText("DEF",dw +pw*128/dwidth - paint.measureText("DEF")/2,dh +ph*192/dheight,paint);
                canvas.drawText("PHY",dw +pw*152/dwidth - paint.measureText("PHY")/2,dh +ph*192/dheight,paint);
            }

            paint.setTypeface(font25_medium);
            paint.setTextSize(ph*15/dheight);

            // A null rating prints as "null", because String.valueOf receives an Integer.
            canvas.drawText(String.valueOf(rating1),dw +pw*34/dwidth - paint.measureText(String.valueOf(rating1))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating2),dw +pw*58/dwidth - paint.measureText(String.valueOf(rating2))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating3),dw +pw*81/dwidth - paint.measureText(String.valueOf(rating3))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating4),dw +pw*105/dwidth - paint.measureText(String.valueOf(rating4))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating5),dw +pw*128/dwidth - paint.measureText(String.valueOf(rating5))/2,dh +ph*206/dheight,paint);
            canvas.drawText(String.valueOf(rating6),dw +pw*152/dwidth - paint.measureText(String.valueOf(rating6))/2,dh +ph*206/dheight,paint);

            if (firstOwner) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                // Forces full opacity whatever alpha this drawable already carries.
                reused.setAlpha(255);
                reused.setBounds(28*pw/dwidth + dw,113*ph/dheight + dh,
                        48*pw/dwidth + dw,133*ph/dheight + dh);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
            }
            if (!playstyles.isEmpty()) {
                int size = playstyles.size();
                Drawable chemStyleBackground = ContextCompat.getDrawable(mcontext, R.drawable.chemstyle_background);
                // SRC_IN replaces the icon colour but keeps its shape.
                chemStyleBackground.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
                // Playstyle icons are stacked vertically, centred around the card's left edge
                for (int x = 0; x < size; x++) {
                    // For icon x of size, the centre is at 160 + 20*x - 10*(size-1) units. With
                    // three icons that gives offsets of -20, 0 and +20 around 160.
                    chemStyleBackground.setBounds(9 * pw / dwidth + dw,
                            160 * ph / dheight + dh - 10 * pw/dwidth + x * 20 * pw/dwidth - 10 * (size - 1) * pw/dwidth,
                            29 * pw / dwidth + dw,
                            160 * ph / dheight + dh + 10 * pw/dwidth + x * 20 * pw/dwidth - 10 * (size - 1) * pw/dwidth);
                    chemStyleBackground.draw(canvas);
                    // Every id in playstyles needs an entry in playStyleHash.
                    Drawable chemStyleImage = ContextCompat.getDrawable(mcontext, ListsAndArrays.playStyleHash.get(playstyles.get(x)));
                    chemStyleImage.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                    chemStyleImage.setBounds(9 * pw / dwidth + dw,
                            160 * ph / dheight + dh - 10 * pw/dwidth + x * 20 * pw/dwidth - 10 * (size - 1) * pw/dwidth,
                            29 * pw / dwidth + dw,
                            160 * ph / dheight + dh + 10 * pw/dwidth + x * 20 * pw/dwidth - 10 * (size - 1) * pw/dwidth);
                    chemStyleImage.draw(canvas);
                }

            }
        } else {
            // The back is the front background filled with coloursOn[2]. The filter is cleared
            // after drawing so the tint does not stay on the drawable.
            reused.setColorFilter(coloursOn[2],PorterDuff.Mode.SRC_IN);
            reused.draw(canvas);
            reused.clearColorFilter();
            reused = ContextCompat.getDrawable(mcontext,resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(126*pw/dwidth + dw, 99*ph/dheight + dh, 158*pw/dwidth + dw, 117*ph/dheight + dh);
            reused.draw(canvas);
            reused = retrieveLeague(mcontext);
            float proportion = (float) reused.getIntrinsicWidth()/(float) reused.getIntrinsicHeight();
            reused.setBounds(126*pw/dwidth + dw, (int) (148*ph/dheight + dh - pw*(proportion*16)/dwidth),
                    158*pw/dwidth + dw, (int) (148*ph/dheight +dh + proportion*16*pw/dwidth));
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(126*pw/dwidth + dw, 172*ph/dheight + dh, 158*pw/dwidth + dw, 204*ph/dheight + dh);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(15*pw/dwidth);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation),dw + 28*pw/dwidth, dh + 112*ph/dheight,paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1],dw + 28*pw/dwidth, dh + 151*ph/dheight,paint);
            String clubname = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint,clubname,15*pw/dwidth, 97*pw/dwidth);
            canvas.drawText(clubname,dw + 28*pw/dwidth, dh + 190*ph/dheight,paint);
            // Integer division gives 0 when ph is below 136, and Paint draws a 0 width as a
            // hairline.
            paint.setStrokeWidth(ph/136);
            paint.setColor(coloursOn[0]);
            // setColor also resets alpha, so this alpha must come after it. The setColor below
            // brings back the colour's own alpha before the name is drawn.
            paint.setAlpha(100);
            canvas.drawLine(29*pw/dwidth + dw, 89*ph/dheight + dh,157*pw/dwidth + dw,89*ph/dheight+dh,paint);
            canvas.drawLine(29*pw/dwidth + dw, 128*ph/dheight + dh,157*pw/dwidth + dw,128*ph/dheight+dh,paint);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(18*pw/dwidth);
            canvas.drawText(cardName, dw +pw/2 - paint.measureText(cardName)/2, dh +56*ph/dheight,paint);
            paint.setTextSize(15*pw/dwidth);
            // The primary position always comes first, followed by the non-null alternates in
            // order.
            ArrayList<String> myPositions = new ArrayList<>();
            myPositions.add(position);
            if (altPosition1!= null) {
                myPositions.add(altPosition1);
            }
            if (altPosition2 != null) {
                myPositions.add(altPosition2);
            }
            if (altPosition3 != null) {
                myPositions.add(altPosition3);
            }
            int sep = 30*pw/dwidth;
            // Centres the row on the card. With four positions centreOffset is 1.5, so the offsets are
            // -1.5, -0.5, 0.5 and 1.5 times sep.
            float centreOffset = ((float) myPositions.size()-1)/2;
            for (int y = 0; y< myPositions.size(); y++) {
                // The position in use is drawn opaque and the others faded. The paint keeps the
                // last alpha set here after the loop, and since paint is shared by every Player,
                // later draws inherit it unless they reset it.
                if (myPositions.get(y).equals(usedPosition)) {
                    paint.setAlpha(255);
                } else {
                    paint.setAlpha(150);
                }
                canvas.drawText(myPositions.get(y),  dw + pw/2 + (y - centreOffset)*sep - paint.measureText(myPositions.get(y))/2, dh + 79*ph/dheight,paint);
            }
        }
    }

    private void drawBigCard24(Context mcontext, final Canvas canvas, boolean front) {
        if (front) {
            // Resource names allow no spaces or hyphens, so "gold rare" is looked up as
            // "gold_rare". An unknown name gives id 0 and the drawable lookup fails.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);

            if (cardType.contains("concept")) {
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            final int iw = reused.getIntrinsicWidth();
            final int ih = reused.getIntrinsicHeight();
            // Square faces sit in the portrait frame, card-shaped ones cover the whole card
            if (iw == ih) {
                // This box is 120/187 of pw by 120/261 of ph, so it is only square when the card
                // keeps a 187:261 aspect.
                reused.setBounds(48 * pw / 187 + dw, 47 * ph / 261 + dh, 168 * pw / 187 + dw, 167 * ph / 261 + dh);
            } else if ((iw * ph) / pw - 5 < ih && (iw * ph) / pw + 5 > ih) {
                reused.setBounds(dw, dh, dw + pw, dh + ph);
            } else {
                // Neither square nor card-shaped: the box is 520/644 of the width wide and 63/53
                // of that tall, so the face keeps a fixed aspect whatever ph is. With pw = 644
                // that is 520 by 618.
                reused.setBounds(40 * pw / 644 + dw, 60 * ph / 471 + dh, 560 * pw / 644 + dw, 60 * ph / 471 + 32760 * pw / 34132 + dh);
            }
            reused.draw(canvas);

            // Hero and icon cards have no club badge, so the flag and league logo move right to
            // stay centred.
            if (!hero && !cardType.contains("hero") && !cardType.contains("icon")) {
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(62 * pw / 187 + dw, 217 * ph / 261 + dh, 81 * pw / 187 + dw, 229 * ph / 261 + dh);
                reused.draw(canvas);

                reused = retrieveLeague(mcontext);
                float factor = 17;
                final int ow = reused.getIntrinsicWidth();
                final int oh = reused.getIntrinsicHeight();
                // The logo's height follows its own aspect. The box is 17/187 of pw wide, and each
                // half-height is r times half that width, centred on 223/261 of ph. For pw = 187
                // and r = 0.5 the logo is 17 by about 8.5.
                final float r = (float) oh / (float) ow;
                reused.setBounds(85 * pw / 187 + dw, (int) (223 * ph / 261 - r * factor * pw / 374f + dh), 102 * pw / 187 + dw, (int) (223 * ph / 261 + r * factor * pw / 374f + dh));
                reused.draw(canvas);

                reused = retrieveBadge(mcontext);
                reused.setBounds(107 * pw / 187 + dw, 214 * ph / 261 + dh, 123 * pw / 187 + dw, 230 * ph / 261 + dh);
                reused.draw(canvas);
            } else {
                reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
                reused.setBounds(75 * pw / 187 + dw, 217 * ph / 261 + dh, 94 * pw / 187 + dw, 228 * ph / 261 + dh);
                reused.draw(canvas);

                reused = retrieveLeague(mcontext);
                float factor = 17;
                final int ow = reused.getIntrinsicWidth();
                final int oh = reused.getIntrinsicHeight();
                final float r = (float) oh / (float) ow;
                reused.setBounds(98 * pw / 187 + dw, (int) (223 * ph / 261 - r * factor * pw / 374f + dh), 115 * pw / 187 + dw, (int) (223 * ph / 261 + r * factor * pw / 374f + dh));
                reused.draw(canvas);
            }

            paint.setTypeface(font24_4);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(15 * pw / 100);
            // Text is centred on its column by subtracting half its measured width. Sizes follow
            // pw, so the layout scales with the card width.
            canvas.drawText(String.valueOf(rating), 39 * pw / 187 - paint.measureText(String.valueOf(rating)) / 2 + dw, 64 * ph / 261 + dh, paint);
            paint.setTextSize(8 * pw / 100);
            canvas.drawText(usedPosition, 39 * pw / 187 - paint.measureText(usedPosition) / 2 + dw, 76 * ph / 261 + dh, paint);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic_2);
            reused.setAlpha(255);
            reused.setBounds(29 * pw / 187 + dw, 80 * ph / 262 + dh, 49 * pw / 187 + dw, 100 * ph / 262 + dh);
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            if (firstOwner) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                reused.setBounds(31 * pw / 187 + dw, 100 * ph / 262 + dh, 47 * pw / 187 + dw, 116 * ph / 262 + dh);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
            }

            paint.setAlpha(255);

            paint.setTextSize(6 * pw / 100);
            paint.setTypeface(font19);
            paint.setColor(coloursOn[1]);
            // Goalkeepers get their own six labels, but the values below still come from rating1
            // to rating6 in the same columns.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", 41 * pw / 187 - paint.measureText("PAC") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("SHO", 63 * pw / 187 - paint.measureText("SHO") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("PAS", 85 * pw / 187 - paint.measureText("PAS") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("DRI", 108 * pw / 187 - paint.measureText("DRI") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("DEF", 130 * pw / 187 - paint.measureText("DEF") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("PHY", 152 * pw / 187 - paint.measureText("PHY") / 2 + dw, 198 * ph / 261 + dh, paint);
            } else {
                canvas.drawText("DIV", 41 * pw / 187 - paint.measureText("DIV") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("HAN", 63 * pw / 187 - paint.measureText("HAN") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("KIC", 85 * pw / 187 - paint.measureText("KIC") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("REF", 108 * pw / 187 - paint.measureText("REF") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("SPE", 130 * pw / 187 - paint.measureText("SPE") / 2 + dw, 198 * ph / 261 + dh, paint);
                canvas.drawText("POS", 152 * pw / 187 - paint.measureText("POS") / 2 + dw, 198 * ph / 261 + dh, paint);
            }

            paint.setTextSize(7 * pw / 100);
            paint.setTypeface(font24_4);
            paint.setColor(coloursOn[0]);
            // Ratings are Integer, so a null one is drawn as the text "null".
            canvas.drawText(String.valueOf(rating1), 41 * pw / 187 - paint.measureText(String.valueOf(rating1)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating2), 63 * pw / 187 - paint.measureText(String.valueOf(rating2)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating3), 85 * pw / 187 - paint.measureText(String.valueOf(rating3)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating4), 108 * pw / 187 - paint.measureText(String.valueOf(rating4)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating5), 130 * pw / 187 - paint.measureText(String.valueOf(rating5)) / 2 + dw, 211 * ph / 261 + dh, paint);
            canvas.drawText(String.valueOf(rating6), 152 * pw / 187 - paint.measureText(String.valueOf(rating6)) / 2 + dw, 211 * ph / 261 + dh, paint);
            paint.setTextSize(11 * pw / 100);
            canvas.drawText(cardName, pw / 2 - paint.measureText(cardName) / 2 + dw, 186 * ph / 261 + dh, paint);
        } else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            // SRC_IN keeps only the shape of the card art, filled with coloursOn[2], as the back's
            // background.
            reused.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            // Drawables from one resource can share state, so the tint is cleared to keep it off
            // the same art when it is drawn later as a front.
            reused.clearColorFilter();

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // Height is 84/466 of the width times 62/104, because 5208 = 84 × 62 and 48464 = 466 ×
            // 104, so the flag stays at 104:62 whatever ph is.
            reused.setBounds(78 * pw / 466 + dw, 273 * ph / 900 + dh, 162 * pw / 466 + dw, 273 * ph / 900 + 5208 * pw / 48464 + dh);
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            // The bottom edge is fixed at 510/900 of ph and the top is raised by the width times
            // ih/iw, so taller logos grow upwards.
            reused.setBounds(79 * pw / 466 + dw, 510 * ph / 900 + dh - 82 * pw * reused.getIntrinsicHeight() / (466 * reused.getIntrinsicWidth()), 161 * pw / 466 + dw, 510 * ph / 900 + dh);
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            // A square badge whose side is 80/466 of pw.
            reused.setBounds(80 * pw / 466 + dw, 550 * ph / 900 + dh, 160 * pw / 466 + dw, 550 * ph / 900 + dh + 80 * pw / 466);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(9 * pw / 80);
            canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, 215 * ph / 900 + dh, paint);

            paint.setTextSize(7 * pw / 80);
            paint.setTypeface(font19);
            // Right-aligned by subtracting the full text width from x = 532/644 of pw.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), 532 * pw / 644 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)) + dw, 111 * ph / 300 + dh, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], 532 * pw / 644 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, 160 * ph / 300 + dh, paint);
            String s = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, s, 7 * pw / 80, 95 * pw / 200);
            canvas.drawText(s, 532 * pw / 644 - paint.measureText(s) + dw, 209 * ph / 300 + dh, paint);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(112 * pw / 644 + dw, 239 * ph / 900 + dh, 532 * pw / 644 + dw, 239 * ph / 900 + dh, paint);
            canvas.drawLine(112 * pw / 644 + dw, 385 * ph / 900 + dh, 532 * pw / 644 + dw, 385 * ph / 900 + dh, paint);
            canvas.drawLine(112 * pw / 644 + dw, 532 * ph / 900 + dh, 532 * pw / 644 + dw, 532 * ph / 900 + dh, paint);
            canvas.drawLine(112 * pw / 644 + dw, 680 * ph / 900 + dh, 532 * pw / 644 + dw, 680 * ph / 900 + dh, paint);
        }

    }


    /**
     * Draws one large evolution card into the w1 by h1 box whose top-left corner is at (w2, h2),
     * showing the front or the back. It keeps the year's template aspect ratio and centres the
     * card horizontally in the box.
     */
    public void drawBigEvolutionCard25(Context mcontext, final Canvas canvas, MyCardsActivity.EvolutionObject evo, int w1, int h1, int w2, int h2, boolean showFront) {
        // year must lie between 11 and 25 so both tables index in range.
        int maxWidthAdjusted = (int) (sizeAdjustmentsBig[year-11][0]*w1);
        // Compares aspect ratios by cross-multiplying, which avoids float division. Example:
        // template 300x400, width 600, h1 400. 400*600 >= 300*400, so height limits: pw = 300, ph
        // = 400.
        if (dimensionsBig[25-year][1]*maxWidthAdjusted >= dimensionsBig[25-year][0]*h1) {
            pw = (h1*dimensionsBig[25-year][0])/dimensionsBig[25-year][1];
            ph = h1;
        } else {
            pw = maxWidthAdjusted;
            ph = (maxWidthAdjusted*dimensionsBig[25-year][1])/dimensionsBig[25-year][0];
        }
        dw = (w1 - pw)/2 + w2;
        dh = (int)((h1 - ph)/2 + h2 + sizeAdjustmentsBig[year-11][1]*ph);
        // cardType needs an entry here with at least three colours. Index 0 is used for text and
        // icons, index 2 for fills.
        coloursOn = colours.get(cardType);
        // All offsets below are in year-25 template units and are scaled by pw/dimx or ph/dimy.
        // Multiplying before dividing keeps integer precision.
        int dimx = dimensionsBig[0][0], dimy = dimensionsBig[0][1];

        // Resource names cannot hold spaces or hyphens, so both become underscores. An unknown
        // name gives id 0, which getDrawable rejects.
        int drawingId = resources.getIdentifier(evo.cardtype.replaceAll(" ", "_").replaceAll("-","_"), "drawable", Package);
        reused = ContextCompat.getDrawable(mcontext, drawingId);
        // Set before the branch because the front and the back both draw the template at these
        // bounds.
        reused.setBounds(dw, dh, dw+pw, dh+ph);

        if (showFront) {
            reused.draw(canvas);
            int faceDrawableHeight,faceDrawableWidth,dimLower,dimUpper;
            reused = retrieveFace(mcontext);
            faceDrawableWidth = reused.getIntrinsicWidth();
            faceDrawableHeight = reused.getIntrinsicHeight();

            if (faceDrawableWidth==faceDrawableHeight){
                //Square Template
                dimLower = 40;
                dimUpper = 160;
                reused.setBounds(dw + (dimLower*pw/dimx), dh + (45 *ph/dimy),dw + (dimUpper*pw/dimx), dh + (165 *ph/dimy));
            } else if ((faceDrawableWidth*166)/120 <= faceDrawableHeight-5 || (faceDrawableWidth*166)/120>=faceDrawableHeight+5) {
                //Correct Template
                dimLower = 10;
                dimUpper = 180;
                // The bottom edge follows pw rather than ph: 9350/64 is about 146 template units.
                reused.setBounds(dw + (dimLower*pw/dimx), dh + (10 *ph/dimy),dw + (dimUpper*pw/dimx), dh + (10*ph/dimy) + ((pw*9350)/(dimx*64)));
            } else {
                //Old Template
                reused.setBounds(dw, dh, dw+pw, dh+ph);
            }
            reused.draw(canvas);

            // Hero and icon cards have no club badge, so the flag and league shift 10 units right.
            if (!cardType.contains("hero") && !cardType.contains("icon") && !hero){
                drawingId = resources.getIdentifier("flag_" + nation, "drawable", Package);
                reused = ContextCompat.getDrawable(mcontext, drawingId);
                reused.setBounds(dw + (62*pw/dimx), dh + (213 *ph/dimy),dw + (81 *pw/dimx), dh + (225 *ph/dimy));
                reused.draw(canvas);
                reused = retrieveLeague(mcontext);
                float ratio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
                // Box centred vertically on y = 219, with a half-height of 10*ratio units.
                reused.setBounds(dw + (85*pw/dimx), dh + (219 * ph/dimy)-(int)((10*ratio*pw)/dimx),dw + (105*pw/dimx), dh + (219 * ph/dimy)+(int)((10*ratio*pw)/dimx));
                reused.draw(canvas);
                reused = retrieveBadge(mcontext);
                reused.setBounds(dw + (107*pw/dimx), dh + (209 * ph/dimy),dw + (127*pw/dimx), dh + (229 * ph/dimy));
                reused.draw(canvas);

            } else{
                drawingId = resources.getIdentifier("flag_" + nation, "drawable", Package);
                reused = ContextCompat.getDrawable(mcontext, drawingId);
                reused.setBounds(dw + (72*pw/dimx), dh + (213 *ph/dimy),dw + (91 * pw/dimx), dh + (225 *ph/dimy));
                reused.draw(canvas);
                reused = retrieveLeague(mcontext);
                float ratio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
                reused.setBounds(dw + (95*pw/dimx), dh + (219 * ph/dimy)-(int)((10*ratio*pw)/dimx),dw + (115 * pw/dimx), dh + (219 * ph/dimy)+(int)((10*ratio*pw)/dimx));
                reused.draw(canvas);
            }


            paint.setColor(coloursOn[0]);
            paint.setTypeface(font25_medium);
            paint.setTextSize((int)(13 * ph/dimy));
            canvas.drawText(usedPosition,(38*pw/dimx)-(paint.measureText(usedPosition)/2)+dw,(91*ph/dimy+dh),paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic_2);
            reused.setBounds(dw + (28*pw/dimx), dh + (92 *ph/dimy),dw + (48 *pw/dimx), dh + (112 *ph/dimy));
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            paint.setTypeface(font25_bold);
            paint.setTextSize((int)(18 * ph/dimy));
            canvas.drawText(cardName,dw+(pw /2)-(paint.measureText(cardName)/2), dh + (174*pw)/dimx + paint.getTextSize()/3,paint);

            int green = ContextCompat.getColor(mcontext,R.color.successgreen);

            paint.setTypeface(font25);
            paint.setTextSize((int)(10 * ph/dimy));

            //Stats Line
            if (usedPosition.equals("GK")){
                paint.setColor(evo.growthStat1>0? green : coloursOn[0]);
                canvas.drawText("DIV",dw+(pw * 34)/dimx-(paint.measureText("DIV")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat2>0? green : coloursOn[0]);
                canvas.drawText("HAN",dw+(pw * 58)/dimx-(paint.measureText("HAN")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat3>0? green : coloursOn[0]);
                canvas.drawText("KIC",dw+(pw * 81)/dimx-(paint.measureText("KIC")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat4>0? green : coloursOn[0]);
                canvas.drawText("REF",dw+(pw * 105)/dimx-(paint.measureText("REF")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat5>0? green : coloursOn[0]);
                canvas.drawText("SPE",dw+(pw * 128)/dimx-(paint.measureText("SPE")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat6>0? green : coloursOn[0]);
                canvas.drawText("POS",dw+(pw * 152)/dimx-(paint.measureText("POS")/2),dh+((192 * ph)/dimy),paint);
            } else {
                paint.setColor(evo.growthStat1>0? green : coloursOn[0]);
                canvas.drawText("PAC",dw+(pw * 34)/dimx-(paint.measureText("PAC")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat2>0? green : coloursOn[0]);
                canvas.drawText("SHO",dw+(pw * 58)/dimx-(paint.measureText("SHO")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat3>0? green : coloursOn[0]);
                canvas.drawText("PAS",dw+(pw * 81)/dimx-(paint.measureText("PAS")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat4>0? green : coloursOn[0]);
                canvas.drawText("DRI",dw+(pw * 105)/dimx-(paint.measureText("DRI")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat5>0? green : coloursOn[0]);
                canvas.drawText("DEF",dw+(pw * 128)/dimx-(paint.measureText("DEF")/2),dh+((192 * ph)/dimy),paint);
                paint.setColor(evo.growthStat6>0? green : coloursOn[0]);
                canvas.drawText("PHY",dw+(pw * 152)/dimx-(paint.measureText("PHY")/2),dh+((192 * ph)/dimy),paint);
            }
            paint.setTypeface(font25_medium);
            paint.setTextSize((int)(15 * ph/dimy));

            // One drawable serves all six arrows. Bounds are reset before each draw, and the tint
            // is set once.
            Drawable up_triangle = ContextCompat.getDrawable(mcontext, R.drawable.up_triangle);
            up_triangle.setColorFilter(green, PorterDuff.Mode.MULTIPLY);
            if (evo.growthStat1>0) {
                up_triangle.setBounds(dw + (28 * pw / 187), dh + (178 * ph / dimy), dw + (40 * pw / dimx), dh + (186 * ph / 261));
                up_triangle.draw(canvas);

                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            // Shown value is capped at 99. Negative growth is not green and has no lower bound.
            canvas.drawText(String.valueOf(Math.min(99, rating1 + evo.growthStat1)), dw + (pw * 34) / dimx - paint.measureText(String.valueOf(Math.min(99, rating1 + evo.growthStat1))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat2>0) {
                up_triangle.setBounds(dw + (52 * pw / dimx), dh + (178 * ph / dimy), dw + (64 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating2 + evo.growthStat2)), dw + (pw * 58) / dimx - paint.measureText(String.valueOf(Math.min(99, rating2 + evo.growthStat2))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat3>0) {
                up_triangle.setBounds(dw + (75 * pw / dimx), dh + (178 * ph / dimy), dw + (87 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating3 + evo.growthStat3)), dw + (pw * 81) / dimx - paint.measureText(String.valueOf(Math.min(99, rating3 + evo.growthStat3))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat4>0) {
                up_triangle.setBounds(dw + (99 * pw / dimx), dh + (178 * ph / dimy), dw + (111 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating4 + evo.growthStat4)), dw + (pw * 105) / dimx - paint.measureText(String.valueOf(Math.min(99, rating4 + evo.growthStat4))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat5>0) {
                up_triangle.setBounds(dw + (122 * pw / dimx), dh + (178 * ph / dimy), dw + (134 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating5 + evo.growthStat5)), dw + (pw * 128) / dimx - paint.measureText(String.valueOf(Math.min(99, rating5 + evo.growthStat5))) / 2, dh + ((206 * ph) / dimy), paint);
            if (evo.growthStat6>0) {
                up_triangle.setBounds(dw + (146 * pw / dimx), dh + (178 * ph / dimy), dw + (158 * pw / dimx), dh + (186 * ph / dimy));
                up_triangle.draw(canvas);
                paint.setColor(green);
            } else paint.setColor(coloursOn[0]);
            canvas.drawText(String.valueOf(Math.min(99, rating6 + evo.growthStat6)), dw + (pw * 152) / dimx - paint.measureText(String.valueOf(Math.min(99, rating6 + evo.growthStat6))) / 2, dh + ((206 * ph) / dimy), paint);

            //Growth
            paint.setColor(green);
            paint.setTextSize((int)(30 * ph/dimy));
            // Overall rating plus growth, capped at 99, is always drawn green.
            canvas.drawText(String.valueOf(Math.min(99, rating + evo.growth)),(39*pw/dimx)-(paint.measureText(String.valueOf(Math.min(99, rating + evo.growth)))/2)+dw,(77*ph/dimy+dh),paint);

            //First Owner
            if (firstOwner){
                reused = ContextCompat.getDrawable(mcontext, R.drawable.first_owner_2);
                reused.setAlpha(255);
                reused.setBounds(dw + (28*pw/dimx), dh + (113 *ph/dimy),dw + (48 *pw/dimx), dh + (133 *ph/dimy));
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
                reused.draw(canvas);
            }
            // Icons stack in 20-unit slots centred on y = 160. Example: 3 icons have centres at
            // 140, 160 and 180.
            if (!playstyles.isEmpty()) {
                int playstyleQuantity = playstyles.size();
                Drawable background = ContextCompat.getDrawable(mcontext, R.drawable.chemstyle_background);
                // SRC_IN replaces the colour but keeps the shape's alpha.
                background.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
                for (int i = 0; i < playstyleQuantity; ++i) {
                    background.setBounds(dw + 9*pw/dimx, dh + (160 * ph) / dimy - 10 * pw / dimx + i * 20 * pw / dimx - ((playstyleQuantity - 1) * 10) * pw / dimx, dw + 29 * pw / dimx, dh + (160 * ph) / dimy + 10 * pw / dimx + i * 20 * pw / dimx - ((playstyleQuantity - 1) * 10) * pw / dimx);
                    background.draw(canvas);
                    // Every id in playstyles needs an entry in playStyleHash.
                    reused = ContextCompat.getDrawable(mcontext, ListsAndArrays.playStyleHash.get(playstyles.get(i)));
                    reused.setColorFilter(coloursOn[0], PorterDuff.Mode.SRC_IN);
                    reused.setBounds(dw + 9*pw/dimx, dh + (160 * ph) / dimy - 10 * pw / dimx + i * 20 * pw / dimx - ((playstyleQuantity - 1) * 10) * pw / dimx, dw + 29 * pw / dimx, dh + (160 * ph) / dimy + 10 * pw / dimx + i * 20 * pw / dimx - ((playstyleQuantity - 1) * 10) * pw / dimx);
                    reused.draw(canvas);
                }
            }

        } else {
            //BACK
            reused.setColorFilter(coloursOn[2], PorterDuff.Mode.SRC_IN);
            reused.draw(canvas);
            reused.clearColorFilter();

            //nation flag;
            drawingId = resources.getIdentifier("flag_" + nation, "drawable", Package);
            reused = ContextCompat.getDrawable(mcontext, drawingId);
            reused.setBounds(dw + (126 * pw / dimx), dh + (99 * ph / dimy), dw + (158 * pw / dimx), dh + (117 * ph / dimy));
            reused.draw(canvas);

            // League
            reused = retrieveLeague(mcontext);
            float ratio = (float) reused.getIntrinsicWidth() / (float) reused.getIntrinsicHeight();
            reused.setBounds(dw + (126 * pw / dimx), (int)((148 * ph / dimy) + dh - (16*ratio*pw)/dimx), dw + (158 * pw / dimx), (int)((148*ph/dimy) + dh + (16*ratio*pw)/dimx));
            reused.draw(canvas);

            //Team Badge
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (126 * pw / dimx), dh + (172*ph/dimy), dw + (158 * pw / dimx), dh + (204 * ph / dimy));
            reused.draw(canvas);

            //TEXT
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*15/dimx);
            // nation, league and club need entries in these maps. The league entry is an array,
            // and index 1 is drawn.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation),(28*pw/dimx+dw),(112*ph/dimy+dh),paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1],(28*pw/dimx+dw),(151*ph/dimy+dh),paint);
            String teamName = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, teamName, (int) (15 * pw / dimx), pw * 97 / dimx);
            canvas.drawText(teamName,(28*pw/dimx+dw),(190*ph/dimy+dh),paint);

            //Divider lines
            paint.setStrokeWidth(ph/136);
            paint.setColor(coloursOn[0]);
            // Must follow setColor, which replaces alpha with the colour's own.
            paint.setAlpha(100);
            canvas.drawLine((29*pw/dimx)+dw, (89*ph/dimy+dh), (157*pw/dimx+dw), (89*ph/dimy+dh), paint);
            canvas.drawLine((29*pw/dimx)+dw, (128*ph/dimy+dh), (157*pw/dimx+dw), (128*ph/dimy+dh), paint);

            //Name and positions
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*18/dimx);
            canvas.drawText(cardName,(pw/2)+dw-(paint.measureText(cardName)/2),(56*ph/dimy+dh),paint);

            paint.setTextSize(pw*15/dimx);
            ArrayList<String> positions = new ArrayList<>();
            // position must be non-null because equals is called on each entry. Null alternates
            // are skipped.
            positions.add(position);
            if (altPosition1 != null) positions.add(altPosition1);
            if (altPosition2 != null) positions.add(altPosition2);
            if (altPosition3 != null) positions.add(altPosition3);
            int space = pw*30/dimx;
            // Half the span of the row. Example: 4 positions give 1.5, so offsets are -1.5, -0.5,
            // 0.5 and 1.5 spaces from the centre.
            float positionsQuantity = (positions.size()-1)/2f;
            for (int i = 0; i<positions.size(); ++i){
                // The position in use is fully opaque and the others are dimmed.
                if (positions.get(i).equals(usedPosition))paint.setAlpha(255);
                else paint.setAlpha(150);
                canvas.drawText(positions.get(i),dw + (pw/2)+((i-positionsQuantity)*space) - (paint.measureText(positions.get(i)))/2,(79*ph/dimy+dh),paint);
            }
        }
    }

    /**
     * Draws the card front or back into the rectangle (dw, dh, dw + pw, dh + ph). Positions are
     * pixels of a 644×900 layout scaled by integer maths, multiplying before dividing; with pw =
     * 322, 226 * pw / 644 = 113. It changes the shared static paint and leaves it changed.
     */
    private void drawBigCard23(Context mcontext, Canvas canvas, boolean front)
    {
        paint.setTypeface(font19);

        if (front)
        {
            // Resource names cannot hold spaces or hyphens, so "gold rare" becomes "gold_rare". A
            // card type with no drawable makes the lookup fail.
            String tempLink = cardType.replaceAll(" ", "_");
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(tempLink.replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = retrieveFace(mcontext);

            if (cardType.contains("concept")) reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);

            int width = reused.getIntrinsicWidth();
            int height = reused.getIntrinsicHeight();

            if (width == height)
            {
                // A square face takes its height from pw as well as its width, so it stays square
                // whatever the card's ratio.
                reused.setBounds(dw + 226 * pw / 644, dh + 142 * ph / 900,
                        dw + 556 * pw / 644, dh + 330 * pw / 644 + 142 * ph / 900);
            }
            else if (width * 85 == height * 53 || width * 192 == height * 120)
            {
                // The face is 470 units wide and 470 * 192 / 120 tall: 90240 = 470 * 192 and 77280
                // = 644 * 120. This keeps a 120:192 face, which is close to 53:85, in proportion.
                reused.setBounds(dw + 90 * pw / 644, dh + 92 * ph / 900,
                        dw + 560 * pw / 644, dh + 90240 * pw / 77280 + 92 * ph / 900);
            }
            else
            {
                // The face is 400 units wide and 400 * 64 / 55 tall: 25600 = 400 * 64 and 35420 =
                // 644 * 55.
                reused.setBounds(dw + 140 * pw / 644, dh + 142 * ph / 900,
                        dw + 540 * pw / 644, dh + 25600 * pw / 35420 + 142 * ph / 900);
            }

            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is 82 units wide with a 104:62 ratio: 5084 = 82 * 62 and 66976 = 644 * 104.
            reused.setBounds(dw + 140 * pw / 644, dh + 299 * ph / 900,
                    dw + 222 * pw / 644, dh + 5084 * pw / 66976 + 299 * ph / 900);
            reused.draw(canvas);

            // Hero cards show the league image where others show the club badge.
            if (hero || cardType.contains("hero")) reused = retrieveLeague(mcontext);
            else reused = retrieveBadge(mcontext);
            reused.setBounds(dw + 138 * pw / 644, dh + 375 * ph / 900,
                    dw + 224 * pw / 644, dh + 86 * pw / 644 + 375 * ph / 900);
            reused.draw(canvas);

            paint.setTypeface(font19);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(10 * pw / 55);
            // Text is centred on x = 181 by taking away half its measured width.
            canvas.drawText(String.valueOf(rating), dw + 181 * pw / 644 - paint.measureText(String.valueOf(rating)) / 2, dh + 220 * ph / 900, paint);
            paint.setTextSize(9 * pw / 100);
            paint.setTypeface(font19);
            canvas.drawText(usedPosition, dw + 181 * pw / 644 - paint.measureText(usedPosition) / 2, dh + 272 * ph / 900, paint);

            // The stroke is ph / 400 in integer maths, so it is 0 (a hairline) when ph is below
            // 400.
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            // setColor also resets alpha, so the alpha is set after the colour.
            paint.setAlpha(150);
            canvas.drawLine(dw + 152 * pw / 644, dh + 288 * ph / 900,
                    dw + 210 * pw / 644, dh + 288 * ph / 900, paint);
            canvas.drawLine(dw + 152 * pw / 644, dh + 364 * ph / 900,
                    dw + 210 * pw / 644, dh + 364 * ph / 900, paint);
            canvas.drawLine(dw + 147 * pw / 644, dh + 549 * ph / 900,
                    dw + 497 * pw / 644, dh + 549 * ph / 900, paint);
            // The divider is moved left by half the stroke width so it is centred on pw / 2.
            canvas.drawLine(dw + pw / 2 - ph / 800, dh + 574 * ph / 900,
                    dw + pw / 2 - ph / 800, dh + 734 * ph / 900, paint);
            canvas.drawLine(dw + 282 * pw / 644, dh + 748 * ph / 900,
                    dw + 362 * pw / 644, dh + 748 * ph / 900, paint);

            // Full opacity comes back before the labels are drawn.
            paint.setColor(coloursOn[2]);
            paint.setAlpha(255);

            if (!usedPosition.equals("GK"))
            {
                canvas.drawText("PAC", dw + 204 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("SHO", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PAS", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("DRI", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("DEF", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("PHY", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }
            else
            {
                canvas.drawText("DIV", dw + 204 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("HAN", dw + 204 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("KIC", dw + 204 * pw / 644, dh + 733 * ph / 900, paint);
                canvas.drawText("REF", dw + 438 * pw / 644, dh + 617 * ph / 900, paint);
                canvas.drawText("SPE", dw + 438 * pw / 644, dh + 675 * ph / 900, paint);
                canvas.drawText("POS", dw + 438 * pw / 644, dh + 733 * ph / 900, paint);
            }

            paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw + 162 * pw / 644 - paint.measureText(String.valueOf(rating1)) / 2, dh + 617 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating2), dw + 162 * pw / 644 - paint.measureText(String.valueOf(rating2)) / 2, dh + 675 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating3), dw + 162 * pw / 644 - paint.measureText(String.valueOf(rating3)) / 2, dh + 733 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating4), dw + 398 * pw / 644 - paint.measureText(String.valueOf(rating4)) / 2, dh + 617 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating5), dw + 398 * pw / 644 - paint.measureText(String.valueOf(rating5)) / 2, dh + 675 * ph / 900, paint);
            canvas.drawText(String.valueOf(rating6), dw + 398 * pw / 644 - paint.measureText(String.valueOf(rating6)) / 2, dh + 733 * ph / 900, paint);

            paint.setTextSize(10 * pw / 100);
            paint.setColor(coloursOn[1]);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + 535 * ph / 900, paint);
        }
        else
        {
            String tempLink = cardType.replaceAll(" ", "_");
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(tempLink.replaceAll("-", "_") + "_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The back lays out images in 466-unit widths: 84 units wide at 104:62, with 48464 =
            // 466 * 104.
            reused.setBounds(dw + 78 * pw / 466, dh + 273 * ph / 900,
                    dw + 162 * pw / 466, dh + 5208 * pw / 48464 + 273 * ph / 900);
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            // The league image sits on y = 510 and gets its height from its own ratio, so its
            // intrinsic width must be positive.
            reused.setBounds(dw + 79 * pw / 466, dh + 510 * ph / 900 - reused.getIntrinsicHeight() * 82 * pw / (466 * reused.getIntrinsicWidth()),
                    dw + 161 * pw / 466, dh + 510 * ph / 900);
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + 80 * pw / 466, dh + 550 * ph / 900,
                    dw + 160 * pw / 466, dh + 550 * ph / 900 + 80 * pw / 466);
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(9 * pw / 80);
            canvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + 215 * ph / 900, paint);

            paint.setTextSize(7 * pw / 80);
            paint.setTypeface(font19);
            // Text is right-aligned to x = 532. Nation, league and club must have map entries, or
            // drawText gets null.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + 532 * pw / 644 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)), dh + 111 * ph / 300, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + 532 * pw / 644 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + 160 * ph / 300, paint);
            String tempClub = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, tempClub, 7 * pw / 80, 95 * pw / 200);
            canvas.drawText(tempClub, dw + 532 * pw / 644 - paint.measureText(ClubsAndLeagues.clubHash.get(club)), dh + 209 * ph / 300, paint);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(dw + 112 * pw / 644, dh + 239 * ph / 900, dw + 532 * pw / 644, dh + 239 * ph / 900, paint);
            canvas.drawLine(dw + 112 * pw / 644, dh + 385 * ph / 900, dw + 532 * pw / 644, dh + 385 * ph / 900, paint);
            canvas.drawLine(dw + 112 * pw / 644, dh + 532 * ph / 900, dw + 532 * pw / 644, dh + 532 * ph / 900, paint);
            canvas.drawLine(dw + 112 * pw / 644, dh + 680 * ph / 900, dw + 532 * pw / 644, dh + 680 * ph / 900, paint);
        }
    }


    /**
     * Draws one card face into the box at (dw, dh) sized pw by ph. Positions are fractions of a
     * 644x900 layout, multiplied before dividing so integer maths keeps precision; with pw = 322,
     * pw * 226 / 644 gives 113.
     */
    private void drawBigCard22(Context mcontext, final Canvas canvas, boolean front) {
           paint.setTypeface(font19);
        if (front) {
            // Spaces and hyphens become underscores to match the drawable name; if no such
            // drawable exists the id is 0 and ContextCompat.getDrawable throws.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            // Concept cards tint the face by multiplying it with black.
            if (cardType.contains("concept"))
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            // A square face image gets a square box; both box heights come from pw, so the face
            // keeps its shape whatever ph is.
            if (reused.getIntrinsicWidth()==reused.getIntrinsicHeight()) {
                reused.setBounds(pw * 226 / 644 + dw, ph * 142 / 900 + dh, pw * 556 / 644 + dw, ph * 142 / 900 + pw * 330 / 644 + dh);
            } else {
                reused.setBounds(pw * 140 / 644 + dw, ph * 142 / 900 + dh, pw * 540 / 644 + dw, ph * 142 / 900 + pw * 25600 / 35420 + dh);
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag height is also taken from pw so its aspect stays fixed.
            reused.setBounds(pw * 140 / 644 + dw, ph * 299 / 900 + dh, pw * 222 / 644 + dw, ph * 299 / 900 + pw * 5084 / 66976 + dh);
            reused.draw(canvas);
            // Hero cards show the league logo where other cards show the club badge.
            if (hero || cardType.contains("hero"))
                reused = retrieveLeague(mcontext);
            else
                reused = retrieveBadge(mcontext);
            reused.setBounds(pw * 138 / 644 + dw, ph * 375 / 900 + dh, pw * 224 / 644 + dw, ph * 375 / 900 + pw * 86 / 644 + dh);
            reused.draw(canvas);
           paint.setTypeface(font19);
            if (cardType.contains("euro2020"))
               paint.setTypeface(eurofont);
           // coloursOn holds rating and position in 0, the name in 1, and the lines and stat
           // labels in 2.
           paint.setColor(coloursOn[0]);
           paint.setTextSize(pw *10/55);
            canvas.drawText(String.valueOf(rating), pw * 181 / 644 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 220 / 900 + dh, paint);
           paint.setTextSize(pw * 9/100);
           // Only the rating uses the euro2020 font; the position always uses font19.
           paint.setTypeface(font19);
            canvas.drawText(usedPosition, pw * 181 / 644 - paint.measureText(usedPosition) / 2 + dw, ph * 272 / 900 + dh, paint);

           // Integer division, so ph under 400 gives width 0, which Paint draws as a one-pixel
           // hairline.
           paint.setStrokeWidth(ph / 400);
           paint.setColor(coloursOn[2]);
           // setColor also resets alpha, so alpha has to be set after the colour, as it is again
           // below.
           paint.setAlpha(150);
            canvas.drawLine(pw * 152 / 644 + dw, ph * 288 / 900 + dh, pw * 210 / 644 + dw, ph * 288 / 900 + dh,paint);
            canvas.drawLine(pw * 152 / 644 + dw, ph * 364 / 900 + dh, pw * 210 / 644 + dw, ph * 364 / 900 + dh,paint);
            canvas.drawLine(pw * 147 / 644 + dw, ph * 549 / 900 + dh, pw * 497 / 644 + dw, ph * 549 / 900 + dh,paint);
            // ph / 800 is half the stroke width ph / 400.
            canvas.drawLine(pw / 2 - ph / 800 + dw, ph * 574 / 900 + dh, pw / 2 - ph / 800 + dw, ph * 734 / 900 + dh,paint);
            canvas.drawLine(pw * 282 / 644 + dw, ph * 748 / 900 + dh, pw * 362 / 644 + dw, ph * 748 / 900 + dh,paint);
           paint.setColor(coloursOn[2]);
           paint.setAlpha(255);
            // Goalkeepers get their own six stat labels in the same slots.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", pw * 204 / 644 + dw, ph * 617 / 900 + dh,paint);
                canvas.drawText("SHO", pw * 204 / 644 + dw, ph * 675 / 900 + dh,paint);
                canvas.drawText("PAS", pw * 204 / 644 + dw, ph * 733 / 900 + dh,paint);
                canvas.drawText("DRI", pw * 438 / 644 + dw, ph * 617 / 900 + dh,paint);
                canvas.drawText("DEF", pw * 438 / 644 + dw, ph * 675 / 900 + dh,paint);
                canvas.drawText("PHY", pw * 438 / 644 + dw, ph * 733 / 900 + dh,paint);
            } else {
                canvas.drawText("DIV", pw * 204 / 644 + dw, ph * 617 / 900 + dh,paint);
                canvas.drawText("HAN", pw * 204 / 644 + dw, ph * 675 / 900 + dh,paint);
                canvas.drawText("KIC", pw * 204 / 644 + dw, ph * 733 / 900 + dh,paint);
                canvas.drawText("REF", pw * 438 / 644 + dw, ph * 617 / 900 + dh,paint);
                canvas.drawText("SPE", pw * 438 / 644 + dw, ph * 675 / 900 + dh,paint);
                canvas.drawText("POS", pw * 438 / 644 + dw, ph * 733 / 900 + dh,paint);
            }
           paint.setTypeface(Typeface.create(font19, Typeface.BOLD));

            // Each value is centred on its column by taking off half its measured width, which is
            // why it is measured after the bold typeface is set.
            canvas.drawText(String.valueOf(rating1), pw * 162 / 644 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 617 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating2), pw * 162 / 644 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 675 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating3), pw * 162 / 644 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 733 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating4), pw * 398 / 644 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 617 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating5), pw * 398 / 644 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 675 / 900 + dh,paint);
            canvas.drawText(String.valueOf(rating6), pw * 398 / 644 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 733 / 900 + dh,paint);

           paint.setTextSize(pw * 10 / 100);
           paint.setColor(coloursOn[1]);
            canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 535 / 900 + dh,paint);

        } else {

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-","_") + "_back",
                    "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(pw * 78 / 466 + dw, ph * 273 / 900 + dh, pw * 162 / 466 + dw, ph * 273 / 900 + dh+pw*5208/48464);
            reused.draw(canvas);
            reused = retrieveLeague(mcontext);
            // The logo is 82/466 of pw wide, and its height follows the drawable's own aspect
            // ratio, with its bottom edge fixed at ph * 510 / 900.
            reused.setBounds(pw * 79 / 466 + dw, ph * 510 / 900 + dh - reused.getIntrinsicHeight() * 82 * pw / (reused.getIntrinsicWidth() * 466), pw * 161 / 466 + dw, ph * 510 / 900 + dh);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(pw * 80 / 466 + dw, ph * 550 / 900 + dh, pw * 160 / 466 + dw, ph * 550 / 900 + dh+pw*80/466);
            reused.draw(canvas);
           paint.setColor(coloursOn[0]);
           paint.setTypeface(font19);
           paint.setTextSize(pw * 9 / 80);
            if (cardType.contains("euro2020"))
               paint.setTypeface(eurofont);
            canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 215 / 900 + dh, paint);
           paint.setTextSize(pw *7/80 );
           paint.setTypeface(font19);
            // Right-aligned: the whole measured width is taken off the x of pw * 532 / 644.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), pw * 532 / 644-paint.measureText(ClubsAndLeagues.nationHash.get(nation)) + dw, ph * 111 / 300 + dh, paint);

            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw * 532 / 644-paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) + dw, ph * 160 / 300 + dh, paint);

            String clubToShow=ClubsAndLeagues.clubHash.get(club);
            // The club text size is set before the club name is measured below, so the
            // right-alignment uses that size.
            ListsAndArrays.setFontSize(paint, clubToShow,  pw * 7 / 80, pw * 95 / 200);

            canvas.drawText(clubToShow, pw * 532 / 644-paint.measureText(ClubsAndLeagues.clubHash.get(club)) + dw, ph * 209 / 300 + dh, paint);

           paint.setColor(coloursOn[2]);
            canvas.drawLine(pw * 112 / 644 + dw, ph * 239 / 900 + dh, pw * 532 / 644 + dw, ph * 239 / 900 + dh,paint);
            canvas.drawLine(pw * 112 / 644 + dw, ph * 385 / 900 + dh, pw * 532 / 644 + dw, ph * 385 / 900 + dh,paint);
            canvas.drawLine(pw * 112 / 644 + dw, ph * 532 / 900 + dh, pw * 532 / 644 + dw, ph * 532 / 900 + dh,paint);
            canvas.drawLine(pw * 112 / 644 + dw, ph * 680 / 900 + dh, pw * 532 / 644 + dw, ph * 680 / 900 + dh,paint);
        }
    }

    /**
     * Draws a card into the box from (dw, dh) to (dw + pw, dh + ph). Positions are given on a 644
     * by 900 grid and scaled to pw and ph. The paint is static and shared, so each step sets the
     * typeface, size and colour it needs before drawing.
     */
    private void drawBigCard21(Context mcontext, final Canvas canvas, boolean front) {
        paint.setTypeface(font19);

        // Resource names cannot hold spaces or hyphens, so the card type with those turned into
        // underscores must name an existing drawable. Otherwise getIdentifier gives 0 and
        // getDrawable throws.
        if (front) {
            // card background for this card type
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier
                    (cardType.replaceAll(" ", "_")
                            .replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            if (cardType.contains("concept")) {
                reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
            }
            // Multiplication comes before division so integer maths keeps precision. For pw = 322,
            // 226 * pw / 644 is 113, but pw / 644 * 226 would be 0. Heights are scaled by pw, not
            // ph, so the image keeps its shape even when the card is stretched.
            if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
                reused.setBounds(dw + 226 * pw / 644
                        , dh + 142 * ph / 900,
                        dw + 556 * pw / 644
                        , dh + 142 * ph / 900 + 330 * pw / 644);

            } else {
                // A non-square face is 400 grid units wide. For pw = 644 its height is 25600 * 644
                // / 35420 = 465.
                reused.setBounds(dw + 140 * pw / 644
                        , dh + 142 * ph / 900,
                        dw + 540 * pw / 644
                        , dh + 142 * ph / 900 + 25600 * pw / 35420);
            }
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + 140 * pw / 644
                    , dh + 299 * ph / 900,
                    dw + 222 * pw / 644
                    , dh + 299 * ph / 900 + 5084 * pw / 66976);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            // Both sides are 86 * pw / 644, so the badge stays square.
            reused.setBounds(dw + 138 * pw / 644
                    , dh + 375 * ph / 900,
                    dw + 224 * pw / 644
                    , dh + 375 * ph / 900 + 86 * pw / 644);
            reused.draw(canvas);
            paint.setTypeface(font19);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            paint.setColor(coloursOn[0]);
            // Integer size. For pw = 322 this is 58.
            paint.setTextSize(10 * pw / 55);
            canvas.drawText(String.valueOf(rating)
                    , 181 * pw / 644 - paint.measureText
                            (String.valueOf(rating)) / 2 + dw
                    , 220 * ph / 900 + dh
                    , paint);
            paint.setTextSize(9 * pw / 100);
            paint.setTypeface(font19);
            canvas.drawText(usedPosition,
                    181 * pw / 644 - paint.measureText
                            (usedPosition) / 2 + dw
                    , 272 * ph / 900 + dh

                    , paint);
            // With ph under 400 this is 0, which Android draws as a one-pixel hairline.
            paint.setStrokeWidth(ph / 400);
            paint.setColor(coloursOn[2]);
            // setColor resets alpha, so the alpha must be set after the colour. Lines 109–110
            // restore full opacity for the labels.
            paint.setAlpha(150);
            canvas.drawLine(152 * pw / 644 + dw
                    , 288 * ph / 900 + dh
                    , 210 * pw / 644 + dw
                    , 288 * ph / 900 + dh, paint);
            canvas.drawLine(152 * pw / 644 + dw
                    , 364 * ph / 900 + dh
                    , 210 * pw / 644 + dw
                    , 364 * ph / 900 + dh, paint);
            canvas.drawLine(147 * pw / 644 + dw
                    , 549 * ph / 900 + dh
                    , 497 * pw / 644 + dw
                    , 549 * ph / 900 + dh, paint);
            // Moving left by ph / 800, half the stroke width, centres the divider on the card's
            // middle.
            canvas.drawLine(pw / 2 - ph / 800 + dw
                    , 574 * ph / 900 + dh
                    , pw / 2 - ph / 800 + dw
                    , 734 * ph / 900 + dh, paint);
            canvas.drawLine(282 * pw / 644 + dw
                    , 748 * ph / 900 + dh
                    , 362 * pw / 644 + dw
                    , 748 * ph / 900 + dh, paint);
            paint.setColor(coloursOn[2]);
            paint.setAlpha(255);
            // Goalkeepers use a different label set. The six ratings always fill the left column
            // top to bottom, then the right column.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", 204 * pw / 644 + dw, 617 * ph / 900 + dh, paint);
                canvas.drawText("SHO", 204 * pw / 644 + dw, 675 * ph / 900 + dh, paint);
                canvas.drawText("PAS", 204 * pw / 644 + dw, 733 * ph / 900 + dh, paint);
                canvas.drawText("DRI", 438 * pw / 644 + dw, 617 * ph / 900 + dh, paint);
                canvas.drawText("DEF", 438 * pw / 644 + dw, 675 * ph / 900 + dh, paint);
                canvas.drawText("PHY", 438 * pw / 644 + dw, 733 * ph / 900 + dh, paint);
            } else {
                canvas.drawText("DIV", 204 * pw / 644 + dw, 617 * ph / 900 + dh, paint);
                canvas.drawText("HAN", 204 * pw / 644 + dw, 675 * ph / 900 + dh, paint);
                canvas.drawText("KIC", 204 * pw / 644 + dw, 733 * ph / 900 + dh, paint);
                canvas.drawText("REF", 438 * pw / 644 + dw, 617 * ph / 900 + dh, paint);
                canvas.drawText("SPE", 438 * pw / 644 + dw, 675 * ph / 900 + dh, paint);
                canvas.drawText("POS", 438 * pw / 644 + dw, 733 * ph / 900 + dh, paint);
            }
            // Bold stays set for the name below unless the euro2020 font replaces it.
            paint.setTypeface(Typeface.create(font19, Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1),
                    162 * pw / 644
                            - paint.measureText(String.valueOf(rating1)) / 2 + dw
                    , 617 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating2),
                    162 * pw / 644 - paint.measureText(String.valueOf(rating2)) / 2
                            + dw, 675 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating3),
                    162 * pw / 644 - paint.measureText(String.valueOf(rating3)) / 2
                            + dw, 733 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating4),
                    398 * pw / 644
                            - paint.measureText(String.valueOf(rating4)) / 2 + dw
                    , 617 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating5),
                    398 * pw / 644 - paint.measureText(String.valueOf(rating5)) / 2
                            + dw, 675 * ph / 900 + dh, paint);
            canvas.drawText(String.valueOf(rating6),
                    398 * pw / 644 - paint.measureText(String.valueOf(rating6)) / 2
                            + dw, 733 * ph / 900 + dh, paint);
            paint.setTextSize(10 * pw / 100);
            paint.setColor(coloursOn[1]);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }


            canvas.drawText(cardName.toUpperCase(),
                    pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw
                    , 535 * ph / 900 + dh, paint);

        } else {
            // The back uses the same drawable name with "_back" added.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(
                    cardType.replaceAll(" ", "_")
                            .replaceAll("-", "_")
                            + "_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + 78 * pw / 466
                    , dh + 273 * ph / 900,
                    dw + 162 * pw / 466
                    , dh + 273 * ph / 900 + 5208 * pw / 48464);
            reused.draw(canvas);
            reused = retrieveLeague(mcontext);
            // The bottom edge is fixed at 510 on the grid. The top is raised by the logo's scaled
            // height to keep its shape. For an intrinsic size of 200 by 100 and pw = 466, the
            // height is 100 * 82 * 466 / (200 * 466) = 41. The logo must report a positive
            // intrinsic width: 0 divides by zero.
            reused.setBounds(dw + 79 * pw / 466
                    , dh + 510 * ph / 900 - reused.getIntrinsicHeight() * 82 * pw / (reused.getIntrinsicWidth() * 466),
                    dw + 161 * pw / 466
                    , dh + 510 * ph / 900);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + 80 * pw / 466
                    , dh + 550 * ph / 900,
                    dw + 160 * pw / 466
                    , dh + 550 * ph / 900 + 80 * pw / 466);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(9 * pw / 80);
            if (cardType.contains("euro2020")) {
                paint.setTypeface(eurofont);
            }
            canvas.drawText(cardName.toUpperCase(),
                    pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw,
                    215 * ph / 900 + dh
                    , paint);
            paint.setTextSize(7 * pw / 80);
            paint.setTypeface(font19);
            // Nation, league and club texts are right-aligned at 532 on the grid. Each id must be
            // in its map, since a missing entry gives null and the text calls fail. League entries
            // use index 1 of their array.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), 532 * pw / 644
                    - paint.measureText(ClubsAndLeagues.nationHash.get(
                    nation)) + dw, 111 * ph / 300 + dh
                    , paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], 532 * pw / 644
                    - paint.measureText(ClubsAndLeagues.leagueHash.get(
                    league)[1]) + dw, 160 * ph / 300 + dh
                    , paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), 7 * pw / 80, 95 * pw / 200);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), 532 * pw / 644
                    - paint.measureText(ClubsAndLeagues.clubHash.get(
                    club)) + dw, 209 * ph / 300 + dh
                    , paint);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(112 * pw / 644 + dw
                    , 239 * ph / 900 + dh
                    , 532 * pw / 644 + dw
                    , 239 * ph / 900 + dh, paint);
            canvas.drawLine(112 * pw / 644 + dw
                    , 385 * ph / 900 + dh
                    , 532 * pw / 644 + dw
                    , 385 * ph / 900 + dh
                    , paint);
            canvas.drawLine(112 * pw / 644 + dw
                    , 532 * ph / 900 + dh
                    , 532 * pw / 644 + dw
                    , 532 * ph / 900 + dh
                    , paint);
            canvas.drawLine(112 * pw / 644 + dw
                    , 680 * ph / 900 + dh
                    , 532 * pw / 644 + dw
                    , 680 * ph / 900 + dh
                    , paint);
        }
    }

    /**
     * Draws the full card face or back into the box at (dw, dh) of size pw by ph. Positions are
     * fractions of a 644x900 layout, multiplied before dividing so integer maths keeps precision:
     * with pw=644, pw*181/644 is 181, and with pw=322 it truncates 90.5 to 90. The paint is static
     * and shared by all players, so every setting used here must be set again on each call.
     */
    private void drawBigCard20(Context mcontext, final Canvas canvas, boolean front) {
        paint.setTypeface(font19);
        // Spaces and hyphens become underscores because Android resource names cannot contain
        // them; a drawable with the resulting name must exist.
        if(front) reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        if(front){
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = retrieveFace(mcontext);
            // A square face gets a square 330/644 box. Any other face gets a 400/644-wide box
            // about 1.16 times as tall: with pw=644 that is 400 by 465.
            if(reused.getIntrinsicWidth()==reused.getIntrinsicHeight()) reused.setBounds(dw + pw*226/644, dh + ph*142/900, dw + pw*556/644, dh + ph*142/900 + pw*330/644);
            else reused.setBounds(dw + pw*140/644, dh + ph*142/900, dw + pw*540/644, dh + ph*142/900 + pw*25600/35420);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            // The flag box is 82/644 wide and about 0.6 times as tall: with pw=644 that is 82 by
            // 48.
            reused.setBounds(dw + pw*140/644, dh + ph*299/900, dw + pw*222/644, dh + ph*299/900 + pw*5084/66976);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw*138/644, dh + ph*375/900, dw + pw*224/644, dh + ph*375/900 + pw*86/644);
            reused.draw(canvas);
            paint.setTypeface(font19);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw*10/55);                                   // rating
            canvas.drawText(String.valueOf(rating), dw + pw*181/644 - paint.measureText(String.valueOf(rating))/2, dh + ph*220/900, paint);
            paint.setTextSize(pw*9/100);                                   // position
            canvas.drawText(usedPosition, dw + pw*181/644 - paint.measureText(usedPosition)/2, dh + ph*272/900, paint);
            paint.setStrokeWidth(ph/400);
            paint.setColor(coloursOn[2]);
            // The alpha must follow setColor, since setColor replaces the alpha with the colour's
            // own.
            paint.setAlpha(150);
            canvas.drawLine(dw + pw*152/644, dh + ph*288/900, dw + pw*210/644, dh + ph*288/900, paint);
            canvas.drawLine(dw + pw*152/644, dh + ph*364/900, dw + pw*210/644, dh + ph*364/900, paint);
            canvas.drawLine(dw + pw*147/644, dh + ph*549/900, dw + pw*497/644, dh + ph*549/900, paint);
            // Shifting by ph/800, half of the ph/400 stroke, keeps the divider centred on pw/2.
            canvas.drawLine(dw + pw/2 - ph/800, dh + ph*574/900, dw + pw/2 - ph/800, dh + ph*734/900, paint);
            canvas.drawLine(dw + pw*282/644, dh + ph*748/900, dw + pw*362/644, dh + ph*748/900, paint);
            paint.setColor(coloursOn[0]);
            paint.setAlpha(255);
            // Goalkeepers show their own six stat labels; the values below are drawn the same way
            // in both cases.
            if(!usedPosition.equals("GK")){
                canvas.drawText("PAC", dw + pw*204/644, dh + ph*617/900, paint);
                canvas.drawText("SHO", dw + pw*204/644, dh + ph*675/900, paint);
                canvas.drawText("PAS", dw + pw*204/644, dh + ph*733/900, paint);
                canvas.drawText("DRI", dw + pw*438/644, dh + ph*617/900, paint);
                canvas.drawText("DEF", dw + pw*438/644, dh + ph*675/900, paint);
                canvas.drawText("PHY", dw + pw*438/644, dh + ph*733/900, paint);
            }
            else {
                canvas.drawText("DIV", dw + pw*204/644, dh + ph*617/900, paint);
                canvas.drawText("HAN", dw + pw*204/644, dh + ph*675/900, paint);
                canvas.drawText("KIC", dw + pw*204/644, dh + ph*733/900, paint);
                canvas.drawText("REF", dw + pw*438/644, dh + ph*617/900, paint);
                canvas.drawText("SPE", dw + pw*438/644, dh + ph*675/900, paint);
                canvas.drawText("POS", dw + pw*438/644, dh + ph*733/900, paint);
            }
            // This bold typeface stays active for the player name drawn after the stats.
            paint.setTypeface(Typeface.create(font19,Typeface.BOLD));
            canvas.drawText(String.valueOf(rating1), dw + pw*162/644 - paint.measureText(String.valueOf(rating1))/2, dh + ph*617/900, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw*162/644 - paint.measureText(String.valueOf(rating2))/2, dh + ph*675/900, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw*162/644 - paint.measureText(String.valueOf(rating3))/2, dh + ph*733/900, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw*398/644 - paint.measureText(String.valueOf(rating4))/2, dh + ph*617/900, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw*398/644 - paint.measureText(String.valueOf(rating5))/2, dh + ph*675/900, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw*398/644 - paint.measureText(String.valueOf(rating6))/2, dh + ph*733/900, paint);
            paint.setTextSize(pw*10/100);                                  // player name
            canvas.drawText(cardName.toUpperCase(), dw + pw/2 - paint.measureText(cardName.toUpperCase())/2, dh + ph*535/900, paint);
        }
        else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_")+"_back", "drawable", Package));
            reused.setBounds(dw, dh, dw + pw, dh + ph);
            reused.draw(canvas);
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_"+nation, "drawable", Package));
            // On the back, the flag, league and badge boxes use a 466-wide layout, while the text
            // and lines use 644.
            reused.setBounds(dw + pw*78/466, dh + ph*273/900, dw + pw*162/466, dh + ph*273/900 + pw*5208/48464);
            reused.draw(canvas);
            reused = retrieveLeague(mcontext);
            // Only the bottom edge is fixed. The top is set so the height follows the logo's own
            // aspect ratio at a width of 82/466, which needs a nonzero intrinsic width.
            reused.setBounds(dw + pw*79/466, dh + ph*510/900 - reused.getIntrinsicHeight()*82*pw/(reused.getIntrinsicWidth()*466), dw + pw*161/466, dh + ph*510/900);
            reused.draw(canvas);
            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + pw*80/466, dh + ph*550/900, dw + pw*160/466, dh + ph*550/900 + pw*80/466);
            reused.draw(canvas);
            paint.setColor(coloursOn[0]);
            paint.setTypeface(font19);
            paint.setTextSize(pw*9/80);                                   // player name
            canvas.drawText(cardName.toUpperCase(), dw + pw/2 - paint.measureText(cardName.toUpperCase())/2, dh + ph*215/900, paint);
            paint.setTextSize(pw*7/80);
            // The nation, league and club texts are right-aligned at 532/644, where the lines
            // below end. The lookups must have entries for nation, league and club.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + pw*532/644 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)), dh + ph*111/300, paint);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + pw*532/644 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + ph*160/300, paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw*7/80, pw*95/200);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), dw + pw*532/644 - paint.measureText(ClubsAndLeagues.clubHash.get(club)), dh + ph*209/300, paint);
            paint.setColor(coloursOn[2]);
            canvas.drawLine(dw + pw*112/644, dh + ph*239/900, dw + pw*532/644, dh + ph*239/900, paint);
            canvas.drawLine(dw + pw*112/644, dh + ph*385/900, dw + pw*532/644, dh + ph*385/900, paint);
            canvas.drawLine(dw + pw*112/644, dh + ph*532/900, dw + pw*532/644, dh + ph*532/900, paint);
            canvas.drawLine(dw + pw*112/644, dh + ph*680/900, dw + pw*532/644, dh + ph*680/900, paint);
        }
    }


    // Draws the big card in the 19 style, front or back, at (dw, dh) with size pw x ph
    private void drawBigCard19(Context mcontext, Canvas canvas, boolean front){
        // paint is static and shared by every Player, so each colour, size and alpha set below
        // carries over into later draws; keep the order of the set calls.
        paint.setTypeface(font19);
        if (front) {
            // Drawable names cannot hold spaces or hyphens, so cardType "rare-gold x" looks up
            // "rare_gold_x". If no such drawable exists, getIdentifier returns 0 and getDrawable
            // throws.
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);
            // A fourth colour is optional. When present, it tints the band overlay. Indices 0 and
            // 2 are always read, so coloursOn needs at least three entries.
            if (coloursOn.length > 3) {
                reused = ContextCompat.getDrawable(mcontext, R.drawable.band2);
                reused.setColorFilter(new PorterDuffColorFilter(coloursOn[3], PorterDuff.Mode.MULTIPLY));
                // The band keeps its aspect ratio at 36% of card width. With pw=300 and a 200x100
                // band it is 108 wide and 54 high. Multiplying before dividing keeps integer
                // truncation small.
                reused.setBounds(pw/23 + dw, dh,
                        pw/23 + (36 * pw/100) + dw,
                        dh + reused.getIntrinsicHeight() * 36 * pw /
                                (reused.getIntrinsicWidth() * 100));
                reused.draw(canvas);
            }
            reused = retrieveFace(mcontext);

            // Non-square face images get a wider box whose height follows the image's aspect
            // ratio. Square images use the fixed box in the else branch.
            if (reused.getIntrinsicWidth() != reused.getIntrinsicHeight()) {
                reused.setBounds(dw + ((6 * pw/12) - (23 * pw/60)), dh + (43 * ph/300),
                        dw + ((6 * pw/12) + (25 * pw/60)),
                        dh + (43 * pw/300) + reused.getIntrinsicHeight() * 24 * pw /
                                (reused.getIntrinsicWidth() * 30));
            } else {
                reused.setBounds(dw + ((16 * pw/24) - (21 * pw/60)), dh + (167 * ph/1200),
                        dw + ((16 * pw/24) + (17 * pw/60)),
                        dh + (167 * ph/1200) + (18 * pw/30));
            }
            reused.draw(canvas);

            // nation is appended as-is, so nation 14 resolves "flag_14".
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw +(14 * pw/60 - (pw/14)), dh + (101 * ph/300),
                    dw +(14 * pw/60 + (pw/14)), dh + (101 * ph/300) + (62 * pw/728));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw +(14 * pw/60 - (pw/14)), dh + (127 * ph/300),
                    dw +(14 * pw/60 + (pw/14)), dh + (127 * ph/300) + (pw/7));
            reused.draw(canvas);

            // Rating, position, labels, stats and name all use coloursOn[0] until the basic icon
            // and lines below.
            paint.setColor(coloursOn[0]);

            paint.setTextSize((11 * pw/55));
            canvas.drawText(String.valueOf(rating), dw + (14 * pw/60) - paint.measureText(String.valueOf(rating)) / 2, dh + (70 * ph/300), paint);

            paint.setTextSize((10 * pw/100));
            canvas.drawText(usedPosition, dw + (14 * pw/60) - paint.measureText(usedPosition) / 2, dh + (89 * ph/300), paint);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(dw +(7 * pw/16), dh + (87 * ph/100),
                            dw +(7 * pw/16 + pw/8), dh + (87 * ph/100) + (pw/8));
            // The icon drawable is tinted with coloursOn[2]; this does not change paint's colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);

            // With ph under 400, integer division gives 0, which Android draws as a one-pixel
            // hairline.
            paint.setStrokeWidth(ph/400);
            // Alpha is lowered only for the divider lines and restored before the text that
            // follows.
            paint.setAlpha(150);
            canvas.drawLine(dw + (15 * pw/80), dh + (95 * ph/300), dw + (23 * pw/80), dh + (95 * ph/300), paint);
            canvas.drawLine(dw + (15 * pw/80), dh + (122 * ph/300), dw + (23 * pw/80), dh + (122 * ph/300), paint);
            canvas.drawLine(dw + (15 * pw/80), dh + (187 * ph/300), dw + (66 * pw/80), dh + (187 * ph/300), paint);
            canvas.drawLine(dw + (pw/2 - (ph/800)), dh + (195 * ph/300), dw + (pw/2 - (ph/800)), dh + (252 * ph/300), paint);
            canvas.drawLine(dw + (34 * pw/80), dh + (260 * ph/300), dw + (46 * pw/80), dh + (260 * ph/300), paint);
            paint.setAlpha(255);

            // Goalkeepers show keeper labels. rating1..rating6 fill the same six slots in either
            // case.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + (27 * pw/100), dh + (139 * ph/200), paint);
                canvas.drawText("SHO", dw + (27 * pw/100), dh + (154 * ph/200), paint);
                canvas.drawText("PAS", dw + (27 * pw/100), dh + (169 * ph/200), paint);
                canvas.drawText("DRI", dw + (72 * pw/100), dh + (139 * ph/200), paint);
                canvas.drawText("DEF", dw + (72 * pw/100), dh + (154 * ph/200), paint);
                canvas.drawText("PHY", dw + (72 * pw/100), dh + (169 * ph/200), paint);
            } else {
                canvas.drawText("DIV", dw + (27 * pw/100), dh + (139 * ph/200), paint);
                canvas.drawText("HAN", dw + (27 * pw/100), dh + (154 * ph/200), paint);
                canvas.drawText("KIC", dw + (27 * pw/100), dh + (169 * ph/200), paint);
                canvas.drawText("REF", dw + (72 * pw/100), dh + (139 * ph/200), paint);
                canvas.drawText("SPE", dw + (72 * pw/100), dh + (154 * ph/200), paint);
                canvas.drawText("POS", dw + (72 * pw/100), dh + (169 * ph/200), paint);
            }

            // Values are centred on their column by subtracting half their width. They reuse the
            // text size set for the position.
            canvas.drawText(String.valueOf(rating1), dw + (19 * pw/100) - paint.measureText(String.valueOf(rating1)) / 2, dh + (139 * ph/200), paint);
            canvas.drawText(String.valueOf(rating2), dw + (19 * pw/100) - paint.measureText(String.valueOf(rating2)) / 2, dh + (154 * ph/200), paint);
            canvas.drawText(String.valueOf(rating3), dw + (19 * pw/100) - paint.measureText(String.valueOf(rating3)) / 2, dh + (169 * ph/200), paint);
            canvas.drawText(String.valueOf(rating4), dw + (64 * pw/100) - paint.measureText(String.valueOf(rating4)) / 2, dh + (139 * ph/200), paint);
            canvas.drawText(String.valueOf(rating5), dw + (64 * pw/100) - paint.measureText(String.valueOf(rating5)) / 2, dh + (154 * ph/200), paint);
            canvas.drawText(String.valueOf(rating6), dw + (64 * pw/100) - paint.measureText(String.valueOf(rating6)) / 2, dh + (169 * ph/200), paint);

            paint.setTextSize((11 * pw/100));
            canvas.drawText(cardName.toUpperCase(), dw + (pw/2) - paint.measureText(cardName.toUpperCase()) / 2, dh + (122 * ph/200), paint);
        }
            else {
            // The back image uses the same name rule plus "_back".
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_") + "_back", "drawable", Package));
            reused.setBounds(dw, dh, pw + dw, ph + dh);
            reused.draw(canvas);

            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            reused.setBounds(dw + (8 * pw/80),dh + (97 * ph/300),
                    dw + (8 * pw/80) + (pw/6), dh + (97 * ph/300) + (62 * pw/624));
            reused.draw(canvas);

            reused = retrieveLeague(mcontext);
            // The league logo is centred vertically on 153/300 of the height, pw/6 wide, with
            // aspect ratio kept. Half-height is pw*h/(12*w).
            reused.setBounds(dw + (8 * pw/80),dh + (153 * ph/300) - (pw * reused.getIntrinsicHeight()/(12 * reused.getIntrinsicWidth())),
                    dw + (8 * pw/80) + (pw/6), dh + (153 * ph/300) + (pw * reused.getIntrinsicHeight()/(12 * reused.getIntrinsicWidth())));
            reused.draw(canvas);

            reused = retrieveBadge(mcontext);
            reused.setBounds(dw + (8 * pw/80),dh + (185 * ph/300),
                    dw + (8 * pw/80) + (pw/6),dh + (185 * ph/300) + (pw/6));
            reused.draw(canvas);

            paint.setColor(coloursOn[0]);

            // The starting size is set on paint before setFontSize, which receives the same size
            // together with a width of 85% of the card.
            paint.setTextSize((10 * pw/80));
            ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), (10 * pw / 80), (85 * pw/100));
            canvas.drawText(cardName.toUpperCase(), dw + (pw/2) - paint.measureText(cardName.toUpperCase()) / 2, dh + (13 * ph/60), paint);

            paint.setTextSize((7 * pw/80));
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), (7 * pw / 80), 60 * pw/100);
            // Right-aligned: the full text width is subtracted from the 72/80 edge.
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + (72 * pw/80) - paint.measureText(ClubsAndLeagues.nationHash.get(nation)), dh + (115 * ph/300), paint);

            paint.setTextSize((7 * pw/80));
            // leagueHash maps to an array; element [1] is the text shown here.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + (72 * pw/80) - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]), dh + (162 * ph/300), paint);

            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), (7 * pw / 80), 60 * pw/100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), dw + (72 * pw/80) - paint.measureText(ClubsAndLeagues.clubHash.get(club)), dh + (209 * ph/300), paint);

            paint.setColor(coloursOn[2]);

            canvas.drawLine(dw + (8 * pw/80), dh + (84 * ph/300), dw + (72 * pw/80), dh + (84 * ph/300), paint);
            canvas.drawLine(dw + (8 * pw/80), dh + (131 * ph/300), dw + (72 * pw/80), dh + (131 * ph/300), paint);
            canvas.drawLine(dw + (8 * pw/80), dh + (178 * ph/300), dw + (72 * pw/80), dh + (178 * ph/300), paint);
            canvas.drawLine(dw + (8 * pw/80), dh + (225 * ph/300), dw + (72 * pw/80), dh + (225 * ph/300), paint);

        }
    }


    /**
     * Every position is a fraction of pw or ph plus the dw/dh offset. Square items take their
     * height from pw, so they keep their shape whatever ph is. Each term is divided on its own in
     * integer maths, so edges can land a pixel off.
     */
    private void drawBigCard18(Context mcontext, final Canvas canvas, boolean cardDetailsOn) {
        paint.setColor(coloursOn[1]);
        // The card type must name a drawable once spaces and hyphens become underscores, e.g.
        // "fut18 gold worldcup" becomes fut18_gold_worldcup.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // FACE

        reused = retrieveFace(mcontext);
        // The face is a square centred on pw*28/48. With pw = 240 the centre is 140 and the
        // half-width 76, so it spans x 64..216 and is 152 tall.
        reused.setBounds(pw * 28 / 48 - (pw * 19 / 60) + dw, ph * 37 / 600 + dh, pw * 28 / 48 + (pw * 19 / 60) + dw, ph * 37 / 600 + (pw * 19 / 30) + dh);
        reused.draw(canvas);

        // FLAG

        if (cardType.equals("fut18 gold worldcup-icon") || cardType.equals("fut18 gold worldcup")) {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation+"_wc", "drawable", Package));
            reused.setBounds(pw * 17 / 120 - (pw * 9 / 120) + dw, ph * 122 / 300 + dh, pw * 17 / 120 + (pw * 9 / 120) + dw, ph * 122 / 300 + (pw * 9 / 60) + dh);
            reused.draw(canvas);
            paint.setTypeface(font18);
        }
        else {
            reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
            // The flag is pw*3/20 wide and pw*558/6240 tall. With pw = 240 that is 36 by 21.
            reused.setBounds(pw * 17 / 120 - (pw * 9 / 120) + dw, ph * 122 / 300 + dh, pw * 17 / 120 + (pw * 9 / 120) + dw, ph * 122 / 300 + (pw * 558 / 6240) + dh);
            reused.draw(canvas);
            paint.setTypeface(font17_1);
        }

        // BADGE

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 17 / 120 - (pw * 9 / 120) + dw, ph * 88 / 300 + dh, pw * 17 / 120 + (pw * 9 / 120) + dw, ph * 88 / 300 + (pw * 9 / 60) + dh);
        reused.draw(canvas);

        // NAME

        paint.setTextSize(pw * 11 / 110);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 71 / 100);
        // The name's centre, pw*14/24, equals the face centre pw*28/48.
        canvas.drawText(cardName.toUpperCase(), pw * 14 / 24 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 55 / 100 + dh, paint);

        // POSITION AND RATING

        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 8 / 100);

        // Position and rating always use font17_1, also on world cup cards. The flag branch only
        // picks the name's font.
        paint.setTypeface(font17_1);
        canvas.drawText(usedPosition, pw * 17 / 120 - paint.measureText(usedPosition) / 2 + dw, ph * 83 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), pw * 17 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 67 / 300 + dh, paint);

        // STATS AND CLUB/NATION

        if (cardDetailsOn) {
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), pw * 33 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 33 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 145 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 33 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 161 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 64 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 64 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 145 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 64 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 161 / 200 + dh, paint);

            paint.setTextSize(pw * 10 / 110);
            // Labels are drawn at alpha 200. Alpha goes back to 255 afterwards because the shared
            // paint keeps it.
            paint.setAlpha(200);
            // Any position other than exactly "GK" gets the outfield labels.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", pw * 79 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("SHO", pw * 79 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("PAS", pw * 79 / 200 + dw, ph * 321 / 400 + dh, paint);
                canvas.drawText("DRI", pw * 142 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("DEF", pw * 142 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("PHY", pw * 142 / 200 + dw, ph * 321 / 400 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 79 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("HAN", pw * 79 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("KIC", pw * 79 / 200 + dw, ph * 321 / 400 + dh, paint);
                canvas.drawText("REF", pw * 142 / 200 + dw, ph * 257 / 400 + dh, paint);
                canvas.drawText("SPE", pw * 142 / 200 + dw, ph * 289 / 400 + dh, paint);
                canvas.drawText("POS", pw * 142 / 200 + dw, ph * 321 / 400 + dh, paint);
            }
            paint.setAlpha(255);

            paint.setTextSize(pw * 8 / 110);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(pw * 31 / 96 + dw, ph * 84 / 100 + dh, pw * 31 / 96 + pw / 8 + dw, ph * 84 / 100 + pw / 8 + dh);
            // Multiply tints the icon with the stat colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 19 / 40 + dw, ph * 90 / 100 + dh, paint);
        }
        else {
            // setColor also replaces the alpha, so the alpha must be set after it.
            paint.setColor(coloursOn[2]);
            paint.setAlpha(200);
            paint.setTextSize(pw * 7 / 80);
            // league, nation and club must be keys of their maps. leagueHash holds arrays, and
            // entry 1 is the text shown. The league line is not passed to setFontSize, unlike
            // nation and club.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw * 26 / 80 + dw, ph * 144 / 200 + dh, paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), pw * 7 / 80, pw * 64 / 100);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), pw * 26 / 80 + dw, ph * 176 / 200 + dh, paint);
            // Drawn last, but it sits between league (144/200) and nation (176/200).
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw * 7 / 80, pw * 64 / 100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), pw * 26 / 80 + dw, ph * 160 / 200 + dh, paint);
        }
    }

    /**
     * Same scheme as drawBigCard18, with the face centred at two-thirds of the width. pw = 240
     * gives centre 160 and a face 128 pixels square.
     */
    private void drawBigCard17(Context mcontext, final Canvas canvas, boolean cardDetailsOn) {
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);

        // FACE

        reused = retrieveFace(mcontext);
        reused.setBounds(pw * 16 / 24 - (pw * 16 / 60) + dw, ph * 84 / 600 + dh, pw * 16 / 24 + (pw * 16 / 60) + dw, ph * 84 / 600 + (pw * 16 / 30) + dh);
        reused.draw(canvas);

        // FLAG

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is twice pw*9/100 wide and pw*558/5200 tall. pw = 240 gives 42 by 25.
        reused.setBounds(pw * 35 / 120 - (pw * 9 / 100) + dw, ph * 121 / 300 + dh, pw * 35 / 120 + (pw * 9 / 100) + dw, ph * 121 / 300 + (pw * 558 / 5200) + dh);
        reused.draw(canvas);

        // BADGE

        reused = retrieveBadge(mcontext);
        reused.setBounds(pw * 35 / 120 - (pw * 9 / 100) + dw, ph * 81 / 300 + dh, pw * 35 / 120 + (pw * 9 / 100) + dw, ph * 81 / 300 + (pw * 9 / 50) + dh);
        reused.draw(canvas);

        // NAME

        paint.setColor(coloursOn[1]);
        paint.setTextSize(pw * 11 / 110);
        paint.setTypeface(font17_1);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw * 11 / 110, pw * 80 / 100);
        canvas.drawText(cardName.toUpperCase(), pw / 2 - paint.measureText(cardName.toUpperCase()) / 2 + dw, ph * 225 / 400 + dh, paint);

        // POSITION AND RATING

        paint.setTextSize(pw * 12 / 100);
        paint.setColor(coloursOn[0]);
        canvas.drawText(usedPosition, pw * 35 / 120 - paint.measureText(usedPosition) / 2 + dw, ph * 77 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        // The rating switches to font17_3. Later steps set font17_1 back before drawing more text.
        paint.setTypeface(font17_3);
        canvas.drawText(String.valueOf(rating), pw * 35 / 120 - paint.measureText(String.valueOf(rating)) / 2 + dw, ph * 55 / 300 + dh, paint);

        // STATS AND CLUB/NATION

        if (cardDetailsOn) {
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            canvas.drawText(String.valueOf(rating1), pw * 21 / 100 - paint.measureText(String.valueOf(rating1)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), pw * 21 / 100 - paint.measureText(String.valueOf(rating2)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), pw * 21 / 100 - paint.measureText(String.valueOf(rating3)) / 2 + dw, ph * 159 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating4), pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2 + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2 + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2 + dw, ph * 159 / 200 + dh, paint);

            paint.setTextSize(pw * 11 / 110);
            // Undoes the font17_3 left by the rating.
            paint.setTypeface(font17_1);
            paint.setAlpha(200);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("DRI", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PHY", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);
                canvas.drawText("REF", pw * 141 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 141 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("POS", pw * 141 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            paint.setAlpha(255);

            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 12 / 110);
            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);
            reused.setBounds(pw * 15 / 48 + dw, ph * 83 / 100 + dh, pw * 15 / 48 + pw / 9 + dw, ph * 83 / 100 + pw / 9 + dh);
            // Tinted with colour 0 here, but with colour 2 in the fut18 layout.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(canvas);
            canvas.drawText("BASIC", pw * 18 / 40 + dw, ph * 89 / 100 + dh, paint);
        } else {
            paint.setTypeface(font17_1);
            paint.setColor(coloursOn[0]);
            paint.setTextSize(pw * 12 / 110);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], pw / 2 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2 + dw, ph * 175 / 200 + dh, paint);
            paint.setColor(coloursOn[2]);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), pw * 12 / 110, pw * 85 / 100);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), pw / 2 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)) / 2 + dw, ph * 141 / 200 + dh, paint);
            paint.setTextSize(pw * 12 / 110);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw * 12 / 110, pw * 85 / 100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), pw / 2 - paint.measureText(ClubsAndLeagues.clubHash.get(club)) / 2 + dw, ph * 158 / 200 + dh, paint);
        }
    }

    /**
     * Every element is placed as a fraction of pw by ph, then shifted by dw, dh. When open, the
     * six ratings and their labels are shown; otherwise the nation, club and league names are.
     */
    private  void drawBigCard16(Context mcontext, final Canvas canvas , boolean open) {

        // Indexes 0 to 2 of coloursOn are read in this layout, so it needs at least three entries.
        paint.setColor(coloursOn[0]);

        paint.setTypeface(font16);

        // The resource name is cardType with spaces and hyphens turned into underscores, so "a
        // b-c" looks up "a_b_c". getIdentifier gives 0 when no drawable has that name.
        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));

        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);

        //QUA FACE:
        reused = retrieveFace(mcontext);
        // Width and height both come to pw*32/60, so the face is a square centred at two thirds of
        // the width. With pw 600 it spans x 240 to 560 and is 320 tall, before dw and dh are
        // added.
        reused.setBounds((pw * 16 / 24 - pw * 16 / 60) + dw, ph * 84 / 600 + dh, (pw * 16 / 24 + pw * 16 / 60) + dw, ph * 84 / 600 + pw * 16 / 30 + dh);

        reused.draw(canvas);

        //BANDIERINA
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is pw/5 wide and pw*620/5200 tall. With pw 600 that is 120 by 71, the 71.5
        // truncated by int division.
        reused.setBounds((pw * 37 / 120 - pw * 10 / 100) + dw, ph * 118 / 300 + dh, (pw * 37 / 120 + pw * 10 / 100) + dw, ph * 118 / 300 + pw * 620 / 5200 + dh);
        reused.draw(canvas);

        //STEMMINO
        reused = retrieveBadge(mcontext);
        // Square badge of side pw/5, on the same centre line as the flag and the position label.
        reused.setBounds((pw * 37 / 120 - pw * 10 / 100) + dw, ph * 75 / 300 + dh, (pw * 37 / 120 + pw * 10 / 100) + dw, ph * 75 / 300 + pw * 10 / 50 + dh);
        reused.draw(canvas);

        //SCRIVO NOME NELLA BANNER
        paint.setColor(coloursOn[1]);
        paint.setTextSize(pw * 11 / 110);

        // manage small fonts
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), 11 * pw / 110, 80 * pw / 100);
        canvas.drawText(cardName.toUpperCase(), (pw / 2) - (paint.measureText(cardName.toUpperCase()) / 2) + dw, ph * 56 / 100 + dh, paint);

        //SCRIVO il ruolo nello stemma
        paint.setColor(coloursOn[0]);
        paint.setTextSize(pw * 10 / 100);
        canvas.drawText(usedPosition, (pw * 37 / 120) - ((paint.measureText(usedPosition)) / 2) + dw, ph * 69 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 55);
        canvas.drawText(String.valueOf(rating), (pw * 37 / 120) - ((paint.measureText(String.valueOf(rating))) / 2) + dw, ph * 50 / 300 + dh, paint);


        paint.setColor(coloursOn[1]);

        if (open)
        {
            // ratings: 1 2 3 first column, 4 5 6 second column
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[2]);
            // Ratings are centred on 21% and 61% of pw by measuring them. Their labels are drawn
            // at fixed x values without measuring.
            canvas.drawText(String.valueOf(rating1), (pw * 21 / 100) - ((paint.measureText(String.valueOf(rating1))) / 2) + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), (pw * 21 / 100) - ((paint.measureText(String.valueOf(rating2))) / 2) + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), (pw * 21 / 100) - ((paint.measureText(String.valueOf(rating3))) / 2) + dw, ph * 159 / 200 + dh, paint);

            canvas.drawText(String.valueOf(rating4), (pw * 61 / 100) - ((paint.measureText(String.valueOf(rating4))) / 2) + dw, ph * 129 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), (pw * 61 / 100) - ((paint.measureText(String.valueOf(rating5))) / 2) + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), (pw * 61 / 100) - ((paint.measureText(String.valueOf(rating6))) / 2) + dw, ph * 159 / 200 + dh, paint);

            //stats
            paint.setAlpha(200);
            // The compare is case-sensitive, so only exactly "GK" gets the goalkeeper labels.
            if (!usedPosition.equals("GK"))
            {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                canvas.drawText("DRI", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("PHY", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            }
            else
            {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 159 / 200 + dh, paint);

                canvas.drawText("REF", pw * 139 / 200 + dw, ph * 129 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 139 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("POS", pw * 139 / 200 + dw, ph * 159 / 200 + dh, paint);
            }

            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);

            reused.setBounds((pw * 15 / 48) + dw, ph * 82 / 100 + dh, (pw * 15 / 48 + pw / 7) + dw, ph * 82 / 100 + pw / 7 + dh);

            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[2], PorterDuff.Mode.MULTIPLY));

            reused.draw(canvas);

            canvas.drawText("BASIC", pw * 19 / 40 + dw, ph * 88 / 100 + dh, paint);
        }

        else

        {
            paint.setColor(coloursOn[2]);
            paint.setTextSize(pw * 11 / 110);

            // Uses the second element of the league entry, at the base size and without the width
            // fitting applied to nation and club.
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], (pw / 2) - (paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2) + dw, ph * 175 / 200 + dh, paint);

            String nat=ClubsAndLeagues.nationHash.get(nation);
            // Rows from top are nation at 141/200, club at 158/200 and league at 175/200 of ph.
            ListsAndArrays.setFontSize(paint, nat, 11 * pw / 110, 85 * pw / 100);
            canvas.drawText(nat, (pw / 2) - (paint.measureText(ClubsAndLeagues.nationHash.get(nation))) / 2 + dw, ph * 141 / 200 + dh, paint);

            // The size goes back to the base here because the nation fitting above leaves its
            // result in the shared paint. Without this, the club fitting would start from the
            // nation's size.
            paint.setTextSize(pw * 11 / 110);

            String clubName=ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, clubName, 11 * pw / 110, 85 * pw / 100);
            canvas.drawText(clubName, (pw / 2) - (paint.measureText(ClubsAndLeagues.clubHash.get(club))) / 2 + dw, ph * 158 / 200 + dh, paint);

        }

    }

    private  void drawBigCard15(Context mcontext, final Canvas canvas , boolean open) {


        // This layout sets a colour only here. The name, rating, position, stats, icon tint and
        // closed-card text all use coloursOn[0].
        paint.setColor(coloursOn[0]);

        paint.setTypeface(font14_2);

        reused = ContextCompat.getDrawable(mcontext,
                resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));

        reused.setBounds(dw, dh, pw + dw, ph + dh);
        reused.draw(canvas);

        //QUA FACE:
        reused = retrieveFace(mcontext);
        // The half widths differ, 178 against 174 six-hundredths of pw. The square sits slightly
        // left of the 164/240 line: with pw 600 it spans x 232 to 584 and is 352 tall.
        reused.setBounds((pw * 164 / 240 - pw * 178 / 600) + dw, ph * 96 / 600 + dh, (pw * 164 / 240 + pw * 174 / 600) + dw, ph * 96 / 600 + pw * 176 / 300 + dh);
        reused.draw(canvas);

        //BANDIERINA

        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" + nation, "drawable", Package));
        // The flag is pw*22/100 wide and pw*682/5200 tall. The badge below is a square of the same
        // width, and both are centred at pw*34/120.
        reused.setBounds((pw * 34 / 120 - pw * 11 / 100) + dw, ph * 132 / 300 + dh, (pw * 34 / 120 + pw * 11 / 100) + dw, ph * 132 / 300 + pw * 682 / 5200 + dh);
        reused.draw(canvas);

        //STEMMINO

        reused = retrieveBadge(mcontext);
        reused.setBounds((pw * 34 / 120 - pw * 11 / 100) + dw, ph * 84 / 300 + dh, (pw * 34 / 120 + pw * 11 / 100) + dw, ph * 84 / 300 + pw * 11 / 50 + dh);
        reused.draw(canvas);


        //SCRIVO NOME NELLA BANNER
        paint.setTextSize(pw * 13 / 110);

        // manage small fonts
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), 13 * pw / 110, 80 * pw / 100);
        canvas.drawText(cardName.toUpperCase(), (pw / 2) - (paint.measureText(cardName.toUpperCase()) / 2) + dw, ph * 13 / 100 + dh, paint);

        paint.setTextSize(pw * 9 / 55);

        canvas.drawText(String.valueOf(rating), (pw * 24 / 120) - (paint.measureText(String.valueOf(rating)) / 2) + dw, ph * 68 / 300 + dh, paint);

        paint.setTextSize(pw * 9 / 100);

        // Unlike the other layout, the position starts at pw/3 instead of being centred.
        canvas.drawText(usedPosition, (pw * 20 / 60) + dw, ph * 66 / 300 + dh, paint);


        if (open)
        {
            // ratings: 1 2 3 first column, 4 5 6 second column
            paint.setTextSize(pw * 11 / 110);
            canvas.drawText(String.valueOf(rating1), (pw * 22 / 100) - (paint.measureText(String.valueOf(rating1)) / 2) + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating2), (pw * 22 / 100) - (paint.measureText(String.valueOf(rating2)) / 2) + dw, ph * 163 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating3), (pw * 22 / 100) - (paint.measureText(String.valueOf(rating3)) / 2) + dw, ph * 182 / 200 + dh, paint);

            canvas.drawText(String.valueOf(rating4), (pw * 61 / 100) - (paint.measureText(String.valueOf(rating4)) / 2) + dw, ph * 144 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating5), (pw * 61 / 100) - (paint.measureText(String.valueOf(rating5)) / 2) + dw, ph * 163 / 200 + dh, paint);
            canvas.drawText(String.valueOf(rating6), (pw * 61 / 100) - (paint.measureText(String.valueOf(rating6)) / 2) + dw, ph * 182 / 200 + dh, paint);

            //stats
            paint.setAlpha(200);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("SHO", pw * 59 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("PAS", pw * 59 / 200 + dw, ph * 182 / 200 + dh, paint);

                canvas.drawText("DRI", pw * 137 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("DEF", pw * 137 / 200 + dw, ph * 163 / 200 + dh, paint);
                // The sixth outfield label here is HEA, where the other layout uses PHY.
                canvas.drawText("HEA", pw * 137 / 200 + dw, ph * 182 / 200 + dh, paint);
            } else {
                canvas.drawText("DIV", pw * 59 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("HAN", pw * 59 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("KIC", pw * 59 / 200 + dw, ph * 182 / 200 + dh, paint);

                canvas.drawText("REF", pw * 137 / 200 + dw, ph * 144 / 200 + dh, paint);
                canvas.drawText("SPE", pw * 137 / 200 + dw, ph * 163 / 200 + dh, paint);
                canvas.drawText("POS", pw * 137 / 200 + dw, ph * 182 / 200 + dh, paint);
            }

            paint.setAlpha(255);

            reused = ContextCompat.getDrawable(mcontext, R.drawable.basic);

            reused.setBounds((pw * 13 / 48) + dw, ph * 112 / 200 + dh, (pw * 13 / 48 + pw * 9 / 70) + dw, ph * 112 / 200 + pw * 9 / 70 + dh);

            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));

            reused.draw(canvas);

            canvas.drawText("BASIC", pw * 17 / 40 + dw, ph * 125 / 200 + dh, paint);
        }

        else

        {
            paint.setTextSize(pw * 11 / 110);

            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], (pw / 2) - (paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2) + dw, 182 * ph / 200 + dh, paint);

            // Nation, club and league reuse the stat row heights of 144, 163 and 182 /200 of ph.
            String nat=ClubsAndLeagues.nationHash.get(nation);
            ListsAndArrays.setFontSize(paint, nat, 11 * pw / 110, 85 * pw / 100);
            canvas.drawText(nat, (pw / 2) - (paint.measureText(ClubsAndLeagues.nationHash.get(nation))) / 2 + dw, 144 * ph / 200 + dh, paint);

            paint.setTextSize(pw * 11 / 110);

            String clubName=ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint, clubName, 11 * pw / 110, 85 * pw / 100);
            canvas.drawText(clubName, (pw / 2) - (paint.measureText(ClubsAndLeagues.clubHash.get(club))) / 2 + dw, 163 * ph / 200 + dh, paint);

        }


    }


    //Card bitmaps and canvases------------------------------------------------------------------------------------------

    private void drawBigCard14(Context context, Canvas tempCanvas, boolean front) {

        String smallString;
        paint.setColor(coloursOn[0]);
        paint.setTypeface(font14_2);
        // Resource names allow only underscores, so "fut14 gold non-rare nif" becomes
        // "fut14_gold_non_rare_nif". If no drawable matches, the id is 0 and getDrawable throws
        // Resources.NotFoundException.
        int id = resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package);
        reused = ContextCompat.getDrawable(context,id);
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(tempCanvas);
        reused = retrieveFace(context);
        // Both width and height come from pw, so the face stays square whatever ph is. At pw=600
        // it spans 178+174=352 across and 352 down.
        reused.setBounds(
                dw + pw * 164 / 240 - pw * 178 / 600, dh + ph * 101 / 600,
                dw +pw * 164 / 240 + pw * 174 / 600, dh + ph * 101 / 600 + pw * 176 / 300);
        reused.draw(tempCanvas);
        id = resources.getIdentifier("flag_" + nation, "drawable", Package);
        reused = ContextCompat.getDrawable(context,id);
        // Flag is 0.22·pw wide and pw·682/5200 tall. At pw=5200 that is 1144×682, the same aspect
        // ratio as the flag in drawBigCard13.
        reused.setBounds(
                dw +pw * 34 / 120 - pw * 11 / 100, dh + ph * 132 / 300,
                dw + pw * 34 / 120 + pw * 11 / 100, dh + ph * 132 / 300 + pw * 682 / 5200);
        reused.draw(tempCanvas);
        reused = retrieveBadge(context);
        // Badge is 0.2·pw in both directions, so it is square.
        reused.setBounds(
                dw + pw * 34 / 120 - pw * 10 / 100, dh + ph * 88 / 300,
                dw + pw * 34 / 120 + pw * 10 / 100, dh + ph * 88 / 300 + pw * 10 / 50);
        reused.draw(tempCanvas);

        // The shadow offset is pw/100 in integer maths, so below pw=100 the radius is 0, which
        // removes the shadow layer.
        if (!cardType.equals("fut14 gold non-rare nif"))
            paint.setShadowLayer(pw / 100, -pw / 100, pw / 100, gray2);
        else paint.setShadowLayer(0, 0, 0, black);

        smallString = cardName.toUpperCase();
        paint.setTextSize(pw * 13 / 110);
        // Starts from the base name size with a width limit of 80% of the card.
        ListsAndArrays.setFontSize(paint,smallString,pw * 13 / 110,pw * 80 / 100);
        // The x value is the centre point minus half the measured width, so the text is centred.
        // It must be measured after the size is set.
        tempCanvas.drawText(cardName.toUpperCase(), dw + pw / 2 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 14 / 100, paint);

        paint.setTextSize(pw * 9 / 55);
        // rating is an Integer, so a null value is drawn as the text "null".
        tempCanvas.drawText(String.valueOf(rating), dw + pw * 23 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 71 / 300, paint);

        paint.setTextSize(pw * 9 / 100);
        tempCanvas.drawText(usedPosition, dw + pw * 20 / 60, dh + ph * 67 / 300, paint);

        // Stat values go in two columns, rating1–3 on the left and rating4–6 on the right, on rows
        // at 143, 161 and 179 of 200.
        if (front) {
            paint.setTextSize(pw * 11 / 110);
            tempCanvas.drawText(String.valueOf(rating1), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 143 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating2), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 161 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating3), dw + pw * 22 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 179 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 143 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 161 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 179 / 200, paint);
            // Labels are drawn at partial alpha; line 105 restores full opacity before the BASIC
            // icon and text.
            paint.setAlpha(200);

            // Goalkeepers reuse the same six slots with goalkeeper labels.
            if (!usedPosition.equals("GK")) {
                tempCanvas.drawText("PAC", dw + pw * 59 / 200, dh + ph * 143 / 200, paint);
                tempCanvas.drawText("SHO", dw + pw * 59 / 200, dh + ph * 161 / 200, paint);
                tempCanvas.drawText("PAS", dw + pw * 59 / 200, dh + ph * 179 / 200, paint);
                tempCanvas.drawText("DRI", dw + pw * 137 / 200, dh + ph * 143 / 200, paint);
                tempCanvas.drawText("DEF", dw + pw * 137 / 200, dh + ph * 161 / 200, paint);
                tempCanvas.drawText("HEA", dw + pw * 137 / 200, dh + ph * 179 / 200, paint);
            } else {
                tempCanvas.drawText("DIV", dw + pw * 59 / 200, dh + ph * 143 / 200, paint);
                tempCanvas.drawText("HAN", dw + pw * 59 / 200, dh + ph * 161 / 200, paint);
                tempCanvas.drawText("KIC", dw + pw * 59 / 200, dh + ph * 179 / 200, paint);
                tempCanvas.drawText("REF", dw + pw * 137 / 200, dh + ph * 143 / 200, paint);
                tempCanvas.drawText("SPE", dw + pw * 137 / 200, dh + ph * 161 / 200, paint);
                tempCanvas.drawText("POS", dw + pw * 137 / 200, dh + ph * 179 / 200, paint);
            }
            paint.setAlpha(255);
            reused = ContextCompat.getDrawable(context,R.drawable.basic);
            reused.setBounds(
                    dw + pw * 14 / 48, dh + ph * 112 / 200,
                    dw + pw * 14 / 48 + pw * 9 / 70, dh + ph * 112 / 200 + pw * 9 / 70);
            // MULTIPLY tints the icon with the card's main text colour.
            reused.setColorFilter(new PorterDuffColorFilter(coloursOn[0], PorterDuff.Mode.MULTIPLY));
            reused.draw(tempCanvas);
            tempCanvas.drawText("BASIC", dw + pw * 18 / 40, dh + ph * 125 / 200, paint);
        } else {
            paint.setTextSize(pw * 11 / 110);
            paint.setColor(coloursOn[1]);

            // league must have an entry in leagueHash; element 1 of that entry is the text shown.
            smallString = ClubsAndLeagues.leagueHash.get(league)[1];
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2, dh + ph * 179 / 200, paint);

            smallString = ClubsAndLeagues.nationHash.get(nation);
            ListsAndArrays.setFontSize(paint,smallString,pw * 11 / 110,pw * 85 / 100);
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)) / 2, dh + ph * 143 / 200, paint);

            // Resets to the base size, because the nation line may have left a different size set.
            paint.setTextSize(pw * 11 / 110);
            smallString = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint,smallString,pw * 11 / 110,pw * 85 / 100);
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.clubHash.get(club)) / 2, dh + ph * 161 / 200, paint);
        }

        // Clears the shadow so it does not carry over into later drawing through the shared paint.
        paint.setShadowLayer(0,0,0,black);
    }

    /**
     * Same layout steps as drawBigCard14 but with different fractions and font. This version also
     * draws the formation, and on the front its stats use coloursOn[1].
     */
    private void drawBigCard13(Context context, Canvas tempCanvas, boolean front) {
        String smallString;
        paint.setTypeface(font11);
        paint.setColor(coloursOn[0]);

        int id = resources.getIdentifier(cardType.replaceAll(" ","_").replaceAll("-","_"), "drawable", Package);
        reused = ContextCompat.getDrawable(context,id);
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(tempCanvas);
        reused = retrieveFace(context);
        // Square face again: at pw=600 it is 320 wide and 320 tall.
        reused.setBounds(
                dw + pw * 157 / 240 - pw * 160 / 600, dh + ph * 215 / 600,
                dw +pw * 157 / 240 + pw * 160 / 600, dh + ph * 215 / 600 + pw * 160 / 300);
        reused.draw(tempCanvas);
        id = resources.getIdentifier("flag_" + nation, "drawable", Package);
        reused = ContextCompat.getDrawable(context,id);
        reused.setBounds(
                dw +pw * 28 / 120 - pw * 13 / 100, dh + ph * 175 / 300,
                dw + pw * 28 / 120 + pw * 13 / 100, dh + ph * 175 / 300 + pw * 806 / 5200);
        reused.draw(tempCanvas);
        reused = retrieveBadge(context);
        reused.setBounds(
                dw + pw * 28 / 120 - pw * 13 / 100, dh + ph * 120 / 300,
                dw + pw * 28 / 120 + pw * 13 / 100, dh + ph * 120 / 300 + pw * 13 / 50);
        reused.draw(tempCanvas);

        paint.setTextSize(pw * 10 / 110);
        smallString = cardName.toUpperCase();
        ListsAndArrays.setFontSize(paint,smallString,pw * 10 / 110, pw * 54 / 100);
        tempCanvas.drawText(cardName.toUpperCase(), dw + pw * 135 / 200 - paint.measureText(cardName.toUpperCase()) / 2, dh + ph * 79 / 300, paint);

        paint.setTextSize(pw * 9 / 110);
        // formation is static and shared by all players. It must be a valid index into
        // formations_short.
        tempCanvas.drawText(ListsAndArrays.formations_short[formation], dw + pw * 135 / 200 - paint.measureText(ListsAndArrays.formations_short[formation]) / 2, dh + ph * 162 / 500, paint);

        paint.setTextSize(pw * 10 / 55);
        tempCanvas.drawText(String.valueOf(rating), dw + pw * 26 / 120 - paint.measureText(String.valueOf(rating)) / 2, dh + ph * 90 / 300, paint);

        paint.setTextSize(pw * 9 / 100);
        tempCanvas.drawText(usedPosition, dw + pw * 26 / 120 - paint.measureText(usedPosition) / 2, dh + ph * 106 / 300, paint);

        if (front) {
            paint.setColor(coloursOn[1]);
            paint.setTextSize(pw * 10 / 110);
            tempCanvas.drawText(String.valueOf(rating1), dw + pw * 17 / 100 - paint.measureText(String.valueOf(rating1)) / 2, dh + ph * 157 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating2), dw + pw * 17 / 100 - paint.measureText(String.valueOf(rating2)) / 2, dh + ph * 173 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating3), dw + pw * 17 / 100 - paint.measureText(String.valueOf(rating3)) / 2, dh + ph * 189 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating4), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating4)) / 2, dh + ph * 157 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating5), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating5)) / 2, dh + ph * 173 / 200, paint);
            tempCanvas.drawText(String.valueOf(rating6), dw + pw * 61 / 100 - paint.measureText(String.valueOf(rating6)) / 2, dh + ph * 189 / 200, paint);

            if (!usedPosition.equals("GK")) {
                tempCanvas.drawText("PAC", dw + pw * 49 / 200, dh + ph * 157 / 200, paint);
                tempCanvas.drawText("SHO", dw + pw * 49 / 200, dh + ph * 173 / 200, paint);
                tempCanvas.drawText("PAS", dw + pw * 49 / 200, dh + ph * 189 / 200, paint);
                tempCanvas.drawText("DRI", dw + pw * 137 / 200, dh + ph * 157 / 200, paint);
                tempCanvas.drawText("DEF", dw + pw * 137 / 200, dh + ph * 173 / 200, paint);
                tempCanvas.drawText("HEA", dw + pw * 137 / 200, dh + ph * 189 / 200, paint);
            } else {
                tempCanvas.drawText("DIV", dw + pw * 49 / 200, dh + ph * 157 / 200, paint);
                tempCanvas.drawText("HAN", dw + pw * 49 / 200, dh + ph * 173 / 200, paint);
                tempCanvas.drawText("KIC", dw + pw * 49 / 200, dh + ph * 189 / 200, paint);
                tempCanvas.drawText("REF", dw + pw * 137 / 200, dh + ph * 157 / 200, paint);
                tempCanvas.drawText("SPE", dw + pw * 137 / 200, dh + ph * 173 / 200, paint);
                tempCanvas.drawText("POS", dw + pw * 137 / 200, dh + ph * 189 / 200, paint);
            }
        } else {
            paint.setTextSize(pw * 10 / 110);
            paint.setColor(coloursOn[1]);

            smallString = ClubsAndLeagues.leagueHash.get(league)[1];
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1]) / 2, dh + ph * 189 / 200, paint);

            smallString = ClubsAndLeagues.nationHash.get(nation);
            ListsAndArrays.setFontSize(paint,smallString,pw * 10 / 110,pw * 80 / 100);
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.nationHash.get(nation)) / 2, dh + ph * 157 / 200, paint);

            paint.setTextSize(pw * 11 / 110);
            smallString = ClubsAndLeagues.clubHash.get(club);
            ListsAndArrays.setFontSize(paint,smallString,pw * 11 / 110,pw * 80 / 100);
            tempCanvas.drawText(smallString, dw + pw / 2 - paint.measureText(ClubsAndLeagues.clubHash.get(club)) / 2, dh + ph * 173 / 200, paint);
        }
    }

    private void drawBigCard12(Context mcontext, Canvas canvas, boolean front){

        paint.setTypeface(font11);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" +nation, "drawable", Package));
        // The flag height is taken from pw rather than ph, so the flag keeps one aspect ratio
        // however tall the card is drawn.
        reused.setBounds(dw + pw*37/600, dh + ph*108/300, dw + pw*37/600 + pw*30/80, dh + ph*108/300 + pw*1860/8320);
        // The flag is drawn before the card frame so the frame paints over its edges. Face and
        // badge come after so they sit on top.
        reused.draw(canvas);
        // Android resource names cannot hold spaces or hyphens, so both become underscores. An
        // unmatched name makes getIdentifier return 0, and getDrawable then throws.
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        reused = retrieveFace(mcontext);
        // The face box is square whatever the card's height, because both sides come from pw. With
        // pw = 600 it is 310 wide (2 × 155) and 310 tall (600 × 155 / 300).
        reused.setBounds(dw + pw*157/240 - pw*155/600, dh + ph*215/600, dw + pw*157/240 + pw*155/600 , dh + ph*215/600 + pw*155/300);
        reused.draw(canvas);
        reused = retrieveBadge(mcontext);
        // The badge height also comes from pw, so the badge stays square: width 2 × pw × 15/100
        // equals height pw × 15/50. With pw = 100 both are 30.
        reused.setBounds(dw + pw*30/120 - pw*15/100, dh + ph*146/300, dw + pw*30/120 + pw*15/100, dh + ph*146/300 + pw*15/50);
        reused.draw(canvas);

        // coloursOn needs at least two entries: index 0 for the header texts, index 1 for the
        // lower block.
        paint.setColor(coloursOn[0]);
        paint.setShadowLayer(pw/100, -pw/100, pw/100, gray2);
        paint.setTextSize((pw *9/110));
        // drawText takes the baseline's left x. Subtracting the full measured width right-aligns
        // this text at pw × 87/100. Subtracting half, as in the lines below, centres it.
        canvas.drawText(ListsAndArrays.formations_short[formation], dw + pw*87/100 - paint.measureText(ListsAndArrays.formations_short[formation]), dh + ph*16/50, paint);
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw*9/110, pw*54/100);
        canvas.drawText(cardName.toUpperCase(), dw + pw*128/200 - paint.measureText(cardName.toUpperCase())/2, dh + ph*68/300, paint);
        paint.setTextSize((pw * 11/55));
        canvas.drawText(String.valueOf(rating), dw + pw*29/120 - paint.measureText(String.valueOf(rating))/2, dh + ph*82/300, paint);
        paint.setTextSize((pw * 10/100));
        canvas.drawText(usedPosition, dw + pw*29/120 - paint.measureText(usedPosition)/2, dh + ph*100/300, paint);
        // The paint is static and shared, so the shadow must be cleared here or every later text
        // on any card would carry it.
        paint.setShadowLayer(0, 0, 0, black);
        if (!front) {
            paint.setColor(coloursOn[1]);
            paint.setTextSize((pw * 11 / 110));
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + (pw / 2) - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1])/2, dh + ph*185/200, paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), pw*11/110, pw*80/100);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + (pw / 2) - paint.measureText(ClubsAndLeagues.nationHash.get(nation))/2, dh + ph*155/200, paint);
            // The base size is set again so the club line does not start from whatever size the
            // nation line left on the shared paint.
            paint.setTextSize((pw * 11 / 110));
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw*11/110, pw*80/100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), dw + (pw / 2) - paint.measureText(ClubsAndLeagues.clubHash.get(club))/2, dh + ph*169/200, paint);
        } else {
            paint.setColor(coloursOn[1]);
            paint.setTextSize((pw * 11 / 110));
            canvas.drawText(String.valueOf(rating1), dw + pw*19/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph*153/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw*19/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph*169/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw*19/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph*185/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw*60/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph*153/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw*60/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph*169/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw*60/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph*185/200, paint);

            // Goalkeepers use a different set of six stat labels in the same slots.
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + pw*53/200, dh + ph*153/200, paint);
                canvas.drawText("SHO", dw + pw*53/200, dh + ph*169/200, paint);
                canvas.drawText("PAS", dw + pw*53/200, dh + ph*185/200, paint);
                canvas.drawText("DRI", dw + pw*135/200, dh + ph*153/200, paint);
                canvas.drawText("DEF", dw + pw*135/200, dh + ph*169/200, paint);
                canvas.drawText("HEA", dw + pw*135/200, dh + ph*185/200, paint);
            } else {
                canvas.drawText("DIV", dw + pw*53/200, dh + ph*153/200, paint);
                canvas.drawText("HAN", dw + pw*53/200, dh + ph*169/200, paint);
                canvas.drawText("KIC", dw + pw*53/200, dh + ph*185/200, paint);
                canvas.drawText("REF", dw + pw*135/200, dh + ph*153/200, paint);
                canvas.drawText("SPE", dw + pw*135/200, dh + ph*169/200, paint);
                canvas.drawText("POS", dw + pw*135/200, dh + ph*185/200, paint);
            }
        }
    }

    private void drawBigCard11(Context mcontext, Canvas canvas, boolean front){

        paint.setTypeface(font11);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier("flag_" +nation, "drawable", Package));
        reused.setBounds(dw + pw*37/600, dh + ph*108/300, dw + pw*37/600 + pw*30/80, dh + ph*108/300 + pw*1860/8320);
        reused.draw(canvas);
        reused = ContextCompat.getDrawable(mcontext, resources.getIdentifier(cardType.replaceAll(" ", "_").replaceAll("-", "_"), "drawable", Package));
        reused.setBounds(dw, dh, dw + pw, dh + ph);
        reused.draw(canvas);
        reused = retrieveFace(mcontext);
        reused.setBounds(dw + pw*156/240 - pw*170/600, dh + ph*202/600, dw + pw*156/240 + pw*170/600 , dh + ph*202/600 + pw*170/300);
        reused.draw(canvas);
        reused = retrieveBadge(mcontext);
        reused.setBounds(dw + pw*30/120 - pw*15/100, dh + ph*146/300, dw + pw*30/120 + pw*15/100, dh + ph*146/300 + pw*15/50);
        reused.draw(canvas);

        paint.setColor(coloursOn[0]);
        paint.setTextSize((pw * 11/110));
        ListsAndArrays.setFontSize(paint, cardName.toUpperCase(), pw*11/110, pw*60/100);
        canvas.drawText(cardName.toUpperCase(), dw + pw*132/200 - paint.measureText(cardName.toUpperCase())/2, dh + ph*64/300, paint);
        paint.setTextSize((pw * 13 /55));
        canvas.drawText(String.valueOf(rating), dw + pw*12/120, dh + ph*82/300, paint);
        paint.setTextSize((pw * 12 /100));
        canvas.drawText(usedPosition, dw + pw*13/120, dh + ph*103/300, paint);
        if (front) {
            paint.setColor(coloursOn[1]);
            paint.setTextSize((pw * 11 / 110));
            canvas.drawText(String.valueOf(rating1), dw + pw*16/100 - paint.measureText(String.valueOf(rating1))/2, dh + ph*155/200, paint);
            canvas.drawText(String.valueOf(rating2), dw + pw*16/100 - paint.measureText(String.valueOf(rating2))/2, dh + ph*172/200, paint);
            canvas.drawText(String.valueOf(rating3), dw + pw*16/100 - paint.measureText(String.valueOf(rating3))/2, dh + ph*189/200, paint);
            canvas.drawText(String.valueOf(rating4), dw + pw*62/100 - paint.measureText(String.valueOf(rating4))/2, dh + ph*155/200, paint);
            canvas.drawText(String.valueOf(rating5), dw + pw*62/100 - paint.measureText(String.valueOf(rating5))/2, dh + ph*172/200, paint);
            canvas.drawText(String.valueOf(rating6), dw + pw*62/100 - paint.measureText(String.valueOf(rating6))/2, dh + ph*189/200, paint);
            if (!usedPosition.equals("GK")) {
                canvas.drawText("PAC", dw + pw*47/200, dh + ph*155/200, paint);
                canvas.drawText("SHO", dw + pw*47/200, dh + ph*172/200, paint);
                canvas.drawText("PAS", dw + pw*47/200, dh + ph*189/200, paint);
                canvas.drawText("DRI", dw + pw*139/200, dh + ph*155/200, paint);
                canvas.drawText("DEF", dw + pw*139/200, dh + ph*172/200, paint);
                canvas.drawText("HEA", dw + pw*139/200, dh + ph*189/200, paint);
            } else {
                canvas.drawText("DIV", dw + pw*47/200, dh + ph*155/200, paint);
                canvas.drawText("HAN", dw + pw*47/200, dh + ph*172/200, paint);
                canvas.drawText("KIC", dw + pw*47/200, dh + ph*189/200, paint);
                canvas.drawText("REF", dw + pw*139/200, dh + ph*155/200, paint);
                canvas.drawText("SPE", dw + pw*139/200, dh + ph*172/200, paint);
                canvas.drawText("POS", dw + pw*139/200, dh + ph*189/200, paint);
            }
        } else {
            paint.setTextSize((pw * 11 / 110));
            paint.setColor(coloursOn[1]);
            canvas.drawText(ClubsAndLeagues.leagueHash.get(league)[1], dw + (pw / 2) - paint.measureText(ClubsAndLeagues.leagueHash.get(league)[1])/2, dh + ph*189/200, paint);
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.nationHash.get(nation), pw*11/110, pw*80/100);
            canvas.drawText(ClubsAndLeagues.nationHash.get(nation), dw + (pw / 2) - paint.measureText(ClubsAndLeagues.nationHash.get(nation))/2, dh + ph*155/200, paint);
            paint.setTextSize((pw * 11 / 110));
            ListsAndArrays.setFontSize(paint, ClubsAndLeagues.clubHash.get(club), pw*11/110, pw*80/100);
            canvas.drawText(ClubsAndLeagues.clubHash.get(club), dw + (pw / 2) - paint.measureText(ClubsAndLeagues.clubHash.get(club))/2, dh + ph*172/200, paint);
        }
    }

    /**
     * Draws the unowned small card as large as fits in the given area, centred horizontally.
     */
    public void drawSmallUnownedCard(Context mcontext, Canvas canvas, int width, int height, int w_offset, int h_offset, boolean center) {

        int cardWidth = dimensionsSmall[0][0];
        int cardHeight = dimensionsSmall[0][1];

        int drawWidth;
        int drawHeight;

        // fit the card into the given area, keeping its aspect ratio
        if (width * cardHeight < height * cardWidth) {
            drawWidth = width;
            drawHeight = drawWidth * cardHeight / cardWidth;
        } else {
            drawHeight = height;
            drawWidth = drawHeight * cardWidth / cardHeight;
        }

        int drawTop;
        if (center) {
            drawTop = h_offset + (height - drawHeight)/2;
        } else {
            // Without centring the card sits on the bottom edge of the area.
            drawTop = h_offset + height - drawHeight;
        }

        int drawLeft = w_offset + (width - drawWidth)/2;

        Drawable card = ContextCompat.getDrawable(mcontext, R.drawable.unowned_small);
        card.setBounds(drawLeft, drawTop, drawLeft + drawWidth, drawTop + drawHeight);
        card.draw(canvas);

        reused = retrieveFace(mcontext);
        // Square and non-square faces use different boxes. Both heights follow drawWidth, not
        // drawHeight, so a face keeps its proportions as the card scales.
        if (reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(drawLeft + drawWidth *130/471, drawTop + drawHeight*100/471, drawLeft + drawWidth *410/471, drawTop + drawHeight*100/471 + drawWidth *280/471);
        } else {
            reused.setBounds(drawLeft + drawWidth * 70 / 471, drawTop + drawHeight * 100/471, drawLeft + drawWidth * 390 / 471, drawTop + drawHeight * 100/471 + drawWidth * 20480/25905);
        }
        // MULTIPLY with opaque black zeroes every colour channel and keeps alpha, so the face
        // shows as a black silhouette.
        reused.setColorFilter(black, PorterDuff.Mode.MULTIPLY);
        reused.draw(canvas);
        paint.setColor(silverInform11);
        paint.setTypeface(font19);
        paint.setTextSize(drawWidth * 11/55);
        canvas.drawText(String.valueOf(rating), drawLeft + drawWidth *94/400 - paint.measureText(String.valueOf(rating))/2, drawTop + drawHeight*170/471, paint);
        paint.setTextSize(drawWidth * 12/100);
        canvas.drawText(usedPosition, drawLeft + drawWidth*94/400 - paint.measureText(usedPosition)/2, drawTop + drawHeight*213/471, paint);
    }


    public void drawBigUnownedCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy){
        int resolutionWidth = dimensionsBig[0][0];
        int resolutionHeight = dimensionsBig[0][1];
        int cardWidth;
        int cardHeight;
        // The cross-multiplied comparison tests whether the container is relatively wider than the
        // card without dividing. If it is, the card fills the height; otherwise it fills the
        // width. Example: a 500x500 container and a 644x900 resolution give 450000 >= 322000, so
        // the card is 357x500.
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            // Multiply before dividing so integer truncation loses at most one pixel. Very large
            // products can overflow int.
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        // Centres the card on both axes, so any leftover space is split evenly around it.
        int top = dy + (containerHeight - cardHeight)/2;
        int left = dx + (containerWidth-cardWidth)/2;

        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.unowned_big);
        image.setBounds(left, top, left+cardWidth, top+cardHeight);
        image.draw(canvas);
        reused = retrieveFace(mcontext);
        // A square face image keeps a 330/644 square. Any other shape is 400/644 of the card wide,
        // and its height is 25600/35420 of the card width. Both heights come from cardWidth, so
        // the face keeps its own aspect ratio.
        if(reused.getIntrinsicWidth() == reused.getIntrinsicHeight()) {
            reused.setBounds(left + 226 * cardWidth / 644, top + 142 * cardHeight / 900, left + 556 * cardWidth / 644, top + 142 * cardHeight / 900 + 330 * cardWidth / 644);
        }
        else {
            reused.setBounds(left + 140 * cardWidth / 644, top + 142 * cardHeight / 900, left + 540 * cardWidth / 644, top + 142 * cardHeight / 900 + 25600 * cardWidth / 35420);
        }
        reused.draw(canvas);

        // The paint is static and shared by every draw call, so the typeface, colour and size set
        // here carry over into later calls.
        paint.setTypeface(font19);
        paint.setColor(silverInform11);
        // The text size must be set before measureText, or the centring below uses the previous
        // size. Example: cardWidth 357 gives 3570/55 = 64.
        paint.setTextSize(10*cardWidth/55);
        // Subtracting half the measured width centres the text on x = 181/644 of the card. The y
        // value is the text baseline. A null rating is drawn as the text "null".
        canvas.drawText(String.valueOf(rating), left + 181*cardWidth/644 - paint.measureText(String.valueOf(rating))/2, top + 220 * cardHeight/900, paint);
        paint.setTextSize(9*cardWidth/100);
        canvas.drawText(usedPosition, left + 181*cardWidth/644 - paint.measureText(usedPosition)/2, top + 272 * cardHeight/900, paint);
        paint.setTextSize(10*cardWidth/100);
        // A null cardName throws NullPointerException here.
        canvas.drawText(cardName.toUpperCase(), left + cardWidth/2 - paint.measureText(cardName.toUpperCase())/2, top + 535 * cardHeight/900, paint);
    }

    public static void drawSmallEmptyCard(Context mcontext, Canvas canvas, int cardYear, int containerWidth, int containerHeight, int dx, int dy, boolean center){
        // Row 25 - cardYear is used, so cardYear 25 reads row 0 and 24 reads row 1. Values
        // outside the table's range throw ArrayIndexOutOfBoundsException.
        int resolutionWidth = dimensionsSmall[25-cardYear][0];
        int resolutionHeight = dimensionsSmall[25-cardYear][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        // When centred, the card sits in the middle vertically. Otherwise it sits on the
        // container's bottom edge.
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty20_big);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        image.draw(canvas);
    }

    public static void drawSmallAddCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center, int alpha){
        int resolutionWidth = dimensionsSmall[1][0];
        int resolutionHeight = dimensionsSmall[1][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.add_player);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        image.setAlpha(alpha);
        image.draw(canvas);
    }

    public static void drawEmptyDraftCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center, boolean dimmed){
        int idx = 14;

        // width is scaled by the adjustment at idx
        int width = (int)(containerWidth*sizeAdjustmentsBig[idx][0]);
        int divDefault = 0;
        int resolutionWidth = dimensionsBig[divDefault][0];
        int resolutionHeight = dimensionsBig[divDefault][1];
        int cardWidth;
        int cardHeight;
        // The fit is computed against the scaled width, but the card is still centred in the full
        // containerWidth below.
        if (width * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = width;
            cardHeight = resolutionHeight * width/ resolutionWidth;
        }
        int top;
        if(center)
            top = (int)(dy + (containerHeight - cardHeight)/2 + cardHeight * sizeAdjustmentsBig[idx][1]);
        else
            top = (int)(dy + (containerHeight - cardHeight) + cardHeight * sizeAdjustmentsBig[idx][1]);
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty_draft_25);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        // Alpha is set in both branches, never left to default. Drawables loaded from the same
        // resource can share state, so a 100 set earlier could otherwise persist.
        if(dimmed)
            image.setAlpha(100);
        else
            image.setAlpha(255);
        image.draw(canvas);
        // Restores full opacity after drawing so the shared drawable state is not left faded.
        image.setAlpha(255);

    }

    public static void drawSmallEmptyDraftPick(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center){
        int resolutionWidth = dimensionsSmall[0][0];
        int resolutionHeight = dimensionsSmall[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty_draft);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        image.draw(canvas);
    }

    public static void drawSmallEmptySBCCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center){
        //index 0
        int resolutionWidth = dimensionsSmall[0][0];
        int resolutionHeight = dimensionsSmall[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty_sbc);
        image.setBounds(left, top, cardWidth + left, cardHeight + top);
        image.draw(canvas);
    }

    public static void drawBigEmptyCard(Context mcontext, Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean isDraft, boolean dimmed){
        int resolutionWidth = dimensionsBig[0][0];
        int resolutionHeight = dimensionsBig[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy + (containerHeight - cardHeight)/2;
        int left = dx + (containerWidth-cardWidth)/2;
        // Only the drawable differs between the branches; bounds and alpha handling are identical.
        if(isDraft) {
            Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.big_empty20);
            image.setBounds(left, top, cardWidth + left, cardHeight + top);
            if(dimmed)
                image.setAlpha(100);
            else
                image.setAlpha(255);
            image.draw(canvas);
        }
        else {
            Drawable image = ContextCompat.getDrawable(mcontext, R.drawable.empty20_big);
            image.setBounds(left, top, cardWidth + left, cardHeight + top);
            if(dimmed)
                image.setAlpha(100);
            else
                image.setAlpha(255);
            image.draw(canvas);
        }
    }

    public static void drawBigSelector(Canvas canvas, int containerWidth, int containerHeight, int dx, int dy){
        //index 0
        int resolutionWidth = dimensionsBig[0][0];
        int resolutionHeight = dimensionsBig[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy + (containerHeight - cardHeight)/2;
        int left = dx + (containerWidth-cardWidth)/2;
        paint.setColor(green24);

        // Each bracket is a closed six-point outline on a 644x900 frame scaled to the card.
        // reset() between brackets keeps them from being joined into one path.
        Path path = new Path();
        path.moveTo(left + 28*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 158*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 128*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 136*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 166*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 38*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        // This is the top-left bracket mirrored vertically: y becomes 900 - y, so 38 maps to 862
        // and 166 maps to 734.
        path.moveTo(left + 28*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 158*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 128*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 764*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 734*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 862*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        // Mirrored on both axes: x becomes 644 - x, so 28 maps to 616 and 158 maps to 486.
        path.moveTo(left + 616*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 486*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 516*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 764*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 734*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 862*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(left + 616*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 486*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 516*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 136*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 166*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 38*cardHeight/900);
        canvas.drawPath(path, paint);
    }

    public static void drawSmallSelector(Canvas canvas, int containerWidth, int containerHeight, int dx, int dy, boolean center){
        //index 0
        int resolutionWidth = dimensionsSmall[0][0];
        int resolutionHeight = dimensionsSmall[0][1];
        int cardWidth;
        int cardHeight;
        if (containerWidth * resolutionHeight >= containerHeight* resolutionWidth){
            cardWidth = resolutionWidth * containerHeight/ resolutionHeight;
            cardHeight = containerHeight;
        }
        else{
            cardWidth = containerWidth;
            cardHeight = resolutionHeight * containerWidth/ resolutionWidth;
        }
        int top = dy;
        if(center)
            top += (containerHeight - cardHeight)/2;
        else
            top += containerHeight - cardHeight;
        int left = dx + (containerWidth-cardWidth)/2;
        paint.setColor(green24);

        Path path = new Path();
        path.moveTo(left + 28*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 158*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 128*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 136*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 166*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 38*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(left + 28*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 158*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 128*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 62*cardWidth/644, top + 764*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 734*cardHeight/900);
        path.lineTo(left + 28*cardWidth/644, top + 862*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(left + 616*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 486*cardWidth/644, top + 862*cardHeight/900);
        path.lineTo(left + 516*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 829*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 764*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 734*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 862*cardHeight/900);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(left + 616*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 486*cardWidth/644, top + 38*cardHeight/900);
        path.lineTo(left + 516*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 71*cardHeight/900);
        path.lineTo(left + 582*cardWidth/644, top + 136*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 166*cardHeight/900);
        path.lineTo(left + 616*cardWidth/644, top + 38*cardHeight/900);
        canvas.drawPath(path, paint);
    }

    /**
     * This loads all typefaces from assets and builds the colours map. It is meant to run once per
     * process, and the guard at the top enforces that. Only ints and Typefaces are kept in static
     * fields; the Context itself is not stored.
     */
    public static void setColours(Context mcontext) {


        // After the first call returns, every later call exits here whatever Context it passes.
        // Fonts and colours therefore stay as they were resolved for the first Context, and a
        // later configuration change does not reload them. The guard also stops the method from
        // re-reading 17 font files and rebuilding several hundred map entries on every call. There
        // is no lock around this check. Two first calls racing on different threads would both run
        // the whole body, and the later one's colours map would replace the earlier one's.
        if (eurofont != null) {
            return;
        }

        // Assigning eurofont is what makes the guard above return on later calls. Each
        // createFromAsset reads a file from the app's assets, and a missing or unreadable font
        // file makes it throw a RuntimeException.
        eurofont = Typeface.createFromAsset(mcontext.getAssets(), "fonts/eurofont.otf");
        font24 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font24.otf");
        font24_3 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font24_3.otf");
        font24_4 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font24_4.otf");
        font24_bold = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font24_bold.otf");
        font25 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font25_regular.otf");
        font25_medium = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font25_medium.otf");
        font25_bold = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font25_bold.otf");
        font19 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font19.otf");
        font18 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font18.otf");
        font17_1 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font17_1.otf");
        font17_2 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font17_2.otf");
        font17_3 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font17_3.otf");
        font16 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font16.otf");
        font14_1 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font14.otf");
        font14_2 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font14_2.otf");
        font11 = Typeface.createFromAsset(mcontext.getAssets(), "fonts/font11.otf");

        // The colours assigned to Player.* static fields here and below outlive this call. Every
        // plain int local is dropped when the method returns, so its value survives only inside
        // the map entries that use it.
        Player.green24 = ContextCompat.getColor(mcontext, R.color.green24);

        int goldGr17_1 = ContextCompat.getColor(mcontext, R.color.goldGr17_1);
        int goldGr17_2 = ContextCompat.getColor(mcontext, R.color.goldGr17_2);
        int newGreen = ContextCompat.getColor(mcontext, R.color.newGreen);

        int goldRare11 = ContextCompat.getColor(mcontext, R.color.goldRare11);
        int goldInform17_1 = ContextCompat.getColor(mcontext, R.color.goldInform17_1);
        int goldInform17_2 = ContextCompat.getColor(mcontext, R.color.goldInform17_2);

        Player.lightBlue19 = ContextCompat.getColor(mcontext, R.color.lightBlue19);


        Player.skyBlue21 = ContextCompat.getColor(mcontext, R.color.skyblue21);

        Player.silverInform11 = ContextCompat.getColor(mcontext, R.color.silverInform11);


        Player.black = ContextCompat.getColor(mcontext, R.color.black);

        Player.goldIconSmall18 = ContextCompat.getColor(mcontext, R.color.goldIconSmall18);

        Player.gray2 = ContextCompat.getColor(mcontext, R.color.gray2);

        Player.white = ContextCompat.getColor(mcontext, R.color.white);


        int fGold = ContextCompat.getColor(mcontext, R.color.fGold);


        int transparent = ContextCompat.getColor(mcontext, R.color.transparent);


        int silverRare11 = ContextCompat.getColor(mcontext, R.color.silverRare11);

        // This local shadows the static field Player.silverInform11. Both read
        // R.color.silverInform11, so they hold the same value. The unqualified silverInform11 in
        // the "fut19 gold motm" entry below resolves to this local, not the field.
        int silverInform11 = ContextCompat.getColor(mcontext, R.color.silverInform11);


        int bronzeRare11 = ContextCompat.getColor(mcontext, R.color.bronzeRare11);
        int bronzeInform11 = ContextCompat.getColor(mcontext, R.color.bronzeInform11);
        int goldInform11 = ContextCompat.getColor(mcontext, R.color.goldInform11);

        int silverInform12 = ContextCompat.getColor(mcontext, R.color.silverInform12);
        int bronzeInform12 = ContextCompat.getColor(mcontext, R.color.bronzeInform12);
        int goldInform12 = ContextCompat.getColor(mcontext, R.color.goldInform12);
        int silverNonrare12 = ContextCompat.getColor(mcontext, R.color.silverNonrare12);
        int bronzeNonrare12 = ContextCompat.getColor(mcontext, R.color.bronzeNonrare12);
        int goldNonrare12 = ContextCompat.getColor(mcontext, R.color.goldNonrare12);

        int silverInform13 = ContextCompat.getColor(mcontext, R.color.silverInform13);
        int bronzeInform13 = ContextCompat.getColor(mcontext, R.color.bronzeInform13);
        int goldInform13 = ContextCompat.getColor(mcontext, R.color.goldInform13);
        int goldNonrare13 = ContextCompat.getColor(mcontext, R.color.goldNonrare13);
        int silverNonrare13 = ContextCompat.getColor(mcontext, R.color.silverNonrare13);
        int bronzeNonrare13 = ContextCompat.getColor(mcontext, R.color.bronzeNonrare13);

        int silverInform14 = ContextCompat.getColor(mcontext, R.color.silverInform14);
        int bronzeInform14 = ContextCompat.getColor(mcontext, R.color.bronzeInform14);
        int goldInform14 = ContextCompat.getColor(mcontext, R.color.goldInform14);
        int goldNonrare14 = ContextCompat.getColor(mcontext, R.color.goldNonrare14);
        int silverNonrare14 = ContextCompat.getColor(mcontext, R.color.silverNonrare14);
        int bronzeNonrare14 = ContextCompat.getColor(mcontext, R.color.bronzeNonrare14);

        int silverInform15 = ContextCompat.getColor(mcontext, R.color.silverInform15);
        int bronzeInform15 = ContextCompat.getColor(mcontext, R.color.bronzeInform15);
        int goldInform15 = ContextCompat.getColor(mcontext, R.color.goldInform15);

        int greenBack = ContextCompat.getColor(mcontext, R.color.greenBack);

        int silverInform16 = ContextCompat.getColor(mcontext, R.color.silverInform16);
        int bronzeInform16 = ContextCompat.getColor(mcontext, R.color.bronzeInform16);
        int goldInform16 = ContextCompat.getColor(mcontext, R.color.goldInform16);
        int silverTots16 = ContextCompat.getColor(mcontext, R.color.silverTots16);
        int bronzeTots16 = ContextCompat.getColor(mcontext, R.color.bronzeTots16);
        int goldTots16 = ContextCompat.getColor(mcontext, R.color.goldTots16);
        int goldToty16 = ContextCompat.getColor(mcontext, R.color.goldToty16);
        int goldLg16 = ContextCompat.getColor(mcontext, R.color.goldLg16);

        int bronzeInform17_1 = ContextCompat.getColor(mcontext, R.color.bronzeInform17_1);
        int bronzeInform17_2 = ContextCompat.getColor(mcontext, R.color.bronzeInform17_2);
        int silverInform17_2 = ContextCompat.getColor(mcontext, R.color.silverInform17_2);
        int goldLg17 = ContextCompat.getColor(mcontext, R.color.goldLg17);
        int goldRare17 = ContextCompat.getColor(mcontext, R.color.goldRare17);
        int goldRare17_2 = ContextCompat.getColor(mcontext, R.color.goldRare17_2);
        int silverRare17 = ContextCompat.getColor(mcontext, R.color.silverRare17);
        int bronzeRare17 = ContextCompat.getColor(mcontext, R.color.bronzeRare17);
        int goldOtw17 = ContextCompat.getColor(mcontext, R.color.goldOtw17);
        int goldMe17 = ContextCompat.getColor(mcontext, R.color.goldMe17);
        int goldTots17 = ContextCompat.getColor(mcontext, R.color.goldTots17);
        int silverTots17 = ContextCompat.getColor(mcontext, R.color.silverTots17);
        int bronzeTots17 = ContextCompat.getColor(mcontext, R.color.bronzeTots17);
        int goldPotm17 = ContextCompat.getColor(mcontext, R.color.goldPotm17);
        int goldFc17 = ContextCompat.getColor(mcontext, R.color.goldFc17);
        int silverFc17 = ContextCompat.getColor(mcontext, R.color.silverFc17);
        int bronzeFc17 = ContextCompat.getColor(mcontext, R.color.bronzeFc17);
        int goldMo17 = ContextCompat.getColor(mcontext, R.color.goldMo17);
        int goldFj17 = ContextCompat.getColor(mcontext, R.color.goldFj17);
        int goldHe17_1 = ContextCompat.getColor(mcontext, R.color.goldHe17_1);
        int goldHe17_2 = ContextCompat.getColor(mcontext, R.color.goldHe17_2);
        int goldToty17 = ContextCompat.getColor(mcontext, R.color.goldToty17);
        int goldFu17 = ContextCompat.getColor(mcontext, R.color.goldFu17);
        int goldMv17_1 = ContextCompat.getColor(mcontext, R.color.goldMv17_1);
        int goldMv17_2 = ContextCompat.getColor(mcontext, R.color.goldMv17_2);
        int goldTt17 = ContextCompat.getColor(mcontext, R.color.goldTt17);
        int goldUs17 = ContextCompat.getColor(mcontext, R.color.goldUs17);


        int goldRare18 = ContextCompat.getColor(mcontext, R.color.goldRare18);
        int silverRare18 = ContextCompat.getColor(mcontext, R.color.silverRare18);
        int bronzeRare18 = ContextCompat.getColor(mcontext, R.color.bronzeRare18);
        int goldInform18_1 = ContextCompat.getColor(mcontext, R.color.goldInform18_1);
        int goldInform18_2 = ContextCompat.getColor(mcontext, R.color.goldInform18_2);
        int silverInform18_1 = ContextCompat.getColor(mcontext, R.color.silverInform18_1);
        int silverInform18_2 = ContextCompat.getColor(mcontext, R.color.silverInform18_2);
        int bronzeInform18_1 = ContextCompat.getColor(mcontext, R.color.bronzeInform18_1);
        int bronzeInform18_2 = ContextCompat.getColor(mcontext, R.color.bronzeInform18_2);
        int goldOtw18 = ContextCompat.getColor(mcontext, R.color.goldOtw18);
        int goldIcon18 = ContextCompat.getColor(mcontext, R.color.goldIcon18);
        int goldPM18_1 = ContextCompat.getColor(mcontext, R.color.goldPM18_1);
        int goldPM18_2 = ContextCompat.getColor(mcontext, R.color.goldPM18_2);
        int goldIM18_1 = ContextCompat.getColor(mcontext, R.color.goldIM18_1);
        int goldIM18_2 = ContextCompat.getColor(mcontext, R.color.goldIM18_2);
        int goldUS18_1 = ContextCompat.getColor(mcontext, R.color.goldUS18_1);
        int goldUS18_2 = ContextCompat.getColor(mcontext, R.color.goldUS18_2);
        int goldFC18_1 = ContextCompat.getColor(mcontext, R.color.goldFC18_1);
        int goldFC18_2 = ContextCompat.getColor(mcontext, R.color.goldFC18_2);
        int silverFC18_1 = ContextCompat.getColor(mcontext, R.color.silverFC18_1);
        int goldPG18_1 = ContextCompat.getColor(mcontext, R.color.goldPG18_1);
        // This is assigned to the static field, not a local. Many fut19, fut21 and fut22 entries
        // below read it by its unqualified name.
        Player.goldPG18_2 = ContextCompat.getColor(mcontext, R.color.goldPG18_2);
        int goldTg18 = ContextCompat.getColor(mcontext, R.color.goldTg18);
        int goldTY18 = ContextCompat.getColor(mcontext, R.color.goldTY18);
        int newBlue2 = ContextCompat.getColor(mcontext, R.color.newBlue2);
        int goldMO18_1 = ContextCompat.getColor(mcontext, R.color.goldMO18_1);
        int goldMO18_2 = ContextCompat.getColor(mcontext, R.color.goldMO18_2);
        int wc18_1 = ContextCompat.getColor(mcontext, R.color.wc18_1);
        int wc18_2 = ContextCompat.getColor(mcontext, R.color.wc18_2);
        int wi18_1 = ContextCompat.getColor(mcontext, R.color.wi18_1);
        int wi18_2 = ContextCompat.getColor(mcontext, R.color.wi18_2);


        int gold19 = ContextCompat.getColor(mcontext, R.color.gold19);
        int gold19_2 = ContextCompat.getColor(mcontext, R.color.gold19_2);
        int silver19 = ContextCompat.getColor(mcontext, R.color.silver19);
        int bronze19 = ContextCompat.getColor(mcontext, R.color.bronze19);
        int goldNonrare19 = ContextCompat.getColor(mcontext, R.color.goldNonrare19);
        int silverNonrare19 = ContextCompat.getColor(mcontext, R.color.silverNonrare19);
        int bronzeNonrare19 = ContextCompat.getColor(mcontext, R.color.bronzeNonrare19);
        int goldInform19 = ContextCompat.getColor(mcontext, R.color.goldInform19);
        int silverInform19 = ContextCompat.getColor(mcontext, R.color.silverInform19);
        int bronzeInform19 = ContextCompat.getColor(mcontext, R.color.bronzeInform19);
        int goldOTW19 = ContextCompat.getColor(mcontext, R.color.goldOTW19);
        int icon19 = ContextCompat.getColor(mcontext, R.color.icon19);
        int goldEUL19 = ContextCompat.getColor(mcontext, R.color.goldEUL19);
        int flashback19 = ContextCompat.getColor(mcontext, R.color.flashback19);
        int futbday19 = ContextCompat.getColor(mcontext, R.color.futbday19);
        int futtieswinner19 = ContextCompat.getColor(mcontext, R.color.futtieswinner19);
        int potmepl19 = ContextCompat.getColor(mcontext, R.color.potmepl19);
        int sbcprem19 = ContextCompat.getColor(mcontext, R.color.sbcprem19);
        int sbc19 = ContextCompat.getColor(mcontext, R.color.sbc19);
        int goldUS19 = ContextCompat.getColor(mcontext, R.color.goldUS19);
        int goldtots19 = ContextCompat.getColor(mcontext, R.color.goldtots19);
        int carniball = ContextCompat.getColor(mcontext, R.color.carniball);
        int redpotm = ContextCompat.getColor(mcontext, R.color.redpotm);
        int futties19 = ContextCompat.getColor(mcontext, R.color.futties19);

        int arenaColour = ContextCompat.getColor(mcontext, R.color.arenaColour);

        int goldnonrare20 = ContextCompat.getColor(mcontext, R.color.goldnonrare20);
        int goldrare20 = ContextCompat.getColor(mcontext, R.color.goldrare20);
        int goldif20 = ContextCompat.getColor(mcontext, R.color.goldif20);
        int goldicon20 = ContextCompat.getColor(mcontext, R.color.goldicon20);
        int goldOTW20 = ContextCompat.getColor(mcontext, R.color.goldOTW20);
        int goldOTW20_2 = ContextCompat.getColor(mcontext, R.color.goldOTW20_2);
        int goldPOTMPL = ContextCompat.getColor(mcontext, R.color.goldPOTMPL);
        int goldPOTMPL_2 = ContextCompat.getColor(mcontext, R.color.goldPOTMPL_2);
        int flashback20 = ContextCompat.getColor(mcontext, R.color.flashback20);

        // This reads the same resource as flashback20, so the two are always equal. The "fut20
        // gold flashback-sbc" entry therefore gets one colour in all three slots.
        int flashback20Colour = ContextCompat.getColor(mcontext, R.color.flashback20);

        int scream20 = ContextCompat.getColor(mcontext, R.color.scream20);
        int scream20_2 = ContextCompat.getColor(mcontext, R.color.scream20_2);
        int pro1 = ContextCompat.getColor(mcontext, R.color.pro1);
        int sbc20 = ContextCompat.getColor(mcontext, R.color.sbc20);
        int winter20 = ContextCompat.getColor(mcontext, R.color.winter20);
        int tots20 = ContextCompat.getColor(mcontext, R.color.tots20);
        int tots20_2 = ContextCompat.getColor(mcontext, R.color.tots20_2);
        int totsmoments20 = ContextCompat.getColor(mcontext, R.color.totsmoments20);

        int goldOtw21 = ContextCompat.getColor(mcontext, R.color.goldOtw21);
        int goldif21 = ContextCompat.getColor(mcontext, R.color.goldif21);
        int blue8 = ContextCompat.getColor(mcontext, R.color.blue8);
        int toty21 = ContextCompat.getColor(mcontext, R.color.toty21);
        int blue = ContextCompat.getColor(mcontext, R.color.blue);

        int packHeader1 = ContextCompat.getColor(mcontext, R.color.packHeader1);
        int tots22 = ContextCompat.getColor(mcontext, R.color.tots22);

        int legend = ContextCompat.getColor(mcontext, R.color.legend);
        int motm = ContextCompat.getColor(mcontext, R.color.motm);
        int ntpink = ContextCompat.getColor(mcontext, R.color.ntpink);
        int purp = ContextCompat.getColor(mcontext, R.color.purp);
        int conceptBlue = ContextCompat.getColor(mcontext, R.color.conceptBlue);
        int nifBack = ContextCompat.getColor(mcontext, R.color.nifBack);
        int nonrareBack = ContextCompat.getColor(mcontext, R.color.nonrareBack);
        int ifBack = ContextCompat.getColor(mcontext, R.color.ifBack);
        int iconBack = ContextCompat.getColor(mcontext, R.color.iconBack);
        int nikeBack = ContextCompat.getColor(mcontext, R.color.nikeBack);
        int evolutionsIVBack = ContextCompat.getColor(mcontext, R.color.evolutionsIVBack);
        int sudamericanaBack = ContextCompat.getColor(mcontext, R.color.sudamericanaBack);
        int libertadoresBack = ContextCompat.getColor(mcontext, R.color.libertadoresBack);
        int otwBack = ContextCompat.getColor(mcontext, R.color.otwBack);
        int libertadoresMotmBack = ContextCompat.getColor(mcontext, R.color.libertadoresMotmBack);
        int heroBack = ContextCompat.getColor(mcontext, R.color.heroBack);
        int uclHeroBack = ContextCompat.getColor(mcontext, R.color.uclHeroBack);
        int conceptBack = ContextCompat.getColor(mcontext, R.color.conceptBack);
        int ratingColour = ContextCompat.getColor(mcontext, R.color.ratingColour);
        int boardGoldColour = ContextCompat.getColor(mcontext, R.color.boardGold);
        int packBoardColour = ContextCompat.getColor(mcontext, R.color.packBoardColour);
        int boardOTW = ContextCompat.getColor(mcontext, R.color.boardOTW);
        int champs19_2 = ContextCompat.getColor(mcontext, R.color.champs19_2);
        int boardLaLigaPotm = ContextCompat.getColor(mcontext, R.color.boardLaLigaPotm);
        int transferPink = ContextCompat.getColor(mcontext, R.color.transferPink);
        int boardHeadliner = ContextCompat.getColor(mcontext, R.color.boardHeadliner);
        int packBeam = ContextCompat.getColor(mcontext, R.color.packBeam);

        // This replaces the map rather than filling the one created at the field declaration. Any
        // reference to colours taken before the first call still points at the old, empty map.
        // Until this line has run, colours.get returns null for every key.
        colours = new HashMap<String, int[]>();

        String[] cardTypesTemp = colours.keySet().toArray(new String[0]);

        // Text colours for each card type, keyed by "<game> <tier> <card type>"
        colours.put("fut11 gold non-rare nif", new int[]{black, white});
        // Each put stores a new array. The map hands out that same array on every get, so a caller
        // that writes into it changes the colours for every later lookup of that key. A second put
        // with an existing key silently replaces the earlier array.
        colours.put("fut11 gold nif", new int[]{goldRare11, goldRare11});
        colours.put("fut11 gold if", new int[]{goldInform11, goldInform11});
        colours.put("fut12 gold nif", new int[]{white, white});
        colours.put("fut12 gold non-rare nif", new int[]{goldNonrare12, white});
        colours.put("fut12 gold if", new int[]{goldInform12, goldInform12});
        colours.put("fut12 gold motm", new int[]{white, white});
        colours.put("fut12 gold rb", new int[]{white, white});
        colours.put("fut12 gold tots", new int[]{white, white});
        colours.put("fut12 gold toty", new int[]{goldInform12, goldInform12});
        colours.put("fut12 gold imotm", new int[]{white, white});
        colours.put("fut13 gold nif", new int[]{white, white});
        colours.put("fut13 gold non-rare nif", new int[]{goldNonrare13, white});
        colours.put("fut13 gold if", new int[]{goldInform13, goldInform13});
        colours.put("fut13 gold motm", new int[]{white, white});
        colours.put("fut13 gold rb", new int[]{white, white});
        colours.put("fut13 gold tots", new int[]{white, white});
        colours.put("fut13 gold toty", new int[]{white, white});
        colours.put("fut14 gold nif", new int[]{white, white});
        colours.put("fut14 gold non-rare nif", new int[]{goldNonrare14, goldNonrare14});
        colours.put("fut14 gold if", new int[]{goldInform14, goldInform14});
        colours.put("fut14 gold motm", new int[]{white, white});
        colours.put("fut14 gold rb", new int[]{white, white});
        colours.put("fut14 gold tots", new int[]{white, white});
        colours.put("fut14 gold toty", new int[]{white, white});
        colours.put("fut14 gold legend", new int[]{black, black});
        colours.put("fut14 gold wcmotm", new int[]{white, white});
        colours.put("fut14 gold wc", new int[]{white, white});
        colours.put("fut15 gold nif", new int[]{white, white});
        colours.put("fut15 gold non-rare nif", new int[]{black, black});
        colours.put("fut15 gold if", new int[]{goldInform15, goldInform15});
        colours.put("fut15 gold motm", new int[]{white, white});
        colours.put("fut15 gold rb", new int[]{white, white});
        colours.put("fut15 gold tots", new int[]{white, white});
        colours.put("fut15 gold heroes", new int[]{white, white});
        colours.put("fut15 gold toty", new int[]{white, white});
        colours.put("fut15 gold legend", new int[]{black, black});
        colours.put("fut15 gold green", new int[]{white, white});
        colours.put("fut15 gold futtie", new int[]{white, white});
        // From here through fut18 each array has three entries. The fut11 to fut15 entries above
        // have only two, so index 2 does not exist for those keys.
        colours.put("fut16 gold nif", new int[]{black, black, black});
        colours.put("fut16 gold non-rare nif", new int[]{black, black, black});
        colours.put("fut16 gold if", new int[]{black, goldInform16, goldInform16});
        colours.put("fut16 gold motm", new int[]{black, black, black});
        colours.put("fut16 gold rb", new int[]{white, white, white});
        colours.put("fut16 gold tots", new int[]{goldTots16, black, goldTots16});
        colours.put("fut16 gold hero", new int[]{black, black, black});
        colours.put("fut16 gold toty", new int[]{goldToty16, goldToty16, goldToty16});
        colours.put("fut16 gold legend", new int[]{goldLg16, goldLg16, goldLg16});
        colours.put("fut16 gold green", new int[]{black, black, black});
        colours.put("fut16 gold futtie", new int[]{black, black, black});
        colours.put("fut16 gold futtie-winner", new int[]{black, black, black});
        colours.put("fut16 gold imotm", new int[]{white, white, white});
        colours.put("fut17 gold nif", new int[]{goldRare17, goldRare17, goldRare17_2});
        colours.put("fut17 gold non-rare nif", new int[]{goldRare17, goldRare17, goldRare17});
        colours.put("fut17 gold if", new int[]{goldInform17_1, goldInform17_2, goldInform17_2});
        colours.put("fut17 gold motm", new int[]{goldMe17, white, white});
        colours.put("fut17 gold rb", new int[]{white, white, white});
        colours.put("fut17 gold tots", new int[]{goldTots17, black, goldTots17});
        colours.put("fut17 gold hero", new int[]{goldHe17_1, goldHe17_2, goldHe17_2});
        colours.put("fut17 gold toty", new int[]{goldToty17, goldToty17, goldToty17});
        colours.put("fut17 gold legend", new int[]{goldLg17, goldLg17, goldLg17});
        colours.put("fut17 gold green", new int[]{goldGr17_1, goldGr17_2, goldGr17_1});
        colours.put("fut17 gold futtie", new int[]{black, goldFu17, goldFu17});
        colours.put("fut17 gold futtie-winner", new int[]{black, goldFu17, goldFu17});
        colours.put("fut17 gold imotm", new int[]{goldMe17, white, white});
        colours.put("fut17 gold champ", new int[]{white, goldFc17, goldFc17});
        colours.put("fut17 gold sbc", new int[]{white, white, white});
        colours.put("fut17 gold sbc-premium", new int[]{white, white, white});
        colours.put("fut17 gold movember", new int[]{goldMv17_1, goldMv17_1, goldMv17_2});
        colours.put("fut17 gold cmotm", new int[]{goldMo17, white, white});
        colours.put("fut17 gold totgs", new int[]{goldTt17, white, goldTt17});
        colours.put("fut17 gold otw", new int[]{goldOtw17, goldOtw17, goldOtw17});
        colours.put("fut17 gold scream", new int[]{goldUs17, black, goldUs17});
        colours.put("fut17 gold fut-birthday", new int[]{goldFj17, white, white});
        colours.put("fut17 gold potm", new int[]{white, goldPotm17, white});
        colours.put("fut18 gold nif", new int[]{goldRare18, goldRare18, goldRare18});
        colours.put("fut18 gold non-rare nif", new int[]{goldRare18, goldRare18, goldRare18});
        colours.put("fut18 gold if", new int[]{goldInform18_1, goldInform18_2, goldInform18_2});
        colours.put("fut18 gold otw", new int[]{goldOtw18, goldOtw18, white});
        colours.put("fut18 gold icon", new int[]{goldIcon18, goldIcon18, goldIcon18});
        colours.put("fut18 gold potm", new int[]{goldPM18_1, goldPM18_2, goldPM18_2});
        colours.put("fut18 gold hero", new int[]{goldIM18_1, goldIM18_2, goldIM18_2});
        colours.put("fut18 gold sbc", new int[]{white, white, white});
        colours.put("fut18 gold scream", new int[]{goldUS18_1, goldUS18_2, goldUS18_1});
        colours.put("fut18 gold champ", new int[]{goldFC18_1, white, goldFC18_2});
        colours.put("fut18 gold ptg", new int[]{goldPG18_1, white, goldPG18_2});
        colours.put("fut18 gold totgs", new int[]{goldTg18, goldTg18, goldTg18});
        colours.put("fut18 gold futmas", new int[]{white, white, white});
        colours.put("fut18 gold sbc-premium", new int[]{white, white, white});
        colours.put("fut18 gold toty", new int[]{goldTY18, goldTY18, white});
        colours.put("fut18 gold swap", new int[]{newGreen, newBlue2, white});
        colours.put("fut18 gold motm", new int[]{goldMO18_1, goldMO18_2, goldMO18_2});
        colours.put("fut18 gold eumotm", new int[]{goldMo17, white, goldMo17});
        colours.put("fut18 gold fut-birthday", new int[]{goldFj17, goldFj17, goldFj17});
        colours.put("fut18 gold green", new int[]{goldGr17_2, white, white});
        colours.put("fut18 gold tots", new int[]{goldInform17_1, goldTots17, goldTots17});
        colours.put("fut18 gold rb", new int[]{white, white, white});
        colours.put("fut18 gold worldcup", new int[]{wc18_1, wc18_1, wc18_2});
        colours.put("fut18 gold worldcup-icon", new int[]{wi18_1, wi18_2, wi18_2});
        colours.put("fut18 gold fof", new int[]{goldHe17_1, white, goldHe17_1});
        colours.put("fut18 gold ptgs", new int[]{goldMo17, white, white});
        colours.put("fut18 gold futtie", new int[]{black, goldFu17, goldFu17});
        colours.put("fut18 gold futtie-winner", new int[]{black, goldInform13, goldInform13});
        colours.put("fut18 gold championship", new int[]{white, goldTt17, goldTt17});
        // fut19 arrays have four entries for some keys and three for others, for example "fut19
        // gold motm", "fut19 gold icon" and "fut19 gold scream". A reader must check length before
        // using index 3.
        colours.put("fut19 gold award", new int[]{goldPG18_2, goldPG18_2, goldPG18_2, goldPotm17});
        colours.put("fut19 gold carniball", new int[]{carniball, carniball, carniball, goldOTW19});
        colours.put("fut19 gold champ", new int[]{goldOtw18, goldOtw18, goldOtw18, goldMe17});
        colours.put("fut19 gold champions-league-common", new int[]{white, white, white});
        colours.put("fut19 gold champions-league-live", new int[]{white, white, white, goldIcon18});
        colours.put("fut19 gold champions-league-motm", new int[]{white, white, white});
        colours.put("fut19 gold champions-league-sbc", new int[]{white, white, white});
        colours.put("fut19 gold champions-league-tott", new int[]{white, white, white, goldIcon18});
        colours.put("fut19 gold champions-league", new int[]{white, white, white});
        colours.put("fut19 gold europa-league", new int[]{goldEUL19, goldEUL19, goldEUL19, black});
        colours.put("fut19 gold europa-live", new int[]{goldEUL19, goldEUL19, goldEUL19, black});
        colours.put("fut19 gold europa-motm", new int[]{white, black, black});
        colours.put("fut19 gold europa-sbc", new int[]{black, black, black, black});
        colours.put("fut19 gold europa-tott", new int[]{white, white, white, black});
        colours.put("fut19 gold flashback-sbc", new int[]{flashback19, flashback19, flashback19, flashback19});
        colours.put("fut19 gold fut-19-headliners", new int[]{white, white, white, goldUS19});
        colours.put("fut19 gold fut-birthday", new int[]{futbday19, futbday19, futbday19, goldOTW19});
        colours.put("fut19 gold fut-future-stars-nominees", new int[]{goldPG18_2, goldPG18_2, goldPG18_2});
        colours.put("fut19 gold fut-future-stars", new int[]{goldPG18_2, goldPG18_2, goldPG18_2, goldHe17_1});
        colours.put("fut19 gold fut-swap-deals-rewards", new int[]{white, white, white});
        colours.put("fut19 gold futmas", new int[]{white, white, white});
        colours.put("fut19 gold futtie", new int[]{white, white, white});
        colours.put("fut19 gold futties-winners", new int[]{futtieswinner19, futtieswinner19, futtieswinner19, futties19});
        colours.put("fut19 gold hero", new int[]{goldIM18_2, goldIM18_2, goldIM18_2, goldHe17_2});
        colours.put("fut19 gold icon", new int[]{goldLg17, goldLg17, goldLg17});
        colours.put("fut19 gold if", new int[]{goldInform19, goldInform19, goldInform19, black});
        colours.put("fut19 gold mls-potm", new int[]{white, white, white, goldFj17});
        colours.put("fut19 gold motm", new int[]{silverInform11, silverInform11, silverInform11});
        colours.put("fut19 gold nif", new int[]{goldRare18, goldRare18, goldRare18});
        colours.put("fut19 gold non-rare nif", new int[]{goldNonrare19, goldNonrare19, goldNonrare19});
        colours.put("fut19 gold otw", new int[]{goldOTW19, goldOTW19, goldOTW19, goldTg18});
        colours.put("fut19 gold potm-bundesliga", new int[]{white, white, white, redpotm});
        colours.put("fut19 gold potm-epl", new int[]{potmepl19, potmepl19, potmepl19, goldPotm17});
        colours.put("fut19 gold prime-icon-moments", new int[]{goldLg17, goldLg17, goldLg17, white});
        colours.put("fut19 gold rb", new int[]{goldPG18_2, goldPG18_2, goldPG18_2, redpotm});
        colours.put("fut19 gold sbc-premium", new int[]{sbcprem19, sbcprem19, sbcprem19, sbc19});
        colours.put("fut19 gold sbc", new int[]{sbc19, sbc19, sbc19, sbcprem19});
        colours.put("fut19 gold scream", new int[]{goldUS19, goldUS19, goldUS19});
        colours.put("fut19 gold tots-moments", new int[]{goldInform12, goldInform12, goldInform12, goldtots19});
        colours.put("fut19 gold tots", new int[]{goldInform12, goldInform12, goldInform12, goldtots19});
        colours.put("fut19 gold toty-nominees", new int[]{goldInform12, goldInform12, goldInform12});
        colours.put("fut19 gold toty", new int[]{goldInform12, goldInform12, goldInform12, goldTg18});
        // From fut20 onward every array has three entries.
        colours.put("fut20 gold nif", new int[]{goldrare20, goldrare20, goldrare20});
        colours.put("fut20 gold non-rare nif", new int[]{goldnonrare20, goldnonrare20, goldnonrare20});
        colours.put("fut20 gold icon", new int[]{goldicon20, goldicon20, goldicon20});
        colours.put("fut20 gold if", new int[]{goldif20, goldif20, goldif20});
        colours.put("fut20 gold flashback-sbc", new int[]{flashback20, flashback20, flashback20Colour});
        colours.put("fut20 gold otw", new int[]{goldOTW20_2, goldOTW20_2, goldOTW20});
        colours.put("fut20 gold potm-epl", new int[]{goldPOTMPL_2, goldPOTMPL_2, goldPOTMPL});
        colours.put("fut20 gold potm-bundesliga", new int[]{white, white, white});
        colours.put("fut20 gold storyline", new int[]{goldOTW20, goldOTW20, goldOTW20_2});
        colours.put("fut20 gold sbc-premium", new int[]{potmepl19, potmepl19, sbcprem19});
        colours.put("fut20 gold mls-potm", new int[]{white, white, sbc19});
        colours.put("fut20 gold potm-ligue-1", new int[]{goldOTW20, goldOTW20, redpotm});
        colours.put("fut20 gold scream", new int[]{scream20, scream20, scream20_2});
        colours.put("fut20 gold champions-league", new int[]{white, white, white});
        colours.put("fut20 gold champions-league-common", new int[]{white, white, white});
        colours.put("fut20 gold champions-league-live", new int[]{futbday19, futbday19, futbday19});
        colours.put("fut20 gold champions-league-motm", new int[]{white, white, white});
        colours.put("fut20 gold champions-league-tott", new int[]{white, white, white});
        colours.put("fut20 gold conmebol-libertadores", new int[]{white, white, white});
        colours.put("fut20 gold conmebol-libertadores-2", new int[]{white, white, white});
        colours.put("fut20 gold europa-live", new int[]{black, black, black});
        colours.put("fut20 gold europa-motm", new int[]{white, black, black});
        colours.put("fut20 gold europa-tott", new int[]{white, white, white});
        colours.put("fut20 gold fut-20-headliners", new int[]{white, white, white});
        colours.put("fut20 gold fut-birthday", new int[]{white, futbday19, futbday19});
        colours.put("fut20 gold fut-future-star-academy", new int[]{carniball, carniball, carniball});
        colours.put("fut20 gold fut-future-stars", new int[]{carniball, carniball, carniball});
        colours.put("fut20 gold futmas", new int[]{white, white, white});
        colours.put("fut20 gold headliners-streak", new int[]{white, white, white});
        colours.put("fut20 gold hero", new int[]{goldif20, goldif20, goldif20});
        colours.put("fut20 gold league-player", new int[]{goldOTW20_2, goldOTW20_2, goldOTW20_2});
        colours.put("fut20 gold motm", new int[]{white, white, white});
        colours.put("fut20 gold player-moments", new int[]{carniball, carniball, carniball});
        colours.put("fut20 gold potm-la-liga", new int[]{pro1, pro1, pro1});
        colours.put("fut20 gold prime-icon-moments", new int[]{goldrare20, goldrare20, goldrare20});
        colours.put("fut20 gold rb", new int[]{carniball, carniball, carniball});
        colours.put("fut20 gold sbc", new int[]{sbc20, sbc20, sbc20});
        colours.put("fut20 gold shapeshifters", new int[]{white, white, white});
        colours.put("fut20 gold totw-moments", new int[]{goldOtw18, goldOtw18, goldOtw18});
        colours.put("fut20 gold toty", new int[]{goldOtw18, goldOtw18, goldOtw18});
        colours.put("fut20 gold toty-nominees", new int[]{goldOtw18, goldOtw18, goldOtw18});
        colours.put("fut20 gold winter-refresh", new int[]{winter20, winter20, winter20});
        colours.put("fut20 gold libertadores-motm", new int[]{bronzeInform16, black, black});
        colours.put("fut20 gold tots", new int[]{tots20, tots20, tots20_2});
        colours.put("fut20 gold totssf-2", new int[]{totsmoments20, totsmoments20, totsmoments20});
        colours.put("fut20 gold summer-heat-1", new int[]{redpotm, redpotm, redpotm});
        colours.put("fut20 gold summer-heat-2", new int[]{redpotm, redpotm, redpotm});
        colours.put("fut20 gold award", new int[]{newGreen, newGreen, newGreen});
        colours.put("fut21 gold nif", new int[]{black, black, black});
        colours.put("fut21 gold non-rare nif", new int[]{black, black, black});
        colours.put("fut21 gold otw", new int[]{goldOtw21, goldOtw21, goldOtw21});
        colours.put("fut21 gold if", new int[]{goldif21, goldif21, goldif21});
        colours.put("fut21 gold icon", new int[]{black, black, black});
        colours.put("fut21 gold ntcard", new int[]{ntpink, ntpink, ntpink});
        colours.put("fut21 gold libertadores", new int[]{white, white, white});
        colours.put("fut21 gold sudamericana", new int[]{white, white, white});
        colours.put("fut21 gold storyline", new int[]{carniball, carniball, carniball});
        colours.put("fut21 gold champions-league", new int[]{white, white, white});
        colours.put("fut21 gold champions-league-common", new int[]{white, white, white});
        colours.put("fut21 gold potm-epl", new int[]{goldPOTMPL_2, goldPOTMPL_2, goldPOTMPL_2});
        colours.put("fut21 gold potm-la-liga", new int[]{pro1, pro1, pro1});
        colours.put("fut21 gold flashback", new int[]{white, white, white});
        colours.put("fut21 gold potm-bundesliga", new int[]{white, white, white});
        colours.put("fut21 gold potm-ligue-1", new int[]{goldOTW20, goldOTW20, goldOTW20});
        // From here on, card-type names mix spaces and hyphens, as in "champions-league motm"
        // versus "ucl motm". HashMap lookups are exact and case-sensitive, so a cardType spelled
        // with the other separator or a different case gets null.
        colours.put("fut21 gold rule breaker", new int[]{newGreen, newGreen, newGreen});
        colours.put("fut21 gold hero", new int[]{goldInform15, goldInform15, goldInform15});
        colours.put("fut21 gold moment", new int[]{goldInform15, goldInform15, goldInform15});
        colours.put("fut21 gold league-objective", new int[]{goldIM18_2, goldIM18_2, goldIM18_2});
        colours.put("fut21 gold squad-foundation", new int[]{blue8, blue8, blue8});
        colours.put("fut21 gold ucl-live", new int[]{lightBlue19, lightBlue19, lightBlue19});
        colours.put("fut21 gold europa-live", new int[]{black, black, black});
        colours.put("fut21 gold record breaker", new int[]{winter20, winter20, winter20});
        colours.put("fut21 gold console", new int[]{white, white, white});
        colours.put("fut21 gold libertadores2-motm", new int[]{white, white, white});
        colours.put("fut21 gold libertadores-motm", new int[]{bronzeInform16, black, black});
        colours.put("fut21 gold champions-league-tott", new int[]{white, white, white});
        colours.put("fut21 gold europa-tott", new int[]{white, white, white});
        colours.put("fut21 gold futmas", new int[]{white, white, white});
        colours.put("fut21 gold beckham", new int[]{black, white, white});
        colours.put("fut21 gold headliner", new int[]{goldOtw21, goldOtw21, goldOtw21});
        colours.put("fut21 gold showdown", new int[]{goldPG18_2, goldPG18_2, goldPG18_2});
        colours.put("fut21 gold toty", new int[]{toty21, toty21, toty21});
        colours.put("fut21 gold toty-2", new int[]{toty21, toty21, toty21});
        colours.put("fut21 gold motm", new int[]{silverTots17, silverTots17, silverTots17});
        colours.put("fut21 gold premium", new int[]{potmepl19, potmepl19, potmepl19});
        colours.put("fut21 gold future stars", new int[]{sbc20, sbc20, sbc20});
        colours.put("fut21 gold icon moments", new int[]{black, black, black});
        colours.put("fut21 gold what if", new int[]{white, white, white});
        colours.put("fut21 gold what if boost", new int[]{white, white, white});
        colours.put("fut21 gold champions-league motm", new int[]{white, white, white});
        colours.put("fut21 gold europa motm", new int[]{white, white, white});
        colours.put("fut21 gold fut birthday", new int[]{white, white, white});
        colours.put("fut21 gold tots", new int[]{toty21, toty21, toty21});
        colours.put("fut21 gold tots2", new int[]{toty21, toty21, toty21});
        colours.put("fut21 gold euro2020", new int[]{white, white, white});
        colours.put("fut21 gold path to glory", new int[]{black, black, black});
        colours.put("fut21 gold libertadores totgs", new int[]{white, white, white});
        colours.put("fut21 gold festival of fut", new int[]{newGreen, newGreen, newGreen});
        colours.put("fut21 gold summer stars", new int[]{carniball, carniball, carniball});
        colours.put("fut21 gold futties", new int[]{goldif20, goldif20, goldif20});
        colours.put("fut21 gold futties winner", new int[]{goldif20, goldif20, goldif20});
        colours.put("fut21 gold concept", new int[]{white, white, white});
        colours.put("fut22 gold nif", new int[]{black, black, black});
        colours.put("fut22 gold non-rare nif", new int[]{black, black, black});
        colours.put("fut22 gold otw", new int[]{goldPG18_2, goldPG18_2, goldPG18_2});
        colours.put("fut22 gold if", new int[]{goldif21, goldif21, goldif21});
        colours.put("fut22 gold icon", new int[]{black, black, black});
        colours.put("fut22 gold libertadores", new int[]{white, white, white});
        colours.put("fut22 gold sudamericana", new int[]{white, white, white});
        colours.put("fut22 gold objective", new int[]{carniball, carniball, carniball});
        colours.put("fut22 gold heroes", new int[]{goldToty16, goldToty16, goldToty16});
        colours.put("fut22 gold flashback", new int[]{white, white, white});
        colours.put("fut22 gold epl potm", new int[]{white, white, white});
        colours.put("fut22 gold serie a potm", new int[]{goldPOTMPL_2, goldPOTMPL_2, goldPOTMPL_2});
        colours.put("fut22 gold eredivisie potm", new int[]{white, white, white});
        colours.put("fut22 gold la liga potm", new int[]{white, white, white});
        colours.put("fut22 gold ntcard", new int[]{ntpink, ntpink, ntpink});
        colours.put("fut22 gold ucl live", new int[]{white, white, white});
        colours.put("fut22 gold bundesliga potm", new int[]{white, white, white});
        colours.put("fut22 gold europa league", new int[]{white, white, white});
        colours.put("fut22 gold europa conference league", new int[]{white, white, white});
        colours.put("fut22 gold record breaker", new int[]{carniball, carniball, carniball});
        colours.put("fut22 gold ligue 1 potm", new int[]{goldOTW20, goldOTW20, goldOTW20});
        colours.put("fut22 gold moment", new int[]{goldInform15, goldInform15, goldInform15});
        colours.put("fut22 gold rule breaker", new int[]{scream20_2, scream20_2, scream20_2});
        colours.put("fut22 gold league player", new int[]{packHeader1, packHeader1, packHeader1});
        colours.put("fut22 gold numbers up", new int[]{white, white, white});
        colours.put("fut22 gold foundations", new int[]{silverInform16, silverInform16, silverInform16});
        colours.put("fut22 gold signature signings", new int[]{white, white, white});
        colours.put("fut22 gold champions-league-tott", new int[]{white, white, white});
        colours.put("fut22 gold europa-league-tott", new int[]{white, white, white});
        colours.put("fut22 gold europa-conference-league-tott", new int[]{white, white, white});
        colours.put("fut22 gold showdown", new int[]{white, white, white});
        colours.put("fut22 gold versus ice", new int[]{white, white, white});
        colours.put("fut22 gold versus fire", new int[]{white, white, white});
        colours.put("fut22 gold ntchamps", new int[]{goldInform19, goldInform19, goldInform19});
        colours.put("fut22 gold winter wildcard", new int[]{goldInform16, goldInform16, goldInform16});
        colours.put("fut22 gold headliner", new int[]{carniball, carniball, carniball});
        colours.put("fut22 gold toty", new int[]{tots20, tots20, tots20});
        colours.put("fut22 gold honorable mentions", new int[]{tots20, tots20, tots20});
        colours.put("fut22 gold future stars", new int[]{goldOtw21, goldOtw21, goldOtw21});
        colours.put("fut22 gold ucl motm", new int[]{white, white, white});
        colours.put("fut22 gold ucl rttf", new int[]{white, white, white});
        colours.put("fut22 gold ecl motm", new int[]{white, white, white});
        colours.put("fut22 gold ecl rttf", new int[]{white, white, white});
        colours.put("fut22 gold europa motm", new int[]{white, white, white});
        colours.put("fut22 gold europa rttf", new int[]{white, white, white});
        colours.put("fut22 gold motm", new int[]{white, white, white});
        colours.put("fut22 gold birthday", new int[]{white, white, white});

        colours.put("fut22 gold prime icon moments", new int[]{goldNonrare12, goldNonrare12, goldNonrare12});
        colours.put("fut22 gold fantasy", new int[]{blue, blue, blue});
        colours.put("fut22 gold fantasy up", new int[]{goldOTW20, goldOTW20, goldOTW20});

        colours.put("fut22 gold captain", new int[]{silverInform19, silverInform19, silverInform19});
        colours.put("fut22 gold hero captain", new int[]{carniball, carniball, carniball});
        colours.put("fut22 gold premium", new int[]{sbc20, sbc20, sbc20});

        colours.put("fut22 gold tots", new int[]{tots22, tots22, tots22});
        colours.put("fut22 gold tots2", new int[]{tots22, tots22, tots22});


        colours.put("fut23 gold nif", new int[]{bronze19, bronze19, bronze19});
        colours.put("fut23 gold non-rare nif", new int[]{bronze19, bronze19, bronze19});

        colours.put("fut23 gold otw", new int[]{carniball, carniball, carniball});
        colours.put("fut23 gold if", new int[]{goldif20, goldif20, goldif20});
        colours.put("fut23 gold icon", new int[]{black, black, black});
        colours.put("fut23 gold hero", new int[]{goldif21, goldif21, goldif21});
        colours.put("fut23 gold hero world cup", new int[]{goldif21, goldif21, goldif21});
        colours.put("fut23 gold storyline", new int[]{goldif21, goldif21, goldif21});
        colours.put("fut23 gold libertadores", new int[]{goldif21, goldif21, goldif21});
        colours.put("fut23 gold sudamericana", new int[]{goldif21, goldif21, goldif21});
        colours.put("fut23 gold ntchamps", new int[]{goldInform19, goldInform19, goldInform19});
        colours.put("fut23 gold flashback", new int[]{white, white, white});
        colours.put("fut23 gold dynamic duo", new int[]{packHeader1, packHeader1, packHeader1});
        colours.put("fut23 gold epl potm", new int[]{white, white, white});
        colours.put("fut23 gold serie a potm", new int[]{goldPOTMPL_2, goldPOTMPL_2, goldPOTMPL_2});
        colours.put("fut23 gold eredivisie potm", new int[]{white, white, white});
        colours.put("fut23 gold la liga potm", new int[]{white, white, white});
        colours.put("fut23 gold ntcard", new int[]{ntpink, ntpink, ntpink});
        colours.put("fut23 gold moments", new int[]{goldInform15, goldInform15, goldInform15});
        colours.put("fut23 gold squad foundations", new int[]{goldif21, goldif21, goldif21});
        colours.put("fut23 gold ucl rttk", new int[]{white, white, white});
        colours.put("fut23 gold uel rttk", new int[]{white, white, white});
        colours.put("fut23 gold uecl rttk", new int[]{white, white, white});
        colours.put("fut23 gold underrated", new int[]{goldtots19, goldtots19, goldtots19});
        colours.put("fut23 gold rulebreaker", new int[]{potmepl19, potmepl19, potmepl19});
        colours.put("fut23 gold bundesliga potm", new int[]{white, white, white});
        colours.put("fut23 gold arena", new int[]{carniball, carniball, carniball});
        colours.put("fut23 gold ligue 1 potm", new int[]{goldOTW20, goldOTW20, goldOTW20});
        colours.put("fut23 gold out of position", new int[]{white, white, white});
        colours.put("fut23 gold end of an era", new int[]{potmepl19, potmepl19, potmepl19});
        colours.put("fut23 gold world cup", new int[]{white, white, white});
        colours.put("fut23 gold world cup star", new int[]{white, white, white});
        colours.put("fut23 gold world cup ptg", new int[]{white, white, white});
        colours.put("fut23 gold world cup icon", new int[]{black, black, black});
        colours.put("fut23 gold world cup showdown", new int[]{white, white, white});
        colours.put("fut23 gold road to the world cup", new int[]{potmepl19, potmepl19, potmepl19});
        colours.put("fut23 gold world cup phenoms", new int[]{white, white, white});
        colours.put("fut23 gold world cup showdown plus", new int[]{white, white, white});
        colours.put("fut23 gold world cup stories", new int[]{redpotm, redpotm, redpotm});
        colours.put("fut23 gold world cup tott", new int[]{white, white, white});
        colours.put("fut23 gold winter wildcard", new int[]{goldPM18_2, goldPM18_2, goldPM18_2});
        colours.put("fut23 gold history maker", new int[]{black, black, black});
        colours.put("fut23 gold centurion", new int[]{legend, legend, legend});
        colours.put("fut23 gold showdown", new int[]{white, white, white});
        colours.put("fut23 gold showdown plus", new int[]{white, white, white});
        colours.put("fut23 gold toty", new int[]{tots20, tots20, tots20});
        colours.put("fut23 gold toty hm", new int[]{tots20, tots20, tots20});
        colours.put("fut23 gold toty icon", new int[]{fGold, fGold, fGold});
        colours.put("fut23 gold motm", new int[]{white, white, white});
        colours.put("fut23 gold future stars", new int[]{goldInform15, goldInform15, goldInform15});
        colours.put("fut23 gold ucl rttf", new int[]{white, white, white});
        colours.put("fut23 gold ucl motm", new int[]{white, white, white});
        colours.put("fut23 gold uecl rttf", new int[]{white, white, white});
        colours.put("fut23 gold uel rttf", new int[]{white, white, white});
        colours.put("fut23 gold fut fantasy", new int[]{goldIM18_2, goldIM18_2, goldIM18_2});
        colours.put("fut23 gold fut fantasy hero", new int[]{goldOTW20, goldOTW20, goldOTW20});
        colours.put("fut23 gold fut baller", new int[]{white, white, white});
        colours.put("fut23 gold fut birthday", new int[]{white, white, white});
        colours.put("fut23 gold fut birthday icon", new int[]{goldMe17, goldMe17, goldMe17});
        colours.put("fut23 gold uel motm", new int[]{white, white, white});
        colours.put("fut23 gold uecl motm", new int[]{white, white, white});
        colours.put("fut23 gold trophy titans icon", new int[]{fGold, fGold, fGold});
        colours.put("fut23 gold trophy titans hero", new int[]{white, white, white});
        colours.put("fut23 gold tots", new int[]{tots20, tots20, tots20});
        colours.put("fut23 gold tots hm", new int[]{tots20, tots20, tots20});
        colours.put("fut23 gold concept", new int[]{conceptBlue, conceptBlue, conceptBlue});
        colours.put("fut23 gold shapeshifter", new int[]{white, white, white});
        colours.put("fut23 gold shapeshifter premium", new int[]{white, white, white});
        colours.put("fut23 gold shapeshifter icon", new int[]{black, black, black});
        colours.put("fut23 gold award winner", new int[]{newGreen, newGreen, newGreen});
        colours.put("fut23 gold ecl winner icon", new int[]{black, black, black});
        colours.put("fut23 gold level up", new int[]{white, white, white});
        colours.put("fut23 gold level up premium", new int[]{white, white, white});
        colours.put("fut23 gold futties", new int[]{goldToty17, goldToty17, goldToty17});
        colours.put("fut23 gold futties premium", new int[]{goldToty17, goldToty17, goldToty17});
        colours.put("fut23 gold futties hero", new int[]{goldToty17, goldToty17, goldToty17});

        // The fut24 and fut25 entries take their third colour mostly from the *Back resources
        // loaded above, which no earlier year uses. Here the third slot often differs from the
        // first two.
        colours.put("fut24 gold nif", new int[]{bronze19, bronze19, nifBack});
        colours.put("fut24 gold non-rare nif", new int[]{bronze19, bronze19, nonrareBack});
        colours.put("fut24 gold if", new int[]{goldif20, goldif20, ifBack});
        colours.put("fut24 gold icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold hero", new int[]{white, white, heroBack});
        colours.put("fut24 gold ucl hero", new int[]{white, white, uclHeroBack});
        colours.put("fut24 gold ucl womens hero", new int[]{white, white, uclHeroBack});
        colours.put("fut24 gold evolutions i", new int[]{white, white, evolutionsIVBack});
        colours.put("fut24 gold evolutions ii", new int[]{packBoardColour, packBoardColour, evolutionsIVBack});
        colours.put("fut24 gold evolutions iii", new int[]{nonrareBack, nonrareBack, evolutionsIVBack});
        colours.put("fut24 gold evolutions iv", new int[]{goldif20, goldif20, evolutionsIVBack});
        colours.put("fut24 gold sudamericana", new int[]{white, white, sudamericanaBack});
        colours.put("fut24 gold libertadores", new int[]{white, white, libertadoresBack});
        colours.put("fut24 gold libertadores motm", new int[]{white, white, libertadoresMotmBack});
        colours.put("fut24 gold nike", new int[]{green24, green24, nikeBack});
        colours.put("fut24 gold otw", new int[]{goldOTW20, goldOTW20, otwBack});
        colours.put("fut24 gold ntchamps", new int[]{goldInform19, goldInform19, redpotm});
        colours.put("fut24 gold concept", new int[]{conceptBlue, conceptBlue, conceptBack});
        colours.put("fut24 gold squad foundations", new int[]{white, white, tots20_2});
        colours.put("fut24 gold objectives reward", new int[]{white, carniball, black});
        colours.put("fut24 gold dynamic duo", new int[]{white, white, goldPOTMPL});
        colours.put("fut24 gold potm epl", new int[]{white, white, skyBlue21});
        colours.put("fut24 gold flashback", new int[]{white, white, goldOTW19});
        colours.put("fut24 gold arena", new int[]{white, futties19, black});
        colours.put("fut24 gold potm bundesliga", new int[]{white, white, boardOTW});
        colours.put("fut24 gold ucl rttk", new int[]{white, white, champs19_2});
        colours.put("fut24 gold ucl w rttk", new int[]{white, white, champs19_2});
        colours.put("fut24 gold uel rttk", new int[]{white, white, heroBack});
        colours.put("fut24 gold uecl rttk", new int[]{white, white, black});
        colours.put("fut24 gold potm eredivisie", new int[]{white, white, uclHeroBack});
        colours.put("fut24 gold potm la liga", new int[]{white, white, black});
        colours.put("fut24 gold potm serie a", new int[]{futbday19, futbday19, champs19_2});
        colours.put("fut24 gold trailblazer", new int[]{white, white, redpotm});
        colours.put("fut24 gold potm ligue 1", new int[]{white, white, wc18_2});
        colours.put("fut24 gold centurions", new int[]{packBeam, packBeam, goldNonrare13});
        colours.put("fut24 gold centurions i", new int[]{packBeam, packBeam, goldNonrare13});
        colours.put("fut24 gold centurions ii", new int[]{packBeam, packBeam, goldNonrare13});
        colours.put("fut24 gold centurions icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold showdown", new int[]{white, white, black});
        colours.put("fut24 gold showdown plus", new int[]{white, white, black});
        colours.put("fut24 gold pundit pick", new int[]{white, white, goldGr17_1});
        colours.put("fut24 gold triple threat", new int[]{white, white, purp});
        colours.put("fut24 gold triple threat hero", new int[]{white, white, bronzeInform12});
        colours.put("fut24 gold end of an era", new int[]{white, white, purp});
        colours.put("fut24 gold moments", new int[]{goldInform15, goldInform15, tots20_2});
        colours.put("fut24 gold fc pro", new int[]{white, white, purp});
        colours.put("fut24 gold thunderstruck", new int[]{goldif20, goldif20, ifBack});
        colours.put("fut24 gold thunderstruck icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold radioactive", new int[]{black, black, carniball});
        colours.put("fut24 gold radioactive i", new int[]{black, black, carniball});
        colours.put("fut24 gold dynasties", new int[]{white, white, bronzeInform16});
        colours.put("fut24 gold dynasties icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold exclusive", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold ucl totgs", new int[]{white, white, champs19_2});
        colours.put("fut24 gold uel totgs", new int[]{white, white, heroBack});
        colours.put("fut24 gold uecl totgs", new int[]{white, white, black});
        colours.put("fut24 gold winter wildcard", new int[]{white, white, goldGr17_1});
        colours.put("fut24 gold winter wildcard icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold euro", new int[]{white, white, champs19_2});
        colours.put("fut24 gold versus fire", new int[]{white, white, goldUS18_1});
        colours.put("fut24 gold versus ice", new int[]{white, white, goldtots19});
        colours.put("fut24 gold toty", new int[]{tots20, tots20, goldtots19});
        colours.put("fut24 gold toty icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold toty hm", new int[]{silverTots17, silverTots17, goldtots19});
        colours.put("fut24 gold future stars", new int[]{goldHe17_2, goldHe17_2, white});
        colours.put("fut24 gold future stars icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold future stars academy", new int[]{goldHe17_2, goldHe17_2, white});
        colours.put("fut24 gold fantasy", new int[]{white, white, sbc19});
        colours.put("fut24 gold fantasy hero", new int[]{white, white, goldHe17_2});
        colours.put("fut24 gold birthday", new int[]{white, white, sbcprem19});
        colours.put("fut24 gold birthday icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold golazo hero", new int[]{white, white, boardOTW});
        colours.put("fut24 gold golazo icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold tots live", new int[]{tots20, tots20, goldtots19});
        colours.put("fut24 gold tots moments", new int[]{white, white, goldtots19});
        colours.put("fut24 gold tots", new int[]{tots20, tots20, goldtots19});
        colours.put("fut24 gold gotg icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold gotg hero", new int[]{white, white, uclHeroBack});
        colours.put("fut24 gold euro ptg", new int[]{white, white, goldGr17_2});
        colours.put("fut24 gold euro 24", new int[]{white, white, goldGr17_2});
        colours.put("fut24 gold ca ptg", new int[]{white, white, uclHeroBack});
        colours.put("fut24 gold euro fofa", new int[]{white, white, uclHeroBack});
        colours.put("fut24 gold ca fofa", new int[]{white, white, uclHeroBack});
        colours.put("fut24 gold ca make your mark", new int[]{white, white, newBlue2});
        colours.put("fut24 gold euro make your mark", new int[]{white, white, totsmoments20});
        colours.put("fut24 gold pro icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold euro international star", new int[]{white, white, newBlue2});
        colours.put("fut24 gold futties", new int[]{white, white, ntpink});
        colours.put("fut24 gold futties premium", new int[]{white, white, ntpink});
        colours.put("fut24 gold futties hero", new int[]{white, white, ntpink});
        colours.put("fut24 gold futties icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut24 gold ca tott", new int[]{uclHeroBack, uclHeroBack, white});
        colours.put("fut24 gold euro tott", new int[]{white, white, uclHeroBack});

        colours.put("fut25 gold nif", new int[]{bronze19, bronze19, nifBack});
        colours.put("fut25 gold non-rare nif", new int[]{bronze19, bronze19, nonrareBack});
        colours.put("fut25 gold if", new int[]{goldif20, goldif20, ifBack});
        colours.put("fut25 gold icon", new int[]{goldNonrare13, goldNonrare13, iconBack});
        colours.put("fut25 gold hero", new int[]{white, white, heroBack});
        colours.put("fut25 gold prime hero", new int[]{white, white, sbcprem19});
        colours.put("fut25 gold origin hero", new int[]{white, white, sbcprem19});
        colours.put("fut25 gold ntchamps", new int[]{nifBack, nifBack, goldFC18_1});
        colours.put("fut25 gold objective", new int[]{white, white, black});
        colours.put("fut25 gold squad foundations", new int[]{white, white, goldGr17_2});
        colours.put("fut25 gold total rush", new int[]{white, white, tots20_2});
        colours.put("fut25 gold concept", new int[]{conceptBlue, conceptBlue, conceptBack});
        // This is the key that setArenaCard and setEntArenaCard assign as cardType. Its colours
        // apply to every card those methods convert.
        colours.put("fut25 gold arena", new int[]{arenaColour, arenaColour, redpotm});
        colours.put("fut25 gold flashback", new int[]{white, white, newBlue2});
        colours.put("fut25 gold potm epl", new int[]{white, white, skyBlue21});
        colours.put("fut25 gold potm serie a", new int[]{sbc19, sbc19, goldtots19});
        colours.put("fut25 gold ucl rttk", new int[]{white, white, champs19_2});
        colours.put("fut25 gold ucl rttf", new int[]{white, white, champs19_2});
        colours.put("fut25 gold ucl w rttk", new int[]{white, white, wc18_2});
        colours.put("fut25 gold uecl rttk", new int[]{white, white, goldGr17_1});
        colours.put("fut25 gold uel rttk", new int[]{white, white, heroBack});
        colours.put("fut25 gold potm bundesliga", new int[]{white, white, boardOTW});
        colours.put("fut25 gold potm eredivisie", new int[]{white, white, uclHeroBack});
        colours.put("fut25 gold potm la liga", new int[]{white, white, black});
        colours.put("fut25 gold potm ligue 1", new int[]{white, white, wc18_2});
        colours.put("fut25 gold winter wildcard", new int[]{packBeam, packBeam, goldGr17_2});
        colours.put("fut25 gold evo i", new int[]{white, white, evolutionsIVBack});
        colours.put("fut25 gold evo ii", new int[]{packBeam, packBeam, evolutionsIVBack});
        colours.put("fut25 gold evo iii", new int[]{packBeam, packBeam, evolutionsIVBack});
        colours.put("fut25 gold evo iv", new int[]{packBeam, packBeam, evolutionsIVBack});
        colours.put("fut25 gold red evo i", new int[]{white, white, evolutionsIVBack});
        colours.put("fut25 gold red evo ii", new int[]{white, white, evolutionsIVBack});
        colours.put("fut25 gold purple evo i", new int[]{white, white, evolutionsIVBack});
        colours.put("fut25 gold purple evo ii", new int[]{white, white, evolutionsIVBack});
        colours.put("fut25 gold signature signings", new int[]{packBeam, packBeam, goldPOTMPL});
        colours.put("fut25 gold showdown", new int[]{white, white, silverFC18_1});
        colours.put("fut25 gold showdown boost", new int[]{goldOTW20, goldOTW20, silverFC18_1});
        colours.put("fut25 gold motm", new int[]{white, white, heroBack});
        colours.put("fut25 gold moments", new int[]{goldOTW20, goldOTW20, tots20_2});
        colours.put("fut25 gold end of an era", new int[]{white, white, goldHe17_2});
        colours.put("fut25 gold dynamic duo", new int[]{white, white, goldPOTMPL});
        colours.put("fut25 gold potm la liga w", new int[]{white, white, goldtots19});
        colours.put("fut25 gold trailblazers", new int[]{white, white, redpotm});
        colours.put("fut25 gold centurions", new int[]{white, white, bronzeFc17});
        colours.put("fut25 gold flashback hero", new int[]{white, white, goldPOTMPL});


    }

    public void setEvo() {

    }

    /**
     * This is the static counterpart of setArenaCard, working on a PlayerEntity instead of a
     * Player. It switches the card to the arena type and adds 2 to the overall rating and to each
     * of rating1 to rating6, capped at 99. For example, 85 becomes 87, 98 becomes 99 and 99 stays
     * 99. A value already above 99 is pulled down, so 102 becomes 99. The method is not
     * idempotent: a second call adds 2 again (85, then 87, then 89), so it must be applied once
     * per card. It only changes the object in memory; nothing here stores it.
     */
    public static void setEntArenaCard(PlayerEntity player) {

        // This string must match the "fut25 gold arena" key put into colours in setColours. If
        // either side is renamed, the colour lookup for arena cards returns null.
        player.cardType = "fut25 gold arena";
        // Each field is a boxed Integer that is unboxed for the addition, so a null rating throws
        // NullPointerException. The fields are written one after another. A null in a later field
        // leaves cardType and the earlier ratings already changed when the exception is thrown.
        player.rating = Math.min(99, player.rating + 2);
        player.rating1 = Math.min(99, player.rating1 + 2);
        player.rating2 = Math.min(99, player.rating2 + 2);
        player.rating3 = Math.min(99, player.rating3 + 2);
        player.rating4 = Math.min(99, player.rating4 + 2);
        player.rating5 = Math.min(99, player.rating5 + 2);
        player.rating6 = Math.min(99, player.rating6 + 2);
    }

    /**
     * This applies the same change to this Player's own fields. Keep the card-type string and the
     * +2, capped at 99, rule identical to setEntArenaCard so both paths produce the same card.
     * Like the static version, calling it twice adds 4 in total.
     */
    public void setArenaCard() {
        cardType = "fut25 gold arena";
        // A null rating throws NullPointerException on unboxing here. cardType has already been
        // overwritten at that point.
        rating = Math.min(99, rating + 2);
        rating1 = Math.min(99, rating1 + 2);
        rating2 = Math.min(99, rating2 + 2);
        rating3 = Math.min(99, rating3 + 2);
        rating4 = Math.min(99, rating4 + 2);
        rating5 = Math.min(99, rating5 + 2);
        rating6 = Math.min(99, rating6 + 2);

    }

}
