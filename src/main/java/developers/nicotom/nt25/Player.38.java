package developers.nicotom.nt25;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import developers.nicotom.nt25.databases.PlayerEntity;
import java.util.HashMap;

public class Player {

    public String cardType;
    /**
     * These are boxed, so each may be null. setArenaCard unboxes all seven, so it throws on the
     * first null it reaches.
     */
    public Integer rating;
    public Integer rating1;
    public Integer rating2;
    public Integer rating3;
    public Integer rating4;
    public Integer rating5;
    public Integer rating6;

    /**
     * This map is empty until setColours has run once. Lookups for keys it does not hold return
     * null, and arrays vary in length from 2 to 4 depending on the key.
     */
    public static HashMap<String, int[]> colours = new HashMap<>();
    static int lightBlue19;
    static int skyBlue21;
    static int silverInform11;
    static int white;
    static int black;
    static int gray2;
    static int goldPG18_2;
    static int goldIconSmall18;
    static int green24;

    private static Typeface font24;
    private static Typeface font24_3;
    private static Typeface font24_4;
    private static Typeface font24_bold;
    private static Typeface font25;
    private static Typeface font25_medium;
    private static Typeface font25_bold;
    private static Typeface font19;
    private static Typeface font18;
    private static Typeface font17_1;
    private static Typeface font17_2;
    private static Typeface font17_3;
    private static Typeface font16;
    private static Typeface font14_1;
    private static Typeface font14_2;
    private static Typeface font11;

    private static Typeface eurofont;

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
