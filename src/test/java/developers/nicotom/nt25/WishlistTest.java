package developers.nicotom.nt25;

import static developers.nicotom.nt25.MarketTest.rect;
import static developers.nicotom.nt25.MarketTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import developers.nicotom.nt25.activities.MySquadsActivity;
import developers.nicotom.nt25.activities.TransferListActivity;
import developers.nicotom.nt25.activities.WishlistAndTradePileActivity;
import developers.nicotom.nt25.data.TinyDB;
import developers.nicotom.nt25.databases.PlayerEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WishlistTest {
    static final int NIF81 = MarketTest.NIF81, NIF82 = MarketTest.NIF82, ICON95 = MarketTest.ICON95;

    TinyDB tinyDB;

    @Before
    public void host() {
        Host.start();
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
    }

    // J62: "+ Add Player" offers the cards, a tap wishes one; a wished card can be removed.
    @Test
    public void addToWishlistAndRemove() {
        try (ActivityController<WishlistAndTradePileActivity> c = Robolectric.buildActivity(WishlistAndTradePileActivity.class).setup()) {
            Host.idle();
            PlayerSearch.SearchResultsView results = pickFirst(c.get(), R.id.wishlistAdd);
            assertEquals(List.of(ICON95), tinyDB.getTradeWishlist()); // the best card comes first
            assertEquals(View.INVISIBLE, c.get().findViewById(R.id.playerSearch).getVisibility());

            tap(c.get().findViewById(R.id.wishlistAdd), 10, 10); // a wished card is not offered again
            for (PlayerEntity p : results.results) assertTrue(p.id != ICON95 && p.sbcSquads <= 0);

            View card = ((LinearLayout) c.get().findViewById(R.id.wishlistLayout)).getChildAt(0);
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            tap(card, rect(card, "removeRect"));
            assertEquals(0, tinyDB.getTradeWishlist().size());
            assertEquals(0, ((LinearLayout) c.get().findViewById(R.id.wishlistLayout)).getChildCount());
        }
    }

    // J62 error: a full wish list (30) refuses the 31st before the search opens.
    @Test
    public void fullWishlistRefuses() {
        for (int i = 0; i < 30; i++) tinyDB.addToTradeWishlist(200400 + i);
        try (ActivityController<WishlistAndTradePileActivity> c = Robolectric.buildActivity(WishlistAndTradePileActivity.class).setup()) {
            Host.idle();
            tap(c.get().findViewById(R.id.wishlistAdd), 10, 10);
            assertEquals("YOUR WISH LIST IS FULL (30)", ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, c.get().findViewById(R.id.playerSearch).getVisibility());
            assertEquals(30, tinyDB.getTradeWishlist().size());
        }
    }

    // J63: a club card goes on the trade pile, then Quick Sell pays and Send to Club takes it back.
    @Test
    public void tradePileAddQuickSellAndSendToClub() {
        tinyDB.putPlayer(NIF81);
        tinyDB.putPlayer(NIF82);
        squad(tinyDB, NIF82);
        tinyDB.addToTradeWishlist(NIF81);
        try (ActivityController<WishlistAndTradePileActivity> c = Robolectric.buildActivity(WishlistAndTradePileActivity.class).setup()) {
            Host.idle();
            openTradePile(c.get());
            PlayerSearch.SearchResultsView results = pickFirst(c.get(), R.id.tradepileAdd);
            assertEquals(2, results.results.size()); // only the two club cards are offered
            assertEquals(NIF82, item(0).id); // the better one comes first
            assertEquals(List.of(NIF81), tinyDB.getMyClubPlayers()); // it left the club
            assertEquals(null, tinyDB.getActiveSquad().get(0)); // and the squad
            pickFirst(c.get(), R.id.tradepileAdd);
            assertEquals(NIF81, item(0).id);
            assertEquals(0, tinyDB.getMyClubPlayers().size());

            LinearLayout pile = c.get().findViewById(R.id.tradepileLayout);
            View card = pile.getChildAt(1); // NIF82
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            int coins = tinyDB.getCoins();
            tap(card, rect(card, "quickSellRect"));
            assertEquals(coins + 1064, tinyDB.getCoins());

            card = pile.getChildAt(0); // NIF81
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            tap(card, rect(card, "toClubRect"));
            assertEquals(List.of(NIF81), tinyDB.getMyClubPlayers());
            assertEquals(0, tinyDB.getTransferList().size());
            assertEquals(0, pile.getChildCount());
        }
        // J62: back on the wish list, the card just sent to the club counts as owned
        try (ActivityController<WishlistAndTradePileActivity> c = Robolectric.buildActivity(WishlistAndTradePileActivity.class).setup()) {
            Host.idle();
            assertTrue(WishlistAndTradePileActivity.WishlistFragment.WishListCardView.myCards.contains(NIF81));
        }
    }

    // J63 errors: a full trade pile refuses a 31st card; a card already in the club is a duplicate.
    @Test
    public void tradePileFullAndDuplicate() {
        tinyDB.putPlayer(NIF81);
        tinyDB.addToTransferList(NIF81, 0, false);
        for (int i = 1; i < 30; i++) tinyDB.addToTransferList(200400 + i, 0, false);
        try (ActivityController<WishlistAndTradePileActivity> c = Robolectric.buildActivity(WishlistAndTradePileActivity.class).setup()) {
            Host.idle();
            openTradePile(c.get());
            tap(c.get().findViewById(R.id.tradepileAdd), 10, 10);
            assertEquals("YOUR TRANSFER LIST IS FULL (30)", ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, c.get().findViewById(R.id.playerSearch).getVisibility());

            LinearLayout pile = c.get().findViewById(R.id.tradepileLayout);
            View card = pile.getChildAt(29); // NIF81, listed first
            tap(card, card.getWidth() / 2f, card.getHeight() / 2f);
            tap(card, rect(card, "toClubRect"));
            assertEquals("THIS PLAYER IS A DUPLICATE", ShadowToast.getTextOfLatestToast());
            assertEquals(30, tinyDB.getTransferList().size());
            assertEquals(List.of(NIF81), tinyDB.getMyClubPlayers());
        }
    }

    /** The club's one squad, as the profile form saves it, with these cards in its first slots. */
    static void squad(TinyDB tinyDB, int... ids) {
        ArrayList<PlayerEntity> players = new ArrayList<>();
        for (int i = 0; i < 23; i++) players.add(i < ids.length ? MarketTest.entity(ids[i]) : null);
        tinyDB.putSquad(new MySquadsActivity.SquadObject("My Club", 0, 0, players, 22));
        tinyDB.putActiveNumber(0);
    }

    static TransferListActivity.TransferItem item(int i) {
        return (TransferListActivity.TransferItem) new TinyDB(RuntimeEnvironment.getApplication()).getTransferList().get(i);
    }

    /** The user taps the TRADE PILE tab. */
    static void openTradePile(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        Host.advance(1000);
    }

    /** Taps "+ Add Player", then the first card of the search results. */
    static PlayerSearch.SearchResultsView pickFirst(Activity activity, int addButton) {
        tap(activity.findViewById(addButton), 10, 10);
        PlayerSearch.SearchResultsView results = activity.findViewById(R.id.searchResultsView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playerSearch).getVisibility());
        tap(results, results.cardW / 2f, results.dy + results.cardH / 2f);
        return results;
    }
}
