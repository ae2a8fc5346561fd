package developers.nicotom.nt25;

import static developers.nicotom.nt25.DuelTest.startDuel;
import static developers.nicotom.nt25.DuelTest.tapPick;
import static developers.nicotom.nt25.DuelTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import developers.nicotom.nt25.activities.ArenaRewardsActivity;
import developers.nicotom.nt25.activities.DraftArenaMenuActivity;
import developers.nicotom.nt25.activities.DraftDuelActivity;
import developers.nicotom.nt25.activities.HomeMenuActivity;
import developers.nicotom.nt25.activities.NTChampsActivity;
import developers.nicotom.nt25.activities.PackStoreActivity;
import developers.nicotom.nt25.activities.RankRewardsActivity;
import developers.nicotom.nt25.data.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ArenaTest {

    TinyDB tinyDB;
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void host() {
        Host.start();
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        tinyDB.putClubName("My Club");
        tinyDB.putInt("myBadgeInt", 990912233);
        tinyDB.putInt("myCoins", 50000);
        tinyDB.putInt("arenaTokensLeft", 5);
        tinyDB.putBoolean("firstDraftDuels", true);
        tinyDB.putOnlineDraftObject(new OnlineDraftObject());
    }

    @After
    public void clock() {
        TimeZone.setDefault(zone);
    }

    // J43 rank rewards ladder: from the hub's button; at rank 5 the band 1-5 shows rankRewards[0], one
    // step down the band 6-10 shows rankRewards[1].
    @Test
    public void ladderShowsEachBandsReward() {
        OnlineDraftObject record = new OnlineDraftObject();
        record.rank = 5;
        tinyDB.putOnlineDraftObject(record);
        try (ActivityController<DraftArenaMenuActivity> hub = Robolectric.buildActivity(DraftArenaMenuActivity.class).setup()) {
            Host.idle();
            Host.tap(hub.get().findViewById(R.id.rankRewardsButton));
            Intent next = Host.nextStarted(hub.get());
            assertEquals(RankRewardsActivity.class.getName(), next.getComponent().getClassName());
            try (ActivityController<RankRewardsActivity> c = Robolectric.buildActivity(RankRewardsActivity.class, next).setup()) {
                Host.idle();
                View ladder = c.get().findViewById(R.id.rankRewards);
                View reward = c.get().findViewById(R.id.rankRewards2);
                assertTrue(Host.drawnText(ladder).contains("Rank 1-5"));
                assertReward(reward, "1,000 Coins", "GOLD PACK");

                int w = ladder.getWidth(), h = ladder.getHeight();
                Host.tap(ladder, w * 11 / 30f, h * 3 / 4f + w / 40f); // down arrow
                Host.advance(500);
                assertTrue(Host.drawnText(ladder).contains("Rank 6-10"));
                assertReward(reward, "1,500 Coins", "PREMIUM GOLD PACK");
            }
        }
    }

    // J44 enter the arena: with no token the arena stays shut; with five, one is spent, the refill clock
    // starts and an empty run begins.
    @Test
    public void enteringSpendsATokenOrIsRefused() {
        tinyDB.putInt("arenaTokensLeft", 0);
        tinyDB.putLong("arenaTime", System.currentTimeMillis());
        try (ActivityController<DraftArenaMenuActivity> c = arenaTab()) {
            View enter = c.get().findViewById(R.id.enterArenaButton);
            Host.tap(enter);
            assertTrue(toasted("YOU DO NOT HAVE AN ARENA TOKEN"));
            assertFalse(tinyDB.inArena());

            tinyDB.putInt("arenaTokensLeft", 5);
            long before = System.currentTimeMillis();
            Host.tap(enter);
            assertTrue(toasted("YOU HAVE ENTERED THE ARENA"));
            assertEquals(4, tinyDB.getArenaTokens());
            assertTrue(tinyDB.getLong("arenaTime", 0) >= before);
            assertTrue(tinyDB.inArena());
            assertEquals(List.of(), tinyDB.getArenaResults());
            assertEquals(View.GONE, enter.getVisibility());
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.playNextMatchButton).getVisibility());
        }
    }

    // J44 rule: a token comes back for each whole 30 minutes since arenaTime; the anchor moves on by the
    // periods counted, so the same minutes never pay twice; five is the cap.
    @Test
    public void tokensRefillOnePerHalfHourUpToFive() {
        long now = System.currentTimeMillis();
        tinyDB.putInt("arenaTokensLeft", 0);
        tinyDB.putLong("arenaTime", now - 31 * 60_000);
        long passed = tinyDB.getArenaResetTime();
        assertTrue(String.valueOf(passed), passed >= 60_000 && passed < 70_000);
        assertEquals(1, tinyDB.getArenaTokens());
        assertEquals(now - 60_000, tinyDB.getLong("arenaTime", 0));
        tinyDB.getArenaResetTime();
        assertEquals(1, tinyDB.getArenaTokens());

        tinyDB.putInt("arenaTokensLeft", 3);
        tinyDB.putLong("arenaTime", now - 95 * 60_000);
        assertEquals(-1, tinyDB.getArenaResetTime());
        assertEquals(5, tinyDB.getArenaTokens());
    }

    // J45 arena result: with 11 wins, a won arena duel (the rival's pick timed out) is the 12th and ends the
    // run; a duel left early is a loss that ends it too. Either way the hub offers only the claim.
    @Test
    public void winAddsToTheRunLossOrTwelveWinsEndIt() {
        tinyDB.enterArena();
        for (int i = 0; i < 11; i++) tinyDB.recordArenaResult(0);
        DraftDuelActivity duel = startDuel(21, 1);
        assertTrue(tinyDB.activeArenaDraft());
        tapPick(duel, 0);
        Host.idle();
        Host.advance(15_200);
        assertTrue(toasted("YOUR OPPONENT TIMED OUT"));
        assertEquals(12, tinyDB.getArenaWins());
        assertFalse(tinyDB.activeArenaDraft());
        assertOnlyClaimOffered();

        tinyDB.enterArena();
        tinyDB.recordArenaResult(0);
        tinyDB.recordArenaResult(0);
        DraftDuelActivity second = startDuel(21, 1);
        second.onBackPressed();
        second.findViewById(R.id.yes).performClick();
        assertEquals(List.of(0, 0, 1), tinyDB.getArenaResults());
        assertEquals(2, tinyDB.getArenaWins());
        assertOnlyClaimOffered();
    }

    // J46 claim: a run of three wins and a loss pays row 3 (two JUMBO ARENA PICKs) and leaves the arena.
    @Test
    public void claimPaysTheRunsPacksAndLeaves() {
        tinyDB.enterArena();
        for (int result : new int[]{0, 0, 0, 1}) tinyDB.recordArenaResult(result);
        try (ActivityController<DraftArenaMenuActivity> c = arenaTab()) {
            View claim = c.get().findViewById(R.id.claimRewardButton);
            assertEquals(View.VISIBLE, claim.getVisibility());
            Host.tap(claim);
            assertTrue(toasted("REWARDS ADDED TO YOU INVENTORY"));
            assertEquals(List.of("JUMBO ARENA PICK", "JUMBO ARENA PICK"), tinyDB.getPacks());
            assertFalse(tinyDB.inArena());
            assertEquals(View.GONE, claim.getVisibility());
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.enterArenaButton).getVisibility());
        }
    }

    // J47 arena rewards table: from the hub's button; two packs for the stored win count, then for each
    // count scrolled to, with a ladder circle beside every number shown.
    @Test
    public void rewardsTableShowsTwoPacksPerWinCount() {
        try (ActivityController<DraftArenaMenuActivity> hub = arenaTab()) {
            Host.tap(hub.get().findViewById(R.id.arenaRewardsButton));
            Intent next = Host.nextStarted(hub.get());
            assertEquals(ArenaRewardsActivity.class.getName(), next.getComponent().getClassName());
            try (ActivityController<ArenaRewardsActivity> c = Robolectric.buildActivity(ArenaRewardsActivity.class, next).setup()) {
                Host.idle();
                View ladder = c.get().findViewById(R.id.rankRewards);
                View reward = c.get().findViewById(R.id.rankRewards2);
                assertPacks(reward, "COMMON PACK", "COMMON PACK");
                int w = ladder.getWidth(), h = ladder.getHeight();
                for (int i = 0; i < 5; i++) {
                    Host.tap(ladder, w * 11 / 30f, h * 3 / 4f + w / 40f); // down arrow
                    Host.advance(500);
                }
                assertPacks(reward, "81+ JUMBO ARENA PICK x2", "JUMBO ARENA PICK x3");
                assertTrue(Host.drawnText(ladder).containsAll(List.of("3", "4", "5", "6", "7")));
                assertEquals(5, circles(ladder));
            }
        }
    }

    // J48 NT Champs: on a Friday afternoon the event is open and a press claims nothing; on Sunday night it
    // has closed, the countdown (the home's card too) runs to Friday's start, and 27 wins claim rank 4's packs and coins once.
    @Test
    public void champsOpenRefusesClaimClosedPaysRankOnce() {
        tinyDB.putNTChampsWins(27);
        localTime(Calendar.FRIDAY, 14, 55, 0); // 7 h 5 min before the close at 22:00
        try (ActivityController<NTChampsActivity> c = Robolectric.buildActivity(NTChampsActivity.class).setup()) {
            Host.idle();
            List<String> timer = Host.drawnText(c.get().findViewById(R.id.ntchampstime));
            assertTrue(timer.toString(), timer.contains("Started") && timer.contains("NT Champs Ends In:"));
            assertTrue(timer.toString(), timer.stream().anyMatch(t -> t.startsWith("07:0")));
            Host.tap(c.get().findViewById(R.id.rankRewards));
            assertEquals(27, tinyDB.getNTChampsWins());
            assertEquals(50000, tinyDB.getCoins());
            assertFalse(toasted("REWARDS CLAIMED"));
        }

        localTime(Calendar.SUNDAY, 22, 5, 0); // 4 days 13 h 55 min before Friday 12:00
        try (ActivityController<NTChampsActivity> c = Robolectric.buildActivity(NTChampsActivity.class).setup()) {
            Host.idle();
            List<String> timer = Host.drawnText(c.get().findViewById(R.id.ntchampstime));
            assertTrue(timer.toString(), timer.contains("NT Champs Starts In:"));
            assertTrue(timer.toString(), timer.stream().anyMatch(t -> t.startsWith("109:5")));
            try (ActivityController<HomeMenuActivity> home = HomeMenuTest.home()) {
                List<String> card = Host.drawnText(home.get().findViewById(R.id.ntchampstime));
                assertTrue(card.toString(), card.stream().anyMatch(t -> t.startsWith("109:5")));
            }
            View rewards = c.get().findViewById(R.id.rankRewards);
            Host.tap(rewards);
            assertTrue(toasted("REWARDS CLAIMED"));
            assertEquals(List.of("RARE PLAYERS PACK", "JUMBO NTCHAMPS PICK"), tinyDB.getPacks());
            assertEquals(210000, tinyDB.getCoins());
            assertEquals(0, tinyDB.getNTChampsWins());
            Host.tap(rewards);
            assertEquals(210000, tinyDB.getCoins());
            assertEquals(2, tinyDB.getPacks().size());
        }
    }

    // ---- helpers ----

    /** The hub with its arena tab tapped. */
    ActivityController<DraftArenaMenuActivity> arenaTab() {
        ActivityController<DraftArenaMenuActivity> c = Robolectric.buildActivity(DraftArenaMenuActivity.class).setup();
        Host.idle();
        ((TabLayout) c.get().findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        Host.idle();
        return c;
    }

    void assertOnlyClaimOffered() {
        try (ActivityController<DraftArenaMenuActivity> c = arenaTab()) {
            assertEquals(View.GONE, c.get().findViewById(R.id.playNextMatchButton).getVisibility());
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.claimRewardButton).getVisibility());
        }
    }

    static void assertReward(View panel, String coins, String packKey) {
        String shown = String.join(" ", Host.drawnText(panel));
        assertTrue(shown, shown.contains(coins));
        assertTrue(shown, shown.contains(PackStoreActivity.Pack.packs.get(packKey).name));
    }

    /** The two pack labels of an arena rewards row: pack name plus " xN" unless N is 1. */
    static void assertPacks(View panel, String first, String second) {
        String shown = String.join(" ", Host.drawnText(panel));
        for (String label : new String[]{first, second}) {
            String[] parts = label.split(" x(?=\\d+$)");
            String expected = PackStoreActivity.Pack.packs.get(parts[0]).name + (parts.length > 1 ? " x" + parts[1] : "");
            assertTrue(shown + " / " + expected, shown.contains(expected));
        }
    }

    /** Ladder circles drawn (the circle_blue and circle_gray images). */
    static int circles(View ladder) {
        int[] n = {0};
        Canvas canvas = new Canvas(Bitmap.createBitmap(ladder.getWidth(), ladder.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                int res = shadowOf(bitmap).getCreatedFromResId();
                if (res == R.drawable.circle_blue || res == R.drawable.circle_gray) n[0]++;
            }
        };
        ladder.draw(canvas);
        return n[0];
    }

    /** Makes the local clock read the next such day and time (a few minutes' drift aside), by a default zone offset from UTC. */
    static void localTime(int dayOfWeek, int hour, int minute, int second) {
        long now = System.currentTimeMillis();
        Calendar target = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        target.setTimeInMillis(now);
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        target.set(Calendar.SECOND, second);
        target.set(Calendar.MILLISECOND, 0);
        while (target.get(Calendar.DAY_OF_WEEK) != dayOfWeek) target.add(Calendar.DATE, 1);
        TimeZone.setDefault(new SimpleTimeZone((int) (target.getTimeInMillis() - now), "NT25"));
    }
}
