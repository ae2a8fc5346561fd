package developers.nicotom.nt25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.activities.PackContentsActivity;
import developers.nicotom.nt25.activities.PackStoreActivity;
import developers.nicotom.nt25.activities.PackStoreActivity.Pack;
import developers.nicotom.nt25.activities.PlayerPickActivity;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.activities.XPRewardsActivity;
import developers.nicotom.nt25.data.ListsAndArrays;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;
import developers.nicotom.nt25.firebase.FirebaseLivePack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PacksTest {

    // Four regular 84-rated cards with distinct names (25 DB).
    static final int A = 200126, B = 200128, C = 200132, D = 200136;

    Application app;
    TinyDB db;

    @Before
    public void host() {
        Host.start();
        // An open pack card's shine restarts itself for ever; with Robolectric's self-advancing
        // frames Host.idle() would then never return. Frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        db = new TinyDB(app);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Host.tap, then settle(). */
    static void tap(View v, float x, float y) {
        Host.tap(v, x, y);
        settle();
    }

    /** Runs what is due and the next frames (layout). */
    static void settle() {
        Host.frames(100);
    }

    static List<View> children(Activity a, int id) {
        ViewGroup group = a.findViewById(id);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) views.add(group.getChildAt(i));
        return views;
    }

    ActivityController<PackStoreActivity> store(Intent intent) {
        ActivityController<PackStoreActivity> c = Robolectric.buildActivity(PackStoreActivity.class, intent).setup();
        settle();
        return c;
    }

    ActivityController<PackStoreActivity> store() {
        return store(new Intent(app, PackStoreActivity.class));
    }

    /** Touches tab i of the store's tab bar of n tabs. */
    static void showTab(Activity a, int i, int n) {
        View bar = a.findViewById(R.id.packHeader);
        Host.touch(bar, MotionEvent.ACTION_DOWN, (i + 0.5f) * bar.getWidth() / n, bar.getHeight() / 2f);
        settle();
    }

    /** Titles of the pack rows shown (each row draws its pack name first). */
    static List<String> titles(Activity a) {
        return children(a, R.id.scroll).stream().map(v -> Host.drawnText(v).get(0)).collect(Collectors.toList());
    }

    static View row(Activity a, String title) {
        for (View v : children(a, R.id.scroll)) if (Host.drawnText(v).get(0).equals(title)) return v;
        throw new AssertionError("no row " + title + " in " + titles(a));
    }

    // A pack row is 28/40 of its width tall plus spacing; its buttons lie between 16/20 and 19/20 of
    // that height, coins on the left half, points on the right, "Open" across both.
    static void tapCoins(View row) {
        tap(row, row.getWidth() / 4f, row.getWidth() * 28 / 40f * 35 / 40);
    }

    static void tapPoints(View row) {
        tap(row, row.getWidth() * 3 / 4f, row.getWidth() * 28 / 40f * 35 / 40);
    }

    /** The open card of the pack contents (open cards are half as tall as wide, closed ones a quarter). */
    static View openCard(Activity a) {
        for (View v : children(a, R.id.linearLayout))
            if (v instanceof PackContentsActivity.CardView && v.getHeight() * 3 > v.getWidth()) return v;
        throw new AssertionError("no open card");
    }

    static void toClub(View card) {
        tap(card, card.getWidth() * 24 / 30f, card.getHeight() * 62 / 80f);
    }

    static void toTransferList(View card) {
        tap(card, card.getWidth() * 13 / 30f, card.getHeight() * 62 / 80f);
    }

    static void quickSell(View card) {
        tap(card, card.getWidth() * 16 / 30f, card.getHeight() * 39 / 80f);
    }

    static String name(int id) {
        return MyApplication.get25PlayersDb().playerDao().findByID(id).cardName;
    }

    static int price(int id) {
        return ListsAndArrays.quickSellPrice(new Player(MyApplication.get25PlayersDb().playerDao().findByID(id)));
    }

    Intent contents(int... ids) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int id : ids) list.add(id);
        return new Intent(app, PackContentsActivity.class).putExtra("packContents", list);
    }

    static List<Integer> ntChampsIds() {
        return Arrays.stream(ListsAndArrays.newCardsIds[ListsAndArrays.NTChampsIndex]).boxed().collect(Collectors.toList());
    }

    // ---- J9 ------------------------------------------------------------------------------------

    // J9: the home's pack button opens the store: My Packs lists the profile's packs (a key no
    // longer sold is dropped), Special and Promo list their packs with coin and point prices.
    @Test
    public void storeListsMyPacksSpecialAndPromo() {
        db.putInt("SeasonNumber", 1);
        db.putPack("OLD PACK");
        db.putPack("ULTIMATE PACK"); // a rank reward
        db.putPack("GOLD PACK");
        db.putPack("PREMIUM GOLD PACK");
        Intent intent;
        try (ActivityController<HomeMenuActivity> home = Robolectric.buildActivity(HomeMenuActivity.class).setup()) {
            settle();
            home.get().findViewById(R.id.packButton).performClick();
            intent = Host.nextStarted(home.get());
        }
        assertEquals(PackStoreActivity.class.getName(), intent.getComponent().getClassName());
        try (ActivityController<PackStoreActivity> c = store(intent)) {
            PackStoreActivity a = c.get();
            assertEquals(Arrays.asList("PREMIUM GOLD PACK", "GOLD PACK", "ULTIMATE PACK"), db.getPacks());
            assertEquals(Arrays.asList("My Packs ", "3", "Special", "Promo", "SBC"), Host.drawnText(a.findViewById(R.id.packHeader)));
            assertEquals(Arrays.asList("PREMIUM GOLD PACK", "GOLD PACK", "ULTIMATE PACK"), titles(a));
            for (View row : children(a, R.id.scroll)) assertTrue(Host.drawnText(row).contains("Open"));
            assertTrue(Host.drawnText(row(a, "ULTIMATE PACK")).contains("30 Rare Player Items!"));

            showTab(a, 1, 4);
            assertEquals(Arrays.asList("JUMBO RARE PLAYERS PACK", "JUMBO NTCHAMPS PICK", "ICON PACK"), titles(a));
            assertTrue(Host.drawnText(row(a, "JUMBO RARE PLAYERS PACK")).containsAll(Arrays.asList("100,000", "2,000")));
            assertTrue(Host.drawnText(row(a, "JUMBO NTCHAMPS PICK")).containsAll(Arrays.asList("1,000,000", "30,000")));
            assertTrue(Host.drawnText(row(a, "ICON PACK")).containsAll(Arrays.asList("1,000,000", "20,000")));

            showTab(a, 2, 4);
            assertEquals(Arrays.asList("TOTW PLAYER PICK", "GUARANTEED INFORM PACK", "DAILY FREE PACK"), titles(a));
            assertTrue(Host.drawnText(row(a, "TOTW PLAYER PICK")).containsAll(Arrays.asList("50,000", "1,000")));
            assertTrue(Host.drawnText(row(a, "GUARANTEED INFORM PACK")).containsAll(Arrays.asList("25,000", "500")));
            assertTrue(Host.drawnText(row(a, "DAILY FREE PACK")).contains("Free"));
        }
    }

    // ---- J10 -----------------------------------------------------------------------------------

    // J10: too few coins, then too few points, shows "Not Enough ..." and the store popup and
    // charges nothing; enough coins takes the price, gives 50 XP and starts the reveal.
    @Test
    public void buyingChargesOnlyACoveredPrice() {
        db.putCoins(30000);
        db.putPoints(100);
        try (ActivityController<PackStoreActivity> c = store()) {
            PackStoreActivity a = c.get();
            showTab(a, 1, 3);
            assertEquals(View.GONE, a.findViewById(R.id.store_popup).getVisibility());
            View totw = row(a, "TOTW PLAYER PICK");
            tapCoins(totw);
            assertEquals("Not Enough Coins!", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, a.findViewById(R.id.store_popup).getVisibility());
            tapPoints(totw);
            assertEquals("Not Enough NT Points!", ShadowToast.getTextOfLatestToast());
            assertEquals(30000, db.getCoins());
            assertEquals(100, db.getPoints());
            assertEquals(0, db.getXP());
            assertNull(Host.nextStarted(a));

            tapCoins(row(a, "GUARANTEED INFORM PACK"));
            assertEquals(5000, db.getCoins());
            assertEquals(100, db.getPoints());
            assertEquals(50, db.getXP());
            TextView big = ShadowToast.getLatestToast().getView().findViewById(R.id.big_text);
            assertEquals("Pack Opened", big.getText().toString());
            assertEquals(View.VISIBLE, a.findViewById(R.id.packWalls).getVisibility());
        }
    }

    // J10: a price button acts only where it is released: released outside, nothing is bought and
    // no "Not Enough" shows; slid from the coin to the point button, the pack is paid in points only.
    @Test
    public void priceButtonsActOnlyWhereReleased() {
        db.putCoins(100000);
        db.putPoints(1000);
        try (ActivityController<PackStoreActivity> c = store()) {
            PackStoreActivity a = c.get();
            showTab(a, 1, 3);
            View inform = row(a, "GUARANTEED INFORM PACK");
            float w = inform.getWidth(), y = w * 28 / 40 * 35 / 40;
            Host.touch(inform, MotionEvent.ACTION_DOWN, w / 4, y);
            Host.touch(inform, MotionEvent.ACTION_UP, w / 4, 2);
            settle();
            assertEquals(0, ShadowToast.shownToastCount());
            assertEquals(View.GONE, a.findViewById(R.id.store_popup).getVisibility());

            Host.touch(inform, MotionEvent.ACTION_DOWN, w / 4, y);
            Host.touch(inform, MotionEvent.ACTION_MOVE, w * 3 / 4, y);
            Host.touch(inform, MotionEvent.ACTION_UP, w * 3 / 4, y);
            settle();
            assertFalse(ShadowToast.showedToast("Not Enough Coins!"));
            assertEquals(View.GONE, a.findViewById(R.id.store_popup).getVisibility());
            assertEquals(100000, db.getCoins());
            assertEquals(500, db.getPoints());
            assertEquals(50, db.getXP());
        }
    }

    // ---- J11 -----------------------------------------------------------------------------------

    // J11: the JUMBO NTCHAMPS PICK bought with points offers five different cards of the NT Champs
    // list.
    @Test
    public void ntChampsPickDrawsFromTheNTChampsList() {
        db.putPoints(30000);
        try (ActivityController<PackStoreActivity> c = store()) {
            PackStoreActivity a = c.get();
            tapPoints(row(a, "JUMBO NTCHAMPS PICK"));
            Intent pick = Host.nextStarted(a);
            assertEquals(PlayerPickActivity.class.getName(), pick.getComponent().getClassName());
            assertEquals("JUMBO NTCHAMPS PICK", pick.getStringExtra("packName"));
            ArrayList<Integer> ids = pick.getIntegerArrayListExtra("ids");
            assertEquals(5, ids.stream().distinct().count());
            assertTrue(ntChampsIds().containsAll(ids));
            assertEquals(0, db.getPoints());
        }
    }

    // J11: each pack holds its table's number of cards, none twice; rares are of the pack's card
    // types and ratings (general packs: any non-icon rare, or a rare icon pull), never SBC or
    // XP-reward cards, arena rares no icons or heroes, NT Champs rares from the NT Champs list
    // relabelled; the other slots are commons.
    @Test
    public void packDrawRules() {
        List<Integer> ntChamps = ntChampsIds();
        List<String> commons = Arrays.asList("fut25 gold non-rare nif", "fut25 gold sudamericana", "fut25 gold libertadores");
        String[] keys = {"GOLD PACK", "JUMBO PREMIUM GOLD PACK", "25x 83+ Pack", "8x 85+ Pack", "COMMON PACK",
                "GUARANTEED INFORM PACK", "TOTW PLAYER PICK", "ICON PACK", "JUMBO ARENA PICK", "84+ JUMBO ARENA PICK",
                "NTCHAMPS PICK", "JUMBO NTCHAMPS PICK"};
        for (String key : keys) {
            Pack pack = Pack.packs.get(key);
            for (int n = 0; n < 10; n++) {
                List<PlayerEntity> cards = new PackStoreActivity.PackView(app, pack).setPack(pack);
                assertEquals(key, pack.size, cards.size());
                assertEquals(key, pack.size, cards.stream().map(p -> p.id).distinct().count());
                for (int i = 0; i < cards.size(); i++) {
                    PlayerEntity p = cards.get(i);
                    String card = key + ": " + p.id + " " + p.cardType + " " + p.rating;
                    boolean inRange = p.rating >= pack.minimumRating && p.rating <= pack.maximumRating;
                    if (i >= pack.rares) {
                        assertTrue(card, commons.contains(p.cardType));
                    } else if (key.contains("NTCHAMPS")) {
                        assertTrue(card, ntChamps.contains(p.id) && p.cardType.equals("fut25 gold ntchamps"));
                    } else {
                        assertTrue(card, p.sbcSquads == 0 && Arrays.stream(XPRewardsActivity.xpPlayerRewards).noneMatch(x -> x == p.id));
                        if (pack.cardsTypes != null)
                            assertTrue(card, inRange && Arrays.asList(pack.cardsTypes).contains(p.cardType));
                        else if (key.contains("ARENA"))
                            assertTrue(card, inRange && !p.cardType.contains("icon") && !p.cardType.contains("hero"));
                        else
                            assertTrue(card, inRange && !commons.contains(p.cardType) && !p.cardType.contains("icon")
                                    || p.cardType.contains("icon"));
                    }
                }
            }
        }
    }

    // ---- J12 -----------------------------------------------------------------------------------

    // J12: opening an owned pack runs the reveal; tapping the revealed card opens
    // PackContentsActivity with the drawn ids; packsOpened counts it, and the pack leaves My Packs.
    @Test
    public void revealEndsInPackContents() {
        db.putPack("GOLD PACK");
        db.putPack("PREMIUM GOLD PACK");
        try (ActivityController<PackStoreActivity> c = store()) {
            PackStoreActivity a = c.get();
            tapCoins(row(a, "PREMIUM GOLD PACK"));
            assertEquals(Arrays.asList("GOLD PACK"), db.getPacks());
            Host.frames(2500);
            assertEquals(1, db.getPacksOpened());
            a.findViewById(R.id.overlay).performClick();
            Intent next = Host.nextStarted(a);
            assertEquals(PackContentsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(6, next.getIntegerArrayListExtra("packContents").stream().distinct().count());
        }
    }

    // J12: back is held while a pack opens: it goes to the contents with the drawn ids instead of
    // leaving; afterwards back leaves the store.
    @Test
    public void backDuringRevealGoesToContents() {
        db.putPack("GOLD PACK");
        try (ActivityController<PackStoreActivity> c = store()) {
            PackStoreActivity a = c.get();
            tapCoins(row(a, "GOLD PACK"));
            a.onBackPressed();
            Intent next = Host.nextStarted(a);
            assertEquals(PackContentsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(6, next.getIntegerArrayListExtra("packContents").size());
            assertFalse(a.isFinishing());
            a.onBackPressed();
            assertTrue(a.isFinishing());
        }
    }

    // ---- J13 -----------------------------------------------------------------------------------

    // J13: in the pick the store opens, choosing the second card and Select opens
    // PackContentsActivity with that card and the pack name; packsOpened counts the pick.
    @Test
    public void pickSendsTheChosenCardWithThePackName() {
        ArrayList<Integer> ids = new ArrayList<>(ntChampsIds().subList(0, 3));
        Intent intent = new Intent(app, PlayerPickActivity.class).putExtra("ids", ids).putExtra("packName", "NTCHAMPS PICK");
        try (ActivityController<PlayerPickActivity> c = Robolectric.buildActivity(PlayerPickActivity.class, intent).setup()) {
            PlayerPickActivity a = c.get();
            Host.frames(2000);
            assertEquals(1, db.getPacksOpened());
            View second = a.findViewById(R.id.pick3); // three cards sit in pick2..pick4
            tap(second, second.getWidth() / 2f, second.getHeight() / 2f);
            View select = a.findViewById(R.id.pickButton);
            assertEquals(View.VISIBLE, select.getVisibility());
            float h = select.getHeight();
            tap(select, select.getWidth() / 2f, h * 7 / 80 + 2 * h / 5); // the Select band of row 2
            Intent next = Host.nextStarted(a);
            assertEquals(PackContentsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Arrays.asList(ids.get(1)), next.getIntegerArrayListExtra("packContents"));
            assertEquals("NTCHAMPS PICK", next.getStringExtra("packName"));
            assertTrue(a.isFinishing());
        }
    }

    // J13: a card already among the NT Champs cards is marked "Owned"; back sends the selected card
    // with the pack name too, so the contents screen checks it against the NT Champs cards and
    // shows it as a duplicate (no club action).
    @Test
    public void pickBackKeepsThePackType() {
        ArrayList<Integer> ids = new ArrayList<>(ntChampsIds().subList(0, 3));
        db.addNTChampsCard(ids.get(1));
        Intent intent = new Intent(app, PlayerPickActivity.class).putExtra("ids", ids).putExtra("packName", "NTCHAMPS PICK");
        Intent next;
        try (ActivityController<PlayerPickActivity> c = Robolectric.buildActivity(PlayerPickActivity.class, intent).setup()) {
            PlayerPickActivity a = c.get();
            Host.frames(2000);
            View second = a.findViewById(R.id.pick3);
            tap(second, second.getWidth() / 2f, second.getHeight() / 2f);
            assertTrue(Host.drawnText(a.findViewById(R.id.pickButton)).contains("Owned"));
            a.onBackPressed();
            next = Host.nextStarted(a);
        }
        assertEquals(Arrays.asList(ids.get(1)), next.getIntegerArrayListExtra("packContents"));
        assertEquals("NTCHAMPS PICK", next.getStringExtra("packName"));
        try (ActivityController<PackContentsActivity> c = Robolectric.buildActivity(PackContentsActivity.class, next).setup()) {
            settle();
            assertFalse(Host.drawnText(openCard(c.get())).contains("CLUB"));
        }
    }

    // ---- J14 -----------------------------------------------------------------------------------

    // J14: of a pack's new cards the first goes to the club (first owner), the second to the
    // transfer list, the third is quick sold; the duplicate cannot go to the club, and Sell All
    // pays its quick-sell price and closes the screen.
    @Test
    public void contentsGoToClubTransferListOrCoins() {
        db.putPlayer(D);
        try (ActivityController<PackContentsActivity> c = Robolectric.buildActivity(PackContentsActivity.class, contents(A, B, C, D)).setup()) {
            PackContentsActivity a = c.get();
            settle();
            assertEquals(name(A), Host.drawnText(openCard(a)).get(0));
            toClub(openCard(a));
            Host.frames(1000);
            assertTrue(db.getMyClubPlayers().contains(A));
            assertTrue(db.isFirstOwner(A));

            assertEquals(name(B), Host.drawnText(openCard(a)).get(0));
            toTransferList(openCard(a));
            Host.frames(1000);
            assertEquals(B, ((TransferListActivity.TransferItem) db.getTransferList().get(0)).id);

            assertEquals(name(C), Host.drawnText(openCard(a)).get(0));
            quickSell(openCard(a));
            Host.frames(1000);
            assertEquals(price(C), db.getCoins());

            assertEquals(name(D), Host.drawnText(openCard(a)).get(0));
            assertFalse(Host.drawnText(openCard(a)).contains("CLUB"));
            toClub(openCard(a));
            Host.frames(1000);
            assertEquals(name(D), Host.drawnText(openCard(a)).get(0));

            View sellAll = a.findViewById(R.id.quickSell);
            tap(sellAll, sellAll.getWidth() / 2f, sellAll.getHeight() / 2f);
            assertEquals(price(C) + price(D), db.getCoins());
            assertEquals(Arrays.asList(D, A), db.getMyClubPlayers());
            assertEquals(1, db.getTransferList().size());
            assertTrue(a.isFinishing());
        }
    }

    // J14: with 30 items on the transfer lists a card is refused ("YOUR TRANSFER LIST IS FULL");
    // back keeps the new cards and pays only for the duplicates.
    @Test
    public void fullTransferListRefusesAndBackPaysOnlyDuplicates() {
        for (int i = 0; i < 30; i++) db.addToTransferList(C, 0, false);
        db.putPlayer(D);
        try (ActivityController<PackContentsActivity> c = Robolectric.buildActivity(PackContentsActivity.class, contents(A, D)).setup()) {
            PackContentsActivity a = c.get();
            settle();
            toTransferList(openCard(a));
            Host.frames(1000);
            assertEquals("YOUR TRANSFER LIST IS FULL", ShadowToast.getTextOfLatestToast());
            assertEquals(30, db.getTransferList().size());
            assertEquals(name(A), Host.drawnText(openCard(a)).get(0));

            a.onBackPressed();
            assertTrue(db.getMyClubPlayers().contains(A));
            assertEquals(price(D), db.getCoins());
            assertTrue(a.isFinishing());
        }
    }

    // J14: back pressed while a card sent to the club is still sliding out pays only for the
    // duplicate; the sent card is not sold as well, and is in the club once.
    @Test
    public void backDuringSendToClubPaysOnlyTheRest() {
        db.putPlayer(D);
        try (ActivityController<PackContentsActivity> c = Robolectric.buildActivity(PackContentsActivity.class, contents(A, D)).setup()) {
            PackContentsActivity a = c.get();
            settle();
            toClub(openCard(a)); // the slide takes 200 ms; toClub lets 100 pass
            a.onBackPressed();
            assertEquals(price(D), db.getCoins());
            assertEquals(Arrays.asList(D, A), db.getMyClubPlayers());
            assertTrue(a.isFinishing());
        }
    }

    // J14: cards from a market buy or a trade ("firstOwner" false) stay off the first-owner list,
    // whether sent to the club or kept on back.
    @Test
    public void boughtCardsAreNotFirstOwner() {
        Intent intent = contents(A, B).putExtra("firstOwner", false);
        try (ActivityController<PackContentsActivity> c = Robolectric.buildActivity(PackContentsActivity.class, intent).setup()) {
            PackContentsActivity a = c.get();
            settle();
            toClub(openCard(a));
            Host.frames(1000);
            a.onBackPressed();
            assertEquals(Arrays.asList(A, B), db.getMyClubPlayers());
            assertFalse(db.isFirstOwner(A));
            assertFalse(db.isFirstOwner(B));
        }
    }

    // ---- J15 -----------------------------------------------------------------------------------

    // J15: on a fresh profile the daily free pack opens for nothing; then it shows "RESETS IN" and
    // stays shut until 24 hours after its use, when the open store's row drops the label. (The
    // store reads the wall clock, which the test cannot move, so the stored time of use is moved
    // back instead.)
    @Test
    public void dailyFreePackResetsAfter24Hours() {
        try (ActivityController<PackStoreActivity> c = store()) {
            PackStoreActivity a = c.get();
            showTab(a, 1, 3);
            View daily = row(a, "DAILY FREE PACK");
            assertTrue(Host.drawnText(daily).stream().noneMatch(t -> t.startsWith("RESETS IN")));
            tapCoins(daily);
            assertEquals(50, db.getXP());
            Host.frames(1000);
            assertTrue(Host.drawnText(daily).stream().anyMatch(t -> t.startsWith("RESETS IN: 23:5")));
            tapPoints(daily);
            assertEquals(50, db.getXP());
        }
        db.setDailyPackResetTime(db.getDailyPackResetTime() - 24 * 3600 * 1000L + 60 * 1000L);
        try (ActivityController<PackStoreActivity> c = store()) {
            showTab(c.get(), 1, 3);
            View daily = row(c.get(), "DAILY FREE PACK");
            assertTrue(Host.drawnText(daily).stream().anyMatch(t -> t.startsWith("RESETS IN: 00:0")));
            tapCoins(daily);
            assertEquals(50, db.getXP());
            db.setDailyPackResetTime(db.getDailyPackResetTime() - 60 * 1000L);
            Host.frames(1000);
            assertTrue(Host.drawnText(daily).stream().noneMatch(t -> t.startsWith("RESETS IN")));
            tapCoins(daily);
            assertEquals(100, db.getXP());
        }
    }

    // ---- J16 -----------------------------------------------------------------------------------

    // J16: Follow on the prompt adds one RARE PLAYERS PACK and opens the page; the prompt never
    // shows again. (The prompt comes up on 24% of store visits: when this visit's draw missed it,
    // the test calls the method the draw calls.)
    @Test
    public void followPromptRewardsOnceAndNeverReturns() {
        try (ActivityController<PackStoreActivity> c = store()) {
            PackStoreActivity a = c.get();
            View prompt = a.findViewById(R.id.insta_layout);
            if (prompt.getVisibility() != View.VISIBLE) a.instagramFollow();
            assertEquals(View.VISIBLE, prompt.getVisibility());
            a.findViewById(R.id.follow_button).performClick();
            assertEquals(Arrays.asList("RARE PLAYERS PACK"), db.getPacks());
            Intent page = Host.nextStarted(a);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(Uri.parse("https://www.instagram.com/sample_studio/"), page.getData());
            assertNotEquals(View.VISIBLE, prompt.getVisibility());
        }
        for (int i = 0; i < 25; i++) {
            try (ActivityController<PackStoreActivity> c = store()) {
                assertNotEquals(View.VISIBLE, c.get().findViewById(R.id.insta_layout).getVisibility());
            }
        }
        assertEquals(Arrays.asList("RARE PLAYERS PACK"), db.getPacks());
    }

    // ---- J17 -----------------------------------------------------------------------------------

    // J17: a live pack read from "live packs/pack1" as the home reads it shows first in Promo with
    // its prices and stock; the store named by "pack name" opens it without charge and counts it.
    @Test
    public void livePackShowsInPromoAndOpensWithoutCharge() {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", 7);
        doc.put("name", "FLASH PACK");
        doc.put("description", "Three Inform Items");
        doc.put("special", "LIVE");
        doc.put("image", "live_pack");
        doc.put("howManyAvailable", 5);
        doc.put("coinCost", 40000);
        doc.put("pointCost", 800);
        doc.put("numItems", 3);
        doc.put("numRareItems", 3);
        doc.put("live", true);
        doc.put("expiry", new Timestamp(new Date(System.currentTimeMillis() + 86400000L)));
        doc.put("cardType1", "fut25 gold if");
        doc.put("cardType2", "");
        doc.put("cardType3", "");
        FirebaseFirestore.getInstance().collection("live packs").document("pack1").set(doc);
        Host.idle();
        FirebaseLivePack.updateLivePack(null);
        Host.idle();
        try {
            db.putCoins(1000);
            db.putPoints(10);
            try (ActivityController<PackStoreActivity> c = store()) {
                showTab(c.get(), 1, 3);
                assertEquals("FLASH PACK", titles(c.get()).get(0));
                assertTrue(Host.drawnText(row(c.get(), "FLASH PACK")).containsAll(Arrays.asList("5 Remaining", "40,000", "800")));
            }
            try (ActivityController<PackStoreActivity> c = store(new Intent(app, PackStoreActivity.class).putExtra("pack name", "FLASH PACK"))) {
                PackStoreActivity a = c.get();
                assertEquals(1000, db.getCoins());
                assertEquals(10, db.getPoints());
                assertEquals(50, db.getXP());
                assertEquals(1, db.livePacksOpened(7));
                Host.frames(2500);
                a.findViewById(R.id.overlay).performClick();
                ArrayList<Integer> ids = Host.nextStarted(a).getIntegerArrayListExtra("packContents");
                assertEquals(3, ids.size());
            }
            try (ActivityController<PackStoreActivity> c = store()) {
                showTab(c.get(), 1, 3);
                assertTrue(Host.drawnText(row(c.get(), "FLASH PACK")).contains("4 Remaining"));
            }
        } finally {
            FirebaseLivePack.live = false; // the statics outlive the test
        }
    }

    // ---- J18 -----------------------------------------------------------------------------------

    // J18: the store popup (opened by "Not Enough NT Points!") and the home's store tab show the
    // product tiles; billing is unavailable here, so the tiles stay "LOADING..." and a tap grants
    // no points and no ad-free flag.
    @Test
    public void storeTilesGrantNothingWithoutBilling() {
        db.putInt("SeasonNumber", 1);
        db.putBoolean("ads", true);
        try (ActivityController<PackStoreActivity> c = store()) {
            PackStoreActivity a = c.get();
            tapPoints(row(a, "ICON PACK"));
            assertEquals(View.VISIBLE, a.findViewById(R.id.store_popup).getVisibility());
            for (int id : new int[]{R.id.iap1, R.id.iap2, R.id.iap3, R.id.iap4, R.id.iap5, R.id.iap6, R.id.iap7}) {
                View tile = a.findViewById(id);
                assertTrue(Host.drawnText(tile).contains("LOADING..."));
                tap(tile, tile.getWidth() / 2f, tile.getHeight() / 2f);
            }
            assertEquals(View.GONE, a.findViewById(R.id.iap8).getVisibility());
        }
        try (ActivityController<HomeMenuActivity> home = Robolectric.buildActivity(HomeMenuActivity.class).setup()) {
            settle();
            for (int id : new int[]{R.id.IAPView1, R.id.IAPView2, R.id.IAPView3}) {
                View tile = home.get().findViewById(id);
                assertTrue(Host.drawnText(tile).contains("LOADING..."));
                tap(tile, tile.getWidth() / 2f, tile.getHeight() / 2f);
            }
        }
        Host.frames(1000);
        assertEquals(0, db.getPoints());
        assertTrue(db.getBoolean("ads"));
    }
}
